/*
 * Receives Firebase Cloud Messaging messages and shows each one that carries a notification
 * payload as a local notification. On receipt, it first makes sure the interaction channel exists
 * on Android 8.0 and later, then builds the notification on that channel and posts it. Both
 * notification managers are created lazily from the application context on first use. Token
 * refreshes are only logged.
 */
package com.pritatra.newslibrary.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import icons.NotificationIcon

class MessagingService : FirebaseMessagingService() {

    companion object {
        private val tag: String = MessagingService::class.java.simpleName
    }

    /**
     * Lazy because the service's application context is not available until the service is
     * attached.
     */
    private val notificationManagerCompat by lazy { NotificationManagerCompat.from(applicationContext) }

    private val notificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Notification channel for interaction events with the app
     */
    private fun createNotificationChannel() {
        val channelName = "Interaction"
        val channel = NotificationChannel(
            "com.pritatra.newslibrary.service.INTERACTION",
            channelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Notification interaction"
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * getNotificationChannel exists only from API 26, so this must run only behind the SDK check
     * in shouldCreateChannel.
     */
    private fun isChannelCreated() =
        notificationManager.getNotificationChannel("com.pritatra.newslibrary.service.INTERACTION") != null

    /**
     * The && short-circuits, so on versions before 8.0 isChannelCreated is never called and no
     * channel is created.
     */
    private fun shouldCreateChannel() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isChannelCreated()

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Check if message contains a notification payload
        message.notification?.let {
            // Checking first means the channel is created once and later messages reuse it.
            if (shouldCreateChannel()) {
                createNotificationChannel()
            }

            // The builder uses the same channel id as createNotificationChannel, so the
            // notification is posted to that channel.
            val notification = NotificationCompat
                .Builder(applicationContext, "com.pritatra.newslibrary.service.INTERACTION")
                .setContentTitle(it.title)
                .setContentText(it.body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(NotificationIcon.DEFAULT)
                .build()

            // A fixed id means each new message replaces the notification already shown instead of
            // adding another.
            notificationManagerCompat.notify(45878, notification)
        }
    }

    override fun onNewToken(token: String) {
        Log.d(tag, "Refreshed token")
    }
}
