package com.solvetix.bk.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** A NestedScrollView that stops taking drags from its children while setNeedScroll(false). */
class BKJudgeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    private var needScroll = true

    fun setNeedScroll(needScroll: Boolean) {
        this.needScroll = needScroll
    }

    /**
     * Only interception is switched off. A child that takes a drag keeps it, but a drag starting
     * where no child handles touches still scrolls through onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = needScroll && super.onInterceptTouchEvent(ev)
}
