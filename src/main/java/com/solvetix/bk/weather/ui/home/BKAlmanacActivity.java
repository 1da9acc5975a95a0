/*
 * Shows a Chinese almanac page for one solar date and lets the user move to other dates. dealData
 * is the one entry point for a date: it stores year, month and day in fields, fills the header,
 * and calls showLunarData. showLunarData reads a Lunar for that day into text views and flow
 * layouts, builds twelve two-hour entries into mData, and binds them through bindHourList.
 * initView wires the click handlers and ends with dealData on cDate, which starts as today and may
 * be replaced by an int array from the intent. The date dialog, the day arrows and the hourly
 * detail screen all read or change the shared mYear, mMonth, mDay and mData fields.
 */
package com.solvetix.bk.weather.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jljz.base.XCM;
import com.jljz.gd.flow.XN;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.adapter.BKHourAdapter;
import com.solvetix.bk.weather.bean.BKTimeParameterBean;
import com.solvetix.bk.weather.dialog.BKCalendarSelectDialog;
import com.solvetix.bk.weather.ui.base.BaseActivity;
import com.solvetix.bk.weather.ui.web.BKWebHelper;
import com.solvetix.bk.weather.util.BKCalendarUtils;
import com.solvetix.bk.weather.util.BKDateUtil;
import com.solvetix.bk.weather.util.BKChineseNumerals;
import com.solvetix.bk.weather.util.BKRxUtils;
import com.solvetix.bk.weather.util.BKStatusBarUtil;
import com.solvetix.bk.weather.view.BKFlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import calendarkit.view.core.base.calendar.utils.CalendarHelper;
import calendarkit.view.core.base.calendar.utils.LunarCalendarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.nlf.calendar.Lunar;
import org.jetbrains.anko.internals.AnkoInternals;

public final class BKAlmanacActivity extends BaseActivity {
    /**
     * Read as {year, month, day}; indexes 0 to 2 go straight into dealData. initView replaces it
     * with the intent's "time" array when one is given, so the dialog's toDay callback returns to
     * that date, which need not be today.
     */
    public int[] cDate = CalendarHelper.getToday();
    /**
     * The date on screen, with a 1-based month, since toLastOrNextDay adds 1 to Calendar.MONTH
     * before storing it here.
     */
    public int mYear, mMonth, mDay;
    /**
     * Replaced by a new list on every showLunarData call, so it always holds the twelve slots of
     * the date last shown.
     */
    public ArrayList<BKTimeParameterBean> mData;

    /**
     * Every date change goes through here: the first screen, the dialog's two callbacks and both
     * arrows.
     */
    private void dealData(int year, int month, int day){
        // The fields are set before the view check, so the arrows and dialog still step from the
        // right date even when the header views are missing.
        mYear = year;
        mMonth = month;
        mDay = day;
        // Without the title or lunar-day view, nothing below runs, so the almanac sections and the
        // hour list keep the previous date's content.
        if (findViewById(R.id.tv_title) == null || findViewById(R.id.tv_lunarDay) == null) return;
        TextView tvTitle = findViewById(R.id.tv_title);
        // No zero padding, so month 3 shows as "3月" rather than "03月".
        tvTitle.setText(year + "年" + month + "月" + day + "日");
        String[] lunar = LunarCalendarUtil.getLunarDate(mYear, mMonth, mDay);
        TextView tvLunar = findViewById(R.id.tv_lunarDay);
        // Only the first two entries of the array are shown, joined with no separator.
        tvLunar.setText(lunar[0]+lunar[1]);
        // The string is built without zero padding and parsed by BKDateUtil into a Date that
        // Lunar.fromDate can read.
        Date time = BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay, "yyyy-MM-dd");
        showLunarData(time);
    }

    /**
     * Binds mData to the horizontal hourly list. It must run after showLunarData has filled mData.
     * Each call makes a new adapter and a new touch listener, so neither builds up across date
     * changes.
     */
    private void bindHourList() {
        if (findViewById(R.id.rcv_time_yj) == null) return;
        BKHourAdapter hourAdapter = new BKHourAdapter();
        RecyclerView rcvTimeYj = findViewById(R.id.rcv_time_yj);
        rcvTimeYj.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvTimeYj.setAdapter(hourAdapter);
        hourAdapter.setNewInstance(mData);
        ((RecyclerView)findViewById(R.id.rcv_time_yj)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap on the list opens the hourly details like a tap on the header; the end of
                // a drag, while the list is still scrolling, does not.
                if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP
                        && ((RecyclerView) view).getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    ((LinearLayout)findViewById(R.id.ll_hour_yj)).performClick();
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false;
            }
        });
    }

    /**
     * Reads every almanac field from one Lunar built from the date, then rebuilds the hourly list;
     * it expects the date to match mYear, mMonth and mDay, because the week number and the hour
     * slots use the fields, not the date argument.
     */
    private void showLunarData(Date date) {
        Lunar lunar = Lunar.fromDate(date);
        TextView tvGanzhiSxWeek = findViewById(R.id.tv_ganzhi_sx_week);
        // The stem-branch year, month and day come from Lunar, but the week number comes from
        // BKCalendarUtils using the solar fields.
        tvGanzhiSxWeek.setText(lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日【属" + lunar.getYearShengXiao() + "】周" + lunar.getWeekInChinese() + " 第" + BKCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周");
        TextView tvHDYear = findViewById(R.id.tv_hd_year);
        // Adds 2697 to the lunar year; a lunar year of 2000 would give 4697, which
        // BKChineseNumerals then writes out as Chinese numerals.
        tvHDYear.setText("黄帝纪元"+ BKChineseNumerals.formatInteger(lunar.getYear() + 2697)+"年");
        // Each flow layout is emptied before new tags go in; without this, every date change would
        // add its tags after the previous date's tags.
        if (findViewById(R.id.fl_yi_text)!= null)  ((BKFlowLayout)findViewById(R.id.fl_yi_text)).removeAllViews();
        if (findViewById(R.id.fl_ji_text)!= null) ((BKFlowLayout)findViewById(R.id.fl_ji_text)).removeAllViews();
        // One bk_flow_txt view per suitable activity of the day; an empty array leaves the layout
        // empty after the clear above.
        for (String str : lunar.getDayYi()) {
            View viewYiText = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            TextView tv = viewYiText.findViewById(R.id.tvValue);
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_yi_text)).addView(viewYiText);
        }
        // Same pattern as the suitable activities, filling the layout for activities to avoid.
        for (String str : lunar.getDayJi()) {
            View viewJiText = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            TextView tv = viewJiText.findViewById(R.id.tvValue);
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_ji_text)).addView(viewJiText);
        }
        // The day's na-yin element.
        TextView tvWuxing = findViewById(R.id.tv_wuxing);
        tvWuxing.setText(lunar.getDayNaYin());
        TextView tvChongsha = findViewById(R.id.tv_chongsha);
        // Joins the clash text and the sha direction with fixed "冲" and " 煞" prefixes.
        tvChongsha.setText("冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
        TextView tvZhishen = findViewById(R.id.tv_zhishen);
        tvZhishen.setText(lunar.getDayTianShen());
        TextView tvXingxiu = findViewById(R.id.tv_xingxiu);
        // Lunar mansion, its element and its animal, concatenated with no separator.
        tvXingxiu.setText(lunar.getXiu()+lunar.getZheng()+lunar.getAnimal());
        TextView tvPengzu = findViewById(R.id.tv_pengzu);
        tvPengzu.setText(lunar.getPengZuGan()+lunar.getPengZuZhi());
        if (findViewById(R.id.fl_jishenyiqu) != null) ((BKFlowLayout)findViewById(R.id.fl_jishenyiqu)).removeAllViews();
        // Auspicious deities of the day, cleared and refilled like the activity layouts.
        for (String str : lunar.getDayJiShen()) {
            View viewJshenyiqu = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            TextView tv = viewJshenyiqu.findViewById(R.id.tvValue);
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_jishenyiqu)).addView(viewJshenyiqu);
        }
        if (findViewById(R.id.fl_xiongshenyiji) != null)  ((BKFlowLayout)findViewById(R.id.fl_xiongshenyiji)).removeAllViews();
        // Inauspicious spirits of the day, filled into their own layout with the same
        // inflate-and-add pattern.
        for (String str : lunar.getDayXiongSha()) {
            View viewJshenyiqu = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            TextView tv = viewJshenyiqu.findViewById(R.id.tvValue);
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_xiongshenyiji)).addView(viewJshenyiqu);
        }
        TextView tvJrts = findViewById(R.id.tv_jinritaishen);
        tvJrts.setText(lunar.getDayPositionTai());
        TextView tvJianchu = findViewById(R.id.tv_jianchu);
        // The day's jianchu officer with "日" appended.
        tvJianchu.setText(lunar.getZhiXing()+"日");
        // Runs on every date change, so each change builds a new XN for fl_a_container and calls
        // request() again when both XCM checks pass.
        if (XCM.INSTANCE.getIsShow() && XCM.INSTANCE.isTagApp()) {
            new XN(this, (FrameLayout) findViewById(R.id.fl_a_container), XCM.INSTANCE.getPositionDetailBean(XCM.INSTANCE.decode("lqOVL7SkMR0F2TIXql6Suw==")), false).request();
        }
        // One entry per two-hour period of the selected day
        mData = new ArrayList<>();
        // Each slot's Lunar is taken at an even hour inside its label's range on the selected
        // day. 00:00 stands for the 23:00-00:59 slot, 02:00 for 01:00-02:59, and so on up to 22:00
        // for 21:00-22:59.
        Lunar at00 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 00:00", "yyyy-MM-dd HH:mm"));
        Lunar at02 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 02:00", "yyyy-MM-dd HH:mm"));
        Lunar at04 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 04:00", "yyyy-MM-dd HH:mm"));
        Lunar at06 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 06:00", "yyyy-MM-dd HH:mm"));
        Lunar at08 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 08:00", "yyyy-MM-dd HH:mm"));
        Lunar at10 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 10:00", "yyyy-MM-dd HH:mm"));
        Lunar at12 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 12:00", "yyyy-MM-dd HH:mm"));
        Lunar at14 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 14:00", "yyyy-MM-dd HH:mm"));
        Lunar at16 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 16:00", "yyyy-MM-dd HH:mm"));
        Lunar at18 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 18:00", "yyyy-MM-dd HH:mm"));
        Lunar at20 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 20:00", "yyyy-MM-dd HH:mm"));
        Lunar at22 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 22:00", "yyyy-MM-dd HH:mm"));
        addHourSlot("23:00-00:59", at00);
        addHourSlot("01:00-02:59", at02);
        addHourSlot("03:00-04:59", at04);
        addHourSlot("05:00-06:59", at06);
        addHourSlot("07:00-08:59", at08);
        addHourSlot("09:00-10:59", at10);
        addHourSlot("11:00-12:59", at12);
        addHourSlot("13:00-14:59", at14);
        addHourSlot("15:00-16:59", at16);
        addHourSlot("17:00-18:59", at18);
        addHourSlot("19:00-20:59", at20);
        addHourSlot("21:00-22:59", at22);
        bindHourList();
    }

    /**
     * Turns one slot's Lunar into a list entry. Text parts are built with fixed prefixes, for
     * example "冲" + the clash zodiac + " (" + stem + branch + ") 煞" + the sha text. Nothing is
     * added while mData is null.
     */
    private void addHourSlot(String time, Lunar hour) {
        if(mData!=null)
            mData.add(new BKTimeParameterBean(hour.getTimeGan(), hour.getTimeZhi(), hour.getTimeNaYin(),time,"冲"+ hour.getTimeChongShengXiao() +" ("+hour.getTimeChongGan()+hour.getTimeChong()+") 煞"+hour.getTimeSha(),
                    "财神—"+hour.getTimePositionCaiDesc(),"喜神—"+hour.getTimePositionXiDesc(),"福神—"+hour.getTimePositionFuDesc(),"阳贵—"+hour.getTimePositionYangGuiDesc(),String.join(" ", hour.getTimeYi()),String.join(" ", hour.getTimeJi())));
    }

    /**
     * Kept in a field so that the listener set below belongs to the dialog instance that is
     * currently shown.
     */
    public BKCalendarSelectDialog calendarSelectDialog;
    private void showDialog() {
        // The dialog is built fresh on each open and starts at the date now on screen.
        calendarSelectDialog = new BKCalendarSelectDialog(this, mYear, mMonth, mDay);
        calendarSelectDialog.setOnSelectButtonListener(new BKCalendarSelectDialog.OnSelectButtonListener() {
            @Override
            public void toDate(int year, int month, int day) {
                dealData(year, month, day);
            }
            @Override
            public void toDay() {
                // Goes back to cDate, the date the screen opened with.
                dealData(cDate[0], cDate[1], cDate[2]);
            }
        });
        calendarSelectDialog.show();
    }

    /**
     * diffDay is -1 or 1 from the arrow handlers; any other count would work the same way.
     */
    private void toLastOrNextDay(int diffDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay, "yyyy-MM-dd"));
        // Calendar.add rolls across month and year ends: with mMonth 12, mDay 31 and diffDay 1, it
        // gives MONTH 0 and DAY_OF_MONTH 1 of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, diffDay);
        // Calendar.MONTH counts from 0, so 1 is added to keep mMonth 1-based; in the example this
        // gives month 1, day 1.
        dealData(calendar.get(calendar.YEAR),  calendar.get(calendar.MONTH)+ 1, calendar.get(calendar.DAY_OF_MONTH));
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Every findViewById in this class looks for its view in this layout.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_almanac;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.d("lunar initView");
        // Top padding for the status bar is set on rl_top through BKStatusBarUtil.
        BKStatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout)findViewById(R.id.rl_top));
        // The bottom area is shown only under the same XCM condition that controls the ad request
        // in showLunarData.
        if (XCM.INSTANCE.getIsShow() && XCM.INSTANCE.isTagApp()) {
            LinearLayout llAlBottom = findViewById(R.id.ll_al_bottom);
            llAlBottom.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llAlBottom = findViewById(R.id.ll_al_bottom);
            llAlBottom.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Intrinsics.checkNotNull throws a NullPointerException when the intent has no extras, so
        // this screen must be started with at least one extra.
        Intrinsics.checkNotNull(extras);
        // A missing "time" entry keeps today's date; a given array needs at least three entries,
        // because dealData reads indexes 0 to 2.
        int[] time = extras.getIntArray("time");
        if (time != null) {
            cDate = time;
        }
        BKRxUtils bkRxUtils = BKRxUtils.INSTANCE;
        TextView tvTitle = findViewById(R.id.tv_title);
        // Tapping the title opens the date dialog, which updates the page through dealData.
        bkRxUtils.doubleClick(tvTitle, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                showDialog();
            }
        }, 1L);
        BKRxUtils bkRxUtils1 = BKRxUtils.INSTANCE;
        ImageView ivLeft = findViewById(R.id.iv_left);
        // The left and right arrows move one day back or forward.
        bkRxUtils1.doubleClick(ivLeft, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                toLastOrNextDay(-1);
            }
        }, 1L);
        BKRxUtils bkRxUtils2 = BKRxUtils.INSTANCE;
        ImageView ivRight = findViewById(R.id.iv_right);
        bkRxUtils2.doubleClick(ivRight, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                toLastOrNextDay(1);
            }
        }, 1L);
        BKRxUtils bkRxUtils3 = BKRxUtils.INSTANCE;
        TextView tvJrSearch = findViewById(R.id.tv_jr_search);
        bkRxUtils3.doubleClick(tvJrSearch, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Records an analytics event before opening the search screen.
                MobclickAgent.onEvent(BKAlmanacActivity.this, "jrcx");
                AnkoInternals.internalStartActivity(BKAlmanacActivity.this, BKYJSearchActivity.class, new Pair[0]);
            }
        }, 1L);
        BKRxUtils bkRxUtils4 = BKRxUtils.INSTANCE;
        LinearLayout llHourYj = findViewById(R.id.ll_hour_yj);
        bkRxUtils4.doubleClick(llHourYj, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(BKAlmanacActivity.this, "scyj");
                // Passes the mData list built for the date now on screen; bindHourList's touch
                // listener also reaches this handler through performClick.
                BKHourYJDetailActivity.Companion.actionStart(BKAlmanacActivity.this,mData);
            }
        }, 1L);
        BKRxUtils bkRxUtils5 = BKRxUtils.INSTANCE;
        ImageView ivLjcs = findViewById(R.id.iv_ljcs);
        // From here on, each entry is registered without the 1L argument and opens
        // BKWebHelper.showWeb with a fixed address and a Chinese page title.
        bkRxUtils5.doubleClick(ivLjcs, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "热门测算");
            }
        });
        BKRxUtils bkRxUtils6 = BKRxUtils.INSTANCE;
        LinearLayout llZgjm = findViewById(R.id.ll_zgjm);
        bkRxUtils6.doubleClick(llZgjm, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://dreamguide.example/forecastzhougongjiemengbundle/index.html?channel=YOUR_CHANNEL_ID", "周公解梦");
            }
        });
        BKRxUtils bkRxUtils7 = BKRxUtils.INSTANCE;
        LinearLayout llCy = findViewById(R.id.ll_cy);
        bkRxUtils7.doubleClick(llCy, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/yishengcaiyun/index?channel=YOUR_CHANNEL_ID", "2021财运");

            }
        });
        BKRxUtils bkRxUtils8 = BKRxUtils.INSTANCE;
        LinearLayout llXmpm = findViewById(R.id.ll_xmpm);
        bkRxUtils8.doubleClick(llXmpm, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/xingmingpiming/index?channel=YOUR_CHANNEL_ID", "姓名批命");

            }
        });
        BKRxUtils bkRxUtils9 = BKRxUtils.INSTANCE;
        LinearLayout llZyyg = findViewById(R.id.ll_zyyg);
        bkRxUtils9.doubleClick(llZyyg, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/zhouyiyaogua/index?channel=YOUR_CHANNEL_ID", "周易摇卦");
            }
        });
        BKRxUtils bkRxUtils10 = BKRxUtils.INSTANCE;
        LinearLayout llZyqm = findViewById(R.id.ll_zyqm);
        bkRxUtils10.doubleClick(llZyqm, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://naming.example/zhouyiqiming/index?channel=YOUR_CHANNEL_ID", "周易起名");
            }
        });
        BKRxUtils bkRxUtils11 = BKRxUtils.INSTANCE;
        LinearLayout llXzpd = findViewById(R.id.ll_xzpd);
        bkRxUtils11.doubleClick(llXzpd, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/xingzuopeidui/index?channel=YOUR_CHANNEL_ID", "星座配对");
            }
        });
        BKRxUtils bkRxUtils12 = BKRxUtils.INSTANCE;
        LinearLayout llSyxp = findViewById(R.id.ll_syxp);
        bkRxUtils12.doubleClick(llSyxp, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/shiyexiangpi/index?channel=YOUR_CHANNEL_ID", "事业详批");
            }
        });
        BKRxUtils bkRxUtils13 = BKRxUtils.INSTANCE;
        LinearLayout llSss = findViewById(R.id.ll_sss);
        bkRxUtils13.doubleClick(llSss, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/sanshengshi/index?channel=YOUR_CHANNEL_ID", "三生石");
            }
        });
        BKRxUtils bkRxUtils14 = BKRxUtils.INSTANCE;
        ImageView ivZwmgxp = findViewById(R.id.iv_zwmgxp);
        bkRxUtils14.doubleClick(ivZwmgxp, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/ziweiminggexiangpi/index?channel=YOUR_CHANNEL_ID", "紫微命格详批");
            }
        });
        BKRxUtils bkRxUtils15 = BKRxUtils.INSTANCE;
        ImageView ivAisxyjy = findViewById(R.id.iv_aisxyjy);
        bkRxUtils15.doubleClick(ivAisxyjy, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://palmistry.example/shouxiangyanjiuyuan/index?channel=YOUR_CHANNEL_ID", "AI手相研究院");

            }
        });
        BKRxUtils bkRxUtils16 = BKRxUtils.INSTANCE;
        ImageView ivQcsqq = findViewById(R.id.iv_qcsqq);
        bkRxUtils16.doubleClick(ivQcsqq, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺求签");

            }
        });
        BKRxUtils bkRxUtils17 = BKRxUtils.INSTANCE;
        ImageView ivLapd = findViewById(R.id.iv_lapd);
        bkRxUtils17.doubleClick(ivLapd, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/lianaipeidui/index?channel=YOUR_CHANNEL_ID", "恋爱配对");
            }
        });
        // Must stay last: it runs after cDate may have been replaced by the intent's array and
        // after every handler is set, then draws the first date.
        dealData(cDate[0], cDate[1], cDate[2]);
    }
}
