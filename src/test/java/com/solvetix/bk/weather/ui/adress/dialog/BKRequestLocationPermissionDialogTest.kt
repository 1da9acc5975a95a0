package com.solvetix.bk.weather.ui.adress.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ConvertUtils
import com.solvetix.bk.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BKRequestLocationPermissionDialogTest {

    @Test
    fun eachButtonDismissesAndReportsItsChoice() {
        // A bare host activity; the dialog needs only its fragment manager.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        fun show(): BKRequestLocationPermissionDialog {
            val dialog = BKRequestLocationPermissionDialog()
            dialog.onLocationDialogClickListener = object : BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
                override fun onLocationDialogCancel() { answers.add("cancel") }
                override fun onLocationDialogConfirm() { answers.add("confirm") }
            }
            dialog.show(host.supportFragmentManager, "location")
            // show() commits asynchronously. Executing it now makes the dialog and its view exist
            // for the width check.
            host.supportFragmentManager.executePendingTransactions()
            return dialog
        }
        // A fresh dialog for each button, since every click dismisses it.
        for (id in listOf(R.id.tv_start, R.id.ivClose, R.id.tv_not_sett)) {
            val dialog = show()
            // Width is fixed at 300 dp, converted to px for the test density.
            assertEquals(ConvertUtils.dp2px(300f), dialog.dialog!!.window!!.attributes.width)
            dialog.requireView().findViewById<View>(id).performClick()
            host.supportFragmentManager.executePendingTransactions()
            assertFalse(dialog.isAdded)
        }
        // Only tv_start confirms; the close icon and tv_not_sett both cancel.
        assertEquals(listOf("confirm", "cancel", "cancel"), answers)
    }
}
