/*
 * Binds each special-control row: the item's check state drives both the checkbox and whether the
 * count text gets the selected background, and the divider line49 is hidden only on the row at
 * adapter position 5.
 */
package com.solvetix.bk.weather.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKSpecialItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BKSpecialItemAdapter extends BaseQuickAdapter<BKSpecialItem, BaseViewHolder> {
    public BKSpecialItemAdapter() {
        super(R.layout.item_special_control, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, BKSpecialItem item) {
        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(item.isCheck());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_num, String.valueOf(item.getAccount()));
        if (item.isCheck()) {
            holder.setBackgroundResource(R.id.tv_num, R.drawable.bg_sc_select);
        } else {
            // A resource id of 0 clears the background, so a recycled row that was selected before
            // does not keep the highlight.
            holder.setBackgroundResource(R.id.tv_num, 0);
        }
        if (holder.getAdapterPosition() == 5) {
            holder.setGone(R.id.line49, true);
        } else {
            // Shown explicitly because a row recycled from position 5 would otherwise stay hidden.
            holder.setVisible(R.id.line49, true);
        }
    }
}
