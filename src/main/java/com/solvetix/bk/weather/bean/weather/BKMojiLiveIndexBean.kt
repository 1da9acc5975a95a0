package com.solvetix.bk.weather.bean.weather

/** One Moji live index (code identifies the index kind). */
class BKMojiLiveIndexBean {
    /**
     * Stays 0 when the response leaves the code out.
     */
    var code: Int = 0
    var name: String? = null
    var status: String? = null
    var desc: String? = null
}
