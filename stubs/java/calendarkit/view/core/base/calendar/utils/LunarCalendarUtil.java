package calendarkit.view.core.base.calendar.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/** Stand-in for the calendar view library's lunar helper (not served), on cn.6tail lunar. */
public final class LunarCalendarUtil {
    private LunarCalendarUtil() {
    }

    /** The lunar month and day of a solar date, e.g. {"二月", "初六"} (a leap month reads "闰二月"). */
    public static String[] getLunarDate(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new String[]{lunar.getMonthInChinese() + "月", lunar.getDayInChinese()};
    }
}
