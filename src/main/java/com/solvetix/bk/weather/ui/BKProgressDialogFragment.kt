package com.solvetix.bk.weather.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A progress dialog showing one message. */
class BKProgressDialogFragment : DialogFragment() {
    private var message = 0

    fun show(manager: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        this.message = message
        // Applies to the back key and outside taps alike.
        isCancelable = cancelable
        // showNow adds the fragment at once, so message and cancelable must be set before it.
        showNow(manager, "progress")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ProgressDialog(requireContext()).apply { setMessage(getString(message)) }

    companion object {
        fun newInstance() = BKProgressDialogFragment()
    }
}
