package com.solvetix.bk.weather.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** Date helpers for weather times and whole-day arithmetic. */
object BKDateUtils {
    /**
     * Sunday first, in the order of Calendar.DAY_OF_WEEK.
     */
    private val weeks = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * Delegates to BKDateUtil, with the same locale and the same exceptions on null or mismatched
     * text.
     */
    @JvmStatic
    fun strToDate(str: String?, pattern: String): Date = BKDateUtil.strToDate(str, pattern)

    /**
     * A null date throws.
     */
    @JvmStatic
    fun dateToStr(date: Date?, pattern: String): String = BKDateUtil.dateToStr(date!!, pattern)

    /** The day's number counted from 1970-01-01 in local time, for comparing whole days. */
    @JvmStatic
    fun getDayInt(date: Date?): Int = ((date!!.time + TimeZone.getDefault().getOffset(date.time)) / 86400000L).toInt()

    /** "周一" … "周日" for the day of a "yyyy-MM-dd…" date. */
    @JvmStatic
    fun getWeek(date: String?): String = "周" + weeks[dayOfWeek(date)]

    /** "周一" … "周日" for a year, month (1-12) and day. */
    @JvmStatic
    fun getWeek(year: Int, month: Int, day: Int): String = getWeek("$year-$month-$day")

    /** "星期一" … "星期日" for the day of a "yyyy-MM-dd…" date. */
    @JvmStatic
    fun getWeekDay(date: String?): String = "星期" + weeks[dayOfWeek(date)]

    /**
     * Only the text before the first space or "T" is parsed, so a trailing time is dropped. The
     * lenient default parsing also reads the unpadded months and days that getWeek(year, month,
     * day) builds.
     */
    private fun dayOfWeek(date: String?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = strToDate(date!!.trim().split(" ", "T")[0], "yyyy-MM-dd")
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one gives the index into
        // weeks.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }
}
