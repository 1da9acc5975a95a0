package com.umeng.analytics

import android.content.Context
import android.util.Log

/**
 * Stand-in for Umeng's analytics (the served jar's bytecode can't be loaded under Robolectric):
 * events go to the log.
 */
object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        Log.d("MobclickAgent", eventId)
    }

    /**
     * The mode is ignored here, while Umeng switches its page tracking to it.
     */
    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
    }
}
