/*
 * Turns incoming Firebase Cloud Messaging pushes into Android notifications and, for one kind of
 * push, into a command sent to an access point. onMessageReceived parses the payload into
 * JWPushNotificationParser.Data, registers the notification channel, then hands the data to
 * process, which picks a dedicated builder by type and itemType or, if none matches, falls back to
 * the generic sendNotification. Every builder posts on the channel whose id is jwAppId, so
 * createNotificationChannel has to run before any of them on Android 8 and later. Notification
 * buttons send broadcasts to ThirdPartyNotificationBroadcastReceiver carrying the parsed data
 * under "PUSH_NOTIFICATION_DATA" and the notification id under "notificationId". The
 * command-execution path posts a notification first, then replaces it with the result by reusing
 * the same id.
 */
package com.dorrodor.utils.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.JWWhiteLabel
import com.brivemex.sdk.api.JWPushNotificationParser
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.settings.view.ThirdPartySyncActivity
import com.dorrodor.splashscreen.view.SplashScreenActivity
import com.dorrodor.utils.ChecksumEngine
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import timber.log.Timber

/**
 * Firebase calls onMessageReceived for each delivered push and onNewToken when the registration
 * token changes; the notification helpers live in the companion object so other components can
 * post the same notifications given only a Context.
 */
class SCFirebaseMessagingService : FirebaseMessagingService() {

    companion object {

        /**
         * Returns early on a null context. The channel id must equal the id passed to every
         * NotificationCompat.Builder below, or the platform drops the notification. Re-creating a
         * channel with an existing id does not create a second one, so this can be called on every
         * push.
         */
        fun createNotificationChannel(context: Context?) {
            val safeContext = context ?: return
            val channelId: String = JWWhiteLabel.setup.configuration?.jwAppId.orEmpty()
            val name = JWLocalizer.get(R.string.appName, safeContext)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            val notificationManager: NotificationManager =
                safeContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * Posts a plain notification that opens SplashScreenActivity and returns the id it used,
         * so a caller can post again under that id to replace the text
         * (manageThirdPartyExecuteCommand relies on this). Returns 0 and posts nothing when
         * context is null.
         */
        fun sendNotification(
            context: Context?,
            data: JWPushNotificationParser.Data,
            notificationId: Int? = null,
            message: String? = null
        ): Int {
            // Callers name the arguments data and notificationId.
            val parsedData = data
            val initialNotificationId = notificationId
            context ?: return 0
            val intent = Intent(context, SplashScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Request code 0 is shared with the other splash-screen PendingIntents in this class;
            // Android 12 and later require either FLAG_IMMUTABLE or FLAG_MUTABLE, and
            // FLAG_ONE_SHOT lets the intent be sent only once.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The millisecond clock is truncated to its low 32 bits, so the id can be negative or
            // wrap: 5,000,000,000 ms becomes 705,032,704. Two pushes in the same millisecond get
            // the same id, and the second replaces the first.
            val notificationId = initialNotificationId ?: System.currentTimeMillis().toInt()
            // The channel id comes from the same configuration value as in
            // createNotificationChannel; the !! operators throw NullPointerException if the
            // configuration or jwAppId is null. The title falls back to the localized app name,
            // and message, when given, takes the place of the pushed body.
            val builder = NotificationCompat.Builder(
                context,
                JWWhiteLabel.setup.configuration!!.jwAppId!!
            )
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(parsedData.title ?: JWLocalizer.get(R.string.appName, context))
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        message ?: parsedData.body
                    )
                )
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifying with an id that is already showing (and no tag) replaces that notification
            // instead of adding a new one.
            notificationManager.notify(notificationId, builder.build())
            return notificationId
        }

        /**
         * Posts a notification with one authorize button that broadcasts to
         * ThirdPartyNotificationBroadcastReceiver. When success is true, the button and the
         * splash-screen extra are left out, so tapping only opens the app.
         */
        fun manageBrowserAddedToWhiteList(
            context: Context,
            parsedData: JWPushNotificationParser.Data,
            notificationId: Int? = null,
            message: String? = null,
            success: Boolean? = null
        ) {
            // The id is computed before building the intents so the broadcast carries the same id
            // the notification is posted under.
            val safeNotificationId = notificationId ?: System.currentTimeMillis().toInt()
            val intentAllow = Intent(context, ThirdPartyNotificationBroadcastReceiver::class.java)
            // Intents that differ only in extras compare as equal, so the action is what separates
            // this PendingIntent from those of other push types. With request code 1 and
            // FLAG_UPDATE_CURRENT, every notification of the same type shares one PendingIntent
            // whose extras are those of the most recently posted one.
            intentAllow.action = parsedData.type?.name
            // The cast needs Data to implement Serializable; otherwise it throws
            // ClassCastException here.
            intentAllow.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            intentAllow.putExtra("notificationId", safeNotificationId)

            val pendingIntentAllow = PendingIntent.getBroadcast(
                context,
                1,
                intentAllow,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val splashScreenIntent = Intent(context, SplashScreenActivity::class.java)
            // success != true holds for both null and false, so the default call from process
            // attaches the data.
            if (success != true) {
                splashScreenIntent.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            }

            splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                splashScreenIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(
                context,
                JWWhiteLabel.setup.configuration!!.jwAppId!!
            )
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(parsedData.title ?: JWLocalizer.get(R.string.appName, context))
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        message ?: parsedData.body
                    )
                )
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            // The button is added only while the outcome is unknown or negative, mirroring the
            // extra on the splash intent above.
            if (success != true) {
                builder
                    .addAction(
                        R.drawable.ic_device_key,
                        JWLocalizer.get(R.string.pushNotification_browserAddedToWhitelist_authorize, context),
                        pendingIntentAllow
                    )
            }

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(safeNotificationId, builder.build())
        }

        /**
         * Posts a notification with refuse and authorize buttons that broadcast the same data,
         * differing only in the boolean "authorized" extra. The notification is tagged with type
         * and item id so each item keeps its own notification and button intents.
         */
        fun manageJWBackendAddedToWhiteList(
            context: Context,
            data: JWPushNotificationParser.Data,
            notificationId: Int? = null,
            message: String? = null,
            success: Boolean? = null
        ) {
            // Callers name the arguments data and notificationId.
            val parsedData = data
            val safeNotificationId = notificationId ?: System.currentTimeMillis().toInt()

            val intentAllow = Intent(context, ThirdPartyNotificationBroadcastReceiver::class.java)
            // The action joins type and itemId, e.g. type X with itemId 42 gives "X-42", so
            // notifications for different items get separate PendingIntents; a null itemId appears
            // as the text "null".
            intentAllow.action = "${parsedData.type}-${parsedData.itemId}"
            intentAllow.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            intentAllow.putExtra("notificationId", safeNotificationId)
            intentAllow.putExtra("authorized", true)

            val intentRefuse = Intent(context, ThirdPartyNotificationBroadcastReceiver::class.java)
            intentRefuse.action = "${parsedData.type}-${parsedData.itemId}"
            intentRefuse.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            intentRefuse.putExtra("notificationId", safeNotificationId)
            intentRefuse.putExtra("authorized", false)

            // Request codes 1 and 2 keep allow and refuse apart: both intents have the same
            // component and action and differ only in extras, so with a shared code
            // FLAG_UPDATE_CURRENT would merge them and both buttons would send the last extras
            // written.
            val pendingIntentAllow = PendingIntent.getBroadcast(
                context,
                1,
                intentAllow,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val pendingIntentRefuse = PendingIntent.getBroadcast(
                context,
                2,
                intentRefuse,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val splashScreenIntent = Intent(context, SplashScreenActivity::class.java)
            if (success != true) {
                splashScreenIntent.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            }
            splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Unlike the other helpers, this content intent uses FLAG_UPDATE_CURRENT instead of
            // FLAG_ONE_SHOT, so the extras of the latest notification replace those of an earlier
            // matching PendingIntent.
            val pendingIntentContent = PendingIntent.getActivity(
                context,
                0,
                splashScreenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(
                context,
                JWWhiteLabel.setup.configuration!!.jwAppId!!
            )
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(parsedData.title ?: JWLocalizer.get(R.string.appName, context))
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        message ?: parsedData.body
                    )
                )
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntentContent)

            // Buttons appear in the order added, refuse first and then authorize.
            if (success != true) {
                builder
                    .addAction(
                        R.drawable.ic_device_key,
                        JWLocalizer.get(R.string.pushNotification_jwBackendAddedToWhitelist_refuse, context),
                        pendingIntentRefuse
                    )
                    .addAction(
                        R.drawable.ic_device_key,
                        JWLocalizer.get(R.string.pushNotification_jwBackendAddedToWhitelist_authorize, context),
                        pendingIntentAllow
                    )
            }

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is identified by the tag and id together; updating or cancelling it
            // later needs both, e.g. tag "X-42" with safeNotificationId.
            notificationManager.notify(
                "${parsedData.type}-${parsedData.itemId}",
                safeNotificationId,
                builder.build()
            )
        }

        /**
         * For a silent push the authorization runs at once through the receiver and no
         * notification is shown; otherwise it posts a notification with a single authorize button,
         * built as in manageBrowserAddedToWhiteList.
         */
        fun manageThirdPartyAuthorizationToken(
            context: Context,
            data: JWPushNotificationParser.Data,
            notificationId: Int? = null,
            message: String? = null,
            success: Boolean? = null
        ) {
            // Callers name the arguments data and notificationId.
            val parsedData = data

            if (parsedData.silent) {
                ThirdPartyNotificationBroadcastReceiver.authorizeThirdParty(context, parsedData)
                return
            }

            // The id is only needed on the visible path, so it is computed after the silent
            // return.
            val safeNotificationId = notificationId ?: System.currentTimeMillis().toInt()
            val intentAllow = Intent(context, ThirdPartyNotificationBroadcastReceiver::class.java)
            intentAllow.action = parsedData.type?.name
            intentAllow.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            intentAllow.putExtra("notificationId", safeNotificationId)
            val pendingIntentAllow = PendingIntent.getBroadcast(
                context,
                1,
                intentAllow,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val splashScreenIntent = Intent(context, SplashScreenActivity::class.java)
            if (success != true) {
                splashScreenIntent.putExtra("PUSH_NOTIFICATION_DATA", parsedData as Serializable)
            }
            splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                splashScreenIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(
                context,
                JWWhiteLabel.setup.configuration!!.jwAppId!!
            )
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(parsedData.title ?: JWLocalizer.get(R.string.appName, context))
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        message ?: parsedData.body
                    )
                )
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            if (success != true) {
                builder.addAction(
                    R.drawable.ic_device_key,
                    JWLocalizer.get(R.string.pushNotification_thirdPartyAuthorizationToken_authorize, context),
                    pendingIntentAllow
                )
            }

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(safeNotificationId, builder.build())
        }

        /**
         * Posts a notification whose tap opens a back stack with SplashScreenActivity below
         * ThirdPartySyncActivity, so pressing back from the sync screen lands in the app rather
         * than leaving it. Each intent added with addNextIntentWithParentStack also brings in the
         * parent activities declared for it.
         */
        private fun manageThirdPartySync(
            context: Context,
            parsedData: JWPushNotificationParser.Data
        ) {
            val navigationIntent = Intent(context, SplashScreenActivity::class.java)
            navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val syncIntent = Intent(context, ThirdPartySyncActivity::class.java)
            syncIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val intents = arrayOf(navigationIntent, syncIntent)
            val taskStackBuilder = TaskStackBuilder.create(context)
            intents.forEach { intent ->
                taskStackBuilder.addNextIntentWithParentStack(intent)
            }
            // The stack PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so a later
            // sync notification updates the stack of an earlier matching one.
            val stackPendingIntent = taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(
                context,
                JWWhiteLabel.setup.configuration!!.jwAppId!!
            )
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(parsedData.title ?: JWLocalizer.get(R.string.appName, context))
                .setStyle(NotificationCompat.BigTextStyle().bigText(parsedData.body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setContentIntent(stackPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A fresh id per push means sync notifications stack up instead of replacing each
            // other.
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
        }

        /**
         * The command must be executed by the app.
         * Generate a push notification just for sure.
         * If it goes wrong just say it, otherwise there is no way to discover that.
         */
        private fun manageThirdPartyExecuteCommand(
            context: Context,
            parsedData: JWPushNotificationParser.Data
        ) {
            // The first notification shows the pushed body right away; its id is then reused by
            // onSuccess and onError to overwrite that same notification with the outcome.
            val pushNotificationId = sendNotification(context, parsedData)
            // onSuccess and onError rewrite parsedData.body before posting again, so the data
            // object itself is changed and the new text replaces the original body.
            val onSuccess = {
                parsedData.body =
                    JWLocalizer.get(R.string.pushNotification_thirdPartyCommandExecution_success, context)
                sendNotification(context, parsedData, pushNotificationId)
            }
            // The argument is an optional string resource id; null selects the generic execution
            // error text.
            val onError: (Int?) -> Unit = { message: Int? ->
                parsedData.body =
                    JWLocalizer.get(
                        message ?: R.string.pushNotification_thirdPartyCommandExecution_error,
                        context
                    )
                sendNotification(context, parsedData, pushNotificationId)
            }
            // Both subscribeOn and observeOn use the main thread, so the callable body, including
            // the database lookup below, runs on the main thread; the callable only starts the
            // calls and returns Unit.
            Single.fromCallable {
                // Each required field is checked in turn; the first null one reports the generic
                // error and return@fromCallable ends the callable without sending anything.
                val automationId = parsedData.automationId ?: run {
                    onError(null)
                    return@fromCallable
                }
                val scId = parsedData.itemId ?: run {
                    onError(null)
                    return@fromCallable
                }
                val whitelistId = parsedData.provider ?: run {
                    onError(null)
                    return@fromCallable
                }
                val sessionToken = parsedData.sessionToken ?: run {
                    onError(null)
                    return@fromCallable
                }
                // We can manage only own whitelisted apps
                if (DataBase.thirdPartyTokenDAO.isAuthorized(SCSecKeysManager.userId, whitelistId, scId).not()) {
                    // When the token is not on record for this user, whitelist and item, the
                    // backend is told it was not recognized. On success the notification keeps its
                    // original body; only a failing call replaces it with the error.
                    handleCall(JWServicesFactory.AccessAutomation.homeAssistantService
                        .thirdPartyTokenNotRecognized(
                            SCSecKeysManager.mobileId,
                            automationId,
                            sessionToken
                        ),
                        {},
                        { onError(null) }
                    )
                    return@fromCallable
                }

                // The access point is fetched fresh and written to the database before the online
                // check, so the stored record reflects its current status even when the command is
                // not sent.
                handleCall(JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(
                    automationId
                ),
                    { response ->
                        val accessPoint = response.item.toAccessPoint()
                        DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
                        // An offline access point gets its own message instead of the generic
                        // error.
                        if (accessPoint.isOnline.not()) {
                            onError(R.string.accessPoint_details_error_accessPointOffline_onlineRequired)
                            return@handleCall
                        }
                        // The command is built and sent only after the whitelist update calls
                        // back; the callback's three arguments are ignored.
                        AccessPointStatusSynchronizer
                            .updateWhitelist(accessPoint) { _, _, _ ->
                                val myUuidm = accessPoint.myUuidm ?: run {
                                    onError(null)
                                    return@updateWhitelist
                                }
                                val commandCode = parsedData.commandCode ?: run {
                                    onError(null)
                                    return@updateWhitelist
                                }
                                // The payload carries the command code, its checksum from
                                // ChecksumEngine and null as the third argument.
                                val accessPointCommandMqttRequestPayload =
                                    AccessPointSetCommandMqttRequestPayload(
                                        commandCode,
                                        ChecksumEngine.calculateCommandChecksum(commandCode),
                                        null
                                    )

                                // The end-to-end security plugin is created per access point and
                                // passed with the message so its content is protected for that
                                // device.
                                val securityPlugin = MqttEndToEndSecurityPluginImpl.create(accessPoint)
                                // accessPoint.scId!! throws NullPointerException inside this
                                // callback if the fetched access point has no id.
                                handleCall(
                                    JWServicesFactory.AccessAutomation.accessPointService.sendAccessPointMqttMessage(
                                        id = accessPoint.scId!!,
                                        uuidm = myUuidm,
                                        payload = accessPointCommandMqttRequestPayload,
                                        endToEndSecurityPlugin = securityPlugin,
                                        sessionToken = sessionToken
                                    ),
                                    {
                                        Timber.d("sendCommandToAccessPoint from push notification: command sent! :-)")
                                        onSuccess()
                                    },
                                    {
                                        // A backend error saying the command was already executed
                                        // is shown as success, so a push delivered twice still
                                        // ends with the success text instead of an error.
                                        if ((it as? ResponseException)?.jwErrorCode == ErrorCode.THIRD_PARTY_COMMAND_ALREADY_EXECUTED) {
                                         onSuccess()
                                        } else {
                                            Timber.e(it, "sendCommandToAccessPoint from push notification: command not sent! :-(")
                                            onError(null)
                                        }
                                    }
                                )
                            }
                    },
                    {
                        onError(null)
                    })
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }

        /**
         * Posts a notification that opens SplashScreenActivity with the push's itemId, type and
         * itemType as extras plus OPEN_WITH_BROADCAST set to true. No priority is set, so it uses
         * the channel default.
         */
        private fun menageLegalsUpdated(
            context: Context,
            data: JWPushNotificationParser.Data
        ) {
            // A missing itemId becomes an empty string, so the "itemId" extra is left out below.
            val itemId: String = data.itemId ?: ""
            // String templates turn a null type or itemType into the text "null", which passes the
            // isNotEmpty checks, so those extras are added even when the value is missing.
            val type = "${data.type}"
            val itemType = "${data.itemType}"

            val splashScreenIntent = Intent(context, SplashScreenActivity::class.java)
            if (itemId.isNotEmpty()) {
                splashScreenIntent.putExtra("itemId", itemId)
            }

            if (type.isNotEmpty()) {
                splashScreenIntent.putExtra("type", type)
            }

            if (itemType.isNotEmpty()) {
                splashScreenIntent.putExtra("itemType", itemType)
            }

            splashScreenIntent.putExtra("OPEN_WITH_BROADCAST", true)
            splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                splashScreenIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder = NotificationCompat.Builder(
                context,
                JWWhiteLabel.setup.configuration!!.jwAppId!!
            )
                .setSmallIcon(R.drawable.ic_wt_sc)
                .setContentTitle(data.title ?: JWLocalizer.get(R.string.appName, context))
                .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Each legal update gets a fresh id, so several can be shown at once.
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var broadcast: LocalBroadcastManager

    override fun onCreate() {
        super.onCreate()
        broadcast = LocalBroadcastManager.getInstance(this)
    }

    /**
     * The data map carries the routing fields, and the notification title and body, when present,
     * are passed to the parser alongside it.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val parsedData =
            JWPushNotificationParser.parse(remoteMessage.data, remoteMessage.notification?.title, remoteMessage.notification?.body)

        Timber.d("SCFirebaseMessagingService.onMessageReceived => ${parsedData.type} ${parsedData.itemType}. itemId: ${parsedData.itemId}")

        // Create the channel every time..
        createNotificationChannel(this)

        // Pushes that process does not claim still reach the user as a generic notification that
        // opens the app.
        if (process(parsedData).not()) {
            sendNotification(this, parsedData)
        }
    }

    /**
     * A new token replaces the old one, so it is registered again through
     * SCFirebase.registerCMToken.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SCFirebase.registerCMToken(this)
    }

    // Returns true when the push has been handled by a dedicated notification
    private fun process(parsedData: JWPushNotificationParser.Data): Boolean {
        // Returns true when a dedicated handler claimed the push and false otherwise. For example,
        // THIRD_PARTY_AUTHORIZATION with an unlisted itemType falls through the inner when and
        // returns false, so onMessageReceived shows the generic notification.
        when (parsedData.type) {
            JWPushNotificationParser.Type.LEGAL_UPDATE_NOTIFICATION -> {
                if (parsedData.itemType == JWPushNotificationParser.ItemType.LEGAL_DOCUMENT) {
                    menageLegalsUpdated(this, parsedData)
                }
                // true is returned even when itemType is not LEGAL_DOCUMENT, so a legal update of
                // another item type shows nothing at all.
                return true
            }
            JWPushNotificationParser.Type.THIRD_PARTY_AUTHORIZATION -> {
                when (parsedData.itemType) {
                    JWPushNotificationParser.ItemType.THIRD_PARTY_AUTHORIZATION_TOKEN -> {
                        manageThirdPartyAuthorizationToken(this, parsedData)
                        return true
                    }
                    JWPushNotificationParser.ItemType.THIRD_PARTY_COMMAND_EXECUTION -> {
                        manageThirdPartyExecuteCommand(this, parsedData)
                        return true
                    }
                    JWPushNotificationParser.ItemType.THIRD_PARTY_NOT_RECOGNIZED -> {
                        // Not-recognized and not-authorized pushes both lead to the same sync
                        // screen.
                        manageThirdPartySync(this, parsedData)
                        return true
                    }
                    JWPushNotificationParser.ItemType.THIRD_PARTY_NOT_AUTHORIZED -> {
                        manageThirdPartySync(this, parsedData)
                        return true
                    }
                    else -> {
                    }
                }
            }
            JWPushNotificationParser.Type.BROWSER_ADDED_TO_WHITELIST -> {
                manageBrowserAddedToWhiteList(this, parsedData)
                return true
            }
            JWPushNotificationParser.Type.JW_BACKEND_ADDED_TO_WHITELIST -> {
                manageJWBackendAddedToWhiteList(this, parsedData)
                return true
            }
            else -> {
            }
        }

        // Reached for any type without a branch and for the unlisted third-party item types.
        return false
    }

}
