package com.solvetix.bk.weather.util

import android.app.Activity
import android.util.DisplayMetrics
import com.solvetix.bk.weather.app.BKMyApplication

/** Screen sizes in pixels. */
object BKScreenUtil {
    /**
     * Rounds half up for positive dp. Example: at density 2.75, 1 dp is 2.75 + 0.5 = 3.25, giving
     * 3 px.
     */
    fun dp2px(dp: Float): Int = (dp * BKMyApplication.getContext().resources.displayMetrics.density + 0.5f).toInt()

    /** The height of the activity's display (the app's when there is no activity). */
    fun getScreenHeightPx(activity: Activity?): Int {
        // The activity's resources follow its own configuration, for example after a rotation.
        val metrics: DisplayMetrics = activity?.resources?.displayMetrics ?: BKMyApplication.getContext().resources.displayMetrics
        return metrics.heightPixels
    }
}
