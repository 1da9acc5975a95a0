/*
 * Shows a screen that closes itself after a delay. A delayed finish is queued on a main-thread
 * handler. A tap anywhere on the root view clears that queue and finishes at once, and onDestroy
 * clears it again.
 */
package com.solvetix.bk.weather.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.solvetix.bk.weather.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils

class BKAActivity : BKBAActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_activity_a)
        // Move the click hints on DUA-AL00 devices
        if (DeviceUtils.getModel() == "DUA-AL00") {
            // The cast holds only if iv_click sits directly in a FrameLayout. The params are set
            // back on the view so the new bottom margin takes effect.
            val layoutParams = findViewById<ImageView>(R.id.iv_click).layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = ConvertUtils.dp2px(392f)
            findViewById<ImageView>(R.id.iv_click).layoutParams = layoutParams

            val layoutParams2 = findViewById<LottieAnimationView>(R.id.lav_click).layoutParams as FrameLayout.LayoutParams
            layoutParams2.bottomMargin = ConvertUtils.dp2px(140f)
            findViewById<LottieAnimationView>(R.id.lav_click).layoutParams = layoutParams2
        }
        // Close on its own after five seconds
        mHandler.postDelayed({
            finish()
        }, 5000L)

        val layoutRoot = findViewById<FrameLayout>(R.id.root)
        layoutRoot.setOnClickListener {
            // Drops the pending delayed finish, so it cannot run after this tap has already closed
            // the screen.
            mHandler.removeCallbacksAndMessages(null)

            finish()
        }
    }

    val mHandler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()

        // Removes the pending finish so the handler no longer holds the callback that refers to
        // this activity.
        mHandler.removeCallbacksAndMessages(null)
    }
}
