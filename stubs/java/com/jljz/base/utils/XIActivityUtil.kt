package com.jljz.base.utils

import android.app.Activity

/** Stand-in for the jljz SDK's activity tracker: the live activities, in start order. */
class XIActivityUtil {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    fun getActivity(cls: Class<*>): Activity? = activities.lastOrNull { it.javaClass == cls }

    companion object Companion_2 {
        val INSTANCE = XIActivityUtil()
    }
}
