package com.solvetix.bk.weather.util

/** Writes an amount of yuan in Chinese capitals (大写金额), down to the fen. */
object ZSMoneyUtil {
    private val DIGITS = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    private val PLACES = arrayOf("", "拾", "佰", "仟")
    private val SECTIONS = arrayOf("", "万", "亿", "兆")

    /**
     * [amount] is a plain decimal number ("1005", "12.5", "12."); digits after the second
     * decimal are ignored. Whole amounts end in "元" (the caller adds "整").
     */
    fun toChinese(amount: String): String {
        // Leading zeros are dropped, so "007" reads as 7 and "0.5" has an empty integer part.
        val integer = amount.substringBefore(".").trimStart('0')
        val decimal = amount.substringAfter(".", "")
        // A char minus '0' gives its digit. A missing decimal counts as 0.
        val jiao = decimal.getOrNull(0)?.minus('0') ?: 0
        val fen = decimal.getOrNull(1)?.minus('0') ?: 0

        val result = StringBuilder()
        var zero = false
        for ((index, char) in integer.withIndex()) {
            // Places are counted from the right: % 4 picks 拾, 佰 or 仟, and / 4 picks the 万/亿/兆
            // section.
            val position = integer.length - 1 - index
            val digit = char - '0'
            if (digit == 0) {
                // A zero marks a 零 as pending only once something is written, so leading and
                // trailing zeros print none. A run of zeros prints one 零.
                zero = result.isNotEmpty()
            } else {
                if (zero) result.append(DIGITS[0])
                zero = false
                result.append(DIGITS[digit]).append(PLACES[position % 4])
            }
            // A section's unit (万, 亿…) follows it unless all four of its digits are zero.
            if (position % 4 == 0 && position > 0 && integer.substring(maxOf(0, index - 3), index + 1).any { it != '0' }) {
                // Example: "10001" gives 壹万零壹. "100000000" gives 壹亿, with no 万, because its lower
                // four digits are all zero.
                result.append(SECTIONS[position / 4])
            }
        }
        // 元 is written only when the integer part wrote something. An amount under one yuan goes
        // straight to 角 and 分.
        if (result.isNotEmpty()) {
            result.append("元")
        } else if (jiao == 0 && fen == 0) {
            // Zero, or an empty amount, reads 零元.
            return DIGITS[0] + "元"
        }
        if (jiao != 0) {
            result.append(DIGITS[jiao]).append("角")
        }
        if (fen != 0) {
            // 零 stands between yuan and fen when the jiao is zero: "5.05" gives 伍元零伍分, while
            // "0.05" gives just 伍分.
            if (jiao == 0 && integer.isNotEmpty()) result.append(DIGITS[0])
            result.append(DIGITS[fen]).append("分")
        }
        return result.toString()
    }
}
