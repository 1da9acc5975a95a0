/*
 * Lists saved history entries in a three-column grid and lets the user select and delete them.
 * init reads ScanResultUtilsSR.historyList and either shows the empty-state view or calls
 * dealData, which copies that list into mHistoryList and binds it to the adapter. The edit button
 * flips canEdit, shows or hides the bottom bar and passes the flag to the adapter. Selection lives
 * in each HistoryBeanSR's isSelected flag: the checkbox listener reads it and selectAll writes it.
 * deleteHistory uses isAllSelected to pick a delete path, removes each entry's id-appname.txt file
 * under filesDir, updates ScanResultUtilsSR and calls init to rebuild the screen.
 */
package com.solvetix.bk.weather.ui.seting

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.HistoryAdapterSR
import com.solvetix.bk.weather.bean.HistoryBeanSR
import com.solvetix.bk.weather.dialog.DeleteHistoryDialogSR
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.ScanResultUtilsSR
import com.solvetix.bk.weather.util.scan.FileUtilSR

import java.util.ArrayList

class TxtHistoryActivitySR: BaseActivity() {

    private var mAdapterSR: HistoryAdapterSR? = null
    /**
     * The adapter is built once around this list instance, so dealData refills it in place;
     * notifyDataSetChanged alone is then enough to refresh the grid.
     */
    private var mHistoryList: MutableList<HistoryBeanSR> = ArrayList()
    /**
     * Set by the checkbox listener or toggled by tv_all; deleteHistory reads it to choose between
     * deleting every entry and deleting only the flagged ones.
     */
    var isAllSelected = false
    /**
     * True while not in edit mode: a tap with true enters edit mode, then the flag flips and its
     * new value is handed to the adapter.
     */
    private var canEdit = true

    /**
     * Resets the bar to its nothing-selected labels and disables delete; it leaves isAllSelected
     * and the beans' flags unchanged.
     */
    private fun updateBottomStatus() {
        findViewById<TextView>(R.id.tv_all).text = "全选"
        findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
        findViewById<TextView>(R.id.tv_delete).isEnabled = false
    }

    /**
     * The first call creates and attaches the adapter and later calls only notify it; the checkbox
     * listener is registered again on each call.
     */
    private fun dealData() {
        mHistoryList.clear()
        mHistoryList.addAll(ScanResultUtilsSR.historyList)
        if (mAdapterSR == null) {
            mAdapterSR = HistoryAdapterSR(this, mHistoryList)
            findViewById<RecyclerView>(R.id.rcv_history).adapter = mAdapterSR
        } else {
            mAdapterSR?.notifyDataSetChanged()
        }

        mAdapterSR?.setOnCheckBoxClickListener(object : HistoryAdapterSR.OnCheckBoxClickListener {
            override fun onItemClick(position: Int, checkbox: CheckBox) {
                var historyIds = ""
                Log.e("historyIds", "" + position)
                // Starts true and is cleared by the first unselected item found in the loop.
                isAllSelected = true
                var isAnySelected = false
                // The clicked position is appended once per selected item, not each item's own
                // index, so the split count equals the number selected: items 0 and 2 selected,
                // click on 2 gives "2,2" and "已选择(2)".
                for (i in mHistoryList.indices) {
                    // isSelected must be non-null here, or !! throws.
                    if (mHistoryList[i].isSelected!!) {
                        if (TextUtils.isEmpty(historyIds)) {
                            historyIds += position
                            Log.e("historyIds111", historyIds)
                        } else {
                            historyIds += "," + position
                            Log.e("goodsIds222", historyIds)
                        }
                        isAnySelected = true
                    } else {
                        isAllSelected = false
                    }
                }

                if (isAllSelected) {
                    findViewById<TextView>(R.id.tv_all).text = "反选"
                } else {
                    findViewById<TextView>(R.id.tv_all).text = "全选"
                }
                // Delete is enabled when at least one item is selected.
                findViewById<TextView>(R.id.tv_delete).isEnabled = isAnySelected
                if (!TextUtils.isEmpty(historyIds)) {
                    findViewById<TextView>(R.id.tv_select_num).text = "已选择(" + historyIds.split(",").toTypedArray().size + ")"
                } else {
                    findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
                }
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.zs_activity_txt_history_sr
    }

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<RecyclerView>(R.id.rcv_history).layoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // The mode switch runs first, then the flag flips, then the adapter gets the new flag and
        // redraws.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            if (canEdit) {
                enterEditMode()
            } else {
                exitEditMode()
            }
            canEdit = !canEdit
            setCanEdit(canEdit)
            notifyAdapter()
        }

        findViewById<TextView>(R.id.tv_all).setOnClickListener {
            // Toggled before selectAll, which reads it to decide both the labels and the value
            // written to every bean.
            isAllSelected = !isAllSelected
            selectAll()
        }

        // Nothing is deleted until the dialog calls sure().
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            val dialog = DeleteHistoryDialogSR(this)
            dialog.setOnSelectButtonListener(object : DeleteHistoryDialogSR.OnSelectButtonListener {
                override fun sure() {
                    deleteHistory()
                }
            })
            dialog.show()
        }
    }

    private fun enterEditMode() {
        findViewById<TextView>(R.id.tv_edit).text = "取消"
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.VISIBLE
    }

    private fun exitEditMode() {
        findViewById<TextView>(R.id.tv_edit).text = "编辑"
        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.GONE
    }

    fun notifyAdapter() {
        mAdapterSR?.notifyDataSetChanged()
    }


    private fun selectAll() {
        Log.e("全选", isAllSelected.toString() + "")
        if (isAllSelected) {
            findViewById<TextView>(R.id.tv_all).text = "反选"
            if (mHistoryList.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_select_num).text = "已选择(" + mHistoryList.size + ")"
            } else {
                findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
            }
            findViewById<TextView>(R.id.tv_delete).isEnabled = true
        } else {
            findViewById<TextView>(R.id.tv_all).text = "全选"
            findViewById<TextView>(R.id.tv_select_num).text = "已选择(0)"
            findViewById<TextView>(R.id.tv_delete).isEnabled = false
        }

        // Flags are written after the labels are set, and the adapter is notified last so the
        // checkboxes redraw from the new flags.
        for (i in mHistoryList.indices) {
            mHistoryList[i].isSelected = isAllSelected
        }
        mAdapterSR?.notifyDataSetChanged()
    }

    private fun deleteHistory() {

        // When everything is selected, every entry's file is removed. The in-memory history is
        // cleared and the screen rebuilt only if those deletes report success.
        if (isAllSelected) {
            // 全选
            var ids = ""
            if (mHistoryList.size > 0) {
                for (i in mHistoryList.indices) {
                    ids += mHistoryList[i].id.toString() + ","
                }

                // map runs every delete before all checks the results, so one failure does not
                // stop the rest: results [true, false, true] give false, and the history and
                // screen stay as they were.
                val allDeleted = mHistoryList.map { FileUtilSR.deleteFolder(filesDir.path + "/" + it.id + "-" + resources.getString(R.string.app_name) + ".txt") }.all { it }
                Log.e("file path delete all", "" + filesDir.path)
                if (allDeleted) {
                    updateBottomStatus()
                    ScanResultUtilsSR.clearHistory()
                    // After clearHistory, init finds an empty list and shows the no-history view.
                    init()
                }
            }
        } else {
            // 选中删除
            var ids = ""
            if (mHistoryList.size > 0) {
                // Each selected id gets a trailing comma, so ids 4 and 7 give "4,7,"; toDelete
                // skips the empty last token.
                for (i in mHistoryList.indices) {
                    if (mHistoryList[i].isSelected!!) {
                        ids += mHistoryList[i].id.toString() + ","
                    }
                }
                updateBottomStatus()
                toDelete(ids)
            }
        }
    }


    /**
     * dealData runs only when history is non-empty. After the last entry is deleted, the grid is
     * hidden and is not refreshed.
     */
    private fun init() {
        if (ScanResultUtilsSR.historyList.size <= 0) {
            findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_history).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_no_history).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_history).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_no_history).visibility = View.GONE
            dealData()
        }
    }

    override fun initData() {
        init()
    }

    /**
     * Each file delete's result is ignored, and the history entry is removed either way;
     * findHistoryById must find the id, or !! throws.
     */
    private fun toDelete(historyIds: String) {
        if (!TextUtils.isEmpty(historyIds)) {
            val split = historyIds.split(",").toTypedArray()
            for (id in split) {
                if (!TextUtils.isEmpty(id)) {
                    FileUtilSR.deleteFolder(filesDir.path + "/" + id + "-" + resources.getString(R.string.app_name) + ".txt")
                    ScanResultUtilsSR.deleteHistory(ScanResultUtilsSR.findHistoryById(id)!!)
                }
            }
            init()
        }
    }

    /**
     * Does nothing until dealData has created the adapter.
     */
    fun setCanEdit(canEdit: Boolean) {
        mAdapterSR?.setCanEdit(canEdit)
    }

}
