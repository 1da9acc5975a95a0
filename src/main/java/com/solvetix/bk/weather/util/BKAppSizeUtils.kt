package com.solvetix.bk.weather.util

/** Version names of the app. */
object BKAppSizeUtils {

    /** True when the [server] version (dotted numbers, e.g. "1.1.0") is newer than [current]. */
    fun isUpdate(current: String, server: String): Boolean {
        val currentParts = current.split(".")
        val serverParts = server.split(".")
        for (i in 0 until maxOf(currentParts.size, serverParts.size)) {
            // A missing or non-numeric part counts as 0, so "1.1" equals "1.1.0" and "1.2" beats
            // "1.1.9".
            val currentPart = currentParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val serverPart = serverParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            // The first part that differs decides.
            if (serverPart != currentPart) return serverPart > currentPart
        }
        // Equal versions are not an update.
        return false
    }
}
