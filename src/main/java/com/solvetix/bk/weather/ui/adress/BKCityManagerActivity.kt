/*
 * Shows the saved cities from BKCityUtils.selectCitys in a SwipeRecyclerView where the user can
 * delete a city, change the default through the iv_dingwei button, reorder cities by dragging in
 * edit mode, or pick one to close the screen. BKCityUtils.selectCitys is the shared state: delete
 * and default changes go through BKCityUtils and are reloaded by setData, and a drag swaps the
 * adapter's list and assigns it back. Leaving by the back path posts a BKMessageEvent on EventBus
 * after 100 ms, chosen from the change and isDefaultChange flags. The screen also links to
 * settings and feedback, and runs an update check that ends in BKNewVersionDialog or a toast.
 */
package com.solvetix.bk.weather.ui.adress

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.jljz.base.XCM
import com.jljz.gd.flow.XN
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.api.BKRetrofitClient
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.bean.BKUpdateBean
import com.solvetix.bk.weather.bean.BKUpdateInfoBean
import com.solvetix.bk.weather.bean.BKUpdateRequest
import com.solvetix.bk.weather.dialog.BKNewVersionDialog
import com.solvetix.bk.weather.ui.base.BaseVMActivity
import com.solvetix.bk.weather.ui.mine.BKFeedbackActivity
import com.solvetix.bk.weather.ui.mine.BKProtectActivity
import com.solvetix.bk.weather.util.BKAppSizeUtils
import com.solvetix.bk.weather.util.BKChannelUtil
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.vm.BKWeatherViewModel
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.util.Collections

/**
 * Layout, view model and lifecycle hooks come from BaseVMActivity; this class fills in initView,
 * initData, startObserve, setLayoutId and initVM.
 */
class BKCityManagerActivity : BaseVMActivity<BKWeatherViewModel>() {

    /**
     * The child-click listener, the move listener and setData all use this one adapter, and its
     * data list is the list that drag moves reorder.
     */
    private val adapter: BKCityManagerAdapter by lazy {
        BKCityManagerAdapter()
    }

    /**
     * Holds only the most recent update-check coroutine, which onDestroy cancels.
     */
    var updateJob: Job? = null

    /**
     * Assigned only when the server reports a version that BKAppSizeUtils.isUpdate accepts.
     */
    var versionDialog: BKNewVersionDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式
        val topView = findViewById<RelativeLayout>(R.id.ll_top)
        BKStatusBarUtil.setPaddingSmart(this@BKCityManagerActivity, topView)

        // The screen opens in view mode with the add and edit icons shown and the confirm icon
        // hidden; the edit and confirm listeners swap these three icons.
        val addView = findViewById<ImageView>(R.id.iv_city_add)
        addView.visibility = View.VISIBLE
        val editView = findViewById<ImageView>(R.id.iv_city_edit)
        editView.visibility = View.VISIBLE
        val editOkView = findViewById<ImageView>(R.id.iv_city_edit_ok)
        editOkView.visibility = View.GONE

        findViewById<SwipeRecyclerView>(R.id.recycler_city).layoutManager =
            LinearLayoutManager(this)
        findViewById<SwipeRecyclerView>(R.id.recycler_city).adapter = adapter
        val defaultItemAnimator = DefaultItemAnimator()
        // Add and remove animations last 1000 ms, so a deleted row takes a full second to leave
        // the list.
        defaultItemAnimator.setAddDuration(1000)
        defaultItemAnimator.setRemoveDuration(1000)
        findViewById<SwipeRecyclerView>(R.id.recycler_city).itemAnimator = defaultItemAnimator

        //添加空布局
        adapter.setEmptyView(R.layout.address_empty_layout)
        // Handles taps on three child views, chosen by view id: the delete icon, the whole row and
        // the iv_dingwei icon.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast assumes every adapter item is a BKAdressManagerBean, which holds
                // because the data always comes from BKCityUtils.selectCitys.
                val adressManagerBean = (baseQuickAdapter.data[position] as BKAdressManagerBean)
                if (view.id == R.id.iv_shanchu) {
                    //删除
                    if (adressManagerBean.isLocation) {
                        ToastUtils.showShort("不能删除定位城市")
                        return
                    }
                    if (adressManagerBean.isDefault) {
                        ToastUtils.showShort("不能删除默认城市")
                        return
                    }
                    if (BKCityUtils.selectCitys.size == 1) {
                        ToastUtils.showShort("城市不能为空")
                        return
                    }
                    // The list is reloaded only when deleteCity returns true; on false the rows
                    // stay as they are.
                    if (BKCityUtils.deleteCity(adressManagerBean)) {
                        setData()
                    }
                } else if (view.id == R.id.ll_city) {
                    // In edit mode a row tap does nothing, so drags and deletes cannot also close
                    // the screen.
                    if (adapter.edit) {
                        return
                    }
                    //跳转
                    if (isClick) {
                        return
                    }
                    isClick = true
                    // The event is queued for 100 ms while finish() runs right away, so listeners
                    // get the chosen cityId after this screen starts closing.
                    mHandler.postDelayed({
                        EventBus.getDefault().post(
                            BKMessageEvent(
                                adressManagerBean.cityId,
                                "city_select"
                            )
                        )
                    }, 100)
                    finish()
                } else if (view.id == R.id.iv_dingwei) {
                    // On success isDefaultChange is set, so onBackPressed later posts the default
                    // city's id instead of the generic change event.
                    if (BKCityUtils.updateCity(adressManagerBean)) {
                        isDefaultChange = true
                        setData()
                    }
                }
            }
        })

        findViewById<SwipeRecyclerView>(R.id.recycler_city).setOnItemMoveListener(object :
            OnItemMoveListener {
            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder?,
                targetHolder: RecyclerView.ViewHolder?
            ): Boolean {
                // Both holders are dereferenced with !!, so a null holder throws here.
                val fromPosition = srcHolder!!.adapterPosition
                val toPosition = targetHolder!!.adapterPosition
                //不允许移动,则直接返回false
                if (fromPosition == 0 || toPosition == 0) {
                    return false
                }
                // Swapping only neighbours on each move step reorders the list one slot at a time
                // as the drag passes rows; the same list is then published to BKCityUtils.selectCitys so
                // the new order is kept.
                Collections.swap(adapter.data, fromPosition, toPosition)
                BKCityUtils.selectCitys = adapter.data
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Swipe dismissal is left empty, so swiping a row removes nothing.
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder?) {
            }
        })

        //单击事件
        val backButton = findViewById<ImageButton>(R.id.ibn_back)
        BKRxUtils.doubleClick(backButton, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                // The back icon goes through onBackPressed, so it posts the same events as the
                // system back key.
                onBackPressed()
            }
        })
        val searchLayout = findViewById<LinearLayout>(R.id.ll_search)
        BKRxUtils.doubleClick(searchLayout, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                // Search and add both open BKCitySelectActivity with 1 and call finish() directly,
                // skipping onBackPressed and its events.
                BKCitySelectActivity.show(
                    this@BKCityManagerActivity,
                    1
                )
                finish()
            }
        })
        val addIcon = findViewById<ImageView>(R.id.iv_city_add)
        BKRxUtils.doubleClick(addIcon, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "bktq_tjcs")
                BKCitySelectActivity.show(
                    this@BKCityManagerActivity,
                    1
                )
                finish()
            }
        })
        val editIcon = findViewById<ImageView>(R.id.iv_city_edit)
        BKRxUtils.doubleClick(editIcon, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "bktq_bjcs")
                // change is set as soon as edit mode is entered, even if nothing is then moved,
                // which makes onBackPressed post an event.
                change = true
                adapter.isEdit(true)
                adapter.notifyDataSetChanged()
                val addView = findViewById<ImageView>(R.id.iv_city_add)
                addView.visibility = View.GONE
                val editView = findViewById<ImageView>(R.id.iv_city_edit)
                editView.visibility = View.GONE
                val editOkView = findViewById<ImageView>(R.id.iv_city_edit_ok)
                editOkView.visibility = View.VISIBLE
                // Long-press dragging is turned on only in edit mode, and the confirm icon turns
                // it off again.
                findViewById<SwipeRecyclerView>(R.id.recycler_city).isLongPressDragEnabled = true

            }
        })
        val editOkIcon = findViewById<ImageView>(R.id.iv_city_edit_ok)
        BKRxUtils.doubleClick(editOkIcon, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                // Leaving edit mode does not clear change, so the back event is still posted after
                // editing ends.
                adapter.isEdit(false)
                adapter.notifyDataSetChanged()
                val addView = findViewById<ImageView>(R.id.iv_city_add)
                addView.visibility = View.VISIBLE
                val editView = findViewById<ImageView>(R.id.iv_city_edit)
                editView.visibility = View.VISIBLE
                val editOkView = findViewById<ImageView>(R.id.iv_city_edit_ok)
                editOkView.visibility = View.GONE
                findViewById<SwipeRecyclerView>(R.id.recycler_city).isLongPressDragEnabled = false
            }

        })
        val settingLayout = findViewById<LinearLayout>(R.id.ll_setting)
        BKRxUtils.doubleClick(settingLayout, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "setting")
                startActivity(
                    Intent(
                        this@BKCityManagerActivity,
                        BKProtectActivity::class.java
                    )
                )
            }
        })
        val feedbackLayout = findViewById<LinearLayout>(R.id.ll_feedback)
        BKRxUtils.doubleClick(feedbackLayout, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "yjfk")
                startActivity<BKFeedbackActivity>()
            }
        })
        val updateLayout = findViewById<LinearLayout>(R.id.ll_updateVersion)
        BKRxUtils.doubleClick(updateLayout, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "jcgx")
                // The tap only starts the check; its result arrives later as a toast or a dialog
                // from updateVersion's coroutine.
                updateVersion()
            }
        })
        setData()
    }

    /**
     * Called once at startup and again after each successful delete or default change, so the rows
     * always reflect BKCityUtils.selectCitys.
     */
    private fun setData() {
        val citys = BKCityUtils.selectCitys
        adapter.setNewInstance(citys)
    }

    override fun initData() {
        // The XN object is built and request() is called only when both XCM checks pass; otherwise
        // this method does nothing.
        if (XCM.getIsShow() && XCM.isTagApp) {
            val feedAd = XN(
                this,
                findViewById<FrameLayout>(R.id.fl_a_container),
                XCM.getPositionDetailBean(XCM.decode("FkAr7HtmW+iBD+q0cVx/EQ==")),
                false
            )
            feedAd.request()
        }
    }

    /**
     * Set to true when edit mode is entered and never set back to false.
     */
    private var change = false

    //是否更改了默认城市
    var isDefaultChange = false

    override fun onBackPressed() {
        val citys = BKCityUtils.selectCitys
        // An event is posted only when edit mode was used or no cities remain; in every other case
        // the screen just finishes.
        if (change || citys.isEmpty()) {
            val defaultCity =
                citys.firstOrNull { adressManagerBean ->
                    adressManagerBean.isDefault
                }
            // Example: the user makes city 101 the default (isDefaultChange true) and enters edit
            // mode (change true), so "city_select" with 101 is posted. With no default, or a
            // default whose cityId is 0, "city_select_change" with -1 is posted instead.
            if (isDefaultChange && defaultCity != null && defaultCity.cityId != 0) {
                // The post is delayed 100 ms and runs after finish(), letting this screen start
                // closing before listeners react.
                mHandler.postDelayed({
                    EventBus.getDefault().post(
                        BKMessageEvent(
                            defaultCity.cityId,
                            "city_select"
                        )
                    )
                }, 100)
            } else {
                mHandler.postDelayed({
                    EventBus.getDefault().post(
                        BKMessageEvent(
                            -1,
                            "city_select_change"
                        )
                    )
                }, 100)
            }
        }
        finish()
    }

    /**
     * The screen observes nothing from the view model; all its data comes from BKCityUtils.
     */
    override fun startObserve() {}

    //检测
    fun updateVersion() {
        // These three fields identify the app source, the install channel and the config entry to
        // fetch.
        val updateRequest = BKUpdateRequest()
        updateRequest.appSource = "bktq"
        updateRequest.channelName = BKChannelUtil.getChannel(this@BKCityManagerActivity)
        updateRequest.configKey = "version_message_info"
        // The job is kept in updateJob so onDestroy can cancel a request that is still running; the
        // coroutine runs on Main, so the dialog and toasts are shown from the UI thread.
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = BKRetrofitClient(2).service
                    .getUpdate(updateRequest)
                // Every path that finds no usable update shows the same "latest version" toast: a
                // non-200 code, null data, an empty configValue, a status other than 1, a
                // non-newer version, or any exception.
                if (result.code == 200) {
                    val updateBean: BKUpdateBean? = result.data
                    if (updateBean == null || updateBean.configValue.isNullOrEmpty()) {
                        ToastUtils.showLong("您已是最新版本")
                        return@launch
                    }
                    // configValue is itself a JSON string and is parsed a second time into
                    // BKUpdateInfoBean.
                    val bean = Gson().fromJson<BKUpdateInfoBean>(
                        updateBean.configValue,
                        BKUpdateInfoBean::class.java
                    )
                    if (updateBean.status == 1) {
                        //有新版本
                        if (bean != null && bean.versionId != null) {
                            val versionName = AppUtils.getAppVersionName()
                            // The installed version name is compared with the server versionId;
                            // the dialog appears only when isUpdate returns true.
                            if (BKAppSizeUtils.isUpdate(versionName, bean.versionId!!)) {
                                // Any null in versionBody, downloadUrl or mustUpdate throws inside
                                // the try and ends in the catch's toast instead of the dialog.
                                versionDialog = BKNewVersionDialog(
                                    this@BKCityManagerActivity,
                                    bean.versionId!!,
                                    bean.versionBody!!,
                                    bean.downloadUrl!!,
                                    bean.mustUpdate!!
                                )
                                versionDialog!!.show()
                            } else {
                                ToastUtils.showLong("您已是最新版本")
                            }
                        }
                    } else {
                        ToastUtils.showLong("您已是最新版本")
                    }
                } else {
                    ToastUtils.showLong("您已是最新版本")
                }
            } catch (e: Exception) {
                ToastUtils.showLong("您已是最新版本")
            }
        }
    }

    /**
     * Supplies the layout that initView searches with findViewById.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_city_manager
    }

    /**
     * Fetches BKWeatherViewModel through Koin's getViewModel with no qualifier and no parameters.
     */
    override fun initVM(): BKWeatherViewModel {
        return getViewModel(
            clazz = BKWeatherViewModel::class,
            qualifier = null, parameters = null
        )
    }

    /**
     * Bound to the main looper, so the delayed EventBus posts run on the UI thread even after
     * finish().
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first row tap; it stops a second tap from posting a second event.
     */
    var isClick = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an update check that is still pending when the activity is destroyed.
        updateJob?.cancel()
    }
}
