package com.solvetix.bk.weather.api

import com.solvetix.bk.weather.bean.BKAgreementConfig
import com.solvetix.bk.weather.bean.BKFeedbackBean
import com.solvetix.bk.weather.bean.BKUpdateBean
import com.solvetix.bk.weather.bean.BKUpdateRequest
import com.solvetix.bk.weather.bean.weather.BKWeather
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Each method is a suspending call that yields a BKApiResult wrapping the typed payload.
 */
interface BKApiService {

    /**
     * Only the weather call sends per-call headers plus form fields; the other endpoints take a
     * request object or nothing.
     */
    @FormUrlEncoded
    @POST("gj_app/v1/weather/getWeather.json")
    suspend fun postWeatherInfo(@HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
            @FieldMap commonFieldMap: Map<String, @JvmSuppressWildcards Any>): BKApiResult<BKWeather>

    /**
     * The config list endpoint is sent a BKUpdateRequest and answers with a BKUpdateBean.
     */
    @POST("gj_app/v1/configInfo/list.json")
    suspend fun getUpdate(@Body req: BKUpdateRequest): BKApiResult<BKUpdateBean>

    /**
     * The Gson converter sends the feedback bean as a JSON body. The answer's data is a String.
     */
    @POST("gj_app/v1/feedback/add.json")
    suspend fun getFeedResult(@Body req: BKFeedbackBean): BKApiResult<String>

    /**
     * Takes no request data and returns the agreement configs as a list, possibly one per protocol
     * type.
     */
    @POST("gj_app/v1/protocol/config/getConfig.json")
    suspend fun getAgreementConfig(): BKApiResult<List<BKAgreementConfig>>
}
