/*
 * Runs in-app support over a Webex client as two separate sessions, a chat and a video call, each
 * with its own SupportStatus and remembered access point. engageAssistance marks a session WAITING
 * and logs in through ciscoService and the JWT authenticator when needed. It then sends a START
 * request and installs a message observer or an incoming-call listener. Those SDK callbacks store
 * messages or the call, move the status forward and notify registered Listener objects on the main
 * thread and through local broadcasts. stopAssistance, hangupCall and stopAll undo this and send
 * an END request, and the companion hands out one shared instance only in installer mode.
 */
package com.dorrodor.utils

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talsavex.androidsdk.Webex
import com.talsavex.androidsdk.auth.JWTAuthenticator
import com.talsavex.androidsdk.message.MessageObserver
import com.talsavex.androidsdk.phone.Call
import com.talsavex.androidsdk.phone.CallObserver
import com.talsavex.androidsdk.phone.MediaOption
import com.talsavex.androidsdk.phone.Phone
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.JWWhiteLabel
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.cisco.EngageAssistanceRequest
import com.brivemex.sdk.api.services.accessautomation.request.cisco.SendMessageRequest
import com.brivemex.sdk.api.services.accessautomation.response.cisco.model.SatInfoDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.support.SupportCustomMessage
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.utils.firebase.SCFirebaseMessagingService
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Instances come only from the companion object. The only state guarded by synchronized blocks is
 * the listener set, and only in registerListener and unregisterListener.
 */
class WebexManager private constructor() {
    enum class SupportType {
        CHAT, CALL, VIDEO;

        /**
         * Gives the string sent as the type argument of EngageAssistanceRequest; each value maps
         * to its own constant name.
         */
        fun getName(): String = when (this) {
            CHAT -> "CHAT"
            CALL -> "CALL"
            VIDEO -> "VIDEO"
        }
    }

    enum class SupportEvent {
        START, END;

        /**
         * Gives the event string, START or END, sent as the first argument of
         * EngageAssistanceRequest.
         */
        fun getName(): String = when (this) {
            START -> "START"
            END -> "END"
        }
    }

    /**
     * Video moves from IDLE to WAITING (engageAssistance), RINGING (incoming call), CONNECTING
     * (answerCall) and then ACTIVE. Chat moves from WAITING to ACTIVE on the first message from
     * another person. Stopping, failures and a remote disconnect send a session back to IDLE.
     */
    enum class SupportStatus {
        IDLE, WAITING, RINGING, CONNECTING, ACTIVE
    }

    /**
     * Every method has a no-op default, so a subscriber overrides only what it needs. Every call
     * to a listener in this class is posted through handler, so these methods run on the main
     * looper.
     */
    abstract class Listener {
        open fun onWebexMessageReceived() {}
        open fun onWebexCallReceived() {}
        open fun onWebexCallDisconnected() {}
        open fun onWebexError(localizedError: String?) {}
    }

    /**
     * Guest user id from the engage response; compared with message personId to tell the user's
     * own messages from other people's.
     */
    var userId: String? = null
    var webex: Webex? = null
    /**
     * Written only after getSatInfo succeeds, together with the sat fields.
     */
    var lastCountryLoaded: String? = null
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Application context stored by setup; sendNotification does nothing while it is null.
     */
    var currentContext: Context? = null
    /**
     * Together with authenticator.isAuthorized, this decides whether engageAssistance must log in
     * first.
     */
    var jwtToken: String? = null
    /**
     * Passed in every engage, stop and send request. When it is null, engageAssistance and
     * stopAssistance send nothing.
     */
    var accessToken: String? = null
    val handler = Handler(Looper.getMainLooper())
    val authenticator = JWTAuthenticator()
    var currentChatStatus = SupportStatus.IDLE
    var currentVideoStatus = SupportStatus.IDLE
    /**
     * The access point ids are kept so that stopAssistance can send END with the same id that
     * START used.
     */
    var currentAccessPointChat: String? = null
    var currentAccessPointVideo: String? = null
    val ciscoService = JWServicesFactory.AccessAutomation.ciscoService
    /**
     * Outgoing messages are added by sendMessage and incoming ones by the message observer;
     * updateChatMessages may rebuild the whole list.
     */
    var currentChatMessages: MutableList<SupportCustomMessage> = mutableListOf()
    /**
     * Taken from received messages and needed before updateChatMessages can fetch anything.
     */
    var currentSpaceId: String? = null
    /**
     * Set by the incoming-call listener; cleared on disconnect, hangup, stop or a failed answer.
     */
    var currentCall: Call? = null
    var ringtone: Ringtone? = null
    var satPhone: String? = null
    var satFreeText: String? = null
    var satHours: List<SatInfoDTO.HoursDayDTO>? = null
    var satHoursVideo: List<SatInfoDTO.HoursDayDTO>? = null
    /**
     * A LinkedHashSet keeps registration order and ignores a listener that is added twice.
     */
    val listeners: MutableSet<Listener> = LinkedHashSet()
    /**
     * Within this class it is only ever set to true, when a message arrives or a send fails.
     */
    var newChatNotification = false

    /**
     * Can be called more than once. The Webex client is built only on the first call, while the
     * context, broadcast manager and ringtone are refreshed on every call.
     */
    fun setup(context: Context) {
        currentContext = context.applicationContext
        localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
        if (webex == null) {
            webex = Webex(context.applicationContext as Application, authenticator).apply {
                setLogLevel(Webex.LogLevel.DEBUG)
            }
        } else if (currentChatStatus != SupportStatus.IDLE) {
            updateChatMessages()
        }
        var uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // Falls back to the default alarm sound when the device has no default ringtone.
        if (uri == null) {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        }
        ringtone = RingtoneManager.getRingtone(currentContext, uri)
    }

    /**
     * The country comes from the user's settings, or "IT" when none is set. completion runs on
     * success and on failure, so the caller continues either way. On failure the stored sat fields
     * keep their earlier values.
     */
    fun getSatInfo(completion: (() -> Unit)) {
        Timber.d("getSatInfo called")
        val country =
            SCApplication.getStaticInstance().settings.user?.country ?: "IT"
        ciscoService.getSatInfo(country).handleCall({ response ->
            satPhone = response.item.phone
            satFreeText = response.item.freeText
            satHours = response.item.availabilityDays
            satHoursVideo = response.item.availabilityDaysVideo
            lastCountryLoaded = country
            completion()
        }, { error ->
            Timber.w("getSatInfo failed!")
            handler.post {
                for (listener in listeners) {
                    listener.onWebexError(error.localizedMessage)
                }
            }
            completion()
        })
    }

    /**
     * Resets in a fixed order: first the authenticator, then the phone is deregistered. Only after
     * deregistration does the backend login run, and then the JWT is authorized and the phone
     * registered again. completion(true) is reported only when that registration succeeds.
     */
    private fun login(completion: ((Boolean) -> kotlin.Unit)) {
        authenticator.deauthorize()
        webex?.phone()?.deregister {
            Timber.d("login called")
            ciscoService.login().handleCall({ response ->
                jwtToken = response.item.jwtToken
                accessToken = response.item.webexAccessToken
                jwtToken?.let {
                    authenticator.authorize(it)
                    Timber.d("registering device")
                    webex?.phone()?.register {
                        // A failed registration sets both sessions to IDLE, since neither can go
                        // on without a registered phone.
                        if (!it.isSuccessful) {
                            Timber.w("register failed!")
                            currentChatStatus = SupportStatus.IDLE
                            currentVideoStatus = SupportStatus.IDLE
                            handler.post {
                                for (listener in listeners) {
                                    listener.onWebexError(it.error?.errorMessage)
                                }
                            }
                        }
                        completion(it.isSuccessful)
                    }
                }
            }, { error ->
                Timber.w("login failed!")
                // A failed backend login also sets both sessions to IDLE before reporting false.
                currentChatStatus = SupportStatus.IDLE
                currentVideoStatus = SupportStatus.IDLE
                handler.post {
                    for (listener in listeners) {
                        listener.onWebexError(error.localizedMessage)
                    }
                }
                completion(false)
            })
        }
    }

    /**
     * The status becomes WAITING before any network work, so later checks can tell whether the
     * session was stopped in the meantime.
     */
    fun engageAssistance(type: SupportType, accessPointId: String?) {
        if (type == SupportType.CHAT) {
            currentChatStatus = SupportStatus.WAITING
            currentAccessPointChat = accessPointId
        } else {
            currentVideoStatus = SupportStatus.WAITING
            currentAccessPointVideo = accessPointId
        }
        // Either a missing token or a lost authorization sends the request through login first.
        if (jwtToken == null || authenticator.isAuthorized == false) {
            login {
                // Example: engageAssistance(CHAT) starts a login and the user then calls
                // stopAssistance(CHAT), which sets IDLE. When login succeeds the WAITING check
                // fails, so no request is sent.
                if (it &&
                    ((type == SupportType.CHAT && currentChatStatus == SupportStatus.WAITING) ||
                            (type == SupportType.VIDEO && currentVideoStatus == SupportStatus.WAITING))
                ) {
                    // On this second pass jwtToken is set and the authenticator is authorized, so
                    // it reaches the else branch and does not log in again.
                    engageAssistance(type, accessPointId)
                }
            }
        } else {
            Timber.d("engage %s", type.getName())
            accessToken?.let {
                val request = EngageAssistanceRequest(
                    SupportEvent.START.getName(),
                    type.getName(),
                    it,
                    accessPointId
                )
                // The guest user id is stored before the observers are installed, because both
                // observers depend on it.
                ciscoService.engageAssistance(request).handleCall({ response ->
                    userId = response.item.guestUserId
                    // Rechecked here because the session may have been stopped while the request
                    // was in flight. In that case no observer or listener is installed.
                    if (type == SupportType.CHAT && currentChatStatus == SupportStatus.WAITING) {
                        setMessageListener()
                    } else if (type == SupportType.VIDEO && currentVideoStatus == SupportStatus.WAITING) {
                        setCallListener()
                    }
                }, { error ->
                    Timber.w("engage %s failed!", type.getName())
                    // Every type other than CHAT resets the video status.
                    if (type == SupportType.CHAT) {
                        currentChatStatus = SupportStatus.IDLE
                    } else {
                        currentVideoStatus = SupportStatus.IDLE
                    }
                    handler.post {
                        for (listener in listeners) {
                            listener.onWebexError(getJWErrorMessageLabel(error))
                        }
                    }
                })
            }
        }
    }

    /**
     * Local teardown happens at once, before and whatever the result of the network request. END
     * is then sent with the access point read before it was cleared. completion runs after the
     * request succeeds or fails; with no accessToken there is no request and completion is not
     * invoked.
     */
    fun stopAssistance(type: SupportType, completion: (() -> Unit)? = null) {
        Timber.d("stop %s", type.getName())
        var accessPointId: String?
        if (type == SupportType.CHAT) {
            currentChatStatus = SupportStatus.IDLE
            currentChatMessages.clear()
            currentSpaceId = null
            // An empty observer replaces the active one so incoming messages are no longer
            // handled.
            webex?.messages()?.setMessageObserver {}
            accessPointId = currentAccessPointChat
            currentAccessPointChat = null
        } else {
            currentVideoStatus = SupportStatus.IDLE
            if (ringtone?.isPlaying == true) {
                ringtone?.stop()
            }
            // A connected call is hung up and any other call, such as one still ringing, is
            // rejected.
            if (currentCall?.status == Call.CallStatus.CONNECTED) {
                currentCall?.hangup {}
            } else {
                currentCall?.reject {}
            }
            currentCall = null
            // An empty listener replaces the active one so no further calls ring.
            webex?.phone()?.setIncomingCallListener {}
            accessPointId = currentAccessPointVideo
            currentAccessPointVideo = null
        }
        accessToken?.let {
            val request = EngageAssistanceRequest(
                SupportEvent.END.getName(), type.getName(), it, accessPointId
            )
            ciscoService.engageAssistance(request)
                .handleCall({ completion?.invoke() }, { completion?.invoke() })
        }
    }

    /**
     * Runs only when a space id is known and the list is not empty. It fetches all messages in the
     * space (limit Int.MAX_VALUE) and keeps those created at or after the first held message.
     */
    private fun updateChatMessages() {
        if (currentSpaceId != null && currentChatMessages.isNotEmpty()) {
            val firstMessage = currentChatMessages.first()
            // A message received from Webex uses its created time. One added locally by
            // sendMessage has no Webex message, so its sentDate is converted instead.
            val firstTime = firstMessage.webexMessage?.created ?: firstMessage.sentDate?.toDate()
            val lastMessage = currentChatMessages.last()
            webex?.messages()?.list(
                currentSpaceId!!, null, Int.MAX_VALUE, null
            ) { messages ->
                if (messages.isSuccessful) {
                    // keep only the messages created since the first one already known
                    messages.data?.reversed()?.filter { m -> m.created >= firstTime }?.let {
                        // After reversing the fetched list, its last element is the one compared
                        // with the newest held message.
                        val message = it.last()
                        // Rebuilds only when that message is from someone else and is not the held
                        // last message. Example: the list holds [agent A1, own S1] and the server
                        // has A1, S1, A2. A2 is from the agent and its id differs from S1's, so
                        // the list becomes three entries. If the server's last is S1, nothing
                        // changes.
                        if (message.personId != userId && message.id != lastMessage.webexMessage?.id) {
                            currentChatMessages.clear()
                            it.forEach { m ->
                                val customMessage = SupportCustomMessage(m)
                                // The user's own messages get messageSent and sentDate filled in,
                                // matching how sendMessage builds outgoing entries.
                                if (m.personId == userId) {
                                    customMessage.messageSent = m.text
                                    customMessage.sentDate = m.created.toDateTime()
                                }
                                currentChatMessages.add(customMessage)
                            }
                            Timber.d("new message received")
                            newChatNotification = true
                            currentChatStatus = SupportStatus.ACTIVE
                            // Unlike the observer's broadcast, this one carries an empty message
                            // extra.
                            Intent("supportNewMessage").apply {
                                putExtra("message", "")
                            }.also { intent ->
                                localBroadcastManager?.sendBroadcast(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the list at the start of each chat session. Messages from userId are not added
     * because sendMessage already adds outgoing ones locally. The first message from anyone else
     * makes the chat ACTIVE.
     */
    private fun setMessageListener() {
        currentChatMessages.clear()
        webex?.messages()?.setMessageObserver {
            if (it is MessageObserver.MessageReceived) {
                if (it.message.personId != userId) {
                    Timber.d("new message received")
                    newChatNotification = true
                    currentChatStatus = SupportStatus.ACTIVE
                    currentChatMessages.add(SupportCustomMessage(it.message))
                    handler.post {
                        for (listener in listeners) {
                            listener.onWebexMessageReceived()
                        }
                    }
                    Intent("supportNewMessage").apply {
                        putExtra("message", it.message.text)
                    }.also { intent ->
                        localBroadcastManager?.sendBroadcast(intent)
                    }
                }
                // The space id is recorded for every received message, including the user's own.
                currentSpaceId = it.message.spaceId
            }
        }
    }

    /**
     * The message is added before the request, so it appears at once. Success changes nothing, and
     * failure flags that entry with sentError.
     */
    fun sendMessage(message: String) {
        Timber.d("sending message")
        currentChatMessages.add(SupportCustomMessage(null, message, DateTime.now()))
        // The size is read after the add, so index - 1 points at the new message. Example: 2
        // entries, add, size 3, entry 2 gets flagged. getOrNull skips the flag if the list has
        // shrunk below that index.
        val index = currentChatMessages.size
        val request = SendMessageRequest(
            message, accessToken!!
        )
        ciscoService.sendMessage(request)
            .handleCall({}, { error ->
                Timber.w("message not sent!")
                currentChatMessages.getOrNull(index - 1)?.sentError = true
                newChatNotification = true
                handler.post {
                    for (listener in listeners) {
                        listener.onWebexMessageReceived()
                        // Both callbacks fire: the first makes the list redraw with the error
                        // flag, the second reports the error text.
                        listener.onWebexError(error.localizedMessage)
                    }
                }
            })
    }

    /**
     * currentCall is cleared here, and each incoming call then replaces it. An incoming call
     * starts the ringtone, sets RINGING and attaches the disconnect observer. Listeners are
     * notified and a "supportIncomingCall" broadcast goes out.
     */
    private fun setCallListener() {
        currentCall = null
        webex?.phone()?.setIncomingCallListener { call ->
            Timber.d("incoming call")
            ringtone?.play()
            currentVideoStatus = SupportStatus.RINGING
            currentCall = call
            setCallDisconnectedListener()
            handler.post {
                for (listener in listeners) {
                    listener.onWebexCallReceived()
                }
            }
            Intent("supportIncomingCall").also { intent ->
                localBroadcastManager?.sendBroadcast(intent)
            }
        }
    }

    /**
     * Stops the ringtone first. With no current call, completion runs at once and the status is
     * not changed. While the SDK answers the status is CONNECTING.
     */
    fun answerCall(mediaOption: MediaOption, completion: (() -> Unit)) {
        Timber.d("answering call")
        ringtone?.stop()
        if (currentCall == null) {
            completion()
            return
        }
        currentVideoStatus = SupportStatus.CONNECTING
        currentCall?.answer(mediaOption) {
            // A failed answer drops the call, sets IDLE and removes the incoming-call listener, so
            // no further calls arrive until engageAssistance runs again.
            if (!it.isSuccessful) {
                Timber.w("answer call failed")
                currentVideoStatus = SupportStatus.IDLE
                currentCall = null
                if (ringtone?.isPlaying == true) {
                    ringtone?.stop()
                }
                webex?.phone()?.setIncomingCallListener {}
                handler.post {
                    for (listener in listeners) {
                        listener.onWebexError(it.error?.errorMessage)
                    }
                }
            } else {
                currentVideoStatus = SupportStatus.ACTIVE
            }
            // completion runs after both a successful and a failed answer.
            completion()
        }
    }

    fun updateVideoViews(mediaOption: MediaOption) {
        // Passes the option's local and remote views, in that order, as an android.util.Pair;
        // nothing happens without a call.
        currentCall?.setVideoRenderViews(Pair(mediaOption.localView, mediaOption.remoteView))
    }

    /**
     * Ends the video session, whatever state the call is in, and always finishes through
     * complete(). complete() clears the call before calling stopAssistance(VIDEO), so
     * stopAssistance finds no call and does not hang up a second time, but it still sends END.
     */
    fun hangupCall(completion: (() -> Unit)? = null) {
        Timber.d("hangup call")
        if (ringtone?.isPlaying == true) {
            ringtone?.stop()
        }
        val complete = {
            currentCall = null
            currentVideoStatus = SupportStatus.IDLE
            stopAssistance(SupportType.VIDEO) {
                completion?.invoke()
            }
        }
        if (currentCall == null) {
            complete()
        } else if (currentCall?.status != Call.CallStatus.CONNECTED) {
            currentCall?.reject {
                complete()
            }
        } else {
            currentCall?.hangup {
                complete()
            }
        }
    }

    /**
     * When the call disconnects, the video status goes back to IDLE. The incoming-call listener
     * and access point stay in place and no END request is sent, so a new call can still ring.
     */
    private fun setCallDisconnectedListener() {
        currentCall?.setObserver(object : CallObserver {
            override fun onDisconnected(event: CallObserver.CallDisconnectedEvent?) {
                Timber.d("call disconnected")
                currentCall = null
                if (ringtone?.isPlaying == true) {
                    ringtone?.stop()
                }
                currentVideoStatus = SupportStatus.IDLE
                handler.post {
                    for (listener in listeners) {
                        listener.onWebexCallDisconnected()
                    }
                }
            }
        })
    }

    /**
     * Does nothing when there is no current call; the same holds for setVideo.
     */
    fun setAudio(isAudioOn: Boolean) {
        Timber.d("audio %s", if (isAudioOn) "ON" else "OFF")
        currentCall?.setSendingAudio(isAudioOn)
    }

    fun setVideo(isVideoOn: Boolean) {
        Timber.d("video %s", if (isVideoOn) "ON" else "OFF")
        currentCall?.setSendingVideo(isVideoOn)
    }

    /**
     * Toggles between the two modes: any mode other than USER, including none, switches to USER.
     */
    fun switchCamera() {
        Timber.d("switch camera")
        if (currentCall?.facingMode == Phone.FacingMode.USER) {
            currentCall?.facingMode = Phone.FacingMode.ENVIROMENT
        } else {
            currentCall?.facingMode = Phone.FacingMode.USER
        }
    }

    /**
     * Returns false for every call made with fromChatSupportActivity true. Otherwise it returns
     * true when either session is not IDLE.
     */
    fun isSupportActive(fromChatSupportActivity: Boolean): Boolean {
        return if (fromChatSupportActivity) {
            false
        } else {
            currentVideoStatus != SupportStatus.IDLE || currentChatStatus != SupportStatus.IDLE
        }
    }

    /**
     * True while a call is ringing or after a chat message has arrived or failed to send.
     */
    fun newNotificationAvailable(): Boolean {
        return currentVideoStatus == SupportStatus.RINGING || newChatNotification
    }

    /**
     * Video wins when both are active; CHAT is also returned when neither is active.
     */
    fun goToActiveSupport(): SupportType {
        return if (currentVideoStatus != SupportStatus.IDLE) {
            SupportType.VIDEO
        } else {
            SupportType.CHAT
        }
    }

    /**
     * Nothing is posted without a stored context. The channel id is the white-label app id. A chat
     * notification uses the given text, or the default chat text when it is null, plus the
     * notification sound. A video notification always uses the default video text and ignores the
     * message argument.
     */
    fun sendNotification(type: SupportType, message: String?) {
        if (currentContext != null) {
            Timber.d("send %s notification", type.getName())
            SCFirebaseMessagingService.createNotificationChannel(currentContext!!)
            var builder =
                NotificationCompat.Builder(
                    currentContext!!,
                    JWWhiteLabel.setup.configuration!!.jwAppId!!
                )
                    .setSmallIcon(R.drawable.ic_wt_sc)
                    .setPriority(NotificationCompat.PRIORITY_MAX).setAutoCancel(true)

            var action: String
            val intent: Intent
            var msg = message
            val title: Int
            if (type == SupportType.CHAT) {
                action = NotificationCompat.CATEGORY_MESSAGE
                intent = Intent(currentContext!!, SupportChatActivity::class.java)
                if (message == null) {
                    msg = JWLocalizer.get(R.string.support_notification_message_chat, currentContext!!)
                }
                builder.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                )
                title = R.string.support_notification_title_chat
            } else {
                action = NotificationCompat.CATEGORY_CALL
                intent = Intent(currentContext!!, SupportVideoActivity::class.java)
                msg = JWLocalizer.get(R.string.support_notification_message_video, currentContext!!)
                title = R.string.support_notification_title_video
            }
            // NEW_TASK is set because the activity is started from outside any activity context;
            // tapping opens the matching support screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent = PendingIntent.getActivity(
                currentContext!!, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
            builder = builder.setContentTitle(JWLocalizer.get(title, currentContext!!))
                .setContentText(msg)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setContentIntent(pendingIntent)
                .setCategory(action)
            // The tag is "assistance-" plus the type, and the id comes from the current time in
            // milliseconds cut to Int. Posts made even a millisecond apart get different ids, so
            // they appear side by side instead of replacing each other.
            val notificationManager =
                currentContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.notify(
                "assistance-" + type.getName(),
                System.currentTimeMillis().toInt(),
                builder.build()
            )
        }
    }

    fun registerListener(listener: Listener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterListener(listener: Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /**
     * Clears the listeners and starts deregistering the phone; completion runs from the deregister
     * callback. It deauthorizes right after starting that, and drops the shared instance so the
     * next getInstance builds a fresh manager.
     */
    private fun onDestroy(completion: (() -> Unit)?) {
        listeners.clear()
        webex?.phone()?.deregister { completion?.invoke() }
        authenticator.deauthorize()
        installerInstance = null
    }

    /**
     * Both statuses are read before any teardown. The steps are chained through completions: the
     * video session first, then the chat, then onDestroy.
     */
    private fun stopAll(completion: (() -> Unit)?) {
        val phoneOn = currentVideoStatus != SupportStatus.IDLE
        val chatOn = currentChatStatus != SupportStatus.IDLE
        if (phoneOn) {
            // An active call goes through hangupCall, which itself ends with
            // stopAssistance(VIDEO); a video session that is not active just stops assistance.
            if (currentVideoStatus == SupportStatus.ACTIVE) {
                hangupCall {
                    if (chatOn) {
                        stopAssistance(SupportType.CHAT) {
                            onDestroy(completion)
                        }
                    } else {
                        onDestroy(completion)
                    }
                }
            } else {
                stopAssistance(SupportType.VIDEO) {
                    if (chatOn) {
                        stopAssistance(SupportType.CHAT) {
                            onDestroy(completion)
                        }
                    } else {
                        onDestroy(completion)
                    }
                }
            }
        } else {
            if (chatOn) {
                stopAssistance(SupportType.CHAT) {
                    onDestroy(completion)
                }
            } else {
                onDestroy(completion)
            }
        }
    }

    companion object {
        /**
         * Created lazily by getInstance and cleared by onDestroy.
         */
        private var installerInstance: WebexManager? = null

        /**
         * Returns null outside installer mode, so every caller must handle a missing manager.
         */
        fun getInstance(): WebexManager? {
            if (AvailableFeaturesChecker.isInstallerMode()) {
                if (installerInstance == null) {
                    installerInstance = WebexManager()
                }
                return installerInstance
            }
            return null
        }

        // Read as a property too.
        val instance: WebexManager? @JvmName("instanceValue") get() = getInstance()

        @JvmOverloads
        fun stopAll(completion: (() -> Unit)? = null) {
            val instance = getInstance()
            if (instance != null) {
                instance.stopAll(completion)
            } else {
                completion?.invoke()
            }
        }
    }
}
