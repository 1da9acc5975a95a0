package com.solvetix.bk.weather.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
        super(2131492980);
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
                baseViewHolder.setBackgroundResource(2131297270, 0);
                baseViewHolder.setText(2131298009, (CharSequence) "昨天");
                break;
            case 1:
                baseViewHolder.setBackgroundResource(2131297270, 2131558413);
                baseViewHolder.setText(2131298009, (CharSequence) "今天");
                break;
            default:
                baseViewHolder.setBackgroundResource(2131297270, 0);
                // From position 2 onward the label is the weekday computed from the item date.
                baseViewHolder.setText(2131298009, (CharSequence) BKDateUtils.getWeekDay(bKMojiAqiForecastBean.getDate()));
                break;
        }
        // The yyyy-MM-dd date is shown as MM/dd, for example 2024-03-05 becomes 03/05.
        baseViewHolder.setText(2131297997, (CharSequence) BKDateUtil.toLocaleString(BKDateUtil.strToDate(bKMojiAqiForecastBean.getDate(), "yyyy-MM-dd"), "MM/dd"));
        baseViewHolder.setText(2131298001, (CharSequence) String.valueOf(bKMojiAqiForecastBean.getValue()));
        // The background is set on 2131298190 while the quality text and its colour go to
        // 2131298146, so both ids must exist in the item layout.
        baseViewHolder.setBackgroundResource(2131298190, BKWeatherTools.getAqiIndexBg(bKMojiAqiForecastBean.getValue()));
        baseViewHolder.setText(2131298146, BKWeatherTools.getAirQualityText(bKMojiAqiForecastBean.getValue(), (Integer) 1));
        baseViewHolder.setTextColor(2131298146, BKWeatherTools.getAqiIndexColor(bKMojiAqiForecastBean.getValue()));
    }
}
