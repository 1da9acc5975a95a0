/*
 * Runs the launch screen: it fetches agreement links in the background, shows an agreement dialog
 * unless a stored check passes, may request permissions, then starts location and reporting and
 * schedules the move to MainActivity. Two asynchronous paths, the server-config callback and
 * next(), share isGetLASwitch and isLoaSplash so that whichever finishes second picks the final
 * delay. Navigation always runs through the one Runnable on mHandler. Later steps remove and
 * repost it, so only the latest delay counts, and onDestroy clears it.
 */
package com.solvetix.bk.weather.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent

import androidx.core.util.Consumer

import com.jljz.base.XCM
import com.jljz.base.xok.XOkCallBack
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.MainActivity
import com.solvetix.bk.weather.ui.base.BaseVMActivity
import com.solvetix.bk.weather.util.BKChannelUtil
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKLocationUtils
import com.solvetix.bk.weather.util.BKMmkvUtil
import com.solvetix.bk.weather.vm.BKSplashViewModel
import com.solvetix.bk.weather.api.BKRetrofitClient
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.util.Date
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import u9f98u9c45u7c72u7cf4u8c9cu9c45.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u8836u9c45u9f15
import u9f98u9c45u7c72u7cf4u8c9cu9c45.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u9b1au9b1au9dd9u8c9cu7c72

class SplashActivity : BaseVMActivity<BKSplashViewModel>()  {
    private var isLocation: Boolean = false
    /**
     * Bound to the looper of the constructing thread, which is the main thread for an activity, so
     * mGoMainTask runs on the UI thread.
     */
    private val mHandler: Handler = Handler()
    private val mGoMainTask = Runnable {
        Log.d("splash", "goMain")
        // Reads the index field when the task fires, not when it is created, so the value set in
        // next() is the one used.
        openHome(index)
    }
    private var index: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set true once the server config callback has finished. next() reads it with !!, which relies
     * on its non-null initial value.
     */
    private var isGetLASwitch: Boolean? = false
    /**
     * Set true when next() ran before the config callback, telling getAllConfigFinish() to pick
     * the delay.
     */
    private var isLoaSplash: Boolean? = false;
    private val observer: Observer = Observer { observable, _ ->
        val c = (observable as BKLocationUtils).city
        // Only a city with state 1 is passed on. isLocation becomes true only when updateLocation
        // reports 1.
        if (c.state == 1 ){
            isLocation = BKCityUtils.updateLocation(c) == 1
        }else{
            isLocation = false
        }

    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // Starts the config request first, so its callback can race with next().
        getAllConfig1()
        // 48 * 3600000 ms is 48 hours. Permissions are requested at most once per 48 hours, and
        // the timestamp is stored before asking.
        if (Date().time - BKMmkvUtil.getLong("permission",0) > 48 * 3600000){
            BKMmkvUtil.setLong("permission",Date().time)
            val rxPermissions = u9b1au9b1au9dd9u8c9cu7c72(this)
            rxPermissions.貜鬚鷙(*ss)
                .鬚竈齇竈矡糴(object: Consumer<u8836u9c45u9f15> {
                    override fun accept(permission: u8836u9c45u9f15) {
                        // Both outcomes continue into next().
                        if (permission.鬚鬚鷙貜籲) {
                            next()
                        } else {
                            next()
                        }
                    }
                })
        }else{
            next()
        }

    }
    private fun getAgreementList() {
        // Runs on an IO scope that is not tied to the activity, so it can outlive it. A non-200
        // response or any exception leaves the stored links unchanged.
        CoroutineScope(Dispatchers.IO)
            .launch {
                try {
                    val apiService = BKRetrofitClient(2).service
                    val response = apiService.getAgreementConfig()
                    if (response.code == 200 && response.data != null) {
                        for (config in response.data) {
                            // Type 1 is stored as privacy_agreement and type 2 as user_agreement.
                            // A later entry of the same type overwrites an earlier one.
                            if (config?.protocolType == 1) {
                                BKMmkvUtil.set("privacy_agreement",config?.protocolUrl)
                            }
                            if (config?.protocolType == 2) {
                                BKMmkvUtil.set("user_agreement",config?.protocolUrl)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
    }

    private fun requestLocation() {
        BKLocationUtils.getInstance().setObserver(observer)
        BKLocationUtils.getInstance().startLocation()
    }

    val ss = arrayOf("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    /**
     * 初始化友盟SDK和动态权限
     */
    override fun initView(savedInstanceState: Bundle?) {
        getAgreementList()
        // When this condition holds, start-up goes straight to permissions. Otherwise the dialog
        // decides.
        if (u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au9b1au9dd9u8c9cu7c72.蠶鱅鼕.蠶鱅鼕()) {
            checkAndRequestPermission()

        } else {
            BKAgreementDialog.showAgreementDialog(this, object : BKAgreementDialog.AgreementCallBack{
                override fun onAgree() {
                    // Passes true to the same object the condition above reads. In the shown code,
                    // initUM only runs on this path.
                    u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9b1au9b1au9dd9u8c9cu7c72.蠶鱅鼕.鬚鬚鷙貜籲(true)
                    initUM()
                    checkAndRequestPermission()
                }

                override fun onDelay() {
                    // Declining closes the splash without ever scheduling navigation.
                    finish()
                }

            })
        }

    }

    fun next() {
        requestLocation()
        setReportAndBj()
        index = intent.getIntExtra("index", 0)

        // Fallback of 5 s, in case the config callback never arrives.
        mHandler.postDelayed(mGoMainTask, 5000L)

        XCM.deviceActive()
        // Example: if the config arrived before next(), the 5 s task is replaced at once by 3 s
        // (loadSplash) or 2 s from now.
        if (isGetLASwitch!!) {
            isLoaSplash = false
            if (XCM.getIsShow() && XCM.isTagApp) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000L)
            }
        }else{
            isLoaSplash = true
        }
    }

    fun getAllConfig1() {
        XCM.reqFirstSerConfig(object : XOkCallBack {
            override fun finish() {
                getAllConfigFinish()
            }
        },false)
    }

    private fun getAllConfigFinish() {
        isGetLASwitch = true
        // Example: if config arrives 1 s after next(), the delay restarts here, so navigation
        // happens at about 4 s or 3 s instead of 5 s.
        if (isLoaSplash!!) {
            if (XCM.getIsShow() && XCM.isTagApp) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000L)
            }
        }

    }

    private fun loadSplash() {
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 3000L)
    }

    private fun setReportAndBj() {
        // The file is written only when it is missing and isMarker() is true. The report request
        // is sent on every call.
        if (!XCM.isBjFileExistx() && XCM.isMarker()) {
            XCM.writeBjFilex(this)
        }

        XCM.reqReport("")
    }

    private val TAG = "Splash"
    private fun initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", BKChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // pending navigation must not fire after the activity is gone
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 判断KeyCode，此处示例为屏蔽BACK键，若需允许用户退出APP可更换KeyCode
        return if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截BACK键，无响应也无效果
            true // 返回true表示拦截事件，不再向下传递
        } else super.onKeyDown(keyCode, event)
    }

    fun openHome(index: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tag", "splash")
        intent.putExtra("index", index)
        intent.putExtra("fromTag",1)
        // If MainActivity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    /**
     * The view model is resolved through Koin.
     */
    override fun initVM(): BKSplashViewModel = getViewModel()

    override fun startObserve() {
    }

    override fun setLayoutId(): Int = R.layout.bk_activity_splash

    override fun initData() {

    }
}
