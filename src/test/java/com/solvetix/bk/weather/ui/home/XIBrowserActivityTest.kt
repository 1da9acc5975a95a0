package com.solvetix.bk.weather.ui.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XIBrowserActivityTest {

    @Test
    fun opensTheBrowserWhenInstalledAndAlwaysFinishes() {
        // With no launcher activity installed for the browser package, nothing is started, yet the
        // activity still finishes.
        val absent = Robolectric.buildActivity(XIBrowserActivity::class.java).setup().get()
        assertNull(shadowOf(absent).nextStartedActivity)
        assertTrue(absent.isFinishing)

        val browser = ComponentName("com.heytap.browser", "com.heytap.browser.Main")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(browser)
        // The MAIN/LAUNCHER filter makes the package manager report a launch intent for the
        // package, and that exact component is what gets started.
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val present = Robolectric.buildActivity(XIBrowserActivity::class.java).setup().get()
        assertEquals(browser, shadowOf(present).nextStartedActivity.component)
        assertTrue(present.isFinishing)
    }
}
