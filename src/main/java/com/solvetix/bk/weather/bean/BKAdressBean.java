package com.solvetix.bk.weather.bean;

/**
 * One place of the address choice (a province, a city or a district): its name and its code.
 */
public class BKAdressBean {

    /** 名称 */
    public String name;
    /** 行政区划代码 */
    public String code;

    /**
     * The fields are public too, so callers can bypass these accessors and still see the same
     * values.
     */
    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCode(String code) {
        this.code = code;
    }
}
