package com.solvetix.bk.weather.ui.unit

import android.view.View
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.calcelator.CalcKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ZSBaseConversionActivityTest {

    /**
     * JUnit makes a new instance per test, so each test starts from a fresh activity with the
     * default bases.
     */
    private val activity = Robolectric.buildActivity(ZSBaseConversionActivity::class.java).setup().get()

    private fun type(keys: String) {
        for (key in keys) {
            val id = when (key) {
                '.' -> R.id.calc_btn_decimal
                '<' -> R.id.calc_btn_erase
                in 'A'..'F' -> CalcKeys.LATTER.buttonIds['F' - key]
                else -> CalcKeys.CALCULATOR.buttonIds[key - '0']
            }
            activity.findViewById<View>(id).performClick()
        }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun pickBase(label: Int, choice: Int) {
        activity.findViewById<View>(label).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
    }

    @Test
    fun fractionConvertedBetweenBases() {
        // Starts decimal to binary.
        type("10.5")
        // 10.5 = 8 + 2 + 1/2, so binary 1010.1.
        assertEquals("10.5" to "1010.1", text(R.id.tv_top_value) to text(R.id.tv_down_value))

        pickBase(R.id.tv_down_base, R.id.tv_base_16)
        // 0.5 is 8/16, so hexadecimal A.8.
        assertEquals("十六进制" to "A.8", text(R.id.tv_down_base) to text(R.id.tv_down_value))

        // The hexadecimal side as the source: letters and the point are keys there.
        activity.findViewById<View>(R.id.tv_down_value).performClick()
        // Index 0 is the F key, enabled here because the source is now hexadecimal.
        assertTrue(activity.findViewById<View>(CalcKeys.LATTER.buttonIds[0]).isEnabled)
        type("1F.4")
        // 1F.4 = 31 + 4/16 = 31.25.
        assertEquals("1F.4" to "31.25", text(R.id.tv_down_value) to text(R.id.tv_top_value))
    }

    @Test
    fun keysFollowTheSourceBaseAndOnePointAnEntry() {
        pickBase(R.id.tv_top_base, R.id.tv_base_2)
        val digits = CalcKeys.CALCULATOR.buttonIds.map { activity.findViewById<View>(it).isEnabled }
        // A binary source enables only the 0 and 1 keys.
        assertEquals(listOf(true, true) + List(8) { false }, digits)
        // Index 5 is the A key.
        assertFalse(activity.findViewById<View>(CalcKeys.LATTER.buttonIds[5]).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.calc_btn_decimal).isEnabled)

        pickBase(R.id.tv_top_base, R.id.tv_base_10)
        // '<' erases the 5, the second '.' is ignored because a point is already there, then 2 is
        // appended: 1.22.
        type("1.25<.2")
        assertEquals("1.22", text(R.id.tv_top_value))
        // Erasing the point allows one again.
        type("<<<.5")
        // 1.5 = 1 + 1/2, binary 1.1.
        assertEquals("1.5" to "1.1", text(R.id.tv_top_value) to text(R.id.tv_down_value))
        // A new entry in the other field takes a point too.
        activity.findViewById<View>(R.id.tv_down_value).performClick()
        type("1.1")
        // Binary 1.1 is 1 + 1/2 = 1.5.
        assertEquals("1.1" to "1.5", text(R.id.tv_down_value) to text(R.id.tv_top_value))
    }
}
