package com.solvetix.bk.weather.bean.weather

/** One HF life index (id identifies the index kind; ISO-8601 localDateTime). */
class BKHFIndicesBean {
    /**
     * Stays 0 when the response leaves the id out.
     */
    var id: Int = 0
    var name: String? = null
    var category: String? = null
    var text: String? = null
    var localDateTime: String? = null
}
