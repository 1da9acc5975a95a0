package com.solvetix.bk.weather.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date parsing and formatting for the calendar, almanac and forecast screens. */
object BKDateUtil {
    /**
     * A new formatter per call, as SimpleDateFormat is not thread-safe. A null str throws, and so
     * does text whose start does not match pattern. Any text after the match is ignored.
     */
    @JvmStatic
    fun strToDate(str: String?, pattern: String): Date = SimpleDateFormat(pattern, Locale.CHINA).parse(str!!)!!

    /**
     * Locale.CHINA fixes month and weekday names whatever the device language is.
     */
    @JvmStatic
    fun dateToStr(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /**
     * Same output as dateToStr: it follows Locale.CHINA, not the device locale.
     */
    @JvmStatic
    fun toLocaleString(date: Date, pattern: String): String = dateToStr(date, pattern)

    /** A forecast date ("yyyy-MM-dd", with or without a time after it) in [pattern]. */
    @JvmStatic
    fun getWeatherDate(str: String?, pattern: String): String = dateToStr(strToDate(str!!.take(10), "yyyy-MM-dd"), pattern)

    /** Calendar days from [start] to [end], whatever their times of day: negative when end is earlier. */
    @JvmStatic
    fun getIntervalDaysByDate(start: Date?, end: Date?): Int = BKDateUtils.getDayInt(end) - BKDateUtils.getDayInt(start)
}
