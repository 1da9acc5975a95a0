package com.solvetix.bk.weather.ui.home

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jljz.base.XCM
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKLiveIndexAdapter
import com.solvetix.bk.weather.adapter.BKWeather15DayAdapter
import com.solvetix.bk.weather.adapter.BKWeather24HourAdapter
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKLiveIndexBean
import com.solvetix.bk.weather.bean.BKWeather15DayBean
import com.solvetix.bk.weather.bean.BKWeather24HBean
import com.solvetix.bk.weather.bean.weather.BKHFAirqualityBean
import com.solvetix.bk.weather.bean.weather.BKHFDataBean
import com.solvetix.bk.weather.bean.weather.BKHFIndicesBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiBean
import com.solvetix.bk.weather.bean.weather.BKMojiDataBean
import com.solvetix.bk.weather.bean.weather.BKMojiLiveIndexBean
import com.solvetix.bk.weather.dialog.BKLiveIndexDialog
import com.solvetix.bk.weather.dialog.BKLoadingDialog
import com.solvetix.bk.weather.ui.base.BaseVMFragment
import com.solvetix.bk.weather.util.BKDateUtils
import com.solvetix.bk.weather.util.BKMmkvUtil
import com.solvetix.bk.weather.util.BKScreenUtil
import com.solvetix.bk.weather.util.BKWeatherTools
import com.solvetix.bk.weather.vm.BKWeatherViewModel
import java.util.Date
import java.util.LinkedHashMap

class BKHomeCityWeatherFragment : BaseVMFragment<BKWeatherViewModel>() {

    private var isVisibleToUser: Boolean = false // 页面是否可见

    private var liveIndexData: MutableList<BKLiveIndexBean>? = null

    private var weather15Day: MutableList<BKWeather15DayBean>? = null
    private var weather15DayList: MutableList<BKWeather15DayBean>? = null
    private var weather24h: MutableList<BKWeather24HBean>? = null
    private var mojiData: BKMojiDataBean? = null
    private var hfData: BKHFDataBean? = null
    private var mojiAQI: BKMojiAqiBean? = null
    private var hfAQI: BKHFAirqualityBean? = null
    private var addressManagerBean: BKAdressManagerBean? = null
    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_SELECT = 2
    }

    override fun getMLayout(): Int {
        return R.layout.fragment_home_city_weather
    }

    override fun initView() {

    }

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rv_15day_list).layoutManager = LinearLayoutManager(requireContext())
        weather15dayAdapter = BKWeather15DayAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_15day_list).adapter = weather15dayAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_live_index).layoutManager = GridLayoutManager(context, 4)
        getLiveIndex()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Both event-bus observers and the argument read are set up only on the first resume, so
        // repeated resumes don't stack duplicate observers or re-read the arguments.
        if (!isSetObserver) {
            isSetObserver = true
            BKEventBus.with<Any?>(EventConstants.refreshWeatherKey).observe(viewLifecycleOwner) {
                getData(true)
            }
            val manager = requireArguments().getSerializable(BKConstants.EXTRA_DATA) as BKAdressManagerBean?
            manager?.takeIf { !TextUtils.isEmpty(it.province) }?.let { province = it.province.toString() }
            manager?.takeIf { !TextUtils.isEmpty(it.city) }?.let { city = it.city.toString() }
            manager?.takeIf { !TextUtils.isEmpty(it.district) }?.let { district = it.district.toString() }
            BKEventBus.with<String?>(EventConstants.refreshWeatherSourceKey).observe(viewLifecycleOwner) {
                // A source switch clears the life index list before refetching, so entries from
                // the previous provider are not shown next to the new ones.
                liveIndexData = mutableListOf()
                getData(true)
            }
        }
        dealWithViewPager()
    }

    private fun dealWithViewPager() {
        if (requireView().findViewById<FrameLayout>(R.id.fl_container) == null) {
            return
        }
        // The toolbar height is measured once and stored under "toolBar"; later calls reuse the
        // stored value, since a stored 0 is read as "not yet measured".
        if (BKMmkvUtil.getInt("toolBar") == 0) {
            val rl_info_top_bar = requireView().findViewById<Toolbar>(R.id.rl_info_top_bar)
            toolBarPositionY = rl_info_top_bar.height
        } else {
            toolBarPositionY = BKMmkvUtil.getInt("toolBar")
        }
        BKMmkvUtil.set("toolBar",toolBarPositionY )
        val fl_container = requireView().findViewById<FrameLayout>(R.id.fl_container)
        val params = fl_container.layoutParams
        if (XCM.getIsShow()) {
            // The container fills the screen below the toolbar. When XCM.getIsShow() is true, a
            // further 60dp is reserved. For example, a 2000px screen with a 150px toolbar and 60dp
            // at 180px gives 2000 - 150 - 180 + 1 = 1671px.
            params.height =
                BKScreenUtil.getScreenHeightPx(activity) - toolBarPositionY - BKScreenUtil.dp2px(60f) + 1
        } else {
            params.height =
                BKScreenUtil.getScreenHeightPx(activity) - toolBarPositionY + 1
        }
        requireView().findViewById<FrameLayout>(R.id.fl_container).layoutParams = params
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }
    /**
     * 实例化ViewModel
     */
    override fun createViewModel(): BKWeatherViewModel {
        return ViewModelProvider(this, BKViewModelFactory())[BKWeatherViewModel::class.java]
    }

    override fun createObserver() {
        mViewModel.mLiveData.observe(this) {
            // Both refresh and load-more are finished on every result, so the pull indicator stops
            // whichever gesture started the request.
            requireView().findViewById<RefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            requireView().findViewById<RefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            it.moji?.apply {
                mojiData = this
                weather24h = this.hourly
                val tianDailyBean = mojiData!!.condition!!
                tianDailyBean.apply {
                    get24HourWeather()
                }
            }
            it.hf?.apply {
                hfData = this
                weather15Day = this.forecastsDaily?.dailyForecasts
                val tianDailyBean = hfData?.forecastsDaily?.dailyForecasts!![0]
                if (hfData?.forecastsDaily!!.dailyForecasts!!.isNotEmpty()) {
                    tianDailyBean.apply {
                        if (hfData?.forecastsDaily!!.dailyForecasts!!.isNotEmpty()) {
                            get15DayWeather()
                        }
                    }
                }
            }
            // Each matching entry replaces liveIndexData with a fresh list before adding to it, so
            // after the loop the grid holds only the last matching entry. Entries are kept only
            // when their bean type matches the current XCM provider.
            it.indices?.forEach {
                if (it.hfIndicesBean != null && XCM.getProviderData() == XCM.LiveProvider.HF) {
                    liveIndexData=null
                    liveIndexData = mutableListOf<BKLiveIndexBean>()
                    addData(it.hfIndicesBean!!, it.resId)
                    getLiveIndex()
                } else if (it.bkMojiLiveIndexBean != null && XCM.getProviderData() == XCM.LiveProvider.MOJI) {
                    liveIndexData=null
                    liveIndexData = mutableListOf<BKLiveIndexBean>()
                    addMojiData(it.bkMojiLiveIndexBean!!, it.resId)
                    getLiveIndex()
                }
            }
            it.lifeIndex?.forEach {
                if (it.hfIndicesBean != null && XCM.getProviderData() == XCM.LiveProvider.HF) {
                    liveIndexData=null
                    liveIndexData = mutableListOf<BKLiveIndexBean>()
                    addData(it.hfIndicesBean!!, it.resId)
                    getLiveIndex()
                } else if (it.bkMojiLiveIndexBean != null && XCM.getProviderData() == XCM.LiveProvider.MOJI) {
                    liveIndexData=null
                    liveIndexData = mutableListOf<BKLiveIndexBean>()
                    addMojiData(it.bkMojiLiveIndexBean!!, it.resId)
                    getLiveIndex()
                }
            }
            loadingDialog?.let { if (it.isShowing) it.dismiss() }
        }
        mViewModel.aqiLiveData.observe(this) {
            // The AQI display only follows the source that matches the current provider. Data from
            // the other source is ignored, and the previous reading stays on screen.
            if (it.moji?.aqi != null && XCM.getProviderData() == XCM.LiveProvider.MOJI) {
                mojiAQI = it.moji
                val model = mojiAQI!!.city!!
                model.apply { getCityWeatherAir(mojiAQI!!.city!!.aqi1!!.value!!) }
            } else if (it.hf?.airqualities != null && XCM.getProviderData() == XCM.LiveProvider.HF) {
                hfAQI = it.hf
                val model = hfAQI!!
                model.apply {
                    if (hfAQI!!.airqualities!!.isNotEmpty()) {
                        // The HF reading uses only the first air-quality entry. Its aqi is
                        // converted through its string form to an Int.
                        getCityWeatherAir(hfAQI!!.airqualities!![0]!!.aqi!!.toString().toInt())
                    }
                }
            }
        }
        // On error, only the refresh state and the loading dialog are cleared. The previously
        // shown data stays in place.
        mViewModel.mDataError.observe(this) {
            requireView().findViewById<RefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            requireView().findViewById<RefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            loadingDialog?.let { if (it.isShowing) it.dismiss() }
        }
    }

    /**
     * 添加活动指数（仅当天的数据）
     * @param bean
     * @param resId
     */
    private fun addData(bean: BKHFIndicesBean, resId: Int) {
        // The index time is parsed as ISO-8601 with an offset and reduced to a calendar day. It is
        // kept only if that day equals today's date on the device.
        val dateStr = BKDateUtils.dateToStr(
            BKDateUtils.strToDate(bean.localDateTime, "yyyy-MM-dd'T'HH:mm:ssXXX"), "yyyy-MM-dd"
        )
        val date = BKDateUtils.dateToStr(Date(), "yyyy-MM-dd")
        if (date == dateStr) {
            liveIndexData?.add(BKLiveIndexBean(bean.name, bean.category, resId, bean.text))
        }
    }

    /**
     * Moji indices carry no date here, so every one is added.
     */
    private fun addMojiData(bean: BKMojiLiveIndexBean, resId: Int) {
        liveIndexData?.add(BKLiveIndexBean(bean.name, bean.status, resId, bean.desc))
    }

    /**
     * 24小时预报
     */
    private fun get24HourWeather() {
        // A new adapter is built on each result, so the list always shows the latest hourly data
        // rather than appending to the old list.
        val hour24Adapter = BKWeather24HourAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_home_24h).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_home_24h).adapter = hour24Adapter
        hour24Adapter.setNewInstance(weather24h)
    }

    /**
     * 空气质量
     */
    private fun getCityWeatherAir(aqi: Int) {
        requireView().findViewById<TextView>(R.id.tv_air_num).text = aqi.toString()
        requireView().findViewById<TextView>(R.id.tv_air_num).setTextColor(BKWeatherTools.getAqiIndexColor3(aqi))
        when {
            // The bands are checked in ascending order, so each AQI value picks exactly one icon:
            // up to 50, 51 to 100, 101 to 150, 151 to 200, 201 to 300, then anything above 300.
            // Text colour comes from the same value through BKWeatherTools.
            aqi <= 50 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(2131558516)
            aqi in 51..100 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(2131558517)
            aqi in 101..150 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(2131558518)
            aqi in 151..200 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(2131558519)
            aqi in 201..300 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(2131558520)
            aqi > 300 -> requireView().findViewById<ImageView>(R.id.iv_home_air).setImageResource(2131558521)
        }
    }

    /**
     * 15天预报
     */
    private fun get15DayWeather() {
        val weather15dayAdapter = BKWeather15DayAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_15day_list).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_15day_list).adapter = weather15dayAdapter

        weather15dayAdapter.setNewInstance(weather15Day)
    }


    var isSetObserver: Boolean =false
    var toolBarPositionY: Int = 0
    private fun getData(isShowLoading: Boolean? = false) {
        // The loading dialog is shown only while the page is visible. Data is requested either
        // way.
        if (isShowLoading!!) {
            if (isVisibleToUser) {
                loadingDialog = BKLoadingDialog(requireActivity())
                loadingDialog?.show()
            }
        }
        /**
         * 天气
         */
        val headers: MutableMap<String, Any> = LinkedHashMap()
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["province"] = province
        params["city"] = city
        params["area"] = district
        mViewModel.getWeatherData(headers, params)
    }

    /**
     * 生活指数
     */
    private fun getLiveIndex() {
        requireView().findViewById<RecyclerView>(R.id.rcv_live_index).layoutManager =
            GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        val indexAdapter = BKLiveIndexAdapter()
        requireView().findViewById<RecyclerView>(R.id.rcv_live_index).adapter = indexAdapter

        indexAdapter.setNewInstance(liveIndexData)
        // The dialog title uses the district, falling back to the city and then the province when
        // the earlier parts are empty. It receives both providers' forecasts, either of which may
        // be null.
        indexAdapter.setOnItemClickListener { adapter, view, position ->
            BKLiveIndexDialog(
                requireActivity(),
                if (!TextUtils.isEmpty(if (!TextUtils.isEmpty(district)) district else city)) if (!TextUtils.isEmpty(
                        district
                    )
                ) district else city else province,
                liveIndexData?.get(position),
                hfData?.forecastsDaily?.dailyForecasts,
                mojiData?.forecast
            ).show()
        }

    }

    private var weather15dayAdapter: BKWeather15DayAdapter? = null
    var type: Int = 0

    var loadingDialog: BKLoadingDialog? = null
    var province = ""
    var city = ""
    var district = ""

}
