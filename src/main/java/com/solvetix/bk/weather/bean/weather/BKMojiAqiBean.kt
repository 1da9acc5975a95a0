package com.solvetix.bk.weather.bean.weather

/** Moji current air quality; all values arrive as text, pubtime in epoch milliseconds. */
class BKMojiAqiBean {
    var value: String? = null
    /**
     * Text holding epoch milliseconds, so it has to be parsed as a Long first.
     */
    var pubtime: String? = null
    var pm25C: String? = null
    var pm10C: String? = null
    var so2C: String? = null
    var no2C: String? = null
    var o3C: String? = null
    var coC: String? = null
}
