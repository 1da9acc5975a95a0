/*
 * Loads a rewarded video through RewardVideoAD for the placement in sourceId and, unless isPreload
 * is set, shows it as soon as it loads. sxOnLoadA reports the request, builds the ad with an
 * inline listener and starts the load. The listener sets cacheFinish on load, reports success only
 * when the ad is shown and sets rewardVerify on reward. It forwards expose, click, close and error
 * events to xPostListener. sxOnDestory only drops the held reference.
 */
package ads.mediation.vendor.network.adapter

import com.jljz.gd.listener.XCommonParams
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class RewardVideoLoader : XCommonParams() {

    var rewardAd: RewardVideoAD? = null

    override fun sxOnDestory() {
        rewardAd?.apply {
            rewardAd = null
        }
    }

    override fun sxOnLoadA() {
        try {
            xPostListener?.sxRequest(
                "U1Nf9MTBe0yJ5K7DdZf/7g==",
                sourceId
            )
            rewardAd = RewardVideoAD(
                activity,
                sourceId,
                object : RewardVideoADListener {
                    var shown = false

                    override fun onADLoad() {
                        // onADLoad reports nothing to xPostListener, so a preload only marks
                        // cacheFinish.
                        cacheFinish = true
                        if (!isPreload) {
                            rewardAd?.showAD()
                        }
                    }

                    override fun onVideoCached() {
                    }

                    // Success here means the ad was displayed, not merely loaded. A preloaded ad
                    // reports no success until its showAD is called.
                    override fun onADShow() {
                        if (!shown) {
                            shown = true
                        }
                        xPostListener?.sxSuccess(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    override fun onADExpose() {
                        xPostListener?.sxExpore(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    // The reward map is ignored; only the flag is recorded.
                    override fun onReward(map: Map<String, Any>) {
                        rewardVerify = true
                    }

                    override fun onADClick() {
                        xPostListener?.sxClick(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    override fun onVideoComplete() {
                    }

                    override fun onADClose() {
                        xPostListener?.sxClose(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId
                        )
                    }

                    // SDK errors are reported with the AdError message.
                    override fun onError(adError: AdError) {
                        xPostListener?.sxError(
                            "U1Nf9MTBe0yJ5K7DdZf/7g==",
                            sourceId,
                            adError.errorMsg
                        )
                    }
                },
                true
            )
            // loadAD starts the request, and the listener callbacks above then drive the rest of
            // the flow.
            rewardAd?.loadAD()
        }catch (e:Exception) {
            // Failures in the constructor or the load call are reported with the exception
            // message.
            xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId, e.message)
        }
    }
}
