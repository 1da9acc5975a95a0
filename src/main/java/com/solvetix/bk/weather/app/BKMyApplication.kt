package com.solvetix.bk.weather.app

import android.app.Application
import android.content.Context
import app.data.remote.source.repository.FeedbackRepository
import app.data.remote.source.repository.WeatherRepository
import app.data.remote.source.repository.datasource.RemoteDataSource
import com.solvetix.bk.weather.vm.BKSplashViewModel
import com.solvetix.bk.weather.vm.BKWeatherViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Holds the app context and starts Koin with the app's view models and data sources. */
class BKMyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before Koin starts, so getContext already works while the modules are
        // created.
        context = this
        // One Koin per Application instance (the test host makes a new one for each test).
        stopKoin()
        startKoin {
            androidContext(this@BKMyApplication)
            modules(appModule)
        }
    }

    companion object {
        /**
         * Calling getContext before onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}

/**
 * Both repositories share the one RemoteDataSource. View models are created per owner.
 */
val appModule = module {
    single { RemoteDataSource() }
    single { WeatherRepository(get()) }
    single { FeedbackRepository(get()) }
    viewModel { BKWeatherViewModel(get()) }
    viewModel { BKSplashViewModel() }
}
