/*
 * Loads one template interstitial ad through the TT ad SDK, renders it, and shows it once
 * rendering succeeds unless isPreload is set. A call to sxOnLoadA reports the request and starts
 * loadInteractionExpressAd; the load callback keeps the first ad, starts rendering, marks
 * isCacheFinish and attaches listeners that report show, click, close and failure to
 * xPostListener. sxOnDestory destroys the held ad and runs on load errors, render failures and
 * exceptions.
 */
package ads.mediation.vendor.network.adapter

import android.view.View

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jljz.gd.listener.XCommonParams

class ExpressAdLoader: XCommonParams() {

    /**
     * Holds the first ad of the last load; render, show and destroy calls all go through this
     * field.
     */
    var expressAd: TTNativeExpressAd? = null

    override fun sxOnDestory() { expressAd?.destroy() }

    override fun sxOnLoadA() {
        // The slot asks for one ad, with the display width passed through px2dip as the width and
        // 0 as the height.
        try {
            /* ExpressViewAcceptedSize 期望模板渲染的view大小*/
            val adSlot = AdSlot.Builder().setCodeId(sourceId).setAdCount(1)
                .setExpressViewAcceptedSize(px2dip(activity, activity.windowManager.defaultDisplay.width).toFloat(), 0f).build()

            xPostListener?.sxRequest("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
            TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String) { sxOnDestory(); xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, message) }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        // An empty list leaves expressAd unchanged and reports nothing to
                        // xPostListener.
                        if(ads.isNotEmpty()) {
                            expressAd = ads[0]
                            expressAd?.render() // 渲染Express广告

                            // This flag is set as soon as ad data arrives, before the render
                            // result is known.
                            isCacheFinish = true // 广告数据加载完成

                            // 设置广告与用户交互的回调
                            expressAd?.setExpressInteractionListener(object :TTNativeExpressAd.AdInteractionListener {
                                var isShow = false

                                override fun onAdShow(view: View, type: Int) { if (!isShow) isShow = true; xPostListener?.sxSuccess("0Zy30LtDI/XdM3NAaOo4og==", sourceId) }

                                override fun onAdClicked(view: View, type: Int) { xPostListener?.sxClick("0Zy30LtDI/XdM3NAaOo4og==", sourceId) }

                                override fun onAdDismiss() { xPostListener?.sxClose("0Zy30LtDI/XdM3NAaOo4og==", sourceId) }

                                // A render failure reports an error without a message and then
                                // destroys the ad.
                                override fun onRenderFail(view: View, message: String, code: Int) { xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId); sxOnDestory() }

                                // Showing waits for render success and uses the same isPreload and
                                // live-activity check as the rewarded loader.
                                override fun onRenderSuccess(view: View, width: Float, height: Float) { if(!isPreload && activity!=null && !activity!!.isFinishing){ expressAd?.showInteractionExpressAd(activity) } }
                            })

                            // 设置广告页下载的事件回调
                            expressAd?.setDownloadListener(ExpressDownloadListener())
                        }
                    }
                }
            )
        }catch (e:Exception){ xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, e.message); sxOnDestory() }

    }
}
