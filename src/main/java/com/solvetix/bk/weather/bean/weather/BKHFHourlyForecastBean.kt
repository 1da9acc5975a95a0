package com.solvetix.bk.weather.bean.weather

/** One HF hourly forecast entry; ISO-8601 dateTime, temperature in Fahrenheit. */
class BKHFHourlyForecastBean {
    var dateTime: String? = null
    var iconPhrase: String? = null
    var weatherIcon: Int = 0
    var temperature: Temperature? = null
    var wind: BKHFWindBean? = null

    /** Hourly temperature value in Fahrenheit. */
    class Temperature {
        /**
         * To get Celsius, use (F - 32) / 1.8, so 77 gives 25.
         */
        var value: Double? = null
    }
}
