package com.solvetix.bk.weather.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.RomUtils

/** The phone makers' own ROMs, and the "draw over other apps" (float window) permission. */
object BKAppRomutils {

    /** Whether the ROM is one of the makers' own that handle float windows their own way. */
    fun isSpecialRom(context: Context): Boolean =
        RomUtils.isXiaomi() || RomUtils.isHuawei() || RomUtils.isOppo() || RomUtils.isVivo() || RomUtils.isMeizu()

    /** The float window permission as a status: 0 granted, 1 not granted. */
    fun getFloatPermissionStatus(context: Context): Int = if (checkFloatPermission(context)) 0 else 1

    /**
     * Below Android 6.0 (M) there is no runtime overlay permission, so it counts as granted.
     */
    fun checkFloatPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
