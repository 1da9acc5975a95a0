package com.solvetix.bk.weather.bean.weather

/** HF (AccuWeather-style) provider data: air quality, current conditions, forecasts, alerts and indices. */
class BKHFDataBean {
    /**
     * Each block is null when the response leaves it out; the lists may also be empty.
     */
    var airquality: BKHFAirqualityBean? = null
    var airquality1day: List<BKHFAirquality1dayBean>? = null
    var currentconditions: List<BKHFCurrentConditionBean>? = null
    var forecastsDaily: BKHFForecastsDailyBean? = null
    var forecastsHourly: List<BKHFHourlyForecastBean>? = null
    var alerts: List<BKHFAlertBean>? = null
    var indices: List<BKHFIndicesBean>? = null
}
