/*
 * Requests an interstitial through UnifiedInterstitialAD for the placement in sourceId and, unless
 * isPreload is set, shows it as a popup as soon as it arrives. sxOnLoadA reports the request,
 * builds the ad with an inline listener, applies the video option and starts the load. The
 * listener then maps receive, click, close, render and failure events to xPostListener calls under
 * one fixed tag. No sxSuccess call is made on receipt; sxRenderSuccess is the only positive
 * report.
 */
package ads.mediation.vendor.network.adapter

import com.jljz.gd.listener.XCommonParams
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class InterstitialAdLoader : XCommonParams() {

    var interstitialAd: UnifiedInterstitialAD? = null
    var shown = false

    /**
     * Calls destroy on the held ad; when interstitialAd is null this does nothing.
     */
    override fun sxOnDestory() {
        interstitialAd?.destroy()
    }

    override fun sxOnLoadA() {
        try {
            xPostListener?.sxRequest(
                "U1Nf9MTBe0yJ5K7DdZf/7g==",
                sourceId
            )
            // onADReceive dereferences interstitialAd with !!, so it relies on this assignment
            // having completed before the SDK reports a received ad.
            interstitialAd = UnifiedInterstitialAD(
                activity, sourceId,
                object : UnifiedInterstitialADListener {
                    override fun onADReceive() {
                        cacheFinish = true
                        if (!isPreload) {
                            // When isPreload is false the ad is shown right away. When it is true,
                            // only cacheFinish is set and the ad stays in interstitialAd.
                            interstitialAd!!.showAsPopupWindow()
                            if (!shown) {
                                shown = true
                            }
                        }
                    }

                    override fun onVideoCached() {
                    }

                    // A failed load is reported without any detail from the AdError.
                    override fun onNoAD(adError: AdError) {
                        xPostListener?.sxError(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    override fun onADOpened() {
                    }

                    override fun onADExposure() {
                    }

                    override fun onADClicked() {
                        xPostListener?.sxClick(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    override fun onADLeftApplication() {
                    }

                    override fun onADClosed() {
                        xPostListener?.sxClose(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    override fun onRenderSuccess() {
                        xPostListener?.sxRenderSuccess(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    // A render failure goes through the same sxError call as a failed load, so the
                    // two cannot be told apart by the call alone.
                    override fun onRenderFail() {
                        xPostListener?.sxError(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }
                }
            )
            // Video in the interstitial plays with sound. The option is set before loadAD starts
            // the request.
            val videoOption =
                VideoOption.Builder().setAutoPlayMuted(false)
                    .build()
            interstitialAd!!.setVideoOption(videoOption)
            interstitialAd!!.loadAD()
        } catch (e:Exception) {
            // Setup failures are reported with the exception message.
            xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId, e.message)
        }
    }
}
