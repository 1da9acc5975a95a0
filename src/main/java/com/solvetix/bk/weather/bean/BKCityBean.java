/*
 * Mutable city record with province, city, district and code strings and an Integer state.
 */
package com.solvetix.bk.weather.bean;

public final class BKCityBean {
    public String city;
    public String code;
    public String district;
    public String province;
    /**
     * state starts at 0, so getState() returns 0 rather than null unless setState(null) is called.
     * The string fields stay null until set.
     */
    public Integer state = 0;

    public final String getCity() {
        return city;
    }

    public final String getCode() {
        return code;
    }

    public final String getDistrict() {
        return district;
    }

    public final String getProvince() {
        return province;
    }

    public final Integer getState() {
        return state;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setState(Integer state) {
        this.state = state;
    }
}
