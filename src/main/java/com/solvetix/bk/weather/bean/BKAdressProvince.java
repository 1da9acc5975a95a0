/*
 * Address entry that extends BKAdressBean and holds the cities under it. Each city may hold its
 * own area list.
 */
package com.solvetix.bk.weather.bean;

import java.util.List;

public final class BKAdressProvince extends BKAdressBean {
    public List<BKAdressCity> cityList;

    public final List<BKAdressCity> getCityList() {
        return cityList;
    }

    public final void setCityList(List<BKAdressCity> cityList) {
        this.cityList = cityList;
    }
}
