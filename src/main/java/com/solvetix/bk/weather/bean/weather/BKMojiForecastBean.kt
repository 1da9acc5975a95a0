package com.solvetix.bk.weather.bean.weather

/** One Moji daily forecast entry; numbers arrive as text. */
class BKMojiForecastBean {
    var predictDate: String? = null
    var conditionDay: String? = null
    var conditionNight: String? = null
    var conditionIdDay: String? = null
    var conditionIdNight: String? = null
    /**
     * tempDay is the high and tempNight the low, shown as night°~day°.
     */
    var tempDay: String? = null
    var tempNight: String? = null
    var windLevelDay: String? = null
    var windDirDay: String? = null
    var updatetime: String? = null
}
