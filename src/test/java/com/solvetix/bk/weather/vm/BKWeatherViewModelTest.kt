package com.solvetix.bk.weather.vm

import android.os.Looper
import appserver.AppServer
import com.solvetix.bk.weather.api.BKApiException
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.bean.weather.BKWeather
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BKWeatherViewModelTest {

    /**
     * Local date; the server's forecasts are built around today.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Before
    fun startServer() {
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, AppServer.start())
    }

    @After
    fun stopServer() {
        AppServer.stop()
        System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
    }

    /** Asks as the weather page does and returns what weatherLiveData delivers. */
    private fun weatherOf(province: String, city: String, area: String): Any? {
        // The view model instance Koin provides.
        val viewModel = GlobalContext.get().get<BKWeatherViewModel>()
        val headers: MutableMap<String, Any> = linkedMapOf("Content-Type" to "application/x-www-form-urlencoded")
        viewModel.getWeatherData(headers, linkedMapOf("province" to province, "city" to city, "area" to area))
        val deadline = System.currentTimeMillis() + 10_000
        // The reply comes from another thread and is posted to the main looper, so the loop idles
        // it and sleeps; after 10 s the result is null.
        while (viewModel.weatherLiveData().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.weatherLiveData().value
    }

    @Test
    fun mojiCityDeliversItsWeather() {
        val weather = weatherOf("北京市", "北京市", "海淀区") as BKWeather
        assertEquals("moji", weather.weatherProvider)
        val moji = weather.mojiData!!
        assertEquals("22", moji.condition!!.temp)
        // Index 1 is today; index 0 is the day before.
        assertEquals(today, moji.forecast!![1].predictDate)
        assertEquals(16, moji.forecast!!.size)
        assertEquals(24, moji.hourly!!.size)
        // liveIndex is keyed by date.
        assertEquals(9, moji.liveIndex!![today]!!.size)
    }

    @Test
    fun hfCityDeliversItsWeather() {
        val weather = weatherOf("上海市", "上海市", "浦东新区") as BKWeather
        assertEquals("hf", weather.weatherProvider)
        val hf = weather.hfData!!
        assertEquals(24.0, hf.currentconditions!![0].temperature!!.metric!!.value!!, 0.0)
        assertTrue(hf.forecastsDaily!!.dailyForecasts!![0].date!!.startsWith(today + "T"))
        assertEquals(10, hf.forecastsDaily!!.dailyForecasts!!.size)
        assertEquals(24, hf.forecastsHourly!!.size)
        assertEquals(58, hf.airquality!!.index)
    }

    @Test
    fun unknownCityDeliversTheServersMessage() {
        val failure = weatherOf("北京市", "北京市", "不存在区") as BKApiException
        assertEquals(404, failure.code)
        assertEquals("暂无该城市的天气数据", failure.message)
    }

    @Test
    fun unreachableServerDeliversAnException() {
        // Stopped before asking, so the request cannot connect.
        AppServer.stop()
        assertTrue(weatherOf("北京市", "北京市", "海淀区") is Exception)
    }
}
