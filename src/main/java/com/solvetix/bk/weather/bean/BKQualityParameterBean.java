package com.solvetix.bk.weather.bean;

/**
 * One pollutant reading of the air quality screen: its short name (PM2.5), its Chinese type
 * (细颗粒物, which the detail screen switches on), the value and its level text. It reaches the
 * detail screen through a static field, not through the Intent.
 */
public final class BKQualityParameterBean {
    /**
     * Values are set in the constructor. There are no setters, but the public fields can still be
     * changed directly.
     */
    public String name;
    public String type;
    /**
     * A whole number, shown through String.valueOf.
     */
    public int value;
    public String status;

    public BKQualityParameterBean(String name, String type, int value, String status) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.status = status;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final int getValue() {
        return value;
    }

    public final String getStatus() {
        return status;
    }
}
