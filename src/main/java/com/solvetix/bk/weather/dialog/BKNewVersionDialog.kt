package com.solvetix.bk.weather.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.solvetix.bk.weather.R

/**
 * A newer version: its name and notes; update opens the download address. A must-update version
 * has no cancel and cannot be dismissed.
 */
class BKNewVersionDialog(
    context: Context,
    private val version: String,
    private val body: String,
    private val url: String,
    private val mustUpdate: Boolean
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_dialog_new_version)
        // false also blocks the back key and outside taps.
        setCancelable(!mustUpdate)
        findViewById<TextView>(R.id.tv_version_name).text = context.getString(R.string.bk_new_version, version)
        findViewById<TextView>(R.id.tv_version_body).text = body
        val cancelView = findViewById<TextView>(R.id.tv_version_cancel)
        cancelView.visibility = if (mustUpdate) View.GONE else View.VISIBLE
        cancelView.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_version_update).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Needed because the context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // A must-update dialog stays up, so it is still there on return from the opened app.
            if (!mustUpdate) dismiss()
        }
    }
}
