/*
 * Turns a provider-specific weather response into a short desktop summary, stores it as JSON, and
 * maps air-quality values and weather codes to labels, colours and drawables. setDesktopWeather
 * picks a branch from the provider string and fills the shared conditionBean and forecast fields.
 * It then wraps them in a DesktopWeatherBean and saves it under the "weather_manager" key.
 * getDesktopWeather reads the same key back, so it returns null until a save has happened. isDay
 * and the two icon mappers feed the build step, while the AQI and pollutant helpers are standalone
 * lookups over fixed integer bands.
 */
package com.solvetix.bk.weather.util

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.ConditionBean
import com.solvetix.bk.weather.bean.DesktopWeatherBean
import com.solvetix.bk.weather.bean.ForecastBean
import com.solvetix.bk.weather.bean.weather.BKWeather
import com.blankj.utilcode.util.LogUtils

/**
 * A Kotlin object is a single instance, so the two fields below are shared by every caller in the
 * process and are overwritten on each build.
 */
object BKWeatherTools {
    @JvmField
    var conditionBean: ConditionBean? = null
    /**
     * Holds the forecast list built by the latest call; each recognised provider branch replaces
     * it with a new ArrayList before filling it.
     */
    @JvmField
    var forecast: MutableList<ForecastBean>? = null
    /**
     * Builds the summary from whichever provider data the response carries and persists it. A null
     * weather returns at once, leaving both fields and the stored JSON unchanged. remark becomes
     * the shown address, and needLocation is copied onto the condition just before saving.
     */
    fun setDesktopWeather(
        weather: BKWeather? = null,
        remark: String? = "",
        needLocation: Boolean = false,
    ) {
        if (weather == null) return
        // Matching is exact and case-sensitive. For any provider other than "moji" or "hf",
        // neither field is rebuilt, so the values from the previous call are saved again. On a
        // first call with such a provider, the assertion before saving throws.
        when (weather.weatherProvider) {
            "moji" -> {
                // A new bean is created even when the condition is missing, so a response without
                // a condition saves a condition that has only the location flag set.
                conditionBean = ConditionBean()
                if (weather.mojiData?.condition != null) {
                    conditionBean?.address = remark
                    // The provider's icon code is converted to Int and mapped through
                    // getMojiWeatherIcon; codes that the mapper does not list get the fallback
                    // drawable.
                    conditionBean?.weatherIcon = getMojiWeatherIcon(
                        weather.mojiData?.condition?.icon!!.toInt()
                    )
                    conditionBean?.temp = weather.mojiData?.condition?.temp.toString() + "°"
                    conditionBean?.weatherText = weather.mojiData?.condition?.condition

                    // The three parts below are joined with spaces: a month/day date, the weekday,
                    // and the HH:mm clock time followed by the update suffix. An updatetime at
                    // 14:30 ends in "14:30更新".
                    val date = BKDateUtil.getWeatherDate(
                        weather.mojiData?.condition?.updatetime, "MM月dd日"
                    )
                    val weekDay =
                        BKDateUtils.getWeekDay(
                            weather.mojiData?.condition?.updatetime
                        )
                    val time = BKDateUtils.dateToStr(
                        BKDateUtils.strToDate(
                            weather.mojiData?.condition?.updatetime,
                            "yyyy-MM-dd HH:mm:ss"
                        ), "HH:mm"
                    ) + "更新"

                    conditionBean?.time = "$date $weekDay $time"

                    // airQualityIndex is only assigned when aqi data exists; otherwise it keeps
                    // whatever default ConditionBean gives it.
                    if (weather.mojiData?.aqi != null) {
                        conditionBean?.airQualityIndex =
                            weather.mojiData?.aqi?.value!!.toInt()
                    }
                }

                forecast = ArrayList()
                // Only the element at index 1 is taken, so the forecast holds at most one day;
                // a one-element list gives none.
                if (weather.mojiData?.forecast != null && weather.mojiData?.forecast!!.size > 1) weather.mojiData?.forecast?.subList(
                    1, 2
                )?.forEach { forecastBean ->
                    val bean = ForecastBean()
                    // The day/night choice compares the forecast entry's updatetime with the
                    // current condition's sunrise and sunset, all parsed with the same pattern.
                    // Any missing value makes isDay false, so the night code is used.
                    bean.weatherIcon = if (isDay(
                            weather.mojiData?.condition?.sunRise,
                            weather.mojiData?.condition?.sunSet,
                            forecastBean.updatetime,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ) {
                        // An empty or null day code maps to 0, which getMojiWeatherIcon turns into
                        // its icon 0 drawable rather than the fallback.
                        getMojiWeatherIcon(if (forecastBean.conditionIdDay.isNullOrEmpty()) 0
                                else forecastBean.conditionIdDay.toString().toInt()
                        )
                    } else {
                        getMojiWeatherIcon(if (forecastBean.conditionIdNight.isNullOrEmpty()) 0
                                else forecastBean.conditionIdNight.toString().toInt()
                        )
                    }

                    // Without a night temperature the whole range falls back to "0"
                    bean.temp = if (forecastBean.tempNight.isNullOrEmpty()) "0"
                        else forecastBean.tempNight.toString() + "～" + if (forecastBean.tempDay.isNullOrEmpty()) "0"
                    else forecastBean.tempDay.toString() + "°"

                    // Only temp, icon and a month/day date are kept for each forecast day; the
                    // weekday and update time are not added here.
                    bean.time = BKDateUtil.getWeatherDate(
                        forecastBean.predictDate, "MM月dd日"
                    )

                    forecast?.add(bean)
                }
            }
            "hf" -> {
                conditionBean = ConditionBean()
                // Only the first current-conditions entry is read, and the whole block is skipped
                // for a null or empty list.
                if (!weather.hfData?.currentconditions.isNullOrEmpty()) {
                    conditionBean?.address = remark
                    conditionBean?.weatherIcon =
                        getHFWeatherIcon(weather.hfData?.currentconditions!![0].weatherIcon)
                    // toInt truncates the metric value, so 23.7 is shown as "23°".
                    conditionBean?.temp =
                        weather.hfData?.currentconditions!![0].temperature?.metric?.value?.toInt()
                            .toString() + "°"
                    conditionBean?.weatherText =
                        weather.hfData?.currentconditions!![0]?.weatherText

                    val date =
                        BKDateUtil.getWeatherDate(
                            weather.hfData?.currentconditions!![0].localObservationDateTime,
                            "MM月dd日"
                        )
                    val weekDay =
                        BKDateUtils.getWeekDay(weather.hfData?.currentconditions!![0].localObservationDateTime)
                    // The pattern parses ISO timestamps that carry a zone offset, such as a
                    // "+08:00" suffix, before the time is reformatted to HH:mm.
                    val time =
                        BKDateUtils.dateToStr(
                            BKDateUtils.strToDate(
                                weather.hfData?.currentconditions!![0].localObservationDateTime,
                                "yyyy-MM-dd'T'HH:mm:ssXXX"
                            ), "HH:mm"
                        ) + "更新"

                    conditionBean?.time = "$date $weekDay $time"

                    // The index is asserted non-null, so an hf response with current conditions
                    // must also carry air-quality data or this line throws.
                    conditionBean?.airQualityIndex = weather.hfData?.airquality?.index!!
                }

                forecast = ArrayList()
                // Unlike the moji branch, which takes the element at index 1, this takes only the
                // first daily forecast (index 0). A null or empty list leaves the forecast empty.
                weather.hfData?.forecastsDaily?.dailyForecasts?.let { forecasts ->
                    if (forecasts.isNotEmpty()) forecasts.subList(0, 1).forEach { forecastBean ->
                        val bean = ForecastBean()

                        // Here the day/night test uses the forecast day's own sun times and its
                        // date; a null result from either icon field is asserted away on the next
                        // line and would throw.
                        val weatherIcon = if(isDay(forecastBean.sun?.rise, forecastBean.sun?.set, forecastBean.date, "yyyy-MM-dd'T'HH:mm:ssXXX"
                            )) forecastBean.day?.icon
                        else forecastBean.night?.icon

                        // Worked numbers: a minimum of 50 and a maximum of 77 give (50-32)/1.8 =
                        // 10 and (77-32)/1.8 = 25, so "10～25°". toInt truncates toward zero, so 33
                        // gives 0 and 31 gives -0.55, which also becomes 0.
                        bean.weatherIcon = getHFWeatherIcon(weatherIcon!!)
                        // Minimum and maximum are given in Fahrenheit, shown in Celsius
                        bean.temp= ((forecastBean.temperature?.minimum!!.value!! - 32)/1.8).toInt().toString() + "～" +
                                ((forecastBean.temperature?.maximum!!.value!! - 32)/1.8).toInt().toString() + "°"

                        bean.time =
                            BKDateUtil.getWeatherDate(forecastBean.date, "MM月dd日")

                        forecast?.add(bean)
                    }
                }
            }
        }

        // The location flag is set after the branch, so it applies to whichever condition object
        // is current, whether new or kept from a previous call.
        conditionBean!!.location = needLocation
        val desktopBean = DesktopWeatherBean()
        desktopBean.condition = conditionBean
        desktopBean.forecast = forecast
        // Serialising a fresh wrapper each time means the stored JSON always reflects both shared
        // fields together; getDesktopWeather below parses this exact shape.
        val json = Gson().toJson(desktopBean)
        // The key must match the one read in getDesktopWeather; changing one without the other
        // makes reads return null or stale data.
        BKMmkvUtil.set("weather_manager", json)
    }

    /**
     * Returns true only when currentTime falls in the half-open range from sunrise up to, but not
     * including, sunset. With sunrise 06:00 and sunset 18:00, 06:00 is day and 18:00 is night. If
     * any of the three strings is null or empty, the result is false.
     */
    fun isDay(sunRise: String?, sunSet: String?, currentTime: String?, pattern: String):Boolean{
        if (sunRise.isNullOrEmpty() || sunSet.isNullOrEmpty() || currentTime.isNullOrEmpty()) {
            return false
        } else {
            val sunRiseDate = BKDateUtils.strToDate(sunRise, pattern)
            val sunSetDate = BKDateUtils.strToDate(sunSet, pattern)
            val currentDate = BKDateUtils.strToDate(currentTime, pattern)
            // Comparing epoch milliseconds requires all three strings to share one pattern and
            // zone; a sunset parsed earlier than sunrise gives an empty range, so every time
            // counts as night.
            if (currentDate.time in sunRiseDate.time until sunSetDate.time) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Returns null when nothing has been stored or the stored string is empty. Otherwise Gson
     * rebuilds the bean from the JSON written by setDesktopWeather, using a TypeToken so the
     * nullable generic type is kept.
     */
    fun getDesktopWeather(): DesktopWeatherBean? {
        val weather = BKMmkvUtil.getString("weather_manager")
        if (TextUtils.isEmpty(weather)) return null
        val type = object : TypeToken<DesktopWeatherBean?>() {}.type
        val bean = Gson().fromJson<DesktopWeatherBean?>(weather, type)
        LogUtils.d("getDesktopWeather $bean")
        return bean
    }

    /**
     * Maps a full level label to a colour. Only the long forms match here, so the short forms that
     * getAirQualityText returns for id 1 fall to the default, which is the same colour as the
     * first label.
     */
    fun getAqiIndexColor(s: String): Int {
        return when (s) {
            "优" -> Color.parseColor("#11D593")
            "良" -> Color.parseColor("#FFD212")
            "中度污染" -> Color.parseColor("#FF524F")
            "严重污染" -> Color.parseColor("#AF2F58")
            "轻度污染" -> Color.parseColor("#FF911E")
            "重度污染" -> Color.parseColor("#A053B1")
            else -> Color.parseColor("#11D593")
        }
    }

    @JvmStatic
    fun getAqiIndexBg(aqi: Int): Int {
        return if (aqi <= 50) {
            R.drawable.aqi_index_bg2_1
        } else if (aqi in 51..100) {
            R.drawable.aqi_index_bg3_1
        } else if (aqi in 101..150) {
            R.drawable.aqi_index_bg4_1
        } else if (aqi in 151..200) {
            R.drawable.aqi_index_bg5
        } else if (aqi in 201..300) {
            R.drawable.aqi_index_bg_heavy
        } else if (aqi > 300) {
            R.drawable.aqi_index_bg3
        } else {
            R.drawable.aqi_index_bg2_1
        }
    }

    @JvmStatic
    fun getAqiIndexBg2(aqi: Int): Int {
        return if (aqi <= 50) {
            R.drawable.air_detect_quality_bg_1
        } else if (aqi in 51..100) {
            R.drawable.air_detect_quality_bg2_1
        } else if (aqi in 101..150) {
            R.drawable.air_detect_quality_bg3_1
        } else if (aqi in 151..200) {
            R.drawable.air_detect_quality_bg4
        } else if (aqi in 201..300) {
            R.drawable.air_detect_quality_bg5
        } else if (aqi > 300) {
            R.drawable.air_detect_quality_bg6
        } else {
            R.drawable.aqi_index_bg2_1
        }
    }

    @JvmStatic
    fun getAqiIndexColor(aqi: Int): Int {
        return if (aqi <= 50) {
            Color.parseColor("#5099FF")
        } else if (aqi in 51..100) {
            Color.parseColor("#FFD212")
        } else if (aqi in 101..150) {
            Color.parseColor("#FF911E")
        } else if (aqi in 151..200) {
            Color.parseColor("#FF524F")
        } else if (aqi in 201..300) {
            Color.parseColor("#A053B1")
        } else if (aqi > 300) {
            Color.parseColor("#AF2F58")
        } else {
            Color.parseColor("#11D593")
        }
    }

    /**
     * A separate palette over the same six bands, used wherever these alternate colours are wanted
     * instead of getAqiIndexColor.
     */
    fun getAqiIndexColor2(aqi: Int): Int {
        return if (aqi <= 50) {
            Color.parseColor("#2D8CCB")
        } else if (aqi in 51..100) {
            Color.parseColor("#A98C12")
        } else if (aqi in 101..150) {
            Color.parseColor("#CF710F")
        } else if (aqi in 151..200) {
            Color.parseColor("#D73735")
        } else if (aqi in 201..300) {
            Color.parseColor("#793388")
        } else if (aqi > 300) {
            Color.parseColor("#AC2B55")
        } else {
            Color.parseColor("#11D593")
        }
    }

    @JvmStatic
    fun getAqiIndexColor3(aqi: Int): Int {
        return if (aqi <= 50) {
            Color.parseColor("#11D593")
        } else if (aqi in 51..100) {
            Color.parseColor("#FFD212")
        } else if (aqi in 101..150) {
            Color.parseColor("#FF911E")
        } else if (aqi in 151..200) {
            Color.parseColor("#FF524F")
        } else if (aqi in 201..300) {
            Color.parseColor("#A053B1")
        } else if (aqi > 300) {
            Color.parseColor("#AF2F58")
        } else {
            Color.parseColor("#11D593")
        }
    }

    /**
     * Returns a health advice sentence for the same six bands used by the colour and background
     * helpers; 75 falls in the second band.
     */
    fun getAqiTipContent(aqi: Int): String {
        if (aqi <= 50) {
            return "空气质量令人满意，基本无空气污染，各类人群可正常活动"
        } else if (aqi in 51..100) {
            return "敏感人群应避免户外活动，以免出现呼吸道症状"
        } else if (aqi in 101..150) {
            return "对敏感人群不健康，且有轻度加剧，一般人群出现刺激症状"
        } else if (aqi in 151..200) {
            return "不健康，进一步加剧敏感人群症状，可能对一般人群心脏，呼吸系统有影响"
        } else if (aqi in 201..300) {
            return "非常不健康，一般人群会受到显著影响。敏感人群运动耐受度严重降低，所有人应该留在室内并减少户外活动"
        } else if (aqi > 300) {
            return "健康人群运动耐受力降低，有明显强烈症状，建议儿童、老年人和病人应当留在室内，一般人群应避免户外活动"
        } else {
            return ""
        }
    }

    /**
     * Translates a compass code to a direction label by exact, case-sensitive match; unknown codes
     * give an empty string. Most three-letter codes share the label of a neighbouring two-letter
     * direction, while "WSW" has its own.
     */
    fun getWindDir(type: String): String {
        return when (type) {
            "N" -> "北"
            "S" -> "南"
            "W" -> "西"
            "E" -> "东"
            "NW" -> "西北"
            "NE" -> "东北"
            "SW" -> "西南"
            "SE" -> "东南"
            "WNW" -> "西北"
            "WSW" -> "西南偏西"
            "NNW" -> "西北"
            "NNE" -> "东北"
            "SSW" -> "西南"
            "SSE" -> "东南"
            "ENE" -> "东北"
            "ESE" -> "东南"
            "Calm" -> "微"
            "Whirlwind" -> "旋转"
            else -> ""
        }
    }

    @JvmStatic
    fun getAirQualityText(aqi: Int, id: Int? = 0): String {
        return if (aqi <= 50) {
            "优"
        } else if (aqi in 51..100) {
            "良"
        } else if (aqi in 101..150) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqi in 151..200) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqi in 201..300) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqi in 301..500) {
            if (id == 1) "严重" else "严重污染"
        } else if (aqi in 501..100000) {
            "爆表"
        } else {
            "其他"
        }
    }

    /**
     * PM2.5 uses narrower bands than the AQI helpers: up to 35, 36–75, 76–115, 116–150, 151–250
     * and 251–500. Values above 500 return the same label as the lowest band.
     */
    fun getPM2_5Status(aqi2_5: Int, id: Int? = 0): String {
        return if (aqi2_5 <= 35) {
            "优"
        } else if (aqi2_5 in 36..75) {
            "良"
        } else if (aqi2_5 in 76..115) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqi2_5 in 116..150) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqi2_5 in 151..250) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqi2_5 in 251..500) {
            if (id == 1) "严重" else "严重污染"
        } else {
            "优"
        }
    }

    /**
     * PM10 bands end at 50, 150, 250, 350, 420 and 600, and anything above 600 returns the
     * lowest-band label. For example, 300 gives the moderate level.
     */
    fun getPM10Status(aqi10: Int, id: Int? = 0): String {
        return if (aqi10 <= 50) {
            "优"
        } else if (aqi10 in 51..150) {
            "良"
        } else if (aqi10 in 151..250) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqi10 in 251..350) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqi10 in 351..420) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqi10 in 421..600) {
            if (id == 1) "严重" else "严重污染"
        } else {
            "优"
        }
    }

    /**
     * SO2 bands end at 50, 150, 475, 800, 1600 and 2100; values above 2100 return the lowest-band
     * label.
     */
    fun getSo2Status(aqiSo2: Int, id: Int? = 0): String {
        return if (aqiSo2 <= 50) {
            "优"
        } else if (aqiSo2 in 51..150) {
            "良"
        } else if (aqiSo2 in 151..475) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqiSo2 in 476..800) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqiSo2 in 801..1600) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqiSo2 in 1601..2100) {
            if (id == 1) "严重" else "严重污染"
        } else {
            "优"
        }
    }

    /**
     * CO uses small integer bands ending at 5, 10, 35, 60, 90 and 150, so a caller must pass the
     * value on this scale after rounding to Int; 8 gives the second level.
     */
    fun getCOStatus(aqiCO: Int, id: Int? = 0): String {
        return if (aqiCO <= 5) {
            "优"
        } else if (aqiCO in 6..10) {
            "良"
        } else if (aqiCO in 11..35) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqiCO in 36..60) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqiCO in 61..90) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqiCO in 91..150) {
            if (id == 1) "严重" else "严重污染"
        } else {
            "优"
        }
    }

    /**
     * NO2 bands end at 100, 200, 700, 1200, 2340 and 3840; values above 3840 return the
     * lowest-band label.
     */
    fun getNo2Status(aqiNo2: Int, id: Int? = 0): String {
        return if (aqiNo2 <= 100) {
            "优"
        } else if (aqiNo2 in 101..200) {
            "良"
        } else if (aqiNo2 in 201..700) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqiNo2 in 701..1200) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqiNo2 in 1201..2340) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqiNo2 in 2341..3840) {
            if (id == 1) "严重" else "严重污染"
        } else {
            "优"
        }
    }

    /**
     * With id 1, a value of 250 returns the short light-pollution label, and 900 returns the short
     * severe label.
     */
    fun getO3Status(aqiO3: Int, id: Int? = 0): String {
        // Values above 1200 fall through to "优".
        return if (aqiO3 <= 160) {
            "优"
        } else if (aqiO3 in 161..200) {
            "良"
        } else if (aqiO3 in 201..300) {
            if (id == 1) "轻度" else "轻度污染"
        } else if (aqiO3 in 301..400) {
            if (id == 1) "中度" else "中度污染"
        } else if (aqiO3 in 401..800) {
            if (id == 1) "重度" else "重度污染"
        } else if (aqiO3 in 801..1200) {
            if (id == 1) "严重" else "严重污染"
        } else {
            "优"
        }
    }

    /**
     * Maps a provider condition code to a drawable. Codes 32, 34, 35, 36 and 46 reuse the
     * drawables of 18, 13, 29, 20 and 45. Codes 11, 12, 21–28, 37–43, negative values and anything
     * above 46 get the fallback drawable.
     */
    @JvmStatic
    fun getMojiWeatherIcon(id: Int): Int {
        return when (id) {
            0 -> {
                R.mipmap.weather_moji_icon_0
            }
            1 -> {
                R.mipmap.weather_moji_icon_1
            }
            2 -> {
                R.mipmap.weather_moji_icon_2
            }
            3 -> {
                R.mipmap.weather_moji_icon_3
            }
            4 -> {
                R.mipmap.weather_moji_icon_4
            }
            5 -> {
                R.mipmap.weather_moji_icon_5
            }
            6 -> {
                R.mipmap.weather_moji_icon_6
            }
            7 -> {
                R.mipmap.weather_moji_icon_7
            }
            8 -> {
                R.mipmap.weather_moji_icon_8
            }
            9 -> {
                R.mipmap.weather_moji_icon_9
            }
            10 -> {
                R.mipmap.weather_moji_icon_10
            }
            13 -> {
                R.mipmap.weather_moji_icon_13
            }
            14 -> {
                R.mipmap.weather_moji_icon_14
            }
            15 -> {
                R.mipmap.weather_moji_icon_15
            }
            16 -> {
                R.mipmap.weather_moji_icon_16
            }
            17 -> {
                R.mipmap.weather_moji_icon_17
            }
            18 -> {
                R.mipmap.weather_moji_icon_18
            }
            19 -> {
                R.mipmap.weather_moji_icon_19
            }
            20 -> {
                R.mipmap.weather_moji_icon_20
            }
            29 -> {
                R.mipmap.weather_moji_icon_29
            }
            30 -> {
                R.mipmap.weather_moji_icon_30
            }
            31 -> {
                R.mipmap.weather_moji_icon_31
            }
            32 -> {
                R.mipmap.weather_moji_icon_18
            }
            33 -> {
                R.mipmap.weather_moji_icon_33
            }
            34 -> {
                R.mipmap.weather_moji_icon_13
            }
            35 -> {
                R.mipmap.weather_moji_icon_29
            }
            36 -> {
                R.mipmap.weather_moji_icon_20
            }
            44 -> {
                R.mipmap.weather_moji_icon_44
            }
            45 -> {
                R.mipmap.weather_moji_icon_45
            }
            46 -> {
                R.mipmap.weather_moji_icon_45
            }
            else -> {
                R.mipmap.weather_moji_icon_xx
            }
        }
    }

    /**
     * Maps hf icon codes onto mostly the same drawable set as the moji mapper, plus a few
     * drawables of its own. Several codes share one drawable, such as 2–5 and 35–38. Codes 9, 10,
     * 27, 28, 42, 0, negative values and anything above 44 get the fallback drawable.
     */
    @JvmStatic
    fun getHFWeatherIcon(id: Int): Int {
        return when (id) {
            1 -> {
                R.mipmap.weather_moji_icon_0
            }
            30 -> {
                R.mipmap.weather_moji_icon_0
            }
            2 -> {
                R.mipmap.weather_partly_sunny
            }
            3 -> {
                R.mipmap.weather_partly_sunny
            }
            4 -> {
                R.mipmap.weather_partly_sunny
            }
            5 -> {
                R.mipmap.weather_partly_sunny
            }
            6 -> {
                R.mipmap.weather_moji_icon_1
            }
            7 -> {
                R.mipmap.weather_moji_icon_31
            }
            8 -> {
                R.mipmap.weather_moji_icon_2
            }
            31 -> {
                R.mipmap.weather_moji_icon_2
            }
            11 -> {
                R.mipmap.weather_moji_icon_45
            }
            12 -> {
                R.mipmap.weather_moji_icon_3
            }
            39 -> {
                R.mipmap.weather_moji_icon_3
            }
            18 -> {
                R.mipmap.weather_rain
            }
            13, 16 -> {
                R.mipmap.weather_moji_icon_33
            }
            14 -> {
                R.mipmap.weather_sun_showers
            }
            40 -> {
                R.mipmap.weather_sun_showers
            }
            34 -> {
                R.mipmap.weather_mostly_clear_night
            }
            15 -> {
                R.mipmap.weather_moji_icon_4
            }
            41 -> {
                R.mipmap.weather_moji_icon_4
            }
            17 -> {
                R.mipmap.weather_sun_showers
            }
            19,20,21,23 -> {
                R.mipmap.weather_moji_icon_14
            }
            22 -> {
                R.mipmap.weather_moji_icon_16
            }
            25,26 -> {
                R.mipmap.weather_moji_icon_19
            }
            24 -> {
                R.mipmap.weather_moji_icon_15
            }
            29 -> {
                R.mipmap.weather_moji_icon_6
            }
            32 -> {
                R.mipmap.weather_windy
            }
            33 -> {
                R.mipmap.weather_moji_icon_30
            }
            35,36,37,38 -> {
                R.mipmap.weather_moji_icon_1
            }
            43 -> {
                R.mipmap.weather_moji_icon_13
            }
            44 -> {
                R.mipmap.weather_cloudy_snow_night
            }
            else -> {
                R.mipmap.weather_moji_icon_xx
            }
        }
    }
}
