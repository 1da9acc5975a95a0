package com.solvetix.bk.weather.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Status bar helpers for the full-screen layouts. */
object BKStatusBarUtil {
    /** Moves the view's content below the status bar (and grows a fixed height by as much). */
    fun setPaddingSmart(context: Context, view: View) {
        // The platform's status_bar_height dimension, looked up by name. Where it is missing the
        // height is 0 and the view is left as it was.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        val lp = view.layoutParams
        // Only a fixed height grows: MATCH_PARENT and WRAP_CONTENT are negative. Example: 48 px
        // plus a 24 px bar gives 72. Each call adds the bar again.
        if (lp != null && lp.height > 0) lp.height += height
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    /** Dark status bar text and icons on a light bar, or light ones on a dark bar. */
    fun darkMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        // Other flags are kept. Only the light-status-bar bit is set or cleared.
        decor.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
