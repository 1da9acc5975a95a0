package thirdparty.calendar.base;

import com.nlf.calendar.Solar;

import java.util.Date;

/** Stand-in for the calendar library's solar day (not served): cn.6tail's Solar under its names. */
public final class DateFields {
    private final Solar solar;

    private DateFields(Solar solar) {
        this.solar = solar;
    }

    public static DateFields of(Date date) {
        return new DateFields(Solar.fromDate(date));
    }

    public int getYear() {
        return solar.getYear();
    }

    public int getMonth() {
        return solar.getMonth();
    }

    public int getDay() {
        return solar.getDay();
    }

    /** 日, 一 … 六. */
    public String getWeekName() {
        return solar.getWeekInChinese();
    }

    /** 0 is Sunday, 6 Saturday. */
    public int getWeekIndex() {
        return solar.getWeek();
    }
}
