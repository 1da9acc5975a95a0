// Stand-in for the outside permission requester that SplashActivity names: the AndroidX permission
// checks, asking for the missing ones through a headless fragment, and one combined result per
// request.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class u9b1au9b1au9dd9u8c9cu7c72(private val activity: FragmentActivity) {

    /** A request for [permissions]; it starts when a consumer subscribes. */
    fun 貜鬚鷙(vararg permissions: String): Request = Request(activity, arrayOf(*permissions))

    class Request(private val activity: FragmentActivity, private val permissions: Array<String>) {

        /** Asks for the permissions not yet granted, then tells [consumer] once. */
        fun 鬚竈齇竈矡糴(consumer: Consumer<u8836u9c45u9f15>) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                consumer.accept(u8836u9c45u9f15(true))
                return
            }
            val fragment = PermissionsFragment()
            fragment.consumer = consumer
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    /** The headless fragment that receives the answer. */
    class PermissionsFragment : Fragment() {
        var consumer: Consumer<u8836u9c45u9f15>? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            consumer?.accept(u8836u9c45u9f15(granted))
        }
    }

    private companion object {
        const val TAG = "permission_requester"
        const val REQUEST_CODE = 42
    }
}
