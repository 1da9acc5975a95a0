package com.solvetix.bk.weather.util

import android.content.Context
import android.content.pm.PackageManager

/** The app's distribution channel: the manifest meta-data UMENG_CHANNEL, else "official". */
object BKChannelUtil {

    fun getChannel(context: Context): String {
        return try {
            // A missing meta-data bundle or key gives "official". The value goes through toString
            // because numeric meta-data is not returned as a String.
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString() ?: "official"
        } catch (e: PackageManager.NameNotFoundException) {
            "official"
        }
    }
}
