package com.solvetix.bk.weather.util.calcu

import android.content.Context
import android.content.res.TypedArray

/**
 * Each getter reads one theme attribute and falls back to a fixed resource when the theme leaves
 * it unset.
 */
object ZSStyleUtils {
    fun getButtonBg(context: Context): Int {
        val att = intArrayOf(2130969513)
        val array: TypedArray = context.theme.obtainStyledAttributes(att)
        val rid = array.getResourceId(0, 2131231480)
        // The TypedArray must be recycled after reading; the id is copied out first.
        array.recycle()
        return rid
    }

    fun getConvertIcon(context: Context): Int {
        val att = intArrayOf(2130969507)
        val array: TypedArray = context.theme.obtainStyledAttributes(att)
        val rid = array.getResourceId(0, 2131558579)
        array.recycle()
        return rid
    }

    fun getTextColor(context: Context): Int {
        val att = intArrayOf(2130969514)
        val array: TypedArray = context.theme.obtainStyledAttributes(att)
        // The fallback colour is resolved eagerly, even when the theme supplies one.
        val color = array.getColor(0, context.resources.getColor(2131099791))
        array.recycle()
        return color
    }
}
