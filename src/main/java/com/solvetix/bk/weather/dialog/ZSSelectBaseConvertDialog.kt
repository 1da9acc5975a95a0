/*
 * Shows a full-width picker of four number bases at the bottom of the screen and hands the chosen
 * one back to the caller. Each base button passes its Chinese label to the stored
 * OnSelectButtonListener's sure and then dismisses. Cancel only dismisses. Touching outside and
 * pressing back are both turned off, so a button press is the only way to close the dialog.
 */
package com.solvetix.bk.weather.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.solvetix.bk.weather.R

class ZSSelectBaseConvertDialog(context: Context) :
    Dialog(context, R.style.zs_dialog){

    /**
     * Null is allowed: a base button then only dismisses the dialog, and the choice is lost.
     */
    var listener: OnSelectButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zs_dialog_select_base_convert)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // window is non-null once the dialog is created, so the !! does not throw here.
        val window = window!!
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_base_2).apply {
            setOnClickListener {
                // The listener is read again inside let, so the callback goes to whichever
                // listener is set at click time, and sure runs before dismiss.
                listener?.let {
                    listener?.sure("二进制")
                }
                dismiss()
            }

        }

        findViewById<TextView>(R.id.tv_base_8).apply {
            setOnClickListener {
                listener?.let {
                    listener?.sure("八进制")
                }
                dismiss()
            }

        }

        findViewById<TextView>(R.id.tv_base_10).apply {
            setOnClickListener {
                listener?.let {
                    listener?.sure("十进制")
                }
                dismiss()
            }

        }

        findViewById<TextView>(R.id.tv_base_16).apply {
            setOnClickListener {
                listener?.let {
                    listener?.sure("十六进制")
                }
                dismiss()
            }

        }

        findViewById<TextView>(R.id.tv_cancel).apply {
            setOnClickListener {
                dismiss()
            }

        }


    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    interface OnSelectButtonListener {
        fun sure(select: String)
    }

}
