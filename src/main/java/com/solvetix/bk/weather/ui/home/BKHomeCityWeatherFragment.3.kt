package com.solvetix.bk.weather.ui.home

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jljz.base.XCM
import com.jljz.gd.flow.XN
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKWeather15DayAdapter
import com.solvetix.bk.weather.bean.weather.BKHFAirqualityBean
import com.solvetix.bk.weather.bean.weather.BKHFDataBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiBean
import com.solvetix.bk.weather.bean.weather.BKMojiDataBean
import com.solvetix.bk.weather.ui.air.BKAirQualityActivity
import com.solvetix.bk.weather.ui.base.BaseVMFragment
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.BKScreenUtil
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.view.BKJudgeNestedScrollView
import com.solvetix.bk.weather.vm.BKWeatherViewModel
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class BKHomeCityWeatherFragment : BaseVMFragment<BKWeatherViewModel>() {
    private var mojiData: BKMojiDataBean? = null
    private var mojiAQI: BKMojiAqiBean? = null
    private var hfData: BKHFDataBean? = null
    private var hfAQI: BKHFAirqualityBean? = null
    private var weather15dayAdapter: BKWeather15DayAdapter? = null
    private var toolBarPositionY = 0

    override fun initView() {
        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        BKStatusBarUtil.setPaddingSmart(activity!!, requireView().findViewById<Toolbar>(R.id.rl_info_top_bar))

        // Guarded against repeat taps so a double tap cannot open the screen twice.
        BKRxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_home_air), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "bktq_kqzl")
                // Any of these may still be null if data has not arrived, and the null values are
                // passed through as they are.
                BKAirQualityActivity.actionStart(requireActivity(), hfAQI, mojiAQI, hfData?.airquality1day
                        , mojiData?.aqiForecast, hfData?.indices, mojiData?.liveIndex)
            }
        })

        // Kept in a field so data callbacks can feed the 15-day list later.
        weather15dayAdapter = BKWeather15DayAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv15Day).layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv15Day).adapter = weather15dayAdapter

        BKRxUtils.doubleClick(requireView().findViewById<AppCompatTextView>(R.id.tv_trend), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                setQS()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<AppCompatTextView>(R.id.tv_list), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                setLB()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_15day_down), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                setMore()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_15day_up), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                setLess()
            }
        })

        //广告
        if (activity != null && XCM.getIsShow() && XCM.isTagApp) {
            // Each ad slot only loads when the activity is attached and both XCM flags allow it.
            // If the flags are false, fl_ad1 and fl_ad2 are left empty.
            val positionDetailBean = XCM.getPositionDetailBean(XCM.decode("HnMlXKQu2v8X4zXXkWa17w=="))
            XN(
                    requireActivity(), requireView().findViewById(R.id.fl_ad1),
                    positionDetailBean, false
            ).request()
        }
        //广告
        if (activity != null && XCM.getIsShow() && XCM.isTagApp) {
            val positionDetailBean = XCM.getPositionDetailBean(XCM.decode("yAjfg0Gh9PLCTxW7CLS9Fg=="))
            XN(
                    requireActivity(), requireView().findViewById(R.id.fl_ad2),
                    positionDetailBean, false
            ).request()
        }

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                init()
                // The spinner is closed after a fixed 2 s whether or not init() has finished
                // loading. The handler takes the calling thread's looper, which is the main one
                // here.
                Handler().postDelayed({ refreshLayout.finishRefresh() }, 2000)
            }

            // Left empty on purpose: this screen has no paging, and the combined listener
            // interface requires the method.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        requireView().findViewById<TextView>(R.id.tv_try_again).setOnClickListener {
            // Unlike pull-to-refresh, the retry button passes true to init.
            init(true)
        }

        // Runs after all listeners are attached, so the initial visibility and news load see a
        // fully wired view.
        showOrHide()
        initNews()
        //滑动将头部遮住
        requireView().findViewById<Toolbar>(R.id.rl_info_top_bar).post {
            dealWithViewPager()
        }
        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Kept inside the listener so the 170 dp threshold is converted once, and lastScrollY
            // carries over between scroll events.
            var h = BKScreenUtil.dp2px(170f)
            var lastScrollY = 0
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val location = IntArray(2)
                requireView().findViewById<FrameLayout>(R.id.fl_container).getLocationOnScreen(location)
                val viewTopY = location[1]
                if (XCM.getIsShow() && requireView().findViewById<FrameLayout>(R.id.fl_container).visibility == View.VISIBLE) {
                    // Sticky-header state: once the top of fl_container rises above
                    // toolBarPositionY, the parent header is hidden, the tab strip and top bar are
                    // shown, and the outer scroll view stops scrolling itself so the list below
                    // can take the scroll. toolBarPositionY stays 0 until set, so the test is
                    // false until then.
                    if (viewTopY < toolBarPositionY) {
                        (parentFragment as BKHomeFragment).hidden(true)
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.VISIBLE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                    } else {
                        (parentFragment as BKHomeFragment).hidden(false)
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.GONE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.GONE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                    }
                } else if (!XCM.getIsShow() && requireView().findViewById<FrameLayout>(R.id.fl_container).visibility == View.GONE) {
                    // Without the container flow the header is also shown once the container top
                    // reaches the screen edge, but scrolling stays enabled here, unlike the middle
                    // band below.
                    if (viewTopY <= 0) {
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.VISIBLE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                    } else if (1 <= viewTopY && toolBarPositionY > viewTopY) {
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.VISIBLE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                    } else {
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.GONE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.GONE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                    }
                } else if (XCM.getIsShow() && requireView().findViewById<FrameLayout>(R.id.fl_container).visibility == View.GONE) {
                    if (viewTopY <= 0) {
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.VISIBLE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.VISIBLE
                    } else if (1 <= viewTopY && toolBarPositionY > viewTopY) {
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.VISIBLE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                    } else {
                        requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.GONE
                        requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.GONE
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                    }
                } else if (viewTopY < toolBarPositionY) {
                    (parentFragment as BKHomeFragment).hidden(true)
                    requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.VISIBLE
                    requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.VISIBLE
                    requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(false)
                } else {
                    (parentFragment as BKHomeFragment).hidden(false)
                    requireView().findViewById<TabLayout>(R.id.magic_indicator_title).visibility = View.GONE
                    requireView().findViewById<ViewGroup>(R.id.rl_info_top_bar).visibility = View.GONE
                    requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setNeedScroll(true)
                }
                // change() is only fed while the previous scrollY was under h, which is 170 dp in
                // px. It gets one extra call on the first event past h, so it can settle at its
                // final state, and then stops.
                if (lastScrollY < h)
                    (parentFragment as BKHomeFragment).change(h, scrollY)
                lastScrollY = scrollY
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_info_back).setOnClickListener {
            (parentFragment as BKHomeFragment).change(BKScreenUtil.dp2px(170f), 0)
            requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).fullScroll(View.FOCUS_UP)
            (parentFragment as BKHomeFragment).hidden(false)
        }
    }

}
