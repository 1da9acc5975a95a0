package com.solvetix.bk.weather.calendarcore.calcelator

import com.solvetix.bk.weather.R

/**
 * The keypad's button ids.
 * CALCULATOR holds the digits in order 0 to 9; LATTER holds the letters from F down to A.
 */
enum class CalcKeys(val buttonIds: IntArray) {
    CALCULATOR(intArrayOf(
        R.id.calc_btn_0, R.id.calc_btn_1, R.id.calc_btn_2, R.id.calc_btn_3, R.id.calc_btn_4,
        R.id.calc_btn_5, R.id.calc_btn_6, R.id.calc_btn_7, R.id.calc_btn_8, R.id.calc_btn_9
    )),
    /**
     * A letter key's hex digit value is 15 minus its index: index 0 is F (15) and index 5 is A
     * (10).
     */
    LATTER(intArrayOf(
        R.id.calc_btn_f, R.id.calc_btn_e, R.id.calc_btn_d, R.id.calc_btn_c, R.id.calc_btn_b, R.id.calc_btn_a
    ))
}
