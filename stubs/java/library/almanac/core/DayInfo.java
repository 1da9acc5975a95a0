package library.almanac.core;

import com.nlf.calendar.Lunar;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the almanac library's day (not served): cn.6tail's Lunar for a date and time,
 * under the getter names its callers use (the almanac, the calendar tab and the good-day list
 * each name some of them differently). The unprefixed hour getters read the hour of the date.
 */
public final class DayInfo {
    private final Lunar lunar;

    private DayInfo(Lunar lunar) {
        this.lunar = lunar;
    }

    public static DayInfo of(Date date) {
        return new DayInfo(Lunar.fromDate(date));
    }

    public static DayInfo fromDate(Date date) {
        return of(date);
    }

    /** The lunar year number. */
    public int getYearIndex() {
        return lunar.getYear();
    }

    public String getLunarMonth() {
        return lunar.getMonthInChinese();
    }

    public String getLunarDay() {
        return lunar.getDayInChinese();
    }

    /** Year, month and day in ganzhi, e.g. 甲辰. */
    public String getYear() {
        return lunar.getYearInGanZhi();
    }

    public String getYearName() {
        return getYear();
    }

    public String getGanzhiYear() {
        return getYear();
    }

    public String getMonth() {
        return lunar.getMonthInGanZhi();
    }

    public String getGanzhiMonth() {
        return getMonth();
    }

    public String getDay() {
        return lunar.getDayInGanZhi();
    }

    public String getDayName() {
        return getDay();
    }

    public String getGanzhiDay() {
        return getDay();
    }

    /** The year's animal, e.g. 龙. */
    public String getShuXiang() {
        return lunar.getYearShengXiao();
    }

    public String getZodiac() {
        return getShuXiang();
    }

    /** 一 … 日. */
    public String getWeek() {
        return lunar.getWeekInChinese();
    }

    public List<String> getYi() {
        return lunar.getDayYi();
    }

    public List<String> getJi() {
        return lunar.getDayJi();
    }

    /** The day's nayin, e.g. 海中金. */
    public String getWuXing() {
        return lunar.getDayNaYin();
    }

    /** The day's clash, e.g. (庚午)马. */
    public String getChong() {
        return lunar.getDayChongDesc();
    }

    public String getSha() {
        return lunar.getDaySha();
    }

    public String getZhiShen() {
        return lunar.getDayTianShen();
    }

    public String getDutyGod() {
        return getZhiShen();
    }

    /** The twelve officers (jianchu), e.g. 建. */
    public String getJianChu() {
        return lunar.getZhiXing();
    }

    public String getTwelveGod() {
        return getJianChu();
    }

    /** The lunar mansion, its element and animal, e.g. 角, 木, 蛟. */
    public String getXiuA() {
        return lunar.getXiu();
    }

    public String getXiu() {
        return getXiuA();
    }

    public String getXiuB() {
        return lunar.getZheng();
    }

    public String getXiuSymbol() {
        return getXiuB();
    }

    public String getXiuC() {
        return lunar.getAnimal();
    }

    public String getXiuType() {
        return getXiuC();
    }

    public String getPengZuGan() {
        return lunar.getPengZuGan();
    }

    public String getPengZuZhi() {
        return lunar.getPengZuZhi();
    }

    public List<String> getJiShen() {
        return lunar.getDayJiShen();
    }

    public List<String> getXiongShen() {
        return lunar.getDayXiongSha();
    }

    public String getTaiShen() {
        return lunar.getDayPositionTai();
    }

    /** The hour's stem, branch and nayin. */
    public String getTimeGan() {
        return lunar.getTimeGan();
    }

    public String getTimeZhi() {
        return lunar.getTimeZhi();
    }

    public String getTimeNaYin() {
        return lunar.getTimeNaYin();
    }

    /** The hour's clash: animal, stem and branch. */
    public String getChongShengXiao() {
        return lunar.getTimeChongShengXiao();
    }

    public String getChongGan() {
        return lunar.getTimeChongGan();
    }

    public String getChongZhi() {
        return lunar.getTimeChong();
    }

    public String getShaText() {
        return lunar.getTimeSha();
    }

    /** Directions of the hour's gods of wealth, joy, fortune and yang nobleman. */
    public String getCaiShen() {
        return lunar.getTimePositionCaiDesc();
    }

    public String getXiShen() {
        return lunar.getTimePositionXiDesc();
    }

    public String getFuShen() {
        return lunar.getTimePositionFuDesc();
    }

    public String getYangGui() {
        return lunar.getTimePositionYangGuiDesc();
    }

    /** The hour's yi and ji, joined with spaces. */
    public String getYiText() {
        return String.join(" ", lunar.getTimeYi());
    }

    public String getJiText() {
        return String.join(" ", lunar.getTimeJi());
    }
}
