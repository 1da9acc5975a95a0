package com.solvetix.bk.weather.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import appserver.AppServer
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.ui.adress.BKCityManagerActivity
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.view.BKCustomViewPager
import me.relex.circleindicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class BKHomeFragmentTest {

    private var controller: ActivityController<AppCompatActivity>? = null

    @Before
    fun startServer() {
        // Set before showHome, because the city pages ask for weather as soon as they are built.
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, AppServer.start())
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        AppServer.stop()
        System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
    }

    private fun city(id: Int, province: String, city: String, district: String): BKAdressManagerBean {
        val bean = BKAdressManagerBean(city, "")
        bean.province = province
        bean.district = district
        bean.cityId = id
        return bean
    }

    /** The weather tab over the saved cities, in a plain activity as MainActivity's tab. */
    private fun showHome(vararg cities: BKAdressManagerBean): View {
        // The saved cities become the static list that the fragment reads when it builds its
        // pages.
        BKCityUtils.selectCitys = cities.toMutableList()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val home = BKHomeFragment()
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // commitNow, then idle, so that page setup posted to the looper is done before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle()
        return home.requireView()
    }

    private fun View.header() = findViewById<TextView>(R.id.tvHeadAddress).text.toString()

    @Test
    fun onePagePerSavedCity() {
        val home = showHome(city(1, "北京市", "北京市", "海淀区"), city(2, "上海市", "上海市", ""))
        val pager = home.findViewById<BKCustomViewPager>(R.id.viewpager)
        assertEquals(2, pager.adapter!!.count)
        val indicator = home.findViewById<CircleIndicator>(R.id.indicator)
        // The indicator shows one dot per page.
        assertTrue(indicator.visibility == View.VISIBLE && indicator.childCount == 2)
        assertEquals("海淀区", home.header())

        // A swipe names the page's city (the city when it has no district).
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // The second city has an empty district, so the header falls back to the city name.
        assertEquals("上海市", home.header())

        // The city manager's selection moves the pager to that city.
        EventBus.getDefault().post(BKMessageEvent(1, "city_select"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertEquals("海淀区", home.header())

        // The "+" opens the city manager with the city on show flagged.
        home.findViewById<View>(R.id.ivHomeAddAddress).performClick()
        val started = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(BKCityManagerActivity::class.java.name, started.component!!.className)
        // Opening the manager flags the city on show; page 0 is the first saved city.
        assertTrue(BKCityUtils.selectCitys[0].isCurrentShow)
    }

    @Test
    fun selectingACityAddedInTheManager() {
        val home = showHome(city(1, "北京市", "北京市", "海淀区"), city(2, "上海市", "上海市", "浦东新区"), city(3, "广东省", "广州市", "天河区"))
        // The manager deletes 浦东新区 and adds 西湖区, then names the new city.
        BKCityUtils.selectCitys = mutableListOf(BKCityUtils.selectCitys[0], BKCityUtils.selectCitys[2], city(4, "浙江省", "杭州市", "西湖区"))
        EventBus.getDefault().post(BKMessageEvent(4, "city_select"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, home.findViewById<BKCustomViewPager>(R.id.viewpager).currentItem)
        assertEquals("西湖区", home.header())
    }

    @Test
    fun noSavedCity() {
        val home = showHome()
        // With no saved city, the error panel shows, the indicator is gone and the header falls
        // back to "天气".
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_net_error).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.indicator).visibility)
        assertEquals("天气", home.header())
    }
}
