/*
 * Receives app-download events for a full-screen video ad and records in two flags whether a
 * download finished and whether the app was installed. Each flag only moves from false to true,
 * and progress, pause, failure and idle events are ignored.
 */
package ads.mediation.vendor.network.adapter

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class FullScreenDownloadListener : TTAppDownloadListener {
    var finished = false
    var installed = false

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

    /**
     * A repeated finish event leaves finished at true; nothing here resets it.
     */
    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
        if (!finished) {
            finished = true
        }
    }

    override fun onInstalled(fileName: String, appName: String) {
        if (!installed) {
            installed = true
        }
    }

    override fun onIdle() {}
}
