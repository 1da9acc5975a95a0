package com.solvetix.bk.weather.ui.unit

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.calcelator.CalcKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZSCapitalizedAmountActivityTest {

    private val activity = Robolectric.buildActivity(ZSCapitalizedAmountActivity::class.java).setup().get()

    private fun type(keys: String) {
        for (key in keys) {
            val id = when (key) {
                '.' -> R.id.calc_btn_decimal
                '<' -> R.id.calc_btn_erase
                'C' -> R.id.calc_btn_clear
                else -> CalcKeys.CALCULATOR.buttonIds[key - '0']
            }
            activity.findViewById<View>(id).performClick()
        }
    }

    private fun shown() = activity.findViewById<TextView>(R.id.tv_amount).text.toString() to
        activity.findViewById<TextView>(R.id.tv_cap_amount).text.toString()

    @Test
    fun amountInChineseCapitalsAndCopied() {
        type("1005.5")
        assertEquals("1005.5" to "壹仟零伍元伍角", shown())

        activity.findViewById<View>(R.id.tv_cap_amount).performLongClick()
        // Runs posted main-thread work before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("壹仟零伍元伍角", clipboard.primaryClip!!.getItemAt(0).text.toString())

        type("C")
        // C resets the amount to 0, shown as 零元整.
        assertEquals("0" to "零元整", shown())
        type("300")
        assertEquals("300" to "叁佰元整", shown())
    }

    @Test
    fun inputChecks() {
        // One point; the amount is cut to fen.
        type("3..456")
        // The second '.' is ignored and the 6, a third decimal, is dropped, leaving 3.45.
        assertEquals("3.45" to "叁元肆角伍分", shown())
        // Erasing back past the point and to nothing leaves 0.
        type("<<<<<")
        assertEquals("0" to "零元整", shown())
        // Sixteen integer digits at most.
        type("12345678901234567")
        // Only the digits are compared; ZSMoneyUtilTest checks the capitals of this 16-digit
        // amount.
        assertEquals("1234567890123456", shown().first)
    }
}
