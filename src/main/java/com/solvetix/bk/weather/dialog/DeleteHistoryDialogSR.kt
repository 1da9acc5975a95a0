package com.solvetix.bk.weather.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.solvetix.bk.weather.R

/** Asks before the chosen saved texts are deleted; 确定 calls the listener's sure(). */
class DeleteHistoryDialogSR(context: Context) : Dialog(context, R.style.zs_dialog) {

    private var listener: OnSelectButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zs_dialog_delete_history_sr)
        findViewById<TextView>(R.id.tv_delete_sure).setOnClickListener {
            // sure() runs before the dialog closes; with no listener set, 确定 only closes it.
            listener?.sure()
            dismiss()
        }
        // Cancel never calls the listener.
        findViewById<TextView>(R.id.tv_delete_cancel).setOnClickListener { dismiss() }
    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener) {
        this.listener = listener
    }

    interface OnSelectButtonListener {
        fun sure()
    }
}
