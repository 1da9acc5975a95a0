package com.solvetix.bk.weather.util

import org.junit.Assert.assertEquals
import org.junit.Test

class SysConvertTest {

    @Test
    fun integersAndFractionsBetweenBases() {
        assertEquals("11111111", SysConvert.Convert(16, 2, "FF"))
        assertEquals("377", SysConvert.Convert(10, 8, "255"))
        assertEquals("FFFFFFFFFFFFFFFFF", SysConvert.Convert(10, 16, "295147905179352825855"))
        assertEquals("5.375", SysConvert.Convert(2, 10, "101.011"))
        assertEquals("0.4", SysConvert.Convert(16, 8, "0.8"))
        // A trailing point is a whole number.
        assertEquals("101", SysConvert.Convert(10, 2, "5."))
        // A fraction with no end in the target base stops after ten digits.
        assertEquals("0.0001100110", SysConvert.Convert(10, 2, "0.1"))
    }
}
