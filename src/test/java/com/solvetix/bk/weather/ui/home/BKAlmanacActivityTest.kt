package com.solvetix.bk.weather.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.jljz.base.XCM
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.web.BKWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BKAlmanacActivityTest {
    /**
     * Both flags are static and outlive a test, so they are switched off after each one to keep
     * later tests in the same process from starting with them on.
     */
    @After
    fun flagsOff() {
        XCM.isShow = false
        XCM.isTagApp = false
    }

    private fun BKAlmanacActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BKAlmanacActivity.tags(id: Int) = findViewById<ViewGroup>(id).let { flow ->
        (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tvValue).text.toString() }
    }

    @Test
    fun oneDaysAlmanacWithHourSlotsAndDaySteps() {
        // Set before the activity is built, so they are already in effect when the screen first
        // lays out.
        XCM.isShow = true
        XCM.isTagApp = true
        val intent = Intent(RuntimeEnvironment.getApplication(), BKAlmanacActivity::class.java)
            .putExtra("time", intArrayOf(2024, 3, 15))
        val activity = Robolectric.buildActivity(BKAlmanacActivity::class.java, intent).setup().get()

        assertEquals("2024年3月15日", activity.text(R.id.tv_title))
        assertEquals("二月初六", activity.text(R.id.tv_lunarDay))
        assertEquals("甲辰年 丁卯月 戊寅日【属龙】周五 第11周", activity.text(R.id.tv_ganzhi_sx_week))
        assertEquals("黄帝纪元四千七百二十一年", activity.text(R.id.tv_hd_year))
        // Only the number of 宜 tags is checked; the 忌 tags are checked by content and order.
        assertEquals(28, activity.tags(R.id.fl_yi_text).size)
        assertEquals(listOf("祭祀", "开光", "嫁娶", "入宅"), activity.tags(R.id.fl_ji_text))
        assertEquals("冲(壬申)猴 煞北", activity.text(R.id.tv_chongsha))
        assertEquals("牛金牛", activity.text(R.id.tv_xingxiu))
        assertEquals("闭日", activity.text(R.id.tv_jianchu))

        // Each two-hour slot has its own stem, branch and nayin.
        assertEquals(listOf("壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"),
            activity.mData.map { it.gan + it.zhi })
        assertEquals("大海水", activity.mData[11].naYin)
        assertEquals("冲马 (丙午) 煞南", activity.mData[0].chongSha)
        assertEquals(12, activity.findViewById<RecyclerView>(R.id.rcv_time_yj).adapter!!.itemCount)

        activity.findViewById<View>(R.id.ll_hour_yj).performClick()
        // Robolectric only records the started intent, so the hour screen is built from that
        // recorded intent by hand.
        val hours = Robolectric.buildActivity(BKHourYJDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(12, hours.findViewById<RecyclerView>(R.id.rcv_hour).adapter!!.itemCount)

        activity.findViewById<View>(R.id.iv_right).performClick()
        assertEquals("2024年3月16日", activity.text(R.id.tv_title))
        assertEquals("二月初七", activity.text(R.id.tv_lunarDay))
        activity.findViewById<View>(R.id.iv_left).performClick()
        // Two seconds of main-looper time pass between the two left taps; the expected 16th → 15th
        // → 14th needs both taps to take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.iv_left).performClick()
        assertEquals("2024年3月14日", activity.text(R.id.tv_title))

        activity.findViewById<View>(R.id.tv_jr_search).performClick()
        assertEquals(BKYJSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.ll_zyqm).performClick()
        assertEquals("https://naming.example/zhouyiqiming/index?channel=YOUR_CHANNEL_ID",
            shadowOf(activity).nextStartedActivity.getStringExtra(BKWebActivity.EXTRA_URL))
    }
}
