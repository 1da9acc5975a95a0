package run

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.AppServer
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.ui.MainActivity
import com.solvetix.bk.weather.ui.splash.SplashActivity
import com.solvetix.bk.weather.util.ShadowLocatedGeocoder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Runs the app on this machine, Robolectric being its host: the server stand-in, a first launch
 * (agree, allow, located in Beijing's Haidian district), the splash delay, then the main screen's
 * weather tab, drawn to target/app-run.png. Not part of the test run:
 * `mvn test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowLocatedGeocoder::class])
class AppRun {

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun run() {
        // Stopped in the finally block even when a step throws.
        val url = AppServer.start()
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, url)
        println("server stand-in: $url")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agreement_agree).performClick()
            println("agreement: agreed")
            val request = shadowOf(splash).lastRequestedPermission
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            ShadowLocatedGeocoder.locate(splash, "北京市", "北京市", "海淀区")
            // 5 s covers the 2 s splash delay and the location step.
            idle(5000)
            var next: Intent? = shadowOf(splash).nextStartedActivity
            // Skips other started activities until MainActivity; the next!! below throws if it
            // never started.
            while (next != null && next.component?.className != MainActivity::class.java.name) next = shadowOf(splash).nextStartedActivity
            println("splash opened: ${next!!.component!!.className}")

            // Built from the splash's intent so its extras reach MainActivity.
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            val end = System.currentTimeMillis() + 30_000
            // Up to 30 s of real time, idling the looper between sleeps, since the weather arrives
            // from another thread.
            while (System.currentTimeMillis() < end && !showsWeather(main.window.decorView)) {
                idle(100)
                Thread.sleep(100)
            }
            // One more second of looper time before drawing.
            idle(1000)
            val view = main.window.decorView
            // The qualifiers give 360×640 dp at xhdpi, so a 720×1280 px bitmap.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Relative to the working directory.
            val out = File("target/app-run.png")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
        } finally {
            AppServer.stop()
            System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
        }
    }

    /** Whether a temperature (a text with "°") is on show. */
    private fun showsWeather(view: View): Boolean = when {
        // isShown is false when the view or any ancestor is hidden, so hidden temperatures don't
        // count.
        !view.isShown -> false
        view is TextView -> view.text.contains("°")
        view is ViewGroup -> (0 until view.childCount).any { showsWeather(view.getChildAt(it)) }
        else -> false
    }
}
