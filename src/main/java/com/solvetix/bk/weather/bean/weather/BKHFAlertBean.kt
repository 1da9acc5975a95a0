package com.solvetix.bk.weather.bean.weather

/** One HF weather alert with its affected areas. */
class BKHFAlertBean {
    /**
     * Null when the response carries no areas; each entry holds one area's text.
     */
    var area: List<Area>? = null

    /** Alert text for one area. */
    class Area {
        var text: String? = null
    }
}
