package com.solvetix.bk.weather.ui.seting

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.HistoryAdapterSR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TxtHistoryActivitySRTest {

    private val filesDir: File = RuntimeEnvironment.getApplication().filesDir

    @Test
    fun deleteAChosenEntryThenAllOfThem() {
        // Each history file's text ("text 1" to "text 3") is what identifies its row in the list
        // later.
        for (id in 1..3) File(filesDir, "$id-天气.txt").writeText("text $id")
        // Not history: the app's other files stay.
        File(filesDir, "mmkv").mkdirs()
        File(filesDir, "mmkv/settings").writeText("kept")

        // setup() runs create, start and resume, so the list is filled from filesDir before the
        // first check.
        val activity = Robolectric.buildActivity(TxtHistoryActivitySR::class.java).setup().get()
        fun view(id: Int) = activity.findViewById<View>(id)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Deleting takes two taps, the bar's delete and then the dialog's confirm; idling runs the
        // posted work before files are checked.
        fun confirmDelete() {
            view(R.id.tv_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete_sure).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = activity.findViewById<RecyclerView>(R.id.rcv_history)

        view(R.id.tv_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("取消" to View.VISIBLE, text(R.id.tv_edit) to view(R.id.rl_bottom).visibility)
        // Rows are located by their text rather than a fixed position, since no listing order is
        // assumed.
        val position = (0 until list.adapter!!.itemCount).first {
            (list.findViewHolderForAdapterPosition(it) as HistoryAdapterSR.ViewHolder).content.text == "text 2"
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.cb_history).performClick()
        assertEquals("已选择(1)", text(R.id.tv_select_num))
        confirmDelete()
        // Sorted because File.list gives no order; the mmkv directory has to survive the delete.
        assertEquals(listOf("1-天气.txt", "3-天气.txt", "mmkv"), filesDir.list()!!.sorted())
        assertEquals(2, list.adapter!!.itemCount)

        view(R.id.tv_all).performClick()
        assertEquals("反选" to "已选择(2)", text(R.id.tv_all) to text(R.id.tv_select_num))
        confirmDelete()
        assertEquals(listOf("mmkv"), filesDir.list()!!.toList())
        assertEquals("kept", File(filesDir, "mmkv/settings").readText())
        assertEquals(View.VISIBLE, view(R.id.ll_no_history).visibility)
        assertEquals(View.GONE, view(R.id.rl_history).visibility)
    }
}
