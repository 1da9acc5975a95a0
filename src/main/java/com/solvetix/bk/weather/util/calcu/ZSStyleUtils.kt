/*
 * Resolves styling values from the context's current theme: each function reads one theme
 * attribute and falls back to a bundled resource when the theme leaves it unset.
 */
package com.solvetix.bk.weather.util.calcu

import android.content.Context
import android.content.res.TypedArray
import com.solvetix.bk.weather.R

object ZSStyleUtils {
    fun getButtonBg(context: Context): Int {
        val att = intArrayOf(2130969513)
        val array: TypedArray = context.theme.obtainStyledAttributes(att)
        val rid = array.getResourceId(0, R.drawable.zs_button_bg)
        // The value is read before recycling because the array must not be used after recycle().
        array.recycle()
        return rid
    }

    fun getConvertIcon(context: Context): Int {
        val att = intArrayOf(2130969507)
        val array: TypedArray = context.theme.obtainStyledAttributes(att)
        val rid = array.getResourceId(0, R.mipmap.zs_convert_icon)
        array.recycle()
        return rid
    }

    fun getTextColor(context: Context): Int {
        val att = intArrayOf(2130969514)
        val array: TypedArray = context.theme.obtainStyledAttributes(att)
        // The fallback color is looked up from resources on every call, even when the theme
        // supplies a color.
        val color = array.getColor(0, context.resources.getColor(R.color.zs_text_color))
        array.recycle()
        return color
    }
}
