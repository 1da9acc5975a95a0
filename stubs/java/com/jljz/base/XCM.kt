package com.jljz.base

import android.app.Activity
import android.content.Context
import com.jljz.base.xok.XOkCallBack

/**
 * Stand-in for the jljz ad and config SDK (not served). It has no config server: its switches
 * answer off until a test's own call sets them on, ad keys come back as given (no decoder), and
 * the config request calls straight back.
 */
object XCM {
    var isShow = false
    var isTagApp = false
    var isTagDeviceMag = false
    var isTagWallpaper = false

    fun getIsShow(): Boolean = isShow

    fun decode(value: String): String = value

    fun getPositionDetailBean(position: String): String = position

    fun reqFirstSerConfig(callBack: XOkCallBack, retry: Boolean) {
        callBack.success()
        callBack.finish()
    }

    fun deviceActive() {}

    fun isBjFileExistx(): Boolean = false

    fun isMarker(): Boolean = false

    fun writeBjFilex(context: Context) {}

    fun reqReport(event: String) {}

    fun getDMInterTime(): Long = 0

    fun getDTInterTime(): Long = 0

    fun getFWInterTime(): Long = 0

    fun showWallWgX1(activity: Activity): Boolean = false

    fun wgtime(): String = "wg_time"

    fun wgtimeValue(): Long = 0

    fun createWpWidget(activity: Activity) {}
}
