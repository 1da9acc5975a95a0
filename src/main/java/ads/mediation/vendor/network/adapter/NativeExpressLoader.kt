/*
 * Loads one template interaction ad from the TTAdSdk for the inherited sourceId and forwards its
 * lifecycle to xPostListener. sxOnLoadA posts sxRequest, then requests the ad. On load it keeps
 * the first result in expressAd, renders it, marks cacheFinish, and attaches interaction and
 * download listeners. Showing waits for a successful render and happens only when isPreload is
 * false. sxOnDestory destroys the stored ad.
 */
package ads.mediation.vendor.network.adapter

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jljz.gd.listener.XCommonParams

class NativeExpressLoader : XCommonParams() {
    /**
     * Holds the first loaded ad. sxOnDestory destroys it but leaves the reference in place.
     */
    var expressAd: TTNativeExpressAd? = null
    override fun sxOnDestory() {
        expressAd?.destroy()
    }

    override fun sxOnLoadA() {
        try {
            // 构造广告请求参数
            val adSlot = AdSlot.Builder()
                .setCodeId(sourceId)
                .setAdCount(1)
                // 模板广告需要设置期望个性化模板广告的大小,单位dp,代表广告宽度和高度
                .setExpressViewAcceptedSize(300f, 0f)
                .build()

            // 请求广告
            xPostListener?.sxRequest("0Zy30LtDI/XdM3NAaOo4og==", sourceId)

            // Built from the inherited activity for each load call.
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)

            // Requests the interaction express type, which is later shown with
            // showInteractionExpressAd; results arrive in onNativeExpressAdLoad.
            adNative.loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    // Destroys any ad stored by an earlier load before reporting the failure.
                    sxOnDestory()
                    xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, message)
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty list reports nothing, so neither success nor error reaches
                    // xPostListener for that load.
                    if (ads.isNotEmpty()) {
                        expressAd = ads[0]

                        // cacheFinish is set right after render() is called, and render results
                        // come back through the listener attached just below.
                        expressAd!!.render()
                        cacheFinish = true
                        expressAd!!.setExpressInteractionListener(object :
                            TTNativeExpressAd.AdInteractionListener {
                            var hasShown = false

                            override fun onAdShow(view: View, type: Int) {
                                if (!hasShown) {
                                    hasShown = true
                                }
                                xPostListener?.sxSuccess("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                            }

                            override fun onAdClicked(view: View, type: Int) {
                                xPostListener?.sxClick("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                            }

                            override fun onAdDismiss() {
                                xPostListener?.sxClose("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                            }

                            // Showing happens here, so an ad whose render fails is never shown; a
                            // preloaded ad renders but is left for other code to show.
                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                xPostListener?.sxRenderSuccess("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                                if (!isPreload) {
                                    activity?.let {
                                        if (!it.isFinishing) {
                                            expressAd!!.showInteractionExpressAd(it)
                                        }
                                    }
                                }
                            }

                            override fun onRenderFail(view: View, message: String, code: Int) {
                                // A render failure is reported through sxError without a message.
                                xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
                            }

                        })
                        // Each loaded ad gets its own new NativeDownloadListener.
                        expressAd!!.setDownloadListener(NativeDownloadListener())
                    }
                }

            })
        } catch (e: Exception) {
            // Only exceptions thrown while building or starting the request are caught and
            // reported with their message.
            xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, e.message)
        }
    }
}
