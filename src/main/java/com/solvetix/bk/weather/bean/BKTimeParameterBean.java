package com.solvetix.bk.weather.bean;

/** One two-hour slot of the almanac: its stem, branch and nayin, clash and sha, gods' directions, yi and ji. */
public class BKTimeParameterBean {
    public String gan;
    public String zhi;
    public String naYin;
    /**
     * The hour range shown under the stem and branch.
     */
    public String time;
    public String chongSha;
    public String caiShen;
    public String xiShen;
    public String fuShen;
    public String yangGui;
    public String yi;
    public String ji;

    /**
     * Every argument is a String, so swapped arguments still compile. Passing yi for ji swaps the
     * two texts without any error.
     */
    public BKTimeParameterBean(String gan, String zhi, String naYin, String time, String chongSha, String caiShen,
                               String xiShen, String fuShen, String yangGui, String yi, String ji) {
        this.gan = gan;
        this.zhi = zhi;
        this.naYin = naYin;
        this.time = time;
        this.chongSha = chongSha;
        this.caiShen = caiShen;
        this.xiShen = xiShen;
        this.fuShen = fuShen;
        this.yangGui = yangGui;
        this.yi = yi;
        this.ji = ji;
    }

    public String getGan() {
        return gan;
    }

    public String getZhi() {
        return zhi;
    }

    public String getNaYin() {
        return naYin;
    }

    public String getTime() {
        return time;
    }

    public String getChongSha() {
        return chongSha;
    }

    public String getCaiShen() {
        return caiShen;
    }

    public String getXiShen() {
        return xiShen;
    }

    public String getFuShen() {
        return fuShen;
    }

    public String getYangGui() {
        return yangGui;
    }

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }
}
