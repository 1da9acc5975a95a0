package com.solvetix.bk.weather.ui.adress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.BKAdressBean
import com.solvetix.bk.weather.bean.BKAdressCity
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKAdressProvince
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKStatusBarUtil
import org.greenrobot.eventbus.EventBus

/**
 * Adds a city: province, then city, then district, from the list that ships with the app
 * (assets/city_list.json). The choice is saved and announced to the weather tab ("city_select").
 */
class BKCitySelectActivity : BaseActivity() {

    /**
     * One adapter shows whichever level is current: provinces, cities or districts.
     */
    private val adapter = object : BaseQuickAdapter<BKAdressBean, BaseViewHolder>(R.layout.item_city_select) {
        override fun convert(holder: BaseViewHolder, item: BKAdressBean) {
            holder.setText(R.id.tv_city_select_name, item.name)
        }
    }

    private lateinit var provinces: List<BKAdressProvince>
    /**
     * With no province the list shows provinces, with a province its cities, and with a city its
     * districts.
     */
    private var province: BKAdressProvince? = null
    private var city: BKAdressCity? = null

    override fun setLayoutId(): Int = R.layout.activity_city_select

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).setText(R.string.bk_city_select)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_city_select)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.data[position]) }
    }

    override fun initData() {
        // use closes the reader even when parsing throws.
        provinces = assets.open("city_list.json").bufferedReader().use {
            Gson().fromJson(it, object : TypeToken<List<BKAdressProvince>>() {}.type)
        }
        // provinces has to be set here before back can return to the top level.
        adapter.setNewInstance(provinces.toMutableList<BKAdressBean>())
    }

    private fun choose(item: BKAdressBean) {
        when {
            item is BKAdressProvince -> {
                province = item
                adapter.setNewInstance(item.cityList.orEmpty().toMutableList<BKAdressBean>())
            }
            // A city with districts opens them; once a city is held, any tap falls through to
            // saving.
            item is BKAdressCity && city == null && !item.areaList.isNullOrEmpty() -> {
                city = item
                adapter.setNewInstance(item.areaList.toMutableList<BKAdressBean>())
            }
            else -> {
                // A district, or a city that has none.
                val cityName = (city ?: item).name
                // The chosen city names the entry, but the code is the tapped item's own, which is
                // the district's at the third level.
                val bean = BKAdressManagerBean(cityName, item.code)
                // A city or district is reachable only after a province, so province is set here.
                bean.province = province!!.name
                if (city != null) bean.district = item.name
                EventBus.getDefault().post(BKMessageEvent(BKCityUtils.addCity(bean), "city_select"))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back goes up one level before it leaves the screen.
        when {
            city != null -> {
                city = null
                // city is set only after a province is chosen, so province is held here.
                adapter.setNewInstance(province!!.cityList.orEmpty().toMutableList<BKAdressBean>())
            }
            province != null -> {
                province = null
                adapter.setNewInstance(provinces.toMutableList<BKAdressBean>())
            }
            else -> super.onBackPressed()
        }
    }

    companion object {
        fun show(activity: Activity, type: Int) {
            val intent = Intent(activity, BKCitySelectActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
