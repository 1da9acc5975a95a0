package com.solvetix.bk.weather.bean

/** One forecast day of the desktop weather snapshot. */
class ForecastBean {
    var weatherIcon: Int = 0
    /**
     * Text, like ConditionBean.temp.
     */
    var temp: String? = null
    var time: String? = null
}
