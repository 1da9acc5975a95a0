package ads.mediation.vendor.network.adapter

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Tracks whether a download finished and whether an install happened; active, paused, failed and
 * idle events are ignored.
 */
class FullScreenDownloadListener : TTAppDownloadListener {
    var hasShowDownloadActive = false
    var hasInstalled = false

    override fun onDownloadActive(
        totalBytes: Long,
        currBytes: Long,
        fileName: String,
        appName: String
    ) {}

    override fun onDownloadPaused(
        totalBytes: Long,
        currBytes: Long,
        fileName: String,
        appName: String
    ) {
    }

    override fun onDownloadFailed(
        totalBytes: Long,
        currBytes: Long,
        fileName: String,
        appName: String
    ) {
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        // Set by download finish; onDownloadActive leaves it untouched.
        if (!hasShowDownloadActive) {
            hasShowDownloadActive = true
        }
    }

    override fun onInstalled(fileName: String, appName: String) {
        if (!hasInstalled) {
            hasInstalled = true
        }
    }

    override fun onIdle() {}
}
