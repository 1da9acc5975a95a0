package com.solvetix.bk.weather.bean

/** Version details parsed from BKUpdateBean.configValue. */
class BKUpdateInfoBean {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    /**
     * Nullable, so a missing field stays null, which is distinct from false.
     */
    var mustUpdate: Boolean? = null
}
