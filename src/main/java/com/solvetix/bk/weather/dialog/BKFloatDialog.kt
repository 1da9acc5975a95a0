package com.solvetix.bk.weather.dialog

import android.app.Dialog
import android.content.Context

/** The float-window dialog: MainActivity only keeps a field of this type. */
class BKFloatDialog(context: Context) : Dialog(context)
