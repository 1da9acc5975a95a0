package com.solvetix.bk.weather.app

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Holds the app context and starts Koin with the app's view models and data sources. */
class BKMyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        // One Koin per Application instance (the test host makes a new one for each test).
        stopKoin()
        startKoin {
            androidContext(this@BKMyApplication)
            modules(appModule)
        }
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}

val appModule = module {
}
