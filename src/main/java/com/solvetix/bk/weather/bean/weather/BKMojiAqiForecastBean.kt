package com.solvetix.bk.weather.bean.weather

/** One Moji daily AQI forecast entry (date as yyyy-MM-dd). */
class BKMojiAqiForecastBean {
    /**
     * Compare as yyyy-MM-dd text, since that form sorts in date order.
     */
    var date: String? = null
    var value: Int = 0
}
