package com.solvetix.bk.weather.ui.web

import android.app.Activity
import android.content.Intent

/** Opens a web page in the app's web screen. */
object BKWebHelper {
    /**
     * Either value may be null; the web screen then loads an empty url or shows no title.
     */
    fun showWeb(activity: Activity, url: String?, title: String?) {
        activity.startActivity(
            Intent(activity, BKWebActivity::class.java)
                .putExtra(BKWebActivity.EXTRA_URL, url)
                .putExtra(BKWebActivity.EXTRA_TITLE, title)
        )
    }
}
