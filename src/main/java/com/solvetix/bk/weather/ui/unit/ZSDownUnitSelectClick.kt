package com.solvetix.bk.weather.ui.unit

import android.app.Activity
import android.content.Intent
import com.solvetix.bk.weather.util.BKRxUtils

/**
 * The bottom unit picker of ZSUnitConversionActivity: opens the unit list of [type], whose pick
 * comes back with [requestCode].
 */
class ZSDownUnitSelectClick(private val activity: Activity, private val type: Int, private val requestCode: Int) : BKRxUtils.OnEvent {
    override fun onEventClick() {
        val intent = Intent(activity, UnitListActivity::class.java)
        intent.putExtra("unit", type)
        // The "unit" extra picks the category list; false marks this as the bottom picker rather
        // than the current one.
        intent.putExtra("isCurrent", false)
        // The pick reaches the activity's onActivityResult under requestCode, as the "UnitBean"
        // extra.
        activity.startActivityForResult(intent, requestCode)
    }
}
