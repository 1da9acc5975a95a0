package calendarkit.view.core.base.calendar.bean;

/** Stand-in for the calendar view library's day (not served): one day of a month grid. */
public class DateBean {
    private final int[] solar;

    public DateBean(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    /** Year, month (1-12) and day. */
    public int[] getSolar() {
        return solar;
    }
}
