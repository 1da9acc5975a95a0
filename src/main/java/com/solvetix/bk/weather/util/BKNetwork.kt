package com.solvetix.bk.weather.util

import android.content.Context
import android.net.ConnectivityManager
import com.solvetix.bk.weather.app.BKMyApplication

/** True when the device has a connected network. */
@Suppress("DEPRECATION")
fun isInternetAvailable(): Boolean {
    // Uses the application context, so it can be called without an activity.
    val manager = BKMyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network gives null, and so false.
    return manager.activeNetworkInfo?.isConnected == true
}
