package com.solvetix.bk.weather.ui.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKWeather15DayAdapter
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.bean.BKWeather15DayBean
import com.solvetix.bk.weather.dialog.BKLoadingDialog
import com.solvetix.bk.weather.ui.base.BaseVMFragment
import com.solvetix.bk.weather.util.BKScreenUtil
import com.solvetix.bk.weather.view.BKJudgeNestedScrollView
import com.solvetix.bk.weather.view.BKWeather15DayView
import com.solvetix.bk.weather.vm.BKWeatherViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  天气界面
 */
class BKHomeCityWeatherFragment : BaseVMFragment<BKWeatherViewModel>() {
    /**
     * 当前城市信息
     */
    private var addressManagerBean: BKAdressManagerBean? = null

    /**
     * 15日天气
     */
    var weather15dayAdapter: BKWeather15DayAdapter? = null

    /**
     * 15日天气完整列表
     */
    private var weather15Day: MutableList<BKWeather15DayBean>? = null

    /**
     * 15日天气收起时的列表
     */
    private var weather15DayList: MutableList<BKWeather15DayBean>? = null

    /**
     * 工具栏当前位置
     */
    var toolBarPositionY: Int = 0

    /**
     * 加载对话框
     */
    private var loadingDialog: BKLoadingDialog? = null

    /**
     * 停止或销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dismissing again here covers a dialog shown after the last pause.
        loadingDialog?.dismiss()
    }

    /**
     * 停止或销毁View
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering is guarded because the bus throws when unregistering a subscriber that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 接收通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: BKMessageEvent) {
        when (s.login) {
            "top" -> {
                // The reset runs only while the top bar is showing; otherwise the event is
                // ignored.
                if (requireView().findViewById<Toolbar>(R.id.rl_info_top_bar).visibility == View.VISIBLE) {
                    (parentFragment as BKHomeFragment).change(BKScreenUtil.dp2px(170f), 0)
                    requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).fullScroll(
                        ScrollView.FOCUS_UP
                    )
                    (parentFragment as BKHomeFragment).hidden(false)
                }
            }
            "up" -> {
                val fragment = parentFragment as BKHomeFragment
                // Only the page whose city id matches the event code reacts, since every city page
                // is subscribed; this throws if the city bean is still null.
                if (s.code == addressManagerBean!!.cityId) {
                    fragment.setTrans()
                    // The scroll is posted so it runs after the parent's transparency change has
                    // been laid out.
                    requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).post {
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView)
                            .smoothScrollTo(0, 0)
                    }
                }
            }
            "visibility_gone" -> {
                // Both visibility events call showOrHide, which decides the state itself.
                showOrHide()
            }
            "visibility_visible" -> {
                showOrHide()
            }
        }
    }

    /**
     * 暂停
     */
    override fun onPause() {
        super.onPause()
        loadingDialog?.run {
            if (isShowing) {
                // The dialog is closed on pause so it does not stay over a page that is no longer
                // in front.
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * 设置为列表
     */
    fun setLB() {
        // setLB and setQS are mirror images: each swaps the two tab styles and shows one of the
        // list or the trend chart, so any change must be made in both.
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setTextColor(Color.parseColor("#686868"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setBackgroundResource(2131231425)
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setTextColor(Color.parseColor("#52BAFF"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setBackgroundResource(2131231375)
        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv15Day).visibility = View.VISIBLE
        // The more/less toggle only applies to the list, so it is shown here and hidden in setQS.
        requireView().findViewById<LinearLayout>(R.id.ll_home_15day_more).visibility = View.VISIBLE
    }

    /**
     * 显示更少
     */
    fun setLess() {
        // The collapsed and full lists are separate instances, so switching never trims the full
        // list; both throw if the adapter was not created first.
        weather15dayAdapter!!.setNewInstance(weather15DayList)
        requireView().findViewById<ImageView>(R.id.iv_15day_up).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_15day_down).visibility = View.VISIBLE
    }

    /**
     * 显示更多
     */
    fun setMore() {
        weather15dayAdapter!!.setNewInstance(weather15Day)
        requireView().findViewById<ImageView>(R.id.iv_15day_up).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_15day_down).visibility = View.GONE
    }

    /**
     * 设置视图
     */
    fun setQS() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setTextColor(Color.parseColor("#52BAFF"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setBackgroundResource(2131231375)
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setTextColor(Color.parseColor("#686868"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setBackgroundResource(2131231425)
        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv15Day).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_home_15day_more).visibility = View.GONE
    }

    /**
     * 是否对用户可见
     */
    private var isVisibleToUser: Boolean = false

    /**
     * 设置用户是否可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag is kept so code can check whether this city page is the one being shown.
        this.isVisibleToUser = isVisibleToUser
    }
}
