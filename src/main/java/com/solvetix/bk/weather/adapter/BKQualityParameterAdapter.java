package com.solvetix.bk.weather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKQualityParameterBean;
import com.solvetix.bk.weather.util.BKWeatherTools;

/**
 * One pollutant tile: name, value and level text in the level's colour.
 */
public final class BKQualityParameterAdapter extends BaseQuickAdapter<BKQualityParameterBean, BaseViewHolder> {
    public BKQualityParameterAdapter() {
        super(R.layout.item_air_quality_parameter);
    }

    @Override
    public void convert(BaseViewHolder holder, BKQualityParameterBean item) {
        holder.setText(R.id.tv_air_parameter_name, item.getName());
        // The int is turned into text first, because an int passed to setText is taken as a string
        // resource id.
        holder.setText(R.id.tv_air_parameter_value, String.valueOf(item.getValue()));
        holder.setText(R.id.tv_air_parameter_status, item.getStatus());
        // The colour comes from the status text, not from the numeric value.
        holder.setTextColor(R.id.tv_air_parameter_status, BKWeatherTools.INSTANCE.getAqiIndexColor(item.getStatus()));
    }
}
