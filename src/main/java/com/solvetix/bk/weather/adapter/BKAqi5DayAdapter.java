/*
 * Binds daily air-quality forecast entries into item_aqi_5day rows and picks the day label by
 * position. Row 0 gets a fixed yesterday label, row 1 is the highlighted today row, and later rows
 * show their weekday. Every row also shows its MM/dd date, its value and a level indicator styled
 * by BKWeatherTools.
 */
package com.solvetix.bk.weather.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.weather.BKMojiAqiForecastBean;
import com.solvetix.bk.weather.util.BKDateUtil;
import com.solvetix.bk.weather.util.BKDateUtils;
import com.solvetix.bk.weather.util.BKWeatherTools;

public final class BKAqi5DayAdapter extends BaseQuickAdapter<BKMojiAqiForecastBean, BaseViewHolder> {
    public BKAqi5DayAdapter() {
        super(R.layout.item_aqi_5day);
    }

    @Override
    public void convert(BaseViewHolder holder, BKMojiAqiForecastBean item) {
        View view = holder.itemView;
        // Only row 1 is opaque, which matches the labels below that take row 0 as yesterday and
        // row 1 as today.
        view.setAlpha(holder.getAdapterPosition() == 1 ? 1.0f : 0.5f);
        switch (holder.getAdapterPosition()) {
            case 0:
                // The non-selected cases reset the background to 0, so a recycled holder does not
                // keep row 1's highlight.
                holder.setBackgroundResource(R.id.ll_aqi_item, 0);
                holder.setText(R.id.tv_aqi_day_week, "昨天");
                break;
            case 1:
                holder.setBackgroundResource(R.id.ll_aqi_item, R.mipmap.aqi_item_selected);
                holder.setText(R.id.tv_aqi_day_week, "今天");
                break;
            default:
                holder.setBackgroundResource(R.id.ll_aqi_item, 0);
                holder.setText(R.id.tv_aqi_day_week, BKDateUtils.getWeekDay(item.getDate()));
                break;
        }
        // The date is parsed as yyyy-MM-dd and reformatted, so month and day each become two
        // digits, for example 03/07.
        holder.setText(R.id.tv_aqi_day_date, BKDateUtil.toLocaleString(BKDateUtil.strToDate(item.getDate(), "yyyy-MM-dd"), "MM/dd"));
        holder.setText(R.id.tv_aqi_day_value, String.valueOf(item.getValue()));
        // The background is set on R.id.view_aqi_day_level while the quality text and its colour go to
        // R.id.tv_aqi_level, so both ids must exist in the item layout.
        holder.setBackgroundResource(R.id.view_aqi_day_level, BKWeatherTools.getAqiIndexBg(item.getValue()));
        holder.setText(R.id.tv_aqi_level, BKWeatherTools.getAirQualityText(item.getValue(), 1));
        holder.setTextColor(R.id.tv_aqi_level, BKWeatherTools.getAqiIndexColor(item.getValue()));
    }
}
