package app.data.remote.source.repository.datasource

import com.solvetix.bk.weather.api.BKApiException
import com.solvetix.bk.weather.api.BKApiResult
import com.solvetix.bk.weather.api.BKRetrofitClient
import com.solvetix.bk.weather.bean.BKFeedbackBean
import com.solvetix.bk.weather.bean.base.BKResultData
import com.solvetix.bk.weather.bean.weather.BKWeather

/** The server's endpoints as BKResultData: a code other than 200, or any exception, is an Error. */
class RemoteDataSource {

    /**
     * postWeatherInfo sends commonQueries as HTTP headers and postBody as form fields. Each call
     * builds a new BKRetrofitClient.
     */
    suspend fun getWeatherInfo(commonQueries: Map<String, Any>, postBody: Map<String, Any>): BKResultData<BKWeather> =
        safeApiCall { BKRetrofitClient(2).service.postWeatherInfo(commonQueries, postBody) }

    suspend fun submitFeedback(bean: BKFeedbackBean): BKResultData<String> =
        safeApiCall { BKRetrofitClient(2).service.getFeedResult(bean) }

    /**
     * Code 200 gives Success with data. Any other code wraps code and message in a BKApiException.
     * An exception thrown by call becomes Error.
     */
    private suspend fun <T : Any> safeApiCall(call: suspend () -> BKApiResult<T>): BKResultData<T> {
        return try {
            val response = call()
            if (response.code == 200) {
                BKResultData.Success(response.data)
            } else {
                BKResultData.Error(BKApiException(response.code, response.message))
            }
        } catch (e: Exception) {
            BKResultData.Error(e)
        }
    }
}
