package com.solvetix.bk.weather.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Helpers shared by the weather screens. */
object BKCommonUtils {
    /**
     * For a list inside a scroll view: the scroll view scrolls the list with the page, and [view]
     * takes the focus so that the scroll view does not jump to the list when it is filled.
     */
    fun solveScrollConflict(view: View, recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusable = false
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
}
