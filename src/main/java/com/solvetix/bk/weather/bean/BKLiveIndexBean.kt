package com.solvetix.bk.weather.bean

/** One life index cell: its name, status word, icon and the advice text. */
class BKLiveIndexBean(var name: String?, var status: String?, var resId: Int, var desc: String?)
