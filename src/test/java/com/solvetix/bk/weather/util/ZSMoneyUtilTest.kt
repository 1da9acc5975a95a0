package com.solvetix.bk.weather.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ZSMoneyUtilTest {

    @Test
    fun zerosSectionsAndFractions() {
        val cases = mapOf(
            "10" to "壹拾元",
            "1005" to "壹仟零伍元",
            "1010" to "壹仟零壹拾元",
            "100000" to "壹拾万元",
            "10005" to "壹万零伍元",
            "100000000" to "壹亿元",
            "100010000" to "壹亿零壹万元",
            "1234567890123456" to "壹仟贰佰叁拾肆兆伍仟陆佰柒拾捌亿玖仟零壹拾贰万叁仟肆佰伍拾陆元",
            "12." to "壹拾贰元",
            "0.5" to "伍角",
            "0.05" to "伍分",
            "100.05" to "壹佰元零伍分",
            "7.456" to "柒元肆角伍分",
            "0.00" to "零元"
        )
        // The amount is the assertion message, so a failure names its case.
        for ((amount, chinese) in cases) assertEquals(amount, chinese, ZSMoneyUtil.toChinese(amount))
    }
}
