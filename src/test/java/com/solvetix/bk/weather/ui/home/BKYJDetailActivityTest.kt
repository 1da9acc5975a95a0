package com.solvetix.bk.weather.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.solvetix.bk.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BKYJDetailActivityTest {
    private fun BKYJDetailActivity.pick(id: Int, year: Int, month: Int, day: Int) {
        // Two seconds of main-looper time pass before each tap, so taps made back to back all take
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        findViewById<View>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The helper takes a one-based month and subtracts one for DatePicker's zero-based months.
        dialog.findViewById<DatePicker>(R.id.dp_calendar_select).updateDate(year, month - 1, day)
        dialog.findViewById<View>(R.id.tv_calendar_select_go).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // blankj's toast writes its text into the toast's own view.
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Dates are formatted with the default time zone and locale.
     */
    private fun BKYJDetailActivity.days() = adapter!!.data.map { SimpleDateFormat("yyyy-MM-dd").format(it) }

    @Test
    fun goodDaySearchForAnEntryWithRangeChecks() {
        val search = Robolectric.buildActivity(BKYJSearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.ll_title_ji).performClick()
        val grid = search.findViewById<RecyclerView>(R.id.rv_yj)
        // Measured and laid out at 1080×1920 so that the grid has view holders to click.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Position 1 of the 忌 grid opens the 忌嫁娶 search.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(search).nextStartedActivity
        val detail = Robolectric.buildActivity(BKYJDetailActivity::class.java, intent).setup().get()
        assertEquals("忌嫁娶", detail.findViewById<TextView>(R.id.tv_yj_title).text.toString())

        // Weekends from 2024-03-01 to the end reset to 90 days later, whose ji holds 嫁娶.
        detail.pick(R.id.ll_start_time, 2024, 3, 1)
        assertEquals(listOf("2024-03-02", "2024-03-03", "2024-03-17", "2024-03-24", "2024-03-30", "2024-04-14",
            "2024-04-21", "2024-04-28", "2024-05-18", "2024-05-25"), detail.days())
        assertEquals("近期忌嫁娶的日子共有 10 天", (detail.adapter!!.headerLayout!!.getChildAt(0) as TextView).text.toString())

        // From March 1 to June 1, 2024 is 31 + 30 + 31 = 92 days, which is past the 90-day limit.
        detail.pick(R.id.ll_end_time, 2024, 6, 1)
        assertEquals("抱歉，只能查询90天之内的信息，请重新选择", toast())
        detail.pick(R.id.ll_end_time, 2024, 2, 20)
        assertEquals("结束时间不能在开始时间之前，请重新选择", toast())
        // Reset so that the null below shows the accepted pick raised no toast.
        ShadowToast.reset()
        detail.pick(R.id.ll_end_time, 2024, 3, 16)
        assertNull(toast())
        // Only the two matches on or before the 16th remain.
        assertEquals(listOf("2024-03-02", "2024-03-03"), detail.days())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.findViewById<View>(R.id.s_v).performClick()
        // Switching s_v adds the weekday matches 03-05, 03-06, 03-12 and 03-15 within the same
        // range.
        assertEquals(listOf("2024-03-02", "2024-03-03", "2024-03-05", "2024-03-06", "2024-03-12", "2024-03-15"), detail.days())
    }

    @Test
    fun rangeFromTodayCountsCalendarDays() {
        // Only the entry is given, so the start of the range is now.
        val intent = Intent(RuntimeEnvironment.getApplication(), BKYJDetailActivity::class.java).putExtra("content", "出行")
        val detail = Robolectric.buildActivity(BKYJDetailActivity::class.java, intent).setup().get()
        val day = Calendar.getInstance()
        // 91 days from today is one past the limit.
        day.add(Calendar.DAY_OF_MONTH, 91)
        detail.pick(R.id.ll_end_time, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        assertEquals("抱歉，只能查询90天之内的信息，请重新选择", toast())
        ShadowToast.reset()
        // The start (now) carries the time of day; today is still a valid end.
        day.add(Calendar.DAY_OF_MONTH, -91)
        detail.pick(R.id.ll_end_time, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        assertNull(toast())
        assertEquals(detail.findViewById<TextView>(R.id.tv_start_time).text, detail.findViewById<TextView>(R.id.tv_end_time).text)
    }
}
