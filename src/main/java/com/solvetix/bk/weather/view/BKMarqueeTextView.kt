package com.solvetix.bk.weather.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A one-line text that scrolls on its own (marquee) without needing the focus. */
class BKMarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    /**
     * TextView runs a marquee only while focused or selected. Reporting focus lets every such view
     * scroll at once.
     */
    override fun isFocused(): Boolean = true
}
