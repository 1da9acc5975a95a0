package com.solvetix.bk.weather.util

import com.google.gson.Gson
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.weather.BKWeather
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BKWeatherToolsTest {

    @Test
    fun aqiBandsSplitAtTheirEdges() {
        // Each pair is a band's top value and the next value up: 50 and 51, 100 and 101, up to 500
        // and 501.
        val texts = listOf(50, 51, 100, 101, 150, 151, 200, 201, 300, 301, 500, 501).map { BKWeatherTools.getAirQualityText(it) }
        assertEquals(listOf("优", "良", "良", "轻度污染", "轻度污染", "中度污染", "中度污染", "重度污染", "重度污染", "严重污染", "严重污染", "爆表"), texts)
        // With 1 as the second argument the short text comes back.
        assertEquals("重度", BKWeatherTools.getAirQualityText(250, 1))
        assertEquals(R.drawable.aqi_index_bg2_1, BKWeatherTools.getAqiIndexBg(50))
        assertEquals(2131231393, BKWeatherTools.getAqiIndexBg(201))
        assertEquals(R.drawable.aqi_index_bg3, BKWeatherTools.getAqiIndexBg(301))
        // The color looked up by text and by index agree for a 良 value.
        assertEquals(BKWeatherTools.getAqiIndexColor("良"), BKWeatherTools.getAqiIndexColor(100))
        assertEquals("轻度污染", BKWeatherTools.getPM2_5Status(76))
        assertEquals("良", BKWeatherTools.getCOStatus(10))
    }

    @Test
    fun windDirectionsInChinese() {
        assertEquals("西北", BKWeatherTools.getWindDir("NW"))
        assertEquals("西南偏西", BKWeatherTools.getWindDir("WSW"))
        assertEquals("微", BKWeatherTools.getWindDir("Calm"))
        // An unknown code gives an empty string.
        assertEquals("", BKWeatherTools.getWindDir("X"))
    }

    @Test
    fun iconRulesForBothProviders() {
        assertEquals(R.mipmap.weather_moji_icon_18, BKWeatherTools.getMojiWeatherIcon(32))
        // 99 gives the fallback icon.
        assertEquals(R.mipmap.weather_moji_icon_xx, BKWeatherTools.getMojiWeatherIcon(99))
        assertEquals(2131558462, BKWeatherTools.getHFWeatherIcon(3))
        assertEquals(R.mipmap.weather_moji_icon_0, BKWeatherTools.getHFWeatherIcon(30))
        val pattern = "yyyy-MM-dd HH:mm:ss"
        // Sunrise itself counts as day and sunset as night: the start is inclusive, the end
        // exclusive.
        assertTrue(BKWeatherTools.isDay("2024-01-01 06:00:00", "2024-01-01 18:00:00", "2024-01-01 06:00:00", pattern))
        assertFalse(BKWeatherTools.isDay("2024-01-01 06:00:00", "2024-01-01 18:00:00", "2024-01-01 18:00:00", pattern))
    }

    @Test
    fun desktopSnapshotOfAnHfCityShowsMinimumToMaximum() {
        val weather = Gson().fromJson(
            """{"weatherProvider":"hf","hfData":{"airquality":{"index":64},
               "currentconditions":[{"weatherIcon":6,"weatherText":"多云","localObservationDateTime":"2024-03-05T08:05:00+08:00","temperature":{"metric":{"value":23.8}}}],
               "forecastsDaily":{"dailyForecasts":[{"date":"2024-03-05T07:00:00+08:00","sun":{"rise":"2024-03-05T06:30:00+08:00","set":"2024-03-05T18:10:00+08:00"},
               "day":{"icon":1},"night":{"icon":33},"temperature":{"minimum":{"value":50.0},"maximum":{"value":68.0}}}]}}}""",
            BKWeather::class.java
        )
        BKWeatherTools.setDesktopWeather(weather, "海淀区", true)
        val bean = BKWeatherTools.getDesktopWeather()!!
        // 23.8 is cut, not rounded, to 23°.
        assertEquals("23°", bean.condition!!.temp)
        assertEquals(64, bean.condition!!.airQualityIndex)
        // 2024-03-05 is a Tuesday; the date and time come from localObservationDateTime.
        assertEquals("03月05日 星期二 08:05更新", bean.condition!!.time)
        // The forecast values are Fahrenheit: 50 °F = 10 °C and 68 °F = 20 °C, shown minimum
        // first.
        assertEquals("10～20°", bean.forecast!![0].temp)
    }

    @Test
    fun desktopSnapshotOfAMojiCityWithoutConditionOrSecondDay() {
        fun moji(forecast: String) = Gson().fromJson("""{"weatherProvider":"moji","mojiData":{"forecast":$forecast}}""", BKWeather::class.java)
        val day = """{"predictDate":"2024-03-05","conditionIdDay":"1","conditionIdNight":"7","tempDay":"20","tempNight":"10","updatetime":"2024-03-05 08:00:00"}"""
        // Without a current condition the forecast day takes its night icon.
        BKWeatherTools.setDesktopWeather(moji("[$day,$day]"))
        val forecast = BKWeatherTools.getDesktopWeather()!!.forecast!!
        // The first forecast entry is taken as yesterday, so two entries give one forecast day.
        assertEquals(listOf(BKWeatherTools.getMojiWeatherIcon(7) to "10～20°"), forecast.map { it.weatherIcon to it.temp })
        // Only yesterday is given: no forecast day, and the snapshot is still stored.
        BKWeatherTools.setDesktopWeather(moji("[$day]"))
        assertEquals(0, BKWeatherTools.getDesktopWeather()!!.forecast!!.size)
    }
}
