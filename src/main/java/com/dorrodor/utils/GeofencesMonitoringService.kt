/*
 * Keeps the app running as a foreground service that requests ten minutes of high-accuracy
 * location updates, then shuts itself down. Callers use start(), which sends the start action
 * through startForegroundService, and stop(), which broadcasts the stop action. onCreate registers
 * the receiver for that broadcast and onDestroy unregisters it. start() posts the ongoing
 * notification, requests location updates and arms a timer. The timer and the receiver both end in
 * stop(), after which onDestroy cancels the timer and removes the location updates.
 */
package com.dorrodor.utils

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.JWWhiteLabel
import com.dorrodor.R
import com.dorrodor.splashscreen.view.SplashScreenActivity
import com.dorrodor.utils.firebase.SCFirebaseMessagingService
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class GeofencesMonitoringService : Service() {

    companion object {

        const val ACTION_START_GEOFENCE_MONITORING = "START_GEOFENCE_MONITORING"
        const val ACTION_STOP_GEOFENCE_MONITORING = "STOP_GEOFENCE_MONITORING"

        fun start(context: Context?) {
            if (context == null) return
            Timber.d("GeofencesMonitoringService.start()")
            val serviceIntent = Intent(context, GeofencesMonitoringService::class.java).apply {
                action = ACTION_START_GEOFENCE_MONITORING
            }
            // The system expects startForeground within a few seconds of this call, and start()
            // calls it once onStartCommand sees the start action.
            context.startForegroundService(serviceIntent)
        }

        fun stop(context: Context?) {
            if (context == null) return
            Timber.d("GeofencesMonitoringService.stop()")
            // The intent names no component; only the receiver registered in onCreate listens for
            // this action, so if the service isn't running nothing happens.
            val stopIntent = Intent().apply {
                action = ACTION_STOP_GEOFENCE_MONITORING
            }
            context.sendBroadcast(stopIntent)
        }

    }

    private var broadcastReceiver: BroadcastReceiver? = null
    private var stopTimer: Timer? = null
    /**
     * It overrides nothing, so delivered locations are not used here; it is kept as a field so
     * onDestroy can pass the same instance to removeLocationUpdates.
     */
    private val locationCallback = object : LocationCallback() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("GeofencesMonitoringService.onStartCommand($intent)")
        when (intent?.action) {
            ACTION_START_GEOFENCE_MONITORING -> start()
            else -> return super.onStartCommand(intent, flags, startId)
        }
        // START_STICKY lets the system recreate the service after it is killed; the system then
        // calls this with a null intent, which takes the else branch.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun start() {
        val context = this
        SCFirebaseMessagingService.createNotificationChannel(context)

        val requestCode = 0
        val launchIntent = Intent(context, SplashScreenActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; tapping the
        // notification opens the splash screen.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_IMMUTABLE)

        // The channel id is the white-label app id; either !! throws if the configuration or app
        // id is null, before the service reaches startForeground.
        val builder = NotificationCompat.Builder(context, JWWhiteLabel.setup.configuration!!.jwAppId!!)
            .setSmallIcon(R.drawable.ic_wt_sc)
            .setContentTitle(JWLocalizer.get(R.string.pushNotification_monitoringGeofence_title, context))
            .setContentText(JWLocalizer.get(R.string.pushNotification_monitoringGeofence_message, context))
            .setStyle(NotificationCompat.BigTextStyle().bigText(JWLocalizer.get(R.string.pushNotification_monitoringGeofence_message, context)))
            .setContentIntent(pendingIntent)
            .also { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.foregroundServiceBehavior = NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE }
        val notification = builder.build()

        // Start as foreground service
        val notificationId = 1235
        startForeground(notificationId, notification)

        // Start getting position updates
        val locationRequest = LocationRequest.create().also {
            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            it.interval = 5000
            // This is 600000 ms, the same ten minutes as the stop timer, so location updates
            // expire when the service stops.
            it.setExpirationDuration(10 * 60 * 1000L)
        }
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

        // Runs on the Timer's own thread, not the main thread. Every call to start() replaces the
        // previous timer.
        stopTimer?.cancel()
        stopTimer = Timer()
        stopTimer?.schedule(object : TimerTask() {
            override fun run() {
                stop()
            }
        }, 10 * 60 * 1000L)
    }

    override fun onCreate() {
        super.onCreate()
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Timber.d("GeofencesMonitoringService.onReceive() called with: intent = [$intent]")
                if (intent?.action == ACTION_STOP_GEOFENCE_MONITORING) {
                    stop()
                }
            }
        }
        ContextCompat.registerReceiver(this, broadcastReceiver, IntentFilter(ACTION_STOP_GEOFENCE_MONITORING), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun stop() {
        // This removes the notification as well as leaving the foreground; stopSelf leads to
        // onDestroy, which does the remaining cleanup.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        stopTimer?.cancel()
        stopTimer = null
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback)
    }

}
