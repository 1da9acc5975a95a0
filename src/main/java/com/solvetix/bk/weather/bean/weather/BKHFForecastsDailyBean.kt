package com.solvetix.bk.weather.bean.weather

/** HF daily forecast block: headline plus the list of days. */
class BKHFForecastsDailyBean {
    var headline: Headline? = null
    /**
     * The live index dialog reads entry 0 as today.
     */
    var dailyForecasts: List<BKHFDailyForecastBean>? = null

    /** Headline text of the daily forecast. */
    class Headline {
        var text: String? = null
    }
}
