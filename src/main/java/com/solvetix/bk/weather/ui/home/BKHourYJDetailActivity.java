/*
 * Shows a vertical list of time-parameter almanac entries handed over by the caller.
 * Companion.actionStart puts the list in the static mData and then starts this activity, and
 * initData later reads mData and gives it to a BKHourYJAdapter. The list travels through a static
 * field rather than the Intent, so whatever the latest actionStart call stored is what gets shown.
 */
package com.solvetix.bk.weather.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.adapter.BKHourYJAdapter;
import com.solvetix.bk.weather.bean.BKTimeParameterBean;
import com.solvetix.bk.weather.ui.base.BaseActivity;
import com.solvetix.bk.weather.util.BKStatusBarUtil;

import java.util.ArrayList;

/**
 * 时间参数黄历的详情
 */
public final class BKHourYJDetailActivity extends BaseActivity {
    // 由 actionStart 传入，供 initData 显示
    public static ArrayList<BKTimeParameterBean> mData;

    /**
     * Single shared instance, so callers can write
     * BKHourYJDetailActivity.Companion.actionStart(...).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void actionStart(Context context, ArrayList<BKTimeParameterBean> hourData) {
            Intent intent = new Intent(context, BKHourYJDetailActivity.class);
            // mData must be set before startActivity, because the new screen takes its list from
            // this field and not from Intent extras; a later call replaces the list for any screen
            // that reads it afterwards.
            BKHourYJDetailActivity.mData = hourData;
            context.startActivity(intent);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_hour_yj_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BKStatusBarUtil bKStatusBarUtil = BKStatusBarUtil.INSTANCE;
        RelativeLayout rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        bKStatusBarUtil.setPaddingSmart(this, rlTop);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BKHourYJDetailActivity.onBackClick(BKHourYJDetailActivity.this, view);
            }
        });
    }

    private static final void onBackClick(BKHourYJDetailActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void initData() {
        // Returns without setting an adapter if the layout has no rcv_hour view, since
        // findViewById then gives null.
        if ((RecyclerView) findViewById(R.id.rcv_hour) == null) {
            return;
        }
        BKHourYJAdapter adapter = new BKHourYJAdapter();
        RecyclerView rcvHour = (RecyclerView) findViewById(R.id.rcv_hour);
        // A vertical list that is not reversed.
        rcvHour.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvHour.setAdapter(adapter);
        adapter.setNewInstance(mData);
    }
}
