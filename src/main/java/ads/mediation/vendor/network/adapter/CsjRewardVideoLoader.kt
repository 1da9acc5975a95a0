/*
 * Loads a rewarded video for one ad slot through the TT ad SDK and relays its lifecycle to
 * xPostListener. It sends a request report first, and the load callback then either reports an
 * error or stores the ad, attaches interaction and download listeners and shows it at once unless
 * isPreload is set. The callbacks set flags inherited from XCommonParams (isRewardVerify,
 * isSkippedVideo, isCacheFinish) for other code to read. sxOnLoadA expects sourceId and activity
 * to be ready, and sxOnDestory only clears the stored reference.
 */
package ads.mediation.vendor.network.adapter

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jljz.gd.listener.XCommonParams

class CsjRewardVideoLoader: XCommonParams() {

    /**
     * Holds the ad from onRewardVideoAdLoad; it is null before loading and after sxOnDestory runs
     * on an error.
     */
    var rewardAd: TTRewardVideoAd? = null

    /**
     * Only drops the reference; the ad object gets no release or destroy call here.
     */
    override fun sxOnDestory() { rewardAd?.apply { rewardAd = null } }

    override fun sxOnLoadA() {
        // An exception thrown while building the slot or starting the load is reported through
        // sxError with its message instead of propagating to the caller.
        try {
            /* * 1、设置 userID  建议设置字符串
               * 2、createAdNative 初始化广告信息*/
            val adSlot = AdSlot.Builder().setCodeId(sourceId).setSupportDeepLink(false).setImageAcceptedSize(1080, 1920)
                .setUserID("user123").setOrientation(1).build()

            // The request is reported before the load call so that it reaches xPostListener ahead
            // of any result callback for the same tag and sourceId.
            xPostListener?.sxRequest("0Zy30LtDI/XdM3NAaOo4og==", sourceId)
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {
                    /*请求错误返回广告数据为空*/
                    override fun onError(code: Int, msg: String) { sxOnDestory(); xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, msg) }

                    /*视频广告的素材加载完毕，比如视频 url 等， 在此回调后，可以播放广告*/
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        // The ad is stored before listeners are wired so that sxOnDestory, called
                        // from onVideoError, can clear this same reference.
                        rewardAd = ad
                        rewardAd?.let {
                            /* setRewardAdInteractionListener 设置广告的交互监听器*/
                            rewardAd?.setRewardAdInteractionListener(object :TTRewardVideoAd.RewardAdInteractionListener {
                                /*激励视频广告关闭*/
                                override fun onAdClose() { xPostListener?.sxClose("0Zy30LtDI/XdM3NAaOo4og==", sourceId)  }
                                /*激励视频广告页面展示*/
                                override fun onAdShow() { xPostListener?.sxSuccess("0Zy30LtDI/XdM3NAaOo4og==", sourceId) }
                                /*激励视频的 bar 点击回调*/
                                override fun onAdVideoBarClick() { xPostListener?.sxClick("0Zy30LtDI/XdM3NAaOo4og==", sourceId) }
                                /*激励视频广告的验证结果回调*/
                                override fun onRewardVerify(verified: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) { isRewardVerify = true }
                                /*激励视频播放完毕的回调*/
                                override fun onVideoComplete() { }
                                /*激励视频广告播放出错的回调*/
                                override fun onVideoError() { sxOnDestory(); xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId) }
                                /*跳过激励视频播放的回调*/
                                override fun onSkippedVideo() { isSkippedVideo = true }
                            })
                            rewardAd?.setDownloadListener(RewardDownloadListener())

                            // With isPreload set, the ad only stays in rewardAd for later display;
                            // otherwise it is shown at once, but only while the activity exists
                            // and is not finishing.
                            if(!isPreload && activity!=null && !activity!!.isFinishing){
                                rewardAd?.showRewardVideoAd(activity)
                            }
                        }
                    }

                    /*视频广告的素材加载完毕，全部加载完毕*/
                    override fun onRewardVideoCached() { isCacheFinish = true }

                    /*视频广告的素材已缓存*/
                    override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) { }

                }
            )
        } catch (e: Exception) { xPostListener?.sxError("0Zy30LtDI/XdM3NAaOo4og==", sourceId, e.message) }
    }
}
