/*
 * Binds hourly air-quality entries into item_aqi_24hour rows and treats position 23 as the current
 * hour. That row is fully opaque, gets the selected background and shows a fixed label; other rows
 * are half transparent and show their hour. Each row also shows the index and a level badge styled
 * by BKWeatherTools.
 */
package com.solvetix.bk.weather.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.weather.BKHFAirquality1dayBean;
import com.solvetix.bk.weather.util.BKDateUtils;
import com.solvetix.bk.weather.util.BKWeatherTools;

public final class BKAqi24HourAdapter extends BaseQuickAdapter<BKHFAirquality1dayBean, BaseViewHolder> {
    public BKAqi24HourAdapter() {
        super(R.layout.item_aqi_24hour);
    }

    @Override
    public void convert(BaseViewHolder holder, BKHFAirquality1dayBean item) {
        View view = holder.itemView;
        view.setAlpha(holder.getAdapterPosition() == 23 ? 1.0f : 0.5f);
        if (holder.getAdapterPosition() == 23) {
            holder.setBackgroundResource(R.id.ll_aqi_item, R.mipmap.aqi_item_selected);
            holder.setText(R.id.tv_aqi_hour, "现在");
        } else {
            // Background 0 clears any selected image left on a recycled holder that was once row
            // 23.
            holder.setBackgroundResource(R.id.ll_aqi_item, 0);
            // An entry whose timestamp falls at 14:00 gets the label 14时.
            holder.setText(R.id.tv_aqi_hour, BKDateUtils.dateToStr(BKDateUtils.strToDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ssXXX"), "HH") + "时");
        }
        holder.setText(R.id.tv_aqi_hour_value, String.valueOf(item.getIndex()));
        holder.setBackgroundResource(R.id.tv_aqi_level, BKWeatherTools.getAqiIndexBg(item.getIndex()));
        holder.setText(R.id.tv_aqi_level, BKWeatherTools.getAirQualityText(item.getIndex(), 1));
        holder.setTextColor(R.id.tv_aqi_level, BKWeatherTools.getAqiIndexColor(item.getIndex()));
    }
}
