package com.solvetix.bk.weather.bean.weather

/** Moji provider data: current condition, daily/hourly forecasts, AQI, alerts and live indices. */
class BKMojiDataBean {
    var condition: BKMojiConditionBean? = null
    /**
     * The live index dialog reads entry 1 as today, so entry 0 is the day before.
     */
    var forecast: List<BKMojiForecastBean>? = null
    var aqi: BKMojiAqiBean? = null
    var aqiForecast: List<BKMojiAqiForecastBean>? = null
    var alert: List<BKMojiAlertBean>? = null
    var hourly: List<BKMojiHourlyBean>? = null
    var liveIndex: Map<String, List<BKMojiLiveIndexBean>>? = null
}
