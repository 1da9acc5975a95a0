package com.solvetix.bk.weather.bean.weather

/** Weather response: which provider answered ("moji" or "hf") and that provider's data. */
class BKWeather {
    /**
     * Tells whether mojiData or hfData holds the response.
     */
    var weatherProvider: String? = null
    var mojiData: BKMojiDataBean? = null
    var hfData: BKHFDataBean? = null
}
