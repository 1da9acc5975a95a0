/*
 * Mutable record of one city entry: flags for whether it is located, currently shown or the
 * default, ids, address parts, a code and a weather range string.
 */
package com.solvetix.bk.weather.bean;

public final class BKAdressManagerBean {

    public int cityId;//城市id
    public boolean isLocation;//定位
    public boolean isCurrentShow;//正在展示的城市
    public boolean isDefault;//默认城市
    /**
     * Plain int that stays 0 until setType is called.
     */
    public int type;
    public String address;
    public String province;
    public String city;
    public String district;

    public String code;
    public String weatherRange;
    public int iconId;//图标id

    /**
     * The constructor fills only city and code. Province, district and weatherRange start as empty
     * strings rather than null. Address stays null, cityId, type and iconId are 0, and all three
     * flags are false. For example, new BKAdressManagerBean("X", "c1") gives getProvince() as ""
     * but getAddress() as null.
     */
    public BKAdressManagerBean(String city, String code) {
        province = "";
        district = "";
        weatherRange = "";
        this.city = city;
        this.code = code;
    }

    public final String getAddress() {
        return address;
    }

    public final String getCity() {
        return city;
    }

    public final int getCityId() {
        return cityId;
    }

    public final String getCode() {
        return code;
    }

    public final String getDistrict() {
        return district;
    }

    public final int getIconId() {
        return iconId;
    }

    public final String getProvince() {
        return province;
    }

    public final int getType() {
        return type;
    }

    public final String getWeatherRange() {
        return weatherRange;
    }

    public final boolean isCurrentShow() {
        return isCurrentShow;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final boolean isLocation() {
        return isLocation;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * The setters for the flags drop the field's "is" prefix, so each pair reads as
     * isCurrentShow() with setCurrentShow(), isDefault() with setDefault(), and isLocation() with
     * setLocation().
     */
    public final void setCurrentShow(boolean isCurrentShow) {
        this.isCurrentShow = isCurrentShow;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public final void setLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setWeatherRange(String weatherRange) {
        this.weatherRange = weatherRange;
    }
}
