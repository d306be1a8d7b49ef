/*
 * Runs as a foreground service that handles geofence transitions and "OPEN" requests for access
 * points, sending an open command in the background when that is allowed. start copies the
 * incoming intent into a call to startForegroundService. onStartCommand first posts its own
 * foreground notification. It then either opens the access point carried in the intent, or decodes
 * a GeofencingEvent and handles each triggering geofence by its access point. The pendingOpens
 * counter is shared by open, finishOpen and stop, so the service stays alive until asynchronous
 * opens finish. Per-access-point notifications use tag "geofence-<scId>" and id scId.hashCode(),
 * which the clear methods depend on.
 */
package com.dorrodor.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.JWWhiteLabel
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.splashscreen.view.SplashScreenActivity
import com.dorrodor.utils.firebase.SCFirebaseMessagingService
import io.realm.Realm
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class GeofenceTriggerService : Service() {

    /**
     * Number of opens still in flight. open increments it before its first exit, finishOpen
     * decrements it, and stop does nothing while it is above zero.
     */
    private val pendingOpens = AtomicInteger(0)

    companion object {
        // Null extras become an empty Bundle. Because the service is started with
        // startForegroundService, onStartCommand posts a foreground notification before doing
        // anything else.
        fun start(context: Context?, geofencingIntent: Intent) {
            context ?: return

            Intent(context, GeofenceTriggerService::class.java).apply {
                action = geofencingIntent.action
                putExtras(geofencingIntent.extras ?: Bundle())

                context.startForegroundService(this)
            }
        }

        fun clearNotification(context: Context?, accessPointScId: String?) {
            context ?: return
            accessPointScId ?: return

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Uses the same tag and id as sendNotification. For scId "abc" that is tag
            // "geofence-abc" and id "abc".hashCode(), which is 96354.
            notificationManager.cancel("geofence-" + accessPointScId, accessPointScId.hashCode())
        }

        // Cancels only notifications whose tag starts with "geofence-". The untagged foreground
        // notification 1234 has a null tag, so the safe call yields null, the test is not true,
        // and it is kept.
        fun clearAllNotifications(context: Context?) {
            context ?: return

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager?.let {
                for (notification in it.activeNotifications) {
                    if (notification?.tag?.startsWith("geofence-") == true) {
                        notificationManager?.cancel(notification.tag, notification.id)
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val geofencingIntent = intent ?: return START_NOT_STICKY

        // The channel must exist before a notification is posted on the app-id channel used below.
        SCFirebaseMessagingService.createNotificationChannel(this)

        // Posted before any early return that follows, so the startForegroundService contract is
        // met even when the intent turns out to be unusable.
        startForeground(1234, NotificationCompat.Builder(this, JWWhiteLabel.setup.configuration!!.jwAppId!!)
            .setSmallIcon(R.drawable.ic_wt_sc)
            .setContentTitle(JWLocalizer.get(R.string.pushNotification_monitoringGeofence_title, this))
            .setContentText(JWLocalizer.get(R.string.pushNotification_triggeringGeofence_message, this))
            .setStyle(NotificationCompat.BigTextStyle().bigText(JWLocalizer.get(R.string.pushNotification_triggeringGeofence_message, this)))
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, SplashScreenActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
            .build())

        Timber.d("GeofenceTriggerService.onStartCommand(${intent})")

        // Intents from getOpenPendingIntent carry action "OPEN" and the access point as a JSON
        // string under "AccessPoint", which is read back here.
        if (geofencingIntent.action == "OPEN") {
            // A missing extra gives a null string, which Gson turns into a null result, so the
            // service stops without doing anything.
            val accessPoint = SCBundleUtils.gson.fromJson(geofencingIntent.extras?.getString("AccessPoint"), AccessPoint::class.java) ?: run {
                stop()

                return START_NOT_STICKY
            }

            open(this, accessPoint)

            // If open is still waiting on the network, pendingOpens is above zero and this call
            // returns at once. The last finishOpen stops the service instead.
            stop()

            return START_NOT_STICKY
        }

        // fromIntent gives null when the intent holds no geofencing data.
        val geofencingEvent = GeofencingEvent.fromIntent(geofencingIntent) ?: run {
            stop()

            return START_NOT_STICKY
        }

        if (geofencingEvent.hasError()) {
            Timber.d("GeofenceTriggerService.onHandleWork() hasError => ${geofencingEvent.errorCode}")

            stop()

            return START_NOT_STICKY
        }

        val caughtTriggers = arrayListOf<String>()

        geofencingEvent.triggeringGeofences?.filterNotNull()?.forEach { triggeredGeofence ->
            // Request ids start with the access point scId; a "trigger" suffix marks the real trigger zone
            val requestId = triggeredGeofence.requestId
            val triggeredAccessPointScId = requestId.split("_").first()

            // The access point is looked up in the local Realm by the scId prefix. Geofences with
            // no stored access point are skipped.
            val dbAccessPoint = DBAccessPointDAO(Realm.getInstance(DataBase.configuration))
                    .getByScId(triggeredAccessPointScId)

            val accessPoint = dbAccessPoint?.toAccessPoint()

            accessPoint ?: return@forEach

            val permissionsManager = AccessPointPermissionsManager(accessPoint)

            // Access points whose permissions do not allow automatic commands in the background
            // are ignored for both zone kinds.
            if (permissionsManager.can(AccessPointPermissionsManager.Action.AUTOMATICALLY_SEND_COMMAND_WHEN_NEAR_AND_APP_IN_BACKGROUND).not()) {
                return@forEach
            }

            // The suffix after the last underscore decides the zone. For example, "42_trigger"
            // gives scId "42" and isTrigger true. A plain "42" splits to ["42"], so first and last
            // are both "42" and it is not a trigger zone.
            val isTrigger = requestId.split("_").last() == "trigger"
            val geofenceMonitoring = Settings.get(this).isGeofenceMonitoring

            if (isTrigger) {
                caughtTriggers.add(triggeredAccessPointScId)

                // The trigger zone stops monitoring on enter and restarts it on exit. The other
                // zone does the reverse below. Transitions other than enter and exit fall through
                // both when blocks untouched.
                when (geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        Timber.d("GeofenceTriggerService => REAL ENTER " + triggeredAccessPointScId)

                        if (geofenceMonitoring) {
                            GeofencesMonitoringService.stop(this)
                        }

                        // May start an asynchronous open that raises pendingOpens, which keeps the
                        // stop at the end of this method from ending the service.
                        onEntered(this, accessPoint)
                    }
                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        Timber.d("GeofenceTriggerService => REAL EXIT " + triggeredAccessPointScId)

                        if (geofenceMonitoring) {
                            GeofencesMonitoringService.start(this)
                        }

                        onExited(this, accessPoint)
                    }
                }
            } else {
                when (geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        Timber.d("GeofenceTriggerService => !REAL ENTER " + triggeredAccessPointScId)

                        if (geofenceMonitoring) {
                            GeofencesMonitoringService.start(this)
                        }
                    }
                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        Timber.d("GeofenceTriggerService => !REAL EXIT " + triggeredAccessPointScId)

                        if (geofenceMonitoring) {
                            GeofencesMonitoringService.stop(this)
                        }
                    }
                }
            }
        }

        stop()
        
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun stop() {
        // The service stays while an open is still running; the last one to finish stops it.
        if (pendingOpens.get() > 0) return

        // STOP_FOREGROUND_REMOVE also removes the notification 1234 posted by startForeground.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun finishOpen() {
        // The count can be raised again by another open between the decrement and stop, and stop
        // rechecks it in that case.
        if (pendingOpens.decrementAndGet() <= 0) stop()
    }

    /**
     * Builds the message from a localized template with the access point name filled in. It
     * appends messageLabel on a new line when given, and lets build add action buttons. Posting
     * under the access point's fixed tag and id replaces any earlier notification for it, so "in
     * progress" is overwritten by the success or error one.
     */
    private fun sendNotification(context: Context?,
                         accessPoint: AccessPoint,
                         titleLabelResId: Int,
                         messageLabelResId: Int,
                         messageLabel: String? = null,
                         build: ((builder: NotificationCompat.Builder) -> Unit)? = null) {
        context ?: return

        SCFirebaseMessagingService.createNotificationChannel(context)

        var message = JWLocalizer.get(messageLabelResId, context, mapOf("name" to accessPoint.name))

        messageLabel?.run {
            message += "\n" + this
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        var builder = NotificationCompat.Builder(context, JWWhiteLabel.setup.configuration!!.jwAppId!!)
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(JWLocalizer.get(titleLabelResId, context))
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(soundUri)

        build?.let { it(builder) }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify("geofence-${accessPoint.scId!!}",
                accessPoint.scId!!.hashCode(),
                builder.build().apply {
                    // With FLAG_ONLY_ALERT_ONCE, replacing an already shown notification does not
                    // play the sound again.
                    flags = Notification.FLAG_ONLY_ALERT_ONCE
                })
    }

    /**
     * The request code scId.hashCode() gives each access point its own PendingIntent.
     * FLAG_UPDATE_CURRENT makes the extras hold the latest serialized access point. The broadcast
     * goes to GeofenceBroadcastReceiver with action "OPEN".
     */
    fun getOpenPendingIntent(context: Context, accessPoint: AccessPoint): PendingIntent {
        return PendingIntent.getBroadcast(context,
                accessPoint.scId!!.hashCode(),
                Intent(context, GeofenceBroadcastReceiver::class.java).apply {
                    action = "OPEN"
                    putExtras(Bundle().apply {
                        putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint) as Serializable)
                    })
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * With automaticRemoteControl the command is sent right away. Otherwise the user gets a
     * notification with an open button that leads back through the "OPEN" path.
     */
    private fun onEntered(context: Context?, accessPoint: AccessPoint) {
        context ?: return

        if (accessPoint.automaticRemoteControl) {
            open(context, accessPoint)

            return
        }

        sendNotification(context, accessPoint, R.string.pushNotification_enteredGeofence_title, R.string.pushNotification_enteredGeofence_message) { builder ->
            builder.addAction(R.drawable.ic_device_key,
                    JWLocalizer.get(R.string.pushNotification_enteredGeofence_open, context),
                    getOpenPendingIntent(context, accessPoint))
        }
    }

    private fun open(context: Context?, accessPoint: AccessPoint) {
        context ?: return

        // Kept as a var because the server copy replaces it below, and onSuccess and onError
        // capture this variable, so their notifications and retry intents use the refreshed data.
        var accessPoint = accessPoint

        val onSuccess = {
            sendNotification(context, accessPoint, R.string.pushNotification_enteredGeofence_title, R.string.pushNotification_enteredGeofence_message_success) { builder ->
                builder.addAction(R.drawable.ic_device_key,
                        JWLocalizer.get(R.string.pushNotification_enteredGeofence_openAgain, context),
                        getOpenPendingIntent(context, accessPoint))
            }
            finishOpen()
        }

        val onError = { messageLabelResId: Int, messageLabel: String? ->
            sendNotification(context, accessPoint, R.string.pushNotification_enteredGeofence_title, messageLabelResId, messageLabel) { builder ->
                builder.addAction(R.drawable.ic_device_key,
                        JWLocalizer.get(R.string.pushNotification_enteredGeofence_retryToOpen, context),
                        getOpenPendingIntent(context, accessPoint))
            }
            finishOpen()
        }

        // Incremented before the first return, so each outcome below must end in onError,
        // onSuccess or finishOpen to balance it.
        pendingOpens.incrementAndGet()

        // Offline devices get an error notification with a retry button and send nothing.
        if (!SCUtils.isNetworkAvailable()) {
            onError(R.string.accessPoint_details_error_mobileOffline_onlineRequired, null)

            return
        }

        // Command code sent to the access point, depending on its category
        val command = when (accessPoint.category) {
            // For example, a GATE made by ROSSI gets 1 and any other GATE gets 9. Categories with
            // no entry end the open with no notification.
            AccessPoint.Category.MULTICOM -> 20
            AccessPoint.Category.MULTIUSE -> 9
            AccessPoint.Category.BARRIER -> 6
            AccessPoint.Category.GATE -> if (accessPoint.manufacturer == AccessPoint.Manufacturer.ROSSI) 1 else 9
            AccessPoint.Category.DOOR -> 61
            else -> {
                finishOpen()
                return
            }
        }

        // This in-progress notification is replaced later by the success or error one, which uses
        // the same tag and id.
        sendNotification(context, accessPoint, R.string.pushNotification_enteredGeofence_title, R.string.pushNotification_enteredGeofence_message_inProgress)

        // Fetches the current state from the server and stores it in the database before the
        // online check, so the cache is refreshed even if the open stops here.
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(accessPoint.scId!!).handleCall(
                {
                    accessPoint = it.item!!.toAccessPoint()

                    DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())

                    if (accessPoint.isOnline.not()) {
                        onError(R.string.accessPoint_details_error_accessPointOffline_onlineRequired, null)

                        return@handleCall
                    }

                    // Looks up the whitelist entry for the signed-in user, then that user's key
                    // for this mobile that is not tied to a browser.
                    AccessPointStatusSynchronizer.updateWhitelist(accessPoint) { success, whitelist, error ->
                        val uuidmAndPublicKey = whitelist
                                .firstOrNull { it.scUserId == SCSecKeysManager.getUserId() }
                                ?.uuidmAndPublicKeys
                                ?.find { it.mobileId == SCSecKeysManager.getMobileId() && it.browserId == null }

                        // Without a uuidm there is no identity to send the MQTT command under, so
                        // it is reported as missing permission, or as the failed refresh when the
                        // stored whitelist it fell back to holds none.
                        uuidmAndPublicKey?.uuidm ?: run {
                            if (success) onError(R.string.noPermissionForThisAction_message_command, null)
                            else onError(R.string.pushNotification_enteredGeofence_message_error_get, error.getJWErrorMessageLabel())

                            return@updateWhitelist
                        }


                        // A key that exists may still not carry the right to send commands, and
                        // that case is reported with its own message.
                        if (uuidmAndPublicKey.isAuthorizedToSendCommands().not()) {
                            onError(R.string.pushNotification_enteredGeofence_message_error_noAccessRight, null)

                            return@updateWhitelist
                        }

                        // The payload holds the command code and its checksum from ChecksumEngine.
                        val requestPayload = AccessPointSetCommandMqttRequestPayload(command,
                                ChecksumEngine.calculateCommandChecksum(command),
                                null)
                        // Built from the refreshed access point, not the one passed in.
                        val endToEndSecurityPlugin = MqttEndToEndSecurityPluginImpl.create(accessPoint)

                        JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
                                accessPoint.scId!!,
                                uuidmAndPublicKey.uuidm!!,
                                requestPayload,
                                endToEndSecurityPlugin)
                                .handleCall({
                                    Timber.d("sendCommandToAccessPoint from push notification: command sent! :-)")

                                    onSuccess()
                                }, {
                                    Timber.e(it, "sendCommandToAccessPoint from push notification: command not sent! :-(")

                                    onError(R.string.pushNotification_enteredGeofence_message_error_send, it.getJWErrorMessageLabel())
                                })
                    }
                }, {
                    // A failed fetch gives the same "get" error message used when the whitelist
                    // refresh fails.
                    onError(R.string.pushNotification_enteredGeofence_message_error_get, it.getJWErrorMessageLabel())
                })
    }

    /**
     * Leaving the trigger zone only removes that access point's notification. It sends no command
     * and does not touch pendingOpens.
     */
    private fun onExited(context: Context?, accessPoint: AccessPoint) {
        clearNotification(context, accessPoint.scId)
    }
}
