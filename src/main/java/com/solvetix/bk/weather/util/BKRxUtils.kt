package com.solvetix.bk.weather.util

import android.os.SystemClock
import android.view.View

/** Click listener that lets one click through per window, so a double tap acts once. */
object BKRxUtils {
    /** [seconds]: the window after a click in which further clicks on the view are dropped. */
    @JvmOverloads
    fun doubleClick(view: View, onEvent: OnEvent, seconds: Long = 1) {
        // Kept per call, so each doubleClick keeps its own window. A later call replaces the
        // listener and its window.
        var last = 0L
        view.setOnClickListener {
            // elapsedRealtime ignores wall-clock changes, so setting the clock neither blocks nor
            // frees clicks.
            val now = SystemClock.elapsedRealtime()
            // The window starts at the last accepted click. Example with seconds = 1: clicks at
            // 5000, 5600 and 6000 ms pass, drop, pass.
            if (last == 0L || now - last >= seconds * 1000) {
                last = now
                onEvent.onEventClick()
            }
        }
    }

    interface OnEvent {
        fun onEventClick()
    }
}

/** The click of [BKRxUtils.doubleClick] (one per second) for a no-argument action. */
fun View.bindClick(action: () -> Unit) = BKRxUtils.doubleClick(this, object : BKRxUtils.OnEvent {
    override fun onEventClick() = action()
})
