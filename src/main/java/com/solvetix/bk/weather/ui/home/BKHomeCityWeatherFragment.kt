/*
 * Shows one city's weather page. It requests weather for the stored province, city and district
 * through BKWeatherViewModel, then fills in current conditions, the alert headline, the hourly
 * strip, the multi-day chart and list, sunrise and sunset, the air badge and the live indices.
 * Data flows from initData, pull-to-refresh or retry into init, then getData, then the view model,
 * and comes back through the single LiveData observer set up in startObserve. That observer parses
 * a moji or an hf payload into shared list fields and pushes them to the views through small
 * setter helpers. Click handlers for the air screen, the index dialog and the list toggles read
 * those same fields later, while a scroll listener and EventBus events coordinate the top bar, the
 * tab strip and the parent BKHomeFragment.
 */
package com.solvetix.bk.weather.ui.home

import android.app.Application
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jljz.base.XCM
import com.jljz.gd.flow.XN
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKLiveIndexAdapter
import com.solvetix.bk.weather.adapter.BKWeather15DayAdapter
import com.solvetix.bk.weather.adapter.BKWeather24HourAdapter
import com.solvetix.bk.weather.app.BKMyApplication
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKLiveIndexBean
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.bean.BKWeather15DayBean
import com.solvetix.bk.weather.bean.BKWeather24HBean
import com.solvetix.bk.weather.bean.weather.BKHFAirqualityBean
import com.solvetix.bk.weather.bean.weather.BKHFDataBean
import com.solvetix.bk.weather.bean.weather.BKHFIndicesBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiBean
import com.solvetix.bk.weather.bean.weather.BKMojiDataBean
import com.solvetix.bk.weather.bean.weather.BKMojiLiveIndexBean
import com.solvetix.bk.weather.bean.weather.BKWeather
import com.solvetix.bk.weather.dialog.BKLiveIndexDialog
import com.solvetix.bk.weather.dialog.BKLoadingDialog
import com.solvetix.bk.weather.service.BKFrontNotify
import com.solvetix.bk.weather.ui.air.BKAirQualityActivity
import com.solvetix.bk.weather.ui.base.BaseVMFragment
import com.solvetix.bk.weather.ui.content.BKNewsFragment
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKCommonUtils
import com.solvetix.bk.weather.util.BKDateUtils
import com.solvetix.bk.weather.util.BKMmkvUtil
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.BKScreenUtil
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.util.BKWeatherTools
import com.solvetix.bk.weather.util.BKWeatherTools.getAqiIndexColor
import com.solvetix.bk.weather.util.BKWeatherTools.getAqiIndexColor2
import com.solvetix.bk.weather.util.getWindLevel
import com.solvetix.bk.weather.util.isInternetAvailable
import com.solvetix.bk.weather.view.BKJudgeNestedScrollView
import com.solvetix.bk.weather.view.BKMarqueeTextView
import com.solvetix.bk.weather.view.BKWeather15DayView
import com.solvetix.bk.weather.vm.BKWeatherViewModel
import com.umeng.analytics.MobclickAgent
import common.core.util.util.config.BKAC
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date
import java.util.LinkedHashMap

/**
 *  天气界面
 */
class BKHomeCityWeatherFragment : BaseVMFragment<BKWeatherViewModel>() {

    /**
     * The city this page shows, set by getInstance. When it is null, init shows the add-city hint
     * instead of loading. The observer writes the latest icon and temperature range back into it
     * through updateCityWeather. The "up" event dereferences it with !!, so that event assumes a
     * city has been set.
     */
    var addressManagerBean: BKAdressManagerBean? = null
    /**
     * Air quality from the last hf response. It is kept so the air badge click can pass it to
     * BKAirQualityActivity alongside the moji value.
     */
    var hfAQI: BKHFAirqualityBean? = null
    /**
     * The last hf payload. A later moji response does not reset it, so the index dialog and the
     * air screen receive whatever each provider last delivered to this fragment.
     */
    var hfData: BKHFDataBean? = null
    /**
     * Makes startObserve attach the LiveData observer once per fragment instance. Any later call
     * returns at once, so each response is rendered once and not by duplicate observers.
     */
    var isSetObserver = false
    /**
     * Rows for the live-index grid, replaced with a new list whenever a response carries indices.
     * The grid's click listener looks up the tapped row here by adapter position, so this list
     * must be the one the adapter was last given.
     */
    var liveIndexData: MutableList<BKLiveIndexBean>? = null
    /**
     * Created by getData only when a loading dialog is requested and the page is visible. The
     * observer, onPause, onDestroy and the catch block each dismiss it through a safe call, so a
     * null dialog is simply skipped.
     */
    var loadingDialog: BKLoadingDialog? = null
    /**
     * Air quality from the last moji response. Its value drives the badge number, and the object
     * is passed to the air-quality screen.
     */
    var mojiAQI: BKMojiAqiBean? = null
    /**
     * The last moji payload. Its forecast list goes to the index dialog and its AQI forecast to
     * the air screen.
     */
    var mojiData: BKMojiDataBean? = null
    /**
     * Assigned from getInstance's type argument.
     */
    var type = 0
    /**
     * Every day of the multi-day forecast in display form, rebuilt from forecast in the moji
     * branch or from dailyForecasts in the hf branch. setMore hands this full list to the list
     * adapter.
     */
    var weather15Day: MutableList<BKWeather15DayBean>? = null
    /**
     * The first six entries of weather15Day in order, which setLess shows as the collapsed list.
     * For a fifteen-entry moji forecast it holds entries 0 to 5, and the other nine appear only
     * after setMore; a shorter forecast is copied whole.
     */
    var weather15DayList: MutableList<BKWeather15DayBean>? = null
    /**
     * Hourly rows for the horizontal strip. Each response with hourly data replaces this list
     * before get24HourWeather gives it to a fresh adapter.
     */
    var weather24h: MutableList<BKWeather24HBean>? = null
    /**
     * Location parts copied from addressManagerBean by getInstance, with "" standing in for nulls.
     * getData sends them as province, city and area, and the index dialog title picks district,
     * then city, then province.
     */
    var province = ""
    var city = ""
    var district = ""

    /**
     * Created once in initView and shared by setLess and setMore, both of which dereference it
     * with !!. They can therefore run only after initView.
     */
    var weather15dayAdapter: BKWeather15DayAdapter? = null
    /**
     * Toolbar height in pixels, measured once and cached under the "toolBar" key by
     * dealWithViewPager. It sets the height of the news container, and the scroll listener
     * compares the container's on-screen top against it.
     */
    var toolBarPositionY: Int = 0

    override fun setLayoutResId(): Int {
        // Every requireView().findViewById lookup in this class resolves against this layout.
        return R.layout.bk_fragment_city_weather
    }

    /**
     * Returns the view model from Koin's getViewModel. getData calls this instance and
     * startObserve observes it.
     */
    override fun initVM(): BKWeatherViewModel {
        return getViewModel<BKWeatherViewModel>()
    }

    /**
     * Turns each weather response into page content. The observer first dismisses the loading
     * dialog and ignores a null value. An Exception value brings up the service-error panel. For a
     * BKWeather value it mirrors a default city to the desktop widget and the notification, then
     * parses the payload by weatherProvider. Anything thrown while parsing lands in the catch
     * block, which swaps the content for the error panel.
     */
    override fun startObserve() {
        if (isSetObserver) {
            return
        }
        isSetObserver = true
        // The fragment is passed as lifecycle owner, so LiveData delivers values only while the
        // fragment is at least started and drops the observer when the fragment is destroyed.
        mViewModel.weatherLiveData().observe(this, Observer {
            try {
                //接收到消息就代表数据已经回来了
                loadingDialog?.dismiss()
                if (it == null) return@Observer
                // A failed request arrives as an Exception value instead of a thrown one. The
                // content is hidden and the error panel gets the network-error background and
                // icon, the service message and a visible retry text, whose click calls
                // init(true).
                if (it is Exception) {
                    ToastUtils.showShort("服务异常，请稍后重试")
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(R.mipmap.bk_bg_net_error)
                    requireView().findViewById<ImageView>(R.id.iv_error).setImageResource(R.mipmap.bk_ic_net_error)
                    requireView().findViewById<TextView>(R.id.tv_net_error).text = "服务异常，请稍后重试"
                    requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
                } else if (it is BKWeather) {
                    // Content is made visible before parsing. If the parse later throws, the catch
                    // block hides it again, so a half-filled page is not left on screen.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
                    //发送通知栏
                    addressManagerBean?.let { bk ->
                        if (bk.isDefault) {
                            // The label falls back from district to city to province. With an
                            // empty district and a set city, for example, the widget is labelled
                            // with the city.
                            val address = if (!TextUtils.isEmpty(bk.district)) {
                                bk.district
                            } else if (!TextUtils.isEmpty(bk.city)) {
                                bk.city
                            } else {
                                bk.province
                            }
                            BKWeatherTools.setDesktopWeather(it, address, bk.isLocation)
                            val application = BKMyApplication.getContext() as Application
                            BKFrontNotify.showNotification(application)
                        }
                    }
                    // The provider string picks the parser. Any other value leaves the content
                    // panel shown without new data.
                    when (it.weatherProvider) {
                        "moji" -> {
                            //天气数据获取成功，开始解析和刷新页面
                            LogUtils.d("MJ天气数据空气质量" + it.mojiData?.aqi?.toString())
                            // A moji response without mojiData stops here, after the loading
                            // dialog is gone and the content panel is shown.
                            if (it.mojiData == null) {
                                return@Observer
                            }
                            val config = BKAC.getInstance()
                            // mode becomes 1 for moji data; the hf branch sets 0. Here it is set
                            // after the null check, whereas the hf branch sets it before its own
                            // null check.
                            config.mode = 1
                            mojiData = it.mojiData
                            mojiAQI = mojiData?.aqi
                            // Throughout this block forecast index 1 is read as today and index 2
                            // as tomorrow, while index 0 appears only as the first row of the
                            // multi-day list.
                            if (!it.mojiData?.forecast.isNullOrEmpty()) {
                                if (it.mojiData?.forecast!!.size > 0) {
                                    // Type 2 marks moji data in the saved city, and the icon is
                                    // condition.icon parsed as an integer. The range puts today's
                                    // smaller of tempNight and tempDay first: tempDay "12" with
                                    // tempNight "3" gives "3°~12°". Non-numeric text throws
                                    // NumberFormatException into the catch block.
                                    updateCityWeather(
                                        2,
                                        Integer.parseInt(it.mojiData?.condition?.icon!!),
                                        "${Math.min(
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempNight),
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempDay)
                                        )}°~${Math.max(
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempNight),
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempDay)
                                        )}°"
                                    )
                                    getTodayWeather(it.mojiData?.forecast!![1].conditionDay)
                                    getTomorrowWeather(it.mojiData?.forecast!![2].conditionDay)
                                    // An empty conditionIdDay falls back to id 0 before
                                    // getMojiWeatherIcon maps it to a drawable. The tomorrow icon
                                    // below uses the same rule.
                                    val todayWeatherId =
                                        if (TextUtils.isEmpty(it.mojiData?.forecast!![1].conditionIdDay)
                                        ) 0 else Integer.parseInt(it.mojiData?.forecast!![1].conditionIdDay)
                                    requireView().findViewById<ImageView>(R.id.iv_today_waether).setImageResource(
                                        BKWeatherTools.getMojiWeatherIcon(
                                            todayWeatherId
                                        )
                                    )
                                    val tomorrowWeatherId =
                                        if (TextUtils.isEmpty(it.mojiData?.forecast!![2].conditionIdDay)
                                        ) 0 else Integer.parseInt(it.mojiData?.forecast!![2].conditionIdDay)
                                    requireView().findViewById<ImageView>(R.id.iv_tomorrow_waether).setImageResource(
                                        BKWeatherTools.getMojiWeatherIcon(
                                            tomorrowWeatherId
                                        )
                                    )
                                    // Same ordering as the saved range but with a slash, so "12"
                                    // and "3" show as "3°/12°". Tomorrow's label uses forecast
                                    // index 2 the same way.
                                    getTodayTem(
                                        "${Math.min(
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempNight),
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempDay)
                                        )}°/${Math.max(
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempNight),
                                            Integer.parseInt(it.mojiData?.forecast!![1].tempDay)
                                        )}°"
                                    )
                                    getTomorrowTem(
                                        "${Math.min(
                                            Integer.parseInt(it.mojiData?.forecast!![2].tempNight),
                                            Integer.parseInt(it.mojiData?.forecast!![2].tempDay)
                                        )}°/${Math.max(
                                            Integer.parseInt(it.mojiData?.forecast!![2].tempNight),
                                            Integer.parseInt(it.mojiData?.forecast!![2].tempDay)
                                        )}°"
                                    )
                                    // Air labels for today and tomorrow read aqiForecast indices 1
                                    // and 2, and only when the list has at least five entries. The
                                    // visible colour is the one getAqiIndexColor derives from the
                                    // air-quality text. With fewer than five entries both labels
                                    // are hidden.
                                    if ((it.mojiData?.aqiForecast?.size ?: 0) >= 5) {
                                        getTodayAir(
                                            BKWeatherTools.getAirQualityText(it.mojiData?.aqiForecast!![1].value),
                                            getAqiIndexColor(
                                                BKWeatherTools.getAirQualityText(
                                                    it.mojiData?.aqiForecast!![1].value
                                                )
                                            ), getAqiIndexColor2(
                                                    it.mojiData?.aqiForecast!![1].value
                                            )
                                        )
                                        getTomorrowAir(
                                            BKWeatherTools.getAirQualityText(it.mojiData?.aqiForecast!![2].value),
                                            getAqiIndexColor(
                                                BKWeatherTools.getAirQualityText(
                                                    it.mojiData?.aqiForecast!![2].value
                                                )
                                            ), getAqiIndexColor2(
                                                    it.mojiData?.aqiForecast!![2].value
                                            )
                                        )
                                    } else {
                                        requireView().findViewById<TextView>(R.id.tv_today_air).visibility = View.GONE
                                        requireView().findViewById<TextView>(R.id.tv_tomorrow_air).visibility = View.GONE
                                    }
                                    //15天预报
                                    weather15Day = ArrayList()
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_15day_title).text = "15日预报"
                                    requireView().findViewById<TextView>(R.id.tv_15day_list_title).text = "查看15天天气"
                                    // Each forecast entry becomes one row, index 0 included. Empty
                                    // temperatures and condition ids become 0, wind level and
                                    // direction come from the daytime fields, and type 2 matches
                                    // the moji type used in updateCityWeather.
                                    for (index in it.mojiData?.forecast!!.indices) {
                                        val day = BKWeather15DayBean()
                                        day.time = it.mojiData?.forecast!![index].predictDate
                                        day.weekDay =
                                            BKDateUtils.getWeek(
                                                it.mojiData?.forecast!![index].predictDate
                                            )
                                        day.weatherText1 =
                                            it.mojiData?.forecast!![index].conditionDay
                                        day.weatherText2 =
                                            it.mojiData?.forecast!![index].conditionNight
                                        day.tempDay =
                                            if (TextUtils.isEmpty(it.mojiData?.forecast!![index].tempDay)
                                            ) 0 else Integer.parseInt(it.mojiData?.forecast!![index].tempDay)
                                        day.tempNight =
                                            if (TextUtils.isEmpty(it.mojiData?.forecast!![index].tempNight)
                                            ) 0 else Integer.parseInt(it.mojiData?.forecast!![index].tempNight)
                                        day.windLevel = it.mojiData?.forecast!![index].windLevelDay
                                        day.windDirection = it.mojiData?.forecast!![index].windDirDay
                                        day.iconDay =
                                            if (TextUtils.isEmpty(it.mojiData?.forecast!![index].conditionIdDay)
                                            ) 0 else Integer.parseInt(it.mojiData?.forecast!![index].conditionIdDay)
                                        day.iconNight =
                                            if (TextUtils.isEmpty(it.mojiData?.forecast!![index].conditionIdNight)
                                            ) 0 else Integer.parseInt(it.mojiData?.forecast!![index].conditionIdNight)
                                        day.type = 2
                                        weather15Day!!.add(day)
                                    }
                                    //天气剪影列表数据
                                    weather15DayList = ArrayList()
                                    // Copies rows in order until six are held. weather15DayList
                                    // was just reset, so the six are always the first six of this
                                    // response.
                                    weather15Day?.forEach { item ->
                                        run {
                                            if (weather15DayList!!.size < 6) {
                                                weather15DayList!!.add(item)
                                            }
                                        }
                                    }
                                    // The chart gets the full list plus two line colours, and
                                    // solveScrollConflict is handed both the chart and the list
                                    // view.
                                    requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).setList(weather15Day)
                                    requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).setColors(
                                        Color.parseColor("#FF6060"),
                                        Color.parseColor("#52BAFF")
                                    )
                                    BKCommonUtils.solveScrollConflict(
                                        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView),
                                        requireView().findViewById<RecyclerView>(R.id.rv15Day)
                                    )

                                    //设置天气剪影
                                    setQS()
                                    //展示列表数据
                                    setLess()
                                }
                            }
                            // Badge and number appear only when the current AQI value is
                            // non-empty. The value is parsed as an integer for getCityWeatherAir,
                            // and a missing AQI object or an empty value hides both views.
                            if (mojiAQI != null) {
                                if (!TextUtils.isEmpty(mojiAQI?.value)) {
                                    requireView().findViewById<ImageView>(R.id.iv_home_air).visibility = View.VISIBLE
                                    requireView().findViewById<TextView>(R.id.tv_air_num).visibility = View.VISIBLE
                                    getCityWeatherAir(Integer.parseInt(mojiAQI!!.value!!))
                                } else {
                                    requireView().findViewById<ImageView>(R.id.iv_home_air).visibility = View.GONE
                                    requireView().findViewById<TextView>(R.id.tv_air_num).visibility = View.GONE
                                }
                            } else {
                                requireView().findViewById<ImageView>(R.id.iv_home_air).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tv_air_num).visibility = View.GONE
                            }
                            //灾害预警
                            if (!it.mojiData?.alert.isNullOrEmpty()) {
                                // The first alert's content takes priority over the condition tips
                                // in the headline marquee.
                                getTs(it.mojiData?.alert!![0].content)
                            } else {
                                getTs(mojiData?.condition?.tips)
                            }
                            //24h预报
                            if (!it.mojiData?.hourly.isNullOrEmpty()) {
                                // Rebuilt only when hourly data is present. Without it the
                                // previous strip and weather24h stay as they were.
                                weather24h = ArrayList()
                                for (index in it.mojiData?.hourly!!.indices) {
                                    val hour = BKWeather24HBean()
                                    hour.time = it.mojiData?.hourly!![index].hour
                                    // Empty temperatures become 0.0; otherwise the text is parsed
                                    // as a Double, keeping any fraction.
                                    hour.tem =
                                        if (TextUtils.isEmpty(it.mojiData?.hourly!![index].temp)
                                        ) 0.0 else it.mojiData?.hourly!![index].temp!!.toDouble()
                                    hour.weather = it.mojiData?.hourly!![index].condition
                                    hour.windLevel = it.mojiData?.hourly!![index].windlevel
                                    // windDir is dereferenced with !!, so a null direction throws
                                    // into the catch block.
                                    hour.windDirection =
                                        BKWeatherTools.getWindDir(it.mojiData?.hourly!![index].windDir!!)
                                    // Day or night is decided per hour by comparing that hour's
                                    // update time with today's sunrise and sunset, so that hours
                                    // after sunset get night icons. A missing condition counts
                                    // as night.
                                    val isDay = BKWeatherTools.isDay(
                                        it.mojiData?.condition?.sunRise,
                                        it.mojiData?.condition?.sunSet,
                                        it.mojiData?.hourly!![index].updatetime,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                    if (isDay) {
                                        // Empty icon text falls back to 0 for both the day and the
                                        // night icon, mirroring the daily rows.
                                        hour.weatherIcon =
                                            if (TextUtils.isEmpty(it.mojiData?.hourly!![index].iconDay)
                                            ) 0 else it.mojiData?.hourly!![index].iconDay!!.toInt()
                                    } else {
                                        hour.weatherIcon =
                                            if (TextUtils.isEmpty(it.mojiData?.hourly!![index].iconNight)
                                            ) 0 else it.mojiData?.hourly!![index].iconNight!!.toInt()
                                    }
                                    // Type 2 tags the row as moji data, like the daily rows.
                                    hour.type = 2
                                    weather24h?.add(hour)
                                }
                                get24HourWeather()
                            }
                            //日出日落
                            if (!TextUtils.isEmpty(it.mojiData?.condition?.sunRise)) {
                                sunRise(
                                    BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            it.mojiData?.condition?.sunRise,
                                            "yyyy-MM-dd HH:mm:ss"
                                        ), "HH:mm"
                                    )
                                )
                            }
                            if (!TextUtils.isEmpty(it.mojiData?.condition?.sunSet)) {
                                sunSet(
                                    BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            it.mojiData?.condition?.sunSet,
                                            "yyyy-MM-dd HH:mm:ss"
                                        ), "HH:mm"
                                    )
                                )
                            }
                            //温度
                            getTem("${it.mojiData?.condition?.temp}°")
                            // Sets the current condition text beneath the temperature.
                            getWeatherText(it.mojiData?.condition?.condition)
                            //发布时间
                            if (!TextUtils.isEmpty(it.mojiData?.condition?.updatetime)) {
                                // The publish time keeps month, day, hour and minute, followed by
                                // the suffix 发布.
                                getWeatherMessageTime(
                                    BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            it.mojiData?.condition?.updatetime,
                                            "yyyy-MM-dd HH:mm:ss"
                                        ), "MM月dd日 HH:mm"
                                    ) + "发布"
                                )
                            }
                            //是否白天，设置天气背景
                            val icon = mojiData?.condition?.icon
                            // The background follows condition.icon. For codes with separate day
                            // and night artwork, isDay compares updatetime against sunRise and
                            // sunSet, and other listed codes use a single image. Codes that are
                            // not listed, or an empty icon, leave the previous background in
                            // place.
                            if (!TextUtils.isEmpty(icon)) {
                                val isDay = BKWeatherTools.isDay(
                                    it.mojiData?.condition!!.sunRise,
                                    it.mojiData?.condition!!.sunSet,
                                    it.mojiData?.condition!!.updatetime,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                val ivCityWeatherBg =
                                    requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                // The icon text is parsed again here, so non-numeric text throws
                                // into the catch block before any background is set.
                                when (Integer.parseInt(icon!!)) {
                                    0 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_sunny_day))
                                    }
                                    1 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_cloudy_day))
                                    }
                                    2 -> {
                                        if (isDay) {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_overcast_day))
                                        } else {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_overcast_night))
                                        }
                                    }
                                    3 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_rain_day))
                                    }
                                    4 -> {
                                        if (isDay) {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_thunder_day))
                                        } else {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_thunder_night))
                                        }
                                    }
                                    5, 6, 14, 15, 16, 17 -> {
                                        if (isDay) {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_snow_day))
                                        } else {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_snow_night))
                                        }
                                    }
                                    7, 8, 9, 10, 19 -> {
                                        if (isDay) {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_rain_day))
                                        } else {
                                            ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_rain_night))
                                        }
                                    }
                                    13 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_snow_day))
                                    }
                                    18, 20, 29, 32, 35, 36, 45, 46 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_overcast_day))
                                    }
                                    30 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_clear_night))
                                    }
                                    31 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_cloudy_night))
                                    }
                                    33 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_rain_night))
                                    }
                                    34 -> {
                                        ivCityWeatherBg.setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_snow_night))
                                    }
                                }
                            }
                            //生活指数
                            if (!it.mojiData?.liveIndex.isNullOrEmpty()) {
                                // liveIndex is a map of lists. The row list is replaced and the
                                // grid rebuilt for every non-empty entry, so after the loop the
                                // grid shows only the rows of the last non-empty entry in the
                                // map's iteration order.
                                for (entry in it.mojiData?.liveIndex!!.entries) {
                                    if (!entry.value.isNullOrEmpty()) {
                                        liveIndexData = ArrayList()
                                        for (index in entry.value!!.indices) {
                                            // Only these codes produce rows, and any other code is
                                            // skipped. Codes 18 and 32 take a fixed title instead
                                            // of the bean's name, still using its status and desc.
                                            when ((entry.value!![index].code)) {
                                                5 -> addMojiData(
                                                    entry.value!![index],
                                                    R.mipmap.bk_index_makeup
                                                )
                                                12 -> addMojiData(
                                                    entry.value!![index],
                                                    R.mipmap.bk_index_cold
                                                )
                                                14 -> addMojiData(
                                                    entry.value!![index],
                                                    R.mipmap.bk_index_car_wash
                                                )
                                                18 -> liveIndexData?.add(
                                                    BKLiveIndexBean(
                                                        "空气污染指数",
                                                        entry.value!![index].status,
                                                        R.mipmap.bk_index_air_pollution,
                                                        entry.value!![index].desc
                                                    )
                                                )
                                                26 -> addMojiData(
                                                    entry.value!![index],
                                                    R.mipmap.bk_index_sport
                                                )
                                                32 -> liveIndexData?.add(
                                                    BKLiveIndexBean(
                                                        "过敏指数",
                                                        entry.value!![index].status,
                                                        R.mipmap.bk_index_allergy,
                                                        entry.value!![index].desc
                                                    )
                                                )
                                                20 -> addMojiData(
                                                    entry.value!![index],
                                                    R.mipmap.bk_index_dress
                                                )
                                                21 -> addMojiData(
                                                    entry.value!![index],
                                                    R.mipmap.bk_index_uv
                                                )
                                            }
                                        }
                                        // Called inside the loop, once per non-empty entry, so
                                        // each entry rebuilds the grid and its click handler.
                                        getLiveIndex()
                                    }
                                }
                            }
                        }

                        "hf" -> {
                            //天气数据获取成功，开始解析和刷新页面
                            val config = BKAC.getInstance()
                            // mode becomes 0 for hf data, set before the hfData null check below.
                            config.mode = 0
                            LogUtils.d("HF天气数据空气质量" + it.hfData?.airquality?.toString())
                            // A response without hfData stops here, with mode already switched.
                            if (it.hfData == null) {
                                return@Observer
                            }
                            hfData = it.hfData
                            hfAQI = hfData?.airquality
                            val currentconditions = it.hfData?.currentconditions
                            // The saved city is updated only when current conditions exist, and
                            // the code reads dailyForecasts with !! at that point.
                            if (!currentconditions.isNullOrEmpty()) {
                                val currentconditionsBean = currentconditions.get(0)
                                val icon = currentconditionsBean.weatherIcon
                                val dailyBean = it.hfData?.forecastsDaily!!.dailyForecasts!!
                                // Type 1 marks hf data, and the icon comes from the current
                                // conditions. The range converts today's minimum and maximum from
                                // Fahrenheit, truncating toward zero: 50 gives (50-32)/1.8 = 10
                                // and 77 gives 25, so "10°～25°"; 20 gives -6.67, shown as -6.
                                updateCityWeather(
                                    1,
                                    icon,
                                    "${((dailyBean.get(0).temperature!!.minimum!!.value - 32) / 1.8).toInt()}°～${((dailyBean.get(
                                        0
                                    ).temperature!!.maximum!!.value - 32) / 1.8).toInt()}°"
                                )

                            }
                            // The badge shows whenever an airquality object exists. A missing
                            // index becomes 0, which falls into the first badge tier.
                            if (hfAQI != null) {
                                requireView().findViewById<ImageView>(R.id.iv_home_air).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_air_num).visibility = View.VISIBLE
                                getCityWeatherAir(hfAQI?.index?:0)
                            } else {
                                requireView().findViewById<ImageView>(R.id.iv_home_air).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tv_air_num).visibility = View.GONE
                            }
                            //灾害预警
                            if (!it.hfData?.alerts.isNullOrEmpty()) {
                                // The headline prefers the first area text of the first alert. An
                                // alert with no areas, or no alerts at all, falls back to the
                                // daily headline text.
                                if (!it.hfData?.alerts?.get(0)?.area.isNullOrEmpty()) {
                                    getTs(it.hfData?.alerts?.get(0)?.area?.get(0)?.text)
                                } else {
                                    getTs(it.hfData?.forecastsDaily?.headline?.text)
                                }
                            } else {
                                getTs(it.hfData?.forecastsDaily?.headline?.text)
                            }
                            //24h预报
                            if (!it.hfData?.forecastsHourly.isNullOrEmpty()) {
                                // The hourly strip is rebuilt only when forecastsHourly is
                                // non-empty.
                                weather24h = ArrayList()
                                for (index in it.hfData?.forecastsHourly!!.indices) {
                                    val hour = BKWeather24HBean()
                                    // dateTime is parsed with the ISO offset pattern and reduced
                                    // to its hour by BKDateUtils for the strip label.
                                    hour.time = (BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            it.hfData?.forecastsHourly!![index].dateTime,
                                            "yyyy-MM-dd'T'HH:mm:ssXXX"
                                        ), "HH"
                                    ))
                                    // Kept as a Double without truncation, unlike the daily
                                    // values, so 59°F becomes 15.0.
                                    hour.tem =
                                        ((it.hfData?.forecastsHourly!![index].temperature?.value!! - 32) / 1.8)
                                    hour.weather = it.hfData?.forecastsHourly!![index].iconPhrase
                                    // Wind speed is truncated to Int before getWindLevel, and the
                                    // resulting level is stored as text.
                                    hour.windLevel =
                                        getWindLevel(it.hfData?.forecastsHourly!![index].wind?.speed?.value!!.toInt()).toString()
                                    hour.windDirection =
                                        it.hfData?.forecastsHourly!![index].wind?.direction?.localized
                                    hour.weatherIcon = it.hfData?.forecastsHourly!![index].weatherIcon
                                    // Type 1 tags the row as hf data, matching the hf type in
                                    // updateCityWeather.
                                    hour.type = 1
                                    weather24h!!.add(hour)
                                }
                                get24HourWeather()
                            }
                            //15天预报
                            val dailyBean = it.hfData?.forecastsDaily?.dailyForecasts
                            // Everything in this block reads dailyForecasts. Index 0 is today and
                            // index 1 is tomorrow, one position earlier than in the moji branch.
                            if (!dailyBean.isNullOrEmpty()) {
                                //日出日落
                                sunRise(
                                    BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            dailyBean?.get(0)?.sun?.rise,
                                            "yyyy-MM-dd'T'HH:mm:ssXXX"
                                        ), "HH:mm"
                                    )
                                )
                                sunSet(
                                    BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            dailyBean?.get(0)?.sun?.set,
                                            "yyyy-MM-dd'T'HH:mm:ssXXX"
                                        ), "HH:mm"
                                    )
                                )
                                //天气实况
                                getTodayWeather(dailyBean.get(0).day?.iconPhrase)
                                getTomorrowWeather(dailyBean.get(1).day?.iconPhrase)
                                // Today's card uses the same Fahrenheit conversion and truncation
                                // as the saved range, joined with a slash.
                                getTodayTem(
                                    "${((dailyBean?.get(0)?.temperature?.minimum?.value!! - 32) / 1.8).toInt()}°/${((dailyBean?.get(0)?.temperature?.maximum?.value!! - 32) / 1.8).toInt()}°"
                                )
                                // Today and tomorrow icons come from each day's daytime icon
                                // through getHFWeatherIcon.
                                requireView().findViewById<ImageView>(R.id.iv_today_waether).setImageResource(
                                    BKWeatherTools.getHFWeatherIcon(
                                        dailyBean.get(
                                            0
                                        ).day!!.icon
                                    )
                                )
                                requireView().findViewById<ImageView>(R.id.iv_tomorrow_waether).setImageResource(
                                    BKWeatherTools.getHFWeatherIcon(
                                        dailyBean.get(
                                            1
                                        ).day!!.icon
                                    )
                                )
                                getTomorrowTem(
                                    "${((dailyBean?.get(1)?.temperature?.minimum?.value!! - 32) / 1.8).toInt()}°/${((dailyBean?.get(1)?.temperature?.maximum?.value!! - 32) / 1.8).toInt()}°"
                                )
                                // Air labels and the whole multi-day list are built only when
                                // today's airAndPollen list is non-empty, and each reads the first
                                // airAndPollen entry. When it is empty, the chart and list keep
                                // the data from the previous load.
                                if (!dailyBean[0].airAndPollen.isNullOrEmpty()) {
                                    getTodayAir(
                                        BKWeatherTools.getAirQualityText(dailyBean!![0]!!.airAndPollen!!.get(
                                            0
                                        ).value),
                                        getAqiIndexColor(
                                            BKWeatherTools.getAirQualityText(
                                                dailyBean[0]!!.airAndPollen!!.get(
                                                    0
                                                ).value
                                            )
                                        ), getAqiIndexColor2(
                                                dailyBean[0]!!.airAndPollen!!.get(
                                                    0
                                                ).value
                                        )
                                    )
                                    getTomorrowAir(
                                        BKWeatherTools.getAirQualityText(dailyBean[1]!!.airAndPollen!!.get(
                                            0
                                        ).value), getAqiIndexColor(
                                            BKWeatherTools.getAirQualityText(
                                                dailyBean!!.get(
                                                    1
                                                )!!.airAndPollen!!.get(
                                                    0
                                                ).value
                                            )
                                        ), getAqiIndexColor2(
                                                dailyBean!!.get(
                                                    1
                                                )!!.airAndPollen!!.get(
                                                    0
                                                ).value
                                        )
                                    )
                                    // Only the headings differ from the moji branch; the number of
                                    // rows is simply the size of dailyForecasts.
                                    weather15Day = ArrayList()
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_15day_title).text = "10日预报"
                                    requireView().findViewById<TextView>(R.id.tv_15day_list_title).text = "查看10天天气"
                                    for (index in dailyBean.indices) {
                                        val day = BKWeather15DayBean()
                                        day.time = dailyBean[index].date
                                        day.weekDay =
                                            BKDateUtils.getWeek(dailyBean[index].date!!)
                                        day.weatherText1 = dailyBean[index].day?.iconPhrase
                                        day.weatherText2 = dailyBean[index].night?.iconPhrase
                                        // tempDay takes the converted daily maximum and tempNight
                                        // the minimum, both truncated like the card values.
                                        day.tempDay =
                                            ((dailyBean[index].temperature?.maximum?.value!! - 32) / 1.8).toInt()
                                        day.tempNight =
                                            ((dailyBean[index].temperature?.minimum?.value!! - 32) / 1.8).toInt()
                                        // The daytime wind speed is truncated to Int and turned
                                        // into a level string, as in the hourly rows.
                                        day.windLevel =
                                            getWindLevel(dailyBean[index].day?.wind?.speed?.value!!.toInt()).toString()
                                        day.windDirection =
                                            dailyBean[index].day?.wind?.direction?.localized
                                        day.iconDay = dailyBean[index].day?.icon!!
                                        day.iconNight = dailyBean[index].night?.icon!!
                                        // hf rows carry an air-quality label for every day, taken
                                        // from that day's first airAndPollen value.
                                        day.airLevel =
                                            BKWeatherTools.getAirQualityText(dailyBean[index].airAndPollen!!.get(
                                                0
                                            ).value)
                                        day.type = 1
                                        weather15Day!!.add(day)
                                    }
                                    //天气剪影列表数据
                                    weather15DayList = ArrayList()
                                    // The first six rows again become the collapsed list.
                                    weather15Day?.forEach { item ->
                                        run {
                                            if (weather15DayList!!.size < 6) {
                                                weather15DayList!!.add(item)
                                            }
                                        }
                                    }
                                    requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).setList(weather15Day)
                                    requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).setColors(
                                        Color.parseColor("#FF6060"),
                                        Color.parseColor("#52BAFF")
                                    )
                                    BKCommonUtils.solveScrollConflict(
                                        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView),
                                        requireView().findViewById<RecyclerView>(R.id.rv15Day)
                                    )

                                    //设置天气剪影
                                    setQS()
                                    //展示列表数据
                                    setLess()
                                }
                            }
                            //实况天气
                            if (!it.hfData?.currentconditions.isNullOrEmpty()) {
                                // Uses the metric value directly, with no conversion, and toInt
                                // truncates it: 21.7 shows as "21°".
                                getTem("${it.hfData?.currentconditions!![0].temperature?.metric?.value?.toInt()}°")
                                getWeatherText(it.hfData?.currentconditions!![0].weatherText)
                                // The observation time is parsed with the ISO offset pattern and
                                // shown with the same month-day-time format and suffix as the moji
                                // publish time.
                                getWeatherMessageTime(
                                    BKDateUtils.dateToStr(
                                        BKDateUtils.strToDate(
                                            it.hfData?.currentconditions!![0].localObservationDateTime,
                                            "yyyy-MM-dd'T'HH:mm:ssXXX"
                                        ), "MM月dd日 HH:mm"
                                    ) + "发布"
                                )
                                //实况天气背景设置
                                val isDayTime =
                                    it.hfData?.currentconditions!![0].isDayTime
                                // A weatherIcon that is not listed leaves the previous background
                                // in place.
                                when (it.hfData?.currentconditions!![0].weatherIcon) {
                                    1, 2, 3, 5, 30 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_sunny_day))
                                    }
                                    4, 6, 7 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_cloudy_day))
                                    }
                                    8 -> {
                                        if (isDayTime) {
                                            requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                                .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_overcast_day))
                                        } else {
                                            requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                                .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_overcast_night))
                                        }
                                    }
                                    11, 24, 25, 31, 32 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_overcast_day))
                                    }
                                    12, 13, 14, 18, 26 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_rain_day))
                                    }
                                    15, 16, 17 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_thunder_day))
                                    }
                                    19, 20, 21, 22, 23, 29 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_snow_day))
                                    }
                                    33, 34, 37 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_clear_night))
                                    }
                                    35, 36, 38 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_cloudy_night))
                                    }
                                    39, 40 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_rain_night))
                                    }
                                    41, 42 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_thunder_night))
                                    }
                                    43, 44 -> {
                                        requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                            .setImageDrawable(resources.getDrawable(R.mipmap.bk_weather_bg_snow_night))
                                    }
                                }
                            }
                            //生活指数
                            if (!it.hfData?.indices.isNullOrEmpty()) {
                                // One list covers all indices. addData keeps only entries dated
                                // today on the device, and any id outside this set is skipped.
                                liveIndexData = ArrayList()
                                for (index in it.hfData?.indices!!.indices) {
                                    when (it.hfData?.indices!![index].id) {
                                        -2 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_comfort
                                            )
                                        }
                                        23 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_fishing
                                            )
                                        }
                                        25 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_cold
                                            )
                                        }
                                        29 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_sport
                                            )
                                        }
                                        40 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_hf_dress
                                            )
                                        }
                                        11 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_hf_uv
                                            )
                                        }
                                        12 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_hf_car_wash
                                            )
                                        }
                                        13 -> {
                                            addData(
                                                it.hfData?.indices!![index],
                                                R.mipmap.bk_index_morning_exercise
                                            )
                                        }
                                    }
                                }
                                // Called once after the loop. If every entry is filtered out, the
                                // grid is rebuilt with an empty list.
                                getLiveIndex()
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Reached for anything thrown while parsing, such as a failed parseInt, a !! on
                // null or a missing forecast index. It hides the content and shows the error text
                // and retry, but, unlike the Exception branch, it leaves the error panel's
                // background and icon as they were.
                loadingDialog?.dismiss()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_net_error).text = "服务异常，请稍后重试"
                requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Sizes the news container so that, added to the toolbar height, it fills the screen. It runs
     * from a post on the toolbar so the toolbar has been laid out and has a real height when first
     * measured.
     */
    private fun dealWithViewPager() {
        // Leaves early if the view is gone by the time the posted block runs, or if the layout has
        // no container.
        if (view?.findViewById<FrameLayout>(R.id.fl_container) == null) {
            return
        }
        // A stored value of 0 means nothing has been cached yet, so the toolbar is measured.
        // Otherwise the cached height is reused, and the height measured on the first run applies
        // to later pages too.
        if (BKMmkvUtil.getInt("toolBar") == 0) {
            val topBar = requireView().findViewById<Toolbar>(R.id.rl_info_top_bar)
            toolBarPositionY = topBar.height
        } else {
            toolBarPositionY = BKMmkvUtil.getInt("toolBar")
        }
        BKMmkvUtil.set("toolBar",toolBarPositionY )
        val container = requireView().findViewById<FrameLayout>(R.id.fl_container)
        val params = container.layoutParams
        // With XCM.getIsShow() true, a further 60dp is subtracted. On a 2400px screen with a 200px
        // toolbar and 60dp = 180px, the height is 2400-200-180+1 = 2021; otherwise it is 2201.
        if (XCM.getIsShow()) {
            params.height =
                BKScreenUtil.getScreenHeightPx(activity) - toolBarPositionY - BKScreenUtil.dp2px(60f) + 1
        } else {
            params.height =
                BKScreenUtil.getScreenHeightPx(activity) - toolBarPositionY + 1
        }
        requireView().findViewById<FrameLayout>(R.id.fl_container).layoutParams = params
    }

    /**
     * 添加活动指数（仅当天的数据）
     * @param bean
     * @param resId
     */
    private fun addData(bean: BKHFIndicesBean, resId: Int) {
        // localDateTime is parsed with the ISO offset pattern and reduced to yyyy-MM-dd, then
        // compared with the device's current date in the same format. An index dated the following
        // day compares unequal and is dropped. Kept rows use category as the status and text as
        // the description.
        val dateStr = BKDateUtils.dateToStr(
            BKDateUtils.strToDate(bean.localDateTime, "yyyy-MM-dd'T'HH:mm:ssXXX"), "yyyy-MM-dd"
        )
        val date = BKDateUtils.dateToStr(Date(), "yyyy-MM-dd")
        if (date == dateStr) {
            liveIndexData?.add(BKLiveIndexBean(bean.name, bean.category, resId, bean.text))
        }
    }

    private fun addMojiData(bean: BKMojiLiveIndexBean, resId: Int) {
        // Unlike addData there is no date filter: every moji index with a matching code is added,
        // using its status and desc.
        liveIndexData?.add(BKLiveIndexBean(bean.name, bean.status, resId, bean.desc))
    }

    /**
     * 24小时预报
     */
    private fun get24HourWeather() {
        // A new adapter and a horizontal layout manager are created on every call, replacing
        // whatever the strip showed before.
        val hour24Adapter = BKWeather24HourAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_home_24h).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_home_24h).adapter = hour24Adapter
        hour24Adapter.setNewInstance(weather24h)
    }

    /**
     * 空气质量
     */
    private fun getCityWeatherAir(aqi: Int) {
        // The number's colour comes from getAqiIndexColor3, and the badge tiers are inclusive
        // ranges. 50 gets badge 1, 51 gets badge 2, 300 gets badge 5 and 301 gets badge 6, while
        // values at or below 50, including 0 and negatives, get badge 1.
        requireView().findViewById<TextView>(R.id.tv_air_num).text = aqi.toString()
        requireView().findViewById<TextView>(R.id.tv_air_num).setTextColor(BKWeatherTools.getAqiIndexColor3(aqi))
        when {
            aqi <= 50 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(R.mipmap.bk_aqi_badge_1)
            aqi in 51..100 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(R.mipmap.bk_aqi_badge_2)
            aqi in 101..150 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(R.mipmap.bk_aqi_badge_3)
            aqi in 151..200 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(R.mipmap.bk_aqi_badge_4)
            aqi in 201..300 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(R.mipmap.bk_aqi_badge_5)
            aqi > 300 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(R.mipmap.bk_aqi_badge_6)
        }
    }

    /**
     * isShowLoading is never null in the calls shown, and the !! relies on that. The dialog
     * appears only when it is true and setUserVisibleHint last reported the page visible, so a
     * page set up while not visible fetches without a dialog.
     */
    private fun getData(isShowLoading: Boolean? = false) {
        if (isShowLoading!!) {
            if (isVisibleToUser) {
                loadingDialog = BKLoadingDialog(requireActivity())
                loadingDialog?.show()
            }
        }
        /**
         * 天气
         */
        val headers: MutableMap<String, Any> = LinkedHashMap()
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["province"] = province
        params["city"] = city
        params["area"] = district
        // The result arrives asynchronously through weatherLiveData, where the observer from
        // startObserve handles it.
        mViewModel.getWeatherData(headers, params)
    }

    /**
     * 生活指数
     */
    private fun getLiveIndex() {
        // A four-column grid with a fresh adapter on each call, so the click listener below always
        // belongs to the current liveIndexData.
        requireView().findViewById<RecyclerView>(R.id.rcv_live_index).layoutManager =
            GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        val indexAdapter = BKLiveIndexAdapter()
        requireView().findViewById<RecyclerView>(R.id.rcv_live_index).adapter = indexAdapter

        indexAdapter.setNewInstance(liveIndexData)
        // The dialog title is district if it is non-empty, else city if non-empty, else province;
        // an empty district and city give the province. Both providers' forecast lists are passed
        // as they stand.
        indexAdapter.setOnItemClickListener { adapter, view, position ->
            BKLiveIndexDialog(
                requireActivity(),
                if (!TextUtils.isEmpty(if (!TextUtils.isEmpty(district)) district else city)) if (!TextUtils.isEmpty(
                        district
                    )
                ) district else city else province,
                liveIndexData?.get(position),
                hfData?.forecastsDaily?.dailyForecasts,
                mojiData?.forecast
            ).show()
        }

    }

    /**
     * Updates the current temperature text in the city card.
     */
    private fun getTem(tem_now: String?) {
        // Like the setters below, this uses view!!, which throws if it runs after the fragment's
        // view has been destroyed.
        view!!.findViewById<TextView>(R.id.tv_city_weather_tem).text = tem_now
    }
    /**
     * Updates today's air information.
     */
    private fun getTodayAir(today_air: String?, todayAirType: Int, specificAirType: Int) {
        // The label's colour is the todayAirType argument, which callers derive from the
        // air-quality text.
        view!!.findViewById<TextView>(R.id.tv_today_air).text = today_air
        view!!.findViewById<TextView>(R.id.tv_today_air).setTextColor(todayAirType)
    }
    /**
     * Updates today's temperature information.
     */
    private fun getTodayTem(today_tem: String?) {
        view!!.findViewById<TextView>(R.id.tv_today_tem).text = today_tem
    }
    /**
     * Updates today's weather information.
     */
    private fun getTodayWeather(today_weather: String?) {
        view!!.findViewById<TextView>(R.id.tv_today_weather).text = today_weather
    }
    /**
     * Updates tomorrow's air information.
     */
    private fun getTomorrowAir(tomorrow_air: String?, tomorrowAirType: Int, specificAirType: Int) {
        // Mirrors getTodayAir for tomorrow's label and colour.
        view!!.findViewById<TextView>(R.id.tv_tomorrow_air).text = tomorrow_air
        view!!.findViewById<TextView>(R.id.tv_tomorrow_air).setTextColor(tomorrowAirType)
    }
    /**
     * Updates tomorrow's temperature information.
     */
    private fun getTomorrowTem(tomorrow_tem: String?) {
        view!!.findViewById<TextView>(R.id.tv_tomorrow_tem).text = tomorrow_tem
    }
    /**
     * Updates tomorrow's weather information.
     */
    private fun getTomorrowWeather(tomorrow_weather: String?) {
        view!!.findViewById<TextView>(R.id.tv_tomorrow_weather).text = tomorrow_weather
    }
    /**
     * Updates the headline text.
     */
    private fun getTs(message: String?) {
        // The headline is a marquee view; callers pass either alert text or a fallback summary.
        view!!.findViewById<BKMarqueeTextView>(R.id.tv_headline).text = message
    }
    /**
     * Updates weather message time.
     */
    private fun getWeatherMessageTime(updateTime: String?) {
        // Receives an already formatted time string that ends with the publish suffix.
        view!!.findViewById<TextView>(R.id.tv_city_weather_message_time).text = updateTime
    }
    /**
     * Updates weather text in the city card.
     */
    private fun getWeatherText(weatherText: String?) {
        view!!.findViewById<TextView>(R.id.tv_city_weather_text).text = weatherText
    }
    /**
     * Initializes this page.
     */
    private fun init(isShowWindow: Boolean? = false) {
        // Checks run in order: network first, then whether a city exists, and only then the
        // request. isShowWindow is passed to getData, so initData and retry request the loading
        // dialog while pull-to-refresh, calling with no argument, uses the false default.
        if (!isInternetAvailable()) {
            // When the network is unavailable, show an offline message.
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility =
                View.VISIBLE
            view!!.findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(
                R.mipmap.bk_bg_net_error
            )
            view!!.findViewById<ImageView>(R.id.iv_error)
                .setImageResource(R.mipmap.bk_ic_net_error)
            view!!.findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_net_error).text = "当前网络不可用 试试看刷新页面"
            // Offline, no request is made and the content stays hidden until refresh or retry
            // calls init again.
            ToastUtils.showShort("网络不可用")
        } else {
            // With no city set, the panel switches to the no-city artwork and the retry text is
            // hidden.
            if (addressManagerBean == null) {
                // With no selected city, show the add-city hint.
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility =
                    View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(
                    R.mipmap.bk_bg_no_city
                )
                view!!.findViewById<ImageView>(R.id.iv_error)
                    .setImageResource(R.mipmap.bk_ic_no_city)
                view!!.findViewById<TextView>(R.id.tv_net_error).text = "点击左上角添加城市吧～"
                view!!.findViewById<TextView>(R.id.tv_try_again).visibility = View.GONE
            } else {
                // Content is shown before the data arrives. If the request fails, the observer
                // switches to the error panel.
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility =
                    View.GONE
                view!!.findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
                getData(isShowWindow)
            }
        }
    }
    /**
     * Adds the news fragment to its container.
     */
    private fun initNews() {
        // Uses activity!!, so this must run while the fragment is attached.
        val transaction: FragmentTransaction =
            activity!!.supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, BKNewsFragment())
    }

    /**
     * Hides the news area.
     */
    private fun showOrHide() {
        // Hides the news container and its heading. The scroll listener below branches on this
        // container's visibility.
        view!!.findViewById<FrameLayout>(R.id.fl_container).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.rl_zx).visibility = View.GONE
    }
    /**
     * Updates the sunrise time.
     */
    private fun sunRise(sunrise: String?) {
        view!!.findViewById<TextView>(R.id.tv_sunrise_time).text = sunrise
    }
    /**
     * Updates the sunset time.
     */
    private fun sunSet(sunset: String?) {
        view!!.findViewById<TextView>(R.id.tv_sunset_time).text = sunset
    }
    /**
     * Updates the currently selected city weather.
     */
    private fun updateCityWeather(type: Int, iconId: Int, weatherRange: String?) {
        // Writes provider type, icon and range into the shared bean, then hands it to
        // BKCityUtils.updateCityBean. With no bean, every step is skipped.
        addressManagerBean?.type = type
        addressManagerBean?.iconId = iconId
        addressManagerBean?.weatherRange = weatherRange
        addressManagerBean?.let { BKCityUtils.updateCityBean(it, false) }
    }
    /**
     * Data loading entry point for this page.
     */
    override fun initData() {
        // First load requests the loading dialog, which getData still shows only if the page is
        // visible.
        init(true)
    }

    override fun initView() {
        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Status-bar padding is applied to the top bar.
        BKStatusBarUtil.setPaddingSmart(activity!!, requireView().findViewById<Toolbar>(R.id.rl_info_top_bar))

        // The air badge click logs an analytics event, then opens the air screen with both
        // providers' data. Values from a provider that has not loaded yet are passed as null.
        BKRxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_home_air), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "bktq_kqzl")
                BKAirQualityActivity.actionStart(requireActivity(), hfAQI, mojiAQI, hfData?.airquality1day
                        , mojiData?.aqiForecast, hfData?.indices, mojiData?.liveIndex)
            }
        })

        // The list starts empty; setLess and setMore fill it after a response has built the rows.
        weather15dayAdapter = BKWeather15DayAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv15Day).layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv15Day).adapter = weather15dayAdapter

        // The two tabs switch between the chart (setQS) and the list (setLB).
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
        // The arrows toggle between six rows and the full forecast; each of setMore and setLess
        // shows the opposite arrow.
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

        // Pull-to-refresh reloads without the loading dialog and posts RefreshRunnable with the
        // layout after a fixed 2000 ms, whether or not the response has arrived by then.
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                init()
                Handler().postDelayed(RefreshRunnable(refreshLayout), 2000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        // Retry goes through init, so the network and city checks are repeated before any request.
        requireView().findViewById<TextView>(R.id.tv_try_again).setOnClickListener {
            init(true)
        }

        // The news area is hidden before initNews runs.
        showOrHide()
        initNews()
        //滑动将头部遮住
        requireView().findViewById<Toolbar>(R.id.rl_info_top_bar).post {
            dealWithViewPager()
        }
        // On every scroll it reads the news container's top on screen and decides whether the tab
        // strip and top bar are shown, whether the scroll view may keep scrolling, and, in the
        // first and last branches, whether the parent hides its header. The branch is chosen by
        // XCM.getIsShow() and the container's visibility.
        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // h is 170dp in pixels, the range over which the parent's header is updated.
            // lastScrollY is the offset from the previous scroll event.
            var h = BKScreenUtil.dp2px(170f)
            var lastScrollY = 0
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val location = IntArray(2)
                // The container's top is read in screen coordinates, so it can be compared
                // directly with the toolbar height.
                requireView().findViewById<FrameLayout>(R.id.fl_container).getLocationOnScreen(location)
                val viewTopY = location[1]
                if (XCM.getIsShow() && requireView().findViewById<FrameLayout>(R.id.fl_container).visibility == View.VISIBLE) {
                    // Once the container's top passes above the toolbar height, the parent's
                    // header is hidden, the bar and tabs appear, and further scrolling in this
                    // view is stopped.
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
                    // There are three bands. At or above the screen top, the bar is shown and
                    // scrolling allowed. Between 1 and the toolbar height, the bar is shown and
                    // scrolling stopped. Lower, the bar is hidden. With a 200px toolbar, a top of
                    // 100 falls in the middle band.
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
                    // Same three bands as the branch above, used when XCM.getIsShow() is true but
                    // the container is hidden.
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
                // The parent is updated while the previous offset is below h, so it still gets the
                // first event past h. With h = 510, a jump from 400 to 700 calls change(510, 700),
                // and the next event, with lastScrollY 700, does not.
                if (lastScrollY < h)
                    (parentFragment as BKHomeFragment).change(h, scrollY)
                lastScrollY = scrollY
            }
        })

        // The back arrow resets the parent's header to its 170dp state, jumps this page to the top
        // and shows the parent's header again.
        requireView().findViewById<ImageView>(R.id.iv_info_back).setOnClickListener {
            (parentFragment as BKHomeFragment).change(BKScreenUtil.dp2px(170f), 0)
            requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).fullScroll(View.FOCUS_UP)
            (parentFragment as BKHomeFragment).hidden(false)
        }
    }

    /**
     * 停止或销毁
     */
    override fun onDestroy() {
        // Dismisses a dialog still open when the fragment goes away.
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    /**
     * 停止或销毁View
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 接收通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BKMessageEvent) {
        // Events arrive on the main thread, so view changes here are made directly.
        when (event.action) {
            "top" -> {
                // "top" acts only when the top bar is visible, that is, when the page has been
                // scrolled far enough to show it. The reset matches the back arrow.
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
                // Only the page whose city id equals the event code reacts. The scroll is posted
                // so it runs after any pending layout.
                if (event.code == addressManagerBean!!.cityId) {
                    fragment.setTrans()
                    requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView).post {
                        requireView().findViewById<BKJudgeNestedScrollView>(R.id.nestedScrollView)
                            .smoothScrollTo(0, 0)
                    }
                }
            }
            "visibility_gone" -> {
                // Both visibility actions go through showOrHide.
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
        // The dialog is dismissed only when it is showing, so leaving the page does not leave a
        // loading dialog up.
        loadingDialog?.run {
            if (isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * 设置为列表
     */
    fun setLB() {
        // The list tab takes the selected colour and background, the trend tab goes grey, and the
        // chart is swapped for the list and its expand row.
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setTextColor(Color.parseColor("#686868"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setBackgroundResource(R.drawable.bk_tab_unselected_bg)
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setTextColor(Color.parseColor("#52BAFF"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setBackgroundResource(R.drawable.bk_tab_selected_bg)
        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv15Day).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_home_15day_more).visibility = View.VISIBLE
    }

    /**
     * 显示更少
     */
    fun setLess() {
        // Shows the first six rows; the down arrow offers expansion.
        weather15dayAdapter!!.setNewInstance(weather15DayList)
        requireView().findViewById<ImageView>(R.id.iv_15day_up).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_15day_down).visibility = View.VISIBLE
    }

    /**
     * 显示更多
     */
    fun setMore() {
        // Shows every row; the up arrow offers collapsing.
        weather15dayAdapter!!.setNewInstance(weather15Day)
        requireView().findViewById<ImageView>(R.id.iv_15day_up).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_15day_down).visibility = View.GONE
    }

    /**
     * 设置视图
     */
    fun setQS() {
        // The reverse of setLB: the trend tab is selected, the chart is shown, and the list and
        // its expand row are hidden.
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setTextColor(Color.parseColor("#52BAFF"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setBackgroundResource(R.drawable.bk_tab_selected_bg)
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setTextColor(Color.parseColor("#686868"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setBackgroundResource(R.drawable.bk_tab_unselected_bg)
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
        // The stored flag is what getData checks before showing the loading dialog.
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    companion object {
        /**
         * Values callers can pass as the type argument of getInstance.
         */
        const val TYPE_DEFAULT = 1
        const val TYPE_SELECT = 2
        fun getInstance(type: Int, addressManagerBean: BKAdressManagerBean? = null): BKHomeCityWeatherFragment {
            // Fields are set directly on the new instance, with province, city and district
            // falling back to "" when the bean or its field is null.
            val fragment = BKHomeCityWeatherFragment()
            fragment.type = type
            fragment.addressManagerBean = addressManagerBean
            fragment.province = addressManagerBean?.province ?: ""
            fragment.city = addressManagerBean?.city ?: ""
            fragment.district = addressManagerBean?.district ?: ""
            return fragment
        }
    }
}
