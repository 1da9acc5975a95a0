package com.solvetix.bk.weather.service

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.solvetix.bk.weather.util.BKWeatherTools

/** The ongoing notification with the default city's weather, from the stored desktop snapshot. */
object BKFrontNotify {
    const val CHANNEL_ID = "bk_weather"
    const val NOTIFICATION_ID = 1001

    fun showNotification(application: Application) {
        // With no snapshot or condition nothing is posted, and an earlier notification stays as it
        // was.
        val weather = BKWeatherTools.getDesktopWeather() ?: return
        val condition = weather.condition ?: return
        val today = weather.forecast?.firstOrNull()
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O on; creating one that already exists does no harm.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "天气", NotificationManager.IMPORTANCE_LOW))
        }
        // trim drops the stray space when either part is empty.
        val builder = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(condition.weatherIcon)
            .setContentTitle("${condition.address ?: ""} ${condition.temp ?: ""}")
            .setContentText("${condition.weatherText ?: ""} ${today?.temp ?: ""}".trim())
            .setSubText(condition.time)
            .setOngoing(true)
        application.packageManager.getLaunchIntentForPackage(application.packageName)?.let {
            // PendingIntents need FLAG_IMMUTABLE or FLAG_MUTABLE from Android 12 on.
            builder.setContentIntent(PendingIntent.getActivity(application, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        // A fixed id, so each call replaces the one notification.
        manager.notify(NOTIFICATION_ID, builder.build())
    }
}
