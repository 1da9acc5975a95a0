package com.solvetix.bk.weather.util

import org.junit.Assert.assertEquals
import org.junit.Test

class BKCalendarUtilsTest {
    @Test
    fun weekNumbersMonthLengthsAndChineseNumerals() {
        // Weeks run Monday to Sunday; the one holding January 1st is week 1, with no wrap at year end.
        assertEquals(1, BKCalendarUtils.getNumberWeek(2021, 1, 3))
        assertEquals(2, BKCalendarUtils.getNumberWeek(2021, 1, 4))
        // 2024-12-31 is a Tuesday and stays week 53 rather than becoming week 1.
        assertEquals(53, BKCalendarUtils.getNumberWeek(2024, 12, 31))
        assertEquals(29, BKCalendarUtils.getLastDayOfMonth(2024, 2))
        // 2100 is divisible by 100 but not by 400, so February has 28 days.
        assertEquals(28, BKCalendarUtils.getLastDayOfMonth(2100, 2))
        assertEquals("四千七百零五", BKChineseNumerals.formatInteger(4705))
        assertEquals("四千七百一十", BKChineseNumerals.formatInteger(4710))
        assertEquals("一万零二十", BKChineseNumerals.formatInteger(10020))
    }
}
