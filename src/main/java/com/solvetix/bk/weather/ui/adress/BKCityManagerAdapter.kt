package com.solvetix.bk.weather.ui.adress

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.util.BKWeatherTools

/**
 * The saved cities of the city manager: name, located and default marks and the last weather;
 * in edit mode each row shows its delete and set-default buttons instead of the weather.
 */
class BKCityManagerAdapter : BaseQuickAdapter<BKAdressManagerBean, BaseViewHolder>(R.layout.item_city_manager) {

    var edit = false

    init {
        // Delete, row and set-default taps go to the child click listener, not the item listener.
        addChildClickViewIds(R.id.iv_shanchu, R.id.ll_city, R.id.iv_dingwei)
    }

    /**
     * Only stores the flag; rows change when they are next bound.
     */
    fun isEdit(edit: Boolean) {
        this.edit = edit
    }

    override fun convert(holder: BaseViewHolder, item: BKAdressManagerBean) {
        holder.setText(
            R.id.tv_city_name, when {
                // The name tries district, then city, then province; an empty string is passed
                // over like null.
                !TextUtils.isEmpty(item.district) -> item.district
                !TextUtils.isEmpty(item.city) -> item.city
                else -> item.province ?: ""
            }
        )
        holder.setGone(R.id.iv_city_location, !item.isLocation)
        holder.setGone(R.id.tv_city_default, !item.isDefault)
        holder.setText(R.id.tv_city_weather, item.weatherRange ?: "")
        // type is the provider that loaded the weather (2 moji, 1 hf, 0 none yet); iconId is its own icon number
        val icon = when (item.type) {
            2 -> BKWeatherTools.getMojiWeatherIcon(item.iconId)
            1 -> BKWeatherTools.getHFWeatherIcon(item.iconId)
            else -> 0
        }
        // When the icon is 0 the image is left as it was but hidden, so a recycled row's old icon
        // never shows.
        if (icon != 0) holder.setImageResource(R.id.iv_city_weather, icon)
        holder.setGone(R.id.iv_city_weather, edit || icon == 0)
        holder.setGone(R.id.tv_city_weather, edit)
        holder.setGone(R.id.iv_shanchu, !edit)
        holder.setGone(R.id.iv_dingwei, !edit)
        holder.setImageResource(
            R.id.iv_dingwei,
            if (item.isDefault) R.mipmap.bk_city_default_on else R.mipmap.bk_city_default_off
        )
    }
}
