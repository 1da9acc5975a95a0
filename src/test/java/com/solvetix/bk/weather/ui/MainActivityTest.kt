package com.solvetix.bk.weather.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.jljz.base.XCM
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.content.BKNewsFragment
import com.solvetix.bk.weather.ui.home.BKCalendarFragment
import com.solvetix.bk.weather.ui.home.BKHomeFragment
import com.solvetix.bk.weather.ui.home.HomeFragmentSR
import com.solvetix.bk.weather.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import vendor.feature.base.base.widget.WidgetFactory

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun switchesOff() {
        // The XCM flags are static, so they are reset after each test to keep one test's values
        // out of the next.
        XCM.isShow = false
        XCM.isTagApp = false
    }

    /** Started as the splash screen starts it. */
    private fun launch(intent: Intent = Intent()): MainActivity {
        // Added to the given intent, so a push intent keeps its own extras too.
        intent.putExtra("tag", "splash").putExtra("fromTag", 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs posted main-thread work, such as fragment transactions, before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The one fragment on show in fl_main. */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.fragments.single { it.id == R.id.fl_main && !it.isHidden }

    private fun MainActivity.tap(id: Int): Fragment {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tapped tab marks itself as selected.
        assertTrue(findViewById<View>(id).isSelected)
        return shown()
    }

    /**
     * The resource id that the icon's drawable was created from.
     */
    private fun MainActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun tabsShowTheirFragments() {
        val main = launch()
        assertTrue(main.shown() is BKHomeFragment)
        assertTrue(main.findViewById<View>(R.id.ll_five).isSelected)
        // Literal ids pin exact drawables, and they change whenever the resources are regenerated.
        assertEquals(2131558569, main.icon(R.id.iv_five))
        // Without the XCM flags the third and fourth tabs stay hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_three).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_four).visibility)

        assertTrue(main.tap(R.id.ll_one) is BKCalendarFragment)
        assertEquals(2131558505, main.icon(R.id.iv_one))
        assertEquals(2131558571, main.icon(R.id.iv_five))
        // Selection moves: the home tab loses it.
        assertFalse(main.findViewById<View>(R.id.ll_five).isSelected)
        assertTrue(main.tap(R.id.ll_two) is HomeFragmentSR)
        assertEquals(R.mipmap.main_tab_tools_selected, main.icon(R.id.iv_two))
        assertEquals(2131558506, main.icon(R.id.iv_one))
        assertTrue(main.tap(R.id.ll_five) is BKHomeFragment)
        assertEquals(2131558495, main.icon(R.id.iv_two))

        // The flags are read at launch, so a new activity is needed to see them.
        XCM.isShow = true
        XCM.isTagApp = true
        val flagged = launch()
        assertEquals(View.VISIBLE, flagged.findViewById<View>(R.id.ll_three).visibility)
        assertEquals(View.VISIBLE, flagged.findViewById<View>(R.id.ll_four).visibility)
        assertTrue(flagged.tap(R.id.ll_three) is BKNewsFragment)
        assertTrue(flagged.tap(R.id.ll_four) is WidgetFactory.DrawFragment)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = launch()
        // The first press only shows the toast.
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The window is on the wall clock.
        Thread.sleep(2100)
        // The two-second window has passed, so this press again only warns. The next one, inside
        // the new window, exits.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun notificationOpenIsParsedAndReported() {
        // Started first, so the check below can see MainActivity close it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val push = Intent().putExtra("JMessageExtra",
            """{"msg_id":"m-1","rom_type":257,"n_title":"t","n_content":"c","n_extras":{"haotudata":"h-1","url":"u"}}""")
        // The payload's n_extras become intent extras, and its opening is logged with the msg_id.
        val main = launch(push)
        assertEquals("h-1", main.intent.getStringExtra("haotudata"))
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").single().msg.contains("m-1 (rom 1)"))
        // The splash screen under it is closed.
        assertTrue(splash.isFinishing)

        // A malformed payload is not reported.
        launch(Intent().putExtra("JMessageExtra", "{not json"))
        // Still one log line: the malformed payload added none.
        assertEquals(1, ShadowLog.getLogsForTag("JPushInterface").size)
    }
}
