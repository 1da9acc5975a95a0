/*
 * Displays a fixed AQI reference list of six levels in a vertical RecyclerView. Each level pairs a
 * range label with a description string and a level icon. initView sets the status-bar padding,
 * the back button and the layout manager. initData runs after it, fills mData and hands the list
 * to a new adapter.
 */
package com.solvetix.bk.weather.ui.air;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.adapter.BKAQIIndexAdapter;
import com.solvetix.bk.weather.bean.BKAQIBean;
import com.solvetix.bk.weather.ui.base.BaseActivity;
import com.solvetix.bk.weather.util.BKStatusBarUtil;

import java.util.ArrayList;

/**
 *  指数介绍页面
 */

public final class BKAQIIndexActivity extends BaseActivity {
    /**
     * Holds the rows in display order, from the lowest AQI band to the highest; this same list
     * object is passed to the adapter.
     */
    public final ArrayList<BKAQIBean> mData = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_aqi_index;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        BKStatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout) this.findViewById(R.id.rl_aqi_index_top));
        ((ImageView)this.findViewById(R.id.iv_back)).setOnClickListener(
                (new View.OnClickListener() {
                    public final void onClick(View it) {
                        // The back icon just finishes this activity; nothing is returned to the
                        // caller.
                        finish();
                    }
                })
        );
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rcv_aqi_index);
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        // Rows are added in ascending AQI order, 0-50 first and 301-500 last, so list position
        // matches the icon level from aqi_level_1 to aqi_level_6.
        this.mData.add(new BKAQIBean("0-50优", this.getResources().getString(R.string.aqi_index_excellent), R.mipmap.aqi_level_1));
        this.mData.add(new BKAQIBean("51-100良", this.getResources().getString(R.string.aqi_index_good), R.mipmap.aqi_level_2));
        this.mData.add(new BKAQIBean("101-150轻度污染", this.getResources().getString(R.string.aqi_index_light), R.mipmap.aqi_level_3));
        this.mData.add(new BKAQIBean("151-200中度污染", this.getResources().getString(R.string.aqi_index_moderate), R.mipmap.aqi_level_4));
        this.mData.add(new BKAQIBean("201-300重度污染", this.getResources().getString(R.string.aqi_index_heavy), R.mipmap.aqi_level_5));
        this.mData.add(new BKAQIBean("301-500严重污染", this.getResources().getString(R.string.aqi_index_severe), R.mipmap.aqi_level_6));

        BKAQIIndexAdapter adapter = new BKAQIIndexAdapter();
        // The RecyclerView is looked up again because initView keeps no reference, and its layout
        // manager is already set because initView runs first.
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rcv_aqi_index);
        recyclerView.setAdapter(adapter);
        // Data is supplied after setAdapter, through setNewInstance, which receives mData itself
        // rather than a new list.
        adapter.setNewInstance(this.mData);
    }
}
