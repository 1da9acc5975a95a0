/*
 * Forwards play events of a full-screen video shown by FullScreenVideoLoader back into that
 * loader. Clicks, dismissals and play errors go to its xPostListener with a fixed tag string and
 * its sourceId, while play end and skip only set flags on the loader.
 */
package ads.mediation.vendor.network.adapter

import com.kwad.sdk.api.KsFullScreenVideoAd

class FullScreenVideoInteractionListener(val loader: FullScreenVideoLoader) :
    KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdClicked() {
        loader.xPostListener?.sxClick("lqOVL7SkMR0F2TIXql6Suw==", loader.sourceId)
    }

    override fun onPageDismiss() {
        loader.xPostListener?.sxClose("lqOVL7SkMR0F2TIXql6Suw==", loader.sourceId)
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
        loader.xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", loader.sourceId)
        // After the error is reported, the loader's sxOnDestory drops the ad it holds.
        loader.sxOnDestory()
    }

    override fun onVideoPlayEnd() {
        loader.rewardVerify = true
    }

    override fun onVideoPlayStart() {
    }

    override fun onSkippedVideo() {
        loader.skippedVideo = true
    }
}
