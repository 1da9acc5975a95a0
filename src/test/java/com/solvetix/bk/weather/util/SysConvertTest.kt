package com.solvetix.bk.weather.util

import org.junit.Assert.assertEquals
import org.junit.Test

class SysConvertTest {

    @Test
    fun integersAndFractionsBetweenBases() {
        assertEquals("11111111", SysConvert.convert(16, 2, "FF"))
        assertEquals("377", SysConvert.convert(10, 8, "255"))
        // 2^68 − 1, beyond Long's range: seventeen F digits of four bits each.
        assertEquals("FFFFFFFFFFFFFFFFF", SysConvert.convert(10, 16, "295147905179352825855"))
        // 101.011 = 5 + 1/4 + 1/8 = 5.375.
        assertEquals("5.375", SysConvert.convert(2, 10, "101.011"))
        // Hexadecimal 0.8 is 1/2, which is 4/8.
        assertEquals("0.4", SysConvert.convert(16, 8, "0.8"))
        // A trailing point is a whole number.
        assertEquals("101", SysConvert.convert(10, 2, "5."))
        // A fraction with no end in the target base stops after ten digits.
        assertEquals("0.0001100110", SysConvert.convert(10, 2, "0.1"))
    }
}
