/*
 * Shows a horizontally paged home screen with one weather page per selected city, and keeps the
 * toolbar title on the name of the city being shown. initView copies the selected cities from
 * BKCityUtils into cities, wires up the adapter, indicator and page listener, and starts location
 * only when at least one city exists. The cities list is shared state: the location callback and
 * the EventBus handler both replace it, call notifyDataSetChanged and then set the page and title,
 * and the adapter reads it on every call. EventBus registration happens in initView and is undone
 * in onDestroy.
 */
package com.solvetix.bk.weather.ui.home

import android.content.Intent
import android.database.DataSetObserver
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.R.id
import com.solvetix.bk.weather.app.BKMyApplication
import com.solvetix.bk.weather.bean.BKAdressManagerBean
import com.solvetix.bk.weather.bean.BKMessageEvent
import com.solvetix.bk.weather.ui.adress.BKCityManagerActivity
import com.solvetix.bk.weather.ui.base.BaseFragment
import com.solvetix.bk.weather.util.BKCityUtils
import com.solvetix.bk.weather.util.BKLocationUtils
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.view.BKCustomViewPager
import java.util.Observable
import java.util.Observer
import me.relex.circleindicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BKHomeFragment : BaseFragment() {
    private lateinit var viewpagerAdapter: MyViewPagerAdapter
    private var cities: List<BKAdressManagerBean>? = null

    var isTop = false
    /**
     * Only the RGB bits of the toolbar colour are kept, with the alpha byte cleared, so that
     * change can OR its own alpha into the top byte.
     */
    var color = 0xffffff and ContextCompat.getColor(BKMyApplication.getContext(), R.color.bk_home_toolbar_bg)
    private var mPosition: Int = 0
    override fun setLayoutResId(): Int {
        return R.layout.bk_fragment_home
    }

    /**
     * Fades the toolbar in as content scrolls, with an alpha of 255 times dy over totalDy, capped
     * at 255. For example totalDy 400 and dy 100 give alpha 63, or 0x3F, and any dy of 400 or more
     * gives 255. totalDy must not be zero.
     */
    fun change(totalDy: Int, dy: Int) {
        var number = Math.min(totalDy, dy)
        number = if (number > totalDy) totalDy else number
        val alpha = 255 * number / totalDy
        // Shifting alpha left by 24 places it in the top byte, above the masked RGB; this local
        // shadows the field.
        val color = alpha shl 24 or color
        //绑定标题栏
        view!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)

    }
    override fun initData() {

    }
    /**
     * With hide true the toolbar is removed from layout, swiping between cities is locked and
     * isTop is set; with false all three are undone.
     */
    fun hidden(hide: Boolean) {
        if (hide) {
            view!!.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            isTop = true
            view!!.findViewById<BKCustomViewPager>(R.id.viewpager).setScroll(false)
        } else {
            view!!.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            view!!.findViewById<BKCustomViewPager>(R.id.viewpager).setScroll(true)
            isTop = false
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The size checks below use !!, so selectCitys must not be null here.
        cities=BKCityUtils.selectCitys
        BKStatusBarUtil.setPaddingSmart(requireActivity(), view!!.findViewById<Toolbar>(R.id.toolbar))
        viewpagerAdapter = MyViewPagerAdapter(childFragmentManager)
        view!!.findViewById<BKCustomViewPager>(R.id.viewpager).adapter = viewpagerAdapter
        // The indicator is bound only after the adapter is set, so it can read the page count.
        view!!.findViewById<CircleIndicator>(R.id.indicator).setViewPager(view!!.findViewById<BKCustomViewPager>(R.id.viewpager))
        view!!.findViewById<Toolbar>(R.id.toolbar).visibility=View.VISIBLE
        setIndicatorVisibility()
        // With no cities the error layout and the app name are shown, and no location request is
        // made.
        if (cities!!.size == 0) {
            view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
            view!!.findViewById<AppCompatTextView>(R.id.tvHeadAddress).text=getString(R.string.app_name)
        } else {
            view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
            view!!.findViewById<BKCustomViewPager>(R.id.viewpager).offscreenPageLimit = 1
            // Title fallback order is district, then city, then province, then an empty string.
            // For example an empty district with city X gives X.
            view!!.findViewById<AppCompatTextView>(R.id.tvHeadAddress).text= when {
                (!TextUtils.isEmpty(cities!![0].district)) -> {
                    cities!![0].district
                }
                (!TextUtils.isEmpty(cities!![0].city)) -> {
                    cities!![0].city
                }
                else -> {
                    cities!![0].province ?: ""
                }
            }
            requestLocation()
        }

        // The indicator's observer is registered on the adapter so that its dots are redrawn
        // whenever notifyDataSetChanged runs after cities is replaced.
        val dataSetObserver: DataSetObserver = view!!.findViewById<CircleIndicator>(R.id.indicator).dataSetObserver
        viewpagerAdapter.registerDataSetObserver(dataSetObserver)
        view!!.findViewById<BKCustomViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {

            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }

            // Stores the page for toCityManager, retitles the toolbar and posts the selected
            // city's id with action "up" for other EventBus subscribers.
            override fun onPageSelected(position: Int) {
                mPosition = position
                view!!.findViewById<AppCompatTextView>(R.id.tvHeadAddress).text=when {
                    (!TextUtils.isEmpty(cities!![position].district)) -> {
                        cities!![position].district
                    }
                    (!TextUtils.isEmpty(cities!![position].city)) -> {
                        cities!![position].city
                    }
                    else -> {
                        cities!![position].province ?: ""
                    }
                }

                EventBus.getDefault().post(BKMessageEvent(cities!![position].cityId, "up"))
            }
        })
        // The add icon and the address area both open the city manager through
        // BKRxUtils.doubleClick.
        BKRxUtils.doubleClick(view!!.findViewById<AppCompatImageView>(R.id.ivHomeAddAddress), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                toCityManager()
            }
        })

            BKRxUtils.doubleClick(view!!.findViewById<LinearLayout>(R.id.llAddress), object : BKRxUtils.OnEvent {
                override fun onEventClick() {

                    toCityManager()
                }
            })

    }

    /**
     * The error layout is hidden when there is at least one city but is never shown here; the dots
     * are visible only with two or more cities.
     */
    private fun setIndicatorVisibility(){
        if(cities!!.size>0)view!!.findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
        if (cities!!.size==0||cities!!.size==1)view!!.findViewById<CircleIndicator>(R.id.indicator).visibility = View.GONE
        else view!!.findViewById<CircleIndicator>(R.id.indicator).visibility = View.VISIBLE
    }
    fun setTrans() {
        //绑定标题栏
        view!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.bk_home_toolbar_transparent))

    }
    /**
     * The size check keeps mPosition from indexing past a list that has shrunk since the page was
     * selected; in that case the activity still opens without an update.
     */
    private fun toCityManager(){
        if (cities!=null){
            if (cities!!.size>mPosition){
                BKCityUtils.updateCityBean(cities!![mPosition], true)
            }
        }
        startActivity(Intent(activity!!, BKCityManagerActivity::class.java))
    }
    /**
     * The observer is installed on the shared BKLocationUtils instance before startLocation, and
     * each call replaces any earlier observer. The callback casts the Observable to
     * BKLocationUtils and refreshes only when the city state is 1 and updateLocation returns 1.
     */
    private fun requestLocation() {
        BKLocationUtils.getInstance().observer = object : Observer {
            override fun update(o: Observable?, arg: Any?) {
                //定位成功回调信息，设置相关消息
                val city = (o as BKLocationUtils).getCity()
                if(city.state == 1){
                    var result = BKCityUtils.updateLocation(city)
                    if (result == 1){
                        // Reload the list, rebuild every page and return to the first page, which
                        // is assumed to hold the located city.
                        cities = BKCityUtils.selectCitys
                        viewpagerAdapter.notifyDataSetChanged()
                        view!!.findViewById<BKCustomViewPager>(R.id.viewpager).offscreenPageLimit = 1
                        view!!.findViewById<BKCustomViewPager>(R.id.viewpager).setCurrentItem(0)
                        view!!.findViewById<AppCompatTextView>(R.id.tvHeadAddress).text=when {
                            (!TextUtils.isEmpty(cities!![0].district)) -> {
                                cities!![0].district
                            }
                            (!TextUtils.isEmpty(cities!![0].city)) -> {
                                cities!![0].city
                            }
                            else -> {
                                cities!![0].province ?: ""
                            }
                        }
                        setIndicatorVisibility()
                    }


                }

            }
        }
        BKLocationUtils.getInstance().startLocation()

    }
    /**
     * Runs on the main thread because it touches views. "city_select" jumps to the page whose
     * cityId equals event.code, and "city_select_change" resets to the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BKMessageEvent) {

        when (event.action) {
            "city_select" -> {
                val cityId = event.code
                Log.i("HomeFragment", "===$cityId")
                cities = BKCityUtils.selectCitys
                viewpagerAdapter.notifyDataSetChanged()
                view!!.findViewById<BKCustomViewPager>(R.id.viewpager).offscreenPageLimit = 1

                // If no city matches, select stays 0 and the title shows the first city, but the
                // current page is left unchanged.
                var select=0
                for (city in cities!!) {
                    if (city.cityId == cityId) {
                        select=cities!!.indexOf(city)
                        // Moves to the page without animation and sets the toolbar transparent, as
                        // setTrans does.
                        view!!.findViewById<BKCustomViewPager>(R.id.viewpager).setCurrentItem(select,false)
                        view!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.bk_home_toolbar_transparent))
                        Log.i("HomeFragment", "===to" + cities!!.indexOf(city))
                    }
                }


                // Indexing with select requires cities to be non-empty after the reload.
                view!!.findViewById<AppCompatTextView>(R.id.tvHeadAddress).text=when {
                    (!TextUtils.isEmpty(cities!![select].district)) -> {
                        cities!![select].district
                    }
                    (!TextUtils.isEmpty(cities!![select].city)) -> {
                        cities!![select].city
                    }
                    else -> {
                        cities!![select].province ?: ""
                    }
                }
                setIndicatorVisibility()
            }
            "city_select_change" -> {
                Log.i("HomeFragment", "===city_select_change")

                cities = BKCityUtils.selectCitys
                viewpagerAdapter.notifyDataSetChanged()
                view!!.findViewById<BKCustomViewPager>(R.id.viewpager).offscreenPageLimit = 1
                // Returning to page 0 also requires at least one city for the title lookup below.
                view!!.findViewById<BKCustomViewPager>(R.id.viewpager).setCurrentItem(0)

                view!!.findViewById<AppCompatTextView>(R.id.tvHeadAddress).text=when {
                    (!TextUtils.isEmpty(cities!![0].district)) -> {
                        cities!![0].district
                    }
                    (!TextUtils.isEmpty(cities!![0].city)) -> {
                        cities!![0].city
                    }
                    else -> {
                        cities!![0].province ?: ""
                    }
                }
                setIndicatorVisibility()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Both getCount and getItem read cities at call time, so replacing the list and then calling
     * notifyDataSetChanged changes the page set. Each page is a new BKHomeCityWeatherFragment
     * built by getInstance with 1 and that position's city.
     */
    inner class MyViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return cities!!.size
        }

        override fun getItem(position: Int): Fragment {
            return BKHomeCityWeatherFragment.getInstance(1, cities!![position])
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as removed on each
            // notifyDataSetChanged, so all pages are rebuilt from the new list rather than kept at
            // stale positions.
            return PagerAdapter.POSITION_NONE
        }
    }
}
