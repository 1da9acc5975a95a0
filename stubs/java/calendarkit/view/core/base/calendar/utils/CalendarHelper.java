package calendarkit.view.core.base.calendar.utils;

import java.util.Calendar;

/** Stand-in for the calendar view library's date helper (not served). */
public final class CalendarHelper {
    private CalendarHelper() {
    }

    /** Today as year, month (1-12) and day. */
    public static int[] today() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** The name the almanac calls {@link #today()} by. */
    public static int[] getToday() {
        return today();
    }
}
