package com.solvetix.bk.weather.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.weather.BKHFAirquality1dayBean;
import com.solvetix.bk.weather.util.BKDateUtils;
import com.solvetix.bk.weather.util.BKWeatherTools;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows 24 hourly AQI entries; position 23 is taken as the current hour, so the list is expected
 * to be in time order, oldest first.
 */
public final class BKAqi24HourAdapter extends BaseQuickAdapter<BKHFAirquality1dayBean, BaseViewHolder> {
    public BKAqi24HourAdapter() {
        super(R.layout.item_aqi_24hour);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BKHFAirquality1dayBean bKHFAirquality1dayBean) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(bKHFAirquality1dayBean, "item");
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Only the current-hour item is fully opaque; earlier hours are dimmed to half alpha.
        view.setAlpha(baseViewHolder.getAdapterPosition() == 23 ? 1.0f : 0.5f);
        if (baseViewHolder.getAdapterPosition() == 23) {
            // Both branches set the background again because views are recycled; without the reset
            // to 0, a reused row would keep the highlight.
            baseViewHolder.setBackgroundResource(R.id.ll_aqi_item, R.mipmap.aqi_item_selected);
            baseViewHolder.setText(R.id.tv_aqi_hour, (CharSequence) "现在");
        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_aqi_item, 0);
            // Turns an ISO offset timestamp into an hour label, for example
            // 2024-01-01T08:00:00+08:00 becomes 08 with the hour suffix.
            baseViewHolder.setText(R.id.tv_aqi_hour, (CharSequence) (BKDateUtils.dateToStr(BKDateUtils.strToDate(bKHFAirquality1dayBean.getDate(), "yyyy-MM-dd'T'HH:mm:ssXXX"), "HH") + "时"));
        }
        baseViewHolder.setText(R.id.tv_aqi_hour_value, (CharSequence) String.valueOf(bKHFAirquality1dayBean.getIndex()));
        baseViewHolder.setBackgroundResource(R.id.tv_aqi_level, BKWeatherTools.getAqiIndexBg(bKHFAirquality1dayBean.getIndex()));
        baseViewHolder.setText(R.id.tv_aqi_level, BKWeatherTools.getAirQualityText(bKHFAirquality1dayBean.getIndex(), (Integer) 1));
        baseViewHolder.setTextColor(R.id.tv_aqi_level, BKWeatherTools.getAqiIndexColor(bKHFAirquality1dayBean.getIndex()));
    }
}
