package com.solvetix.bk.weather.bean.weather

/** One Moji hourly forecast entry; numbers arrive as text. */
class BKMojiHourlyBean {
    var hour: String? = null
    var temp: String? = null
    var condition: String? = null
    var windlevel: String? = null
    var windDir: String? = null
    var updatetime: String? = null
    /**
     * Separate day and night icon codes, both numeric text that may be null.
     */
    var iconDay: String? = null
    var iconNight: String? = null
}
