/*
 * Runs as a started Android service that, on API 26 and above, registers a default-importance
 * notification channel and promotes itself to the foreground with an empty notification on that
 * channel. onBind returns null, so it cannot be bound.
 */
package com.welsanex.module_common.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

class DaemonService : Service() {

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).run {
                val channelId = "com.example.channel_id_reCure"
                createNotificationChannel(NotificationChannel(channelId,"ReCure",
                    NotificationManager.IMPORTANCE_DEFAULT))
                // This sits inside the SDK check, so below API 26 the service keeps running
                // without being moved to the foreground.
                startForeground(1, NotificationCompat.Builder(this@DaemonService,channelId).build())
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
