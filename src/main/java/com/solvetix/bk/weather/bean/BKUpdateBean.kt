package com.solvetix.bk.weather.bean

/** Config-list answer: status (1 = new version) and the config JSON string. */
class BKUpdateBean {
    var configValue: String? = null
    /**
     * It stays 0 when the answer has no status field.
     */
    var status: Int = 0
}
