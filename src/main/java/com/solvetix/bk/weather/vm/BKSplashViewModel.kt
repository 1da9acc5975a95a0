package com.solvetix.bk.weather.vm

import androidx.lifecycle.ViewModel

/** The splash screen's view model; the screen calls its server itself. */
class BKSplashViewModel : ViewModel()
