package com.solvetix.bk.weather.bean.base

/** What a data source answers: the payload, or the exception that stopped it. */
sealed class BKResultData<out T : Any> {

    data class Success<out T : Any>(val data: T) : BKResultData<T>()

    /**
     * Error is BKResultData<Nothing>, so it fits a result of any T.
     */
    data class Error(val exception: Exception) : BKResultData<Nothing>()
}
