package com.solvetix.bk.weather.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Helpers shared by the weather screens. */
object BKCommonUtils {
    /**
     * For a chart [view] and a [recyclerView] inside a scroll view: the scroll view scrolls the
     * list with the page, and neither takes the focus, so the scroll view does not jump to them
     * when they are filled.
     */
    fun solveScrollConflict(view: View, recyclerView: RecyclerView) {
        // The list no longer scrolls on its own inside the parent; it moves with the page.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        view.isFocusable = false
    }
}
