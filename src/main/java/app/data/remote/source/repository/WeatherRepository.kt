/*
 * Forwards weather requests to the remote data source and returns its result as is, without
 * caching or transforming it.
 */
package app.data.remote.source.repository

import app.data.remote.source.repository.datasource.RemoteDataSource
import com.solvetix.bk.weather.bean.base.BKResultData
import com.solvetix.bk.weather.bean.weather.BKWeather

class WeatherRepository(private val remoteDataSource: RemoteDataSource) {

    /**
     * Both maps are passed on unmodified and in the order received, and any exception from the
     * data source propagates to the caller.
     */
    suspend fun getWeatherInfo(commonQueries: Map<String, Any>,postBody:Map<String, Any>): BKResultData<BKWeather> {
        val response = remoteDataSource.getWeatherInfo(commonQueries,postBody)
        return response
    }

}
