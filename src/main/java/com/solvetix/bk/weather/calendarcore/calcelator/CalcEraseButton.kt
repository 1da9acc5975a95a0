package com.solvetix.bk.weather.calendarcore.calcelator

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The keypad's erase key: each tap asks the listener to remove the last character. */
class CalcEraseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var onEraseListener: OnEraseListener? = null

    init {
        // A tap with no listener does nothing; an outside setOnClickListener would replace this
        // erase handler.
        setOnClickListener { onEraseListener?.onErase() }
    }

    fun setOnEraseListener(listener: OnEraseListener?) {
        onEraseListener = listener
    }

    interface OnEraseListener {
        fun onErase()
    }
}
