package com.solvetix.bk.weather.util

import com.blankj.utilcode.util.ClipboardUtils

/** Puts text on the clipboard. */
object ZSCopyUtils {
    fun toCopy(text: String) {
        ClipboardUtils.copyText(text)
    }
}
