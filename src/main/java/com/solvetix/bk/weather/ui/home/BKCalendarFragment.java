/*
 * Shows a month calendar and a header for one selected day. The header holds the Gregorian year
 * and month, the lunar date, the week number and weekday, and the lunar year and day cycle names
 * with the zodiac sign. init wires every listener once. Date taps, the today button, the picker
 * dialog and month swipes all end in dealData, which stores mYear, mMonth and mDay and redraws the
 * header. A swipe goes through setDateDefault, which picks a day in the new month, unless
 * isClickOrDialog marks the page change as caused by a tap or the dialog. Other taps open
 * settings, an almanac screen for the selected date, or web pages.
 */
package com.solvetix.bk.weather.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jljz.base.XCM;
import com.jljz.gd.flow.XN;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.calendarcore.weiget.BKCalendarView;
import com.solvetix.bk.weather.dialog.BKCalendarSelectDialog;
import com.solvetix.bk.weather.ui.base.BaseFragment;
import com.solvetix.bk.weather.ui.mine.BKProtectActivity;
import com.solvetix.bk.weather.ui.web.BKWebHelper;
import com.solvetix.bk.weather.util.BKCalendarUtils;
import com.solvetix.bk.weather.util.BKDateUtil;
import com.solvetix.bk.weather.util.BKDateUtils;
import com.solvetix.bk.weather.util.BKRxUtils;
import com.solvetix.bk.weather.util.BKStatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import calendarkit.view.core.base.calendar.bean.DateBean;
import calendarkit.view.core.base.calendar.listener.OnPagerChangeListener;
import calendarkit.view.core.base.calendar.listener.OnSingleChooseListener;
import calendarkit.view.core.base.calendar.utils.LunarCalendarUtil;
import calendarkit.view.core.base.calendar.utils.CalendarHelper;
import com.blankj.utilcode.util.LogUtils;
import com.nlf.calendar.Lunar;
import org.jetbrains.anko.internals.AnkoInternals;

public final class BKCalendarFragment extends BaseFragment implements DialogInterface.OnDismissListener {
    /**
     * Replaced on each showDialog call, so it always refers to the latest dialog.
     */
    public BKCalendarSelectDialog calendarSelectDialog;
    /**
     * Last pager position the page listener saw. It starts at -1, so a first page callback at any
     * non-negative position counts as a forward swipe and selects the first day of that month.
     */
    public int currentPosition = -1;
    /**
     * Today as {year, month, day}, captured when the fragment is built; nothing in this class
     * reassigns it. The title prints index 1 directly before 月, so months are treated as 1-based
     * here.
     */
    public int[] cDate = CalendarHelper.today();
    /**
     * True from a title tap until the picker dialog is dismissed; read by the pager listener.
     */
    public boolean isClickOrDialog;
    /**
     * Guards init so view setup and listener wiring run once, although both initView and
     * onHiddenChanged call init.
     */
    public boolean isInit;
    /**
     * The selected date. dealData writes these fields; showLunarDate, the almanac tap and the
     * picker dialog read them.
     */
    public int mDay;
    public int mMonth;
    public int mYear;

    /**
     * This is the single place that stores the selected date and updates the header. mYear, mMonth
     * and mDay must be set before showLunarDate runs, because it reads those fields and not the
     * parameters.
     */
    private final void dealData(int year, int month, int day) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        int[] today = this.cDate;
        // The today icon is hidden only when year, month and day all match cDate. Any mismatch
        // shows it, e.g. today 2021.5.10 with 2021.5.11 selected shows the icon.
        if (today[0] == this.mYear) {
            if (today[1] == this.mMonth) {
                if (today[2] == this.mDay) {
                    ImageView ivToday = (ImageView) getView().findViewById(R.id.iv_today);
                    ivToday.setVisibility(View.GONE);
                } else {
                    ImageView ivToday = (ImageView) getView().findViewById(R.id.iv_today);
                    ivToday.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView ivToday = (ImageView) getView().findViewById(R.id.iv_today);
                ivToday.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView ivToday = (ImageView) getView().findViewById(R.id.iv_today);
            ivToday.setVisibility(View.VISIBLE);
        }
        // Without a title view, both the title and the lunar lines are skipped.
        if (((TextView) getView().findViewById(R.id.tv_title)) != null) {
            TextView tvTitle = (TextView) getView().findViewById(R.id.tv_title);
            StringBuilder sb = new StringBuilder();
            sb.append(year);
            sb.append("年");
            sb.append(month);
            sb.append("月");
            // Title example: 2021, 5 gives "2021年5月".
            tvTitle.setText(sb.toString());
            // Must come after the field assignments above, since showLunarDate reads the fields.
            showLunarDate();
        }
    }

    private final void showLunarDate() {
        String[] lunarDate = LunarCalendarUtil.getLunarDate(this.mYear, this.mMonth, this.mDay);
        if (((TextView) getView().findViewById(R.id.tv_lunarDay)) != null) {
            TextView tvLunarDay = (TextView) getView().findViewById(R.id.tv_lunarDay);
            // The first two entries returned by getLunarDate are joined without a separator.
            tvLunarDay.setText(lunarDate[0] + lunarDate[1]);
            TextView tvWeek = (TextView) getView().findViewById(R.id.tv_week);
            // Produces "第N周 " followed by the weekday text and " 宜忌", with N from
            // BKCalendarUtils.getNumberWeek.
            tvWeek.setText("第" + BKCalendarUtils.getNumberWeek(this.mYear, this.mMonth, this.mDay) + "周 " + BKDateUtils.getWeek(this.mYear, this.mMonth, this.mDay) + " 宜忌");
            // The date string is not zero-padded, e.g. "2021-5-3", and is parsed with the pattern
            // yyyy-MM-dd before the lunar conversion.
            Lunar lunar = Lunar.fromDate(BKDateUtil.strToDate(this.mYear + "-" + this.mMonth + "-" + this.mDay, "yyyy-MM-dd"));
            TextView tvAttributes = (TextView) getView().findViewById(R.id.tv_attributes);
            StringBuilder sb = new StringBuilder();
            // Builds text of the form <year cycle>年 <day cycle>日[属<zodiac>] from the Lunar object.
            sb.append(lunar.getYearInGanZhi());
            sb.append("年 ");
            sb.append(lunar.getDayInGanZhi());
            sb.append("日[属");
            sb.append(lunar.getYearShengXiao());
            sb.append("]");
            tvAttributes.setText(sb.toString());
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_calendar_list;
    }

    @Override
    public void initView() {
        LogUtils.d("CalendarFragment initView");
        // Setup runs here on first creation; later calls do nothing because of isInit.
        init();
    }

    @Override
    public void initData() {
        LogUtils.d("calendar initData");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("CalendarFragment onHiddenChanged " + hidden);
        // Showing the fragment again calls init, which returns at once after its first run.
        if (!hidden) {
            init();
        }
    }

    private final void init() {
        if (!this.isInit) {
            // Set before any work, so a second call made during setup cannot repeat the wiring.
            this.isInit = true;
            BKStatusBarUtil bKStatusBarUtil = BKStatusBarUtil.INSTANCE;
            FragmentActivity activity = requireActivity();
            RelativeLayout rlCalendarTop = (RelativeLayout) getView().findViewById(R.id.rl_calendar_top);
            // Pads the top bar for the status bar on the host activity.
            bKStatusBarUtil.setPaddingSmart(activity, rlCalendarTop);
            BKCalendarView calendarView = (BKCalendarView) getView().findViewById(R.id.calendarView);
            StringBuilder sb = new StringBuilder();
            int[] today = this.cDate;
            sb.append(String.valueOf(today[0]));
            sb.append(".");
            sb.append(today[1]);
            // setYearMonth takes "year.month", e.g. "2021.5", and setSelectedDate takes
            // "year.month.day", e.g. "2021.5.10". Both are set before refresh so the first draw
            // shows today.
            calendarView.setYearMonth(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(String.valueOf(today[0]));
            sb2.append(".");
            sb2.append(today[1]);
            sb2.append(".");
            sb2.append(today[2]);
            calendarView.setSelectedDate(sb2.toString());
            calendarView.refresh();
            ((BKCalendarView) getView().findViewById(R.id.calendarView)).setOnPagerChangeListener(new OnPagerChangeListener() {
                @Override
                public final void onPagerChanged(int position, int[] date) {
                    Log.e("position", String.valueOf(position));
                    // Page changes caused by a tap on a date or by the date picker dialog only
                    // record the position here, so that setDateDefault does not overwrite the
                    // exact day the user chose with the first or last day of the month.
                    if (BKCalendarFragment.this.isClickOrDialog) {
                        BKCalendarFragment.this.currentPosition = position;
                        return;
                    }
                    // A lower position means the user swiped back and gets the last day of the
                    // month. A higher one means forward and gets the first day. An equal position
                    // only updates currentPosition.
                    if (position < BKCalendarFragment.this.currentPosition) {
                        BKCalendarFragment.this.setDateDefault(date[0], date[1], "past");
                    } else if (position > BKCalendarFragment.this.currentPosition) {
                        BKCalendarFragment.this.setDateDefault(date[0], date[1], "future");
                    }
                    BKCalendarFragment.this.currentPosition = position;
                }
            });
            ((BKCalendarView) getView().findViewById(R.id.calendarView)).setOnSingleChooseListener(new OnSingleChooseListener() {
                @Override
                public final void onSingleChoose(View view, DateBean date) {
                    BKCalendarView calendarView = (BKCalendarView) BKCalendarFragment.this.getView().findViewById(R.id.calendarView);
                    int[] solar = date.getSolar();
                    // The view selection and dealData both run, so the grid and the header show
                    // the same day.
                    calendarView.selectDate(solar[0], solar[1], solar[2]);
                    BKCalendarFragment fragment = BKCalendarFragment.this;
                    fragment.dealData(solar[0], solar[1], solar[2]);
                }
            });
            ((ImageView) getView().findViewById(R.id.iv_today)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((BKCalendarView) BKCalendarFragment.this.getView().findViewById(R.id.calendarView)).backToToday();
                    BKCalendarFragment fragment = BKCalendarFragment.this;
                    int[] today = fragment.cDate;
                    fragment.dealData(today[0], today[1], today[2]);
                }
            });
            ((TextView) getView().findViewById(R.id.tv_title)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // This flag is set before the dialog opens and cleared only in onDismiss.
                    // While it is set, pager callbacks only record the position, including those
                    // caused by the dialog's selectDate calls.
                    BKCalendarFragment.this.isClickOrDialog = true;
                    BKCalendarFragment.this.showDialog();
                }
            });
            ((ImageView) getView().findViewById(R.id.iv_setting)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Logs the analytics event "setting", then opens BKProtectActivity with no
                    // extras.
                    MobclickAgent.onEvent(BKCalendarFragment.this.requireActivity(), "setting");
                    Fragment fragment = BKCalendarFragment.this;
                    Pair[] extras = new Pair[0];
                    FragmentActivity activity = fragment.requireActivity();
                    AnkoInternals.internalStartActivity(activity, BKProtectActivity.class, extras);
                }
            });
            ((LinearLayout) getView().findViewById(R.id.ll_lunarDay)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(BKCalendarFragment.this.getActivity(), BKAlmanacActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the selected date under key "time" as an int array in the order year,
                    // month, day.
                    bundle.putIntArray("time", new int[]{BKCalendarFragment.this.mYear, BKCalendarFragment.this.mMonth, BKCalendarFragment.this.mDay});
                    intent.putExtras(bundle);
                    BKCalendarFragment.this.startActivity(intent);
                }
            });
            // Runs after every listener is attached, so the header and the today icon start with
            // today's values.
            dealData(today[0], today[1], today[2]);
            // Runs only when an activity is attached and both XCM checks return true; the bottom
            // row below uses the same two checks.
            if (getActivity() != null && XCM.INSTANCE.getIsShow() && XCM.INSTANCE.isTagApp()) {
                FrameLayout flContainerTwo = (FrameLayout) getView().findViewById(R.id.fl_a_container_two);
                XCM xcm = XCM.INSTANCE;
                new XN(activity, flContainerTwo, xcm.getPositionDetailBean(xcm.decode("U1Nf9MTBe0yJ5K7DdZf/7g==")), false).request();
            }
            if (XCM.INSTANCE.getIsShow() && XCM.INSTANCE.isTagApp()) {
                // ll_botoom is visible only when both XCM checks pass and is hidden otherwise, so
                // the rows wired below can be on screen only in that case.
                LinearLayout llBottom = (LinearLayout) getView().findViewById(R.id.ll_botoom);
                llBottom.setVisibility(View.VISIBLE);
            } else {
                LinearLayout llBottom = (LinearLayout) getView().findViewById(R.id.ll_botoom);
                llBottom.setVisibility(View.GONE);
            }
            LinearLayout llSm = (LinearLayout) getView().findViewById(R.id.ll_sm);
            // Each of the eight rows from here down is registered through BKRxUtils.doubleClick
            // with a callback that passes a fixed address and page title to BKWebHelper.showWeb.
            BKRxUtils.INSTANCE.doubleClick(llSm, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "八字算命");
                }
            });
            LinearLayout llYs = (LinearLayout) getView().findViewById(R.id.ll_ys);
            BKRxUtils.INSTANCE.doubleClick(llYs, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/bazijingpi/index?channel=YOUR_CHANNEL_ID", "2021运势");
                }
            });
            LinearLayout llHh = (LinearLayout) getView().findViewById(R.id.ll_hh);
            BKRxUtils.INSTANCE.doubleClick(llHh, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/bazihehun/index?channel=YOUR_CHANNEL_ID", "八字合婚");
                }
            });
            LinearLayout llHy = (LinearLayout) getView().findViewById(R.id.ll_hy);
            BKRxUtils.INSTANCE.doubleClick(llHy, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/baziyinyuan/index?channel=YOUR_CHANNEL_ID", "八字姻缘");
                }
            });
            // Same pattern as the rows above, with its own address and title.
            LinearLayout llBzcy = (LinearLayout) getView().findViewById(R.id.ll_bzcy);
            BKRxUtils.INSTANCE.doubleClick(llBzcy, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/yishengcaiyun/index?channel=YOUR_CHANNEL_ID", "八字财运");
                }
            });
            LinearLayout llXmfx = (LinearLayout) getView().findViewById(R.id.ll_xmfx);
            BKRxUtils.INSTANCE.doubleClick(llXmfx, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/xingmingpiming/index?channel=YOUR_CHANNEL_ID", "姓名分析");
                }
            });
            LinearLayout llHdxq = (LinearLayout) getView().findViewById(R.id.ll_hdxq);
            BKRxUtils.INSTANCE.doubleClick(llHdxq, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/huangdaxian/index?channel=YOUR_CHANNEL_ID", "黄大仙签");
                }
            });
            // Last of the eight rows and the end of the one-time setup.
            LinearLayout llZy = (LinearLayout) getView().findViewById(R.id.ll_zy);
            BKRxUtils.INSTANCE.doubleClick(llZy, new BKRxUtils.OnEvent() {
                @Override
                public void onEventClick() {
                    BKWebHelper.INSTANCE.showWeb(BKCalendarFragment.this.requireActivity(),
                            "https://content.example/jingpinxingzuonianyun/index?channel=YOUR_CHANNEL_ID", "2021星座运");
                }
            });
        }
    }

    /**
     * Chooses the day to select after a swipe. Example with today 2021.5.10: swiping back to
     * 2021.4 selects 4.30, the day returned by getLastDayOfMonth; swiping forward to 2021.6
     * selects 6.1; landing on 2021.5 selects 5.10. Months in other years follow the same past and
     * future rule. A direction other than "past" or "future" leaves the selection unchanged.
     */
    private final void setDateDefault(int year, int month, String direction) {
        int[] today = this.cDate;
        if (today[0] == year) {
            if (today[1] == month) {
                ((BKCalendarView) getView().findViewById(R.id.calendarView)).backToToday();
                dealData(today[0], today[1], today[2]);
                return;
            }
            // The hash comparison only narrows the match; the equals call decides which branch
            // runs.
            int hashCode = direction.hashCode();
            if (hashCode != -1263170109) {
                if (hashCode == 3433490 && direction.equals("past")) {
                    ((BKCalendarView) getView().findViewById(R.id.calendarView)).selectDate(year, month, BKCalendarUtils.INSTANCE.getLastDayOfMonth(year, month));
                    dealData(year, month, BKCalendarUtils.INSTANCE.getLastDayOfMonth(year, month));
                }
            } else if (direction.equals("future")) {
                ((BKCalendarView) getView().findViewById(R.id.calendarView)).selectDate(year, month, 1);
                dealData(year, month, 1);
            }
        } else {
            // Other years get the same past and future handling as other months of the current
            // year.
            int hashCode2 = direction.hashCode();
            if (hashCode2 != -1263170109) {
                if (hashCode2 == 3433490 && direction.equals("past")) {
                    ((BKCalendarView) getView().findViewById(R.id.calendarView)).selectDate(year, month, BKCalendarUtils.INSTANCE.getLastDayOfMonth(year, month));
                    dealData(year, month, BKCalendarUtils.INSTANCE.getLastDayOfMonth(year, month));
                }
            } else if (direction.equals("future")) {
                ((BKCalendarView) getView().findViewById(R.id.calendarView)).selectDate(year, month, 1);
                dealData(year, month, 1);
            }
        }
    }

    private final void showDialog() {
        FragmentActivity activity = getActivity();
        // Throws when the fragment has no activity, so the dialog is never built without one.
        Intrinsics.checkNotNull(activity);
        // The dialog opens on the current selection.
        BKCalendarSelectDialog selectDialog = new BKCalendarSelectDialog(activity, this.mYear, this.mMonth, this.mDay);
        this.calendarSelectDialog = selectDialog;
        selectDialog.setOnSelectButtonListener(new BKCalendarSelectDialog.OnSelectButtonListener() {
            @Override
            public void toDate(int year, int month, int day) {
                ((BKCalendarView) BKCalendarFragment.this.getView().findViewById(R.id.calendarView)).selectDate(year, month, day);
                BKCalendarFragment.this.dealData(year, month, day);
            }

            @Override
            public void toDay() {
                ((BKCalendarView) BKCalendarFragment.this.getView().findViewById(R.id.calendarView)).backToToday();
                BKCalendarFragment fragment = BKCalendarFragment.this;
                int[] today = fragment.cDate;
                fragment.dealData(today[0], today[1], today[2]);
            }
        });
        // The fragment is the dismiss listener, so closing the dialog in any way clears
        // isClickOrDialog.
        selectDialog.setOnDismissListener(this);
        selectDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // From now on, swipes again pick a day through setDateDefault.
        this.isClickOrDialog = false;
    }

    private final void showGuide() {
    }
}
