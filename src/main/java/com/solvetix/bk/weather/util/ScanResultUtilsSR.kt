package com.solvetix.bk.weather.util

import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.app.BKMyApplication
import com.solvetix.bk.weather.bean.HistoryBeanSR
import java.io.File

/**
 * The saved texts: the files `<id>-<app_name>.txt` in filesDir, newest first. [historyList] reads
 * them again; [findHistoryById] and [deleteHistory] work on the entries it last read.
 */
object ScanResultUtilsSR {
    /**
     * historyList returns this list itself, so a caller's copy changes on the next read or delete.
     */
    private val entries: MutableList<HistoryBeanSR> = ArrayList()

    val historyList: List<HistoryBeanSR>
        get() {
            // The suffix contains app_name, so a change to that string hides files saved under the
            // old name.
            val suffix = suffix()
            entries.clear()
            // listFiles gives null on an I/O error, and the list then stays empty. Files with
            // equal times are ordered by name, descending.
            BKMyApplication.getContext().filesDir.listFiles { file -> file.isFile && file.name.endsWith(suffix) }
                ?.sortedWith(compareByDescending<File> { it.lastModified() }.thenByDescending { it.name })
                ?.forEach { entries.add(HistoryBeanSR(it.name.removeSuffix(suffix), it.readText())) }
            return entries
        }

    /**
     * Searches only the entries from the last historyList read.
     */
    fun findHistoryById(id: String): HistoryBeanSR? = entries.firstOrNull { it.id == id }

    fun deleteHistory(history: HistoryBeanSR) {
        entries.remove(history)
        // The file is deleted even if the entry was not in the list. The result of delete is
        // ignored.
        file(history.id).delete()
    }

    fun clearHistory() {
        // Iterates over a copy, because deleteHistory removes from entries.
        entries.toList().forEach { deleteHistory(it) }
    }

    private fun suffix() = "-" + BKMyApplication.getContext().getString(R.string.app_name) + ".txt"

    private fun file(id: String) = File(BKMyApplication.getContext().filesDir, id + suffix())
}
