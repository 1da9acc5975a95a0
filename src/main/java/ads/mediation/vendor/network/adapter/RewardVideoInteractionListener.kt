/*
 * Relays KsRewardVideoAd interaction events to the owning KsRewardVideoLoader. Clicks and playback
 * errors go to the owner's xPostListener, and reward verification sets owner.isRewardVerify. A
 * page dismiss is reported as a close only after that flag is set, so if the page closes before
 * onRewardVerify, no close is reported at all.
 */
package ads.mediation.vendor.network.adapter

import com.kwad.sdk.api.KsRewardVideoAd

/**
 * The owner supplies sourceId, xPostListener and the reward flag; a playback error reports first
 * and then calls owner.sxOnDestory.
 */
class RewardVideoInteractionListener(val owner: KsRewardVideoLoader) : KsRewardVideoAd.RewardAdInteractionListener {

    /*激励视频广告的 item 点击时执行的动作*/
    override fun onAdClicked() { owner.xPostListener?.sxClick("lqOVL7SkMR0F2TIXql6Suw==", owner.sourceId) }

    /*激励视频广告的奖励验证回调*/
    override fun onRewardVerify() { owner.isRewardVerify = true }

    /*激励视频播放结束时执行*/
    override fun onVideoPlayEnd() { }

    /*视频开始播放时执行*/
    override fun onVideoPlayStart() { }

    /*视频播放发生错误时执行的动作*/
    override fun onVideoPlayError(code: Int, extra: Int) { owner.xPostListener?.sxError("lqOVL7SkMR0F2TIXql6Suw==", owner.sourceId); owner.sxOnDestory() }

    /*激励视频广告的页面关闭时执行的动作，仅在奖励已验证时上报关闭*/
    override fun onPageDismiss() { if (owner.isRewardVerify) { owner.xPostListener?.sxClose("lqOVL7SkMR0F2TIXql6Suw==", owner.sourceId) } }

    /*视频跳过到结尾时执行*/
    override fun onVideoSkipToEnd(playDuration: Long) { }

    /*分阶段奖励验证的回调*/
    override fun onRewardStepVerify(step: Int, index: Int) { }
}
