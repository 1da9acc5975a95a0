package com.solvetix.bk.weather.ui.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.convert.ZSMortgageActivity
import com.solvetix.bk.weather.ui.mine.BKProtectActivity
import com.solvetix.bk.weather.ui.seting.TxtHistoryActivitySR
import com.solvetix.bk.weather.ui.unit.ZSBaseConversionActivity
import com.solvetix.bk.weather.ui.unit.ZSCapitalizedAmountActivity
import com.solvetix.bk.weather.ui.unit.ZSUnitConversionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentSRTest {

    @Test
    fun tilesOpenTheirScreens() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeFragmentSR()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Each call takes the recorded intent off the queue, so every tile check sees only its own
        // launch.
        fun open(id: Int): android.content.Intent {
            fragment.requireView().findViewById<View>(id).performClick()
            return shadowOf(host).nextStartedActivity
        }
        assertEquals(ZSMortgageActivity::class.java.name, open(R.id.con_btn_mortgage).component!!.className)
        assertEquals(ZSCapitalizedAmountActivity::class.java.name, open(R.id.con_btn_capital).component!!.className)
        assertEquals(ZSBaseConversionActivity::class.java.name, open(R.id.con_btn_base).component!!.className)
        assertEquals(TxtHistoryActivitySR::class.java.name, open(R.id.ll_home4).component!!.className)
        assertEquals(BKProtectActivity::class.java.name, open(R.id.iv_setting).component!!.className)
        // The order matters: each id's position gives its expected type, from 6 for length to 12
        // for weight.
        val units = listOf(R.id.con_btn_length, R.id.con_btn_area, R.id.con_btn_volume, R.id.con_btn_temperature,
            R.id.con_btn_speed, R.id.con_btn_time, R.id.con_btn_weight)
        units.forEachIndexed { index, id ->
            val intent = open(id)
            assertEquals(ZSUnitConversionActivity::class.java.name, intent.component!!.className)
            // With a default of 0, a missing extra fails the check instead of matching.
            assertEquals(6 + index, intent.getIntExtra("type", 0))
        }
    }
}
