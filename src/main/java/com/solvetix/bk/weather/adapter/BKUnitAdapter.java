/*
 * Binds each unit row by putting the bean's name into tv_name and its current unit into tv_select;
 * no other view state is touched.
 */
package com.solvetix.bk.weather.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKUnitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BKUnitAdapter extends BaseQuickAdapter<BKUnitBean, BaseViewHolder> {
    public BKUnitAdapter() {
        super(R.layout.item_unit_item, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, BKUnitBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_select, item.getUnit());
    }
}
