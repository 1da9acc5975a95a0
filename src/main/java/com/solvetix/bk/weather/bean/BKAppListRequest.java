/*
 * Request payload that carries only the app source, which is null until setAppSource is called.
 */
package com.solvetix.bk.weather.bean;

public final class BKAppListRequest {

    /** app来源 */
    public String appSource;

    public final String getAppSource() {
        return appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
