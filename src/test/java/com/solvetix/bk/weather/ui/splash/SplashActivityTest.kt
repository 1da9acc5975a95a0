package com.solvetix.bk.weather.ui.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import appserver.AppServer
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.ui.MainActivity
import com.solvetix.bk.weather.ui.web.BKWebActivity
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKMmkvUtil
import com.solvetix.bk.weather.util.ShadowLocatedGeocoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocatedGeocoder::class])
class SplashActivityTest {
    /**
     * Set afresh for each test by startServer.
     */
    private lateinit var url: String

    @Before
    fun startServer() {
        url = AppServer.start()
        // Set before any launch so the agreement addresses come from this server; cleared
        // afterwards so other tests start without it.
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, url)
    }

    @After
    fun stopServer() {
        AppServer.stop()
        System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * idleFor moves the paused main looper's clock forward, so timed steps like the 2 s splash
     * delay run without real waiting.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for the agreement addresses, fetched off the main thread. */
    private fun awaitAgreements() {
        // Real time rather than looper time, since the fetch runs on another thread; after 10 s it
        // gives up and the asserts fail instead.
        val end = System.currentTimeMillis() + 10_000
        while (BKMmkvUtil.getString("user_agreement") == null && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun firstLaunchAgreeThenLaterLaunches() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        awaitAgreements()
        assertEquals("${url}static/privacy.html", BKMmkvUtil.getString("privacy_agreement"))

        // The dialog's text links the user agreement to its stored address.
        val text = dialog.findViewById<TextView>(R.id.tv_agreement_content).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Two links; index 0 is the user agreement, which opens user.html.
        assertEquals(2, links.size)
        links[0].onClick(dialog.findViewById(R.id.tv_agreement_content))
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(BKWebActivity::class.java.name, web.component!!.className)
        assertEquals("${url}static/user.html", web.getStringExtra(BKWebActivity.EXTRA_URL))

        // Agree: the permissions are asked once, the answer (denied here) doesn't matter.
        dialog.findViewById<View>(R.id.tv_agreement_agree).performClick()
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The answer is delivered to the activity directly, all three permissions denied.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_DENIED })
        // Clears whatever was started so far, so the next check sees only the MainActivity start.
        shadowOf(splash).clearNextStartedActivities()

        // Location is asked; the located city becomes the first saved city.
        ShadowLocatedGeocoder.locate(splash, "北京市", "北京市", "海淀区")
        // Runs queued main-thread work without moving the clock.
        idle(0)
        assertEquals("海淀区", BKCityUtils.selectCitys[0].district)
        assertTrue(BKCityUtils.selectCitys[0].isLocation)

        // With the switches off, MainActivity opens after 2 s.
        idle(1900)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The remaining 100 ms reaches exactly 2000 ms.
        idle(100)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(1, main.getIntExtra("fromTag", 0))
        assertEquals("splash", main.getStringExtra("tag"))
        assertTrue(splash.isFinishing)

        // A later launch shows no dialog, asks no permission within 48 h, and back doesn't leave.
        val later = launch()
        // The same dialog object as before means the later launch showed none.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertNull(shadowOf(later).lastRequestedPermission)
        // true: the back key is consumed and the splash stays.
        assertTrue(later.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)

        // 48 h after the last request it asks again.
        BKMmkvUtil.setLong("permission", Date().time - 49 * 3600000L)
        assertEquals(3, shadowOf(launch()).lastRequestedPermission.requestedPermissions.size)
    }

    @Test
    fun declineCloses() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_agreement_disagree).performClick()
        assertTrue(splash.isFinishing)
        // 5 s is well past the 2 s splash delay, yet a declined splash starts nothing.
        idle(5000)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Nothing was saved: the next launch asks again.
        launch()
        assertTrue(ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
