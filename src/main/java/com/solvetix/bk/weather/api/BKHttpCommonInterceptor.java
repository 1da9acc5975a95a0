/*
 * OkHttp interceptor that puts the configured headers on each request through
 * BKRequestHeaderHelper and sends it. It then reads the whole response body into a string, checks
 * that the string parses as a JSON object, and returns a copy of the response with that string as
 * its body.
 */
package com.solvetix.bk.weather.api;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BKHttpCommonInterceptor implements Interceptor {
    public static String TAG = "okhttp";
    /**
     * Header names and values copied onto every request. The map may be null, and then no headers
     * are added.
     */
    public Map<String, Object> headMap = null;

    public BKHttpCommonInterceptor(Map<String, Object> headMap) {
        this.headMap = headMap;
    }

    @Override
    @RequiresApi(api = 19)
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = BKRequestHeaderHelper.getCommonHeaders(chain.request(), headMap);
        Response response = chain.proceed(builder.build());
        String responseString;
        ResponseBody body = response.body();
        // body.string() reads the body in full and closes it, so it can't be read twice. The body
        // rebuilt below is created with a null media type.
        if (body != null) {
            responseString = body.string();
            try {
                // The parse only checks the text. A body that isn't a JSON object is printed as a
                // stack trace and is still passed on unchanged.
                new JSONObject(responseString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A response with no body is returned with an empty string body instead.
            responseString = "";
        }
        // the body was consumed above, so a fresh one is attached
        return response.newBuilder()
                .body(ResponseBody.create(null, responseString))
                .build();
    }
}
