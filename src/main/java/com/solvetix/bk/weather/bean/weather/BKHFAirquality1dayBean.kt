package com.solvetix.bk.weather.bean.weather

/** One hourly AQI entry of the HF 24-hour list (ISO-8601 date). */
class BKHFAirquality1dayBean {
    var date: String? = null
    /**
     * 0 when the entry has no index field.
     */
    var index: Int = 0
}
