/*
 * Binds a Date to an almanac row using the com.nlf.calendar Solar and Lunar types: month.day, year
 * and weekday, lunar month and day, the stem-branch year, month and day with zodiac, the day's
 * deity and twelve-officer value, and the lunar mansion. Weekend dates are coloured red, other
 * days gold. A final label counts whole days from today to the item's date. Any exception thrown
 * while binding propagates unwrapped through rethrowUnchecked.
 */
package com.solvetix.bk.weather.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.util.BKDateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.nlf.calendar.Solar;
import com.nlf.calendar.Lunar;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BKYJAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {
    public BKYJAdapter() {
        super(R.layout.yj_item);
    }

    @Override
    public void convert(BaseViewHolder holder, Date item) {
        // The try is needed because SimpleDateFormat.parse below throws the checked
        // ParseException, which convert cannot declare.
        try {
            Solar d = Solar.fromDate(item);
            holder.setText(R.id.tv_ymd, String.valueOf(d.getMonth()) + "." + String.valueOf(d.getDay()));
            holder.setText(R.id.tv_ymd2, String.valueOf(d.getYear()));
            holder.setText(R.id.tv_week, "周" + d.getWeekInChinese());
            Lunar l = Lunar.fromDate(item);
            holder.setText(R.id.tv_lunar, l.getMonthInChinese() + "月" + l.getDayInChinese());
            holder.setText(R.id.tv_ganzhi, l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日【属" + l.getYearShengXiao() + "】");
            holder.setText(R.id.tv_god, "值神: " + l.getDayTianShen() + "  十二神: " + l.getZhiXing() + "日");
            holder.setText(R.id.tv_xiu, "星宿: " + l.getXiu() + l.getZheng() + l.getAnimal() + "宿星");
            // Week values 0 and 6 are Sunday and Saturday in this library's numbering.
            if (d.getWeek() == 0 || d.getWeek() == 6) {
                holder.setTextColor(R.id.tv_ymd, Color.parseColor("#B93D32"));
                holder.setTextColor(R.id.tv_ymd2, Color.parseColor("#B93D32"));
                holder.setTextColor(R.id.tv_week, Color.parseColor("#B93D32"));
            } else {
                holder.setTextColor(R.id.tv_ymd, Color.parseColor("#C49358"));
                holder.setTextColor(R.id.tv_ymd2, Color.parseColor("#C49358"));
                holder.setTextColor(R.id.tv_week, Color.parseColor("#C49358"));
            }
            // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so the
            // count runs from midnight; e.g. an item two days ahead gives 2 and shows "后天", and 5
            // shows "5天后".
            int day = BKDateUtil.getIntervalDaysByDate(new SimpleDateFormat("yyyy-MM-dd").parse(BKDateUtil.toLocaleString(new Date(), "yyyy-MM-dd")), item);
            if (day < 0) {
                // Past dates get empty text rather than no call, so a recycled row does not keep
                // an old label.
                holder.setText(R.id.tv_time_next, "");
            } else if (day == 0) {
                holder.setText(R.id.tv_time_next, "今天");
            } else if (day == 1) {
                holder.setText(R.id.tv_time_next, "明天");
            } else if (day == 2) {
                holder.setText(R.id.tv_time_next, "后天");
            } else if (day > 2) {
                holder.setText(R.id.tv_time_next, day + "天后");
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only ends this path for flow
            // analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and a checked exception passes through
        // as itself without any declaration.
        throw (T) thrown;
    }
}
