/*
 * Holder of three strings, cid, cip and cname, with plain getters and setters. There is only the
 * default constructor, so all three are null until set.
 */
package com.solvetix.bk.weather.bean;

public final class BKIpCityBean {
    public String cid;
    public String cip;
    public String cname;

    public final String getCid() {
        return cid;
    }

    public final String getCip() {
        return cip;
    }

    public final String getCname() {
        return cname;
    }

    public final void setCid(String cid) {
        this.cid = cid;
    }

    public final void setCip(String cip) {
        this.cip = cip;
    }

    public final void setCname(String cname) {
        this.cname = cname;
    }
}
