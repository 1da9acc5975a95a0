/*
 * Loads a rewarded video through the KsAdSDK load manager for the placement in sourceId and,
 * unless isPreload is set, shows it right away on activity. The flow matches FullScreenVideoLoader
 * and uses the same tag string: report the request, keep the first ad from the load callback, set
 * cacheFinish, report success, then show. Playback events are routed to a
 * RewardVideoInteractionListener built around this loader. sxOnDestory clears rewardAd after an
 * SDK load error or a setup exception.
 */
package ads.mediation.vendor.network.adapter

import com.jljz.gd.listener.XCommonParams
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene

class KsRewardVideoLoader : XCommonParams() {

    var rewardAd: KsRewardVideoAd? = null

    override fun sxOnDestory() {
        rewardAd?.apply {
            rewardAd = null
        }
    }

    override fun sxOnLoadA() {
        try {
            // A null or non-numeric sourceId throws here and is reported by the outer catch before
            // any request is logged.
            val scene: KsScene = KsScene.Builder(sourceId!!.toLong()).build()
            xPostListener?.sxRequest(
                "lqOVL7SkMR0F2TIXql6Suw==",
                sourceId
            )
            KsAdSDK.getLoadManager().loadRewardVideoAd(
                scene,
                object : KsLoadManager.RewardVideoAdListener {
                    override fun onError(code: Int, message: String) {
                        xPostListener?.sxError(
                            "lqOVL7SkMR0F2TIXql6Suw==",
                            sourceId, message
                        )
                        // An SDK load error is reported with the SDK's message, and any held ad is
                        // dropped.
                        sxOnDestory()
                    }

                    override fun onRequestResult(result: Int) {
                    }

                    override fun onRewardVideoAdLoad(rewardVideoAdList: List<KsRewardVideoAd>?) {
                        rewardVideoAdList?.takeIf { it.isNotEmpty() }?.let {
                            // Only the first ad is kept; an empty list is reported as a failure.
                            rewardAd = it[0]
                        } ?: run {
                            xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId)
                            return
                        }
                        // Success is reported once an ad is held, whether or not it is shown
                        // later. A preload run ends here with the ad kept in rewardAd.
                        cacheFinish = true
                        xPostListener?.sxSuccess(
                            "lqOVL7SkMR0F2TIXql6Suw==",
                            sourceId
                        )
                        if (!isPreload) {
                            // A null ad counts as not ready, which is reported below.
                            val ready = rewardAd?.isAdEnable ?: false
                            if (ready) {
                                // The listener is attached before showing so that playback events
                                // from this show are forwarded.
                                rewardAd?.setRewardAdInteractionListener(
                                    RewardVideoInteractionListener(
                                        this@KsRewardVideoLoader
                                    )
                                )
                                // No KsVideoPlayConfig is passed here, unlike the muted config in
                                // the full-screen loader.
                                rewardAd!!.showRewardVideoAd(
                                    activity,
                                    null
                                )
                            }else {
                                // No playable ad: report the failure
                                xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId)
                            }
                        }
                    }
                })
        }catch (e:Exception) {
            // Setup failures are reported with the exception message and clear rewardAd.
            xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId, e.message)
            sxOnDestory()
        }
    }
}
