package com.solvetix.bk.weather.bean

/** One hour of the 24-hour forecast (moji type 2, HF type 1), temperature in °C. */
class BKWeather24HBean {
    var time: String? = null
    /**
     * A Double, unlike the Int temperatures of the daily forecast.
     */
    var tem: Double = 0.0
    var weather: String? = null
    var windLevel: String? = null
    var windDirection: String? = null
    var weatherIcon: Int = 0
    var type: Int = 0
}
