package com.solvetix.bk.weather.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service with Gson on the host of a property (see BKApiConstantsKt.getHost);
 * subclasses add to the OkHttp client in handleBuilder.
 */
abstract class BKBaseRetrofitClient {

    /**
     * Each access builds a new OkHttpClient, so every getService call gets its own client.
     */
    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            // The common interceptor is added before handleBuilder, so it runs ahead of any
            // interceptor a subclass adds.
            builder.addInterceptor(BKHttpCommonInterceptor(LinkedHashMap()))
            handleBuilder(builder)
            return builder.build()
        }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, property: Int): S {
        // The system property "bk.api.host" (a base URL ending in "/") replaces the host of the
        // property, e.g. to reach a local stand-in of the server; unset, the property's host is used.
        val host = System.getProperty(HOST_PROPERTY, BKApiConstantsKt.getHost(property))
        // Retrofit rejects a base URL that does not end in "/" by throwing
        // IllegalArgumentException.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host)
            .build()
            .create(serviceClass)
    }

    companion object {
        const val HOST_PROPERTY = "bk.api.host"
    }
}
