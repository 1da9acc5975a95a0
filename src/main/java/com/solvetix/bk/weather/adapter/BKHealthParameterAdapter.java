package com.solvetix.bk.weather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKHealthBean;

/**
 * One health advice cell: icon, title and category.
 */
public final class BKHealthParameterAdapter extends BaseQuickAdapter<BKHealthBean, BaseViewHolder> {
    /**
     * Every cell inflates item_air_health_advice.
     */
    public BKHealthParameterAdapter() {
        super(R.layout.item_air_health_advice);
    }

    @Override
    public void convert(BaseViewHolder holder, BKHealthBean item) {
        // getResource is used as a drawable id. The title and category are shown exactly as given.
        holder.setImageResource(R.id.iv_air_health_icon, item.getResource());
        holder.setText(R.id.tv_air_health_title, item.getTitle());
        holder.setText(R.id.tv_air_health_category, item.getCategory());
    }
}
