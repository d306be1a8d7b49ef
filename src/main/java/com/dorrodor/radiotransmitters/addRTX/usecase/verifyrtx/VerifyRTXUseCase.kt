/*
 * Verifies one radio transmitter on an access point and reports the outcome through a single
 * completion callback. Over Bluetooth it asks the access point for the transmitter entry and, on a
 * matching reply, saves it to the backend as active. Over MQTT it sends the same request and
 * treats a matching change notification on the SSE socket as success. One awaitingStatus field,
 * guarded by the instance lock, tracks which step is pending; each step starts a timeout, and
 * resetToNotAwaiting clears the timer, listeners and state before the completion is called.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.GetRadioRTXRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.EditRTXRequest
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RadioTypeDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointRTXData
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioRTXResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.GetRadioRTXRequestMessage
import com.dorrodor.BuildConfig
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.CommonSSE
import com.dorrodor.radiotransmitters.mapping.toRequest
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall

import io.reactivex.rxjava3.core.Single

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

/**
 * getSecurityPlugin is only used for the MQTT request, handleCallSchedulers is passed unchanged to
 * both handleCall calls, and timeoutMillis is the deadline for each awaited step rather than for
 * the whole verification.
 */
class VerifyRTXUseCase(
    private val apis: APIs,
    private val sse: CommonSSE,
    private val ble: CommonBLE,
    private val getSecurityPlugin: (
        AccessPoint
    ) -> JWAccessAutomationEndToEndSecurityPlugin?,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
    private val timeoutMillis: Long = TIMEOUT_MILLIS
) {
    /**
     * Null until registerIfAlreadyExists gets an item from the pool; validateNegotiator reads it
     * and fails the step while it is still null.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null
    /**
     * The task that currently owns the deadline; its run() compares itself against this field to
     * detect that it has been superseded.
     */
    private var timeoutTimerTask: TimerTask? = null
    /**
     * A java.util.Timer runs its tasks on its own background thread, so timeout handling competes
     * with socket and Bluetooth callbacks and must take the same lock.
     */
    private val timeoutTimer = Timer()

    /**
     * Registered only while an MQTT verification waits for its SSE notification, and unregistered
     * through resetToNotAwaiting(resetSSEListener = true).
     */
    private val socketListener = object : JWWebSocket.Listener() {
        override fun onRTXChange(data: AccessPointRTXData) {
            super.onRTXChange(data)
            // Locks the use case itself, the same monitor used by the Bluetooth listener, the
            // timer task and the MQTT error handler, so only one of them changes awaitingStatus at
            // a time.
            synchronized(this@VerifyRTXUseCase) {
                (awaitingStatus as? AwaitingStatus.AwaitingSSEResponse)?.let { awaitingStatus ->
                    // Ignore if it is not for the right access point.
                    if (awaitingStatus.parameters.accessPointId != data.accessPointId) {
                        // This return sits inside the inline let, so it leaves onRTXChange
                        // entirely and the verification keeps waiting.
                        return
                    }
                    // Success depends only on the index in the notification. For example, while
                    // waiting for rtxIdx 3 on access point "A", a change for index 5 is ignored,
                    // while index 3 on "A" completes with Success.
                    if (data.idx == awaitingStatus.parameters.rtxIdx) {
                        // State is reset before the completion runs, so the callback already sees
                        // NotAwaiting and can start another execute.
                        resetToNotAwaiting(resetSSEListener = true)
                        awaitingStatus.completion(VerifyRTXUseCase.Result.Success)
                    }
                }
            }
        }
    }

    /**
     * Attached through registerIfAlreadyExists and detached by resetToNotAwaiting(resetBLEListener
     * = true); its handlers only act on the awaiting state they expect.
     */
    private val bleListener = object : JWAccessAutomationNegotiatorListener {

        override fun onConnected() {}

        // A dropped link only fails steps that still need Bluetooth. No throwable is passed, so
        // the caller receives Timeout.
        override fun onDisconnected() {
            synchronized(this@VerifyRTXUseCase) {
                when (val awaitingStatus = awaitingStatus) {
                    is AwaitingStatus.AwaitingBLEConnection -> {
                        resetAwaiterForError(
                            completion = awaitingStatus.completion,
                            resetBLEListener = true
                        )
                    }
                    is AwaitingStatus.AwaitingBLEGetRadio -> {
                        resetAwaiterForError(
                            completion = awaitingStatus.completion,
                            resetBLEListener = true
                        )
                    }
                    is AwaitingStatus.AwaitingSSEResponse, AwaitingStatus.NotAwaiting, AwaitingStatus.Stopped -> {
                        /* No need to do anything. */
                    }
                }
            }
        }

        // Only a failed GET_RADIO_RTX request ends the step early. Other failures, including
        // WHO_AM_I, are left to the timer or a disconnect.
        override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
            synchronized(this@VerifyRTXUseCase) {
                when (message?.code) {
                    Message.Code.GET_RADIO_RTX -> {
                        val awaitingStatus = awaitingStatus
                        if (awaitingStatus is AwaitingStatus.AwaitingBLEGetRadio) {
                            resetAwaiterForError(
                                completion = awaitingStatus.completion,
                                resetBLEListener = true
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        // The handlers below run under this lock, so they read and replace awaitingStatus without
        // locking again.
        override fun onResponseReceived(message: ResponseMessage?) {
            synchronized(this@VerifyRTXUseCase) {
                when (message?.code) {
                    Message.Code.GET_RADIO_RTX -> onGetRadioRTXResponse(message)
                    Message.Code.WHO_AM_I -> onWhoAmIResponse(message)
                    else -> {}
                }
            }
        }

        override fun onAsyncResponseReceived(message: ResponseMessage?) {

        }

        override fun onPushReceived(message: ResponseMessage?) {

        }

        private fun onGetRadioRTXResponse(message: ResponseMessage?) {
            // A reply that arrives in any other state, such as a late answer after a timeout, is
            // dropped.
            val awaitingStatus = awaitingStatus as? AwaitingStatus.AwaitingBLEGetRadio
                ?: return
            val responsePayload = message?.payload as? GetRadioRTXResponsePayload
                ?: return
            // A NACK fails the step and is reported as Timeout, because no throwable is passed.
            if (!responsePayload.isACK) {
                resetAwaiterForError(
                    completion = awaitingStatus.completion,
                    resetBLEListener = true
                )
                return
            }
            val rtxIndex = responsePayload.rtxIdx
            // The reply must echo the requested index. Asking for 3 and getting 4, or getting
            // none, fails the step.
            if (rtxIndex == null || rtxIndex != awaitingStatus.parameters.rtxIdx) {
                resetAwaiterForError(
                    completion = awaitingStatus.completion,
                    resetBLEListener = true
                )
                return
            } else {
                // The timer stops and the listener is removed before the backend call, so the
                // backend call is not covered by timeoutMillis and later Bluetooth messages are
                // ignored.
                resetToNotAwaiting(resetBLEListener = true)
            }
            // From here the completion depends only on the outcome of the backend edit request.
            sendRTXToBackend(
                parameters = awaitingStatus.parameters,
                requestPayload = responsePayload,
                completion = awaitingStatus.completion
            )
        }

        private fun onWhoAmIResponse(message: ResponseMessage?) {
            // Only a verification waiting for Bluetooth authentication reacts to WHO_AM_I.
            val awaitingStatus = (awaitingStatus as? AwaitingStatus.AwaitingBLEConnection)
                ?: return
            // Authorized?
            if (message?.payload?.isACK != true) {
                // A missing payload or a non-ACK reply ends with NotAuthorized rather than
                // Timeout.
                resetToNotAwaiting(resetBLEListener = true)
                awaitingStatus.completion(Result.NotAuthorized)
                return
            }
            // The state is still AwaitingBLEConnection, which startBLEVerify accepts. It moves to
            // AwaitingBLEGetRadio and restarts the timer.
            startBLEVerify(
                parameters = awaitingStatus.parameters,
                completion = awaitingStatus.completion,
                requestBLE = awaitingStatus.requestBLE
            )
        }
    }

    /**
     * Moves from NotAwaiting to one of the three awaiting variants and back. Each variant keeps
     * the completion so that whichever event ends the step can report it.
     */
    private var awaitingStatus: AwaitingStatus = AwaitingStatus.NotAwaiting

    /**
     * Each call replaces the previous deadline. For example, if connect starts tracking at t=0 and
     * authentication succeeds at t=4 s, startBLEVerify restarts it and the GetRadio reply must
     * arrive by t=19 s with the 15 s default.
     */
    private fun startTimeoutTracking() {
        timeoutTimerTask?.cancel()
        val timeoutTimerTask = object : TimerTask() {
            override fun run() {
                synchronized(this@VerifyRTXUseCase) {
                    // cancel() cannot stop a run that is already waiting for the lock, so a stale
                    // or replaced task exits here instead of failing a newer step.
                    if (this@VerifyRTXUseCase.timeoutTimerTask !== this) {
                        return
                    }
                    when (val awaitingStatus = awaitingStatus) {
                        is AwaitingStatus.AwaitingSSEResponse -> {
                            resetAwaiterForError(
                                completion = awaitingStatus.completion,
                                resetSSEListener = true
                            )
                        }
                        is AwaitingStatus.AwaitingBLEConnection -> {
                            resetAwaiterForError(
                                completion = awaitingStatus.completion,
                                resetBLEListener = true
                            )
                        }
                        is AwaitingStatus.AwaitingBLEGetRadio -> {
                            resetAwaiterForError(
                                completion = awaitingStatus.completion,
                                resetBLEListener = true
                            )
                        }
                        // Nothing is pending, so an expired deadline has no effect.
                        AwaitingStatus.NotAwaiting, AwaitingStatus.Stopped -> {
                            /* No need to do anything. */
                        }
                    }
                }
            }
        }
        // The field is assigned before scheduling, so the identity check inside run() matches this
        // task.
        this.timeoutTimerTask = timeoutTimerTask
        timeoutTimer.schedule(timeoutTimerTask, timeoutMillis)
    }

    /**
     * Callers choose which listeners to detach. Both flags default to false, and the timer is
     * always cancelled.
     */
    private fun resetToNotAwaiting(resetBLEListener: Boolean = false, resetSSEListener: Boolean = false) {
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
     * Used for every failed step. The state is cleared before the caller is notified.
     */
    private fun resetAwaiterForError(
        completion: (Result) -> Unit,
        completionThrowable: Throwable? = null,
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false
    ) {
        resetToNotAwaiting(resetBLEListener, resetSSEListener)
        // With no throwable the result is Timeout, whatever the cause. Only the MQTT error handler
        // passes one and gets Failure.
        when (val throwable = completionThrowable) {
            null -> {
                val result = Result.Timeout
                completion(result)
            }
            else -> {
                val result = Result.Failure(throwable = throwable)
                completion(result)
            }
        }
    }

    /**
     * Inputs are checked in order: scId, uuidm, rtxIdx, radio type. The first missing value ends
     * the call synchronously, and none of these checks touch the state or the timer.
     */
    fun execute(
        inputParameters: InputParameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit,
    ) {
        val scId = inputParameters.accessPoint.scId
        // Failures from validation carry a bare Throwable with no message.
        if (scId == null) {
            val error = Throwable()
            val result = Result.Failure(throwable = error)
            completion(result)
            return
        }
        val uuidm = inputParameters.accessPoint.myUuidm
        // Without myUuidm the caller is told NotAuthorized instead of Failure.
        if (uuidm == null) {
            val result = Result.NotAuthorized
            completion(result)
            return
        }
        val rtxIndex = inputParameters.rtx.rtxIdx
        if (rtxIndex == null) {
            val error = Throwable()
            val result = Result.Failure(throwable = error)
            completion(result)
            return
        }
        // The radio type comes from the access point's radioInfo, mapped with toRequest; a missing
        // radioInfo or type gives Failure.
        val radioType = inputParameters.accessPoint.radioInfo?.radioType?.toRequest()
        if (radioType == null) {
            val error = Throwable()
            val result = Result.Failure(throwable = error)
            completion(result)
            return
        }
        /* Prepare parameters. */
        val parameters = Parameters(
            accessPoint = inputParameters.accessPoint,
            accessPointId = scId,
            radioType = radioType,
            uuidm = uuidm,
            rtx = inputParameters.rtx,
            rtxIdx = rtxIndex
        )
        /* If not connected to network, use Bluetooth. */
        if (!inputParameters.accessPoint.isOnline) {
            /* If connecting to Bluetooth, wait for the connection. */
            if (ble.isConnecting) {
                // A connection is already in progress. onConnected does nothing, so progress
                // depends on a WHO_AM_I response reaching bleListener while in this state.
                awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                    parameters = parameters,
                    completion = completion,
                    requestBLE = requestBLE
                )
                startTimeoutTracking()
                // The empty callback only registers the listener and stores the negotiator.
                registerIfAlreadyExists(completion) {}
            }
            /* If connected to Bluetooth, use it. */
            else if (ble.isConnected) {
                // If another verification is still awaiting SSE or GetRadio, startBLEVerify
                // returns without calling this completion.
                registerIfAlreadyExists(completion) {
                    startBLEVerify(parameters, completion, requestBLE)
                }
            }
            /* If not connected and connectable to Bluetooth, ask to connect. */
            else {
                val device = ble.bluetoothDevice
                // No device, or one that cannot connect, gives Unreachable immediately without
                // asking the caller.
                if (device == null || !device.isConnectable) {
                    val result = Result.Unreachable
                    completion(result)
                } else {
                    // Runs if the caller chooses to proceed with Bluetooth; the connection attempt
                    // starts its own timeout.
                    val requestCompletion: () -> Unit = {
                        connect(
                            parameters = parameters,
                            completion = completion,
                            requestBLE = requestBLE
                        )
                    }
                    // Dismissal only clears the timer and the state. The completion is not called
                    // on this path.
                    val requestDismiss: () -> Unit = {
                        resetToNotAwaiting()
                    }
                    val commonRequestBLE = CommonRequestBLE(
                        proceedBLE = requestCompletion,
                        proceedWithoutBLE = requestDismiss
                    )
                    // The caller decides by invoking one of the two callbacks in the
                    // CommonRequestBLE.
                    requestBLE(commonRequestBLE)
                }
            }
        }
        /* If access point is online... */
        else {
            /* ... and connecting to Bluetooth, wait for the connection. */
            if (ble.isConnecting) {
                // Online access points still prefer an existing or in-progress Bluetooth link over
                // MQTT.
                awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                    parameters = parameters,
                    completion = completion,
                    requestBLE = requestBLE
                )
                startTimeoutTracking()
                registerIfAlreadyExists(completion) {}
            }
            /* ... and connected to Bluetooth, use it. */
            else if (ble.isConnected) {
                registerIfAlreadyExists(completion) {
                    startBLEVerify(parameters, completion, requestBLE)
                }
            }
            /* ... and not connected to Bluetooth, use MQTT. */
            else {
                // Only an online access point with no Bluetooth link or connection attempt falls
                // back to MQTT.
                startMQTTVerify(parameters, completion)
            }
        }
    }

    private fun startMQTTVerify(parameters: Parameters, completion: (Result) -> Unit) {
        sendGetRadioRTXMqtt(parameters, completion)
    }

    private fun sendGetRadioRTXMqtt(parameters: Parameters, completion: (Result) -> Unit) {
        // The listener and the state are set before the request is sent, so a fast SSE
        // notification is not missed.
        sse.registerListener(socketListener)
        awaitingStatus = AwaitingStatus.AwaitingSSEResponse(
            parameters = parameters,
            completion = completion
        )
        startTimeoutTracking()
        // quantity 1 asks for the single entry at rtxIdx.
        val requestPayload = GetRadioRTXRequestPayload(
            rtxIdx = parameters.rtxIdx,
            quantity = 1
        )
        // A successful send only means the request was accepted. The result comes from the SSE
        // listener or the timer.
        val handleCallCompletion: (Response) -> Unit = {
            /* The result arrives through the SSE listener. */
        }
        val errorHandler: (Throwable) -> Unit = { error ->
            synchronized(this) {
                // In this lambda `this` is the use case. The completion identity check keeps an
                // error from an older request from ending a newer verification.
                if ((awaitingStatus as? AwaitingStatus.AwaitingSSEResponse)?.completion === completion) {
                    resetAwaiterForError(
                        completion = completion,
                        completionThrowable = error,
                        resetSSEListener = true
                    )
                }
            }
        }
        // The security plugin is looked up per call, so a null return sends the message without
        // one.
        apis.sendAccessPointMqttMessage(
            id = parameters.accessPointId,
            uuidm = parameters.uuidm,
            requestPayload = requestPayload,
            endToEndSecurityPlugin = getSecurityPlugin(parameters.accessPoint)
        ).handleCall(
            onSuccess = handleCallCompletion,
            onError = errorHandler,
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Reached only after the caller agreed to use Bluetooth. The waiting state and timeout are set
     * before connecting, so a failed or hanging attempt still completes.
     */
    private fun connect(parameters: Parameters, completion: (Result) -> Unit, requestBLE: (CommonRequestBLE) -> Unit) {
        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
            parameters = parameters,
            completion = completion,
            requestBLE = requestBLE
        )
        startTimeoutTracking()
        val log = "Trying to connect"
        Timber.d(log)
        // A null item means the connection failed, which is reported as Timeout. On success,
        // progress again waits for WHO_AM_I.
        ble.connect { item ->
            /* Register with the current negotiator instance. */
            if (item != null) {
                registerIfAlreadyExists(completion) {}
            }
            /* If failed to connect. */
            else {
                resetAwaiterForError(
                    completion = completion,
                    resetBLEListener = true
                )
            }
        }
    }

    private fun startBLEVerify(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // Proceeds only from AwaitingBLEConnection or NotAwaiting. Any other state returns without
        // calling the completion.
        if (awaitingStatus is AwaitingStatus.AwaitingBLEConnection) {
            /* Proceed */
        } else if (awaitingStatus == AwaitingStatus.NotAwaiting) {
            /* Proceed */
        } else {
            return
        }
        // The state and timer are set before the request is sent, so the reply handler finds
        // AwaitingBLEGetRadio.
        awaitingStatus = AwaitingStatus.AwaitingBLEGetRadio(
            parameters = parameters,
            completion = completion
        )
        startTimeoutTracking()
        // onProceed runs only when an authenticated negotiator is available.
        validateNegotiator(
            parameters = parameters,
            completion = completion,
            requestBLE = requestBLE
        ) { negotiator ->
            val message = GetRadioRTXRequestMessage(
                rtxIdx = parameters.rtxIdx,
                accessIdx = parameters.accessPoint.accessIdx
            )
            negotiator.sendRequestMessage(message)
        }
    }

    /**
     * Sends the request only on an authenticated negotiator. Otherwise it starts authentication,
     * and onWhoAmIResponse later resumes through startBLEVerify.
     */
    private fun validateNegotiator(
        parameters: Parameters,
        completion: (Result) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit,
        onProceed: (JWAccessAutomationNegotiator) -> Unit
    ) {
        val negotiator = negotiator
        if (awaitingStatus == AwaitingStatus.Stopped) {
            /* No need to do anything. */
        } else if (negotiator == null) {
            // The negotiator is null if no pool registration has succeeded yet; this is reported
            // as Timeout.
            resetAwaiterForError(
                completion = completion,
                resetBLEListener = true
            )
        } else if (negotiator.isAuthenticated) {
            onProceed(negotiator)
        } else {
            /* Send Who Am I. */
            awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                parameters = parameters,
                completion = completion,
                requestBLE = requestBLE
            )
            // The state goes back to AwaitingBLEConnection so the WHO_AM_I reply resumes this
            // verification. The timer started by startBLEVerify keeps running meanwhile. The build
            // flag is passed unchanged.
            negotiator.whoAmI(
                parameters.uuidm,
                BuildConfig.AVOID_TO_SEND_WHO_AM_I
            )
        }
    }

    private fun registerIfAlreadyExists(
        completion: (Result) -> Unit, onNegotiator: (NegotiatorsPool.Item) -> Unit
    ) {
        // Attaches bleListener to the current device's pool entry and keeps its negotiator for
        // validateNegotiator. A null item fails the step as Timeout.
        ble.registerIfAlreadyExists(ble.bluetoothDevice, bleListener) { item ->
            if (item != null) {
                this.negotiator = item.negotiator
                onNegotiator(item)
            }
            /* If failed to register listener. */
            else {
                resetAwaiterForError(
                    completion = completion,
                    resetBLEListener = true
                )
            }
        }
    }

    /**
     * Marks the transmitter ACTIVE on the backend, using hardware fields from the access point's
     * reply and description, note and simplyId from the stored transmitter.
     */
    private fun sendRTXToBackend(
        parameters: Parameters,
        requestPayload: GetRadioRTXResponsePayload?,
        completion: (Result) -> Unit
    ) {
        // The only caller shown here passes a non-null payload, so this check guards other
        // callers.
        if (requestPayload == null) {
            val error = Throwable()
            val result = Result.Failure(throwable = error)
            completion(result)
            return
        }
        // An ACK with no rtxInfos entries gives Failure. Only the first entry is used.
        val requestInfo = requestPayload.rtxInfos.firstOrNull()
        if (requestInfo == null) {
            val error = Throwable()
            val result = Result.Failure(throwable = error)
            completion(result)
            return
        }
        // A null simplyId is sent as an empty string.
        val request = EditRTXRequest(
            position = requestInfo.position,
            status = RTXStatusDTO.ACTIVE.value,
            cmdIdx = requestInfo.cmdIdx,
            enabled = requestInfo.enabled,
            description = parameters.rtx.description,
            tbIdx = requestInfo.tbIdx,
            subtype = requestInfo.subtype,
            idTx = requestInfo.idTx,
            note = parameters.rtx.note,
            simplyId = parameters.rtx.simplyId ?: "",
            rtxIdx = parameters.rtxIdx
        )
        // The state is already NotAwaiting, so the outcome goes straight to the completion.
        val handleCallCompletion: (ResponseItem<AccessPointRadioDTO>) -> Unit = {
            val result = Result.Success
            completion(result)
        }
        val errorHandler: (Throwable) -> Unit = { error ->
            val result = Result.Failure(throwable = error)
            completion(result)
        }
        apis.editRTXForAutomation(
            parameters.accessPointId,
            parameters.radioType,
            request
        ).handleCall(
            onSuccess = handleCallCompletion,
            onError = errorHandler,
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Validated, non-null copies of the inputs, built once in execute and carried by every
     * awaiting state.
     */
    data class Parameters(
        val accessPoint: AccessPoint,
        val accessPointId: String,
        val radioType: RadioTypeDTO,
        val uuidm: String,
        val rtx: AccessPointRTX,
        val rtxIdx: Int
    )

    /**
     * Raw caller input; any required field may be missing and is checked in execute.
     */
    data class InputParameters(
        val accessPoint: AccessPoint,
        val rtx: AccessPointRTX,
    )

    /**
     * Timeout is also the result for disconnects, NACKs, index mismatches and missing negotiators.
     * Failure comes from validation, the MQTT send or the backend edit.
     */
    sealed class Result {
        object Success : Result()
        object Timeout : Result()
        object NotAuthorized : Result()
        object Unreachable : Result()
        data class Failure(val throwable: Throwable) : Result()
    }

    /**
     * AwaitingBLEConnection also keeps requestBLE so authentication can resume through
     * startBLEVerify.
     */
    sealed class AwaitingStatus {
        data class AwaitingBLEConnection(
            val parameters: Parameters,
            val completion: (Result) -> Unit,
            val requestBLE: (CommonRequestBLE) -> Unit
        ) : AwaitingStatus()
        data class AwaitingSSEResponse(
            val parameters: Parameters,
            val completion: (Result) -> Unit
        ) : AwaitingStatus()
        data class AwaitingBLEGetRadio(
            val parameters: Parameters,
            val completion: (Result) -> Unit
        ) : AwaitingStatus()
        object NotAwaiting : AwaitingStatus()
        object Stopped : AwaitingStatus()
    }

    /**
     * Network calls the use case needs, kept behind an interface so they can be supplied from
     * outside.
     */
    interface APIs {

        fun sendAccessPointMqttMessage(
            id: String,
            uuidm: String,
            requestPayload: MqttRequestPayload,
            endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
        ): Single<Response>

        fun editRTXForAutomation(
            automationId: String,
            radioType: RadioTypeDTO,
            editRTXRequest: EditRTXRequest
        ): Single<ResponseItem<AccessPointRadioDTO>>
    }

    companion object {
        /**
         * Default per-step deadline of 15 seconds.
         */
        const val TIMEOUT_MILLIS = 15_000L
    }
}
