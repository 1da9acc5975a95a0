package com.solvetix.bk.weather.bean

/** Request body of the config-list (update check) endpoint. */
class BKUpdateRequest {
    /**
     * With Gson's default settings, null fields are left out of the request body.
     */
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
