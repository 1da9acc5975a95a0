/*
 * Address entry that extends BKAdressBean and can nest a list of further BKAdressCity entries as
 * its areas.
 */
package com.solvetix.bk.weather.bean;

import java.util.List;

public final class BKAdressCity extends BKAdressBean {

    /**
     * 地点
     */
    public List<BKAdressCity> areaList;

    public final List<BKAdressCity> getAreaList() {
        return areaList;
    }

    public final void setAreaList(List<BKAdressCity> areaList) {
        this.areaList = areaList;
    }
}
