package com.solvetix.bk.weather.util

import android.content.Context
import com.solvetix.bk.weather.app.BKMyApplication

/** The app's key-value store (on SharedPreferences: MMKV's native library can't load on the JVM). */
object BKMmkvUtil {
    /**
     * Looked up on every call. Android caches SharedPreferences by name, so this is one instance
     * per file.
     */
    private fun prefs() = BKMyApplication.getContext().getSharedPreferences("bk_mmkv", Context.MODE_PRIVATE)

    /**
     * apply() writes to disk in the background. A read right after it already sees the new value.
     */
    fun set(key: String, value: String?) = prefs().edit().putString(key, value).apply()

    fun set(key: String, value: Int) = prefs().edit().putInt(key, value).apply()

    fun setLong(key: String, value: Long) = prefs().edit().putLong(key, value).apply()

    /**
     * null when the key is missing.
     */
    fun getString(key: String): String? = prefs().getString(key, null)

    /**
     * 0 when the key is missing. A key stored with another type throws ClassCastException.
     */
    fun getInt(key: String): Int = prefs().getInt(key, 0)

    @JvmOverloads
    fun getLong(key: String, default: Long = 0): Long = prefs().getLong(key, default)
}
