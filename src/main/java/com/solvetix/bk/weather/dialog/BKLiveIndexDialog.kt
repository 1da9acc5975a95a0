package com.solvetix.bk.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.BKLiveIndexBean
import com.solvetix.bk.weather.bean.weather.BKHFDailyForecastBean
import com.solvetix.bk.weather.bean.weather.BKMojiForecastBean

/**
 * One life index in full: the city, the index with its status and advice, and today's weather from
 * whichever provider's forecast is given (HF lists start at today, moji lists one day earlier).
 */
class BKLiveIndexDialog(
    activity: Activity,
    private val title: String,
    private val bean: BKLiveIndexBean?,
    private val hfDaily: List<BKHFDailyForecastBean>?,
    private val mojiForecast: List<BKMojiForecastBean>?
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_dialog_live_index)
        findViewById<TextView>(R.id.tv_live_index_dialog_title).text = title
        // A null bean leaves the layout's own icon and texts in place.
        bean?.let {
            findViewById<ImageView>(R.id.iv_live_index_dialog_icon).setImageResource(it.resId)
            findViewById<TextView>(R.id.tv_live_index_dialog_name).text = it.name
            findViewById<TextView>(R.id.tv_live_index_dialog_status).text = it.status
            findViewById<TextView>(R.id.tv_live_index_dialog_desc).text = it.desc
        }
        findViewById<TextView>(R.id.tv_live_index_dialog_weather).text = todayWeather()
        findViewById<TextView>(R.id.tv_live_index_dialog_close).setOnClickListener { dismiss() }
    }

    private fun todayWeather(): String {
        // HF wins when both lists are given, with entry 0 as today; Fahrenheit becomes Celsius cut
        // toward zero, so 77 gives 25 and 33 gives 0.
        hfDaily?.getOrNull(0)?.let { day ->
            val min = (((day.temperature?.minimum?.value ?: 32.0) - 32) / 1.8).toInt()
            // A missing minimum or maximum reads as 32, which shows as 0°.
            val max = (((day.temperature?.maximum?.value ?: 32.0) - 32) / 1.8).toInt()
            return "今天 ${day.day?.iconPhrase ?: ""} $min°~$max°"
        }
        // Moji entry 1 is today; shown low°~high° as the text arrives, blank where null.
        mojiForecast?.getOrNull(1)?.let { day ->
            return "今天 ${day.conditionDay ?: ""} ${day.tempNight ?: ""}°~${day.tempDay ?: ""}°"
        }
        // Empty when neither list has an entry for today.
        return ""
    }
}
