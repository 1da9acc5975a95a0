package com.solvetix.bk.weather.bean.weather

/** HF current air quality: AQI index, ISO-8601 date and the six pollutant values. */
class BKHFAirqualityBean {
    var index: Int = 0
    var date: String? = null
    var particulateMatter2_5: Int = 0
    var particulateMatter10: Int = 0
    var sulfurDioxide: Int = 0
    var nitrogenDioxide: Int = 0
    var ozone: Int = 0
    /**
     * Every reading defaults to 0, so a missing value cannot be told apart from a zero reading.
     */
    var carbonMonoxide: Int = 0
}
