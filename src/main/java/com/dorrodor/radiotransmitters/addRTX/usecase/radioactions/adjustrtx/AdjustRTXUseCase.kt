/*
 * Runs a radio "adjust" on an access point and then reads back its radio configuration, by one of
 * two routes. When the access point is online and Bluetooth is neither connecting nor connected,
 * the route goes through the backend and MQTT, and success comes from a server-sent
 * pending-command event. Otherwise it goes over Bluetooth: adjust API, pending command,
 * SET_COMMAND, a CLEAR_RADIO push, then RADIO_INFO, whose data is saved to the backend. The
 * awaitingStatus field is the single piece of shared state that every callback, listener and the
 * timeout task checks before acting. Each wait is bounded by one resettable timer, and Stopped
 * makes late network callbacks return without calling completion.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RadioActionAdjustRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RadioInfoRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.DevicePendingCommandRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointPendingCommandData
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyFrameRequestResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BuildConfig
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.CommonSSE
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyMultipleRTXUseCase
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.utils.ChecksumEngine
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall

import io.reactivex.rxjava3.core.Single

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

/**
 * Collaborators are injected so tests can swap them. getSecurityPlugin may return null and is
 * passed as-is to the MQTT call. handleCallSchedulers is forwarded to every handleCall.
 * timeoutMillis bounds each awaited step.
 */
class AdjustRTXUseCase(
    private val apis: APIs,
    private val sse: CommonSSE,
    private val ble: CommonBLE,
    private val getSecurityPlugin: (AccessPoint) -> JWAccessAutomationEndToEndSecurityPlugin?,
    private val verifyMultipleRTXUseCase: VerifyMultipleRTXUseCase,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
    private val timeoutMillis: Long = TIMEOUT_MILLIS
) {

    /**
     * Set from the pool item found by registerIfAlreadyExists and cleared once radio info arrives.
     * validateNegotiator reports an error if it is still null.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null

    /**
     * Holds the identifiers that execute has already checked for null, so later steps can use them
     * without checking again.
     */
    data class Parameters(
        val accessPoint: AccessPoint,
        val accessPointId: String,
        val uuidm: String,
        val deviceId: String
    )

    /**
     * MQTT success is always reported as Success(true). Error paths without a throwable report
     * Timeout, even when they were caused by a NACK or a disconnect.
     */
    sealed class Result {
        object Unreachable: Result()
        object NotAuthorized: Result()
        object Timeout: Result()
        data class Success(val areRTXsSent: Boolean): Result()
        data class Failure(val throwable: Throwable): Result()
    }

    /**
     * Backend calls used by the flow. Each returns a Single that is consumed through handleCall
     * with success and error callbacks.
     */
    interface APIs {
        fun radioAdjust(
            automationId: String
        ): Single<Response>

        fun sendAccessPointMqttMessage(
            id: String,
            uuidm: String,
            requestPayload: MqttRequestPayload,
            endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
        ): Single<Response>

        fun setPendingCommand(
            request: DevicePendingCommandRequest
        ): Single<Response>

        fun updateAccessPointRadioInfo(
            automationId: String,
            request: RadioInfoRequest
        ): Single<Response>

        fun removePendingCommand(
            request: DevicePendingCommandRequest
        ): Single<Response>

        fun updateAccessPointForBleFields(
            automationId: String,
            request: UpdateAccessPointForBLERequest
        ): Single<Response>
    }

    /**
     * Records which reply the flow is waiting for. Each active state carries the caller's
     * completion so the timer or a listener can finish the flow. Listeners ignore events that
     * don't match the current state.
     */
    sealed class AwaitingStatus {
        object NotAwaiting: AwaitingStatus()
        data class AwaitingSSEResponse(
            val parameters: Parameters,
            val completion: (Result) -> Unit
        ): AwaitingStatus()
        data class AwaitingBLEConnection(
            val parameters: Parameters,
            val completion: (Result) -> Unit,
            val requestBLE: (CommonRequestBLE) -> Unit
        ): AwaitingStatus()
        data class AwaitingBLESetCommand(
            val parameters: Parameters,
            val completion: (Result) -> Unit,
            val requestBLE: (CommonRequestBLE) -> Unit
        ): AwaitingStatus()
        data class AwaitingBLERadioInfo(
            val parameters: Parameters,
            val completion: (Result) -> Unit,
            val requestBLE: (CommonRequestBLE) -> Unit
        ): AwaitingStatus()
        object Stopped: AwaitingStatus()
    }

    /**
     * There is one Timer for the instance. Only the most recently scheduled task matters, because
     * each new wait cancels the previous task.
     */
    private var timeoutTimer = Timer()
    private var timeoutTimerTask: TimerTask? = null
    private var awaitingStatus: AwaitingStatus = AwaitingStatus.NotAwaiting

    /**
     * Picks a route from accessPoint.isOnline and the BLE state, and reports the outcome through
     * completion. requestBLE lets the caller decide whether to connect Bluetooth when the access
     * point is offline.
     */
    fun execute(
        accessPoint: AccessPoint,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // Missing backend identifiers count as failures, but a missing uuidm is reported as
        // NotAuthorized, because the user has no identity on the device.
        val accessPointId = accessPoint.scId
        if (accessPointId == null) {
            completion(Result.Failure(Throwable()))
            return
        }
        val deviceId = accessPoint.device?.scId
        if (deviceId == null) {
            completion(Result.Failure(Throwable()))
            return
        }
        val uuidm = accessPoint.myUuidm
        if (uuidm == null) {
            completion(Result.NotAuthorized)
            return
        }
        // A previous stop() leaves the state at Stopped, which would make every API callback bail
        // out. Clearing it lets a new run proceed.
        if (awaitingStatus == AwaitingStatus.Stopped) awaitingStatus = AwaitingStatus.NotAwaiting
        val parameters = Parameters(
            accessPoint = accessPoint,
            accessPointId = accessPointId,
            uuidm = uuidm,
            deviceId = deviceId
        )
        // Online with no Bluetooth link in progress uses MQTT. An existing or pending Bluetooth
        // link is always preferred, whether online or offline.
        if (accessPoint.isOnline) {
            when {
                ble.isConnecting -> {
                    awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
                    startTimeoutTracking()
                    // The adjust starts once the WHO_AM_I response is acknowledged
                    registerIfAlreadyExists(completion, ConnectingOnlineItemNoOp)
                }
                ble.isConnected -> {
                    registerIfAlreadyExists(completion) {
                        this@AdjustRTXUseCase.startBLEAdjust(parameters, completion, requestBLE)
                    }
                }
                else -> {
                    startMQTTAdjust(parameters, completion)
                }
            }
        } else {
            when {
                ble.isConnecting -> {
                    awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
                    startTimeoutTracking()
                    // The adjust starts once the WHO_AM_I response is acknowledged
                    registerIfAlreadyExists(completion, ConnectingOfflineItemNoOp)
                }
                ble.isConnected -> {
                    registerIfAlreadyExists(completion) {
                        this@AdjustRTXUseCase.startBLEAdjust(parameters, completion, requestBLE)
                    }
                }
                // Offline and not yet connected: the caller is asked for consent. Declining only
                // clears the state and never calls completion.
                ble.bluetoothDevice?.isConnectable() == true -> {
                    requestBLE(
                        CommonRequestBLE(
                            proceedBLE = {
                                connect(parameters, completion, requestBLE)
                            },
                            proceedWithoutBLE = {
                                resetToNotAwaiting()
                            }
                        )
                    )
                }
                else -> {
                    // Offline with no connectable Bluetooth device, so there is no route to the
                    // access point.
                    completion(Result.Unreachable)
                }
            }
        }
    }

    /**
     * The order matters: resetToNotAwaiting sets NotAwaiting, so Stopped must be assigned after it
     * to make pending API callbacks drop their results.
     */
    fun stop() {
        resetToNotAwaiting(unregisterBLECallback = true, unregisterSSECallback = true)
        awaitingStatus = AwaitingStatus.Stopped
    }

    /**
     * Unregisters both listeners and leaves the state at NotAwaiting, so pending API callbacks
     * still deliver their results, unlike after stop().
     */
    fun reset() {
        awaitingStatus = AwaitingStatus.NotAwaiting
        resetToNotAwaiting(unregisterBLECallback = true, unregisterSSECallback = true)
    }

    /**
     * Every state change that starts a new wait calls this. Example: a call at t=0 schedules 15000
     * ms; a call at t=5000 cancels that task, so the timeout fires at t=20000 instead.
     */
    private fun startTimeoutTracking() {
        timeoutTimerTask?.cancel()
        val timerTask = object: TimerTask() {
            // Runs on the Timer thread, so it locks the same monitor as the listeners before
            // reading awaitingStatus. SSE waits unregister the socket listener; BLE waits
            // unregister the negotiator listener.
            override fun run() = synchronized(this@AdjustRTXUseCase) {
                when (val awaitingStatus = awaitingStatus) {
                    is AwaitingStatus.AwaitingSSEResponse -> {
                        resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = false, unregisterSSECallback = true)
                    }
                    is AwaitingStatus.AwaitingBLEConnection -> {
                        resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                    }
                    is AwaitingStatus.AwaitingBLESetCommand -> {
                        resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                    }
                    is AwaitingStatus.AwaitingBLERadioInfo -> {
                        resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                    }
                    AwaitingStatus.NotAwaiting,
                    AwaitingStatus.Stopped -> {
                    }
                }
            }
        }
        timeoutTimerTask = timerTask
        timeoutTimer.schedule(timerTask, timeoutMillis)
    }

    /**
     * Common cleanup: cancels the pending timeout, optionally detaches the listeners, and returns
     * to NotAwaiting. The status is overwritten even if it was Stopped.
     */
    private fun resetToNotAwaiting(unregisterBLECallback: Boolean = false, unregisterSSECallback: Boolean = false) {
        timeoutTimerTask?.cancel()
        timeoutTimerTask = null
        if (unregisterBLECallback) {
            ble.unregister(ble.bluetoothDevice, bleListener)
        }
        if (unregisterSSECallback) {
            sse.unregisterListener(socketListener)
        }
        awaitingStatus = AwaitingStatus.NotAwaiting
    }

    /**
     * Cleans up first and then calls completion, so a completion that starts a new execute sees a
     * clean NotAwaiting state.
     */
    internal fun resetAwaiterForError(
        completion: (Result) -> Unit,
        completionThrowable: Throwable? = null,
        unregisterBLECallback: Boolean = false,
        unregisterSSECallback: Boolean = false
    ) {
        resetToNotAwaiting(unregisterBLECallback, unregisterSSECallback)
        // With no throwable the result is Timeout. This covers real timeouts as well as NACK,
        // disconnect and missing-negotiator paths.
        if (completionThrowable != null) {
            completion(Result.Failure(completionThrowable))
        } else {
            completion(Result.Timeout)
        }
    }

    /**
     * Wraps radioAdjust into ApiResult. Both callbacks return without calling completion once the
     * use case is Stopped.
     */
    private fun callAdjustApi(
        parameters: Parameters,
        completion: (ApiResult<Unit>) -> Unit
    ) {
        apis.radioAdjust(
            parameters.accessPointId
        ).handleCall(
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Success(Unit))
            },
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Error(it))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * MQTT route, step one. An API error clears state and unregisters SSE, although no SSE
     * listener has been registered yet at that point.
     */
    private fun startMQTTAdjust(
        parameters: Parameters,
        completion: (Result) -> Unit
    ) {
        callAdjustApi (parameters) { result ->
            if (result is ApiResult.Success) {
                sendMqttRadioCommand1001(parameters, completion)
            } else if (result is ApiResult.Error) {
               resetAwaiterForError(completion, result.throwable, unregisterSSECallback = true)
            }
        }
    }

    /**
     * The listener is registered and the state set before the message is sent, so an SSE event
     * arriving before the HTTP reply is still matched.
     */
    private fun sendMqttRadioCommand1001(
        parameters: Parameters,
        completion: (Result) -> Unit
    ) {
        sse.registerListener(socketListener)
        awaitingStatus = AwaitingStatus.AwaitingSSEResponse(parameters, completion)
        startTimeoutTracking()
        // The HTTP success callback does nothing. Completion comes only from the SSE event or from
        // the timeout.
        val requestPayload = RadioActionAdjustRequestPayload()
        apis.sendAccessPointMqttMessage(
            id = parameters.accessPointId,
            uuidm = parameters.uuidm,
            requestPayload = requestPayload,
            getSecurityPlugin(parameters.accessPoint)
        ).handleCall(
            // Response is handled in SSE callback
            SendMqttRadioCommandResponseNoOp,
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                resetAwaiterForError(completion, it, unregisterSSECallback = true)
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Finishes the MQTT route. It only acts while AwaitingSSEResponse, and ignores events for
     * other access points or other commands.
     */
    private val socketListener = object: JWWebSocket.Listener() {
        override fun onPendingCommand(data: AccessPointPendingCommandData) {
            super.onPendingCommand(data)
            synchronized(this@AdjustRTXUseCase) {
            when (val awaitingStatus = awaitingStatus) {
                is AwaitingStatus.AwaitingSSEResponse -> {
                    // The return leaves the whole onPendingCommand, which is safe because nothing
                    // follows the when block.
                    if (awaitingStatus.parameters.accessPointId != data.accessPointId) return
                    when (data.com) {
                        SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE -> {
                            resetToNotAwaiting(unregisterBLECallback = false, unregisterSSECallback = true)
                            awaitingStatus.completion(Result.Success(true))
                        }
                    }
                }
                else -> {
                }
            }
            }
        }
    }

    /**
     * Drives the Bluetooth route. Every callback that reads or changes awaitingStatus locks the
     * use case first, so it cannot interleave with the timeout task.
     */
    private val bleListener = object : JWAccessAutomationNegotiatorListener {
        override fun onConnected() {
        }

        // A disconnect fails the flow only while it waits for the connection or for SET_COMMAND.
        // While waiting for RADIO_INFO, only the timeout ends it.
        override fun onDisconnected() = synchronized(this@AdjustRTXUseCase) {
            when (val awaitingStatus = awaitingStatus) {
                is AwaitingStatus.AwaitingBLEConnection -> {
                    resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                }
                is AwaitingStatus.AwaitingBLESetCommand -> {
                    resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                }
                else -> {}
            }
        }

        // Only a failed SET_COMMAND request is handled here. Other failed requests are left to the
        // timeout.
        override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) = synchronized(this@AdjustRTXUseCase) {
            when (message?.code) {
                Message.Code.SET_COMMAND -> {
                    when (val awaitingStatus = awaitingStatus) {
                        is AwaitingStatus.AwaitingBLESetCommand -> {
                            resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                        }
                        else -> { }
                    }
                }
                else -> {}
            }
        }

        // Dispatches on the response code. Each branch acts only in its matching awaiting state,
        // so late or duplicate replies are ignored.
        override fun onResponseReceived(message: ResponseMessage?) {
            synchronized(this@AdjustRTXUseCase) {
            when (message?.code) {
                Message.Code.WHO_AM_I -> {
                    when (val awaitingStatus = awaitingStatus) {
                        is AwaitingStatus.AwaitingBLEConnection -> {
                            val payload = message.payload
                            // A missing or NACK WHO_AM_I is ignored rather than failed, and the
                            // timeout ends the wait. An ACK restarts startBLEAdjust, including its
                            // API calls.
                            if (payload == null || !payload.isACK()) return
                            startBLEAdjust(awaitingStatus.parameters, awaitingStatus.completion, awaitingStatus.requestBLE)
                        }
                        else -> { }
                    }
                }
                Message.Code.SET_COMMAND -> {
                    when (val awaitingStatus = awaitingStatus) {
                        is AwaitingStatus.AwaitingBLESetCommand -> {
                            // An ACK for the delete command only waits. The flow moves on when the
                            // CLEAR_RADIO push arrives in onPushReceived.
                            val payload = message.payload as? SetCommandResponsePayload ?: return
                            if (payload.commandIdx == SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE) {
                                if (!payload.isACK()) {
                                    resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                                    return
                                }
                            }
                        }
                        else -> { }
                    }
                }
                // The last BLE step. An ACK ends the Bluetooth part and hands the payload to the
                // backend.
                Message.Code.RADIO_INFO -> {
                    when (val awaitingStatus = awaitingStatus) {
                        is AwaitingStatus.AwaitingBLERadioInfo -> {
                            val payload = message.payload as? GetRadioInfoResponsePayload ?: return
                            if (!payload.isACK()) {
                                resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                                return
                            }
                            // The listener is detached and the timer cancelled before the backend
                            // calls, so no timeout fires while sendRadioInfo runs.
                            resetToNotAwaiting(unregisterBLECallback = true, unregisterSSECallback = false)
                            // The next run has to obtain a negotiator again through
                            // registerIfAlreadyExists.
                            negotiator = null
                            sendRadioInfo(awaitingStatus.parameters, payload, awaitingStatus.completion, awaitingStatus.requestBLE)
                        }
                        else -> { }
                    }
                }
                else -> {}
            }
            }
        }

        override fun onAsyncResponseReceived(message: ResponseMessage?) {
        }

        // The device pushes a NOTIFY_FRAME_REQUEST whose inner code CLEAR_RADIO confirms that the
        // radio was cleared. This moves the flow from SET_COMMAND to RADIO_INFO.
        override fun onPushReceived(message: ResponseMessage?) {
            synchronized(this@AdjustRTXUseCase) {
            when (message?.code) {
                Message.Code.NOTIFY_FRAME_REQUEST -> {
                    val payload = message.payload as? NotifyFrameRequestResponsePayload ?: return
                    when (payload.code) {
                        Message.Code.CLEAR_RADIO -> {
                            when (val awaitingStatus = awaitingStatus) {
                                is AwaitingStatus.AwaitingBLESetCommand -> {
                                    if (!payload.isACK()) {
                                        resetAwaiterForError(awaitingStatus.completion, unregisterBLECallback = true, unregisterSSECallback = false)
                                        return
                                    }
                                    // askRadioInfo replaces the state with AwaitingBLERadioInfo
                                    // and restarts the timer.
                                    askRadioInfo(awaitingStatus.parameters, awaitingStatus.completion, awaitingStatus.requestBLE)
                                }
                                else -> { }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            }
        }
    }

    /**
     * Enters AwaitingBLEConnection before connecting, so the WHO_AM_I ACK handler and
     * onDisconnected can act on it.
     */
    private fun connect(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
        startTimeoutTracking()
        Timber.d("Trying to connect")
        // A null result means the connection failed. Otherwise the listener is attached to the
        // pooled negotiator and the flow waits for WHO_AM_I.
        ble.connect {
            if (it != null) {
                registerIfAlreadyExists(completion, ConnectItemNoOp)
            } else {
                resetAwaiterForError(completion, unregisterBLECallback = true, unregisterSSECallback = false)
            }
        }
    }

    /**
     * Runs onProceed only with an authenticated negotiator. If the negotiator is not
     * authenticated, the state goes back to AwaitingBLEConnection and a WHO_AM_I is sent, so its
     * ACK restarts the whole BLE adjust. The caller's timeout keeps running.
     */
    private fun validateNegotiator(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit,
        onProceed: (JWAccessAutomationNegotiator) -> Unit
    ) {
        // A local copy keeps the null check and the later uses on the same instance, even if the
        // field changes meanwhile.
        val negotiator = negotiator
        if (awaitingStatus == AwaitingStatus.Stopped) return
        if (negotiator == null) {
            resetAwaiterForError(completion, unregisterBLECallback = true, unregisterSSECallback = false)
        } else if (!negotiator.isAuthenticated()) {
            awaitingStatus =
                AwaitingStatus.AwaitingBLEConnection(
                    parameters,
                    completion,
                    requestBLE
                )
            negotiator.whoAmI(
                parameters.uuidm,
                BuildConfig.AVOID_TO_SEND_WHO_AM_I
            )
        } else {
            onProceed(negotiator)
        }
    }

    /**
     * Attaches bleListener to the pooled negotiator of the current device and keeps its
     * negotiator. A missing pool item fails the flow as Timeout.
     */
    private fun registerIfAlreadyExists(
        completion: (Result) -> Unit,
        onNegotiator: (NegotiatorsPool.Item) -> Unit
    ) {
        ble.registerIfAlreadyExists(ble.bluetoothDevice, bleListener) {
            if (it != null) {
                negotiator = it.negotiator
                onNegotiator(it)
            } else {
                resetAwaiterForError(completion, unregisterBLECallback = true, unregisterSSECallback = false)
            }
        }
    }

    /**
     * BLE route, step one: calls the adjust API, then registers the pending command with the
     * backend before anything is sent to the device.
     */
    private fun startBLEAdjust(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        callAdjustApi (parameters) { adjustApiResult ->
            if (adjustApiResult is ApiResult.Success) {
                // The handler receives the ApiResult of setCommandPending and carries this use
                // case so it can continue the flow.
                setCommandPending(parameters, StartBleAdjustResultHandler(this, parameters, completion, requestBLE))
            } else if (adjustApiResult is ApiResult.Error) {
                resetAwaiterForError(completion, adjustApiResult.throwable, unregisterBLECallback = true, unregisterSSECallback = false)
            }
        }
    }

    /**
     * Records RADIO_ACTION_DELETE_FROM_DEVICE as pending for the device. removeCommandPending
     * later clears the same command, and results are dropped once Stopped.
     */
    private fun setCommandPending(
        parameters: Parameters,
        completion: (ApiResult<Unit>) -> Unit
    ) {
        val request = DevicePendingCommandRequest(
            deviceId = parameters.deviceId,
            command = SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE
        )
        apis.setPendingCommand(request).handleCall(
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Success(Unit))
            },
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Error(it))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Mirrors setCommandPending with the same request shape and the same Stopped check. It is
     * called after the radio info has been saved.
     */
    private fun removeCommandPending(
        parameters: Parameters,
        completion: (ApiResult<Unit>) -> Unit
    ) {
        val request = DevicePendingCommandRequest(
            deviceId = parameters.deviceId,
            command = SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE
        )
        apis.removePendingCommand(request).handleCall(
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Success(Unit))
            },
            {
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Error(it))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Internal so that helper handlers can call it. It runs only from AwaitingBLEConnection or
     * NotAwaiting, so a repeated call while a command or radio info is pending does nothing.
     */
    internal fun sendBLERadioCommand1001(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // The state is set and the timer started before validateNegotiator, so a WHO_AM_I detour
        // there overrides this state with AwaitingBLEConnection.
        when (awaitingStatus) {
            is AwaitingStatus.AwaitingBLEConnection,
            AwaitingStatus.NotAwaiting -> {
                awaitingStatus = AwaitingStatus.AwaitingBLESetCommand(parameters, completion, requestBLE)
                startTimeoutTracking()
                validateNegotiator(parameters, completion, requestBLE, SendBleRadioCommandAction(parameters, this))
            }
            else -> { }
        }
    }

    /**
     * Saves the radio info read over BLE, then clears the pending command. The state is already
     * NotAwaiting here, so a failure does not need to unregister anything.
     */
    private fun sendRadioInfo(
        parameters: Parameters,
        payload: GetRadioInfoResponsePayload,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // A payload missing radioType, radioMax or rtxNum ends the flow with a Failure carrying an
        // empty Throwable. No backend call is made.
        val radioType = payload.radioType ?: run {
            completion(Result.Failure(Throwable()))
            return
        }
        val radioMax = payload.radioMax ?: run {
            completion(Result.Failure(Throwable()))
            return
        }
        val rtxNum = payload.rtxNum ?: run {
            completion(Result.Failure(Throwable()))
            return
        }
        // Absent site codes are dropped. Example: codes A, null, C, null give [A, C].
        val activeSiteCodes = listOfNotNull(payload.siteCode1, payload.siteCode2, payload.siteCode3, payload.siteCode4)
        apis.updateAccessPointRadioInfo(
            parameters.accessPointId,
            RadioInfoRequest(
                unistallRTxStatus = "ACTIVE",
                radioType = radioType,
                radioMax = radioMax,
                rtxNum = rtxNum,
                siteCodeList = activeSiteCodes
            )
        ).handleCall(
            {
                // Unlike the other API callbacks, these two don't check for Stopped before
                // continuing.
                removeCommandPending(parameters, SendRadioInfoResultHandler(this, payload, parameters, completion, requestBLE))
            },
            {
                // Failing to save reports a Failure with the API error. No listener is registered
                // at this point, so neither is unregistered.
                resetAwaiterForError(completion, completionThrowable = it, unregisterBLECallback = false, unregisterSSECallback = false)
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Moves to AwaitingBLERadioInfo with a fresh timeout, then asks the device through the
     * negotiator, after a WHO_AM_I if it is not authenticated.
     */
    private fun askRadioInfo(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        awaitingStatus =
            AwaitingStatus.AwaitingBLERadioInfo(
                parameters,
                completion,
                requestBLE
            )
        startTimeoutTracking()
        validateNegotiator(parameters, completion, requestBLE, AskRadioInfoAction(parameters))
    }

    /**
     * Builds one placeholder transmitter per slot and passes them to VerifyMultipleRTXUseCase,
     * with the same requestBLE for any Bluetooth prompt.
     */
    internal fun verifyRTX(
        parameters: Parameters,
        maxIndex: Int,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // Indices run from 0 to maxIndex - 1. Example: maxIndex 3 gives rtxIdx 0, 1 and 2, each
        // WAITING and enabled.
        val rtxs: List<AccessPointRTX> = (0 until maxIndex).map {
            AccessPointRTX(
                rtxIdx = it,
                description = "",
                position = 0,
                buttonNumber = 0,
                status = RTXStatus.WAITING,
                enabled = true,
                cmdIdx = null,
                tbIdx = 0,
                note = "",
                idTx = null,
                subtype = null,
                simplyId = null,
                toBeDeleted = false
            )
        }
        verifyMultipleRTXUseCase.execute(
            inputParameters = VerifyMultipleRTXUseCase.InputParameters(
                accessPoint = parameters.accessPoint,
                rtxs = rtxs
            ),
            completion = VerifyRtxResultHandler(completion),
            requestBLE = requestBLE
        )
    }

    /**
     * Marks the access point's data status as ACTIVE. The handlers receive rtxNum and this use
     * case so the flow can continue on success.
     */
    internal fun notifyAdjustFinished(
        rtxNum: Int?,
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // Only the data status is set. The six nulls are passed positionally for the other fields.
        val request = UpdateAccessPointForBLERequest(
            null,
            null,
            null,
            null,
            null,
            null,
            AccessPointDTO.DataStatusDTO.ACTIVE
        )
        apis.updateAccessPointForBleFields(
            automationId = parameters.accessPointId,
            request = request
        ).handleCall(
            NotifyAdjustFinishedHandler(rtxNum, completion, this, parameters, requestBLE),
            NotifyAdjustFailedHandler(completion),
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Computed once when the instance is built from the delete command's identifier, and exposed
     * internally to the helper classes.
     */
    internal val checksum = ChecksumEngine.calculateCommandChecksum(
        SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE
    )

    companion object {
        // Default wait for each step is 15000 ms, which is 15 seconds.
        const val TIMEOUT_MILLIS = 15000L
    }

}
