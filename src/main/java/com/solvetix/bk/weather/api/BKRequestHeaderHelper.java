/*
 * Copies a request into a builder and sets each map entry as a header; BKHttpCommonInterceptor
 * builds and sends the result.
 */
package com.solvetix.bk.weather.api;

import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

public class BKRequestHeaderHelper {

    @RequiresApi(api = 19)
    public static Request.Builder getCommonHeaders(Request request, Map<String, Object> headMap) {
        // A null request gives the caller null, not a builder.
        if (request == null) {
            return null;
        }
        Request.Builder builder = request.newBuilder();
        if (headMap != null && headMap.size() > 0) {
            for (String key : headMap.keySet()) {
                // header() replaces any existing header with that name. A null map value throws
                // NullPointerException. Values that aren't strings go through toString, so 123
                // becomes "123".
                builder.header(key, Objects.requireNonNull(headMap.get(key)).toString());
            }
        }
        // Re-applies the original method and body to the copied builder.
        builder.method(request.method(), request.body());
        return builder;
    }
}
