/*
 * Builds maps of app and device identifiers in four key layouts, each from an OAID the caller
 * passes in. Every builder takes app source, channel and version from AppConfig. It adds the
 * android_id, IMEI and MAC values hashed through XMD5Utils, plus the model, the default WebView
 * user agent and the lowercased unique id, and adds uid only when one is set. The layouts differ
 * in key names ("azid"/"azidm", "mc"/"mcm", "muid"/"did", "appSource"/"app_source") and in whether
 * "ts", "brand" or "osver" is present. No state is kept between calls, and each call returns a new
 * mutable map.
 */
package app.device.collect

import android.provider.Settings
import android.webkit.WebSettings

import androidx.core.content.ContextCompat

import com.jljz.base.xbase.XBaseApp

import java.util.Locale

import app.device.core.base.config.AppConfig
import app.device.core.security.strings.StringDecoder
import lib.toolkit.common.util.DeviceInfo

object DeviceInfoCollector {

    //设备唯一ID(小写)
    val uniqueId: String
        get() = DeviceInfo.getUniqueDeviceId().lowercase(Locale.getDefault())

    //获取android_id
    fun androidId(): String? = Settings.System.getString(XBaseApp.xApp.contentResolver, "android_id")

    //获取IMEI_MD5，无权限或IMEI为空时返回空串
    fun imeiMd5(): String {
        // Both the permission name and the expected check result come from StringDecoder at call
        // time. The IMEI is hashed only when that check matches and PhoneUtils returns a non-empty
        // IMEI.
        return if (ContextCompat.checkSelfPermission(
                XBaseApp.xApp,
                StringDecoder.decode("ityUl2LbUz9M2Wa4BDem76smkE3MUWjhc/ualDANjOvHO2DLbYAQCclwv5fgYB4L")
            ) == StringDecoder.decode("0Zy30LtDI/XdM3NAaOo4og==").toInt() && !PhoneUtils.getImei().isNullOrEmpty()
        ) XMD5Utils.stringToMD5(PhoneUtils.getImei()) else ""
    }

    /**
     * 方式一采集的基本设备信息
     */
    fun collectInfoOne(oaid: String): MutableMap<String, Any> {
        val info = mutableMapOf<String, Any>()
        info["appSource"] = AppConfig.getInstance().getAppSource()
        info["channel"] = AppConfig.getInstance().getChannel()
        info["appver"] = AppConfig.getInstance().getAppVersion()
        //OAID
        info["od"] = oaid
        //安卓ID
        info["azid"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")
        // Holds an empty string, not a missing key, when the permission or the IMEI is
        // unavailable.
        info["azem"] = imeiMd5()

        // 0-Android
        info["os"] = "0"

        //用户userAgent
        info["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //时间搓
        info["ts"] = System.currentTimeMillis()
        //设备型号
        info["ml"] = DeviceInfo.getModel()

        //mac md5
        val mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        // Only colons are stripped before uppercasing, so "aa:bb:cc:dd:ee:ff" is hashed as
        // "AABBCCDDEEFF".
        info["mc"] = XMD5Utils.stringToMD5(mac)
        info["muid"] = uniqueId

        //uid不为空时才加入
        val uid =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        // A null or empty uid leaves the key out, so callers cannot count on "uid" being present;
        // the stored value comes from a second getUid() call.
        if (uid != null) {
            info["uid"] = AppConfig.getInstance().getUid()
        }
        return info
    }

    /**
     * Layout two has no "ts", adds "brand", and uses "azidm", "mcm" and "did" where layout one
     * uses "azid", "mc" and "muid".
     */
    fun collectInfoTwo(oaid: String): MutableMap<String, Any> {
        val info = mutableMapOf<String, Any>()

        info["appSource"] = AppConfig.getInstance().getAppSource()
        info["channel"] = AppConfig.getInstance().getChannel()
        info["appver"] = AppConfig.getInstance().getAppVersion()
        info["brand"] = DeviceInfo.getManufacturer().lowercase(Locale.getDefault())
        info["os"] = "0"
        //安卓oa id值
        info["od"] = oaid
        info["azidm"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")
        info["azem"] = imeiMd5()
        //用户userAgent
        info["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //设备型号
        info["ml"] = DeviceInfo.getModel()

        //mac md5
        val mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        info["mcm"] = XMD5Utils.stringToMD5(mac)

        info["did"] = uniqueId

        //uid不为空时才加入
        val uid =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        if (uid != null) {
            info["uid"] = AppConfig.getInstance().getUid()
        }
        return info
    }

    /**
     * Same fields as layout one, except that android_id goes under "azidm" and the lowercased
     * manufacturer is added as "brand".
     */
    fun collectInfoThree(oaid: String): MutableMap<String, Any> {
        val info = mutableMapOf<String, Any>()
        info["appSource"] = AppConfig.getInstance().getAppSource()
        info["channel"] = AppConfig.getInstance().getChannel()
        info["appver"] = AppConfig.getInstance().getAppVersion()

        info["od"] = oaid
        info["azidm"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")

        info["azem"] = imeiMd5()
        // 0-Android
        info["os"] = "0"
        //用户userAgent
        info["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //时间搓
        info["ts"] = System.currentTimeMillis()

        //设备型号
        info["ml"] = DeviceInfo.getModel()

        //mac md5
        val mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        info["mc"] = XMD5Utils.stringToMD5(mac)

        info["muid"] = uniqueId


        info["brand"] = DeviceInfo.getManufacturer().lowercase(Locale.getDefault())

        //uid不为空时才加入
        val uid =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        if (uid != null) {
            info["uid"] = AppConfig.getInstance().getUid()
        }

        return info
    }

    /**
     * The only layout that uses the snake_case key "app_source" and adds the SDK version name as
     * "osver".
     */
    fun collectInfoFour(oaid: String): MutableMap<String, Any> {
        val info = mutableMapOf<String, Any>()
        info["app_source"] = AppConfig.getInstance().getAppSource()
        info["channel"] = AppConfig.getInstance().getChannel()
        info["appver"] = AppConfig.getInstance().getAppVersion()
        info["brand"] = DeviceInfo.getManufacturer().lowercase(Locale.getDefault())
        info["os"] = "0"
        info["osver"] = DeviceInfo.getSDKVersionName()
        info["azem"] = imeiMd5()
        //设备生成的OAID
        info["od"] = oaid
        //设备生成的安卓ID
        info["azidm"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")
        //设备生成的UUID
        info["did"] = uniqueId

        //mac md5
        val mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        info["mcm"] = XMD5Utils.stringToMD5(mac)
        //设备型号
        info["ml"] = DeviceInfo.getModel()

        // Epoch milliseconds taken while the map is being built, so calls made later give larger
        // values.
        info["ts"] = System.currentTimeMillis()

        //用户userAgent
        info["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //uid不为空时才加入
        val uid =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        if (uid != null) {
            info["uid"] = AppConfig.getInstance().getUid()
        }
        return info
    }

}
