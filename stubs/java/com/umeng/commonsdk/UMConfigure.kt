package com.umeng.commonsdk

import android.content.Context

/** Stand-in for Umeng's SDK set-up (see MobclickAgent): nothing to set up. */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
    }

    @JvmStatic
    fun setProcessEvent(enable: Boolean) {
    }
}
