// Stand-in for Umeng's analytics SDK: com.umeng.umsdk:common 9.3.8 is served, but its classes fail
// bytecode verification under Robolectric. Events are only recorded here, nothing is sent.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    /** The event ids reported so far, oldest first. */
    @JvmStatic
    val events: MutableList<String> = mutableListOf()

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        events.add(eventId)
    }
}
