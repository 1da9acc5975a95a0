/*
 * Loads a full-screen video ad from the TTAdSdk for the inherited sourceId and reports each stage
 * to xPostListener, tagging every call with the same fixed string. sxOnLoadA builds the AdSlot,
 * posts sxRequest, then starts an asynchronous load. Its callbacks keep the ad in fullScreenAd,
 * attach interaction and download listeners, and show the ad at once unless isPreload is set. The
 * interaction callbacks set the inherited rewardVerify, skippedVideo and cacheFinish flags, and
 * sxOnDestory clears the stored ad.
 */
package ads.mediation.vendor.network.adapter

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.jljz.gd.listener.XCommonParams

class CsjFullScreenVideoLoader : XCommonParams() {

    /**
     * Set only by a successful load; it is null before that and after sxOnDestory or an error.
     */
    var fullScreenAd: TTFullScreenVideoAd? = null
    /**
     * Only drops the reference; it makes no SDK call on the ad.
     */
    override fun sxOnDestory() {
        if (fullScreenAd != null) {
            fullScreenAd = null
        }
    }

    override fun sxOnLoadA() {
        try {
            // 构造广告请求参数
            val adSlot = AdSlot.Builder().setCodeId(sourceId)
                //支持DeepLink
                .setSupportDeepLink(true)
                //期望view的大小，单位px
                .setImageAcceptedSize(1080, 1920).setOrientation(
                    1
                ).build()

            // Posted before the native loader is created, so the listener sees the request even if
            // createAdNative throws into the catch below.
            xPostListener?.sxRequest("0Zy30LtDI/XdM3NAaOo4og==", sourceId)

            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            //请求广告，此过程中会有视频的下载
            adNative.loadFullScreenVideoAd(adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String) {
                        // Clears any stored ad before reporting, so a failed load leaves
                        // fullScreenAd null.
                        sxOnDestory()
                        xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, message)
                    }

                    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    }

                    //加载成功，广告素材还未缓存完全
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        // Stored first so that the !! uses below and sxOnDestory see this ad.
                        fullScreenAd = ad

                        ad.setFullScreenVideoAdInteractionListener(object :
                            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                            var hasShown = false

                            override fun onAdShow() {
                                if (!hasShown) {
                                    hasShown = true
                                }
                                xPostListener?.sxSuccess("0Zy30LtDI/XdM3NAaOo4og==", sourceId)

                            }

                            override fun onAdVideoBarClick() {
                                xPostListener?.sxClick("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                                // A bar click sets rewardVerify to true, the same as watching to
                                // the end.
                                rewardVerify = true
                            }

                            override fun onAdClose() {
                                xPostListener?.sxClose("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                            }

                            override fun onVideoComplete() {
                                //视频播放完毕
                                rewardVerify = true
                            }

                            // Skipping clears rewardVerify even if an earlier click set it, and
                            // marks skippedVideo.
                            override fun onSkippedVideo() {
                                //跳过视频
                                rewardVerify = false
                                skippedVideo = true
                            }
                        })
                        fullScreenAd!!.setDownloadListener(FullScreenDownloadListener())
                        // With isPreload the ad is only kept for later. Otherwise it is shown now,
                        // but only if activity is non-null and not finishing; if not, nothing is
                        // shown and nothing is reported.
                        if (!isPreload) {
                            activity?.let {
                                if (!it.isFinishing) {
                                    fullScreenAd!!.showFullScreenVideoAd(
                                        it
                                    )
                                }
                            }

                        }

                    }

                    // cacheFinish is set only here, once the video material is fully cached; the
                    // overload that takes an ad does nothing.
                    override fun onFullScreenVideoCached() {
                        cacheFinish = true
                    }
                })
        } catch (e: Exception) {
            // Only exceptions thrown while building or starting the request land here; callbacks
            // that run later are outside this try.
            xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, e.message)
        }
    }
}
