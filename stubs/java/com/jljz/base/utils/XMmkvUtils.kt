package com.jljz.base.utils

/** Stand-in for the jljz SDK's own store: it keeps nothing, so reads give the default back. */
object XMmkvUtils {
    fun getLong(key: String, default: Long): Long = default
}
