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
        // IMEI is read only once this permission check passes and the IMEI is non-empty; otherwise
        // the field is an empty string rather than being left out.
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
        val mutableMapOne = mutableMapOf<String, Any>()
        mutableMapOne["appSource"] = AppConfig.getInstance().getAppSource()
        mutableMapOne["channel"] = AppConfig.getInstance().getChannel()
        mutableMapOne["appver"] = AppConfig.getInstance().getAppVersion()
        //OAID
        mutableMapOne["od"] = oaid
        //安卓ID
        mutableMapOne["azid"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")
        mutableMapOne["azem"] = imeiMd5()

        // 0-Android
        mutableMapOne["os"] = "0"

        //用户userAgent
        mutableMapOne["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //时间搓
        mutableMapOne["ts"] = System.currentTimeMillis()
        //设备型号
        val manufacturer = DeviceInfo.getModel()
        mutableMapOne["ml"] = manufacturer

        //mac md5
        val md5Mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        mutableMapOne["mc"] = XMD5Utils.stringToMD5(md5Mac)
        // Sent as "muid" here and in collectInfoThree, but as "did" in collectInfoTwo and
        // collectInfoFour.
        mutableMapOne["muid"] = uniqueId

        //uid不为空时才加入
        val phoneUniquenessIdentification =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        // "uid" is added only when the configured uid is non-null and non-empty; otherwise the key
        // is absent.
        if (phoneUniquenessIdentification != null) {
            mutableMapOne["uid"] = AppConfig.getInstance().getUid()
        }
        return mutableMapOne
    }

    /**
     * Same fields as collectInfoOne, but with "brand" added, "ts" omitted, and the keys "azidm",
     * "mcm" and "did" in place of "azid", "mc" and "muid".
     */
    fun collectInfoTwo(oaid: String): MutableMap<String, Any> {
        val mutableMapTwo = mutableMapOf<String, Any>()

        mutableMapTwo["appSource"] = AppConfig.getInstance().getAppSource()
        mutableMapTwo["channel"] = AppConfig.getInstance().getChannel()
        mutableMapTwo["appver"] = AppConfig.getInstance().getAppVersion()
        mutableMapTwo["brand"] = DeviceInfo.getManufacturer().lowercase(Locale.getDefault())
        mutableMapTwo["os"] = "0"
        //安卓oa id值
        mutableMapTwo["od"] = oaid
        // The null android_id falls back to the same literal as in collectInfoOne, so both
        // variants give the same digest on one device.
        mutableMapTwo["azidm"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")
        mutableMapTwo["azem"] = imeiMd5()
        //用户userAgent
        mutableMapTwo["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //设备型号
        val manufacturer = DeviceInfo.getModel()
        mutableMapTwo["ml"] = manufacturer

        //mac md5
        val md5Mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        mutableMapTwo["mcm"] = XMD5Utils.stringToMD5(md5Mac)

        mutableMapTwo["did"] = uniqueId

        //uid不为空时才加入
        val phoneUniquenessIdentification =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        if (phoneUniquenessIdentification != null) {
            mutableMapTwo["uid"] = AppConfig.getInstance().getUid()
        }
        return mutableMapTwo
    }

    /**
     * This variant uses the collectInfoOne keys for MAC and unique ID ("mc", "muid"), the
     * collectInfoTwo key "azidm", and adds "brand".
     */
    fun collectInfoThree(oaid: String): MutableMap<String, Any> {
        val mutableMapThree = mutableMapOf<String, Any>()
        mutableMapThree["appSource"] = AppConfig.getInstance().getAppSource()
        mutableMapThree["channel"] = AppConfig.getInstance().getChannel()
        mutableMapThree["appver"] = AppConfig.getInstance().getAppVersion()

        mutableMapThree["od"] = oaid
        mutableMapThree["azidm"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")

        mutableMapThree["azem"] = imeiMd5()
        // 0-Android
        mutableMapThree["os"] = "0"
        //用户userAgent
        mutableMapThree["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //时间搓
        mutableMapThree["ts"] = System.currentTimeMillis()

        //设备型号
        val manufacturer = DeviceInfo.getModel()
        mutableMapThree["ml"] = manufacturer

        //mac md5
        val md5Mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        mutableMapThree["mc"] = XMD5Utils.stringToMD5(md5Mac)

        mutableMapThree["muid"] = uniqueId


        // The manufacturer is lower-cased, matching the "brand" value in collectInfoTwo and
        // collectInfoFour.
        mutableMapThree["brand"] = DeviceInfo.getManufacturer().lowercase(Locale.getDefault())

        //uid不为空时才加入
        val phoneUniquenessIdentification =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        if (phoneUniquenessIdentification != null) {
            mutableMapThree["uid"] = AppConfig.getInstance().getUid()
        }

        return mutableMapThree
    }

    /**
     * Only this variant uses the key "app_source" instead of "appSource" and adds "osver";
     * receivers of this map must expect these names.
     */
    fun collectInfoFour(oaid: String): MutableMap<String, Any> {
        val mutableMapFour = mutableMapOf<String, Any>()
        mutableMapFour["app_source"] = AppConfig.getInstance().getAppSource()
        mutableMapFour["channel"] = AppConfig.getInstance().getChannel()
        mutableMapFour["appver"] = AppConfig.getInstance().getAppVersion()
        mutableMapFour["brand"] = DeviceInfo.getManufacturer().lowercase(Locale.getDefault())
        mutableMapFour["os"] = "0"
        mutableMapFour["osver"] = DeviceInfo.getSDKVersionName()
        mutableMapFour["azem"] = imeiMd5()
        //设备生成的OAID
        mutableMapFour["od"] = oaid
        //设备生成的安卓ID
        mutableMapFour["azidm"] = XMD5Utils.stringToMD5(androidId() ?: "android_id")
        //设备生成的UUID
        mutableMapFour["did"] = uniqueId

        //mac md5
        val md5Mac = DeviceInfo.getMacAddress().replace(":", "").uppercase(Locale.getDefault())
        mutableMapFour["mcm"] = XMD5Utils.stringToMD5(md5Mac)
        //设备型号
        val manufacturer = DeviceInfo.getModel()
        mutableMapFour["ml"] = manufacturer

        mutableMapFour["ts"] = System.currentTimeMillis()

        //用户userAgent
        mutableMapFour["uua"] = WebSettings.getDefaultUserAgent(XBaseApp.xApp)
        //uid不为空时才加入
        val phoneUniquenessIdentification =
            AppConfig.getInstance().getUid().takeIf { !it.isNullOrEmpty() }
        if (phoneUniquenessIdentification != null) {
            mutableMapFour["uid"] = AppConfig.getInstance().getUid()
        }
        return mutableMapFour
    }

}
