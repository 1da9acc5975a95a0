/*
 * Loads a full-screen video ad through TTMediationAdSdk, shows it as soon as it is ready, and
 * reports each stage to xPostListener. sxOnLoadA calls loadFullVideoAd at once if the SDK config
 * has already loaded. Otherwise it registers configCallback, whose configLoad starts the load
 * later. loadFullVideoAd builds a new TTFullVideoAd and an AdSlot with per-network video options,
 * and its load callback shows the ad with fullVideoListener. Show failures, video errors and load
 * failures all end in sxOnDestory.
 */
package ads.mediation.vendor.network.adapter

import ads.mediation.vendor.network.StringCodec
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.BaiduExtraOptions
import com.bytedance.msdk.api.GDTExtraOption
import com.bytedance.msdk.api.TTMediationAdSdk
import com.bytedance.msdk.api.TTSettingConfigCallback
import com.bytedance.msdk.api.TTVideoOption
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback
import com.jljz.gd.listener.XCommonParams

/**
 * FullVideoAdAdapter 类使用 TTMediationAdSdk 管理全屏视频广告。
 *
 * <p>该类提供用于加载和显示全屏视频广告的方法。</p>
 * 头条SDK，全屏视频
 */
class FullVideoAdAdapter :  XCommonParams() {

    // 跟踪广告是否成功完成加载。
    @JvmField
    var adLoaded = false

    // 声明一个 TTFullVideoAd 实例，此类用于管理 TTMediationAdSdk 框架中的全屏视频广告功能。
    @JvmField
    var fullVideoAd: TTFullVideoAd? = null

    /**
     * Only registered when the SDK config has not loaded yet; its sole job is to start loading
     * once the config arrives.
     */
    @JvmField
    val configCallback: TTSettingConfigCallback = object : TTSettingConfigCallback {
        /**
         * 当获取广告配置后被调用。
         *
         * <p>此方法会加载全屏视频广告。</p>
         *
         */
        override fun configLoad() {
            loadFullVideoAd()
        }
    }

    /**
     * Passed to showFullAd, so these events only arrive after onFullVideoAdLoad has found the ad
     * ready.
     */
    @JvmField
    val fullVideoListener: TTFullVideoAdListener = object : TTFullVideoAdListener {
        // Reports success with the platform id, rit id and pre-eCPM read from the shown ad; the !!
        // calls throw if fullVideoAd is null at that moment.
        override fun onFullVideoAdShow() {
            // 在显示后做一些事情
            xPostListener?.sxSuccess("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId,
                fullVideoAd!!.adNetworkPlatformId.toString(),
                fullVideoAd!!.adNetworkRitId,
                fullVideoAd!!.preEcpm)
        }

        // The error is reported before teardown, so a later show needs a fresh sxOnLoadA.
        override fun onFullVideoAdShowFail(aError: AdError) {
            xPostListener?.sxError("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId,aError.message)
            sxOnDestory()
        }

        // Clicks and closes only notify xPostListener; they do not destroy the ad.
        override fun onFullVideoAdClick() {
            // 在广告点击后执行操作。
            xPostListener?.sxClick("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId)
        }

        override fun onFullVideoAdClosed() {
            // 在广告关闭后执行操作。
            xPostListener?.sxClose("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId)
        }

        // Unlike a show failure, this report carries no message.
        override fun onVideoError() {
            // 处理视频错误。
            xPostListener?.sxError("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId)
            sxOnDestory()
        }

        /**
         * 当广告视频播放完成时调用。
         */
        override fun onVideoComplete() {
            // 处理视频播放完成。
        }

        // Skips and completion send nothing to xPostListener.
        override fun onSkippedVideo() {
            // 处理跳过的视频。
        }
    }

    /**
     * 释放全屏视频广告的资源。
     */
    override fun sxOnDestory() {
        TTMediationAdSdk.unregisterConfigCallback(ttSettingConfigCallback)
        // The ?. call makes this a no-op when no ad has been created yet.
        fullVideoAd?.destroy()
    }

    /**
     * 加载全屏视频广告。
     *
     * <p>此方法会初始化 TTFullVideoAd 组件并加载广告。
     * 如果配置加载成功，它会直接调用 loadFullVideoAd()。
     * 否则，它会注册一个配置回调，该回调会在广告 SDK 配置准备就绪后调用 loadFullVideoAd()。</p>
     *
     */
    override fun sxOnLoadA() {
        try {
            // When this is true, loading starts synchronously; when false, nothing loads until the
            // SDK calls configLoad.
            if (TTMediationAdSdk.configLoadSuccess()) {
                loadFullVideoAd()
            } else {
                // 注册配置回调，以便在广告 SDK 配置完成后加载。
                TTMediationAdSdk.registerConfigCallback(configCallback)
                // The callback is handed to the base class as well as being registered with the
                // SDK.
                setConfigCallback(configCallback)
            }
        } catch (e : Exception){
            // Any exception thrown by the SDK calls above is reported with a different tag string
            // from the ad callbacks, and no load is attempted.
            xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", sourceId,e.message)
        }
    }

    /**
     * 加载全屏视频广告的核心逻辑。
     *
     * <p>此方法会配置广告选项，加载广告，并在成功加载后显示广告。</p>
     *
     */
    fun loadFullVideoAd() {
        // The request and the record upload are sent before the ad object exists, so they are
        // reported even if construction below throws.
        xPostListener?.sxRequest("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId)
        xPostListener?.uploadRecords()
        // Each call replaces fullVideoAd with a new instance bound to the current activity and
        // sourceId.
        fullVideoAd = TTFullVideoAd(
            activity,
            sourceId)

        val gdtExtraOption = GDTExtraOption.Builder()
            .setGDTAutoPlayMuted(false) // 是否自动播放时静音
            .setGDTDetailPageMuted(false) // 详情页是否静音
            .setGDTEnableDetailPage(true) // 是否允许用户浏览视频详情页
            .setGDTEnableUserControl(false) // 是否允许用户控制视频播放
            .setGDTMaxVideoDuration(0) // 设置视频最大可观看时长
            .setGDTMinVideoDuration(0) // 设置视频可观看的最小时长
            .setAutoPlayPolicy(0) // 自动播放策略
            .setDownAPPConfirmPolicy(0) // 下载确认策略
            .setBrowserType(0) // 设置落地页打开的浏览器类型
            .build()

        // 百度配置
        val baiduExtraOptions = BaiduExtraOptions.Builder()
            .setGDTExtraOption(2)
            .setShowDialogOnSkip(true) // 跳过时是否显示弹窗
            .setUseRewardCountdown(true) // 是否使用奖励倒计时
            .setCacheVideoOnlyWifi(true) // 是否仅在 WiFi 下缓存视频
            .build()

        // Bundles the GDT and Baidu options so the mediation SDK can pass each network its own
        // settings.
        val customOption = TTVideoOption.Builder() // 传递给各广告网络的视频配置
                .setMuted(false) // 是否静音
                .setAdmobAppVolume(1.0f) // 设置 admob app 音量大小
                .setGDTExtraOption(gdtExtraOption) // 设置广点通配置
                .setBaiduExtraOption(baiduExtraOptions) // 设置百度配置
                .build()

        // The fixed user id and orientation 1 are sent with every request.
        val adSlot = AdSlot.Builder()
                .setTTVideoOption(customOption) // 设置视频配置
                .setUserID("user123") // 用户 id
                .setOrientation(1) // 屏幕方向
                .build()

        // The ad is shown from the load callback itself, not after caching finishes.
        fullVideoAd!!.loadFullAd(adSlot, object : TTFullVideoAdLoadCallback {
            /**
             * 当全屏幕视频广告加载成功时调用的方法。
             * 它检查广告是否成功加载，之后进行相应的处理。
             */
            override fun onFullVideoAdLoad() {
                // The flag is set before the null check, so it reads true even when nothing is
                // shown.
                adLoaded = true

                // 如果 fullVideoAd 为 null，该方法会提早返回。
                if (fullVideoAd == null) {
                    // The ad is not shown, and no price is uploaded, when isReady is false at this
                    // point.
                    return
                }

                // 检查广告是否已就绪，就绪则显示广告。
                if (fullVideoAd!!.isReady) {
                    // 广告被认为是加载好的，可以显示。
                    fullVideoAd!!.showFullAd(activity, fullVideoListener)

                    // 向后台报告广告的预估 eCPM 值。
                    xPostListener?.uploadPrice(Integer.parseInt(StringCodec.decode("lqOVL7SkMR0F2TIXql6Suw==")), fullVideoAd!!.preEcpm)
                }
            }

            /**
             * 当视频被缓存时会调用。
             */
            override fun onFullVideoCached() {
                // Caching only updates the flag; showing was already attempted in
                // onFullVideoAdLoad.
                adLoaded = true
            }

            /**
             * 当全屏幕视频广告加载失败时调用的方法。
             * 它会记录失败并销毁广告。
             *
             * @param adError 详情关于广告加载失败的详情。
             */
            override fun onFullVideoLoadFail(adError: AdError) {
                // Clearing the flag before reporting lets a caller see the failure state alongside
                // the error.
                adLoaded = false
                xPostListener?.sxError("FkAr7HtmW+iBD+q0cVx/EQ==", sourceId,adError.message)
                // The config callback is unregistered and the ad is destroyed after a load
                // failure.
                sxOnDestory()
            }
        })
    }

}
