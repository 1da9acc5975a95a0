package com.solvetix.bk.weather.ui.unit

import com.solvetix.bk.weather.util.BKRxUtils

/**
 * Event callback whose click handler does nothing.
 */
class ZSUnitConversionActivityInitView2 : BKRxUtils.OnEvent {
    override fun onEventClick() {

    }
}
