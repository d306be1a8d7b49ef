/*
 * Keeps a live notification link to the backend over a Socket.IO WebSocket, a server-sent-events
 * stream, or both, and passes each notification on to registered listeners. open() starts the
 * channels that mode selects, and setting mode also calls it. restart() reopens them while
 * running, and close() shuts both down; each channel's open step first closes the previous
 * connection of its kind. Messages from either channel go through onMessage, which fixes up the
 * JSON envelope, reads the notification kind with Gson, parses the matching payload type and calls
 * the matching Listener method. Registration and every dispatch are posted to a main-looper
 * Handler, so the listener list is touched, and callbacks run, only on the main thread.
 */
package com.brivemex.sdk.api.websoket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.brivemex.sdk.api.JWSdkAPI
import com.brivemex.sdk.api.Log
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.session.JWSessionManager
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultResponse
import com.brivemex.sdk.api.websoket.response.AccessPointConfigurationChangedResponse
import com.brivemex.sdk.api.websoket.response.AccessPointData
import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData
import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateResponse
import com.brivemex.sdk.api.websoket.response.AccessPointNewIdResponse
import com.brivemex.sdk.api.websoket.response.AccessPointParameterChangedData
import com.brivemex.sdk.api.websoket.response.AccessPointParameterChangedResponse
import com.brivemex.sdk.api.websoket.response.AccessPointPendingCommandData
import com.brivemex.sdk.api.websoket.response.AccessPointPendingCommandResponse
import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringData
import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringResponse
import com.brivemex.sdk.api.websoket.response.AccessPointRTXData
import com.brivemex.sdk.api.websoket.response.AccessPointRTXResponse
import com.brivemex.sdk.api.websoket.response.AccessPointResponse
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedResponse
import com.brivemex.sdk.api.websoket.response.AccessPointWrongChecksumResponse
import com.brivemex.sdk.api.websoket.response.AddedWithOTKResponse
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.api.websoket.response.DeviceCleanWhitelistResponse
import com.brivemex.sdk.api.websoket.response.DeviceCleanWhitelistResultData
import com.brivemex.sdk.api.websoket.response.ImpendingEventNotificationResponse
import com.brivemex.sdk.api.websoket.response.ResponseData
import com.saladevs.rxsse.RxSSE

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.IO
import io.socket.client.Socket

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.json.JSONObject

/**
 * The singleton keeps a Context for the whole process lifetime, and this lint warning about a
 * static field holding a Context is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object JWWebSocket {

    private const val TAG = "JWWebSocket"
    /**
     * Seconds the SSE stream waits after a failure before it subscribes again.
     */
    private const val SSE_RETRY_DELAY_SECONDS = 5L

    /**
     * Selects which channels open() and restart() start; in BOTH, the bypass check drops WebSocket
     * notifications so that each event is delivered once.
     */
    enum class Mode {
        WS, SSE, BOTH
    }

    /**
     * Only used to attach a Chucker network interceptor to the SSE client; while it is null, the
     * stream is opened without one.
     */
    var context: Context? = null

    /**
     * Set by open() and cleared by close(); restart() does nothing while it is false, so restarts
     * cannot revive a link that the app closed.
     */
    private var running: Boolean = false
    private var webSocket: Socket? = null
    private var serverSentEvents: Disposable? = null

    /**
     * Assigning a value reopens the channels at once, even if open() was never called, and this
     * also sets running to true.
     */
    var mode: Mode = Mode.SSE
        set(value) {
            field = value
            open()
        }

    private val gson: Gson = Gson()

    /**
     * A concrete subclass with the type argument fixed to Data, so Gson can resolve the generic
     * payload field when it reads only the notification kind.
     */
    private class ResponseDataImpl : ResponseData<Data>()

    // In BOTH mode notifications are taken from the SSE channel only.
    private fun bypass(origin: Mode, notification: Data.Notification) = mode == Mode.BOTH && origin == Mode.WS

    /**
     * Parses the message twice: first into ResponseDataImpl to learn the notification kind, then
     * into the kind's own response class to get typed data. Any exception from Gson or a
     * listener-independent step is logged and the message is dropped; callbacks themselves run
     * later on the main thread, outside this try.
     */
    private fun onMessage(data: JSONObject, origin: Mode) {
        try {
            // SSE payloads come without the "data" envelope used by the WebSocket channel
            val message = when (origin) {
                // For example, the SSE object {"x":1} becomes {"data":{"x":1}}, which is the same
                // shape the WebSocket "notify" event already carries.
                Mode.SSE -> JSONObject().apply { put("data", data) }
                else -> data
            }.toString(0)

            // When the envelope has no data or no recognised notification, nothing is dispatched.
            val notification = gson.fromJson(message, ResponseDataImpl::class.java).data?.notification
            if (notification != null) {
                Log.d(TAG, "JWWebSocket.onMessage => $origin - $notification")

                if (bypass(origin, notification)) return

                when (notification) {
                    // Like most branches, this one drops the event silently when the payload or
                    // its access point id is missing.
                    Data.Notification.ADDED_TO_WHITELIST ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.accessPointId?.let { listeners.perform { list -> list.forEach { l -> l.onAddedToWhiteList(it) } } }
                    Data.Notification.REMOVED_FROM_WHITELIST ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.accessPointId?.let { listeners.perform { list -> list.forEach { l -> l.onRemovedFromWhiteList(it) } } }
                    // The whole response is passed on along with the device id, so the dispatch
                    // can read more than the id; the event is dropped when deviceId is null.
                    Data.Notification.ADDED_WITH_OTK ->
                        gson.fromJson(message, AddedWithOTKResponse::class.java).let { response ->
                            response.data?.deviceId?.let { listeners.perform(AddedWithOtkDispatch(response, it)) }
                        }
                    Data.Notification.IMPENDING_EVENT_NOTIFICATION ->
                        gson.fromJson(message, ImpendingEventNotificationResponse::class.java)
                            .data?.eventName?.let { listeners.perform { list -> list.forEach { l -> l.onImpendingNotificationEvent(it) } } }
                    // Here the id check runs inside the posted action, so an event without an id
                    // still posts a task that calls no listener.
                    Data.Notification.PAIRED_ACCESS_POINT ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointPaired(id) } } } }
                    // LIVE_ENABLED and LIVE_DISABLED share one callback, and the boolean tells
                    // them apart.
                    Data.Notification.LIVE_ENABLED ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.accessPointId?.let { listeners.perform { list -> list.forEach { l -> l.onAccessPointLiveChanged(it, true) } } }
                    Data.Notification.LIVE_DISABLED ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointLiveChanged(id, false) } } } }
                    Data.Notification.STATUS_CHANGED ->
                        gson.fromJson(message, AccessPointStatusChangedResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointStatusChanged(this) } } }
                    Data.Notification.CONNECTIVITY_CHANGED ->
                        gson.fromJson(message, AccessPointStatusChangedResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointConnectivityChanged(this) } } }
                    Data.Notification.PARAMETER_CHANGED ->
                        gson.fromJson(message, AccessPointParameterChangedResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointParameterChanged(this) } } }
                    Data.Notification.WRONG_ACCESS_POINT_PASSWORD ->
                        gson.fromJson(message, AccessPointCommandResultResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointWrongPassword(this) } } }
                    Data.Notification.CONFIGURATION_CHANGED ->
                        gson.fromJson(message, AccessPointConfigurationChangedResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointConfigurationChanged(id, null) } } } }
                    // Four automation notification kinds collapse into one callback, so a listener
                    // cannot tell from the call which of them arrived.
                    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS,
                    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS_ANOMALY,
                    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS_BLOCKED,
                    Data.Notification.AUTOMATION_SYSTEM_NOTIFICATIONS_CLEARED ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointNotificationsUpdated(id) } } } }
                    Data.Notification.AUTOMATION_MAINTENANCE_STARTED ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointMaintenanceStarted(id) } } } }
                    Data.Notification.ALREADY_IN_MAINTENANCE ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointAlreadyInMaintenance(id) } } } }
                    Data.Notification.AUTOMATION_MAINTENANCE_COMPLETED ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointMaintenanceCompleted(id) } } } }
                    Data.Notification.AUTOMATION_PARAMETERS_SAVED ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointParametersSaved(id) } } } }
                    Data.Notification.WRONG_CHECKSUM ->
                        gson.fromJson(message, AccessPointWrongChecksumResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointWrongChecksum(id, MqttMessageRequest.Command.getFromCode(this.command), this.idx) } } } }
                    Data.Notification.AUTOMATION_MAINTENANCE_IN_ERROR ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointMaintenanceInError(id) } } } }
                    // Two bus changes, the intercom change and the encoder change all map to the
                    // same callback, which carries only the access point id.
                    Data.Notification.CHANGED_SECURITY_BUS_2_EASY,
                    Data.Notification.CHANGED_COMMAND_BUS_2_EASY,
                    Data.Notification.CHANGED_INTERCOM,
                    Data.Notification.CHANGED_ENCODERS ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onAccessPointBus2EasyAndIntercomsUpdated(id) } } } }
                    // All four command outcomes share one callback and receive the parsed result
                    // data.
                    Data.Notification.COMMAND_ERROR,
                    Data.Notification.COMMAND_OK,
                    Data.Notification.COMMAND_NOT_AUTHORIZED,
                    Data.Notification.COMMAND_NOT_ALLOWED ->
                        gson.fromJson(message, AccessPointCommandResultResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointCommandResult(this) } } }
                    // DOWNLOAD_PERCENTAGE and OTA_BOARD_PROGRESS parse the same payload type but
                    // go to different callbacks.
                    Data.Notification.DOWNLOAD_PERCENTAGE ->
                        gson.fromJson(message, AccessPointFirmwareDownloadUpdateResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointFirmwareDownloadUpdate(this) } } }
                    Data.Notification.OTA_BOARD_PROGRESS ->
                        gson.fromJson(message, AccessPointFirmwareDownloadUpdateResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointFirmwareUpdateProgress(this) } } }
                    Data.Notification.OTA_BUSY ->
                        gson.fromJson(message, AccessPointFirmwareDownloadUpdateResponse::class.java)
                            .data?.run { listeners.perform { list -> this.accessPointId?.let { id -> list.forEach { l -> l.onAccessPointOTABusy(id) } } } }
                    Data.Notification.INSTALLER_PAIRED ->
                        gson.fromJson(message, AccessPointNewIdResponse::class.java)
                            .data?.run {
                                // The event is dropped unless both the old and the new access
                                // point ids are present.
                                listeners.perform { list ->
                                    this.accessPointId?.let { id ->
                                        this.newAccessPointId?.let { newId -> list.forEach { l -> l.onAccessPointInstallerPaired(id, newId) } }
                                    }
                                }
                            }
                    Data.Notification.USER_NOT_IN_DEVICE_WHITELIST ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> accessPointId?.let { id -> list.forEach { l -> l.onUserNotInDeviceWhitelist(id) } } } }
                    Data.Notification.DEVICE_BUSY ->
                        gson.fromJson(message, AccessPointCommandResultResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onDeviceBusy(this) } } }
                    // This is the only branch that reads nothing beyond the notification kind.
                    Data.Notification.REMOVED_FROM_ORGANIZATION ->
                        listeners.perform { list -> list.forEach { l -> l.onRemovedFromOrganization() } }
                    Data.Notification.CLEAN_DEVICE_WHITELIST ->
                        gson.fromJson(message, DeviceCleanWhitelistResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onReadyToCleanDeviceWhitelist(this) } } }
                    Data.Notification.CLEAN_DEVICE_WHITELIST_ERROR ->
                        gson.fromJson(message, DeviceCleanWhitelistResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onCleanDeviceWhitelistFailed(this) } } }
                    Data.Notification.PUSH_MONITORING ->
                        gson.fromJson(message, AccessPointPushMonitoringResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onMonitoringDataPushed(this) } } }
                    Data.Notification.CFG_LOST ->
                        gson.fromJson(message, AccessPointCommandResultResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onAccessPointMonitoringV2ConfigurationMissing(this) } } }
                    // GET_TIMEBAND and RADIO_INFO hand over the whole AccessPointData, not just an
                    // id.
                    Data.Notification.GET_TIMEBAND ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onTimebandTimerProfileChange(this) } } }
                    Data.Notification.RADIO_RTX ->
                        gson.fromJson(message, AccessPointRTXResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onRTXChange(this) } } }
                    Data.Notification.RADIO_INFO ->
                        gson.fromJson(message, AccessPointResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onRadioInfo(this) } } }
                    Data.Notification.GET_PENDING_COMMAND ->
                        gson.fromJson(message, AccessPointPendingCommandResponse::class.java)
                            .data?.run { listeners.perform { list -> list.forEach { l -> l.onPendingCommand(this) } } }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Falls back to an empty log message when the exception has none.
            Log.e(TAG, e.localizedMessage ?: "", e)
        }
    }

    /**
     * Each open step closes its own previous connection, so calling this repeatedly replaces the
     * links instead of stacking them.
     */
    fun open() {
        Log.d(TAG, "open")
        when (mode) {
            Mode.WS -> openWebSocket()
            Mode.SSE -> openServerSentEvents()
            Mode.BOTH -> {
                openWebSocket()
                openServerSentEvents()
            }
        }
        running = true
    }

    /**
     * The WebSocket is always reopened. The SSE stream is left alone unless forced is true,
     * because it already resubscribes after failures through retryWhen.
     */
    fun restart(forced: Boolean = false) {
        Log.d(TAG, "restart")
        if (!running) return
        when (mode) {
            Mode.WS -> openWebSocket()
            Mode.SSE -> if (forced) openServerSentEvents()
            Mode.BOTH -> {
                openWebSocket()
                if (forced) openServerSentEvents()
            }
        }
    }

    /**
     * If there is no configuration or no WebSocket URL, nothing is opened and webSocket stays null
     * after the close.
     */
    private fun openWebSocket() {
        closeWebSocket()
        JWSdkAPI.configuration?.getWebSocketUrl()?.let { url ->
            Log.d(TAG + "-WS", "openWebSocket: $url")
            try {
                with(IO.Options()) {
                    // forceNew gives each reopen its own connection manager instead of reusing the
                    // one just disconnected.
                    forceNew = true
                    // With reconnection on, the client reconnects by itself after drops, and each
                    // reconnect fires EVENT_CONNECT again.
                    reconnection = true
                    // Only the websocket transport is allowed, with no HTTP polling fallback.
                    transports = arrayOf("websocket")
                    webSocket = IO.socket(url, this)?.apply {
                        // The token is read on every connect, including automatic reconnects, so
                        // the "whoiam" handshake always carries the current session token.
                        on(Socket.EVENT_CONNECT) {
                            Log.d(TAG + "-WS", "on Socket.EVENT_CONNECT")
                            emit("whoiam", JSONObject().apply {
                                put("sessionToken", JWSessionManager.getAuthenticationToken())
                            })
                        }
                        on("whoiam") {
                            Log.d(TAG + "-WS", "It's me!")
                        }
                        on("welcome") {
                            Log.d(TAG + "-WS", "Welcome!")
                        }
                        // Only the first argument is used, and only when it is a JSONObject;
                        // anything else is ignored.
                        on("notify") { args ->
                            args?.let { it[0] }.let {
                                if (it is JSONObject) {
                                    Log.d(TAG + "-WS", "on notify: $it")
                                    onMessage(it, Mode.WS)
                                }
                            }
                        }
                        // The handlers below this point, up to connect(), only log or do nothing
                        // and never reach listeners.
                        on("global") { Log.d(TAG + "-WS", "global: ${it.firstOrNull()?.toString()}") }
                        on(Socket.EVENT_ERROR) { Log.d(TAG + "-WS", "on Socket.EVENT_ERROR: $it") }
                        on(Socket.EVENT_DISCONNECT) {
                            Log.d(TAG + "-WS", "on Socket.EVENT_DISCONNECT")
                            // A disconnect that close() or a reopen asks for is not reported.
                            if (it.firstOrNull() != "io client disconnect") notifyDisconnected()
                        }
                        on(Socket.EVENT_MESSAGE) { Log.d(TAG + "-WS", "on Socket.EVENT_MESSAGE") }
                        on(Socket.EVENT_PING) {}
                        on(Socket.EVENT_PONG) {}
                        connect()
                    }
                }
            } catch (e: Exception) {
                // Errors from building or connecting the socket are logged, and no retry is
                // scheduled here.
                Log.e(TAG + "-WS", e.localizedMessage ?: "", e)
            }
        }
    }

    /**
     * The log line cuts the URL at the token parameter, so the token is never written to the log.
     */
    private fun openServerSentEvents() {
        closeServerSentEvents()
        // The session token travels as a query parameter and is read each time the URL is built.
        JWSdkAPI.configuration?.getServerSentEventsUrl()?.let { unparsed ->
            unparsed + "?access_token=" + JWSessionManager.getAuthenticationToken()
        }?.let { url ->
            Log.d(TAG + "-SSE", "openServerSentEvents: ${url.substringBefore("?access_token=")}")

            // A value of zero disables each OkHttp timeout and the ping interval, so the client
            // never cuts a long-lived, idle event stream.
            val builder = OkHttpClient.Builder()
                .callTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .pingInterval(0, TimeUnit.SECONDS)

            // Chucker records the stream's traffic only when a Context has been supplied.
            context?.let { builder.addNetworkInterceptor(ChuckerInterceptor.Builder(it).build()) }

            val client = builder.build()

            // retryWhen re-emits every error after a fixed delay, so the stream resubscribes after
            // each failure, with no limit. The URL is rebuilt on each subscription, so retries
            // carry the current token.
            serverSentEvents = Flowable.defer {
                // For example, "base?access_token=old" is cut back to "base", and the token
                // current at subscription time is appended.
                RxSSE(client).connectTo(url.substringBefore("?access_token=") + "?access_token=" + JWSessionManager.getAuthenticationToken())
            }
                .retryWhen { errors -> errors.doOnNext { notifyDisconnected() }.delay(SSE_RETRY_DELAY_SECONDS, TimeUnit.SECONDS) }
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        runCatching { JSONObject(event.data) }.getOrNull()?.let { onMessage(it, Mode.SSE) }
                    },
                    { error -> Log.e(TAG + "-SSE", error.localizedMessage ?: "", error) }
                )
        }
    }

    /**
     * After this, restart() is a no-op until open() is called again.
     */
    fun close() {
        Log.d(TAG, "close")
        closeWebSocket()
        closeServerSentEvents()
        running = false
    }

    private fun closeWebSocket() {
        Log.d(TAG + "-WS", "closeWebSocket")
        // disconnect() raises EVENT_DISCONNECT with the client-side reason, which the handler does
        // not forward as onDisconnected. Nulling the field makes a second close a no-op.
        webSocket?.disconnect().also { webSocket = null }
    }

    private fun closeServerSentEvents() {
        Log.d(TAG + "-SSE", "closeServerSentEvents")
        // Disposing also stops any pending retry delay, so the stream does not come back by
        // itself.
        serverSentEvents?.dispose().also { serverSentEvents = null }
    }

    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    private var listeners = SequentialAccessMutableListWrapper<Listener>(Handler(Looper.getMainLooper()))

    /**
     * Called on server-side WebSocket drops and on each SSE failure, before the retry delay
     * starts.
     */
    private fun notifyDisconnected() = listeners.perform { list -> list.forEach { it.onDisconnected() } }

    /**
     * The add is queued behind dispatches already posted, so a listener registered now misses
     * those notifications.
     */
    fun registerListener(listener: Listener) {
        listeners.perform { it.add(listener) }
    }

    /**
     * Because the remove is posted, not run inline, a listener that unregisters from inside a
     * callback changes the list only after the current loop has finished.
     */
    fun unregisterListener(listener: Listener) {
        listeners.perform { it.remove(listener) }
    }

    // Serializes all access to the list through the handler's thread.
    class SequentialAccessMutableListWrapper<T>(private val handler: Handler) {
        /**
         * Read and written only inside actions that perform posts, which means only on the
         * handler's thread.
         */
        private val list = ArrayList<T>()
        /**
         * Returns at once; actions run later in the order they were posted.
         */
        fun perform(action: (MutableList<T>) -> Unit) {
            handler.post {
                action(list)
            }
        }
    }

    /**
     * Every method has an empty default, so a subclass overrides only the events it needs.
     */
    abstract class Listener {
        open fun onAddedToWhiteList(accessPointId: String) {}
        open fun onRemovedFromWhiteList(accessPointId: String) {}
        open fun onAddedWithOTK(deviceId: String, uuidm: String?, success: Boolean) {}
        open fun onImpendingNotificationEvent(eventName: String) {}
        open fun onAccessPointPaired(accessPointId: String) {}
        open fun onAccessPointLiveChanged(accessPointId: String, enabled: Boolean) {}
        open fun onAccessPointStatusChanged(data: AccessPointStatusChangedData) {}
        open fun onAccessPointConnectivityChanged(data: AccessPointStatusChangedData) {}
        open fun onAccessPointParameterChanged(data: AccessPointParameterChangedData) {}
        open fun onAccessPointWrongPassword(data: AccessPointCommandResultData) {}
        /**
         * onMessage always passes null as newConfiguration.
         */
        open fun onAccessPointConfigurationChanged(accessPointId: String, newConfiguration: String?) {}
        open fun onAccessPointNotificationsUpdated(accessPointId: String) {}
        open fun onAccessPointMaintenanceStarted(accessPointId: String) {}
        open fun onAccessPointAlreadyInMaintenance(accessPointId: String) {}
        open fun onAccessPointMaintenanceCompleted(accessPointId: String) {}
        open fun onAccessPointParametersSaved(accessPointId: String) {}
        /**
         * commandCode is whatever MqttMessageRequest.Command.getFromCode returns for the payload's
         * code, and idx comes from the payload unchanged.
         */
        open fun onAccessPointWrongChecksum(accessPointId: String, commandCode: MqttMessageRequest.Command?, idx: Int?) {}
        open fun onAccessPointMaintenanceInError(accessPointId: String) {}
        open fun onAccessPointBus2EasyAndIntercomsUpdated(accessPointId: String) {}
        open fun onAccessPointCommandResult(resultData: AccessPointCommandResultData) {}
        open fun onAccessPointFirmwareDownloadUpdate(data: AccessPointFirmwareDownloadUpdateData) {}
        open fun onAccessPointFirmwareUpdateProgress(data: AccessPointFirmwareDownloadUpdateData) {}
        /**
         * Called only when both ids are present in the payload.
         */
        open fun onAccessPointInstallerPaired(accessPointId: String, newAccessPointId: String) {}
        open fun onAccessPointOTABusy(accessPointId: String) {}
        open fun onUserNotInDeviceWhitelist(accessPointId: String) {}
        open fun onDeviceBusy(data: AccessPointCommandResultData) {}
        open fun onRemovedFromOrganization() {}
        open fun onReadyToCleanDeviceWhitelist(data: DeviceCleanWhitelistResultData) {}
        open fun onCleanDeviceWhitelistFailed(data: DeviceCleanWhitelistResultData) {}
        open fun onMonitoringDataPushed(data: AccessPointPushMonitoringData) {}
        open fun onAccessPointMonitoringV2ConfigurationMissing(data: AccessPointCommandResultData) {}
        open fun onTimebandTimerProfileChange(data: AccessPointData) {}
        open fun onRTXChange(data: AccessPointRTXData) {}
        open fun onRadioInfo(data: AccessPointData) {}
        open fun onPendingCommand(data: AccessPointPendingCommandData) {}
        /** The realtime link dropped (closed or failed) without the app asking. */
        open fun onDisconnected() {}
    }

}
