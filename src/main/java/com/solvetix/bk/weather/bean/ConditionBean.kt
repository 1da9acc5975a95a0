package com.solvetix.bk.weather.bean

/** Current-condition part of the desktop weather snapshot. */
class ConditionBean {
    var address: String? = null
    var weatherIcon: Int = 0
    /**
     * Text, unlike the Int temperatures of the forecast beans.
     */
    var temp: String? = null
    var weatherText: String? = null
    var time: String? = null
    var airQualityIndex: Int = 0
    var location: Boolean = false
}
