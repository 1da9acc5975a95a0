/*
 * Shows an air-quality screen from data that actionStart puts into companion fields just before it
 * starts the activity. initData reads those fields and fills the headline index, its colours and
 * tip text, the publish time and six pollutant rows, first from mHfAQI and then from mMojiAQI. It
 * then adds an optional hourly list, a forecast list capped at five days and a health-advice grid
 * built from indices filtered by id or code. Tapping a pollutant row opens
 * BKAirQualityDetailActivity with that row's bean, and tapping the circle image opens
 * BKAQIIndexActivity.
 */
package com.solvetix.bk.weather.ui.air

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jljz.base.XCM
import com.jljz.gd.flow.XN
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKAqi24HourAdapter
import com.solvetix.bk.weather.adapter.BKAqi5DayAdapter
import com.solvetix.bk.weather.adapter.BKHealthParameterAdapter
import com.solvetix.bk.weather.adapter.BKQualityParameterAdapter
import com.solvetix.bk.weather.bean.BKHealthBean
import com.solvetix.bk.weather.bean.BKQualityParameterBean
import com.solvetix.bk.weather.bean.weather.BKHFAirquality1dayBean
import com.solvetix.bk.weather.bean.weather.BKHFAirqualityBean
import com.solvetix.bk.weather.bean.weather.BKHFIndicesBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiForecastBean
import com.solvetix.bk.weather.bean.weather.BKMojiLiveIndexBean
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKDateUtils
import com.solvetix.bk.weather.util.BKWeatherTools
import java.util.Date
import ui.ext.views.applyColor

class BKAirQualityActivity: BaseActivity() {

    /**
     * Pollutant rows for rcv_quality_parameter; the item click looks rows up here by adapter
     * position, so this list and the adapter must stay the same list. Each AQI source adds six
     * rows, so twelve rows appear when both are set.
     */
    private val mData = arrayListOf<BKQualityParameterBean>()

    /**
     * Health-advice cards, filled by addData and the mMojiLiveIndices loop in initData, then
     * handed to BKHealthParameterAdapter.
     */
    private val mHealthData = arrayListOf<BKHealthBean>()

    /**
     * Static fields shared by every instance: each activity reads whatever the latest actionStart
     * stored, so a second launch replaces the data of the first.
     */
    companion object {
        private var mHfAQI: BKHFAirqualityBean? = null
        private var mMojiAQI: BKMojiAqiBean? = null
        private var mAirquality1day: List<BKHFAirquality1dayBean>? = null
        private var mHFIndices: List<BKHFIndicesBean>? = null
        private var mAqiForecast: List<BKMojiAqiForecastBean>? = null
        private var mMojiLiveIndices: List<BKMojiLiveIndexBean>? = null

        // Passes data through the static fields, not Intent extras; every call overwrites all six
        // fields, nulls included, before the activity starts.
        fun actionStart(
            context: Context,
            hfAQI: BKHFAirqualityBean?,
            mojiAQI: BKMojiAqiBean?,
            air1day: List<BKHFAirquality1dayBean>?,
            aqiForecast: List<BKMojiAqiForecastBean>?,
            hfIndices: List<BKHFIndicesBean>?,
            mojiLiveIndices: Map<String, List<BKMojiLiveIndexBean>>?
        ) {
            // The intent carries no extras; initData reads everything from the companion fields.
            val intent = Intent(context, BKAirQualityActivity::class.java)
            mHfAQI = hfAQI
            mMojiAQI = mojiAQI
            mAirquality1day = air1day
            mAqiForecast = aqiForecast
            mHFIndices = hfIndices
            // Cleared first, so a null or empty map leaves no indices of an earlier call.
            mMojiLiveIndices = null
            mojiLiveIndices?.let {
                if (mojiLiveIndices.isNotEmpty()) {
                    // the indices of the last map entry are kept
                    for (entry in mojiLiveIndices.entries) {
                        // Each pass overwrites the field, so with entries A then B only B's list
                        // survives; "last" follows the map's own iteration order.
                        mMojiLiveIndices = entry.value
                    }
                }
            }
            context.startActivity(intent)
        }
    }



    override fun setLayoutId(): Int {
      return R.layout.activity_air_quality
    }

    /**
     * Sets tv_title_content as the title bar of the immersive status bar; init() applies the
     * configuration, so it is called after titleBar.
     */
    override fun initImmersionBar() {
        val immersionBarHelper = ImmersionBar.with(this)
        immersionBarHelper.titleBar(R.id.tv_title_content)
        immersionBarHelper.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Three-column vertical grid for the pollutant rows; rcv_day_quality below uses five
        // columns to match the five-day cap in initData.
        findViewById<RecyclerView>(R.id.rcv_quality_parameter).layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcv_hour_quality).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcv_day_quality).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rcv_health_advice).layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        findViewById<ImageView>(R.id.iv_air_circle).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(this@BKAirQualityActivity, BKAQIIndexActivity::class.java))
            }

        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // The container is only filled when both XCM checks return true; otherwise fl_a_container
        // is left untouched.
        if (XCM.getIsShow() && XCM.isTagApp) {
            XN(
                this,
                findViewById<FrameLayout>(R.id.fl_a_container), XCM.getPositionDetailBean(XCM.decode("/2YT+9AhYX4bBBPvC0q84A==")), false
            ).request()
        }
    }

    override fun initData() {
        // Integer index from mHfAQI drives the text, both colours, the tip and the background
        // band. Its date string is parsed with an ISO offset pattern (XXX, e.g. +08:00) and shown
        // as HH:mm followed by 发布.
        mHfAQI?.let {
            findViewById<TextView>(R.id.tv_count).text = it.index.toString()
            findViewById<TextView>(R.id.tv_count).applyColor(BKWeatherTools.getAqiIndexColor(it.index))
            findViewById<TextView>(R.id.tv_type).text = BKWeatherTools.getAirQualityText(it.index)
            findViewById<TextView>(R.id.tv_type).applyColor(BKWeatherTools.getAqiIndexColor(it.index))
            findViewById<TextView>(R.id.tv_ts).text = BKWeatherTools.getAqiTipContent(it.index)
            findViewById<TextView>(R.id.tv_ts).applyColor(BKWeatherTools.getAqiIndexColor2(it.index))
            val date = BKDateUtils.strToDate(it.date, "yyyy-MM-dd'T'HH:mm:ssXXX")
            findViewById<TextView>(R.id.tv_time).text = "${BKDateUtils.dateToStr(date, "HH:mm")}发布"
            getIndexBg(it.index)
            mData.add(BKQualityParameterBean("PM2.5", "细颗粒物", it.particulateMatter2_5, BKWeatherTools.getPM2_5Status(it.particulateMatter2_5)))
            mData.add(BKQualityParameterBean("PM10", "粗颗粒物", it.particulateMatter10, BKWeatherTools.getPM10Status(it.particulateMatter10)))
            mData.add(BKQualityParameterBean("SO2", "二氧化硫", it.sulfurDioxide, BKWeatherTools.getSo2Status(it.sulfurDioxide)))
            mData.add(BKQualityParameterBean("NO2", "二氧化氮", it.nitrogenDioxide, BKWeatherTools.getNo2Status(it.nitrogenDioxide)))
            mData.add(BKQualityParameterBean("O3", "臭氧", it.ozone, BKWeatherTools.getO3Status(it.ozone)))
            mData.add(BKQualityParameterBean("CO", "一氧化碳", it.carbonMonoxide, BKWeatherTools.getCOStatus(it.carbonMonoxide)))
        }

        // Runs after the mHfAQI block, so when both sources are set these values replace the
        // headline texts and six more rows are appended. An empty value string counts as index 0,
        // which is the lowest band.
        mMojiAQI?.let {
            findViewById<TextView>(R.id.tv_count).text = it.value
            findViewById<TextView>(R.id.tv_count).applyColor(BKWeatherTools.getAqiIndexColor(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt()))
            findViewById<TextView>(R.id.tv_type).text = BKWeatherTools.getAirQualityText(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt())
            findViewById<TextView>(R.id.tv_type).applyColor(BKWeatherTools.getAqiIndexColor(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt()))
            findViewById<TextView>(R.id.tv_ts).text = BKWeatherTools.getAqiTipContent(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt())
            findViewById<TextView>(R.id.tv_ts).applyColor(BKWeatherTools.getAqiIndexColor2(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt()))
            // pubtime is read as epoch milliseconds; when it is empty tv_time keeps whatever the
            // mHfAQI block wrote, or its layout text.
            if (!TextUtils.isEmpty(mMojiAQI?.pubtime)) {
                val date = Date()
                date.time = mMojiAQI!!.pubtime!!.toLong()
                findViewById<TextView>(R.id.tv_time).text = "${BKDateUtils.dateToStr(date, "HH:mm")}发布"
            }
            getIndexBg(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt())
            mData.add(BKQualityParameterBean("PM2.5", "细颗粒物", if(TextUtils.isEmpty(mMojiAQI?.pm25C)) 0 else mMojiAQI!!.pm25C!!.toDouble().toInt(), BKWeatherTools.getPM2_5Status(if(TextUtils.isEmpty(mMojiAQI?.pm25C)) 0 else mMojiAQI!!.pm25C!!.toDouble().toInt())))
            mData.add(BKQualityParameterBean("PM10", "粗颗粒物", if(TextUtils.isEmpty(mMojiAQI?.pm10C)) 0 else mMojiAQI!!.pm10C!!.toDouble().toInt(), BKWeatherTools.getPM10Status(if(TextUtils.isEmpty(mMojiAQI?.pm10C)) 0 else mMojiAQI!!.pm10C!!.toDouble().toInt())))
            mData.add(BKQualityParameterBean("SO2", "二氧化硫", if(TextUtils.isEmpty(mMojiAQI?.so2C)) 0 else mMojiAQI!!.so2C!!.toDouble().toInt(), BKWeatherTools.getSo2Status(if(TextUtils.isEmpty(mMojiAQI?.so2C)) 0 else mMojiAQI!!.so2C!!.toDouble().toInt())))
            mData.add(BKQualityParameterBean("NO2", "二氧化氮", if(TextUtils.isEmpty(mMojiAQI?.no2C)) 0 else mMojiAQI!!.no2C!!.toDouble().toInt(), BKWeatherTools.getNo2Status(if(TextUtils.isEmpty(mMojiAQI?.no2C)) 0 else mMojiAQI!!.no2C!!.toDouble().toInt())))
            mData.add(BKQualityParameterBean("O3", "臭氧", if(TextUtils.isEmpty(mMojiAQI?.o3C)) 0 else mMojiAQI!!.o3C!!.toDouble().toInt(), BKWeatherTools.getO3Status(if(TextUtils.isEmpty(mMojiAQI?.o3C)) 0 else mMojiAQI!!.o3C!!.toDouble().toInt())))
            mData.add(BKQualityParameterBean("CO", "一氧化碳", if(TextUtils.isEmpty(mMojiAQI?.coC)) 0 else mMojiAQI!!.coC!!.toDouble().toInt(), BKWeatherTools.getCOStatus(if(TextUtils.isEmpty(mMojiAQI?.coC)) 0 else mMojiAQI!!.coC!!.toDouble().toInt())))
        }

        // The hourly section is only made visible when there is data. After filling the list it
        // scrolls to the final item, e.g. position 23 of 24.
        if (!mAirquality1day.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_hour_quality).visibility = View.VISIBLE
            val mHourAdapter = BKAqi24HourAdapter()
            findViewById<RecyclerView>(R.id.rcv_hour_quality).adapter = mHourAdapter
            mHourAdapter.setNewInstance(mAirquality1day as MutableList<BKHFAirquality1dayBean>)
            findViewById<RecyclerView>(R.id.rcv_hour_quality).scrollToPosition(mAirquality1day!!.size - 1)
        }

        // At most five forecast days are shown: with seven entries, subList(0, 5) keeps the first
        // five. subList is a view over the stored list, not a copy.
        if (!mAqiForecast.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_day_quality).visibility = View.VISIBLE
            val mDayAdapter = BKAqi5DayAdapter()
            findViewById<RecyclerView>(R.id.rcv_day_quality).adapter = mDayAdapter
            if (mAqiForecast!!.size > 5) {
                mDayAdapter.setNewInstance((mAqiForecast as MutableList<BKMojiAqiForecastBean>).subList(0, 5))
            } else {
                mDayAdapter.setNewInstance(mAqiForecast as MutableList<BKMojiAqiForecastBean>)
            }
        }

        // The adapter receives mData itself, so the click handler's mData[position] matches the
        // row that was tapped.
        val mRealAdapter = BKQualityParameterAdapter()
        findViewById<RecyclerView>(R.id.rcv_quality_parameter).adapter = mRealAdapter
        mRealAdapter.setNewInstance(mData)
        mRealAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                BKAirQualityDetailActivity.Companion().actionStart(this@BKAirQualityActivity, mData[position])
            }
        })
        // Only ids 13, 25 and 29 become cards, each with its own icon, and addData further drops
        // any dated on a day other than today. An AQI summary card from mHfAQI's index is then
        // appended.
        if (!mHFIndices.isNullOrEmpty()) {
            for (item in mHFIndices!!) {
                when(item.id) {
                    13 -> addData(item, R.mipmap.air_health_icon_2)
                    25 -> addData(item, R.mipmap.air_health_icon_1)
                    29 -> addData(item, R.mipmap.air_health_icon_3)
                }
            }
            mHealthData.add(BKHealthBean("空气质量指数", BKWeatherTools.getAirQualityText(mHfAQI!!.index), R.mipmap.air_health_aqi))
        }
        // Codes 12, 26 and 28 become cards with no date check. The summary card uses mMojiAQI's
        // value, or 0 when empty. If both index lists are present, two summary cards appear.
        if (!mMojiLiveIndices.isNullOrEmpty()) {
            for (item in mMojiLiveIndices!!) {
                when(item.code) {
                    12 -> mHealthData.add(BKHealthBean(item.name, item.status, R.mipmap.air_health_icon_1))
                    26 -> mHealthData.add(BKHealthBean(item.name, item.status, R.mipmap.air_health_icon_3))
                    28 -> mHealthData.add(BKHealthBean(item.name, item.status, R.mipmap.air_health_icon_2))
                }
            }
            mHealthData.add(BKHealthBean("空气质量指数", BKWeatherTools.getAirQualityText(if(TextUtils.isEmpty(mMojiAQI?.value)) 0 else mMojiAQI!!.value!!.toInt()), R.mipmap.air_health_aqi))
        }
        val mHealthAdapter = BKHealthParameterAdapter()
        findViewById<RecyclerView>(R.id.rcv_health_advice).adapter = mHealthAdapter
        mHealthAdapter.setNewInstance(mHealthData)
    }

    /**
     * Chooses one of six image sets for the header, circle and rank from integer bands: up to 50,
     * 51–100, 101–150, 151–200, 201–300 and above 300. For example, 120 gets set 3. Because the
     * index is an Int the bands leave no gaps, and any value of 0 or below gets set 1.
     */
    private fun getIndexBg(index: Int) {
        if (index <= 50) {
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.mipmap.air_top_bg_1)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.mipmap.air_circle_1)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.mipmap.air_rank_1)
        } else if (51 <= index && 100 >= index) {
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.mipmap.air_top_bg_2)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.mipmap.air_circle_2)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.mipmap.air_rank_2)
        } else if (101 <= index && 150 >= index) {
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.mipmap.air_top_bg_3)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.mipmap.air_circle_3)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.mipmap.air_rank_3)
        } else if (151 <= index && 200 >= index) {
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.mipmap.air_top_bg_4)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.mipmap.air_circle_4)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.mipmap.air_rank_4)
        } else if (201 <= index && 300 >= index) {
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.mipmap.air_top_bg_5)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.mipmap.air_circle_5)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.mipmap.air_rank_5)
        } else if (index > 300) {
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.mipmap.air_top_bg_6)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.mipmap.air_circle_6)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.mipmap.air_rank_6)
        }
    }

    /**
     * Adds the card only when bean.localDateTime falls on the same yyyy-MM-dd day as the current
     * time. For example, an index dated tomorrow is dropped, while one dated earlier today is
     * kept.
     */
    private fun addData(bean: BKHFIndicesBean, resId: Int) {
        val date = BKDateUtils.strToDate(bean.localDateTime, "yyyy-MM-dd'T'HH:mm:ssXXX")
        if (BKDateUtils.dateToStr(Date(), "yyyy-MM-dd") == BKDateUtils.dateToStr(date, "yyyy-MM-dd")) {
            mHealthData.add(BKHealthBean(bean.name, bean.category, resId))
        }
    }



}
