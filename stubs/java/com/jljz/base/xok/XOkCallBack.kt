package com.jljz.base.xok

/** Stand-in for the jljz SDK's request callback. */
interface XOkCallBack {
    fun finish() {}
    fun success() {}
    fun error() {}
}
