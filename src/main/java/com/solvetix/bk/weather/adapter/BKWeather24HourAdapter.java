/*
 * Binds one hour of an hourly forecast: weather text, whole-degree temperature, wind direction and
 * level, then an icon and time label chosen by the item's type. Type 2 uses Moji icons and checks
 * positions 0 and 1 against the clock, dimming a past hour and highlighting the current one as
 * "现在"; any other row falls through to normal styling. Type 1 uses HF icons and highlights only
 * position 0 when its time matches the current hour. Other type values set no icon or time.
 */
package com.solvetix.bk.weather.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKWeather24HBean;
import com.solvetix.bk.weather.util.BKDateUtil;
import com.solvetix.bk.weather.util.BKWeatherTools;

import java.util.Date;
import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BKWeather24HourAdapter extends BaseQuickAdapter<BKWeather24HBean, BaseViewHolder> {
    public BKWeather24HourAdapter() {
        super(R.layout.item_24hour_weather);
    }

    @Override
    public void convert(BaseViewHolder holder, BKWeather24HBean item) {
        holder.setText(R.id.tv_weather, item.getWeather());
        // The int cast drops the fraction toward zero, so 23.7 shows "23°" and -0.5 shows "0°".
        holder.setText(R.id.tv_wendu, String.valueOf((int) item.getTem()) + "°");
        holder.setText(R.id.tv_west, item.getWindDirection() + "风");
        holder.setText(R.id.tv_dengji, item.getWindLevel() + "级");
        int type = item.getType();
        if (type != 1) {
            if (type == 2) {
                holder.setImageResource(R.id.iv_weather_icon, BKWeatherTools.getMojiWeatherIcon(item.getWeatherIcon()));
                // First item is the previous hour: dimmed
                if (holder.getAdapterPosition() == 0) {
                    // Position 0 is dimmed as the past hour only when the current hour equals its
                    // hour plus one; at hour 0 an item timed 23 matches.
                    int currentHour = Integer.parseInt(BKDateUtil.dateToStr(new Date(), "HH"));
                    String time = item.getTime();
                    // A null time fails here with a NullPointerException; a non-numeric one fails
                    // in parseInt.
                    Objects.requireNonNull(time);
                    if (currentHour == (Integer.parseInt(time) + 1) % 24) {
                        holder.setText(R.id.tv_time, item.getTime() + "时");
                        holder.setTextColor(R.id.tv_time, Color.parseColor("#383838"));
                        holder.setBackgroundColor(R.id.ll_hour_item, Color.parseColor("#ffffff"));
                        View itemView = holder.itemView;
                        itemView.setAlpha(0.5f);
                        // Returning skips the "now" check and the default styling below, which
                        // would otherwise overwrite this row.
                        return;
                    }
                }
                // Item matching the current hour is highlighted as "now"
                if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 0) {
                    int currentHour = Integer.parseInt(BKDateUtil.dateToStr(new Date(), "HH"));
                    String time = item.getTime();
                    Objects.requireNonNull(time);
                    if (currentHour == Integer.parseInt(time)) {
                        View itemView = holder.itemView;
                        itemView.setAlpha(1.0f);
                        holder.setText(R.id.tv_time, "现在");
                        holder.setTextColor(R.id.tv_time, Color.parseColor("#52BAFF"));
                        holder.setBackgroundResource(R.id.ll_hour_item, R.drawable.shape_select_day_item);
                        return;
                    }
                }
                // Default styling resets alpha, colour and background, since a recycled view may
                // carry the dimmed or highlighted look.
                View itemView = holder.itemView;
                itemView.setAlpha(1.0f);
                holder.setTextColor(R.id.tv_time, Color.parseColor("#383838"));
                holder.setText(R.id.tv_time, item.getTime() + "时");
                holder.setBackgroundResource(R.id.ll_hour_item, R.drawable.shape_page_colorfull);
            }
        } else {
            holder.setImageResource(R.id.iv_weather_icon, BKWeatherTools.getHFWeatherIcon(item.getWeatherIcon()));
            // Unlike the type 2 path, which parses both sides to integers, this compares text, so
            // the time matches only when it equals the formatted current hour exactly.
            if (holder.getAdapterPosition() != 0 || !Objects.equals(BKDateUtil.dateToStr(new Date(), "HH"), item.getTime())) {
                holder.setText(R.id.tv_time, item.getTime() + "时");
                holder.setBackgroundColor(R.id.ll_hour_item, Color.parseColor("#ffffff"));
                return;
            }
            // The type 1 "now" row is marked by label and grey background only; alpha is never
            // changed on this path.
            holder.setText(R.id.tv_time, "现在");
            holder.setBackgroundColor(R.id.ll_hour_item, Color.parseColor("#f4f4f4"));
        }
    }
}
