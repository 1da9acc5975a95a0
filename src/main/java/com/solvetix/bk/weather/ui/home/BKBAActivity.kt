package com.solvetix.bk.weather.ui.home

import androidx.appcompat.app.AppCompatActivity

/** Base of the full-screen hint screens, which set their content view themselves. */
open class BKBAActivity : AppCompatActivity()
