package com.solvetix.bk.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.BKLiveIndexBean

/** The life index grid: icon, index name and its status word. */
class BKLiveIndexAdapter : BaseQuickAdapter<BKLiveIndexBean, BaseViewHolder>(R.layout.bk_item_live_index) {
    /**
     * desc is not shown in the cell. Only the icon, the name and the status are bound.
     */
    override fun convert(holder: BaseViewHolder, item: BKLiveIndexBean) {
        // resId must be a drawable resource id.
        holder.setImageResource(R.id.iv_live_index_icon, item.resId)
        holder.setText(R.id.tv_live_index_name, item.name)
        holder.setText(R.id.tv_live_index_status, item.status)
    }
}
