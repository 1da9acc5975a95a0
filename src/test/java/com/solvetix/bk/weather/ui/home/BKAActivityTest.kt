package com.solvetix.bk.weather.ui.home

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.solvetix.bk.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BKAActivityTest {

    @Test
    fun closesAfterFiveSecondsOrOnTap() {
        // Not made visible: visible() moves the paused clock on by about 2 s.
        val timed = Robolectric.buildActivity(BKAActivity::class.java).create().start().resume().get()
        // At 4.9 s of looper time the screen is still open; at 5.1 s it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertFalse(timed.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(timed.isFinishing)

        val tapped = Robolectric.buildActivity(BKAActivity::class.java).setup().get()
        // A tap anywhere on root finishes the screen at once.
        tapped.findViewById<View>(R.id.root).performClick()
        assertTrue(tapped.isFinishing)
    }

    @Test
    fun hintsMoveOnDuaAl00() {
        // Robolectric resets ShadowBuild between tests, so the model applies here only.
        ShadowBuild.setModel("DUA-AL00")
        val activity = Robolectric.buildActivity(BKAActivity::class.java).setup().get()
        val hint = activity.findViewById<View>(R.id.iv_click).layoutParams as FrameLayout.LayoutParams
        val animation = activity.findViewById<View>(R.id.lav_click).layoutParams as FrameLayout.LayoutParams
        // On this model both hints sit higher: 392 dp and 140 dp from the bottom.
        assertEquals(ConvertUtils.dp2px(392f), hint.bottomMargin)
        assertEquals(ConvertUtils.dp2px(140f), animation.bottomMargin)
    }
}
