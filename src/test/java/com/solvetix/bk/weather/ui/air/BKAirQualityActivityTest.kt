package com.solvetix.bk.weather.ui.air

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jljz.base.XCM
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.weather.BKHFAirquality1dayBean
import com.solvetix.bk.weather.bean.weather.BKHFAirqualityBean
import com.solvetix.bk.weather.bean.weather.BKHFIndicesBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiForecastBean
import com.solvetix.bk.weather.bean.weather.BKMojiLiveIndexBean
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BKAirQualityActivityTest {
    private val gson = Gson()
    /**
     * A plain activity used only to start screens through actionStart.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private inline fun <reified T> json(text: String): T = gson.fromJson(text, object : TypeToken<T>() {}.type)

    /**
     * Index 120 lies in the 101-150 band, which picks colour #FF911E and the level-3 images.
     */
    private val hfAqi = json<BKHFAirqualityBean>("""{"index":120,"date":"2024-01-01T08:30:00+08:00","particulateMatter2_5":95,
        "particulateMatter10":130,"sulfurDioxide":8,"nitrogenDioxide":40,"ozone":60,"carbonMonoxide":1}""")
    /**
     * 24 hourly entries from 00:00 to 23:00, with index 100 to 123.
     */
    private val hours = (0..23).map { json<BKHFAirquality1dayBean>("""{"date":"2024-01-01T%02d:00:00+08:00","index":${100 + it}}""".format(it)) }

    @After
    fun flagsOff() {
        // The XCM flags are static, so they are reset after every test.
        XCM.isShow = false
        XCM.isTagApp = false
    }

    /**
     * Builds the activity that from started, failing if it is of another class.
     */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun openHf(indices: List<BKHFIndicesBean>? = null, aqi: BKHFAirqualityBean = hfAqi): BKAirQualityActivity {
        BKAirQualityActivity.actionStart(host, aqi, null, hours, null, indices, null)
        return started(host, BKAirQualityActivity::class.java)
    }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)
    /**
     * Reads laid-out children only, so every row checked must fit on screen.
     */
    private fun texts(rv: RecyclerView, id: Int) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun image(a: Activity, id: Int) = shadowOf(a.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun hfAqiScreenShowsIndexPollutantsAndTheHourStrip() {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        // Indices must be dated today. The copy of id 25 dated 24 h earlier is dropped, and id 7
        // is not among the ids shown.
        val today = iso.format(Date())
        val indices = json<List<BKHFIndicesBean>>("""[{"id":13,"name":"晨练","category":"不宜","localDateTime":"$today"},
            {"id":25,"name":"感冒","category":"易发","localDateTime":"$today"},
            {"id":29,"name":"空气污染扩散","category":"中","localDateTime":"$today"},
            {"id":25,"name":"感冒","category":"少发","localDateTime":"${iso.format(Date(System.currentTimeMillis() - 86400000L))}"},
            {"id":7,"name":"洗车","category":"适宜","localDateTime":"$today"}]""")
        val air = openHf(indices)

        assertEquals("120", text(air, R.id.tv_count))
        assertEquals("轻度污染", text(air, R.id.tv_type))
        assertEquals(Color.parseColor("#FF911E"), air.findViewById<TextView>(R.id.tv_count).currentTextColor)
        assertEquals("08:30发布", text(air, R.id.tv_time))
        assertEquals(listOf(R.mipmap.air_top_bg_3, R.mipmap.air_circle_3, R.mipmap.air_rank_3),
            listOf(image(air, R.id.iv_bg_air_top), image(air, R.id.iv_air_circle), image(air, R.id.iv_air_rank)))

        val tiles = list(air, R.id.rcv_quality_parameter)
        assertEquals(listOf("PM2.5", "PM10", "SO2", "NO2", "O3", "CO"), texts(tiles, R.id.tv_air_parameter_name))
        assertEquals(listOf("95", "130", "8", "40", "60", "1"), texts(tiles, R.id.tv_air_parameter_value))
        // Each pollutant is graded on its own scale: PM2.5 95 is 轻度污染, while PM10 130 is only 良.
        assertEquals(listOf("轻度污染", "良", "优", "优", "优", "优"), texts(tiles, R.id.tv_air_parameter_status))

        // 24 hours, scrolled to the newest: the last one is "now", the others their hour
        assertEquals(View.VISIBLE, air.findViewById<View>(R.id.ll_hour_quality).visibility)
        assertEquals(View.GONE, air.findViewById<View>(R.id.ll_day_quality).visibility)
        val strip = list(air, R.id.rcv_hour_quality)
        assertEquals(24, strip.adapter!!.itemCount)
        val now = strip.findViewHolderForAdapterPosition(23)!!.itemView
        assertEquals("现在", now.findViewById<TextView>(R.id.tv_aqi_hour).text.toString())
        assertEquals("轻度", now.findViewById<TextView>(R.id.tv_aqi_level).text.toString())
        assertEquals("22时", strip.findViewHolderForAdapterPosition(22)!!.itemView.findViewById<TextView>(R.id.tv_aqi_hour).text.toString())

        // only ids 13, 25, 29 dated today, then the AQI entry
        val health = list(air, R.id.rcv_health_advice)
        assertEquals(listOf("晨练", "感冒", "空气污染扩散", "空气质量指数"), texts(health, R.id.tv_air_health_title))
        assertEquals(listOf("不宜", "易发", "中", "轻度污染"), texts(health, R.id.tv_air_health_category))
        assertEquals(R.mipmap.air_health_icon_1, shadowOf(health.getChildAt(1).findViewById<ImageView>(R.id.iv_air_health_icon).drawable).createdFromResId)
    }

    @Test
    fun mojiAqiScreenShowsIndexPollutantsFiveDaysAndLiveIndices() {
        // With both flags on, fl_a_container gets one child, as checked below.
        XCM.isShow = true
        XCM.isTagApp = true
        // pubtime is epoch milliseconds: 1704069000000 is 00:30 UTC, shown as 08:30 in UTC+8.
        val moji = json<BKMojiAqiBean>("""{"value":"42","pubtime":"1704069000000","pm25C":"20.6","pm10C":"48","so2C":"5","no2C":"","o3C":"170","coC":"0.8"}""")
        val days = json<List<BKMojiAqiForecastBean>>("""[{"date":"2024-01-01","value":30},{"date":"2024-01-02","value":60},
            {"date":"2024-01-03","value":120},{"date":"2024-01-04","value":160},{"date":"2024-01-05","value":250},{"date":"2024-01-06","value":320}]""")
        val live = json<List<BKMojiLiveIndexBean>>("""[{"code":12,"name":"感冒","status":"少发"},{"code":5,"name":"洗车","status":"适宜"},
            {"code":26,"name":"运动","status":"适宜"},{"code":28,"name":"钓鱼","status":"较适宜"}]""")
        BKAirQualityActivity.actionStart(host, null, moji, null, days, null, mapOf("live" to live))
        val air = started(host, BKAirQualityActivity::class.java)

        assertEquals("42", text(air, R.id.tv_count))
        assertEquals("优", text(air, R.id.tv_type))
        assertEquals("08:30发布", text(air, R.id.tv_time))
        assertEquals(listOf(R.mipmap.air_top_bg_1, R.mipmap.air_circle_1, R.mipmap.air_rank_1),
            listOf(image(air, R.id.iv_bg_air_top), image(air, R.id.iv_air_circle), image(air, R.id.iv_air_rank)))
        val tiles = list(air, R.id.rcv_quality_parameter)
        // Values are cut to whole numbers ("20.6" → 20, "0.8" → 0), and the empty no2C shows 0.
        assertEquals(listOf("20", "48", "5", "0", "170", "0"), texts(tiles, R.id.tv_air_parameter_value))
        assertEquals(listOf("优", "优", "优", "优", "良", "优"), texts(tiles, R.id.tv_air_parameter_status))

        // five of the six days: yesterday, today, then weekdays
        assertEquals(View.GONE, air.findViewById<View>(R.id.ll_hour_quality).visibility)
        val strip = list(air, R.id.rcv_day_quality)
        // Six days are given but five are shown.
        assertEquals(5, strip.childCount)
        // The first two are always 昨天 and 今天. Later days show their weekday, and 2024-01-03 is a
        // Wednesday.
        assertEquals(listOf("昨天", "今天", "星期三", "星期四", "星期五"), texts(strip, R.id.tv_aqi_day_week))
        assertEquals("01/03", texts(strip, R.id.tv_aqi_day_date)[2])
        // 30, 60, 120, 160 and 250 grade 优 to 重度; the sixth day, 320, is not shown.
        assertEquals(listOf("优", "良", "轻度", "中度", "重度"), texts(strip, R.id.tv_aqi_level))

        val health = list(air, R.id.rcv_health_advice)
        // Only codes 12, 26 and 28 are kept, so 洗车 (code 5) is dropped; the AQI entry comes last.
        assertEquals(listOf("感冒", "运动", "钓鱼", "空气质量指数"), texts(health, R.id.tv_air_health_title))
        assertEquals("优", texts(health, R.id.tv_air_health_category)[3])
        assertEquals(1, air.findViewById<FrameLayout>(R.id.fl_a_container).childCount)

        // a later screen without live indices shows none of these
        val again = openHf()
        assertEquals(0, list(again, R.id.rcv_health_advice).childCount)
    }

    @Test
    fun pollutantTapOpensItsDetailWithTheValueInItsBand() {
        val air = openHf()
        list(air, R.id.rcv_quality_parameter).getChildAt(0).performClick()
        val detail = started(air, BKAirQualityDetailActivity::class.java)

        assertEquals("细颗粒物PM2.5", text(detail, R.id.tv_title))
        assertEquals(detail.getString(R.string.air_pm25_source), text(detail, R.id.tv_source))
        assertEquals(detail.getString(R.string.air_pm25_health), text(detail, R.id.tv_health_impact))
        assertEquals(R.mipmap.air_standard_pm25, image(detail, R.id.iv_standard_ld))
        assertEquals(listOf("35", "75", "115", "150", "250", "500"), listOf(R.id.tv_air_detail_1, R.id.tv_air_detail_2, R.id.tv_air_detail_3, R.id.tv_air_detail_4, R.id.tv_air_detail_5,
            R.id.tv_air_detail_6).map { text(detail, it) })
        // 95 lies in 75..115, halfway: after bands 1 and 2, half of band 3
        val value = detail.findViewById<TextView>(R.id.tv_air_value)
        assertEquals("95轻度", value.text.toString())
        assertEquals(R.mipmap.air_value_bg_3, shadowOf(value.background).createdFromResId)
        assertEquals(detail.width_1 + detail.width_2 + detail.width_3 / 2f, value.translationX, 0.5f)
        assertTrue(detail.width_3 > 0)
        // Band 3 spans 75 to 115, so its bar max is 40.
        assertEquals(40, detail.findViewById<ProgressBar>(R.id.progressBar_air_detail_3).max)
    }

    @Test
    fun aValueOnAThresholdEndsTheLowerBand() {
        // JUnit makes a new test instance per test, so changing hfAqi here reaches no other test.
        val air = openHf(aqi = hfAqi.apply { carbonMonoxide = 10 })
        list(air, R.id.rcv_quality_parameter).getChildAt(5).performClick()
        val detail = started(air, BKAirQualityDetailActivity::class.java)

        assertEquals("一氧化碳", text(detail, R.id.tv_title))
        val value = detail.findViewById<TextView>(R.id.tv_air_value)
        assertEquals("10良", value.text.toString())
        assertEquals(R.mipmap.air_value_bg_2, shadowOf(value.background).createdFromResId)
        // CO 10 is the top of band 2, so the marker sits at the end of band 2, not the start of
        // band 3.
        assertEquals((detail.width_1 + detail.width_2).toFloat(), value.translationX, 0.5f)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun circleTapOpensTheAqiIndexList() {
        val air = openHf()
        air.findViewById<View>(R.id.iv_air_circle).performClick()
        val index = started(air, BKAQIIndexActivity::class.java)

        val rows = list(index, R.id.rcv_aqi_index)
        assertEquals(listOf("0-50优", "51-100良", "101-150轻度污染", "151-200中度污染", "201-300重度污染", "301-500严重污染"),
            texts(rows, R.id.tv_aqi_index_name))
        assertEquals(index.getString(R.string.aqi_index_excellent), texts(rows, R.id.tv_aqi_index_content)[0])
        assertEquals(listOf(R.mipmap.aqi_level_1, R.mipmap.aqi_level_6),
            listOf(0, 5).map { shadowOf(rows.getChildAt(it).findViewById<ImageView>(R.id.iv_aqi_index_icon).drawable).createdFromResId })
    }
}
