/*
 * Restores an access point's radio configuration, either by an MQTT command whose confirmation
 * comes back over the socket listener, or over a BLE negotiator whose replies come back through
 * the BLE listener. Both paths share the same server steps: call the restore API, mark the access
 * point's data PENDING, send the radio config, then mark it ACTIVE and/or send the pending RTXs. A
 * single awaitingStatus value records which confirmation is awaited. The listeners, the timeout
 * task and the network callbacks all read it to decide whether an event still matters.
 * resetToNotAwaiting tears down the timer and listeners, and the Stopped status makes late network
 * callbacks drop their results.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetRadioConfigRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BuildConfig
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.CommonSSE
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendMultipleRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall

import io.reactivex.rxjava3.core.Single

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

/**
 * getSecurityPlugin may return null, and that null is passed straight into
 * sendAccessPointMqttMessage; timeoutMillis bounds every wait state and defaults to
 * TIMEOUT_MILLIS.
 */
class RestoreRTXUseCase(
        private val apis: APIs,
        private val sse: CommonSSE,
        internal val ble: CommonBLE,
        private val getSecurityPlugin: (accessPoint: AccessPoint) -> JWAccessAutomationEndToEndSecurityPlugin?,
        internal val sendMultipleRTXUseCase: SendMultipleRTXUseCase,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
    private val timeoutMillis: Long = TIMEOUT_MILLIS
) {

    /**
     * Cached from the NegotiatorsPool item found by registerIfAlreadyExists; validateNegotiator
     * reads it to decide between authenticating and sending the config.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null
    /**
     * At most one timeout is tracked: startTimeoutTracking cancels the previous task before
     * scheduling, and resetToNotAwaiting cancels and clears it.
     */
    private var timeoutTimerTask: TimerTask? = null
    /**
     * Timer tasks run on the Timer's own thread, which is why the task body locks on the use case
     * like the socket listener does.
     */
    private var timeoutTimer = Timer()

    /**
     * Registered by startMQTTRestore and removed only when a reset passes resetSSEListener = true.
     */
    private val socketListener = object : JWWebSocket.Listener() {

        override fun onAccessPointCommandResult(resultData: AccessPointCommandResultData) {
            super.onAccessPointCommandResult(resultData)

            // The lock keeps this check-and-reset from interleaving with the timeout task. An
            // event ends the wait only if all four checks pass; another command or a non-OK
            // notification is ignored, and the wait then ends by timeout.
            synchronized(this@RestoreRTXUseCase) {
                val status = awaitingStatus
                if (status !is AwaitingStatus.AwaitingSSEResponseForConfiguration) return
                if (status.parameters.accessPointId != resultData.accessPointId) return
                if (resultData.command != MqttMessageRequest.Command.SET_RADIO_CONFIG.code) return
                if (resultData.notification != Data.Notification.COMMAND_OK) return

                // Resetting before sending cancels the timer and removes the listener, so a late
                // timeout or a duplicate COMMAND_OK finds NotAwaiting and does nothing.
                resetToNotAwaiting(resetSSEListener = true)
                sendPendingRTXs(status.parameters, status.completion)
            }
        }

    }

    private val bleListener = object : JWAccessAutomationNegotiatorListener {

        override fun onConnected() { }

        // Only a failed SET_RADIO_CONFIG request while awaiting its BLE reply ends the flow; with
        // no throwable passed, the caller receives Result.Timeout.
        override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
            when (message?.code) {
                Message.Code.SET_RADIO_CONFIG -> {
                    val status = awaitingStatus
                    if (status !is AwaitingStatus.AwaitingBLEResponseForConfiguration) return
                    resetAwaiterForError(status.completion, resetBLEListener = true)
                }
                else -> return
            }
        }

        override fun onResponseReceived(message: ResponseMessage?) {

            when (message?.code) {
                // A WHO_AM_I ACK while awaiting connection restarts the BLE path from the restore
                // API call. A NAK is ignored, so the wait then ends only by disconnect or timeout.
                Message.Code.WHO_AM_I -> {
                    val status = awaitingStatus
                    if (status !is AwaitingStatus.AwaitingBLEConnection) return
                    if (message?.payload?.isACK() != true) return

                    // The status stays AwaitingBLEConnection here, and the timer already running
                    // keeps counting.
                    startBLERestore(status.parameters, status.completion, status.requestBLE)
                }
                Message.Code.SET_RADIO_CONFIG -> {
                    val status = awaitingStatus
                    if (status !is AwaitingStatus.AwaitingBLEResponseForConfiguration) return

                    // On an ACK the server is told the data is ACTIVE and BleResponseReceived gets
                    // the captured status. A NAK is reported as Result.Timeout because no
                    // throwable is passed.
                    if (message?.payload?.isACK() == true) {
                        notifyConfigurationActive(status.parameters, BleResponseReceived(this@RestoreRTXUseCase, status))
                    } else {
                        resetAwaiterForError(status.completion, resetBLEListener = true)
                    }
                }
                else -> return
            }
        }

        override fun onPushReceived(message: ResponseMessage?) { }

        override fun onAsyncResponseReceived(message: ResponseMessage?) { }

        // A disconnect matters only during the two BLE wait states; in those it ends the flow as
        // Result.Timeout, and any other state ignores it.
        override fun onDisconnected() {
            val status = awaitingStatus
            if (status is AwaitingStatus.AwaitingBLEConnection) {
                resetAwaiterForError(status.completion, resetBLEListener = true)
            } else if (status is AwaitingStatus.AwaitingBLEResponseForConfiguration) {
                resetAwaiterForError(status.completion, resetBLEListener = true)
            }
        }
    }

    /**
     * Transitions go from NotAwaiting into one of the three waiting states and back. Stopped is
     * set only by stop and is cleared by execute or reset.
     */
    internal var awaitingStatus: AwaitingStatus = AwaitingStatus.NotAwaiting

    /**
     * A missing scId or device scId fails at once with a bare Throwable, and a missing myUuidm
     * yields NotAuthorized. In those cases the status is left unchanged.
     */
    fun execute(accessPoint: AccessPoint, completion: (Result) -> Unit, requestBLE: (requestBLE: CommonRequestBLE) -> Unit) {
        val accessPointId = accessPoint.scId ?: run {
            completion(Result.Failure(Throwable()))
            return
        }
        val deviceScId = accessPoint.device?.scId ?: run {
            completion(Result.Failure(Throwable()))
            return
        }
        val accessPointUuidm = accessPoint.myUuidm ?: run {
            completion(Result.NotAuthorized)
            return
        }

        // Only Stopped is cleared here, so callbacks of this run are not suppressed; a run still
        // waiting keeps its state.
        if (awaitingStatus == AwaitingStatus.Stopped) awaitingStatus = AwaitingStatus.NotAwaiting
        validateAccessPointRadioData(accessPointId, deviceScId, accessPointUuidm, ExecuteParametersHandler(completion, this, requestBLE))
    }

    /**
     * Order matters: resetToNotAwaiting always writes NotAwaiting, so Stopped must be set
     * afterwards for in-flight HTTP callbacks to see it and drop their results. No completion is
     * called.
     */
    fun stop() {
        resetToNotAwaiting(resetBLEListener = true, resetSSEListener = true)
        awaitingStatus = AwaitingStatus.Stopped
    }

    /**
     * Same teardown as stop, but the state ends as NotAwaiting, so network calls already in flight
     * still deliver their results.
     */
    fun reset() {
        awaitingStatus = AwaitingStatus.NotAwaiting
        resetToNotAwaiting(resetBLEListener = true, resetSSEListener = true)
    }

    private fun validateAccessPointRadioData(
        accessPointId: String,
        deviceScId: String,
        accessPointUUID: String,
        completion: (Parameters?) -> Unit
    ) {
        // Both the success and error handlers receive the same completion, which takes built
        // Parameters or null.
        apis.getAccessPoint(accessPointId).handleCall(
            ValidateAccessPointRadioDataHandler(completion, accessPointId, accessPointUUID, deviceScId),
            ValidateAccessPointRadioDataErrorHandler(completion),
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * The timeout acts on whatever state is current when it fires, not on the state at scheduling.
     * For example, connect at t=0 sets a 15 s deadline. A WHO_AM_I ACK at t=5 s does not
     * reschedule it, so the deadline only moves if sendRadioConfigBLE or sendRadioConfigMqtt calls
     * this again.
     */
    internal fun startTimeoutTracking() {
        timeoutTimerTask?.cancel()
        val task = object : TimerTask() {
            override fun run() {
                synchronized(this@RestoreRTXUseCase) {
                    val status = awaitingStatus
                    if (status is AwaitingStatus.AwaitingSSEResponseForConfiguration) {
                        resetAwaiterForError(status.completion, resetSSEListener = true)
                    } else if (status is AwaitingStatus.AwaitingBLEConnection) {
                        resetAwaiterForError(status.completion, resetBLEListener = true)
                    } else if (status is AwaitingStatus.AwaitingBLEResponseForConfiguration) {
                        resetAwaiterForError(status.completion, resetBLEListener = true)
                    } else if (status == AwaitingStatus.NotAwaiting || status == AwaitingStatus.Stopped) {
                        return
                    }
                }
            }
        }
        timeoutTimerTask = task

        timeoutTimer.schedule(task, timeoutMillis)
    }

    /**
     * Calls no completion; callers that must report an outcome use resetAwaiterForError instead.
     */
    internal fun resetToNotAwaiting(resetBLEListener: Boolean = false, resetSSEListener: Boolean = false) {
        timeoutTimerTask?.cancel()
        timeoutTimerTask = null
        if (resetBLEListener) {
            ble.unregister(ble.bluetoothDevice, bleListener)
        }
        if (resetSSEListener) {
            sse.unregisterListener(socketListener)
        }
        awaitingStatus = AwaitingStatus.NotAwaiting
    }

    /**
     * The state is reset before completion runs, so code reacting to the result sees NotAwaiting.
     */
    internal fun resetAwaiterForError(
        completion: (Result) -> Unit,
        completionThrowable: Throwable? = null,
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false
    ) {
        resetToNotAwaiting(resetBLEListener = resetBLEListener, resetSSEListener = resetSSEListener)
        // With no throwable, the outcome is Timeout. This is why BLE NAKs, request failures,
        // disconnects and a null connect result all surface as Result.Timeout.
        completionThrowable?.let {
            completion(Result.Failure(it))
        } ?: run {
            completion(Result.Timeout)
        }
    }

    private fun callRestoreApi(parameters: Parameters, completion: (ApiResult<Unit>) -> Unit) {
        val restore = apis.radioRestore(
            parameters.accessPointId
        )
        // Both callbacks are dropped once stop has run, so a stopped flow never completes from
        // here.
        handleCall(restore, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            completion(ApiResult.Success(Unit))
        }, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            completion(ApiResult.Error(it))
        }, handleCallSchedulers = handleCallSchedulers)
    }

    private fun notifyConfigurationPending(parameters: Parameters, completion: (ApiResult<Unit>) -> Unit) {
        val update = apis.updateAccessPointForBleFields(
            parameters.accessPointId,
            UpdateAccessPointForBLERequest(null, null, null, null, null, null, dataStatus = AccessPointDTO.DataStatusDTO.PENDING)
        )
        handleCall(update, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            completion(ApiResult.Success(Unit))
        }, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            // The server's error is replaced with a new bare Throwable, unlike the restore and
            // ACTIVE calls, which pass theirs through.
            completion(ApiResult.Error(Throwable()))
        }, handleCallSchedulers = handleCallSchedulers)
    }

    private fun notifyConfigurationActive(parameters: Parameters, completion: (ApiResult<Unit>) -> Unit) {
        val update = apis.updateAccessPointForBleFields(
            parameters.accessPointId,
            UpdateAccessPointForBLERequest(null, null, null, null, null, null, dataStatus = AccessPointDTO.DataStatusDTO.ACTIVE)
        )
        handleCall(update, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            completion(ApiResult.Success(Unit))
        }, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            completion(ApiResult.Error(it))
        }, handleCallSchedulers = handleCallSchedulers)
    }

    internal fun sendPendingRTXs(parameters: Parameters, completion: (Result) -> Unit) {
        // The PENDING RTX list is loaded first, and SendPendingRtxsResultHandler then gets the
        // outcome with the caller's completion.
        loadPendingRTXs(parameters, SendPendingRtxsResultHandler(completion, this))
    }

    private fun loadPendingRTXs(
        parameters: Parameters,
        proceed: (ApiResult<List<SendRTXUseCase.InputParameters>>) -> Unit
    ) {
        // Success and failure both reach proceed, through PendingRTXsLoaded and PendingRTXsFailed,
        // as an ApiResult.
        apis.getAllRTXForAutomationByStatus(parameters.accessPointId, RTXStatusDTO.PENDING).handleCall(
            PendingRTXsLoaded(proceed, parameters),
            PendingRTXsFailed(proceed),
            handleCallSchedulers = handleCallSchedulers
        )
    }

    internal fun startMQTTRestore(parameters: Parameters, completion: (Result) -> Unit) {
        // The listener is registered before any wait state exists; it ignores events until
        // sendRadioConfigMqtt sets AwaitingSSEResponseForConfiguration.
        sse.registerListener(socketListener)

        callRestoreApi(parameters) { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    notifyConfigurationPending(parameters, StartMqttRestoreResultHandler(this, completion, parameters))
                }
                is ApiResult.Error -> {
                    // The restore call failing ends the flow with its own throwable and removes
                    // the socket listener; no timer has been started yet on this path.
                    resetAwaiterForError(completion, apiResult.throwable, resetSSEListener = true)
                }
            }
        }
    }

    internal fun sendRadioConfigMqtt(parameters: Parameters, completion: (Result) -> Unit) {
        // The state and timer are set before the send, so a confirmation arriving on the socket is
        // already matched.
        awaitingStatus = AwaitingStatus.AwaitingSSEResponseForConfiguration(parameters, completion)
        startTimeoutTracking()

        val requestPayload = SetRadioConfigRequestPayload(parameters.radioType, parameters.rtxNum, parameters.sitecodes)
        val send = apis.sendAccessPointMqttMessage(
            parameters.accessPointId,
            parameters.uuidm,
            requestPayload,
            getSecurityPlugin(parameters.accessPoint)
        )
        // HTTP success is ignored; only the socket's COMMAND_OK or the timeout completes the flow,
        // while an HTTP error fails it with that error.
        handleCall(send, EmptyResponseHandler, {
            if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
            resetAwaiterForError(completion, it, resetSSEListener = true)
        }, handleCallSchedulers = handleCallSchedulers)
    }

    /**
     * The same server steps as the MQTT path, but no listener is registered here; a restore error
     * still unregisters the BLE listener.
     */
    internal fun startBLERestore(parameters: Parameters, completion: (Result) -> Unit, requestBLE: (requestBLE: CommonRequestBLE) -> Unit) {
        callRestoreApi(parameters) { restoreApiResult ->
            when (restoreApiResult) {
                is ApiResult.Success -> {
                    notifyConfigurationPending(parameters, StartBleRestoreResultHandler(this, completion, parameters, requestBLE))
                }
                is ApiResult.Error -> {
                    resetAwaiterForError(completion, restoreApiResult.throwable, resetBLEListener = true)
                }
            }
        }
    }

    internal fun sendRadioConfigBLE(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (requestBLE: CommonRequestBLE) -> Unit
    ) {
        // The config is sent only from AwaitingBLEConnection or NotAwaiting. Any other state,
        // including Stopped or a config reply already awaited, returns without calling completion.
        if (awaitingStatus !is AwaitingStatus.AwaitingBLEConnection
                && awaitingStatus != AwaitingStatus.NotAwaiting) return

        awaitingStatus = AwaitingStatus.AwaitingBLEResponseForConfiguration(parameters, completion)
        startTimeoutTracking()
        validateNegotiator(parameters, completion, requestBLE, SendRadioConfigBleAction(parameters))
    }

    internal fun connect(parameters: Parameters, completion: (Result) -> Unit, requestBLE: (CommonRequestBLE) -> Unit) {
        // The timer covers the whole connection attempt.
        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
        startTimeoutTracking()

        Timber.d("Trying to connect")
        ble.connect {
            // A non-null result registers the BLE listener with the existing negotiator;
            // ConnectItemIgnored receives the pool item.
            if (it != null) {
                registerIfAlreadyExists(completion, ConnectItemIgnored)
            } else {
                resetAwaiterForError(completion, resetBLEListener = true)
            }
        }
    }

    private fun validateNegotiator(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit,
        onProceed: (negotiator: JWAccessAutomationNegotiator) -> Unit
    ) {
        // The negotiator is read once into a local, so the checks below work on one value.
        val negotiator = negotiator
        if (awaitingStatus == AwaitingStatus.Stopped) return
        // With no cached negotiator, the flow ends as Timeout. If it is not yet authenticated, the
        // state goes back to AwaitingBLEConnection and whoAmI is sent. Its ACK then reaches the
        // BLE listener, which calls startBLERestore.
        if (negotiator == null) {
            resetAwaiterForError(completion, resetBLEListener = true)
        } else if (negotiator.isAuthenticated()) {
            onProceed(negotiator)
        } else {
            awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)

            val uuidm = parameters.uuidm
            negotiator.whoAmI(uuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
        }
    }

    internal fun registerIfAlreadyExists(completion: (Result) -> Unit, onNegotiator: (NegotiatorsPool.Item) -> Unit) {
        // The BLE listener is registered on ble.bluetoothDevice. A null item means nothing was
        // found, and the flow ends as Timeout.
        ble.registerIfAlreadyExists(ble.bluetoothDevice, bleListener) {
            if (it != null) {
                negotiator = it.negotiator
                onNegotiator(it)
            } else {
                resetAwaiterForError(completion, resetBLEListener = true)
            }
        }
    }

    // <editor-fold desc="Callbacks" defaultstate="collapsed">

    // </editor-fold desc="Callbacks">

    interface APIs {

        /**
         * Each call returns a Single consumed through handleCall; every automationId argument
         * receives Parameters.accessPointId.
         */
        fun getAccessPoint(automationId: String): Single<AccessPointDetailsResposne>
        fun updateAccessPointForBleFields(automationId: String, request: UpdateAccessPointForBLERequest): Single<Response>
        fun radioRestore(automationId: String): Single<Response>

        fun getAllRTXForAutomationByStatus(automationId: String, status: RTXStatusDTO): Single<ResponseItems<AccessPointRTXDTO>>

        /**
         * The MQTT send carries the uuidm and the possibly null security plugin from
         * getSecurityPlugin.
         */
        fun sendAccessPointMqttMessage(
            id: String,
            uuidm: String,
            requestPayload: MqttRequestPayload,
            endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
        ): Single<Response>
    }

    /**
     * The waiting states carry the caller's completion, so whichever event ends the wait
     * (listener, timer or HTTP error) can report to it.
     */
    sealed class AwaitingStatus {

        object NotAwaiting: AwaitingStatus()
        object Stopped: AwaitingStatus()
        /**
         * requestBLE is kept so a WHO_AM_I ACK can pass it on to startBLERestore.
         */
        data class AwaitingBLEConnection(val parameters: Parameters, val completion: (Result) -> Unit, val requestBLE: (CommonRequestBLE) -> Unit): AwaitingStatus()
        data class AwaitingBLEResponseForConfiguration(val parameters: Parameters, val completion: (Result) -> Unit): AwaitingStatus()
        data class AwaitingSSEResponseForConfiguration(val parameters: Parameters, val completion: (Result) -> Unit): AwaitingStatus()

    }

    /**
     * The values sent in the radio config are radioType, rtxNum and sitecodes; uuidm is used for
     * the MQTT message and whoAmI.
     */
    data class Parameters(
        val accessPoint: AccessPoint,
        val accessPointId: String,
        val uuidm: String,
        val deviceId: String,
        val radioType: Int,
        val rtxMax: Int,
        val rtxNum: Int,
        val sitecodes: List<String>
    )

    /**
     * Timeout is also the outcome of BLE NAKs, failed BLE requests and disconnects, not only of
     * the timer.
     */
    sealed class Result {

        object NotAuthorized: Result()
        object Unreachable: Result()
        object InvalidRadioData: Result()
        object Timeout: Result()

        data class Success(val areRTXsSent: Boolean): Result()
        data class Failure(val throwable: Throwable): Result()

    }

    companion object {

        /**
         * The default wait is 15,000 ms, that is 15 seconds, per tracked state.
         */
        const val TIMEOUT_MILLIS = 15_000L

    }

}
