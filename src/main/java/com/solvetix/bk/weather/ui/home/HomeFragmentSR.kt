/*
 * Home screen fragment that turns taps on its tiles into activity launches. initView runs once the
 * view exists. It looks up each tile by id and registers an anonymous BKRxUtils.OnEvent through
 * BKRxUtils.doubleClick, whose handler starts the target screen. Mortgage, capitalized amount,
 * base conversion, history and the settings icon open fixed screens with no extras. The seven unit
 * tiles all open ZSUnitConversionActivity and differ only in the integer placed under the "type"
 * extra.
 */
package com.solvetix.bk.weather.ui.home

import android.content.Intent

import androidx.core.app.NotificationCompat

import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.base.BaseFragment
import com.solvetix.bk.weather.ui.convert.ZSMortgageActivity
import com.solvetix.bk.weather.ui.mine.BKProtectActivity
import com.solvetix.bk.weather.ui.seting.TxtHistoryActivitySR
import com.solvetix.bk.weather.ui.unit.ZSBaseConversionActivity
import com.solvetix.bk.weather.ui.unit.ZSCapitalizedAmountActivity
import com.solvetix.bk.weather.ui.unit.ZSUnitConversionActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.util.BKRxUtils

import org.jetbrains.anko.startActivity

class HomeFragmentSR : BaseFragment(){
    // 消息通知
    var builder: NotificationCompat.Builder? = null
    @JvmField
    var notificationEnabled    = false
    @JvmField
    var manufacturer: String? = null
    @JvmField
    var q: Boolean = false
    val PROTECT: Int = 2
    var clearSize = 1.00
    var wxSize = 46.00
    var deepSize = 1.00

    @JvmField
    val REQUEST_CODE_GENERAL_BASIC = 100

    // 扫码
    @JvmField
    val REQUEST_CODE_SCAN = 101

    /**
     * Every id looked up in initView, from ll_home_top to iv_setting, has to exist in this layout.
     */
    override fun setLayoutResId(): Int {
        return R.layout.zs_fragment_home_sr
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {

    }

    /**
     * requireView() and requireActivity() throw IllegalStateException if the view is not yet
     * created or the fragment is detached, so this must run after the layout has been inflated.
     */
    override fun initView() {
        BKStatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.ll_home_top))

        // Every entry goes through BKRxUtils.doubleClick rather than a plain click listener, so
        // keep new entries on the same helper for consistent behaviour.
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_mortgage),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                // Anko's startActivity extension builds an Intent for the class with no extras and
                // starts it from the host activity.
                requireActivity().startActivity<ZSMortgageActivity>()
            }

        })

        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_rate),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
            }

        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_tax),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
            }

        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_capital),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                requireActivity().startActivity<ZSCapitalizedAmountActivity>()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_base), object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                requireActivity().startActivity<ZSBaseConversionActivity>()
            }

        })
        // 长度单位换算
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_length),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                // activity!! throws if the fragment has been detached. Unlike the fixed-screen
                // tiles above, the unit tiles launch through the fragment's own startActivity
                // rather than the activity's.
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                // The type numbers run 6 to 12 in tile order: length 6, area 7, volume 8,
                // temperature 9, speed 10, time 11, weight 12.
                intent.putExtra("type", 6)

                startActivity(intent)
            }

        })
        // 面积单位换算
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_area),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                intent.putExtra("type", 7)
                startActivity(intent)
            }

        })
        // 体积单位换算
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_volume),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                intent.putExtra("type", 8)
                startActivity(intent)
            }

        })
        // 温度单位换算
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_temperature),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                intent.putExtra("type", 9)
                startActivity(intent)
            }

        })
        // 速度单位换算
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_speed),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                intent.putExtra("type", 10)
                startActivity(intent)
            }

        })
        // For example, tapping con_btn_time starts ZSUnitConversionActivity with type 11, and
        // con_btn_weight with type 12; to add a tile, copy this block and change only the id and
        // the number.
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_time),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                intent.putExtra("type", 11)
                startActivity(intent)
            }

        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.con_btn_weight),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                val intent: Intent = Intent(activity!!, ZSUnitConversionActivity::class.java)
                intent.putExtra("type", 12)
                startActivity(intent)
            }

        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_home1),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_home3),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_home2),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_home5),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ll_home4),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                // The ll_home4 tile opens TxtHistoryActivitySR through the host activity with no
                // extras.
                requireActivity().startActivity<TxtHistoryActivitySR>()
            }

        })

        BKRxUtils.doubleClick(requireView().findViewById(R.id.iv_setting),object : BKRxUtils.OnEvent{
            override fun onEventClick() {
                // The iv_setting icon opens BKProtectActivity, again with no extras.
                requireActivity().startActivity<BKProtectActivity>()
            }

        })
    }

}
