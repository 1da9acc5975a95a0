package com.solvetix.bk.weather.bean.weather

/** One HF daily forecast day; ISO-8601 times, temperatures in Fahrenheit. */
class BKHFDailyForecastBean {
    var date: String? = null
    var sun: Sun? = null
    /**
     * Day and night share DayPart; either one may be null when the response lacks it.
     */
    var day: DayPart? = null
    var night: DayPart? = null
    var temperature: Temperature? = null
    var airAndPollen: List<AirAndPollen>? = null

    /** Sunrise and sunset times. */
    class Sun {
        var rise: String? = null
        var set: String? = null
    }

    /** Day or night half: phrase, icon code and wind. */
    class DayPart {
        var iconPhrase: String? = null
        var icon: Int = 0
        var wind: BKHFWindBean? = null
    }

    /** Minimum and maximum temperature. */
    class Temperature {
        var minimum: TemperatureValue? = null
        var maximum: TemperatureValue? = null
    }

    /** One temperature value in Fahrenheit. */
    class TemperatureValue {
        /**
         * Stays 0.0 when absent, which reads as 0°F and shows as -17°C after truncation.
         */
        var value: Double = 0.0
    }

    /** One air/pollen entry; the first one carries the AQI value. */
    class AirAndPollen {
        var value: Int = 0
    }
}
