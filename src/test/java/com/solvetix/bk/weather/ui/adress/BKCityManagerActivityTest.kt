package com.solvetix.bk.weather.ui.adress

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.api.BKBaseRetrofitClient
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.dialog.BKNewVersionDialog
import com.solvetix.bk.weather.ui.mine.BKFeedbackActivity
import com.solvetix.bk.weather.util.BKAppSizeUtils
import com.solvetix.bk.weather.util.BKCityUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the weather tab hears from the city screens. */
class CityEvents {
    /**
     * Each event is kept as (code, action) in arrival order, so tests can check order and count
     * together.
     */
    val received = mutableListOf<Pair<Int, String>>()

    /**
     * EventBus delivers by this annotation. The instance is registered in listen() and
     * unregistered in stop(), so events from one test never reach the next.
     */
    @Subscribe
    fun onEvent(event: BKMessageEvent) {
        received.add(event.code to event.action)
    }
}

@RunWith(RobolectricTestRunner::class)
class BKCityManagerActivityTest {

    private val events = CityEvents()

    @Before
    fun listen() {
        EventBus.getDefault().register(events)
        // The base URL of AppServer is set before any activity is built, because the feedback and
        // update tests send real requests to it.
        System.setProperty(BKBaseRetrofitClient.HOST_PROPERTY, AppServer.start())
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(events)
        AppServer.stop()
        System.clearProperty(BKBaseRetrofitClient.HOST_PROPERTY)
    }

    /**
     * The constructor gets empty strings. Only the fields the city screens read are set.
     */
    private fun city(id: Int, district: String, location: Boolean = false, default: Boolean = false) =
        BKAdressManagerBean("", "").apply {
            cityId = id
            this.district = district
            isLocation = location
            isDefault = default
        }

    /** Saves [citys] and opens the city manager as the weather tab does. */
    private fun open(vararg citys: BKAdressManagerBean): ActivityController<BKCityManagerActivity> {
        // The screen reads this shared list when it is set up, so the list must be in place before
        // buildActivity.
        BKCityUtils.selectCitys = citys.toMutableList()
        val controller = Robolectric.buildActivity(BKCityManagerActivity::class.java).setup()
        // Work posted during setup waits on the paused main looper. Idling runs it, so rows exist
        // before findViewHolderForAdapterPosition.
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: BKCityManagerActivity, id: Int) {
        // Moves the paused clock on 2 s, so taps in one test do not all land at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun clickRow(activity: BKCityManagerActivity, position: Int, id: Int) {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_city)
        // The !! fails if the row at that adapter position is not laid out.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun savedIds() = BKCityUtils.selectCitys.map { it.cityId }

    /**
     * Polls for up to 10 s of wall time, running the main looper between checks, because the
     * server answers on another thread. The final assert reports a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun deleteRulesAndDefaultCity() {
        // Row 0 is the located city and row 1 is the default, so only row 2 may be deleted.
        val controller = open(city(1, "海淀区", location = true), city(2, "浦东新区", default = true), city(3, "天河区"))
        val activity = controller.get()
        click(activity, R.id.iv_city_edit)

        clickRow(activity, 0, R.id.iv_shanchu)
        assertEquals("不能删除定位城市", toast())
        clickRow(activity, 1, R.id.iv_shanchu)
        assertEquals("不能删除默认城市", toast())
        clickRow(activity, 2, R.id.iv_shanchu)
        // Deletion reaches the shared saved list, not only the adapter.
        assertEquals(listOf(1, 2), savedIds())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_city).adapter!!.itemCount)

        // The located city becomes the default; back tells the weather tab to show it.
        clickRow(activity, 0, R.id.iv_dingwei)
        assertEquals(listOf(true, false), BKCityUtils.selectCitys.map { it.isDefault })
        click(activity, R.id.ibn_back)
        assertTrue(activity.isFinishing)
        // The event shows up only after the looper runs on; 100 ms is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Code 1 is the cityId of the new default.
        assertEquals(listOf(1 to "city_select"), events.received)

        // The last city left is kept, even when it is neither located nor default.
        val single = open(city(5, "西湖区")).get()
        click(single, R.id.iv_city_edit)
        clickRow(single, 0, R.id.iv_shanchu)
        assertEquals("城市不能为空", toast())
        assertEquals(listOf(5), savedIds())
    }

    @Test
    fun rowShowsTheProvidersIconMapped() {
        // Type 2 uses iconId as it is (7 → icon_7). Type 1 is mapped first, so 6 gives icon_1.
        val moji = city(1, "天河区", default = true).apply { type = 2; iconId = 7 }
        val hf = city(2, "浦东新区").apply { type = 1; iconId = 6 }
        val recycler = open(moji, hf).get().findViewById<RecyclerView>(R.id.recycler_city)
        val icons = (0..1).map {
            val view = recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_city_weather)
            shadowOf(view.drawable).createdFromResId
        }
        assertEquals(listOf(R.mipmap.weather_moji_icon_7, R.mipmap.weather_moji_icon_1), icons)
    }

    @Test
    fun dragReorderReachesTheWeatherTab() {
        val activity = open(city(1, "海淀区", location = true, default = true), city(2, "浦东新区"), city(3, "天河区")).get()
        click(activity, R.id.iv_city_edit)
        val recycler = activity.findViewById<SwipeRecyclerView>(R.id.recycler_city)
        // Edit mode turns on long-press drag.
        assertTrue(recycler.isLongPressDragEnabled)
        // What a long-press drag calls on each step.
        val field = SwipeRecyclerView::class.java.getDeclaredField("mItemTouchHelper")
        field.isAccessible = true
        // Reads a private field of SwipeRecyclerView by name, so this breaks if the library
        // renames it.
        val listener = (field.get(recycler) as DefaultItemTouchHelper).onItemMoveListener
        val holders = (0..2).map { recycler.findViewHolderForAdapterPosition(it) }
        // Row 0 holds the located default city; a move onto it is refused.
        assertFalse(listener.onItemMove(holders[1], holders[0]))
        // Swapping rows 2 and 1 is accepted and saved, so 1,2,3 becomes 1,3,2.
        assertTrue(listener.onItemMove(holders[2], holders[1]))
        assertEquals(listOf(1, 3, 2), savedIds())

        click(activity, R.id.ibn_back)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A reorder reports -1 with city_select_change rather than a city id.
        assertEquals(listOf(-1 to "city_select_change"), events.received)
    }

    @Test
    fun tapSelectsACityEvenWhenTheScreenIsGoneFirst() {
        val controller = open(city(1, "海淀区", default = true), city(2, "浦东新区"))
        clickRow(controller.get(), 1, R.id.ll_city)
        assertTrue(controller.get().isFinishing)
        // The screen is destroyed before the looper runs, yet the selection event still arrives.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(2 to "city_select"), events.received)
    }

    @Test
    fun addCityThroughTheSelectionScreen() {
        val manager = open(city(1, "海淀区", location = true, default = true)).get()
        click(manager, R.id.iv_city_add)
        val intent = shadowOf(manager).nextStartedActivity
        assertEquals(BKCitySelectActivity::class.java.name, intent.component!!.className)
        // Opening the selection screen finishes the manager.
        assertTrue(manager.isFinishing)

        val select = Robolectric.buildActivity(BKCitySelectActivity::class.java, intent).setup().get()
        val recycler = select.findViewById<RecyclerView>(R.id.rv_city_select)
        // The selection goes province, city, district. Idling before each step lets the next
        // level's rows load.
        for (name in listOf("广东省", "广州市", "天河区")) {
            idle()
            // first() throws if no row carries that name.
            val position = (0 until recycler.adapter!!.itemCount).first {
                recycler.findViewHolderForAdapterPosition(it)!!.itemView
                    .findViewById<TextView>(R.id.tv_city_select_name).text == name
            }
            recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        val added = BKCityUtils.selectCitys.last()
        assertEquals(listOf("广东省", "广州市", "天河区"), listOf(added.province, added.city, added.district))
        assertEquals(listOf(1, 2), savedIds())
        // The added city is appended, not made the default.
        assertFalse(added.isDefault)
        // Adding also selects the new city (id 2) for the weather tab.
        assertEquals(listOf(2 to "city_select"), events.received)
        assertTrue(select.isFinishing)
    }

    @Test
    fun feedbackReachesTheServer() {
        val manager = open(city(1, "海淀区", default = true)).get()
        click(manager, R.id.ll_feedback)
        val intent = shadowOf(manager).nextStartedActivity
        assertEquals(BKFeedbackActivity::class.java.name, intent.component!!.className)

        val feedback = Robolectric.buildActivity(BKFeedbackActivity::class.java, intent).setup().get()
        feedback.findViewById<View>(R.id.tv_feedback_commit).performClick()
        // Empty content is refused with a toast, before any request.
        assertEquals("请输入反馈内容", toast())
        feedback.findViewById<TextView>(R.id.et_feedback_content).text = "定位不准"
        feedback.findViewById<TextView>(R.id.et_feedback_contact).text = "13800000000"
        feedback.findViewById<View>(R.id.tv_feedback_commit).performClick()
        waitFor { feedback.isFinishing }
        assertEquals("提交成功，感谢您的反馈", toast())
        val sent = AppServer.feedback.single()
        assertEquals("定位不准", sent["content"].asString)
        assertEquals("13800000000", sent["contactInformation"].asString)
        // appVersion is the installed versionName, 1.0.0 unless a test changes it.
        assertEquals("1.0.0", sent["appVersion"].asString)
    }

    @Test
    fun updateCheckShowsANewerVersionOrSaysLatest() {
        val activity = open(city(1, "海淀区", default = true)).get()
        click(activity, R.id.ll_updateVersion)
        // Waits for the update check to come back from AppServer.
        waitFor { ShadowDialog.getLatestDialog() is BKNewVersionDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("发现新版本 V1.1.0", dialog.findViewById<TextView>(R.id.tv_version_name).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_version_cancel).visibility)
        dialog.findViewById<View>(R.id.tv_version_update).performClick()
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        // The download link is the server URL plus the apk path, opened with ACTION_VIEW.
        assertEquals(AppServer.url + "static/bktq-1.1.0.apk", download.dataString)

        // The installed version is the server's: no dialog, the "latest" toast.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionName = "1.1.0"
        click(activity, R.id.ll_updateVersion)
        waitFor { toast() == "您已是最新版本" }
        // Still one dialog: equal versions show none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun versionRule() {
        // Parts compare as numbers, so 9 < 10 even though "1.9.0" sorts after "1.10.0" as text. A
        // shorter server version such as "1.1" is not newer than "1.1.0".
        assertTrue(BKAppSizeUtils.isUpdate("1.9.0", "1.10.0"))
        assertTrue(BKAppSizeUtils.isUpdate("1.0", "1.0.1"))
        assertFalse(BKAppSizeUtils.isUpdate("1.1.0", "1.1"))
        assertFalse(BKAppSizeUtils.isUpdate("2.0.0", "1.9.9"))
    }
}
