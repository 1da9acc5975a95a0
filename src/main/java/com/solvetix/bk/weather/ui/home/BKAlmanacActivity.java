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

/**
 * Almanac screen for one date. cDate is the base date in {year, month, day} form with a 1-based
 * month, and mYear/mMonth/mDay is the date now on screen. Every date change goes through dealData,
 * so the fields and views stay in step.
 */
public final class BKAlmanacActivity extends BaseActivity {
    public int[] cDate = CalendarHelper.getToday();
    public int mYear, mMonth, mDay;
    public ArrayList<BKTimeParameterBean> mData;

    /**
     * Stores the date first, so later day stepping and the calendar dialog start from it even when
     * the title views are missing and the method returns early. The 1-based month is used as is in
     * the title and in the "yyyy-MM-dd" string, for example 2021, 3, 7 gives "2021-3-7".
     */
    private void dealData(int year, int month, int day){
        mYear = year;
        mMonth = month;
        mDay = day;
        if (findViewById(R.id.tv_title) == null || findViewById(R.id.tv_lunarDay) == null) return;
        TextView tvTitle = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tv_title");
        tvTitle.setText(year + "年" + month + "月" + day + "日");
        String[] lunar = LunarCalendarUtil.getLunarDate(mYear, mMonth, mDay);
        TextView tvLunar = findViewById(R.id.tv_lunarDay);
        Intrinsics.checkNotNullExpressionValue(tvLunar, "tv_lunarDay");
        tvLunar.setText(lunar[0]+lunar[1]);
        Date time = BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay, "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(time, "BKDateUtil.strToDate(\"$m…nth-$mDay\", \"yyyy-MM-dd\")");
        // This call redraws every almanac section and rebuilds mData, so it must stay the last
        // step once the date fields are set.
        getLunarData(time);
    }

    /**
     * Binds mData to the horizontal hourly list. It must run after getLunarData has filled mData.
     * Each call makes a new adapter and a new touch listener, so neither builds up across date
     * changes.
     */
    private void getHourYJ() {
        if (findViewById(R.id.rcv_time_yj) == null) return;
        BKHourAdapter hourAdapter = new BKHourAdapter();
        RecyclerView recyclerViews = findViewById(R.id.rcv_time_yj);
        Intrinsics.checkNotNullExpressionValue(recyclerViews, "rcv_time_yj");
        recyclerViews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RecyclerView rcvTimeyj = findViewById(R.id.rcv_time_yj);
        Intrinsics.checkNotNullExpressionValue(rcvTimeyj, "rcv_time_yj");
        rcvTimeyj.setAdapter(hourAdapter);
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
     * Fills every almanac section for the given date. The tag containers are emptied before they
     * are filled, so moving between dates replaces the tags instead of adding to them.
     */
    private void getLunarData(Date date) {
        Lunar lunar = Lunar.fromDate(date);
        TextView tvGzsxWek = findViewById(R.id.tv_ganzhi_sx_week);
        Intrinsics.checkNotNullExpressionValue(tvGzsxWek, "tv_ganzhi_sx_week");
        Intrinsics.checkNotNullExpressionValue(lunar, "lunar");
        tvGzsxWek.setText(lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日【属" + lunar.getYearShengXiao() + "】周" + lunar.getWeekInChinese() + " 第" + BKCalendarUtils.getNumberWeek(mYear, mMonth, mDay) + "周");
        TextView tvHDYear = findViewById(R.id.tv_hd_year);
        Intrinsics.checkNotNullExpressionValue(tvHDYear, "tv_hd_year");
        // The shown era year is getYearIndex() plus 2697. For example, an index of 100 is shown as
        // 2797 after formatting.
        tvHDYear.setText("黄帝纪元"+ BKChineseNumerals.formatInteger(lunar.getYear() + 2697)+"年");
        // The containers are only cleared when they exist. The add loops below do not check again,
        // so a layout without these ids fails as soon as the list has an item.
        if (findViewById(R.id.fl_yi_text)!= null)  ((BKFlowLayout)findViewById(R.id.fl_yi_text)).removeAllViews();
        if (findViewById(R.id.fl_ji_text)!= null) ((BKFlowLayout)findViewById(R.id.fl_ji_text)).removeAllViews();
        for (String str : lunar.getDayYi()) {
            View viewYiText = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            Intrinsics.checkNotNullExpressionValue(viewYiText, "LayoutInflater.from(this…bk_flow_txt, null, false)");
            TextView tv = viewYiText.findViewById(R.id.tvValue);
            Intrinsics.checkNotNullExpressionValue(tv, "tvValue");
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_yi_text)).addView(viewYiText);
        }
        for (String str : lunar.getDayJi()) {
            View viewJiText = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            Intrinsics.checkNotNullExpressionValue(viewJiText, "LayoutInflater.from(this…bk_flow_txt, null, false)");
            TextView tv = viewJiText.findViewById(R.id.tvValue);
            Intrinsics.checkNotNullExpressionValue(tv, "tvValue");
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_ji_text)).addView(viewJiText);
        }
        TextView tvWuxing = findViewById(R.id.tv_wuxing);
        Intrinsics.checkNotNullExpressionValue(tvWuxing, "tv_wuxing");
        tvWuxing.setText(lunar.getDayNaYin());
        TextView typeface = findViewById(R.id.tv_chongsha);
        Intrinsics.checkNotNullExpressionValue(typeface, "tv_chongsha");
        typeface.setText("冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
        TextView tvzhishen = findViewById(R.id.tv_zhishen);
        Intrinsics.checkNotNullExpressionValue(tvzhishen, "tv_zhishen");
        tvzhishen.setText(lunar.getDayTianShen());
        TextView tvXingxiu = findViewById(R.id.tv_xingxiu);
        Intrinsics.checkNotNullExpressionValue(tvXingxiu, "tv_xingxiu");
        tvXingxiu.setText(lunar.getXiu()+lunar.getZheng()+lunar.getAnimal());
        TextView tvPengzu = findViewById(R.id.tv_pengzu);
        Intrinsics.checkNotNullExpressionValue(tvPengzu, "tv_pengzu");
        tvPengzu.setText(lunar.getPengZuGan()+lunar.getPengZuZhi());
        if (findViewById(R.id.fl_jishenyiqu) != null) ((BKFlowLayout)findViewById(R.id.fl_jishenyiqu)).removeAllViews();
        for (String str : lunar.getDayJiShen()) {
            View viewJshenyiqu = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            Intrinsics.checkNotNullExpressionValue(viewJshenyiqu, "LayoutInflater.from(this…bk_flow_txt, null, false)");
            TextView tv = viewJshenyiqu.findViewById(R.id.tvValue);
            Intrinsics.checkNotNullExpressionValue(tv, "tvValue");
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_jishenyiqu)).addView(viewJshenyiqu);
        }
        if (findViewById(R.id.fl_xiongshenyiji) != null)  ((BKFlowLayout)findViewById(R.id.fl_xiongshenyiji)).removeAllViews();
        for (String str : lunar.getDayXiongSha()) {
            View viewJshenyiqu = LayoutInflater.from(this).inflate(R.layout.bk_flow_txt, null,false);
            Intrinsics.checkNotNullExpressionValue(viewJshenyiqu, "LayoutInflater.from(this…bk_flow_txt, null, false)");
            TextView tv = viewJshenyiqu.findViewById(R.id.tvValue);
            Intrinsics.checkNotNullExpressionValue(tv, "tvValue");
            tv.setText(str);
            ((BKFlowLayout)findViewById(R.id.fl_xiongshenyiji)).addView(viewJshenyiqu);
        }
        TextView tvJrts = findViewById(R.id.tv_jinritaishen);
        Intrinsics.checkNotNullExpressionValue(tvJrts, "tv_jinritaishen");
        tvJrts.setText(lunar.getDayPositionTai());
        TextView tvJianchu = findViewById(R.id.tv_jianchu);
        Intrinsics.checkNotNullExpressionValue(tvJianchu, "tv_jianchu");
        tvJianchu.setText(lunar.getZhiXing()+"日");
        // The ad container is requested only when both XCM flags are set, the same condition
        // initView uses to show the bottom area.
        if (XCM.INSTANCE.getIsShow() && XCM.INSTANCE.isTagApp()) {
            new XN(this, (FrameLayout) findViewById(R.id.fl_a_container), XCM.INSTANCE.getPositionDetailBean(XCM.INSTANCE.decode("lqOVL7SkMR0F2TIXql6Suw==")), false).request();
        }
        // One entry per two-hour period of the selected day
        mData = new ArrayList<>();
        // Each slot's Lunar is taken at an even hour inside its label's range on the selected
        // day. 00:00 stands for the 23:00-00:59 slot, 02:00 for 01:00-02:59, and so on up to 22:00
        // for 21:00-22:59.
        Lunar d1 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 00:00", "yyyy-MM-dd HH:mm"));
        Lunar d2 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 02:00", "yyyy-MM-dd HH:mm"));
        Lunar d3 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 04:00", "yyyy-MM-dd HH:mm"));
        Lunar d4 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 06:00", "yyyy-MM-dd HH:mm"));
        Lunar d5 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 08:00", "yyyy-MM-dd HH:mm"));
        Lunar d6 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 10:00", "yyyy-MM-dd HH:mm"));
        Lunar d7 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 12:00", "yyyy-MM-dd HH:mm"));
        Lunar d8 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 14:00", "yyyy-MM-dd HH:mm"));
        Lunar d9 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 16:00", "yyyy-MM-dd HH:mm"));
        Lunar d10 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 18:00", "yyyy-MM-dd HH:mm"));
        Lunar d11 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 20:00", "yyyy-MM-dd HH:mm"));
        Lunar d12 = Lunar.fromDate(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay + " 22:00", "yyyy-MM-dd HH:mm"));
        // The calls keep slot order, so the list runs from the 23:00 slot to the 21:00 slot. The
        // hourly adapter and the detail screen receive that order.
        Intrinsics.checkNotNullExpressionValue(d1, "d1");
        getTimeHL("23:00-00:59", d1);
        Intrinsics.checkNotNullExpressionValue(d2, "d2");
        getTimeHL("01:00-02:59", d2);
        Intrinsics.checkNotNullExpressionValue(d3, "d3");
        getTimeHL("03:00-04:59", d3);
        Intrinsics.checkNotNullExpressionValue(d4, "d4");
        getTimeHL("05:00-06:59", d4);
        Intrinsics.checkNotNullExpressionValue(d5, "d5");
        getTimeHL("07:00-08:59", d5);
        Intrinsics.checkNotNullExpressionValue(d6, "d6");
        getTimeHL("09:00-10:59", d6);
        Intrinsics.checkNotNullExpressionValue(d7, "d7");
        getTimeHL("11:00-12:59", d7);
        Intrinsics.checkNotNullExpressionValue(d8, "d8");
        getTimeHL("13:00-14:59", d8);
        Intrinsics.checkNotNullExpressionValue(d9, "d9");
        getTimeHL("15:00-16:59", d9);
        Intrinsics.checkNotNullExpressionValue(d10, "d10");
        getTimeHL("17:00-18:59", d10);
        Intrinsics.checkNotNullExpressionValue(d11, "d11");
        getTimeHL("19:00-20:59", d11);
        Intrinsics.checkNotNullExpressionValue(d12, "d12");
        getTimeHL("21:00-22:59", d12);
        // Binding comes after all twelve entries are added, so the adapter gets the full list for
        // the new date.
        getHourYJ();
    }

    /**
     * Turns one slot's Lunar into a list entry. Text parts are built with fixed prefixes, for
     * example "冲" + the clash zodiac + " (" + stem + branch + ") 煞" + the sha text. Nothing is
     * added while mData is null.
     */
    private void getTimeHL(String time, Lunar h) {
        if(mData!=null)
            mData.add(new BKTimeParameterBean(h.getTimeGan(), h.getTimeZhi(), h.getTimeNaYin(),time,"冲"+ h.getTimeChongShengXiao() +" ("+h.getTimeChongGan()+h.getTimeChong()+") 煞"+h.getTimeSha(),
                    "财神—"+h.getTimePositionCaiDesc(),"喜神—"+h.getTimePositionXiDesc(),"福神—"+h.getTimePositionFuDesc(),"阳贵—"+h.getTimePositionYangGuiDesc(),String.join(" ", h.getTimeYi()),String.join(" ", h.getTimeJi())));
    }

    public BKCalendarSelectDialog calendarSelectDialog;
    /**
     * Opens the picker at the date on screen. Choosing "today" goes back to cDate, which is the
     * date passed in the intent when one was given, not always the real current day.
     */
    private void showDialog() {
        calendarSelectDialog = new BKCalendarSelectDialog(this, mYear, mMonth, mDay);
        if(calendarSelectDialog !=null) {
            calendarSelectDialog.setOnSelectButtonListener(new BKCalendarSelectDialog.OnSelectButtonListener() {
                @Override
                public void toDate(int y, int m, int d) {
                    dealData(y,m,d);
                }
                @Override
                public void toDay() {
                    dealData(cDate[0], cDate[1], cDate[2]);
                }
            });
        }
        if(calendarSelectDialog !=null) calendarSelectDialog.show();
    }

    /**
     * Moves the shown date by diffDay days, with -1 for back and 1 for forward. Calendar handles
     * month and year rollover, for example 2020-12-31 plus 1 gives 2021, 1, 1. Calendar.MONTH is
     * 0-based, so 1 is added back to keep the 1-based month used everywhere else.
     */
    private void toLastOrNextDay(int diffDay) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        calendar.setTime(BKDateUtil.strToDate(mYear + "-" + mMonth + "-" + mDay, "yyyy-MM-dd"));
        calendar.add(Calendar.DAY_OF_MONTH, diffDay);
        dealData(calendar.get(calendar.YEAR),  calendar.get(calendar.MONTH)+ 1, calendar.get(calendar.DAY_OF_MONTH));
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutId() {
        // The layout resource is returned as a raw integer id, so it must match the layout that
        // holds all the views looked up by id in this class.
        return R.layout.activity_almanac;
    }

    /**
     * Order matters here. cDate is replaced by the intent date before any click handler can use
     * it, and dealData runs last, after all handlers are attached.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.d("lunar initView");
        BKStatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout)findViewById(R.id.rl_top));
        // The bottom area is shown only under the same XCM condition that controls the ad request
        // in getLunarData.
        if (XCM.INSTANCE.getIsShow() && XCM.INSTANCE.isTagApp()) {
            LinearLayout llAlBottom = findViewById(R.id.ll_al_bottom);
            Intrinsics.checkNotNullExpressionValue(llAlBottom, "ll_al_bottom");
            llAlBottom.setVisibility(View.VISIBLE);
        } else {
            LinearLayout llAlBottom = findViewById(R.id.ll_al_bottom);
            Intrinsics.checkNotNullExpressionValue(llAlBottom, "ll_al_bottom");
            llAlBottom.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // The activity requires an extras bundle and fails here when started without one. The
        // "time" array is optional, and without it the date stays at CalendarHelper.getToday().
        Intrinsics.checkNotNull(extras);
        // When present, "time" must hold at least year, month and day with a 1-based month,
        // because cDate[0], cDate[1] and cDate[2] are read directly.
        int[] time = extras.getIntArray("time");
        if (time != null) {
            cDate = time;
        }
        BKRxUtils bkRxUtils = BKRxUtils.INSTANCE;
        TextView tvTitle = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tv_title");
        // The title opens the calendar picker, and the left and right arrows step one day back and
        // forward.
        bkRxUtils.doubleClick(tvTitle, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                showDialog();
            }
        }, 1L);
        BKRxUtils bkRxUtils1 = BKRxUtils.INSTANCE;
        ImageView ivLeft = findViewById(R.id.iv_left);
        Intrinsics.checkNotNullExpressionValue(ivLeft, "iv_left");
        bkRxUtils1.doubleClick(ivLeft, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                toLastOrNextDay(-1);
            }
        }, 1L);
        BKRxUtils bkRxUtils2 = BKRxUtils.INSTANCE;
        ImageView ivRight = findViewById(R.id.iv_right);
        Intrinsics.checkNotNullExpressionValue(ivRight, "iv_right");
        bkRxUtils2.doubleClick(ivRight, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                toLastOrNextDay(1);
            }
        }, 1L);
        BKRxUtils bkRxUtils3 = BKRxUtils.INSTANCE;
        TextView tvJrsearch = findViewById(R.id.tv_jr_search);
        Intrinsics.checkNotNullExpressionValue(tvJrsearch, "tv_jr_search");
        bkRxUtils3.doubleClick(tvJrsearch, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(BKAlmanacActivity.this, "jrcx");
                AnkoInternals.internalStartActivity(BKAlmanacActivity.this, BKYJSearchActivity.class, new Pair[0]);
            }
        }, 1L);
        BKRxUtils bkRxUtils4 = BKRxUtils.INSTANCE;
        LinearLayout llHourYj = findViewById(R.id.ll_hour_yj);
        Intrinsics.checkNotNullExpressionValue(llHourYj, "ll_hour_yj");
        // The detail screen receives mData as it is at the time of the click, which is the list
        // built for the date on screen.
        bkRxUtils4.doubleClick(llHourYj, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(BKAlmanacActivity.this, "scyj");
                BKHourYJDetailActivity.Companion.actionStart(BKAlmanacActivity.this,mData);
            }
        }, 1L);
        BKRxUtils bkRxUtils5 = BKRxUtils.INSTANCE;
        ImageView iv_ljcs = findViewById(R.id.iv_ljcs);
        Intrinsics.checkNotNullExpressionValue(iv_ljcs, "iv_ljcs");
        // Each entry below opens a web page in the shared web helper, titled with the Chinese
        // label given after the address.
        bkRxUtils5.doubleClick(iv_ljcs, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/yishengbazixiangpi/index?channel=YOUR_CHANNEL_ID", "热门测算");
            }
        });
        BKRxUtils bkRxUtils6 = BKRxUtils.INSTANCE;
        LinearLayout ll_zgjm = findViewById(R.id.ll_zgjm);
        Intrinsics.checkNotNullExpressionValue(ll_zgjm, "ll_zgjm");
        bkRxUtils6.doubleClick(ll_zgjm, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://dreamguide.example/forecastzhougongjiemengbundle/index.html?channel=YOUR_CHANNEL_ID", "周公解梦");
            }
        });
        BKRxUtils bkRxUtils7 = BKRxUtils.INSTANCE;
        LinearLayout ll_cy = findViewById(R.id.ll_cy);
        Intrinsics.checkNotNullExpressionValue(ll_cy, "ll_cy");
        bkRxUtils7.doubleClick(ll_cy, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/yishengcaiyun/index?channel=YOUR_CHANNEL_ID", "2021财运");

            }
        });
        BKRxUtils bkRxUtils8 = BKRxUtils.INSTANCE;
        LinearLayout ll_xmpm = findViewById(R.id.ll_xmpm);
        Intrinsics.checkNotNullExpressionValue(ll_xmpm, "ll_xmpm");
        bkRxUtils8.doubleClick(ll_xmpm, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/xingmingpiming/index?channel=YOUR_CHANNEL_ID", "姓名批命");

            }
        });
        BKRxUtils bkRxUtils9 = BKRxUtils.INSTANCE;
        LinearLayout ll_zy = findViewById(R.id.ll_zyyg);
        Intrinsics.checkNotNullExpressionValue(ll_zy, "ll_zyyg");
        bkRxUtils9.doubleClick(ll_zy, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/zhouyiyaogua/index?channel=YOUR_CHANNEL_ID", "周易摇卦");
            }
        });
        BKRxUtils bkRxUtils10 = BKRxUtils.INSTANCE;
        LinearLayout ll_zy_qm = findViewById(R.id.ll_zyqm);
        Intrinsics.checkNotNullExpressionValue(ll_zy_qm, "ll_zyqm");
        bkRxUtils10.doubleClick(ll_zy_qm, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://naming.example/zhouyiqiming/index?channel=YOUR_CHANNEL_ID", "周易起名");
            }
        });
        BKRxUtils bkRxUtils11 = BKRxUtils.INSTANCE;
        LinearLayout ll_xzpd = findViewById(R.id.ll_xzpd);
        Intrinsics.checkNotNullExpressionValue(ll_xzpd, "ll_xzpd");
        bkRxUtils11.doubleClick(ll_xzpd, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/xingzuopeidui/index?channel=YOUR_CHANNEL_ID", "星座配对");
            }
        });
        BKRxUtils bkRxUtils12 = BKRxUtils.INSTANCE;
        LinearLayout ll_syxp = findViewById(R.id.ll_syxp);
        Intrinsics.checkNotNullExpressionValue(ll_syxp, "ll_syxp");
        bkRxUtils12.doubleClick(ll_syxp, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/shiyexiangpi/index?channel=YOUR_CHANNEL_ID", "事业详批");
            }
        });
        BKRxUtils bkRxUtils13 = BKRxUtils.INSTANCE;
        LinearLayout ll_sss = findViewById(R.id.ll_sss);
        Intrinsics.checkNotNullExpressionValue(ll_sss, "ll_sss");
        bkRxUtils13.doubleClick(ll_sss, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/sanshengshi/index?channel=YOUR_CHANNEL_ID", "三生石");
            }
        });
        BKRxUtils bkRxUtils14 = BKRxUtils.INSTANCE;
        ImageView iv_zwmgxp = findViewById(R.id.iv_zwmgxp);
        Intrinsics.checkNotNullExpressionValue(iv_zwmgxp, "iv_zwmgxp");
        bkRxUtils14.doubleClick(iv_zwmgxp, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/ziweiminggexiangpi/index?channel=YOUR_CHANNEL_ID", "紫微命格详批");
            }
        });
        BKRxUtils bkRxUtils15 = BKRxUtils.INSTANCE;
        ImageView iv_aisxyjy = findViewById(R.id.iv_aisxyjy);
        Intrinsics.checkNotNullExpressionValue(iv_aisxyjy, "iv_aisxyjy");
        bkRxUtils15.doubleClick(iv_aisxyjy, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://palmistry.example/shouxiangyanjiuyuan/index?channel=YOUR_CHANNEL_ID", "AI手相研究院");

            }
        });
        BKRxUtils bkRxUtils16 = BKRxUtils.INSTANCE;
        ImageView iv_qcsqq = findViewById(R.id.iv_qcsqq);
        Intrinsics.checkNotNullExpressionValue(iv_qcsqq, "iv_qcsqq");
        bkRxUtils16.doubleClick(iv_qcsqq, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/qiancaosi/index?channel=YOUR_CHANNEL_ID", "浅草寺求签");

            }
        });
        BKRxUtils bkRxUtils17 = BKRxUtils.INSTANCE;
        ImageView iv_lapd = findViewById(R.id.iv_lapd);
        Intrinsics.checkNotNullExpressionValue(iv_lapd, "iv_lapd");
        bkRxUtils17.doubleClick(iv_lapd, new BKRxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                BKWebHelper.INSTANCE.showWeb(BKAlmanacActivity.this, "https://horoscope.example/lianaipeidui/index?channel=YOUR_CHANNEL_ID", "恋爱配对");
            }
        });
        // The first render happens after all handlers are attached, using cDate as set from the
        // intent above.
        dealData(cDate[0], cDate[1], cDate[2]);
    }
}
