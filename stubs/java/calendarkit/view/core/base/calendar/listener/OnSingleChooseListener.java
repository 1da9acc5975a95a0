package calendarkit.view.core.base.calendar.listener;

import android.view.View;

import calendarkit.view.core.base.calendar.bean.DateBean;

/** Stand-in for the calendar view library's listener (not served): a tapped day. */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
