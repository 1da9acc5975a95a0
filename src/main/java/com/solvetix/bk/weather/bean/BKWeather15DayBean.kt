package com.solvetix.bk.weather.bean

/** One day of the 15-day (moji, type 2) or 10-day (HF, type 1) forecast, temperatures in °C. */
class BKWeather15DayBean {
    var time: String? = null
    var weekDay: String? = null
    var weatherText1: String? = null
    var weatherText2: String? = null
    /**
     * Whole degrees Celsius.
     */
    var tempDay: Int = 0
    var tempNight: Int = 0
    var windLevel: String? = null
    var windDirection: String? = null
    var iconDay: Int = 0
    var iconNight: Int = 0
    var airLevel: String? = null
    /**
     * 2 means the moji 15-day forecast and 1 means the HF 10-day forecast. 0 means it was never
     * set.
     */
    var type: Int = 0
}
