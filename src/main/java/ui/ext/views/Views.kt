package ui.ext.views

import android.widget.TextView

/** Sets the text colour (a colour int, not a resource id). */
fun TextView.applyColor(color: Int) = setTextColor(color)
