package com.solvetix.bk.weather.bean.weather

/** One Moji weather alert. */
class BKMojiAlertBean {
    /**
     * The whole alert text; null when the entry has no content.
     */
    var content: String? = null
}
