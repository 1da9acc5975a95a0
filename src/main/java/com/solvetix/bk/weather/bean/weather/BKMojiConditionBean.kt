package com.solvetix.bk.weather.bean.weather

/** Moji current condition; times are "yyyy-MM-dd HH:mm:ss", icon is a numeric code as text. */
class BKMojiConditionBean {
    var icon: String? = null
    /**
     * Temperature as text, so formatting has to cope with null and blank values.
     */
    var temp: String? = null
    var condition: String? = null
    var sunRise: String? = null
    var sunSet: String? = null
    var updatetime: String? = null
    var tips: String? = null
}
