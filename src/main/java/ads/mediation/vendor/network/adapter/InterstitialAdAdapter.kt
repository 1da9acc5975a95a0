/*
 * Drives a GDT unified interstitial ad and forwards its events to xPostListener. sxOnLoadA creates
 * the UnifiedInterstitialAD with this class as its listener, applies video options, then requests
 * a full-screen load. When onADReceive fires, it marks the cache finished and attaches a media
 * listener for video start, completion and errors. It then shows the ad at once unless isPreload()
 * is true. onNoAD and sxOnDestory both destroy the ad.
 */
package ads.mediation.vendor.network.adapter

import android.content.Context
import android.net.ConnectivityManager
import com.jljz.gd.listener.XCommonParams
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

/**
 * 腾讯广点通（GDT）插屏广告适配器。
 *
 * <p>此类管理 GDT 的插屏广告生命周期，包括加载、广告事件处理和视频播放设置。</p>
 * 广点通渠道，插屏广告
 */
class InterstitialAdAdapter : XCommonParams() , UnifiedInterstitialADListener {

    @JvmField
    var interstitialAd: UnifiedInterstitialAD? = null
    /**
     * Set to true in onADReceive just before the ad is shown.
     */
    @JvmField
    var showRequested = false // 广告显示请求状态跟踪

    /**
     * 处理广告显示后的点击事件。
     */
    override fun onADClicked() {
        // 处理广告点击。
        xPostListener?.sxClick("U1Nf9MTBe0yJ5K7DdZf/7g==",sourceId )
    }

    /**
     * 广告关闭回调
     */
    override fun onADClosed() {
        // 处理广告关闭。
        xPostListener?.sxClose("U1Nf9MTBe0yJ5K7DdZf/7g==",sourceId)
    }

    /**
     * 广告曝光回调
     */
    override fun onADExposure() {
        // 处理广告曝光事件。
        xPostListener?.sxExpore("U1Nf9MTBe0yJ5K7DdZf/7g==",sourceId)
    }

    /**
     * 收到广告。
     */
    override fun onADReceive() {
        // 处理广告接收事件。
        try {
            // This runs first, so the cache is marked finished even when preload mode skips the
            // show below.
            setCacheFinish(true )
            // Relies on interstitialAd having been created in sxOnLoadA; the !! throws otherwise,
            // and the catch below reports it.
            interstitialAd!!.setMediaListener(object : UnifiedInterstitialMediaListener {
                override fun onVideoInit() {
                }

                override fun onVideoLoading() {
                }

                override fun onVideoReady(videoDuration: Long) {
                }

                // Success is reported when the video starts playing, not on exposure.
                override fun onVideoStart() {
                    xPostListener?.sxSuccess("U1Nf9MTBe0yJ5K7DdZf/7g==",sourceId)
                }

                override fun onVideoPause() {
                }

                override fun onVideoComplete() {
                    // Reaching the end of the video sets rewardVerify; no event is sent.
                    rewardVerify = true
                }

                override fun onVideoError(aError: AdError) {
                    xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId,aError.errorMsg )
                }

                override fun onVideoPageOpen() {
                }

                override fun onVideoPageClose() {
                }


            })
            // In preload mode the ad stays loaded but unshown; otherwise it is shown immediately.
            if (!isPreload()) {
                if (!showRequested) {
                    showRequested = true
                }
                interstitialAd!!.showFullScreenAD(activity)
            }

        } catch (e : Exception){
            // Any exception here, including a null interstitialAd, is reported instead of
            // propagating to the SDK.
            xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId,e.message)
        }


    }

    override fun onVideoCached() {

    }


    /**
     * 当没有广告可用时触发。
     * @param aError 传递错误细节。
     */
    override fun onNoAD(aError: AdError) {
        // 处理无广告事件。
        interstitialAd?.destroy()
        // The ad is destroyed before the error is reported.
        xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId,aError.errorMsg )
    }

    /**
     * 如果应用程序离开广告界面，就会调用此方法。
     */
    override fun onADLeftApplication() {
        // 处理用户离开应用程序。
    }

    /**
     * 如果广告成功打开，就会调用此方法。
     */
    override fun onADOpened() {
        // 处理广告打开事件。
    }

    /**
     * 如果模版广告呈现失败，就会调用此方法。
     */
    override fun onRenderFail() {
        xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId )
    }

    override fun onRenderSuccess() {
        xPostListener?.sxRenderSuccess("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId )
    }


    /**
     * 如果对象被销毁，就会调用这个方法。
     */
    override fun sxOnDestory() {
        interstitialAd?.destroy()
    }

    /**
     * 此方法可加载广告。
     *
     * <p>此函数处理广告请求</p>
     *
     */
    override fun sxOnLoadA() {


        try {

            xPostListener?.sxRequest("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId )
            // Passing this makes the overrides above the ad's listener for receive, no-ad, render
            // and click events.
            interstitialAd = UnifiedInterstitialAD(activity, sourceId,this)
            // Video options are applied before the load request is sent.
            configureVideoOption()
            interstitialAd!!.loadFullScreenAD()
        }catch (e : Exception){
            xPostListener?.sxError("U1Nf9MTBe0yJ5K7DdZf/7g==", sourceId,e.message)
        }

    }


    /**
     * Maps the option's auto-play policy to a play policy and sets it on the ad: 1 stays 1, 2
     * stays 2, 0 becomes 1 on connected WiFi and 2 otherwise, and any other value becomes 0.
     */
    fun configureVideoOption() {
        // 建立适当视频选项的构建者。
        val videoOption = VideoOption.Builder()
                .setAutoPlayMuted(true) // 是否自动静音播放。
                .build()

        interstitialAd!!.setVideoOption(videoOption) // 设置视频选项

        // 根据自动播放策略和当前 WiFi 连接确定视频播放策略。
        val autoPlayPolicy = videoOption.autoPlayPolicy
        // The !! throws when activity is null; the caller catches the exception and reports it.
        val context: Context = activity!!
        // This default is what remains for policy 1, and for policy 0 on connected WiFi.
        var videoPlayPolicy = 1
        when (autoPlayPolicy) {
            1 -> {
            }
            0 -> {
                // 未连接 WiFi 时改用策略 2。
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null result here, meaning there is no WiFi network info, is treated the same
                // as being disconnected.
                val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if (networkInfo == null || !networkInfo.isConnected) {
                    videoPlayPolicy = 2
                }
            }
            // Policy 2 maps straight to 2, whatever the network state.
            2 -> {
                videoPlayPolicy = 2
            }
            else -> {
                // 未知策略
                videoPlayPolicy = 0
            }
        }
        interstitialAd!!.setVideoPlayPolicy(videoPlayPolicy)
    }

}
