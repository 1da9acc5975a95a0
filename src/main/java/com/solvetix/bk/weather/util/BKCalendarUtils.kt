package com.solvetix.bk.weather.util

import java.util.Calendar

/** Week numbers and month lengths for the calendar and almanac. */
object BKCalendarUtils {
    /**
     * The week of the year holding the day (month 1-12): weeks run Monday to Sunday, and the week
     * holding January 1st is week 1.
     */
    @JvmStatic
    fun getNumberWeek(year: Int, month: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, 0, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this gives the days since Monday:
        // Monday → 0, Sunday → 6.
        val offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        calendar.set(year, month - 1, day)
        // With January 1st on a Wednesday (offset 2), January 5th gives (4+2)/7+1 = 1 and January
        // 6th gives (5+2)/7+1 = 2.
        return (calendar.get(Calendar.DAY_OF_YEAR) - 1 + offset) / 7 + 1
    }

    /** The number of days in the month (1-12). */
    fun getLastDayOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Day 1 is set with the month, so no leftover day of month can roll the date into the next
        // month.
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
