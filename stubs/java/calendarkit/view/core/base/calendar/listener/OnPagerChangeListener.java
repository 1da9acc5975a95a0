package calendarkit.view.core.base.calendar.listener;

/** Stand-in for the calendar view library's listener (not served): the month page shown. */
public interface OnPagerChangeListener {
    /** position: the page index; date: year and month (1-12) of that page. */
    void onPagerChanged(int position, int[] date);
}
