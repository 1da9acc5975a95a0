/*
 * Builds a three-column grid of almanac activity terms, grouped under six section headers, and
 * lets the user pick a 宜 or 忌 tab before tapping a term. initView creates dataList from six fixed
 * string lists, hands it to a BKRcvGridTitleAdapter, and wires the back button and the two tab
 * headers. The tab handlers change only chooseType and the underline views; the grid itself stays
 * the same. A tapped term goes to onGridItemClick, which opens BKYJDetailActivity with the current
 * chooseType and the term's text.
 */
package com.solvetix.bk.weather.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.adapter.BKRcvGridTitleAdapter;
import com.solvetix.bk.weather.bean.BKGridItem;
import com.solvetix.bk.weather.ui.base.BaseActivity;
import com.solvetix.bk.weather.util.BKStatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Arrays;

/**
 * 搜索黄历
 */
public final class BKYJSearchActivity extends BaseActivity {
    /**
     * Filled in initView with a header and then its terms for each section in turn; the adapter
     * receives this same list.
     */
    public List<BKGridItem> dataList;
    /**
     * 1 means the 宜 tab and 2 the 忌 tab, as set by onYiTitleClick and onJiTitleClick; it is sent
     * as the "type" extra.
     */
    public int chooseType = 1;
    /**
     * Each string becomes one grid cell. Some terms appear in more than one list, for example 嫁娶
     * here and in marriageList, so they show twice and send the same content when tapped.
     */
    public List<String> hotList = Arrays.asList(new String[]{"嫁娶", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福"});
    public List<String> marriageList = Arrays.asList(new String[]{"嫁娶", "纳采", "纳婿", "安床", "问名", "合帐"});
    public List<String> lifeList = Arrays.asList(new String[]{"会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "移徙"});
    public List<String> businessList = Arrays.asList(new String[]{"开市", "开仓", "出货财", "赴任", "订盟", "纳财", "立券", "交易", "置产"});
    public List<String> architectureList = Arrays.asList(new String[]{"盖屋", "入宅", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井"});
    public List<String> sacrificeList = Arrays.asList(new String[]{"祭祀", "求嗣", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧"});

    @Override
    public int setLayoutId() {
        return R.layout.activity_yj_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BKStatusBarUtil bKStatusBarUtil = BKStatusBarUtil.INSTANCE;
        RelativeLayout rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        bKStatusBarUtil.setPaddingSmart(this, rlTop);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Back closes this screen without returning a result.
                BKYJSearchActivity.onBackClick(BKYJSearchActivity.this, view);
            }
        });
        ((LinearLayout) findViewById(R.id.ll_title_ji)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BKYJSearchActivity.onJiTitleClick(BKYJSearchActivity.this, view);
            }
        });
        ((LinearLayout) findViewById(R.id.ll_title_yi)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BKYJSearchActivity.onYiTitleClick(BKYJSearchActivity.this, view);
            }
        });
        // Replaced rather than cleared, so a second initView call starts from an empty list
        // instead of appending to the old one.
        this.dataList = new ArrayList();
        // Three columns; with 6 headers and 9+6+12+9+9+9 = 54 terms, dataList ends up holding 60
        // items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView rvYj = (RecyclerView) findViewById(R.id.rv_yj);
        rvYj.setLayoutManager(gridLayoutManager);
        // A header item gets text, an icon and the title flag, while the term items added after it
        // get only their text.
        BKGridItem hotTitle = new BKGridItem();
        hotTitle.setText("热门");
        hotTitle.setDrawableId(R.mipmap.yj_icon_hot);
        hotTitle.setTitle(true);
        List<BKGridItem> list = this.dataList;
        list.add(hotTitle);
        // Terms are added right after their header in list order, so list order is display order
        // within the section.
        Iterator<String> it = this.hotList.iterator();
        while (it.hasNext()) {
            BKGridItem entry = new BKGridItem();
            entry.setText(it.next());
            List<BKGridItem> list2 = this.dataList;
            list2.add(entry);
        }
        // Same header-then-terms pattern for the marriage section; the remaining sections repeat
        // it with their own text, icon and list.
        BKGridItem marriageTitle = new BKGridItem();
        marriageTitle.setText("婚姻");
        marriageTitle.setDrawableId(R.mipmap.yj_icon_marriage);
        marriageTitle.setTitle(true);
        List<BKGridItem> list3 = this.dataList;
        list3.add(marriageTitle);
        Iterator<String> it2 = this.marriageList.iterator();
        while (it2.hasNext()) {
            BKGridItem entry = new BKGridItem();
            entry.setText(it2.next());
            List<BKGridItem> list4 = this.dataList;
            list4.add(entry);
        }
        BKGridItem lifeTitle = new BKGridItem();
        lifeTitle.setText("生活");
        lifeTitle.setDrawableId(R.mipmap.yj_icon_life);
        lifeTitle.setTitle(true);
        List<BKGridItem> list5 = this.dataList;
        list5.add(lifeTitle);
        // lifeList is the longest section, adding 12 terms.
        Iterator<String> it3 = this.lifeList.iterator();
        while (it3.hasNext()) {
            BKGridItem entry = new BKGridItem();
            entry.setText(it3.next());
            List<BKGridItem> list6 = this.dataList;
            list6.add(entry);
        }
        BKGridItem businessTitle = new BKGridItem();
        businessTitle.setText("工商");
        businessTitle.setDrawableId(R.mipmap.yj_icon_business);
        businessTitle.setTitle(true);
        List<BKGridItem> list7 = this.dataList;
        list7.add(businessTitle);
        Iterator<String> it4 = this.businessList.iterator();
        while (it4.hasNext()) {
            BKGridItem entry = new BKGridItem();
            entry.setText(it4.next());
            List<BKGridItem> list8 = this.dataList;
            list8.add(entry);
        }
        BKGridItem architectureTitle = new BKGridItem();
        architectureTitle.setText("建筑");
        architectureTitle.setDrawableId(R.mipmap.yj_icon_architecture);
        architectureTitle.setTitle(true);
        List<BKGridItem> list9 = this.dataList;
        list9.add(architectureTitle);
        Iterator<String> it5 = this.architectureList.iterator();
        while (it5.hasNext()) {
            BKGridItem entry = new BKGridItem();
            entry.setText(it5.next());
            List<BKGridItem> list10 = this.dataList;
            list10.add(entry);
        }
        // The last section; its header text 祭祀 also occurs as the first term in sacrificeList.
        BKGridItem sacrificeTitle = new BKGridItem();
        sacrificeTitle.setText("祭祀");
        sacrificeTitle.setDrawableId(R.mipmap.yj_icon_sacrifice);
        sacrificeTitle.setTitle(true);
        List<BKGridItem> list11 = this.dataList;
        list11.add(sacrificeTitle);
        Iterator<String> it6 = this.sacrificeList.iterator();
        while (it6.hasNext()) {
            BKGridItem entry = new BKGridItem();
            entry.setText(it6.next());
            List<BKGridItem> list12 = this.dataList;
            list12.add(entry);
        }
        // The listener is given only the cell's text, not its position or section.
        BKRcvGridTitleAdapter adapter = new BKRcvGridTitleAdapter(this, this.dataList);
        adapter.setOnItemClickListener(new BKRcvGridTitleAdapter.OnItemClickListener() {

            @Override
            public final void click(String text) {
                BKYJSearchActivity.onGridItemClick(BKYJSearchActivity.this, text);
            }
        });
        rvYj.setAdapter(adapter);
    }

    private static final void onBackClick(BKYJSearchActivity activity, View view) {
        activity.finish();
    }

    private static final void onJiTitleClick(BKYJSearchActivity activity, View view) {
        // Selects 忌. The underline under 忌 is shown, and the one under 宜 is made invisible while
        // keeping its space, so the titles do not shift.
        activity.chooseType = 2;
        View viewJi = activity.findViewById(R.id.view_ji);
        viewJi.setVisibility(View.VISIBLE);
        View viewYi = activity.findViewById(R.id.view_yi);
        viewYi.setVisibility(View.INVISIBLE);
    }

    private static final void onYiTitleClick(BKYJSearchActivity activity, View view) {
        // Selects 宜, the default that chooseType starts with, and moves the underline back to its
        // title.
        activity.chooseType = 1;
        View viewJi = activity.findViewById(R.id.view_ji);
        viewJi.setVisibility(View.INVISIBLE);
        View viewYi = activity.findViewById(R.id.view_yi);
        viewYi.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the detail screen with the tapped entry as "content". It reads chooseType at click time,
     * so switching tabs first changes the "type" sent.
     */
    private static final void onGridItemClick(BKYJSearchActivity activity, String content) {
        // The new Intent is stored as this activity's own intent, so the getIntent calls that
        // follow return it instead of the Intent that opened this screen, and the extras go onto
        // the outgoing Intent.
        activity.setIntent(new Intent(activity, BKYJDetailActivity.class));
        // chooseType is an int here, so the detail screen receives 1 or 2 under "type".
        activity.getIntent().putExtra("type", activity.chooseType);
        activity.getIntent().putExtra("content", content);
        // This screen is not finished, so back from the detail screen returns here with the chosen
        // tab kept.
        activity.startActivity(activity.getIntent());
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    @Override
    public void initData() {
    }
}
