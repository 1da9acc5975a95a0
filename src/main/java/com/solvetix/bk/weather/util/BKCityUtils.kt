package com.solvetix.bk.weather.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKCityBean

/** The saved cities in display order, kept in BKMmkvUtil so they outlive the process. */
object BKCityUtils {
    private const val KEY = "select_citys"

    /**
     * Every read decodes a fresh list from storage; changes to it persist only when the list is
     * assigned back through the setter.
     */
    var selectCitys: MutableList<BKAdressManagerBean>
        get() = BKMmkvUtil.getString(KEY)?.let {
            Gson().fromJson<MutableList<BKAdressManagerBean>>(it, object : TypeToken<MutableList<BKAdressManagerBean>>() {}.type)
        } ?: mutableListOf()
        set(value) = BKMmkvUtil.set(KEY, Gson().toJson(value))

    fun deleteCity(bean: BKAdressManagerBean): Boolean {
        val citys = selectCitys
        // Every entry with that cityId is removed. Nothing is written when none matched.
        val removed = citys.removeAll { it.cityId == bean.cityId }
        if (removed) selectCitys = citys
        return removed
    }

    /**
     * Adds a chosen city at the end (the first city saved becomes the default) and returns its
     * cityId; a place that is saved already keeps its entry and id.
     */
    fun addCity(bean: BKAdressManagerBean): Int {
        val citys = selectCitys
        // A place counts as saved when province, city and district all match; its id is returned
        // and nothing is written.
        citys.firstOrNull { it.province == bean.province && it.city == bean.city && it.district == bean.district }
            ?.let { return it.cityId }
        // One above the largest id in use (ids 1, 2, 3 give 4), so deleting the top entry frees
        // its id for reuse.
        bean.cityId = nextId(citys)
        // The new city becomes the default only if no city is the default yet.
        bean.isDefault = citys.none { it.isDefault }
        citys.add(bean)
        selectCitys = citys
        return bean.cityId
    }

    /** Makes [bean] the default city. */
    fun updateCity(bean: BKAdressManagerBean): Boolean {
        val citys = selectCitys
        if (citys.none { it.cityId == bean.cityId }) return false
        // Afterwards exactly one city is the default.
        citys.forEach { it.isDefault = it.cityId == bean.cityId }
        selectCitys = citys
        return true
    }

    /** Stores [bean]'s weather summary; with [current] it also becomes the city on show. */
    fun updateCityBean(bean: BKAdressManagerBean, current: Boolean) {
        val citys = selectCitys
        val index = citys.indexOfFirst { it.cityId == bean.cityId }
        if (index < 0) return
        // With current, every other flag is cleared, so at most one city is on show.
        if (current) citys.forEach { it.isCurrentShow = false }
        // bean replaces the entry wholesale, so without current it keeps the stored flag.
        bean.isCurrentShow = current || citys[index].isCurrentShow
        citys[index] = bean
        selectCitys = citys
    }

    /**
     * Puts a located city first, flagged as located (and as default when it is the only city).
     * Returns 1 when the list changed, 0 when that city was already the located one.
     */
    fun updateLocation(city: BKCityBean): Int {
        val citys = selectCitys
        val old = citys.firstOrNull { it.isLocation }
        // Same place as the current located city: nothing is written.
        if (old != null && old.province == city.province && old.city == city.city && old.district == city.district) return 0
        // With no located city old is null, and the list is unchanged.
        citys.remove(old)
        val bean = BKAdressManagerBean(city.city, city.code)
        bean.province = city.province
        bean.district = city.district
        bean.isLocation = true
        bean.cityId = nextId(citys)
        // A replaced located city passes on its default flag. Otherwise the new one is the default
        // only when no city is.
        bean.isDefault = old?.isDefault ?: citys.none { it.isDefault }
        // The located city always comes first.
        citys.add(0, bean)
        selectCitys = citys
        return 1
    }

    /**
     * An empty list gives 1.
     */
    private fun nextId(citys: List<BKAdressManagerBean>) = (citys.maxOfOrNull { it.cityId } ?: 0) + 1
}
