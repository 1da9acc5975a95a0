package com.solvetix.bk.weather.calendarcore.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import calendarkit.view.core.base.calendar.bean.DateBean;
import calendarkit.view.core.base.calendar.listener.OnPagerChangeListener;
import calendarkit.view.core.base.calendar.listener.OnSingleChooseListener;
import calendarkit.view.core.base.calendar.utils.CalendarHelper;
import calendarkit.view.core.base.calendar.utils.LunarCalendarUtil;

/**
 * Month calendar: a pager with one page per month from 1900 to 2100. Each page is a grid of six
 * weeks (Sunday first) showing every day of the month with its lunar day; today's date is drawn in
 * blue and the selected day on a blue ground. Each day cell is tagged "year.month.day".
 */
public class BKCalendarView extends ViewPager {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int COLOR_MARK = Color.parseColor("#3D7EFF");

    /**
     * Read once when the view is built; the today mark and backToToday keep using this day from
     * then on.
     */
    private final int[] today = CalendarHelper.today();
    /**
     * Only the pages the pager holds, kept in step by instantiateItem and destroyItem so
     * selectDate can redraw them.
     */
    private final SparseArray<LinearLayout> pages = new SparseArray<>();
    private int[] yearMonth = {today[0], today[1]};
    private int[] selectedDate = today.clone();
    private OnPagerChangeListener onPagerChangeListener;
    private OnSingleChooseListener onSingleChooseListener;

    public BKCalendarView(Context context) {
        this(context, null);
    }

    public BKCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPagerChangeListener != null) {
                    onPagerChangeListener.onPagerChanged(position, positionToDate(position));
                }
            }
        });
    }

    /** The month to open on, as "year.month". */
    public void setYearMonth(String date) {
        // Needs at least two dot-separated integers, or parsing throws; takes effect at the next
        // refresh.
        String[] parts = date.split("\\.");
        yearMonth = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    /** The day marked as selected, as "year.month.day". */
    public void setSelectedDate(String date) {
        String[] parts = date.split("\\.");
        // Needs three parts; pages already drawn keep the old mark until refresh or selectDate
        // rebinds them.
        selectedDate = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    /** Builds the pages and shows the month given to setYearMonth. */
    public void refresh() {
        // A new adapter rebuilds every page, which is how setYearMonth and setSelectedDate take
        // effect.
        setAdapter(new MonthAdapter());
        // false jumps straight to the month instead of scrolling through the months in between.
        setCurrentItem(dateToPosition(yearMonth[0], yearMonth[1]), false);
    }

    /** The listener hears each month page shown, starting with the one on screen when it is set. */
    public void setOnPagerChangeListener(OnPagerChangeListener onPagerChangeListener) {
        this.onPagerChangeListener = onPagerChangeListener;
        if (onPagerChangeListener != null && getAdapter() != null) {
            onPagerChangeListener.onPagerChanged(getCurrentItem(), positionToDate(getCurrentItem()));
        }
    }

    public void setOnSingleChooseListener(OnSingleChooseListener onSingleChooseListener) {
        this.onSingleChooseListener = onSingleChooseListener;
    }

    /** Marks the day (month 1-12) as selected and turns to its month. */
    public void selectDate(int year, int month, int day) {
        selectedDate = new int[]{year, month, day};
        int position = dateToPosition(year, month);
        // Turning the page also reports the new month through onPageSelected.
        if (getAdapter() != null && position != getCurrentItem()) {
            setCurrentItem(position, false);
        }
        // Every held page is rebound, so the old mark clears even when it sits on a neighbouring
        // month.
        for (int i = 0; i < pages.size(); i++) {
            bindMonth(pages.valueAt(i), pages.keyAt(i));
        }
    }

    public void backToToday() {
        selectDate(today[0], today[1], today[2]);
    }

    private static int dateToPosition(int year, int month) {
        // Months count from 1900 month 1 at 0 to 2100 month 12 at 2411; years outside that range
        // give positions beyond the pager.
        return (year - START_YEAR) * 12 + month - 1;
    }

    private static int[] positionToDate(int position) {
        // 2411 gives 1900 + 2411 / 12 = 2100 and 2411 % 12 + 1 = 12.
        return new int[]{START_YEAR + position / 12, position % 12 + 1};
    }

    private LinearLayout createMonth() {
        LinearLayout month = new LinearLayout(getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        // Six weeks of seven cells cover any month: 31 days starting on a Saturday fill 6 + 31 =
        // 37 cells.
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int column = 0; column < 7; column++) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                TextView solar = new TextView(getContext());
                solar.setGravity(Gravity.CENTER);
                solar.setTextSize(16);
                TextView lunar = new TextView(getContext());
                lunar.setGravity(Gravity.CENTER);
                lunar.setTextSize(10);
                cell.addView(solar);
                cell.addView(lunar);
                week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            month.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return month;
    }

    private void bindMonth(LinearLayout month, int position) {
        final int[] date = positionToDate(position);
        Calendar calendar = Calendar.getInstance();
        calendar.set(date[0], date[1] - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so first counts the blank cells before day 1: a Wednesday
        // start (4) leaves 3.
        int first = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int index = 0; index < 42; index++) {
            // index / 7 is the row and index % 7 the column, so index 10 is row 1, column 3.
            LinearLayout cell = (LinearLayout) ((LinearLayout) month.getChildAt(index / 7)).getChildAt(index % 7);
            TextView solar = (TextView) cell.getChildAt(0);
            TextView lunar = (TextView) cell.getChildAt(1);
            final int day = index - first + 1;
            if (day < 1 || day > days) {
                // INVISIBLE keeps the space so the columns stay under their weekdays; tag and
                // click are cleared because cells get rebound.
                cell.setVisibility(INVISIBLE);
                cell.setTag(null);
                cell.setOnClickListener(null);
                continue;
            }
            boolean selected = date[0] == selectedDate[0] && date[1] == selectedDate[1] && day == selectedDate[2];
            boolean isToday = date[0] == today[0] && date[1] == today[1] && day == today[2];
            cell.setVisibility(VISIBLE);
            cell.setTag(date[0] + "." + date[1] + "." + day);
            cell.setBackgroundColor(selected ? COLOR_MARK : Color.TRANSPARENT);
            solar.setText(String.valueOf(day));
            solar.setTextColor(selected ? Color.WHITE : isToday ? COLOR_MARK : Color.parseColor("#333333"));
            lunar.setText(LunarCalendarUtil.getLunarDate(date[0], date[1], day)[1]);
            lunar.setTextColor(selected ? Color.WHITE : Color.parseColor("#999999"));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Redraw first so the mark is in place before the listener hears of the
                    // choice.
                    selectDate(date[0], date[1], day);
                    if (onSingleChooseListener != null) {
                        onSingleChooseListener.onSingleChoose(view, new DateBean(date[0], date[1], day));
                    }
                }
            });
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per month from 1900 through 2100, which makes 2412 pages.
            return dateToPosition(END_YEAR, 12) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout month = createMonth();
            bindMonth(month, position);
            pages.put(position, month);
            container.addView(month);
            return month;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.remove(position);
            container.removeView((View) object);
        }
    }
}
