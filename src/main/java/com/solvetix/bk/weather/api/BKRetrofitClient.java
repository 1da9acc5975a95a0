/*
 * Client built on BKBaseRetrofitClient that creates its BKApiService lazily for a given property
 * value and adds a cookie jar to the OkHttp builder.
 */
package com.solvetix.bk.weather.api;

import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BKRetrofitClient extends BKBaseRetrofitClient {

    public final Lazy serviceDelegate;

    public BKRetrofitClient(int property) {
        // The lambda captures property and runs on the first getService() call. Later calls get
        // the same service instance back.
        serviceDelegate = LazyKt.lazy(() -> getService(BKApiService.class, property));
    }

    @Override
    public void handleBuilder(OkHttpClient.Builder builder) {
        // Attaches the cookie jar that this static call chain returns.
        builder.cookieJar(u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15.u8836u9c45u9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u9c45u9f15.糴蠶竈颱癵籲鼕癵簾.蠶鱅鼕());
    }

    public final BKApiService getService() {
        return (BKApiService) serviceDelegate.getValue();
    }
}
