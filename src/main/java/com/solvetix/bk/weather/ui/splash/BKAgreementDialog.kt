package com.solvetix.bk.weather.ui.splash

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.web.BKWebHelper
import com.solvetix.bk.weather.util.BKMmkvUtil

/**
 * The first-run agreement dialog: its text links the user agreement and the privacy policy (the
 * addresses the splash screen stored), agree goes on, decline gives up. It can't be dismissed
 * otherwise.
 */
object BKAgreementDialog {

    interface AgreementCallBack {
        fun onAgree()
        /**
         * Called when the decline button is tapped.
         */
        fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.bk_dialog_agreement)
        // Back presses and outside taps do nothing, so only agree or decline can close it.
        dialog.setCancelable(false)
        val content = dialog.findViewById<TextView>(R.id.tv_agreement_content)
        content.text = agreementText(activity)
        // Without LinkMovementMethod the ClickableSpans receive no taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        dialog.findViewById<View>(R.id.tv_agreement_agree).setOnClickListener {
            // Dismissed before the callback, so the dialog is gone whatever the callback goes on
            // to do.
            dialog.dismiss()
            callBack.onAgree()
        }
        dialog.findViewById<View>(R.id.tv_agreement_disagree).setOnClickListener {
            dialog.dismiss()
            callBack.onDelay()
        }
        dialog.show()
    }

    /** The dialog's text with 《用户协议》 and 《隐私政策》 as links to the stored addresses. */
    private fun agreementText(activity: Activity): CharSequence {
        val text = SpannableStringBuilder(activity.getString(R.string.bk_agreement_content))
        // These keys must match the ones the splash screen stores and BKProtectActivity reads.
        link(activity, text, activity.getString(R.string.user_agreement), "user_agreement")
        link(activity, text, activity.getString(R.string.privacy_agreement), "privacy_agreement")
        return text
    }

    private fun link(activity: Activity, text: SpannableStringBuilder, title: String, key: String) {
        val start = text.indexOf("《$title》")
        // If the text has no bracketed title, that part stays plain text.
        if (start < 0) return
        // The span covers the title and both brackets: 《用户协议》 is 4 + 2 = 6 chars from start.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Read at tap time, so an address stored after the dialog opened is still used.
                BKWebHelper.showWeb(activity, BKMmkvUtil.getString(key), title)
            }
        }, start, start + title.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
