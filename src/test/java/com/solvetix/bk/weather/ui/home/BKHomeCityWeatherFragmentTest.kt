package com.solvetix.bk.weather.ui.home

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.dialog.BKLiveIndexDialog
import com.solvetix.bk.weather.ui.air.BKAirQualityActivity
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKWeatherTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BKHomeCityWeatherFragmentTest {

    private var controller: ActivityController<AppCompatActivity>? = null

    @Before
    fun startServer() {
        // The client takes its host from this system property, so it must be set to the value
        // AppServer.start() returns before any page asks for weather.
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, AppServer.start())
    }

    @After
    fun stop() {
        // The activity goes through pause, stop and destroy in lifecycle order before the server
        // and the host property are removed.
        controller?.pause()?.stop()?.destroy()
        AppServer.stop()
        System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
    }

    /** The weather tab with one saved city, as MainActivity shows it; returns that city's page. */
    private fun pageOf(province: String, city: String, district: String): BKHomeCityWeatherFragment {
        val bean = BKAdressManagerBean(city, "")
        bean.province = province
        bean.district = district
        bean.cityId = 1
        // The default city is the one whose weather feeds the desktop snapshot and the
        // notification that mojiCityPage checks.
        bean.isDefault = true
        // selectCitys is static and read when BKHomeFragment builds its pages, so it must be set
        // before the fragment is added.
        BKCityUtils.selectCitys = mutableListOf(bean)
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, BKHomeFragment()).commitNow()
        idle()
        val home = controller!!.get().supportFragmentManager.fragments[0]
        // single() fails if the home fragment built no city page or more than one.
        return home.childFragmentManager.fragments.filterIsInstance<BKHomeCityWeatherFragment>().single()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The text of the last toast (blankj's ToastUtils shows it in a view of its own). */
    private fun latestToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun waitFor(what: () -> Boolean) {
        // Answers from the server arrive off the main thread, so the loop keeps idling the main
        // looper until their callbacks have run. It gives up after 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(what())
    }

    private fun BKHomeCityWeatherFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun BKHomeCityWeatherFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun BKHomeCityWeatherFragment.items(id: Int) =
        (requireView().findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>).data.size

    private fun BKHomeCityWeatherFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** The bound view of a list's item (the list laid out at full length). */
    private fun itemView(list: RecyclerView, position: Int): View {
        // The width is exactly 1080 px and the height is unspecified, so the list measures at full
        // length and binds a holder for every item. Without this, off-screen positions would have
        // no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Trend chart first with six days listed; list, more (all days), less, back to the trend. */
    private fun checkDailySwitch(page: BKHomeCityWeatherFragment, days: Int) {
        assertTrue(page.shown(R.id.weather15DayView))
        assertTrue(!page.shown(R.id.rv15Day))
        page.click(R.id.tv_list)
        assertTrue(page.shown(R.id.rv15Day) && page.shown(R.id.ll_home_15day_more) && !page.shown(R.id.weather15DayView))
        // The collapsed list shows six rows, whatever the forecast's length.
        assertEquals(6, page.items(R.id.rv15Day))
        page.click(R.id.iv_15day_down)
        assertEquals(days, page.items(R.id.rv15Day))
        page.click(R.id.iv_15day_up)
        assertEquals(6, page.items(R.id.rv15Day))
        page.click(R.id.tv_trend)
        assertTrue(page.shown(R.id.weather15DayView) && !page.shown(R.id.rv15Day))
    }

    /** The badge shows the index with its band's icon, and a tap opens the air quality screen. */
    private fun checkAirBadge(page: BKHomeCityWeatherFragment, aqi: String, icon: Int) {
        assertEquals(aqi, page.text(R.id.tv_air_num))
        val badge = page.requireView().findViewById<ImageView>(R.id.iv_home_air)
        // The icon is compared as the raw resource id passed in, so the expected numbers must
        // match the generated R values.
        assertEquals(icon, shadowOf(badge.drawable).createdFromResId)
        badge.performClick()
        // nextStartedActivity hands back and removes the intent recorded by the badge tap.
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BKAirQualityActivity::class.java.name, started.component!!.className)
    }

    /** A tap on the first life index opens its dialog with the city, the index and its status. */
    private fun checkLiveIndex(page: BKHomeCityWeatherFragment, count: Int, city: String, status: String) {
        assertEquals(count, page.items(R.id.rcv_live_index))
        itemView(page.requireView().findViewById(R.id.rcv_live_index), 0).performClick()
        // The cast fails if the latest dialog is not the life-index dialog.
        val dialog = ShadowDialog.getLatestDialog() as BKLiveIndexDialog
        assertEquals(city, dialog.findViewById<TextView>(R.id.tv_live_index_dialog_title).text.toString())
        assertEquals(status, dialog.findViewById<TextView>(R.id.tv_live_index_dialog_status).text.toString())
    }

    @Test
    fun mojiCityPage() {
        val page = pageOf("北京市", "北京市", "海淀区")
        // Waiting on the current temperature is the sign that the server's answer has reached the
        // page.
        waitFor { page.text(R.id.tv_city_weather_tem) == "22°" }
        assertEquals("晴", page.text(R.id.tv_city_weather_text))
        assertTrue(page.text(R.id.tv_headline).startsWith("北京市气象台发布大风蓝色预警"))
        // The moji forecast starts with yesterday: today is its second day.
        assertEquals("13°/26°", page.text(R.id.tv_today_tem))
        assertEquals("14°/27°", page.text(R.id.tv_tomorrow_tem))
        assertEquals("优", page.text(R.id.tv_today_air))
        assertEquals("05:48", page.text(R.id.tv_sunrise_time))
        assertEquals("18:32", page.text(R.id.tv_sunset_time))
        assertEquals(24, page.items(R.id.rv_home_24h))
        assertEquals("15日预报", page.text(R.id.tv_15day_title))
        // Filling the lists leaves the page at its top.
        assertEquals(0, page.requireView().findViewById<View>(R.id.nestedScrollView).scrollY)
        // The list holds 16 entries under the 15-day title.
        checkDailySwitch(page, 16)
        checkAirBadge(page, "45", 2131558516)
        checkLiveIndex(page, 8, "海淀区", "保湿")

        // The default city keeps the snapshot, the notification and its range in the city list.
        assertEquals("22°", BKWeatherTools.getDesktopWeather()!!.condition!!.temp)
        val manager = page.requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("海淀区 22°", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("13°~26°", BKCityUtils.selectCitys[0].weatherRange)

        // Pull to refresh asks again (the page is filled anew) and closes after two seconds.
        page.requireView().findViewById<TextView>(R.id.tv_city_weather_tem).text = ""
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        waitFor { page.text(R.id.tv_city_weather_tem) == "22°" }
        // Three seconds is more than the two that the refresh takes to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun hfCityPage() {
        val page = pageOf("上海市", "上海市", "浦东新区")
        waitFor { page.text(R.id.tv_city_weather_tem) == "24°" }
        assertEquals("多云", page.text(R.id.tv_city_weather_text))
        assertTrue(page.text(R.id.tv_headline).startsWith("上海中心气象台发布雷电黄色预警"))
        // Fahrenheit forecasts are shown in Celsius; today is the first day.
        assertEquals("17°/26°", page.text(R.id.tv_today_tem))
        assertEquals("18°/27°", page.text(R.id.tv_tomorrow_tem))
        assertEquals("良", page.text(R.id.tv_today_air))
        assertEquals(24, page.items(R.id.rv_home_24h))
        // Each hour in Celsius with its Beaufort force (75°F, 11.1 mph).
        val hour = itemView(page.requireView().findViewById(R.id.rv_home_24h), 0)
        // (75 − 32) × 5 / 9 = 23.9 is shown as 23°, so the conversion drops the fraction instead
        // of rounding.
        assertEquals("23°", hour.findViewById<TextView>(R.id.tv_wendu).text.toString())
        // 11.1 mph is about 5.0 m/s, which falls in force 3's band of 3.4–5.4 m/s.
        assertEquals("3级", hour.findViewById<TextView>(R.id.tv_dengji).text.toString())
        assertEquals("10日预报", page.text(R.id.tv_15day_title))
        // Ten entries in the expanded list match the 10-day title.
        checkDailySwitch(page, 10)
        checkAirBadge(page, "58", 2131558517)
        // Only today's indices are listed (the answer also holds tomorrow's).
        checkLiveIndex(page, 8, "浦东新区", "舒适")
    }

    @Test
    fun offlineThenServerError() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network can be put back once the offline part is done.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val page = pageOf("广东省", "深圳市", "南山区")
        // With no active network, the error panel shows right away, without waiting on any answer.
        assertTrue(page.shown(R.id.ll_net_error) && !page.shown(R.id.refreshLayout))
        assertEquals("当前网络不可用 试试看刷新页面", page.text(R.id.tv_net_error))
        assertEquals("网络不可用", latestToast())

        // Back online, "try again" asks the server, which has no weather for this city.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        page.click(R.id.tv_try_again)
        waitFor { page.text(R.id.tv_net_error) == "服务异常，请稍后重试" }
        // Both failures use the same panel and try-again button; only the message differs.
        assertTrue(page.shown(R.id.ll_net_error) && !page.shown(R.id.refreshLayout) && page.shown(R.id.tv_try_again))
        assertEquals("服务异常，请稍后重试", latestToast())
    }
}
