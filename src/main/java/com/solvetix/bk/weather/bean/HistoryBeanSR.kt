package com.solvetix.bk.weather.bean

/** A saved text: the file `<id>-<app_name>.txt` in filesDir and what it holds. */
data class HistoryBeanSR(val id: String, val content: String, var isSelected: Boolean? = false)
