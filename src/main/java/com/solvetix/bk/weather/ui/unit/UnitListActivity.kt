package com.solvetix.bk.weather.ui.unit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.calculator.helper.bean.ZSUnitBean

/**
 * The units of one category (extra "unit": 6 length … 12 weight, as ZSUnitConversionActivity
 * numbers them); the tapped one goes back as the ZSUnitBean extra "UnitBean".
 */
class UnitListActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.zs_activity_unit_list

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).text = "选择单位"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // Codes 6-12 are the categories ZSUnitConversionActivity sends. Any other code, or a
        // missing extra (0), gives an empty list.
        val arrayId = when (intent.getIntExtra("unit", 0)) {
            6 -> R.array.zs_units_length
            7 -> R.array.zs_units_area
            8 -> R.array.zs_units_volume
            9 -> R.array.zs_units_temperature
            10 -> R.array.zs_units_speed
            11 -> R.array.zs_units_time
            12 -> R.array.zs_units_weight
            else -> null
        }
        // Each item is "name|symbol".
        val units = arrayId?.let { resources.getStringArray(it).toList() }.orEmpty().map {
            // Every item needs a "|". Without one the destructuring throws; any parts after the
            // second are dropped.
            val (name, unit) = it.split("|")
            ZSUnitBean(name, unit)
        }

        val listView = findViewById<ListView>(R.id.lv_unit)
        // Built from units in the same order, so a list position indexes units directly.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, units.map { it.name + "  " + it.unit })
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("UnitBean", units[position]))
            finish()
        }
    }
}
