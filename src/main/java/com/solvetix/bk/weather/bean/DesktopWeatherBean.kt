package com.solvetix.bk.weather.bean

/** Desktop weather snapshot stored as JSON: current condition plus forecast days. */
class DesktopWeatherBean {
    var condition: ConditionBean? = null
    /**
     * Null when absent, not an empty list.
     */
    var forecast: List<ForecastBean>? = null
}
