/*
 * Mutable holder for one agreement entry, with its app source, channel, protocol type and protocol
 * URL. All four are null until set.
 */
package com.solvetix.bk.weather.bean;

public final class BKAgreementConfig {
    /** app来源 */
    public String appSource;
    /** 渠道来源 */
    public String channel;
    /** 协议类型 */
    public Integer protocolType;
    /** 协议url */
    public String protocolUrl;

    public final String getAppSource() {
        return appSource;
    }

    public final String getChannel() {
        return channel;
    }

    /**
     * Returns a boxed Integer that is null while unset, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public final Integer getProtocolType() {
        return protocolType;
    }

    public final String getProtocolUrl() {
        return protocolUrl;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public final void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
