// Stand-in for the outside "agreement accepted" flag that SplashActivity names: a getter and a
// setter on the app's SharedPreferences, so the answer outlives the process.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e

import android.content.Context
import com.solvetix.bk.weather.app.BKMyApplication

class u9b1au9b1au9dd9u8c9cu7c72 {
    companion object 蠶鱅鼕 {
        private const val KEY = "agreement_accepted"

        private fun prefs() = BKMyApplication.getContext().getSharedPreferences("agreement", Context.MODE_PRIVATE)

        /** Whether the user has accepted the agreements. */
        @JvmStatic
        fun 蠶鱅鼕(): Boolean = prefs().getBoolean(KEY, false)

        @JvmStatic
        fun 鬚鬚鷙貜籲(accepted: Boolean) {
            prefs().edit().putBoolean(KEY, accepted).apply()
        }
    }
}
