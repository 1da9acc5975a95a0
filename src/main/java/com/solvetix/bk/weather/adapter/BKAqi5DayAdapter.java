package com.solvetix.bk.weather.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.weather.BKMojiAqiForecastBean;
import com.solvetix.bk.weather.util.BKDateUtil;
import com.solvetix.bk.weather.util.BKDateUtils;
import com.solvetix.bk.weather.util.BKWeatherTools;

import kotlin.jvm.internal.Intrinsics;

/**
 * Day-by-day AQI forecast whose first item is yesterday and whose second is today, so the list
 * order must follow that layout.
 */
public final class BKAqi5DayAdapter extends BaseQuickAdapter<BKMojiAqiForecastBean, BaseViewHolder> {
    public BKAqi5DayAdapter() {
        super(R.layout.item_aqi_5day);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BKMojiAqiForecastBean bKMojiAqiForecastBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(bKMojiAqiForecastBean, "item");
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Position 1 (today) is opaque and every other day, yesterday included, is dimmed.
        view.setAlpha(baseViewHolder.getAdapterPosition() == 1 ? 1.0f : 0.5f);
        // Every case sets the background explicitly so that recycled rows never carry over today's
        // highlight.
        switch (baseViewHolder.getAdapterPosition()) {
            case 0:
                baseViewHolder.setBackgroundResource(R.id.ll_aqi_item, 0);
                baseViewHolder.setText(R.id.tv_aqi_day_week, (CharSequence) "昨天");
                break;
            case 1:
                baseViewHolder.setBackgroundResource(R.id.ll_aqi_item, R.mipmap.aqi_item_selected);
                baseViewHolder.setText(R.id.tv_aqi_day_week, (CharSequence) "今天");
                break;
            default:
                baseViewHolder.setBackgroundResource(R.id.ll_aqi_item, 0);
                // From position 2 onward the label is the weekday computed from the item date.
                baseViewHolder.setText(R.id.tv_aqi_day_week, (CharSequence) BKDateUtils.getWeekDay(bKMojiAqiForecastBean.getDate()));
                break;
        }
        // The yyyy-MM-dd date is shown as MM/dd, for example 2024-03-05 becomes 03/05.
        baseViewHolder.setText(R.id.tv_aqi_day_date, (CharSequence) BKDateUtil.toLocaleString(BKDateUtil.strToDate(bKMojiAqiForecastBean.getDate(), "yyyy-MM-dd"), "MM/dd"));
        baseViewHolder.setText(R.id.tv_aqi_day_value, (CharSequence) String.valueOf(bKMojiAqiForecastBean.getValue()));
        // The background is set on R.id.view_aqi_day_level while the quality text and its colour go to
        // R.id.tv_aqi_level, so both ids must exist in the item layout.
        baseViewHolder.setBackgroundResource(R.id.view_aqi_day_level, BKWeatherTools.getAqiIndexBg(bKMojiAqiForecastBean.getValue()));
        baseViewHolder.setText(R.id.tv_aqi_level, BKWeatherTools.getAirQualityText(bKMojiAqiForecastBean.getValue(), (Integer) 1));
        baseViewHolder.setTextColor(R.id.tv_aqi_level, BKWeatherTools.getAqiIndexColor(bKMojiAqiForecastBean.getValue()));
    }
}
