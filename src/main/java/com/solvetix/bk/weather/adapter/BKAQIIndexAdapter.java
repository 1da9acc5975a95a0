package com.solvetix.bk.weather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKAQIBean;

/**
 * Binds one AQI index row: name, content text and an icon; the bean's id is used directly as the
 * drawable resource id.
 */
public final class BKAQIIndexAdapter extends BaseQuickAdapter<BKAQIBean, BaseViewHolder> {
    public BKAQIIndexAdapter() {
        // Only the layout id is passed, so the data list is left at its default.
        super(R.layout.item_aqi_index);
    }

    @Override
    public void convert(BaseViewHolder holder, BKAQIBean item) {
        holder.setText(R.id.tv_aqi_index_name, item.getName());
        holder.setText(R.id.tv_aqi_index_content, item.getContent());
        // getId must return a valid drawable resource id, otherwise setImageResource has nothing
        // to show.
        holder.setImageResource(R.id.iv_aqi_index_icon, item.getId());
    }
}
