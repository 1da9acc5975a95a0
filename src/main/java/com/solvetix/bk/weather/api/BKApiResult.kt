package com.solvetix.bk.weather.api

/** The server's answer: code 200 means success, message tells why otherwise, data is the payload. */
data class BKApiResult<out T>(val code: Int, val message: String?, val data: T)
