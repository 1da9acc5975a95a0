package com.solvetix.bk.weather.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.remote.source.repository.WeatherRepository
import com.solvetix.bk.weather.bean.base.BKResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Asks the weather repository and delivers a BKWeather, or the Exception of a failure. */
class BKWeatherViewModel(private val weatherRepository: WeatherRepository) : ViewModel() {

    /**
     * SupervisorJob: one failed request does not cancel the others. The Main dispatcher lets
     * weatherData.value be set directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds either the data or an Exception, so observers must check the type.
     */
    private val weatherData = MutableLiveData<Any>()

    fun weatherLiveData(): LiveData<Any> = weatherData

    fun getWeatherData(headers: MutableMap<String, Any>, params: MutableMap<String, Any>) {
        // Each call starts its own request. Results are set in the order they finish, so the last
        // to finish wins.
        scope.launch {
            weatherData.value = when (val result = weatherRepository.getWeatherInfo(headers, params)) {
                is BKResultData.Success -> result.data
                is BKResultData.Error -> result.exception
            }
        }
    }

    override fun onCleared() {
        // Cancels requests still running, so nothing is set after the screen is gone.
        scope.cancel()
    }
}
