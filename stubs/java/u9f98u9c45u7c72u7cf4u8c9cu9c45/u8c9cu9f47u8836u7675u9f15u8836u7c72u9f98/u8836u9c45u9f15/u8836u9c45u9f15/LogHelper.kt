// Stand-in for the outside log helper that SplashActivity names: a debug line in Android's log.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u9c45u9f15.u8836u9c45u9f15

import android.util.Log

object u7229u98b1_2 {
    @JvmStatic
    fun 鬚蠶矡糴(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
