package com.solvetix.bk.weather.ui.mine

import android.view.View
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.web.BKWebActivity
import com.solvetix.bk.weather.util.BKMmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BKProtectActivityTest {

    @Test
    fun agreementsOpenInTheWebScreen() {
        // The agreement links are read from MMKV under these keys, so they are stored before the
        // screen opens.
        BKMmkvUtil.set("privacy_agreement", "https://app-api.service.example/privacy.html")
        BKMmkvUtil.set("user_agreement", "https://app-api.service.example/user.html")
        val activity = Robolectric.buildActivity(BKProtectActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.ll_user).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BKWebActivity::class.java.name, intent.component!!.className)
        assertEquals("https://app-api.service.example/user.html", intent.getStringExtra(BKWebActivity.EXTRA_URL))

        val web = Robolectric.buildActivity(BKWebActivity::class.java, intent).setup().get()
        // The web screen loads the URL from EXTRA_URL exactly as it was passed.
        assertEquals("https://app-api.service.example/user.html", shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
