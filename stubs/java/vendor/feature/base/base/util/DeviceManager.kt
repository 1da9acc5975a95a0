// Stand-in for the jljz SDK's "device manager" page (not served): the system's security
// settings, where the device-admin apps are listed.
package vendor.feature.base.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings

fun openDeviceManager(activity: Activity) {
    try {
        activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    } catch (e: ActivityNotFoundException) {
    }
}
