/*
 * Lists the days in a chosen date range whose lunar almanac favourable (宜) or unfavourable (忌)
 * activities include one given item; the item and its kind arrive as intent extras. initView reads
 * the extras, sets the range from today to 90 days later, fills the labels and runs the first
 * search. After that, every accepted change from the two date dialogs or the weekend toggle runs
 * initTime and then search. initTime redraws both date labels and caches the year, month and day
 * used to seed the next dialog. search rebuilds dayList and the count header and hands both to the
 * adapter; startDate, endDate, type, content and isShowWeekend are the shared state it reads.
 */
package com.solvetix.bk.weather.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.adapter.BKYJAdapter
import com.solvetix.bk.weather.dialog.BKCalendarSelectDialog
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKDateUtil
import com.solvetix.bk.weather.util.BKDateUtils
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.BKStatusBarUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import com.nlf.calendar.Solar
import com.nlf.calendar.Lunar
import com.blankj.utilcode.util.ToastUtils
import com.solvetix.bk.weather.util.bindClick

class BKYJDetailActivity : BaseActivity() {
    /**
     * Created in initView; search dereferences it with !!, so search must not run before initView.
     */
    var adapter: BKYJAdapter? = null
    var type = 1//1是宜，否则是忌
    var content: String? = null//宜忌的内容
    /**
     * Stays null until the first search, which replaces it with a fresh list on every run; the
     * adapter is then given that new instance.
     */
    var dayList: MutableList<Date>? = null
    private var startDateDialog: BKCalendarSelectDialog? = null
    private var endDateDialog: BKCalendarSelectDialog? = null

    /**
     * Both dates stay null until initView sets them. initTime and search need them set, and every
     * dialog callback assigns startDate before endDate is adjusted against it.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Starts true in initView to match the toggle button's selected state. When true, search keeps
     * only days whose lunar week value is 0 or 6.
     */
    var isShowWeekend: Boolean = false


    override fun initData() {

    }


    /**
     * Reads the Gregorian date, weekday and lunar month and day of each range end into its label.
     * It also stores the numeric parts in the start and end fields, which is why every callback
     * runs it before search.
     */
    private fun initTime() {
        val startSolar = Solar(startDate)
        startYear = startSolar.year
        startMonth = startSolar.month
        startDay = startSolar.day
        val startLunar = Lunar(startDate)
        findViewById<TextView>(R.id.tv_start_time).text =
            "${startYear}.${startMonth}.${startDay} 周${startSolar.weekInChinese} ${startLunar.monthInChinese}月${startLunar.dayInChinese}"

        val endSolar = Solar(endDate)
        endYear = endSolar.year
        endMonth = endSolar.month
        endDay = endSolar.day
        val endLunar = Lunar(endDate)
        findViewById<TextView>(R.id.tv_end_time).text =
            "${endYear}.${endMonth}.${endDay} 周${endSolar.weekInChinese} ${endLunar.monthInChinese}月${endLunar.dayInChinese}"

    }


    private fun search() {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        dayList = mutableListOf()
        // Step back one day so the loop's first increment lands on startDate itself; the check
        // runs before the increment, so the last date tested is endDate.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        // For startDate 20 May and endDate 22 May, the loop tests 20, 21 and 22 May and stops when
        // the calendar reaches 22 May.
        while (BKDateUtils.getDayInt(endDate) > BKDateUtils.getDayInt(calendar.time)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val date = calendar.time

            val lunar = Lunar.fromDate(date)
            // 宜忌的类型
            if (type == 1) {
                if (isShowWeekend) {
                    if (lunar.week == 0 || lunar.week == 6) {
                        for (item in lunar.dayYi) {
                            if (item == content) {
                                dayList!!.add(date)
                                break
                            }
                        }
                    }
                } else {
                    for (item in lunar.dayYi) {
                        if (item == content) {
                            dayList!!.add(date)
                            break
                        }
                    }
                }

            } else {
                if (isShowWeekend) {
                    if (lunar.week == 0 || lunar.week == 6) {
                        for (item in lunar.dayJi) {
                            if (item == content) {
                                dayList!!.add(date)
                                break
                            }
                        }
                    }
                } else {
                    for (item in lunar.dayJi) {
                        if (item == content) {
                            dayList!!.add(date)
                            break
                        }
                    }
                }
            }

        }

        // A new header is inflated on every run and the old one is removed first, so only one
        // count header is ever shown; the highlighted number is dayList's size, and zero matches
        // still shows "0 天".
        val header = LayoutInflater.from(this).inflate(R.layout.item_time_yiji, null, false)
        val builder = SpanUtils.with(header.findViewById<TextView>(R.id.item_content))
        builder.append("近期${if (type == 1) "宜" else "忌"}${content}的日子共有 ")
            .append("${dayList!!.size}")
            .setForegroundColor(Color.parseColor("#C49358")).setFontSize(17, true)
            .append(" 天")
        builder.create()
        adapter!!.removeAllHeaderView()
        adapter!!.addHeaderView(header)
        adapter!!.setNewInstance(dayList)
    }


    /**
     * These initial values are overwritten by initTime in initView before either dialog can open;
     * they only seed the dialogs' preselected dates.
     */
    private var startYear = 2021
    private var startMonth = 5
    private var startDay = 20

    private var endYear = 2021
    private var endMonth = 8
    private var endDay = 20


    /**
     * The end picker never moves startDate. It rejects a choice with a toast and leaves endDate
     * unchanged when the choice is more than 90 days after the start or falls before it.
     */
    private fun showDialogEnd() {

        endDateDialog = BKCalendarSelectDialog(this, endYear, endMonth, endDay)

        endDateDialog?.setOnSelectButtonListener(object :
            BKCalendarSelectDialog.OnSelectButtonListener {
            override fun toDate(year: Int, month: Int, day: Int) {
                //结束天数距离开始天数超过90天提示
                val intervalDaysByDate = BKDateUtil.getIntervalDaysByDate(
                    startDate,
                    BKDateUtil.strToDate("$year-$month-$day", "yyyy-MM-dd")
                )
                if (intervalDaysByDate > 90) {
                    ToastUtils.showShort("抱歉，只能查询90天之内的信息，请重新选择")
                    return
                }
                //结束的天小于开始时间提示
                if (BKDateUtils.getDayInt(BKDateUtil.strToDate("$year-$month-$day", "yyyy-MM-dd")) <
                    BKDateUtils.getDayInt(startDate)
                ) {
                    ToastUtils.showShort("结束时间不能在开始时间之前，请重新选择")
                    return
                }
                endDate = BKDateUtil.strToDate("$year-$month-$day", "yyyy-MM-dd")

                initTime()
                search()
            }

            override fun toDay() {
                // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so
                // endDate becomes today's midnight rather than the current instant.
                val nowTime =
                    BKDateUtil.toLocaleString(Date(), "yyyy-MM-dd")
                val date = SimpleDateFormat("yyyy-MM-dd").parse(
                   nowTime
                )
                val intervalDaysByDate = BKDateUtil.getIntervalDaysByDate(
                    startDate,
                    date
                )
                //结束天数距离开始天数超过90天提示
                if (intervalDaysByDate > 90) {
                    ToastUtils.showShort("抱歉，只能查询90天之内的信息，请重新选择")
                    return
                }
                //结束的天小于开始时间提示
                if (BKDateUtil.getIntervalDaysByDate(
                    startDate,
                    date
                )<0) {
                    ToastUtils.showShort("结束时间不能在开始时间之前，请重新选择")
                    return
                }
                endDate = date


                initTime()
                search()
            }

        })
        endDateDialog?.setOnDismissListener {
        }
        endDateDialog?.show()
    }

    /**
     * Unlike the end picker, the start picker accepts any date and repairs the range instead. If
     * the end is before the new start or more than 90 days after it, endDate is reset to exactly
     * start plus 90 days.
     */
    private fun showDialogStart() {
        startDateDialog = BKCalendarSelectDialog(this, startYear, startMonth, startDay)

        startDateDialog?.setOnSelectButtonListener(object :
            BKCalendarSelectDialog.OnSelectButtonListener {
            override fun toDate(year: Int, month: Int, day: Int) {
                startDate =
                    BKDateUtil.strToDate("$year-$month-$day", "yyyy-MM-dd")
                // Example: the range is 1 Jan to 1 Mar and the start moves to 1 Apr. The end now
                // comes before the start, so the end becomes 30 Jun, 90 days after 1 Apr.
                if (BKDateUtils.getDayInt(
                        endDate
                    ) - BKDateUtils.getDayInt(startDate) > 90 || BKDateUtils.getDayInt(
                        endDate
                    ) < BKDateUtils.getDayInt(startDate)
                ) {
                    val date = Calendar.getInstance()
                    date.time = startDate
                    date.add(Calendar.DAY_OF_MONTH, 90)
                    endDate = date.time
                }
                initTime()
                search()
            }

            override fun toDay() {
                // startDate keeps the current time of day here, unlike the end picker's toDay,
                // which truncates to midnight.
                startDate = Date()
                if (BKDateUtils.getDayInt(
                        endDate
                    ) - BKDateUtils.getDayInt(startDate) > 90 || BKDateUtils.getDayInt(
                        endDate
                    ) < BKDateUtils.getDayInt(startDate)
                ) {
                    val date = Calendar.getInstance()
                    date.time = startDate
                    date.add(Calendar.DAY_OF_MONTH, 90)
                    endDate = date.time
                }
                initTime()
                search()
            }

        })
        startDateDialog?.setOnDismissListener {
        }
        startDateDialog?.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "type" extra defaults to 1 (宜). The title and search both read content, which
        // is null if the extra is absent.
        type = intent.getIntExtra("type", 1)
        content = intent.getStringExtra("content")
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, rlTop)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_yj_title).setText("${if (type == 1) "宜" else "忌"}$content")

        adapter = BKYJAdapter()
        findViewById<RecyclerView>(R.id.rl_day).apply {
            layoutManager = LinearLayoutManager(this@BKYJDetailActivity, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = this@BKYJDetailActivity.adapter
        }

        // The default range is today through today plus 90 days, the widest span the end picker
        // would accept.
        startDate = Date()
        val date = Calendar.getInstance()
        date.time = startDate
        date.add(Calendar.DAY_OF_MONTH, 90)
        endDate = date.time
        initTime()
        // Each label row opens its own picker. The picker instance is recreated on every open, so
        // it is seeded from the values cached by the latest initTime.
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_start_time), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                showDialogStart()
            }
        }, 1L)
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_end_time), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                showDialogEnd()
            }
        }, 1L)
        // The button's selected state and isShowWeekend are set together here and flipped together
        // on each click, so the two always match.
        findViewById<ImageButton>(R.id.s_v).isSelected = true
        isShowWeekend = true
        findViewById<ImageButton>(R.id.s_v).bindClick {
            when (findViewById<ImageButton>(R.id.s_v).isSelected) {//选中状态
                true -> {
                    findViewById<ImageButton>(R.id.s_v).isSelected = false
                    isShowWeekend = false
                    initTime()
                    search()
                }
                false -> {
                    findViewById<ImageButton>(R.id.s_v).isSelected = true
                    isShowWeekend = true
                    initTime()
                    search()
                }
            }
        }
        // The first search runs only after the adapter, the dates and the weekend flag are all
        // set.
        search()

    }

    override fun setLayoutId(): Int = R.layout.activity_yj_detail


}
