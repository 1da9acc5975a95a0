package com.solvetix.bk.weather.bean

/** An EventBus message: a city id (or other number) and what happened ("city_select", "up" …). */
class BKMessageEvent(val code: Int, val action: String)
