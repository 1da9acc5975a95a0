// TEMPORARY placeholder for issue 7's BKAirQualityActivity (src/main/java/.../ui/air), written on
// another branch: it lets the weather page's AQI badge compile and open the screen until that
// branch is merged. Delete this file when it is.
package com.solvetix.bk.weather.ui.air

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.solvetix.bk.weather.bean.weather.BKHFAirquality1dayBean
import com.solvetix.bk.weather.bean.weather.BKHFAirqualityBean
import com.solvetix.bk.weather.bean.weather.BKHFIndicesBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiBean
import com.solvetix.bk.weather.bean.weather.BKMojiAqiForecastBean
import com.solvetix.bk.weather.bean.weather.BKMojiLiveIndexBean

class BKAirQualityActivity : AppCompatActivity() {
    companion object {
        fun actionStart(
            context: Context,
            hfAQI: BKHFAirqualityBean?,
            mojiAQI: BKMojiAqiBean?,
            air1day: List<BKHFAirquality1dayBean>?,
            aqiForecast: List<BKMojiAqiForecastBean>?,
            hfIndices: List<BKHFIndicesBean>?,
            mojiLiveIndices: Map<String, List<BKMojiLiveIndexBean>>?
        ) {
            context.startActivity(Intent(context, BKAirQualityActivity::class.java))
        }
    }
}
