/*
 * Payload for a feedback submission, with the app source and version, contact details, feedback
 * content, device id and a feedback type.
 */
package com.solvetix.bk.weather.bean;

/**
 * 信息反馈
 */
public final class BKFeedbackBean {
    /** app来源 */
    public String appSource;
    /** app版本号 */
    public String appVersion;
    /** 用户联系方式 */
    public String contactInformation;
    /** 反馈内容 */
    public String content;
    /** 设备id */
    public String deviceId;
    /** 反馈类型，默认是1 */
    public int feedbackType = 1;

    public final String getAppSource() {
        return appSource;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getContactInformation() {
        return contactInformation;
    }

    public final String getContent() {
        return content;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns 1 for a freshly built bean because of the field initializer. The string fields, by
     * contrast, stay null until their setters run.
     */
    public final int getFeedbackType() {
        return feedbackType;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Any int is accepted, and nothing checks it against a set of known types.
     */
    public final void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }
}
