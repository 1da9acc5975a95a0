/*
 * Binds one day of a multi-day forecast: the date as MM/dd, the weather text, a low~high
 * temperature range, an optional air-quality label coloured by level, then a weekday label and
 * icon chosen by the item's type. Type 1 uses HF icons and calls position 0 today; type 2 uses
 * Moji icons, treats position 0 as yesterday and dims it, and calls position 1 today. Other type
 * values set neither label nor icon.
 */
package com.solvetix.bk.weather.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKWeather15DayBean;
import com.solvetix.bk.weather.util.BKDateUtil;
import com.solvetix.bk.weather.util.BKWeatherTools;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BKWeather15DayAdapter extends BaseQuickAdapter<BKWeather15DayBean, BaseViewHolder> {
    public BKWeather15DayAdapter() {
        super(R.layout.item_15day_weather);
    }

    @Override
    public void convert(BaseViewHolder holder, BKWeather15DayBean item) {
        holder.setText(R.id.tv_date, BKDateUtil.getWeatherDate(item.getTime(), "MM/dd"));
        holder.setText(R.id.tv_weather, item.getWeatherText1());
        // Min and max order the two readings, so day 12 and night 18 show as "12~18°" whichever
        // one is higher.
        holder.setText(R.id.tv_wendu, String.valueOf(Math.min(item.getTempNight(), item.getTempDay())) + "~" + String.valueOf(Math.max(item.getTempNight(), item.getTempDay())) + "°");
        // Both branches set visibility because rows are recycled.
        if (item.getAirLevel() == null) {
            ((LinearLayout) holder.getView(R.id.ll_air)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) holder.getView(R.id.ll_air)).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_air, item.getAirLevel());
            TextView view = (TextView) holder.getView(R.id.tv_air);
            // The same air-level text both fills the label and picks its colour.
            view.setTextColor(BKWeatherTools.INSTANCE.getAqiIndexColor(item.getAirLevel()));
        }
        int type = item.getType();
        if (type != 1) {
            if (type == 2) {
                // Type 2 lists start one day early, so position 0 is the past day at half opacity.
                if (holder.getAdapterPosition() == 0) {
                    View itemView = holder.itemView;
                    itemView.setAlpha(0.5f);
                    holder.setText(R.id.tv_week_day, "昨天");
                } else if (holder.getAdapterPosition() == 1) {
                    View itemView = holder.itemView;
                    // Alpha is reset to full here and below because a recycled view may still
                    // carry the 0.5 from position 0.
                    itemView.setAlpha(1.0f);
                    holder.setText(R.id.tv_week_day, "今天");
                } else {
                    View itemView = holder.itemView;
                    itemView.setAlpha(1.0f);
                    holder.setText(R.id.tv_week_day, item.getWeekDay());
                }
                holder.setImageResource(R.id.iv_weather_icon, BKWeatherTools.getMojiWeatherIcon(item.getIconDay()));
            }
        } else {
            // Type 1 lists start at today, so only the first row gets the today label.
            if (holder.getAdapterPosition() == 0) {
                holder.setText(R.id.tv_week_day, "今天");
            } else {
                holder.setText(R.id.tv_week_day, item.getWeekDay());
            }
            holder.setImageResource(R.id.iv_weather_icon, BKWeatherTools.getHFWeatherIcon(item.getIconDay()));
        }
    }
}
