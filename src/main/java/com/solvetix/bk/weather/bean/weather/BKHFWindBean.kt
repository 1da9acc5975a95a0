package com.solvetix.bk.weather.bean.weather

/** HF wind: speed value and localized direction. */
class BKHFWindBean {
    var speed: Speed? = null
    var direction: Direction? = null

    /** Wind speed value. */
    class Speed {
        /**
         * Null when the response gives no speed; no unit is carried with it.
         */
        var value: Double? = null
    }

    /** Wind direction with its localized name. */
    class Direction {
        var localized: String? = null
    }
}
