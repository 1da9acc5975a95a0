/*
 * Ends the given layout's refresh each time this Runnable is run.
 */
package com.solvetix.bk.weather.ui.home

import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshRunnable(
    val refreshLayout: RefreshLayout
) : Runnable {
    override fun run() {
        refreshLayout.finishRefresh()
    }
}
