package com.solvetix.bk.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.solvetix.bk.weather.R

/** The spinner shown over a page while its data loads. */
class BKLoadingDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_dialog_loading)
        // Outside taps don't close it, but the back key still can, since cancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false)
    }
}
