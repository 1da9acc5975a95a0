/*
 * Loads one full-screen video ad through the KsAdSDK load manager for the placement in sourceId
 * and, unless isPreload is set, shows it at once on activity. sxOnLoadA reports the request, and
 * then the SDK callback either keeps the first ad and reports success or reports an error. When
 * the ad is shown, a FullScreenVideoInteractionListener is attached so that later play events flow
 * back into this object. fullScreenAd is the shared state: sxOnDestory clears it after SDK load
 * errors, show exceptions and setup exceptions.
 */
package ads.mediation.vendor.network.adapter

import com.jljz.gd.listener.XCommonParams
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig

class FullScreenVideoLoader : XCommonParams() {

    var fullScreenAd: KsFullScreenVideoAd? = null
    override fun sxOnDestory() {
        fullScreenAd?.apply {
            fullScreenAd = null
        }
    }

    override fun sxOnLoadA() {
        try {
            // sourceId must be non-null and parse as a Long. A null or non-numeric id throws here,
            // before any request is reported, and is handled by the outer catch.
            val scene: KsScene = KsScene.Builder(sourceId!!.toLong()).build()
            xPostListener?.sxRequest(
                "lqOVL7SkMR0F2TIXql6Suw==",
                sourceId
            )
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                scene,
                object : KsLoadManager.FullScreenVideoAdListener {
                    // An SDK load error is reported with the SDK's message, and any held ad is
                    // dropped.
                    override fun onError(code: Int, message: String) {
                        xPostListener?.sxError(
                            "lqOVL7SkMR0F2TIXql6Suw==",
                            sourceId, message
                        )
                        sxOnDestory()
                    }

                    override fun onRequestResult(result: Int) {
                    }

                    override fun onFullScreenVideoAdLoad(fullScreenVideoAdList: List<KsFullScreenVideoAd>?) {
                        // Only the first ad in the list is kept; a null or empty list is reported
                        // as a failure.
                        fullScreenVideoAdList?.takeIf { it.isNotEmpty() }?.let {
                            fullScreenAd = it[0]
                        } ?: run {
                            xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId)
                            return
                        }
                        // Success is reported as soon as an ad is held. A preload run stops here
                        // with the ad kept in fullScreenAd, while a show run can still report an
                        // error after this success.
                        cacheFinish = true
                        xPostListener?.sxSuccess(
                            "lqOVL7SkMR0F2TIXql6Suw==",
                            sourceId
                        )
                        if (!isPreload) {
                            // activity must be non-null here. An ad whose isAdEnable is false
                            // skips the show block and reaches the error report at the end.
                            fullScreenAd?.takeIf { it.isAdEnable }?.let {
                                // Showing on a finishing activity cannot work, so that case falls
                                // through to the failure below.
                                val ready = !activity!!.isFinishing
                                if (ready) {
                                    // The listener is attached before showing so that click, close
                                    // and play events from this show reach xPostListener.
                                    fullScreenAd?.setFullScreenVideoAdInteractionListener(
                                        FullScreenVideoInteractionListener(
                                            this@FullScreenVideoLoader
                                        )
                                    )
                                    try {
                                        val config =
                                            KsVideoPlayConfig.Builder()
                                                .videoSoundEnable(false)
                                                .build()
                                        // The video starts muted. Any exception from building the
                                        // config or showing is reported with its message and
                                        // clears fullScreenAd.
                                        fullScreenAd!!.showFullScreenVideoAd(
                                            activity,
                                            config
                                        )
                                    } catch (e: Exception) {
                                        xPostListener?.sxError(
                                            "lqOVL7SkMR0F2TIXql6Suw==",
                                            sourceId,
                                            e.message
                                        )
                                        sxOnDestory()
                                    }
                                    // Returning here is what keeps a shown or failed ad from also
                                    // being reported as not shown.
                                    return
                                }
                            }
                            // No playable ad or the activity is finishing: report the failure
                            xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId)
                        }

                    }
                })
        }catch (e:Exception) {
            // Setup failures, such as a bad sourceId or a throwing load call, are reported with
            // the exception message and clear fullScreenAd.
            xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId, e.message)
            sxOnDestory()
        }
    }
}
