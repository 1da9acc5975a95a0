package com.solvetix.bk.weather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKTimeParameterBean;

/** The hour detail list: per slot its stem, branch and nayin, clash and sha, gods' directions, yi and ji. */
public final class BKHourYJAdapter extends BaseQuickAdapter<BKTimeParameterBean, BaseViewHolder> {
    public BKHourYJAdapter() {
        super(R.layout.bk_item_hour_yj);
    }

    @Override
    protected void convert(BaseViewHolder holder, BKTimeParameterBean item) {
        // For example, 甲, 子 and 海中金 give "甲子时 海中金".
        holder.setText(R.id.tv_hour_yj_ganzhi, item.getGan() + item.getZhi() + "时 " + item.getNaYin());
        holder.setText(R.id.tv_hour_yj_time, item.getTime());
        holder.setText(R.id.tv_hour_yj_chongsha, item.getChongSha());
        // The four gods are joined by single spaces, in the order caiShen, xiShen, fuShen,
        // yangGui.
        holder.setText(R.id.tv_hour_yj_gods, item.getCaiShen() + " " + item.getXiShen() + " " + item.getFuShen() + " " + item.getYangGui());
        // Yi and ji get a 宜 or 忌 prefix and a space.
        holder.setText(R.id.tv_hour_yj_yi, "宜 " + item.getYi());
        holder.setText(R.id.tv_hour_yj_ji, "忌 " + item.getJi());
    }
}
