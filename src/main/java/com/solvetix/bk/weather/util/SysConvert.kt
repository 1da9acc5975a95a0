package com.solvetix.bk.weather.util

import java.math.BigDecimal
import java.math.BigInteger

/** Converts a number written in one base (2, 8, 10 or 16) to another, fractions included. */
object SysConvert {
    /** Digits kept after the point when the fraction does not end in the target base. */
    private const val FRACTION_DIGITS = 10

    /** [value]: digits 0-9 and A-F, with at most one point ("1A.8", "5."). */
    @JvmStatic
    fun convert(from: Int, to: Int, value: String): String {
        // An empty integer part, as in ".5", counts as zero.
        val integerPart = value.substringBefore(".").ifEmpty { "0" }
        // Without a point the fraction is empty, and the result has no point.
        val fractionPart = value.substringAfter(".", "")

        // The fraction read in the source base: each digit is worth digit / from^k. Bases 2, 8
        // and 16 divide a power of ten, so every step here is exact.
        var fraction = BigDecimal.ZERO
        var weight = BigDecimal.ONE
        val fromBig = BigDecimal(from)
        for (char in fractionPart) {
            // BigDecimal.divide without a MathContext throws ArithmeticException on a quotient
            // that never ends. That is why from must divide a power of ten.
            weight = weight.divide(fromBig)
            // Example: "0.8" in base 16 is 8 × 1/16 = 0.5.
            fraction = fraction.add(weight.multiply(BigDecimal(Character.digit(char, from))))
        }

        // BigInteger throws NumberFormatException on a digit outside from. toString(to) writes
        // lowercase letters.
        val result = StringBuilder(BigInteger(integerPart, from).toString(to).uppercase())
        if (fraction.signum() != 0) {
            result.append(".")
            val toBig = BigDecimal(to)
            var digits = 0
            // Each pass multiplies by the base and takes the integer part as the next digit.
            // Example: 0.5 to base 2 gives 1.0, so digit 1 with nothing left. A fraction that
            // never ends in the target base is cut at FRACTION_DIGITS digits without rounding.
            while (fraction.signum() != 0 && digits < FRACTION_DIGITS) {
                fraction = fraction.multiply(toBig)
                // toInt drops the fraction, leaving one digit from 0 to to - 1.
                val digit = fraction.toInt()
                result.append(Character.forDigit(digit, to).uppercaseChar())
                fraction = fraction.subtract(BigDecimal(digit))
                digits++
            }
        }
        return result.toString()
    }
}
