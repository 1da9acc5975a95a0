package com.solvetix.bk.weather.ui.home

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jljz.base.XCM
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.weiget.BKCalendarView
import com.solvetix.bk.weather.ui.web.BKWebActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BKCalendarFragmentTest {
    /**
     * The flags are static, so they are reset after each test to keep them from leaking into the
     * next one.
     */
    @After
    fun flagsOff() {
        XCM.isShow = false
        XCM.isTagApp = false
    }

    private fun AppCompatActivity.header() =
        listOf(R.id.tv_title, R.id.tv_lunarDay, R.id.tv_week, R.id.tv_attributes).map { findViewById<TextView>(it).text.toString() }

    @Test
    fun monthGridDialogTapAndSwipeFillTheHeader() {
        XCM.isShow = true
        XCM.isTagApp = true
        // A bare AppCompatActivity hosts the fragment, so nothing else from the app's main screen
        // is involved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BKCalendarFragment()).commitNow()
        // commitNow adds the fragment, but anything it posts to the main looper runs only when the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        val now = Calendar.getInstance()
        // The expected month comes from the device clock, so this check follows whatever month the
        // test runs in.
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", activity.header()[0])
        // The today button stays hidden while the current month is on show.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_today).visibility)

        activity.findViewById<View>(R.id.tv_title).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based: 2 is March.
        dialog.findViewById<DatePicker>(R.id.dp_calendar_select).updateDate(2024, 2, 1)
        dialog.findViewById<View>(R.id.tv_calendar_select_go).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = activity.findViewById<BKCalendarView>(R.id.calendarView)
        // Day cells are found by a "year.month.day" tag with a one-based, unpadded month.
        calendar.findViewWithTag<View>("2024.3.15").performClick()
        assertEquals(listOf("2024年3月", "二月初六", "第11周 周五 宜忌", "甲辰年 戊寅日[属龙]"), activity.header())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_today).visibility)

        // A swipe forward selects the month's first day, a swipe back its last.
        calendar.currentItem = calendar.currentItem + 1
        assertEquals(listOf("2024年4月", "二月廿三"), activity.header().take(2))
        // Two pages back from April is February. A backward swipe selects the last day, which is
        // the 29th because 2024 is a leap year.
        calendar.currentItem = calendar.currentItem - 2
        assertEquals(listOf("2024年2月", "正月二十", "第9周 周四 宜忌", "甲辰年 癸亥日[属龙]"), activity.header())

        activity.findViewById<View>(R.id.ll_lunarDay).performClick()
        val almanac = shadowOf(activity).nextStartedActivity
        assertEquals(BKAlmanacActivity::class.java.name, almanac.component!!.className)
        // The almanac gets year, one-based month and day of the selected cell.
        assertArrayEquals(intArrayOf(2024, 2, 29), almanac.getIntArrayExtra("time"))

        activity.findViewById<View>(R.id.ll_sm).performClick()
        assertEquals("https://content.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID",
            shadowOf(activity).nextStartedActivity.getStringExtra(BKWebActivity.EXTRA_URL))

        activity.findViewById<View>(R.id.iv_today).performClick()
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", activity.header()[0])
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_today).visibility)
    }
}
