package com.solvetix.bk.weather.ui.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKWeather15DayAdapter
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.ui.base.BaseVMFragment
import com.solvetix.bk.weather.ui.content.BKNewsFragment
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.isInternetAvailable
import com.solvetix.bk.weather.view.BKMarqueeTextView
import com.solvetix.bk.weather.vm.BKWeatherViewModel

import styling.common.common.AirQualityColorizer
import toasts.support.common.common.ToastUtils

/**
 * Fragment for the home city weather page.
 */
class BKHomeCityWeatherFragment : BaseVMFragment<BKWeatherViewModel>() {

    private var addressManagerBean: BKAdressManagerBean? = null
    var weather15dayAdapter: BKWeather15DayAdapter? = null
    var toolBarPositionY: Int = 0

    /**
     * Updates the current temperature text in the city card.
     */
    private fun getTem(tem_now: String?) {
        // view!! throws if this runs before the fragment view is created or after it is destroyed,
        // so callers must run only while the view exists. The same rule applies to every setter
        // below.
        view!!.findViewById<TextView>(R.id.tv_city_weather_tem).text = tem_now
    }
    /**
     * Updates today's air information.
     */
    private fun getTodayAir(today_air: String?, todayAirType: Int, specificAirType: Int) {
        view!!.findViewById<TextView>(R.id.tv_today_air).text = today_air
        // The colour comes only from todayAirType; specificAirType is not read here.
        AirQualityColorizer.colorize(view!!.findViewById<TextView>(R.id.tv_today_air), todayAirType)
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
        view!!.findViewById<TextView>(R.id.tv_tomorrow_air).text = tomorrow_air
        AirQualityColorizer.colorize(view!!.findViewById<TextView>(R.id.tv_tomorrow_air), tomorrowAirType)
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
        view!!.findViewById<BKMarqueeTextView>(R.id.tv_headline).text = message
    }
    /**
     * Updates weather message time.
     */
    private fun getWeatherMessageTime(updateTime: String?) {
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
        // The network check comes first, so the offline screen wins even when a city is selected,
        // and no data request is made while offline.
        if (!isInternetAvailable()) {
            // When the network is unavailable, show an offline message.
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility =
                View.VISIBLE
            // The offline state and the no-city state share ll_net_error and iv_error but use
            // different background and image resource ids.
            view!!.findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(
                2131558602
            )
            view!!.findViewById<ImageView>(R.id.iv_error)
                .setImageResource(2131558619)
            view!!.findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_net_error).text = "当前网络不可用 试试看刷新页面"
            ToastUtils.show("网络不可用")
        } else {
            // A null bean stands for "no city selected"; the add-city hint is shown and getData is
            // never called.
            if (addressManagerBean == null) {
                // With no selected city, show the add-city hint.
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility =
                    View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(
                    2131558615
                )
                view!!.findViewById<ImageView>(R.id.iv_error)
                    .setImageResource(2131558618)
                view!!.findViewById<TextView>(R.id.tv_net_error).text = "点击左上角添加城市吧～"
                // The no-city state has no retry text, because refreshing cannot help until a city
                // is added.
                view!!.findViewById<TextView>(R.id.tv_try_again).visibility = View.GONE
            } else {
                // Each branch sets the visibility of the refresh layout, the error layout and the
                // retry text, so a later call undoes whatever an earlier offline or no-city call
                // hid or showed.
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility =
                    View.GONE
                view!!.findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
                // isShowWindow is passed through unchanged; initData passes true, and calls that
                // omit the argument pass false.
                getData(isShowWindow)
            }
        }
    }
    /**
     * Adds the news fragment to its container.
     */
    private fun initNews() {
        val transaction: FragmentTransaction =
            activity!!.supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, BKNewsFragment())
    }

    /**
     * Hides the news area.
     */
    private fun showOrHide() {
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
        // All four steps are skipped when no city is selected, so calling this before a city
        // exists changes nothing and saves nothing.
        addressManagerBean?.type = type
        addressManagerBean?.iconId = iconId
        addressManagerBean?.weatherRange = weatherRange
        // The modified bean is passed back to BKCityUtils so the new type, icon and range are kept
        // beyond this page; the second argument is always false here.
        addressManagerBean?.let { BKCityUtils.updateCityBean(it, false) }
    }
    /**
     * Data loading entry point for this page.
     */
    override fun initData() {
        // The page is entered with true, which reaches getData when online and a city is selected.
        init(true)
    }
}
