package com.solvetix.bk.weather.ui.unit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.calcelator.CalcKeys
import com.solvetix.calculator.helper.bean.ZSUnitBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZSUnitConversionActivityTest {

    /**
     * The type extra selects the unit family; 6 to 12 map to the arrays listed in
     * everyListedUnitIsConverted.
     */
    private fun open(type: Int): Activity = Robolectric.buildActivity(
        ZSUnitConversionActivity::class.java,
        Intent().putExtra("type", type)
    ).setup().get()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps a unit label, picks [name] in the unit list and hands the pick back. */
    private fun pick(activity: Activity, label: Int, name: String) {
        activity.findViewById<View>(label).performClick()
        // The label starts UnitListActivity for a result; it is built from that intent here and
        // its result handed back by hand.
        val started = shadowOf(activity).nextStartedActivityForResult
        val list = Robolectric.buildActivity(UnitListActivity::class.java, started.intent).setup().get()
        val listView = list.findViewById<ListView>(R.id.lv_unit)
        // Matching the name plus a space keeps a name from matching a longer one that begins with
        // it.
        val position = (0 until listView.count).first { (listView.getItemAtPosition(it) as String).startsWith("$name ") }
        listView.performItemClick(null, position, 0)
        shadowOf(activity).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    }

    @Test
    fun conversionAfterPickingBothUnits() {
        val activity = open(6)
        pick(activity, R.id.tv_top_select, "英寻")
        pick(activity, R.id.tv_down_select, "厘米")
        // Types 2: 2 fathoms = 12 ft = 365.76 cm.
        activity.findViewById<View>(CalcKeys.CALCULATOR.buttonIds[2]).performClick()
        assertEquals(listOf("英寻", "ftm", "2", "厘米", "cm", "365.76"),
            listOf(R.id.tv_top_select, R.id.tv_top_unit, R.id.tv_top_value, R.id.tv_down_select, R.id.tv_down_unit, R.id.tv_down_value)
                .map { text(activity, it) })
    }

    @Test
    fun everyListedUnitIsConverted() {
        val arrays = mapOf(6 to R.array.zs_units_length, 7 to R.array.zs_units_area, 8 to R.array.zs_units_volume,
            9 to R.array.zs_units_temperature, 10 to R.array.zs_units_speed, 11 to R.array.zs_units_time, 12 to R.array.zs_units_weight)
        for ((type, array) in arrays) {
            val activity = open(type)
            // A million of each: small enough results stay readable.
            for (key in listOf(1, 0, 0, 0, 0, 0, 0)) activity.findViewById<View>(CalcKeys.CALCULATOR.buttonIds[key]).performClick()
            for (item in activity.resources.getStringArray(array)) {
                // Array entries have the form "name|unit".
                val (name, unit) = item.split("|")
                // Keeps 2 s between label taps on the system clock, so each tap starts the unit
                // list anew.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
                activity.findViewById<View>(R.id.tv_top_select).performClick()
                // The pick is handed back directly, as a ZSUnitBean under "UnitBean".
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
                    Activity.RESULT_OK, Intent().putExtra("UnitBean", ZSUnitBean(name, unit)))
                // A name the conversion does not know gives 0.
                assertNotEquals(name, "0", text(activity, R.id.tv_down_value))
            }
        }
    }
}
