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
     * Flat grid source: each section is one title item followed by its entries, in the order built
     * in initView.
     */
    public List<BKGridItem> dataList;
    /**
     * Current tab: 1 means 宜 and 2 means 忌. It is sent as the "type" extra when a grid item is
     * clicked.
     */
    public int isChoose = 1;
    /**
     * Each list below fills one section of the grid. An entry may appear in more than one section,
     * such as 嫁娶 in both 热门 and 婚姻.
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
        RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        bKStatusBarUtil.setPaddingSmart(this, rl_top);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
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
        // Rebuilt on every initView call, so sections are never appended twice to an old list.
        this.dataList = new ArrayList();
        // Three columns. The adapter gets the title flag on each item, so it can lay titles out
        // differently from entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerView rv_yj = (RecyclerView) findViewById(R.id.rv_yj);
        rv_yj.setLayoutManager(gridLayoutManager);
        BKGridItem gridItem = new BKGridItem();
        gridItem.setText("热门");
        gridItem.setDrawableId(R.mipmap.yj_icon_hot);
        // Marks this item as a section header. Only header items get a drawable here.
        gridItem.setTitle(true);
        List<BKGridItem> list = this.dataList;
        list.add(gridItem);
        // Entry items get text only, and the click listener passes that text on.
        Iterator<String> it = this.hotList.iterator();
        while (it.hasNext()) {
            BKGridItem gridItem2 = new BKGridItem();
            gridItem2.setText(it.next());
            List<BKGridItem> list2 = this.dataList;
            list2.add(gridItem2);
        }
        BKGridItem gridItem3 = new BKGridItem();
        gridItem3.setText("婚姻");
        gridItem3.setDrawableId(R.mipmap.yj_icon_marriage);
        gridItem3.setTitle(true);
        List<BKGridItem> list3 = this.dataList;
        list3.add(gridItem3);
        Iterator<String> it2 = this.marriageList.iterator();
        while (it2.hasNext()) {
            BKGridItem gridItem4 = new BKGridItem();
            gridItem4.setText(it2.next());
            List<BKGridItem> list4 = this.dataList;
            list4.add(gridItem4);
        }
        BKGridItem gridItem5 = new BKGridItem();
        gridItem5.setText("生活");
        gridItem5.setDrawableId(R.mipmap.yj_icon_life);
        gridItem5.setTitle(true);
        List<BKGridItem> list5 = this.dataList;
        list5.add(gridItem5);
        Iterator<String> it3 = this.lifeList.iterator();
        while (it3.hasNext()) {
            BKGridItem gridItem6 = new BKGridItem();
            gridItem6.setText(it3.next());
            List<BKGridItem> list6 = this.dataList;
            list6.add(gridItem6);
        }
        BKGridItem gridItem7 = new BKGridItem();
        gridItem7.setText("工商");
        gridItem7.setDrawableId(R.mipmap.yj_icon_business);
        gridItem7.setTitle(true);
        List<BKGridItem> list7 = this.dataList;
        list7.add(gridItem7);
        Iterator<String> it4 = this.businessList.iterator();
        while (it4.hasNext()) {
            BKGridItem gridItem8 = new BKGridItem();
            gridItem8.setText(it4.next());
            List<BKGridItem> list8 = this.dataList;
            list8.add(gridItem8);
        }
        BKGridItem gridItem9 = new BKGridItem();
        gridItem9.setText("建筑");
        gridItem9.setDrawableId(R.mipmap.yj_icon_architecture);
        gridItem9.setTitle(true);
        List<BKGridItem> list9 = this.dataList;
        list9.add(gridItem9);
        Iterator<String> it5 = this.architectureList.iterator();
        while (it5.hasNext()) {
            BKGridItem gridItem10 = new BKGridItem();
            gridItem10.setText(it5.next());
            List<BKGridItem> list10 = this.dataList;
            list10.add(gridItem10);
        }
        BKGridItem gridItem11 = new BKGridItem();
        gridItem11.setText("祭祀");
        gridItem11.setDrawableId(R.mipmap.yj_icon_sacrifice);
        gridItem11.setTitle(true);
        List<BKGridItem> list11 = this.dataList;
        list11.add(gridItem11);
        Iterator<String> it6 = this.sacrificeList.iterator();
        while (it6.hasNext()) {
            BKGridItem gridItem12 = new BKGridItem();
            gridItem12.setText(it6.next());
            List<BKGridItem> list12 = this.dataList;
            list12.add(gridItem12);
        }
        // The adapter is given the complete list after every section has been added, so the order
        // above is the display order.
        BKRcvGridTitleAdapter bKRcvGridTitleAdapter = new BKRcvGridTitleAdapter(this, this.dataList);
        bKRcvGridTitleAdapter.setOnClickLisenter(new BKRcvGridTitleAdapter.OnClickLisenter() {

            @Override
            public final void click(String str) {
                BKYJSearchActivity.onGridItemClick(BKYJSearchActivity.this, str);
            }
        });
        RecyclerView rv_yj2 = (RecyclerView) findViewById(R.id.rv_yj);
        rv_yj2.setAdapter(bKRcvGridTitleAdapter);
    }

    private static final void onBackClick(BKYJSearchActivity bKYJSearchActivity, View view) {
        bKYJSearchActivity.finish();
    }

    private static final void onJiTitleClick(BKYJSearchActivity bKYJSearchActivity, View view) {
        // Selects 忌. Visibility 0 shows the underline under 忌, and 4 hides the one under 宜 while
        // keeping its space, so the titles do not shift.
        bKYJSearchActivity.isChoose = 2;
        View view_ji = bKYJSearchActivity.findViewById(R.id.view_ji);
        view_ji.setVisibility(0);
        View view_yi = bKYJSearchActivity.findViewById(R.id.view_yi);
        view_yi.setVisibility(4);
    }

    private static final void onYiTitleClick(BKYJSearchActivity bKYJSearchActivity, View view) {
        // Selects 宜, the default that isChoose starts with, and moves the underline back to its
        // title.
        bKYJSearchActivity.isChoose = 1;
        View view_ji = bKYJSearchActivity.findViewById(R.id.view_ji);
        view_ji.setVisibility(4);
        View view_yi = bKYJSearchActivity.findViewById(R.id.view_yi);
        view_yi.setVisibility(0);
    }

    /**
     * Opens the detail screen with the tapped entry as "content". It reads isChoose at click time,
     * so switching tabs first changes the "type" sent.
     */
    private static final void onGridItemClick(BKYJSearchActivity bKYJSearchActivity, String str) {
        // Replaces this activity's own intent with the new one, then fills and starts it.
        bKYJSearchActivity.setIntent(new Intent(bKYJSearchActivity, BKYJDetailActivity.class));
        bKYJSearchActivity.getIntent().putExtra("type", bKYJSearchActivity.isChoose);
        bKYJSearchActivity.getIntent().putExtra("content", str);
        bKYJSearchActivity.startActivity(bKYJSearchActivity.getIntent());
    }

    @Override
    public void initData() {
    }
}
