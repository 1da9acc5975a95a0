package com.jljz.gd.flow

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.jljz.base.XCM

/** Stand-in for the jljz SDK's feed ad view: with the switches on, a placeholder fills the container. */
class XN(
    private val activity: Activity,
    private val container: FrameLayout,
    private val position: String,
    private val closable: Boolean
) {
    fun request() {
        if (!XCM.getIsShow()) return
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.GRAY)
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150))
    }
}
