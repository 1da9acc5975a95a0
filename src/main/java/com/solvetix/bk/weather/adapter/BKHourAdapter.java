package com.solvetix.bk.weather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKTimeParameterBean;

/** The almanac's strip of two-hour slots: each slot's stem and branch over its hours. */
public final class BKHourAdapter extends BaseQuickAdapter<BKTimeParameterBean, BaseViewHolder> {
    public BKHourAdapter() {
        super(R.layout.bk_item_hour);
    }

    @Override
    protected void convert(BaseViewHolder holder, BKTimeParameterBean item) {
        // Stem and branch are joined with no separator, so 甲 and 子 give 甲子. In Java a null part
        // shows as "null".
        holder.setText(R.id.tv_hour_ganzhi, item.getGan() + item.getZhi());
        holder.setText(R.id.tv_hour_time, item.getTime());
    }
}
