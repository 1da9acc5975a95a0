package ads.mediation.vendor.network.adapter

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Same flags as RewardDownloadListener. Finished and installed each go only from false to true.
 */
class ExpressDownloadListener:TTAppDownloadListener{
    var finished = false
    var installed = false

    override fun onIdle() { }

    override fun onDownloadActive(l: Long, l1: Long, s: String, s1: String) { }

    override fun onDownloadPaused(l: Long, l1: Long, s: String, s1: String) { }

    override fun onDownloadFailed(l: Long, l1: Long, s: String, s1: String) { }

    override fun onDownloadFinished(l: Long, s: String, s1: String) { if (!finished) finished = true }

    override fun onInstalled(s: String, s1: String) { if (!installed) installed = true }
}
