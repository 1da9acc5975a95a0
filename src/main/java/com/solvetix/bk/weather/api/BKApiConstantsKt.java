/*
 * Holds the service base URLs and the integer selectors passed to getHost. getHost maps a selector
 * to a base URL and throws when that selector has no URL assigned.
 */
package com.solvetix.bk.weather.api;

import kotlin.jvm.internal.Intrinsics;

public final class BKApiConstantsKt {

    /** 是否调试 */
    public static final boolean IS_DEBUG = false;

    /**
     上线环境
     */
    public static final int NEW_URL = 2;

    /**
     其他
     */
    public static final int OTHER_URL = 3;

    public static final int THREE_LOG_URL = 4;

    public static final String debugUrl = "http://t-app-api.service.example/";

    /** 线上域名 */
    public static final String newUrl = "https://app-api.service.example/";

    /**
     * Only NEW_URL (2) yields a host, namely newUrl. Any other value, including OTHER_URL (3) or
     * THREE_LOG_URL (4), leaves host null and ends in the throw below.
     */
    public static final String getHost(int property) {
        String host;
        if (property != NEW_URL) {
            host = null;
        } else {
            host = newUrl;
        }
        if (host == null) {
            // host was never assigned for this type
            Intrinsics.throwUninitializedPropertyAccessException("host");
            throw null;
        }
        return host;
    }
}
