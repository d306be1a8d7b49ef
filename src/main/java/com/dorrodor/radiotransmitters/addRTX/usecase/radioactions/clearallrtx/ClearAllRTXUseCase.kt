/*
 * Clears every radio transmitter from an access point, either through a backend call plus an MQTT
 * message confirmed over the socket, or through a BLE negotiator session. execute checks the input
 * and picks a route from the access point's online state and the BLE connection state. Each route
 * then chains asynchronous API calls through callbacks. A single awaitingStatus field records
 * which confirmation is awaited, together with its parameters and completion, and the BLE
 * listener, the socket listener and one shared timer task all read it. takeAwaitingStatus lets
 * only one of them finish a run, and stop and reset clear listeners and the timer.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RadioActionDeleteRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.device.DevicePendingCommandRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointPendingCommandData
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSetCommandRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyFrameRequestResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BuildConfig
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.common.ApiResult
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.business.usecase.CommonSSE
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.utils.ChecksumEngine
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.core.Single
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Holds one run at a time, because negotiator, awaitingStatus and the timer task are single fields
 * that a later execute replaces. getSecurityPlugin may return null, and that value goes unchanged
 * to the MQTT call; handleCallSchedulers is passed through to every handleCall.
 */
class ClearAllRTXUseCase(
    private val apis: APIs,
    private val sse: CommonSSE,
    private val ble: CommonBLE,
    private val getSecurityPlugin: (AccessPoint) -> JWAccessAutomationEndToEndSecurityPlugin?,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
    private val timeoutMillis: Long = TIMEOUT_MILLIS,
) {

    companion object {
        /**
         * Default wait of 15_000 ms, i.e. 15 seconds, counted from each startTimeoutTracking call;
         * a new call cancels the previous task, so the window restarts rather than adds up.
         */
        const val TIMEOUT_MILLIS = 15_000L
    }

    /**
     * Taken from the pool item in registerIfAlreadyExists and read by validateNegotiator; it is
     * set to null after a confirmed BLE clear, so a later BLE run needs registerIfAlreadyExists
     * again before sending.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null

    /**
     * Read from the timer thread and from BLE, socket and API callbacks; a read followed by a
     * write is not atomic, so paths that finish a run claim it through takeAwaitingStatus.
     */
    @Volatile
    private var awaitingStatus: AwaitingStatus = AwaitingStatus.NotAwaiting

    private var timeoutTimerTask: TimerTask? = null
    /**
     * One Timer for all runs; its background thread runs the timeout tasks, so a task body can
     * race with BLE and socket callbacks.
     */
    private val timeoutTimer = Timer()

    /**
     * Resolves ids and uuidm, failing early. BLE still connecting parks the run; connected BLE
     * clears over BLE; online without BLE uses MQTT; offline with a connectable device asks the
     * caller through requestBLE; anything else is Unreachable.
     */
    fun execute(
        inputParameters: InputParameters,
        completion: (RadioActionResult) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit,
    ) {
        // A missing access point scId or device scId ends with a Failure carrying an empty
        // Throwable, before any state changes.
        val scId = inputParameters.accessPoint.scId
            ?: run {
                completion(RadioActionResult.Failure(Throwable()))
                return
            }

        val deviceId = inputParameters.accessPoint.device?.scId
            ?: run {
                completion(RadioActionResult.Failure(Throwable()))
                return
            }

        // The installation uuidm wins over the access point's own: installationUuidm "A" with
        // myUuidm "B" uses "A" and sets isInstallation true, while null with "B" uses "B" and
        // false. With neither present the result is NotAuthorized.
        val uuidm = inputParameters.installationUuidm ?: inputParameters.accessPoint.myUuidm
        ?: run {
            completion(RadioActionResult.NotAuthorized)
            return
        }

        // isInstallation later makes callDeleteApi skip the radioClearAll request.
        val parameters = Parameters(
            accessPoint = inputParameters.accessPoint,
            accessPointId = scId,
            uuidm = uuidm,
            deviceId = deviceId,
            isInstallation = inputParameters.installationUuidm != null
        )

        if (inputParameters.accessPoint.isOnline) {
            // While BLE is still connecting, the run is parked as AwaitingBLEConnection with a
            // timeout and the listener is registered; nothing is sent here, and the clear starts
            // from bleListener once an acknowledged WHO_AM_I response arrives.
            if (ble.isConnecting) {
                awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
                startTimeoutTracking()
                registerIfAlreadyExists(completion) {}
            } else if (ble.isConnected) {
                // The listener is registered and the negotiator captured before startBLEClear,
                // which needs it later in validateNegotiator.
                registerIfAlreadyExists(completion) {
                    startBLEClear(parameters, completion, requestBLE)
                }
            } else {
                // Online with no BLE link falls back to the MQTT route.
                startMQTTClear(parameters, completion)
            }
        } else {
            // Repeats the BLE cases above but has no MQTT fallback.
            if (ble.isConnecting) {
                awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
                startTimeoutTracking()
                registerIfAlreadyExists(completion) {}
            } else if (ble.isConnected) {
                registerIfAlreadyExists(completion) {
                    startBLEClear(parameters, completion, requestBLE)
                }
            } else if (ble.bluetoothDevice?.isConnectable == true) {
                // The caller decides: proceedBLE starts a connection, while proceedWithoutBLE only
                // resets state and calls no completion.
                requestBLE(
                    CommonRequestBLE(
                        proceedBLE = { connect(parameters, completion, requestBLE) },
                        proceedWithoutBLE = { resetToNotAwaiting() }
                    )
                )
            } else {
                // Reported without touching any state.
                completion(RadioActionResult.Unreachable)
            }

        }
    }

    /**
     * Sets Stopped last because resetToNotAwaiting writes NotAwaiting. Stopped then blocks
     * sendBLERadioCommand1002, validateNegotiator and the timeout task, and API callbacks that
     * check it return silently.
     */
    fun stop() {
        resetToNotAwaiting(resetBLEListener = true, resetSSEListener = true)
        awaitingStatus = AwaitingStatus.Stopped
    }

    /**
     * Clears Stopped so the use case can run again, and unregisters both listeners.
     */
    fun reset() {
        awaitingStatus = AwaitingStatus.NotAwaiting
        resetToNotAwaiting(resetBLEListener = true, resetSSEListener = true)
    }

    /**
     * Only the most recent state change is timed. When the task fires on the timer thread it
     * claims the status it reads; if a callback already finished or replaced that status, the
     * claim fails and nothing is reported.
     */
    private fun startTimeoutTracking() {
        timeoutTimerTask?.cancel()
        timeoutTimerTask = object: TimerTask() {
            override fun run() {
                val currentStatus = awaitingStatus
                // Reading and claiming are separate steps, so a status replaced between them makes
                // the claim fail; a successful claim reports Timeout because no throwable is
                // passed.
                if (currentStatus == AwaitingStatus.Stopped || !takeAwaitingStatus(currentStatus)) return
                when (currentStatus) {
                    is AwaitingStatus.AwaitingSSEResponse -> {
                        // Each branch drops the listener of the route that was waiting: the socket
                        // listener for SSE, the BLE listener for both BLE states.
                        resetAwaiterForError(currentStatus.completion, resetSSEListener = true)
                    }
                    is AwaitingStatus.AwaitingBLEConnection -> {
                        resetAwaiterForError(currentStatus.completion, resetBLEListener = true)
                    }
                    is AwaitingStatus.AwaitingBLESetCommand -> {
                        resetAwaiterForError(currentStatus.completion, resetBLEListener = true)
                    }
                    AwaitingStatus.NotAwaiting -> {}
                    AwaitingStatus.Stopped -> {}
                }
            }
        }
        timeoutTimer.schedule(timeoutTimerTask, timeoutMillis)
    }

    /**
     * Cancels and forgets the timeout task, optionally unregisters listeners, and always ends in
     * NotAwaiting, which also erases Stopped.
     */
    private fun resetToNotAwaiting(resetBLEListener: Boolean = false, resetSSEListener: Boolean = false) {
        timeoutTimerTask?.cancel()
        timeoutTimerTask = null
        // Unregisters against the current ble.bluetoothDevice, the same device
        // registerIfAlreadyExists registered with.
        if (resetBLEListener) ble.unregister(ble.bluetoothDevice, bleListener)
        if (resetSSEListener) sse.unregisterListener(socketListener)
        awaitingStatus = AwaitingStatus.NotAwaiting
    }

    /**
     * Compare-and-set under the instance lock, matching the exact status object (identity, not
     * data-class equality) and moving it to NotAwaiting. Example: the timer and a CLEAR_RADIO push
     * hold the same AwaitingBLESetCommand; whichever locks first gets true, the other false and
     * stops.
     */
    private fun takeAwaitingStatus(expected: AwaitingStatus): Boolean {
        synchronized(this) {
            if (awaitingStatus !== expected) return false
            awaitingStatus = AwaitingStatus.NotAwaiting
            return true
        }
    }

    /**
     * Ends a run with Failure(throwable) when one is given, otherwise with Timeout, which the
     * disconnect and negative-ack paths also use. State is reset before completion runs, so the
     * completion sees a clean NotAwaiting.
     */
    private fun resetAwaiterForError(
        completion: (RadioActionResult) -> Unit,
        completionThrowable: Throwable? = null,
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false
    ) {
        resetToNotAwaiting(resetBLEListener = resetBLEListener, resetSSEListener = resetSSEListener)
        if (completionThrowable != null) {
            completion(RadioActionResult.Failure(completionThrowable))
        } else {
            completion(RadioActionResult.Timeout)
        }
    }

    /**
     * Registered only for the MQTT route. An event completes the run only while an SSE response is
     * awaited, for the same access point id and with the clear command code; the listener then
     * claims the status and reports Success.
     */
    private val socketListener = object : JWWebSocket.Listener() {
        override fun onPendingCommand(data: AccessPointPendingCommandData) {
            super.onPendingCommand(data)
            val currentAwaitingStatus = awaitingStatus
            if (currentAwaitingStatus is AwaitingStatus.AwaitingSSEResponse) {
                if (currentAwaitingStatus.parameters.accessPointId != data.accessPointId) return
                // 1002 is the radio clear-all command code
                if (data.com == SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD) {
                    // Claimed first so a timeout firing at the same moment cannot also report
                    // Timeout.
                    if (!takeAwaitingStatus(currentAwaitingStatus)) return
                    resetToNotAwaiting(resetSSEListener = true)
                    currentAwaitingStatus.completion(RadioActionResult.Success)
                }
            }
        }
    }

    /**
     * Backend step shared by both routes. Installation runs complete synchronously with Success
     * and send no request; otherwise radioClearAll runs with force false, and its outcome becomes
     * an ApiResult unless stop ran meanwhile.
     */
    private fun callDeleteApi(parameters: Parameters, completion: (ApiResult<Unit>) -> Unit) {
        if (parameters.isInstallation) {
            completion(ApiResult.Success(Unit))
            return
        }
        apis.radioClearAll(parameters.accessPointId, false).handleCall(
            { response ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Success(Unit))
            },
            { error ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Error(error))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Checksum for the BLE SET_COMMAND, derived from the same command constant used as commandIdx.
     */
    private fun getChecksum() = ChecksumEngine.calculateCommandChecksum(
        SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD
    )

    //region MQTT

    private fun startMQTTClear(
        parameters: Parameters,
        completion: (RadioActionResult) -> Unit
    ) {
        // Sends the MQTT command only after the backend delete succeeds; a delete error ends the
        // run with Failure.
        callDeleteApi(parameters) { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> sendMqttRadioCommand1002(parameters, completion)
                is ApiResult.Error -> resetAwaiterForError(completion, apiResult.throwable, resetSSEListener = true)
            }
        }
    }

    private fun sendMqttRadioCommand1002(
        parameters: Parameters,
        completion: (RadioActionResult) -> Unit
    ) {
        // The listener and status are set before the request goes out, so a socket event arriving
        // right after sending is matched. A successful HTTP send is ignored, and completion waits
        // for the socket event or the timeout.
        sse.registerListener(socketListener)
        awaitingStatus = AwaitingStatus.AwaitingSSEResponse(parameters, completion)
        startTimeoutTracking()
        apis.sendAccessPointMqttMessage(
            id = parameters.accessPointId,
            uuidm = parameters.uuidm,
            requestPayload = RadioActionDeleteRequestPayload(),
            endToEndSecurityPlugin = getSecurityPlugin(parameters.accessPoint)
        ).handleCall(
            { response -> },
            { error ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                resetAwaiterForError(completion, error, resetSSEListener = true)
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    //endregion

    //region BLE

    private fun startBLEClear(
        parameters: Parameters,
        completion: (RadioActionResult) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        // BLE chain: backend delete, then the command recorded as pending for the device, then the
        // BLE send. Any API error ends with Failure and drops the BLE listener. An acknowledged
        // WHO_AM_I reruns this whole chain, repeating both API calls.
        callDeleteApi(parameters) { deleteApiResult ->
            when (deleteApiResult) {
                is ApiResult.Success -> {
                    setCommandPending(parameters) { pendingApiResult ->
                        when (pendingApiResult) {
                            is ApiResult.Success -> {
                                sendBLERadioCommand1002(parameters, completion, requestBLE)
                            }
                            is ApiResult.Error -> {
                                resetAwaiterForError(completion, pendingApiResult.throwable, resetBLEListener = true)
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    resetAwaiterForError(completion, deleteApiResult.throwable, resetBLEListener = true)
                }
            }
        }
    }

    /**
     * Records the clear command as pending for the device id; removeCommandPending undoes it once
     * the board confirms. Both drop their results after stop.
     */
    private fun setCommandPending(parameters: Parameters, completion: (ApiResult<Unit>) -> Unit) {
        val request = DevicePendingCommandRequest(
            deviceId = parameters.deviceId,
            command = SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD
        )
        apis.setPendingCommand(request).handleCall(
            { response ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Success(Unit))
            },
            { error ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Error(error))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    private fun removeCommandPending(parameters: Parameters, completion: (ApiResult<Unit>) -> Unit) {
        val request = DevicePendingCommandRequest(
            deviceId = parameters.deviceId,
            command = SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD
        )
        apis.removePendingCommand(request).handleCall(
            { response ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Success(Unit))
            },
            { error ->
                if (awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                completion(ApiResult.Error(error))
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Proceeds only from AwaitingBLEConnection or NotAwaiting, so a stopped run, or one already
     * waiting on SET_COMMAND or SSE, sends nothing. The status and a fresh timeout are set before
     * validateNegotiator, which may fall back to a WHO_AM_I exchange instead.
     */
    private fun sendBLERadioCommand1002(
        parameters: Parameters,
        completion: (RadioActionResult) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit
    ) {
        val currentAwaitingStatus = awaitingStatus
        if (currentAwaitingStatus is AwaitingStatus.AwaitingBLEConnection || currentAwaitingStatus == AwaitingStatus.NotAwaiting) {
            awaitingStatus = AwaitingStatus.AwaitingBLESetCommand(parameters, completion)
            startTimeoutTracking()
            validateNegotiator(parameters, completion, requestBLE) { negotiator ->
                val commandPayload = SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD
                val checksum = getChecksum()
                val messageRequest = AccessPointSetCommandRequestMessage(
                    accessIdx = parameters.accessPoint.accessIdx,
                    commandIdx = commandPayload,
                    commandCheckSum = checksum,
                    payload = null
                )
                // Sending does not finish the run: an acknowledged SET_COMMAND response is only
                // checked, and success comes from the CLEAR_RADIO push in onPushReceived.
                negotiator.sendRequestMessage(messageRequest)
            }
        }
    }

    /**
     * Routes negotiator events by message code against awaitingStatus; every BLE end path
     * unregisters it.
     */
    private val bleListener = object : JWAccessAutomationNegotiatorListener {
        override fun onConnected() {}
        // A disconnect while waiting for the connection or the command ends as Timeout; other
        // states ignore it.
        override fun onDisconnected() {
            when (val currentAwaitingStatus = awaitingStatus) {
                is AwaitingStatus.AwaitingBLEConnection -> {
                    resetAwaiterForError(currentAwaitingStatus.completion, resetBLEListener = true)
                }
                is AwaitingStatus.AwaitingBLESetCommand -> {
                    resetAwaiterForError(currentAwaitingStatus.completion, resetBLEListener = true)
                }
                else -> {}
            }
        }

        // A failed SET_COMMAND request ends the wait as Timeout; failures of other requests are
        // ignored.
        override fun onRequestFailed(requestMessage: RequestMessage<*>?, errorCode: ErrorCode?) {
            when (requestMessage?.code) {
                Message.Code.SET_COMMAND -> {
                    val currentAwaitingStatus = awaitingStatus
                    if (currentAwaitingStatus is AwaitingStatus.AwaitingBLESetCommand) {
                        resetAwaiterForError(currentAwaitingStatus.completion, resetBLEListener = true)
                    }
                }
                else -> {}
            }
        }

        override fun onResponseReceived(responseMessage: ResponseMessage?) {
            when (responseMessage?.code) {
                Message.Code.WHO_AM_I -> {
                    val currentAwaitingStatus = awaitingStatus
                    if (currentAwaitingStatus is AwaitingStatus.AwaitingBLEConnection) {
                        // A negative WHO_AM_I returns here, and the pending timeout stays in
                        // charge of the run.
                        if (responseMessage?.payload?.isACK != true) return
                        // Restarts the BLE chain with the parked parameters, completion and
                        // requestBLE.
                        startBLEClear(currentAwaitingStatus.parameters, currentAwaitingStatus.completion, currentAwaitingStatus.requestBLE)
                    }
                }
                Message.Code.SET_COMMAND -> {
                    val currentAwaitingStatus = awaitingStatus
                    if (currentAwaitingStatus is AwaitingStatus.AwaitingBLESetCommand) {
                        val payload = responseMessage?.payload as? SetCommandResponsePayload
                            ?: return
                        // Responses for another command index are ignored. An ACK for this command
                        // keeps waiting for the push, and a NACK ends the run as Timeout.
                        if (payload.commandIdx != SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD) return
                        if (!payload.isACK) {
                            resetAwaiterForError(currentAwaitingStatus.completion, resetBLEListener = true)
                        }
                    }
                }
                else -> {}
            }
        }

        override fun onAsyncResponseReceived(responseMessage: ResponseMessage?) {}
        // The board's clear result arrives as a pushed NOTIFY_FRAME_REQUEST carrying CLEAR_RADIO
        // as its inner code; this is the only push that completes a run.
        override fun onPushReceived(responseMessage: ResponseMessage?) {
            when (responseMessage?.code) {
                Message.Code.NOTIFY_FRAME_REQUEST -> {
                    val payload = responseMessage?.payload as? NotifyFrameRequestResponsePayload
                        ?: return
                    when (payload.code) {
                        Message.Code.CLEAR_RADIO -> {
                            val currentAwaitingStatus = awaitingStatus
                            if (currentAwaitingStatus is AwaitingStatus.AwaitingBLESetCommand) {
                                // Claimed before anything else so a concurrent timeout cannot also
                                // complete the run.
                                if (!takeAwaitingStatus(currentAwaitingStatus)) return
                                if (!payload.isACK) {
                                    resetAwaiterForError(currentAwaitingStatus.completion, resetBLEListener = true)
                                    return
                                }
                                // The listener and negotiator are released before the follow-up
                                // API calls, so the remaining steps are plain HTTP.
                                resetToNotAwaiting(resetBLEListener = true)
                                negotiator = null
                                // Once the board confirms, the pending command is removed and then
                                // notifyClearFinished reports the result; a removal error ends
                                // with Failure.
                                removeCommandPending(currentAwaitingStatus.parameters) { apiResult ->
                                    when (apiResult) {
                                        is ApiResult.Success -> {
                                            notifyClearFinished(currentAwaitingStatus.parameters, currentAwaitingStatus.completion)
                                        }
                                        is ApiResult.Error -> {
                                            resetAwaiterForError(currentAwaitingStatus.completion, apiResult.throwable, resetBLEListener = true)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sets the access point data status to ACTIVE with every other field null, and maps the
     * response to Success or Failure; this helper does not check Stopped.
     */
    private fun notifyClearFinished(parameters: Parameters, completion: (RadioActionResult) -> Unit) {
        val request = UpdateAccessPointForBLERequest(
            lastRtxReceived = null,
            modfun = null,
            logicalStatus = null,
            totalCyclesNumber = null,
            cyclesNumber = null,
            maintenanceStatus = null,
            dataStatus = AccessPointDTO.DataStatusDTO.ACTIVE
        )
        apis.updateAccessPointForBleFields(parameters.accessPointId, request).handleCall({ response ->
            completion(RadioActionResult.Success)
        }, { error ->
            completion(RadioActionResult.Failure(error))
        }, handleCallSchedulers = handleCallSchedulers)
    }

    /**
     * Parks the run as AwaitingBLEConnection with a timeout before connecting. A returned pool
     * item only registers the listener, and the clear then waits for an acknowledged WHO_AM_I in
     * bleListener. A null item ends as Timeout.
     */
    private fun connect(parameters: Parameters, completion: (RadioActionResult) -> Unit, requestBLE: (CommonRequestBLE) -> Unit) {
        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
        startTimeoutTracking()
        Timber.d("Trying to connect")
        ble.connect { item ->
            if (item != null) {
                registerIfAlreadyExists(completion) {}
                return@connect
            }

            resetAwaiterForError(completion, resetBLEListener = true)
        }
    }

    /**
     * Four outcomes: a stopped run does nothing; no negotiator ends as Timeout; an unauthenticated
     * negotiator starts WHO_AM_I with the run parked; an authenticated one runs onProceed.
     */
    private fun validateNegotiator(
        parameters: Parameters,
        completion: (RadioActionResult) -> Unit,
        requestBLE: (CommonRequestBLE) -> Unit,
        onProceed: (JWAccessAutomationNegotiator) -> Unit,
    ) {
        val currentNegotiator = negotiator
        if (awaitingStatus == AwaitingStatus.Stopped) {
            return
        } else if (currentNegotiator == null) {
            resetAwaiterForError(completion, resetBLEListener = true)
        } else if (!currentNegotiator.isAuthenticated) {
            // The timer task started in sendBLERadioCommand1002 keeps running and now times this
            // WHO_AM_I wait.
            awaitingStatus = AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
            currentNegotiator.whoAmI(parameters.uuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
        } else {
            onProceed(currentNegotiator)
        }
    }

    private fun registerIfAlreadyExists(
        completion: (RadioActionResult) -> Unit,
        onNegotiator: (NegotiatorsPool.Item) -> Unit
    ) {
        // The callback gives the pool item used to capture the negotiator; a null item ends the
        // run as Timeout.
        ble.registerIfAlreadyExists(ble.bluetoothDevice, bleListener) { item ->
            if (item != null) {
                // Stored before onNegotiator runs, since startBLEClear later reads it through
                // validateNegotiator.
                negotiator = item.negotiator
                onNegotiator(item)
            } else {
                resetAwaiterForError(completion, resetBLEListener = true)
            }
        }
    }

    //endregion

    // region Type

    sealed class AwaitingStatus {
        /**
         * NotAwaiting is the idle state and the value left after any claim. Stopped is set only by
         * stop and cleared only by reset or by a later reset to NotAwaiting.
         */
        object NotAwaiting : AwaitingStatus()
        object Stopped : AwaitingStatus()
        /**
         * Each awaiting state carries the parameters and completion needed by whichever callback
         * or timeout ends it. AwaitingBLEConnection also keeps requestBLE so the chain can restart
         * after WHO_AM_I.
         */
        data class AwaitingSSEResponse(
            val parameters: Parameters,
            val completion: (RadioActionResult) -> Unit
        ) : AwaitingStatus()
        data class AwaitingBLEConnection(
            val parameters: Parameters,
            val completion: (RadioActionResult) -> Unit,
            val requestBLE: (CommonRequestBLE) -> Unit
        ) : AwaitingStatus()
        data class AwaitingBLESetCommand(
            val parameters: Parameters,
            val completion: (RadioActionResult) -> Unit
        ) : AwaitingStatus()
    }

    /**
     * installationUuidm, when present, overrides the access point's uuidm and marks the run as an
     * installation.
     */
    data class InputParameters(
        val accessPoint: AccessPoint,
        val installationUuidm: String? = null
    )

    /**
     * Non-null values resolved by execute; accessPointId and deviceId are the access point's and
     * device's scIds.
     */
    data class Parameters(
        val accessPoint: AccessPoint,
        val accessPointId: String,
        val uuidm: String,
        val deviceId: String,
        val isInstallation: Boolean
    )

    // endregion

    interface APIs {
        /**
         * Backend calls returned as Rx Singles, each consumed through handleCall; this use case
         * always passes force as false.
         */
        fun radioClearAll(automationId: String, force: Boolean): Single<Response>
        fun updateAccessPointForBleFields(automationId: String, request: UpdateAccessPointForBLERequest): Single<Response>
        fun sendAccessPointMqttMessage(id: String, uuidm: String, requestPayload: MqttRequestPayload, endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?): Single<Response>
        fun setPendingCommand(request: DevicePendingCommandRequest): Single<Response>
        fun removePendingCommand(request: DevicePendingCommandRequest): Single<Response>
    }
}
