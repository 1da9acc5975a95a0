package com.solvetix.bk.weather.bean.weather

/** One HF current-conditions entry (ISO-8601 observation time). */
class BKHFCurrentConditionBean {
    var weatherIcon: Int = 0
    var weatherText: String? = null
    var localObservationDateTime: String? = null
    var isDayTime: Boolean = false
    /**
     * Reaching the Celsius value goes through temperature, metric and value, and any of them may
     * be null.
     */
    var temperature: Temperature? = null

    /** Current temperature, read in metric units. */
    class Temperature {
        var metric: Metric? = null
    }

    /** Metric temperature value in Celsius. */
    class Metric {
        var value: Double? = null
    }
}
