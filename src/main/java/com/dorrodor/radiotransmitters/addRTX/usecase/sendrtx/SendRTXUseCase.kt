/*
 * Adds, edits or deletes radio transmitter entries on an access point, keeping the backend record
 * and the board in step. execute checks the input, turns InputParameters into Parameters with the
 * access point id and uuidm, and sendRTX picks one channel: a backend-only edit, BLE through the
 * CommonBLE negotiator, MQTT through APIs with SSE confirmation, or a pending-only update when the
 * board cannot be reached. The board channels first mark the entry PENDING through
 * notifyPendingRTX to learn its rtxIdx, then send one SET_RADIO_RTX per button identifier, moving
 * currentIndex forward on each confirmation. The awaitingStatus field is read and written by the
 * listeners, the timeout task and every network callback, and records the single outstanding step.
 * Stopped makes late callbacks drop their results until reset is called.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

import androidx.annotation.VisibleForTesting
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetRadioRTXRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.AddRTXRequest
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.EditRTXRequest
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointRTXData
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.SetRadioRTXResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BuildConfig
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonSSE
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.mapping.toRequest
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRadio
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall

import io.reactivex.rxjava3.core.Single

import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

/**
 * Holds at most one run at a time, because every step is tracked in the single awaitingStatus
 * field. getSecurityPlugin supplies the end-to-end plugin passed with each MQTT message.
 * handleCallSchedulers is forwarded to every handleCall. timeoutMillis bounds each awaited step
 * and is restarted on every new wait.
 */
class SendRTXUseCase(
    private val apis: APIs,
    private val sse: CommonSSE,
    private val ble: CommonBLE,
    private val getSecurityPlugin: (AccessPoint) -> JWAccessAutomationEndToEndSecurityPlugin?,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
    private val timeoutMillis: Long = TIMEOUT_MILLIS
) {
    companion object {
        /**
         * Fifteen seconds per awaited step, not for the whole run: a pack of three buttons can
         * take up to three windows.
         */
        const val TIMEOUT_MILLIS = 15_000L
    }
    /**
     * Cached by registerIfAlreadyExists before its callback runs, read by validateNegotiator, and
     * cleared only when sendBLEItem passes the last button.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null
    /**
     * Created once and reused; java.util.Timer runs its tasks on its own background thread, so a
     * timeout can call completion from that thread.
     */
    private var timeoutTimer = Timer()
    /**
     * Holds only the most recently scheduled task, so startTimeoutTracking and resetToNotAwaiting
     * can cancel it.
     */
    private var timeoutTimerTask: TimerTask? = null
    /**
     * Registered by sendMqtt and removed only when resetToNotAwaiting is called with
     * resetSSEListener set, as on MQTT success, SSE timeouts and stop or reset.
     */
    private val socketListener = object : JWWebSocket.Listener() {
        override fun onRTXChange(data: AccessPointRTXData) {
            super.onRTXChange(data)

            // Events that arrive outside an SSE wait, for example during a BLE write, are ignored.
            val awaitingSSEResponse = awaitingStatus as? AwaitingStatus.AwaitingSSEResponse ?: return

            // Only the access point id is matched here; the event's idx is passed on and checked
            // against the backend record in checkIfRTXIsActivated.
            if (awaitingSSEResponse.parameters.accessPointId != data.accessPointId) {
                return
            }

            Timber.d("received SSE event, can proceed with BE check")
            // The timeout started by sendMQTTItem keeps running during the backend check, so a
            // slow check can still end as Timeout.
            checkIfRTXIsActivated(awaitingSSEResponse, data.idx)
        }
    }
    private val bleListener = object : JWAccessAutomationNegotiatorListener {
        // Only a failed SET_RADIO_RTX during a write wait is handled; failures of other requests,
        // or in other states, leave the current wait to its timeout.
        override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
            when (message?.code) {
                Message.Code.SET_RADIO_RTX -> {
                    val awaitingSetRadioRTX = awaitingStatus as? AwaitingStatus.AwaitingBLESetRadioRTX ?: return
                    // No throwable is passed, so the caller sees Result.Timeout; the BLE listener
                    // is unregistered.
                    resetAwaiterForError(awaitingSetRadioRTX.completion, null, true, false)
                }

                else -> {
                    //no-op
                }
            }
        }

        // Handles the authentication reply and the write reply; each branch first checks that
        // awaitingStatus is the matching wait, so stale replies are dropped.
        override fun onResponseReceived(message: ResponseMessage?) {
            when (message?.code) {
                Message.Code.WHO_AM_I -> {
                    // AwaitingBLEConnection is set by connect, by sendRTX while a connection is in
                    // progress, and by validateNegotiator when the negotiator is not yet
                    // authenticated.
                    val awaitingConnection = awaitingStatus as? AwaitingStatus.AwaitingBLEConnection ?: return
                    val payload = message?.payload
                    // A missing or negative reply leaves the wait in place, so the running timeout
                    // ends it.
                    if (payload?.isACK != true) {
                        return
                    }
                    Timber.d("Received WHO_AM_I, starting BLE send")
                    // Resumes at the stored currentIndex, so authentication needed partway through
                    // a pack retries the same button; sendBLEItem accepts AwaitingBLEConnection as
                    // a state it may proceed from.
                    sendBLEItem(
                        awaitingConnection.parameters,
                        awaitingConnection.currentIndex,
                        awaitingConnection.completion,
                        awaitingConnection.uiInteractionRequest
                    )
                }

                Message.Code.SET_RADIO_RTX -> {
                    // A reply with another payload type is ignored and left to the timeout.
                    val awaitingSetRadioRTX = awaitingStatus as? AwaitingStatus.AwaitingBLESetRadioRTX ?: return
                    val payload = message?.payload as? SetRadioRTXResponsePayload ?: return
                    // A negative acknowledgement is reported as Result.Timeout, not as an error.
                    if (!payload.isACK) {
                        resetAwaiterForError(awaitingSetRadioRTX.completion, null, true, false)
                        return
                    }

                    // getOrNull yields null for an index past the list, which then fails the
                    // comparison below.
                    val rtxIdx = awaitingSetRadioRTX.parameters.CommonGetButtonIdentifiers()
                        .getOrNull(awaitingSetRadioRTX.currentIndex)?.rtxIdx

                    // The board must echo the rtxIdx that was sent: sent 7 and received 7 passes,
                    // received 8 or an expected null ends the run.
                    if (payload.rtxIdx != rtxIdx) {
                        resetAwaiterForError(awaitingSetRadioRTX.completion, null, true, false)
                        return
                    }

                    Timber.d("Received ble payload for SET_RADIO_RTX")
                    // Clears the timer and sets NotAwaiting but keeps the BLE listener registered,
                    // so the next sendBLEItem call is accepted and the next reply still reaches
                    // this listener.
                    resetToNotAwaiting(false, false)

                    // Success advances to the next button; when the index passes the end, sendBLEItem
                    // completes with Success.
                    notifyActiveRTX(
                        awaitingSetRadioRTX.parameters,
                        awaitingSetRadioRTX.currentIndex,
                        BleListenerResponseReceived(this@SendRTXUseCase, awaitingSetRadioRTX)
                    )
                }

                else -> {
                    // no-op
                }
            }
        }

        override fun onPushReceived(message: ResponseMessage?) {
            //no-op
        }

        override fun onConnected() {
            //no-op
        }

        // A disconnect during a connection or write wait ends the run as Result.Timeout; during an
        // SSE wait or when idle it changes nothing.
        override fun onDisconnected() {
            //handle disconnection
            when (val awaitingStatus = awaitingStatus) {
                is AwaitingStatus.AwaitingBLEConnection -> {
                    resetAwaiterForError(awaitingStatus.completion, null, true, false)
                }

                is AwaitingStatus.AwaitingBLESetRadioRTX -> {
                    resetAwaiterForError(awaitingStatus.completion, null, true, false)
                }

                else -> {
                    //no-op
                }
            }
        }

        override fun onAsyncResponseReceived(message: ResponseMessage?) {
            //no-op
        }

    }

    /**
     * NotAwaiting lets execute start and sendBLEItem proceed; each waiting variant names what the
     * listeners and timer expect next; Stopped blocks execute until reset.
     */
    private var awaitingStatus: AwaitingStatus = AwaitingStatus.NotAwaiting

    /**
     * Entry point. Every failure found here is reported through completion before any network
     * call, except after stop, where the call is silently ignored.
     */
    fun execute(
        inputParameters: InputParameters,
        completion: (result: Result) -> Unit,
        uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
    ) {
        // Stopped returns without calling completion; any in-progress wait rejects the new request
        // as Error so two runs never share awaitingStatus.
        if (awaitingStatus != AwaitingStatus.NotAwaiting) {
            if (awaitingStatus == AwaitingStatus.Stopped) {
                return
            }
            completion(Result.Error(Throwable()))
            return
        }

        // scId becomes accessPointId, the automation id for every backend call and the target id
        // of MQTT messages.
        val scId = inputParameters.accessPoint.scId
        if (scId == null) {
            completion(Result.Error(Throwable()))
            return
        }

        // A missing uuidm is reported as NotAuthorized, since uuidm is sent with whoAmI and with
        // each MQTT message.
        val uuidm = inputParameters.accessPoint.myUuidm
        if (uuidm == null) {
            completion(Result.NotAuthorized)
            return
        }

        when (inputParameters) {
            is InputParameters.AddParameters -> {
                // An add with no transmitters has nothing to send.
                if (inputParameters.simplyIds.isEmpty()) {
                    completion(Result.Error(Throwable()))
                    return
                }
                // The lists are paired by zip in Parameters.AddParameters, which would drop
                // unmatched entries: three simplyIds with two idTxs would become two identifiers.
                if (inputParameters.simplyIds.size != inputParameters.idTxs.size) {
                    completion(Result.Error(Throwable()))
                    return
                }
            }

            else -> {}
        }

        // Edit and delete input carry no list checks here; their rtxIdx values are checked later
        // in notifyPendingRTX and the item senders.
        val parameters = inputParameters.toParameters(
            accessPointId = scId,
            uuidm = uuidm
        )
        sendRTX(parameters, completion, uiInteractionRequest)
    }

    fun stop() {
        resetToNotAwaiting(true, true)
        awaitingStatus = AwaitingStatus.Stopped
    }

    fun reset() {
        awaitingStatus = AwaitingStatus.NotAwaiting
        resetToNotAwaiting(true, true)
    }

    /**
     * Chooses the channel in a fixed order: backend-only edit, then an online access point (BLE if
     * connected or connecting, else MQTT), then an existing BLE connection, then a connectable
     * device left to the UI, and finally a pending-only update.
     */
    private fun sendRTX(
        parameters: Parameters,
        completion: (result: Result) -> Unit,
        uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
    ) {
        // isSendToAutomationRequired returns false only for EditParameters, so the cast always
        // succeeds on this branch.
        if (!isSendToAutomationRequired(parameters)) {
            val editParameters = parameters as? Parameters.EditParameters ?: return
            callEditApiForBEOnlyFields(editParameters, completion)
            return
        }
        when {
            // For an online access point BLE is still used when it is connected or connecting;
            // MQTT is used only when BLE is idle.
            parameters.accessPoint.isOnline -> {
                // A connection is already being set up, so the entry is marked pending first and
                // the run then joins that connection.
                if (ble.isConnecting) {
                    notifyPendingRTX(parameters) { response ->
                        val newParameters = (response as? PendingRTXResponse.Success)
                            ?.let { getNewParameters(parameters, it.rtxIdxs) }
                        // newParameters is null when the pending call failed or returned rtxIdx
                        // values that could not be matched; only a failed call carries a
                        // throwable, so the other case ends as Result.Timeout.
                        if (newParameters == null) {
                            val throwable = (response as? PendingRTXResponse.Error)?.throwable
                            resetAwaiterForError(completion, throwable)
                            return@notifyPendingRTX
                        }
                        // The connection may have finished while the pending call was in flight,
                        // in which case the first button is sent at once.
                        if (ble.isConnected) {
                            registerIfAlreadyExists(completion) {
                                sendBLEItem(newParameters, 0, completion, uiInteractionRequest)
                            }
                            return@notifyPendingRTX
                        }
                        // The wait and its timer are set before registering, so a WHO_AM_I reply
                        // that arrives early still finds AwaitingBLEConnection.
                        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                            parameters = newParameters,
                            currentIndex = 0,
                            completion = completion,
                            uiInteractionRequest = uiInteractionRequest
                        )
                        startTimeoutTracking()

                        // bleListener takes over once WHO_AM_I is acknowledged
                        registerIfAlreadyExists(completion, SendRtxItemListener)
                    }
                    return
                }
                // Here no connection is in progress, so a connected device takes BLE and anything
                // else falls back to MQTT with SSE confirmation.
                if (ble.isConnected) {
                    Timber.d("Trying to add RTX through BLE")
                    registerIfAlreadyExists(completion) {
                        sendBLE(parameters, completion, uiInteractionRequest)
                    }
                } else {
                    Timber.d("Trying to add RTX through MQTT")
                    sendMqtt(parameters, completion)
                }
            }

            // The access point is offline for the backend, but a live BLE link can still reach the
            // board.
            ble.isConnected -> {
                Timber.d("Trying to add RTX through BLE")
                registerIfAlreadyExists(completion) {
                    sendBLE(parameters, completion, uiInteractionRequest)
                }
            }

            // The device can be reached but is not connected, so the caller decides: proceedBLE
            // calls sendBLE directly without registering the listener first, and onlyNotifyPending
            // records the entry as pending.
            ble.bluetoothDevice?.isConnectable == true -> {
                uiInteractionRequest(
                    SendRTXUIInteraction.RequestBLE(
                        proceedBLE = { sendBLE(parameters, completion, uiInteractionRequest) },
                        onlyNotifyPending = {
                            notifyPendingAndStopWithoutBoardCommunication(parameters, completion)
                        }
                    )
                )
            }
            else -> {
                Timber.d("Only setting the RTX to pending, automation is unreachable")
                // Neither the network nor BLE can reach the board, so only the backend record is
                // touched.
                notifyPendingAndStopWithoutBoardCommunication(parameters, completion)
            }
        }
    }

    /**
     * Puts the rtxIdx values returned by the pending call into the button identifiers. Add needs
     * one value per identifier: two identifiers with [4, 5] become rtxIdx 4 and 5, while [4]
     * yields null. Edit takes the first value and yields null for an empty list. Delete is
     * returned unchanged and ignores the list.
     */
    @VisibleForTesting
    internal fun getNewParameters(
        parameters: Parameters,
        newRtxIdxs: List<Int>
    ): Parameters? {
        return when (parameters) {
            is Parameters.AddParameters -> if (parameters.buttonIdentifiers.size == newRtxIdxs.size) {
                parameters.copy(newRtxIdxs = newRtxIdxs)
            } else {
                null
            }

            is Parameters.EditParameters -> newRtxIdxs.firstOrNull()?.let { newRtxIdx ->
                parameters.copy(newRtxIdx = newRtxIdx)
            }

            is Parameters.DeleteParameters -> parameters
        }
    }

    /**
     * Each waiting variant carries what its listener needs to continue: the parameters, the index
     * of the button in progress and the caller's completion. The SSE wait has no
     * uiInteractionRequest because the MQTT path never asks the UI.
     */
    sealed class AwaitingStatus {
        object NotAwaiting : AwaitingStatus()
        data class AwaitingSSEResponse(
            val parameters: Parameters,
            val currentIndex: Int,
            val completion: (result: Result) -> Unit
        ) : AwaitingStatus()

        data class AwaitingBLEConnection(
            val parameters: Parameters,
            val currentIndex: Int,
            val completion: (result: Result) -> Unit,
            val uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
        ) : AwaitingStatus()

        data class AwaitingBLESetRadioRTX(
            val parameters: Parameters,
            val currentIndex: Int,
            val completion: (result: Result) -> Unit,
            val uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
        ) : AwaitingStatus()

        /**
         * Set only by stop; network callbacks compare against it and drop their results, so
         * completion is not called after stop.
         */
        object Stopped : AwaitingStatus()
    }
    /**
     * Cancels any earlier task so only the latest wait can time out. The task reads awaitingStatus
     * when it fires, not when it is scheduled, so it ends whatever wait is current then. BLE waits
     * unregister the BLE listener and the SSE wait unregisters the socket listener; each ends as
     * Result.Timeout.
     */
    private fun startTimeoutTracking() {
        timeoutTimerTask?.cancel()
        val task = object : TimerTask() {
            override fun run() {
                when (val status = awaitingStatus) {
                    is AwaitingStatus.AwaitingBLEConnection -> {
                        resetAwaiterForError(status.completion, null, true, false)
                    }
                    is AwaitingStatus.AwaitingSSEResponse -> {
                        resetAwaiterForError(status.completion, null, false, true)
                    }
                    is AwaitingStatus.AwaitingBLESetRadioRTX -> {
                        resetAwaiterForError(status.completion, null, true, false)
                    }
                    else -> {
                        //no-op
                    }
                }
            }
        }
        timeoutTimerTask = task
        timeoutTimer.schedule(task, timeoutMillis)
    }

    /**
     * Always cancels the timer and writes NotAwaiting, which also overwrites Stopped; the listener
     * flags choose which registrations end.
     */
    private fun resetToNotAwaiting(
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false
    ) {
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
     * Resets state before calling completion, so completion sees an idle use case and may start a
     * new run. A null throwable is reported as Timeout, so NACKs, rtxIdx mismatches, a missing
     * negotiator and real timeouts all reach the caller as Result.Timeout.
     */
    internal fun resetAwaiterForError(
        completion: (result: Result) -> Unit,
        completionThrowable: Throwable? = null,
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false
    ) {
        resetToNotAwaiting(resetBLEListener, resetSSEListener)
        if (completionThrowable != null) {
            completion(Result.Error(completionThrowable))
        } else {
            completion(Result.Timeout)
        }
    }

    /**
     * Outcome passed to the execute completion; NotAuthorized is produced only by the uuidm check
     * in execute.
     */
    sealed class Result {
        object Timeout : Result()
        object NotAuthorized : Result()
        object Success : Result()
        data class Error(val throwable: Throwable) : Result()
    }

    /**
     * Backend operations used by the flows; each Single is run through handleCall with the shared
     * schedulers.
     */
    interface APIs {
        fun getRadiosForAutomation(
            automationId: String,
            simplyIds: List<String>
        ): Single<ResponseItems<AccessPointRadioDTO>>

        fun sendAccessPointMqttMessage(
            id: String,
            uuidm: String,
            requestPayload: MqttRequestPayload,
            endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
        ): Single<Response>

        fun addRTXForAutomation(
            automationId: String,
            addRTXRequest: AddRTXRequest
        ): Single<ResponseItems<AccessPointRadioDTO>>

        fun editRTXForAutomation(
            automationId: String,
            editRTXRequest: EditRTXRequest
        ): Single<ResponseItem<AccessPointRadioDTO>>

        fun deleteAccessPointRTX(
            automationId: String,
            rtxIdx: Int
        ): Single<Response>
    }
    /**
     * Returns false only for an edit that leaves every board-side field as it was on a non-pending
     * entry: rtxIdx, idTx, position, a non-null cmdIdx, tbIdx and enabled. Name, note and subtype
     * are not compared, so changing only those is saved to the backend alone. For tbIdx, an
     * initial 0 with a new null counts as unchanged because requests send null as 0; an initial 3
     * with a new 3 is unchanged; an initial null never matches.
     */
    private fun isSendToAutomationRequired(parameters: Parameters): Boolean {
        if (parameters is Parameters.EditParameters) {
            val initialRTX = parameters.initialRTX
            if (initialRTX.status != RTXStatus.PENDING &&
                initialRTX.rtxIdx == parameters.buttonIdentifier.rtxIdx &&
                initialRTX.idTx == parameters.buttonIdentifier.idTx &&
                initialRTX.position == parameters.position &&
                initialRTX.cmdIdx != null && initialRTX.cmdIdx == parameters.cmdIdx &&
                (
                        parameters.tbIdx != null && initialRTX.tbIdx == parameters.tbIdx ||
                                initialRTX.tbIdx == 0 && parameters.tbIdx == null
                        )
                && initialRTX.enabled == parameters.enabled
            ) {
                return false
            }
        }
        return true
    }
    /**
     * Saves an edit that does not touch the board. It keeps the entry's current status instead of
     * PENDING and registers no listener or timer. Success requires the returned radio to have a
     * button at the edited position.
     */
    private fun callEditApiForBEOnlyFields(
        editParameters: Parameters.EditParameters,
        completion: (result: Result) -> Unit
    ) {
        val rtxIdx = editParameters.buttonIdentifier.rtxIdx
        // Without an rtxIdx the edit request cannot name the entry.
        if (rtxIdx == null) {
            completion(Result.Error(Throwable()))
            return
        }
        handleCall(
            call = apis.editRTXForAutomation(
                automationId = editParameters.accessPointId,
                editRTXRequest = EditRTXRequest(
                    position = editParameters.position,
                    status = editParameters.initialRTX.status.toRequest().value,
                    cmdIdx = editParameters.cmdIdx,
                    enabled = editParameters.enabled,
                    description = editParameters.name,
                    tbIdx = editParameters.tbIdx ?: 0,
                    subtype = editParameters.subtype,
                    idTx = editParameters.buttonIdentifier.idTx,
                    note = editParameters.note,
                    simplyId = editParameters.buttonIdentifier.simplyId,
                    rtxIdx = rtxIdx
                )
            ),
            onSuccess = { response ->
                if (awaitingStatus == AwaitingStatus.Stopped) {
                } else {
                    // Reached only when the use case has not been stopped; after stop the response
                    // is dropped and completion is not called.
                    val accessPointRadio = response.item.toBusiness()
                    val newRtxIdx = PendingRTXResponse.getNewRtxIdx(
                        accessPointRadio,
                        editParameters.position
                    )
                    // The check is whether any button sits at the edited position; the rtxIdx
                    // found there is not compared with the one sent.
                    if (newRtxIdx != null) {
                        completion(Result.Success)
                    } else {
                        completion(Result.Error(Throwable()))
                    }
                }
            },
            onError = {
                if (awaitingStatus == AwaitingStatus.Stopped) {
                } else {
                    // Network errors keep their throwable and reach the caller as Result.Error.
                    completion(Result.Error(it))
                }
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }
    /**
     * Registers the socket listener first, so confirmations for items sent later are not missed.
     * Add, Delete and an edit without skipPendingCallForMQTT mark the entry pending before
     * sending; an edit with the flag starts sending at once with the rtxIdx it already holds.
     */
    private fun sendMqtt(
        parameters: Parameters,
        completion: (result: Result) -> Unit
    ) {
        sse.registerListener(socketListener)
        val sendMqtt = {
            notifyPendingRTX(parameters, PendingResponseHandler(this, completion, parameters))
        }
        when (parameters) {
            is Parameters.AddParameters -> sendMqtt()
            is Parameters.EditParameters -> {
                if (parameters.skipPendingCallForMQTT) {
                    sendMQTTItem(
                        parameters = parameters,
                        currentIndex = 0,
                        completion = completion
                    )
                } else {
                    sendMqtt()
                }
            }
            is Parameters.DeleteParameters -> sendMqtt()
        }
    }

    /**
     * Sends one button per call over MQTT and waits for the matching SSE event. An index at or
     * past the end ends the run: a pack of three sends indexes 0, 1 and 2, and index 3 reports
     * Success and unregisters the socket listener.
     */
    @VisibleForTesting
    internal fun sendMQTTItem(
        parameters: Parameters,
        currentIndex: Int,
        completion: (result: Result) -> Unit
    ) {
        val count = parameters.CommonGetButtonIdentifiers().size
        if (count <= currentIndex) {
            resetToNotAwaiting(false, true)
            completion(Result.Success)
            return
        }
        // The wait and timer are set before the request, so an SSE event that arrives before the
        // HTTP reply still finds AwaitingSSEResponse.
        awaitingStatus = AwaitingStatus.AwaitingSSEResponse(parameters, currentIndex, completion)
        startTimeoutTracking()

        val buttonIdentifier = parameters.CommonGetButtonIdentifiers()[currentIndex]
        val rtxIdx = buttonIdentifier.rtxIdx
        val idTx = buttonIdentifier.idTx
        // A null rtxIdx means the pending step did not fill it; the run ends as Result.Timeout.
        if (rtxIdx == null) {
            resetAwaiterForError(completion, null, false, true)
            return
        }
        // All buttons of a pack share position, cmdIdx, tbIdx, enabled and subtype; only rtxIdx
        // and idTx change per item. enabled is sent as 1 or 0 and a null tbIdx as 0.
        handleCall(
            call = apis.sendAccessPointMqttMessage(
                id = parameters.accessPointId,
                uuidm = parameters.uuidm,
                requestPayload = SetRadioRTXRequestPayload(
                    rtxIdx = rtxIdx,
                    idTx = idTx,
                    position = parameters.position,
                    cmdIdx = parameters.cmdIdx,
                    isEnabled = if (parameters.enabled) 1 else 0,
                    tbIdx = parameters.tbIdx ?: 0,
                    subtype = parameters.subtype
                ),
                endToEndSecurityPlugin = getSecurityPlugin(parameters.accessPoint)
            ),
            // the SSE event in socketListener continues the flow
            onSuccess = MqttSentLogger,
            onError = {
                if (awaitingStatus == AwaitingStatus.Stopped) {
                } else {
                    // A failed send keeps its throwable and unregisters only the socket listener.
                    resetAwaiterForError(completion, it, false, true)
                }
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Confirms an SSE event for the current button. Types other than FAAC_FDS trust the event and
     * move to the next index. FAAC_FDS reloads the radio by the current simplyId and looks up the
     * button whose rtxIdx equals the event's idx: add and edit need it ACTIVE, delete needs it
     * absent.
     */
    private fun checkIfRTXIsActivated(
        awaitingSSEResponse: AwaitingStatus.AwaitingSSEResponse,
        idx: Int?
    ) {
        val currentIndex = awaitingSSEResponse.currentIndex
        if (awaitingSSEResponse.parameters.type != RadioType.FAAC_FDS) {
            sendMQTTItem(
                awaitingSSEResponse.parameters,
                awaitingSSEResponse.currentIndex + 1,
                awaitingSSEResponse.completion
            )
            return
        }
        // The index is in range here because sendMQTTItem only sets an SSE wait for an index below
        // the count.
        val simplyId = awaitingSSEResponse.parameters.CommonGetButtonIdentifiers()[currentIndex].simplyId
        Timber.d("Checking if the RTX is active")
        handleCall(
            call = apis.getRadiosForAutomation(
                automationId = awaitingSSEResponse.parameters.accessPointId,
                simplyIds = listOf(simplyId)
            ),
            onSuccess = { itemsResponse ->
                if (awaitingStatus == AwaitingStatus.Stopped) {
                } else {
                    Timber.d("Updated RTX received")
                    val accessPointRadio =
                        itemsResponse.items.firstOrNull()?.toBusiness()
                    // An empty item list means the radio was not returned, and the run ends as
                    // Result.Timeout.
                    if (accessPointRadio == null) {
                        resetAwaiterForError(
                            awaitingSSEResponse.completion,
                            null,
                            false,
                            true
                        )
                        return@handleCall
                    }
                    val accessPointRTX =
                        accessPointRadio.buttons.firstOrNull { it.rtxIdx == idx }
                    when (awaitingSSEResponse.parameters) {
                        is Parameters.AddParameters,
                        is Parameters.EditParameters -> {
                            // An entry still PENDING or missing at that idx means the board did
                            // not apply the change.
                            if (accessPointRTX?.status == RTXStatus.ACTIVE) {
                                Timber.d("Updated RTX is the one expected")
                                sendMQTTItem(
                                    awaitingSSEResponse.parameters,
                                    awaitingSSEResponse.currentIndex + 1,
                                    awaitingSSEResponse.completion
                                )
                            } else {
                                Timber.d("Updated RTX is not the one expected")
                                resetAwaiterForError(
                                    awaitingSSEResponse.completion,
                                    null,
                                    false,
                                    true
                                )
                            }
                        }
                        is Parameters.DeleteParameters -> {
                            // For a delete, absence of the button is the success condition.
                            if (accessPointRTX == null) {
                                Timber.d("Deleted RTX is missing from radio")
                                sendMQTTItem(
                                    awaitingSSEResponse.parameters,
                                    awaitingSSEResponse.currentIndex + 1,
                                    awaitingSSEResponse.completion
                                )
                            } else {
                                Timber.d("Deleted RTX is in radio")
                                resetAwaiterForError(
                                    awaitingSSEResponse.completion,
                                    null,
                                    false,
                                    true
                                )
                            }
                        }
                    }
                }
            },
            onError = {
                if (awaitingStatus == AwaitingStatus.Stopped) {
                } else {
                    Timber.d("Updated RTX not received")
                    // The fetch error is reported as Timeout; its throwable is not passed on.
                    resetAwaiterForError(awaitingSSEResponse.completion, null, false, true)
                }
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Clears any earlier wait without touching listeners, then marks the entry pending and either
     * sends at once or connects first. It is also reached from the UI's proceedBLE, where no
     * listener has been registered yet.
     */
    private fun sendBLE(
        parameters: Parameters,
        completion: (result: Result) -> Unit,
        uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
    ) {
        resetToNotAwaiting(false, false)
        notifyPendingRTX(parameters) { response ->
            when (response) {
                is PendingRTXResponse.Error -> {
                    // The pending call's throwable reaches the caller as Result.Error and the BLE
                    // listener is unregistered.
                    resetAwaiterForError(completion, response.throwable, true, false)
                }
                is PendingRTXResponse.Success -> {
                    val newParameters = getNewParameters(parameters, response.rtxIdxs)
                    if (newParameters == null) {
                        // Mismatched rtxIdx counts end the run as Result.Timeout.
                        resetAwaiterForError(completion, null, true, false)
                        return@notifyPendingRTX
                    }

                    if (ble.isConnected) {
                        sendBLEItem(newParameters, 0, completion, uiInteractionRequest)
                    } else {
                        connect(newParameters, completion, uiInteractionRequest)
                    }
                }
            }
        }
    }

    /**
     * Sends one button over BLE and waits for the SET_RADIO_RTX reply in bleListener. The
     * end-of-list check comes first, so the final call after the last acknowledgement always
     * completes with Success, unregisters the BLE listener and drops the cached negotiator.
     */
    @VisibleForTesting
    internal fun sendBLEItem(
        parameters: Parameters,
        currentIndex: Int,
        completion: (result: Result) -> Unit,
        uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
    ) {
        val count = parameters.CommonGetButtonIdentifiers().size
        if (count <= currentIndex) {
            resetToNotAwaiting(true)
            negotiator = null
            completion(Result.Success)
            return
        }

        // Only an idle state or a connection wait may start a write; a call made while another
        // write or an SSE wait is pending is ignored without calling completion.
        if (awaitingStatus is AwaitingStatus.AwaitingBLEConnection ||
            awaitingStatus == AwaitingStatus.NotAwaiting
        ) {
            // Ok to send payload
        } else {
            //Not allowed to proceed
            return
        }

        // A button that has no rtxIdx cannot be addressed on the board, so the run ends as
        // Result.Timeout.
        val rtxIdx = parameters.CommonGetButtonIdentifiers().getOrNull(currentIndex)?.rtxIdx
        if (rtxIdx == null) {
            resetAwaiterForError(completion, null, true, false)
            return
        }
        // The index was already found in range by the getOrNull above.
        val idTx = parameters.CommonGetButtonIdentifiers()[currentIndex].idTx
        awaitingStatus = AwaitingStatus.AwaitingBLESetRadioRTX(
            parameters = parameters,
            currentIndex = currentIndex,
            completion = completion,
            uiInteractionRequest = uiInteractionRequest,
        )
        // The timer starts before the negotiator check; if whoAmI is needed, the authentication
        // and the write share this one timeout window.
        startTimeoutTracking()
        Timber.d("Sending BLE payload for add RTX")
        validateNegotiator(
            parameters,
            currentIndex,
            completion,
            uiInteractionRequest,
            // The result of the write arrives through bleListener as a SET_RADIO_RTX response or a
            // failed request.
            onProceed = SendBleItemAction(rtxIdx, idTx, parameters)
        )
    }

    /**
     * Sets the connection wait and starts its timer before connecting, so a connection that never
     * reports back still ends as Timeout. After a connection, registering the listener lets the
     * WHO_AM_I reply in bleListener start the first write.
     */
    private fun connect(
        parameters: Parameters,
        completion: (result: Result) -> Unit,
        uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit
    ) {
        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
            parameters = parameters,
            currentIndex = 0,
            completion = completion,
            uiInteractionRequest = uiInteractionRequest
        )
        startTimeoutTracking()
        Timber.d("Trying to connect")
        ble.connect { item: NegotiatorsPool.Item? ->
            if (item != null) {
                // bleListener takes over once WHO_AM_I is acknowledged
                registerIfAlreadyExists(completion, ConnectItemListener)
            } else {
                // A null pool item means the connection failed; the run ends as Result.Timeout.
                resetAwaiterForError(completion, null, true, false)
            }
        }
    }

    /**
     * Gates each write on the cached negotiator. When stopped it does nothing; without a
     * negotiator the run ends as Timeout; when not authenticated it returns to
     * AwaitingBLEConnection with the same index and sends whoAmI, whose acknowledgement in
     * bleListener calls sendBLEItem again; otherwise it runs onProceed.
     */
    private fun validateNegotiator(
        parameters: Parameters,
        currentIndex: Int,
        completion: (result: Result) -> Unit,
        uiInteractionRequest: (uiInteraction: SendRTXUIInteraction) -> Unit,
        onProceed: (negotiator: JWAccessAutomationNegotiator) -> Unit
    ) {
        val negotiator = negotiator
        if (awaitingStatus == AwaitingStatus.Stopped) {
        } else if (negotiator == null) {
            resetAwaiterForError(completion, null, true, false)
        } else if (!negotiator.isAuthenticated) {
            awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                parameters = parameters,
                currentIndex = currentIndex,
                completion = completion,
                uiInteractionRequest = uiInteractionRequest
            )

            // Switching the state back first is what lets the WHO_AM_I branch of bleListener
            // accept the reply.
            negotiator.whoAmI(parameters.uuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
        } else {
            onProceed(negotiator)
        }
    }

    /**
     * Registers bleListener on the current device and caches the negotiator before calling
     * onNegotiator, so later validateNegotiator calls can see it. A null item ends the run as
     * Result.Timeout with the listener unregistered.
     */
    private fun registerIfAlreadyExists(
        completion: (result: Result) -> Unit,
        onNegotiator: (item: NegotiatorsPool.Item) -> Unit
    ) {
        ble.registerIfAlreadyExists(ble.bluetoothDevice, bleListener) {
            if (it != null) {
                negotiator = it.negotiator
                onNegotiator(it)
            } else {
                resetAwaiterForError(completion, null, true, false)
            }
        }
    }

    /**
     * Result of marking an entry pending; Success carries the rtxIdx values to put into the button
     * identifiers.
     */
    @VisibleForTesting
    internal sealed class PendingRTXResponse {
        companion object {
            /**
             * Finds the entry by position, not by id: for buttons at position 1 with rtxIdx 4 and
             * position 2 with rtxIdx 9, position 2 gives 9; a position with no button gives null.
             */
            fun getNewRtxIdx(
                radio: AccessPointRadio,
                position: Int
            ): Int? {
                return radio.buttons.firstOrNull { it.position == position }?.rtxIdx
            }
        }

        data class Error(val throwable: Throwable) : PendingRTXResponse()
        data class Success(val rtxIdxs: List<Int>) : PendingRTXResponse()
    }

    /**
     * Marks the entry PENDING on the backend before any board write and reports the rtxIdx values
     * to use. Add creates every transmitter in one call; edit updates the one entry; delete
     * removes the entry and returns its existing rtxIdx.
     */
    private fun notifyPendingRTX(
        parameters: Parameters,
        completion: (result: PendingRTXResponse) -> Unit
    ) {
        // All three branches share the PENDING status; the delete branch sends no status.
        val rtxStatus = RTXStatusDTO.PENDING
        when (parameters) {
            is Parameters.AddParameters -> {
                Timber.d("setting RTX as PENDING, this is a new RTX")
                handleCall(
                    call = apis.addRTXForAutomation(
                        automationId = parameters.accessPointId,
                        addRTXRequest = AddRTXRequest(
                            position = parameters.position,
                            status = rtxStatus.value,
                            cmdIdx = parameters.cmdIdx,
                            enabled = parameters.enabled,
                            description = parameters.name,
                            tbIdx = parameters.tbIdx ?: 0,
                            subtype = parameters.subtype,
                            idTxs = parameters.buttonIdentifiers.map { it.idTx },
                            note = parameters.note,
                            simplyIds = parameters.buttonIdentifiers.map { it.simplyId }
                        )
                    ),
                    onSuccess = { response ->
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            // One radio per transmitter of the pack is expected in the add
                            // response.
                            val accessPointRadios =
                                response.items.map { it.toBusiness() }
                            val newRtxIdxs =
                                accessPointRadios
                                    .mapNotNull {
                                        PendingRTXResponse.getNewRtxIdx(
                                            it,
                                            parameters.position
                                        )
                                    }
                            // mapNotNull drops radios with no button at the position, so a size
                            // mismatch means one was missing: three radios with two found gives
                            // Error. The list keeps response order, and getNewParameters pairs it
                            // with identifiers in request order.
                            if (newRtxIdxs.size == accessPointRadios.size) {
                                completion(PendingRTXResponse.Success(newRtxIdxs))
                            } else {
                                completion(PendingRTXResponse.Error(Throwable()))
                            }
                        }
                    },
                    onError = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            completion(PendingRTXResponse.Error(it))
                        }
                    },
                    handleCallSchedulers = handleCallSchedulers
                )
            }

            is Parameters.EditParameters -> {
                val rtxIdx = parameters.buttonIdentifier.rtxIdx
                // An edit without an rtxIdx cannot name the entry to update.
                if (rtxIdx == null) {
                    completion(PendingRTXResponse.Error(Throwable()))
                    return
                }
                Timber.d("setting RTX as ${rtxStatus.value}, this is an edited RTX")
                handleCall(
                    call = apis.editRTXForAutomation(
                        automationId = parameters.accessPointId,
                        editRTXRequest = EditRTXRequest(
                            position = parameters.position,
                            status = rtxStatus.value,
                            cmdIdx = parameters.cmdIdx,
                            enabled = parameters.enabled,
                            description = parameters.name,
                            tbIdx = parameters.tbIdx ?: 0,
                            subtype = parameters.subtype,
                            idTx = parameters.buttonIdentifier.idTx,
                            note = parameters.note,
                            simplyId = parameters.buttonIdentifier.simplyId,
                            rtxIdx = rtxIdx
                        )
                    ),
                    onSuccess = { response ->
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            val accessPointRadio = response.item.toBusiness()
                            val newRtxIdx = PendingRTXResponse.getNewRtxIdx(
                                accessPointRadio,
                                parameters.position
                            )
                            if (newRtxIdx != null) {
                                // The rtxIdx found at the edited position replaces the one held by
                                // the button identifier.
                                completion(PendingRTXResponse.Success(listOf(newRtxIdx)))
                            } else {
                                completion(PendingRTXResponse.Error(Throwable()))
                            }
                        }
                    },
                    onError = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            completion(PendingRTXResponse.Error(it))
                        }
                    },
                    handleCallSchedulers = handleCallSchedulers
                )
            }

            is Parameters.DeleteParameters -> {
                val rtxIdx = parameters.buttonIdentifier.rtxIdx
                // A delete without an rtxIdx cannot name the entry to remove.
                if (rtxIdx == null) {
                    completion(PendingRTXResponse.Error(Throwable()))
                    return
                }
                handleCall(
                    call = apis.deleteAccessPointRTX(
                        automationId = parameters.accessPointId,
                        rtxIdx = rtxIdx
                    ),
                    onSuccess = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            // The delete response is not read; the rtxIdx that was sent is
                            // reported back.
                            completion(PendingRTXResponse.Success(listOf(rtxIdx)))
                        }
                    },
                    onError = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            completion(PendingRTXResponse.Error(it))
                        }
                    },
                    handleCallSchedulers = handleCallSchedulers
                )
            }
        }
    }

    /**
     * Records the entry as pending without contacting the board. Completion then always receives
     * Result.Timeout, whatever the pending call returned, and no listener is unregistered.
     */
    private fun notifyPendingAndStopWithoutBoardCommunication(
        parameters: Parameters,
        completion: (result: Result) -> Unit
    ) {
        notifyPendingRTX(parameters) {
            resetAwaiterForError(completion)
        }
    }

    /**
     * Result of marking an entry ACTIVE after the board confirmed a BLE write.
     */
    @VisibleForTesting
    internal sealed class ActiveRTXResponse {
        data class Error(val throwable: Throwable) : ActiveRTXResponse()
        data class Success(val rtxIdx: Int) : ActiveRTXResponse()
    }

    /**
     * Called from bleListener after each acknowledged write. Add activates only the identifier at
     * currentIndex, so each button of a pack gets its own call; edit and delete send an edit with
     * ACTIVE status for their single identifier.
     */
    private fun notifyActiveRTX(
        parameters: Parameters,
        currentIndex: Int,
        completion: (result: ActiveRTXResponse) -> Unit
    ) {
        val rtxStatus = RTXStatusDTO.ACTIVE
        when (parameters) {
            is Parameters.AddParameters -> {
                Timber.d("setting RTX as ${rtxStatus.value}, this is an edited RTX")
                // The index comes from the acknowledged write and is checked again here before
                // use.
                val buttonIdentifier = parameters.buttonIdentifiers.getOrNull(currentIndex)
                if (buttonIdentifier == null) {
                    completion(ActiveRTXResponse.Error(Throwable()))
                    return
                }
                val rtxIdx = buttonIdentifier.rtxIdx
                if (rtxIdx == null) {
                    completion(ActiveRTXResponse.Error(Throwable()))
                    return
                }
                handleCall(
                    call = apis.editRTXForAutomation(
                        automationId = parameters.accessPointId,
                        editRTXRequest = EditRTXRequest(
                            position = parameters.position,
                            status = rtxStatus.value,
                            cmdIdx = parameters.cmdIdx,
                            enabled = parameters.enabled,
                            description = parameters.name,
                            tbIdx = parameters.tbIdx ?: 0,
                            subtype = parameters.subtype,
                            idTx = buttonIdentifier.idTx,
                            note = parameters.note,
                            simplyId = buttonIdentifier.simplyId,
                            rtxIdx = rtxIdx
                        )
                    ),
                    onSuccess = { response ->
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            // As with the pending step, the resulting rtxIdx is read from the
                            // button at the entry's position.
                            val accessPointRadio = response.item.toBusiness()
                            val newRtxIdx = PendingRTXResponse.getNewRtxIdx(
                                accessPointRadio,
                                parameters.position
                            )
                            if (newRtxIdx != null) {
                                completion(ActiveRTXResponse.Success(newRtxIdx))
                            } else {
                                completion(ActiveRTXResponse.Error(Throwable()))
                            }
                        }
                    },
                    onError = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            completion(ActiveRTXResponse.Error(it))
                        }
                    },
                    handleCallSchedulers = handleCallSchedulers
                )
            }

            is Parameters.EditParameters -> {
                val rtxIdx = parameters.buttonIdentifier.rtxIdx
                if (rtxIdx == null) {
                    completion(ActiveRTXResponse.Error(Throwable()))
                    return
                }
                Timber.d("setting RTX as ${rtxStatus.value}, this is an edited RTX")
                handleCall(
                    call = apis.editRTXForAutomation(
                        automationId = parameters.accessPointId,
                        editRTXRequest = EditRTXRequest(
                            position = parameters.position,
                            status = rtxStatus.value,
                            cmdIdx = parameters.cmdIdx,
                            enabled = parameters.enabled,
                            description = parameters.name,
                            tbIdx = parameters.tbIdx ?: 0,
                            subtype = parameters.subtype,
                            idTx = parameters.buttonIdentifier.idTx,
                            note = parameters.note,
                            simplyId = parameters.buttonIdentifier.simplyId,
                            rtxIdx = rtxIdx
                        )
                    ),
                    onSuccess = { response ->
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            val accessPointRadio = response.item.toBusiness()
                            val newRtxIdx = PendingRTXResponse.getNewRtxIdx(
                                accessPointRadio,
                                parameters.position
                            )
                            if (newRtxIdx != null) {
                                completion(ActiveRTXResponse.Success(newRtxIdx))
                            } else {
                                completion(ActiveRTXResponse.Error(Throwable()))
                            }
                        }
                    },
                    onError = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            completion(ActiveRTXResponse.Error(it))
                        }
                    },
                    handleCallSchedulers = handleCallSchedulers
                )
            }

            is Parameters.DeleteParameters -> {
                // DeleteParameters supplies its fixed values for position, cmdIdx, tbIdx, enabled,
                // subtype, name and note in this request.
                val rtxIdx = parameters.buttonIdentifier.rtxIdx
                if (rtxIdx == null) {
                    completion(ActiveRTXResponse.Error(Throwable()))
                    return
                }
                handleCall(
                    call = apis.editRTXForAutomation(
                        automationId = parameters.accessPointId,
                        editRTXRequest = EditRTXRequest(
                            position = parameters.position,
                            status = rtxStatus.value,
                            cmdIdx = parameters.cmdIdx,
                            enabled = parameters.enabled,
                            description = parameters.name,
                            tbIdx = parameters.tbIdx ?: 0,
                            subtype = parameters.subtype,
                            idTx = parameters.buttonIdentifier.idTx,
                            note = parameters.note,
                            simplyId = parameters.buttonIdentifier.simplyId,
                            rtxIdx = rtxIdx
                        )
                    ),
                    onSuccess = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            // The response body is not read; the rtxIdx that was sent is reported
                            // back.
                            completion(ActiveRTXResponse.Success(rtxIdx))
                        }
                    },
                    onError = {
                        if (awaitingStatus == AwaitingStatus.Stopped) {
                        } else {
                            completion(ActiveRTXResponse.Error(it))
                        }
                    },
                    handleCallSchedulers = handleCallSchedulers
                )
            }
        }
    }

    /**
     * Caller-facing request, Serializable so it can be passed between screens. Shared fields are
     * common to every operation; DeleteParameters fixes them to empty or zero values because
     * deletes use only the access point, type and rtxIdx.
     */
    sealed class InputParameters(
        val accessPoint: AccessPoint,
        val name: String,
        val position: Int,
        val type: RadioType,
        val cmdIdx: Int,
        val tbIdx: Int?,
        val enabled: Boolean,
        val subtype: Int,
        val note: String
    ) : Serializable {
        /**
         * simplyIds and idTxs are parallel lists paired by index; execute rejects them when empty
         * or of unequal length.
         */
        class AddParameters(
            accessPoint: AccessPoint,
            name: String,
            position: Int,
            type: RadioType,
            cmdIdx: Int,
            tbIdx: Int?,
            enabled: Boolean,
            subtype: Int,
            note: String,
            val simplyIds: List<String>,
            val idTxs: List<String>
        ) : InputParameters(
            accessPoint = accessPoint,
            name = name,
            position = position,
            type = type,
            cmdIdx = cmdIdx,
            tbIdx = tbIdx,
            enabled = enabled,
            subtype = subtype,
            note = note
        )

        /**
         * initialRTX is compared with the new values in isSendToAutomationRequired;
         * skipPendingCallForMQTT lets sendMqtt skip the pending call on the MQTT path only.
         */
        class EditParameters(
            accessPoint: AccessPoint,
            name: String,
            position: Int,
            type: RadioType,
            cmdIdx: Int,
            tbIdx: Int?,
            enabled: Boolean,
            subtype: Int,
            note: String,
            val simplyId: String,
            val idTx: String,
            val initialRTX: AccessPointRTX,
            val rtxIdx: Int,
            val skipPendingCallForMQTT: Boolean
        ) : InputParameters(
            accessPoint = accessPoint,
            name = name,
            position = position,
            type = type,
            cmdIdx = cmdIdx,
            tbIdx = tbIdx,
            enabled = enabled,
            subtype = subtype,
            note = note
        )

        /**
         * A null simplyId becomes an empty string in Parameters.DeleteParameters.
         */
        class DeleteParameters(
            accessPoint: AccessPoint,
            type: RadioType,
            val simplyId: String?,
            val rtxIdx: Int
        ) : InputParameters(
            accessPoint = accessPoint,
            name = "",
            position = 0,
            type = type,
            cmdIdx = 0,
            tbIdx = null,
            enabled = false,
            subtype = 0,
            note = ""
        )

        /**
         * Called by execute only after scId and uuidm were found non-null.
         */
        fun toParameters(accessPointId: String, uuidm: String): Parameters {
            return Parameters.getFromInputParameters(
                inputParameters = this,
                accessPointId = accessPointId,
                uuidm = uuidm
            )
        }

        /**
         * True only for an add carrying more than one transmitter.
         */
        fun isPack(): Boolean {
            return when (this) {
                is AddParameters -> simplyIds.size > 1
                is EditParameters -> false
                is DeleteParameters -> false
            }
        }
    }

    /**
     * Internal form of the request, with the automation id and uuidm resolved and the transmitters
     * held as ButtonIdentifier values.
     */
    sealed class Parameters(
        val accessPointId: String,
        val uuidm: String,
        val accessPoint: AccessPoint,
        val name: String,
        val position: Int,
        val type: RadioType,
        val cmdIdx: Int,
        val tbIdx: Int?,
        val enabled: Boolean,
        val subtype: Int,
        val note: String
    ) {
        companion object {
            /**
             * Maps each input subtype to its matching Parameters subtype; the when is exhaustive
             * over the sealed class.
             */
            fun getFromInputParameters(
                inputParameters: InputParameters,
                accessPointId: String,
                uuidm: String
            ): Parameters =
                when (inputParameters) {
                    is InputParameters.AddParameters -> AddParameters(
                        inputAddParameters = inputParameters,
                        accessPointId = accessPointId,
                        uuidm = uuidm
                    )

                    is InputParameters.EditParameters -> EditParameters(
                        inputEditParameters = inputParameters,
                        accessPointId = accessPointId,
                        uuidm = uuidm
                    )

                    is InputParameters.DeleteParameters -> DeleteParameters(
                        inputDeleteParameters = inputParameters,
                        accessPointId = accessPointId,
                        uuidm = uuidm
                    )
                }
        }
        /**
         * buttonIdentifiers start with a null rtxIdx and are filled by copy once the pending call
         * returns values.
         */
        class AddParameters(
            accessPointId: String,
            uuidm: String,
            accessPoint: AccessPoint,
            name: String,
            position: Int,
            type: RadioType,
            cmdIdx: Int,
            tbIdx: Int?,
            enabled: Boolean,
            subtype: Int,
            note: String,
            val buttonIdentifiers: List<ButtonIdentifier>
        ) : Parameters(
            accessPointId = accessPointId,
            uuidm = uuidm,
            accessPoint = accessPoint,
            name = name,
            position = position,
            type = type,
            cmdIdx = cmdIdx,
            tbIdx = tbIdx,
            enabled = enabled,
            subtype = subtype,
            note = note
        ) {
            constructor(
                inputAddParameters: InputParameters.AddParameters,
                accessPointId: String,
                uuidm: String
            ) : this(
                accessPointId = accessPointId,
                uuidm = uuidm,
                accessPoint = inputAddParameters.accessPoint,
                name = inputAddParameters.name,
                position = inputAddParameters.position,
                type = inputAddParameters.type,
                cmdIdx = inputAddParameters.cmdIdx,
                tbIdx = inputAddParameters.tbIdx,
                enabled = inputAddParameters.enabled,
                subtype = inputAddParameters.subtype,
                note = inputAddParameters.note,
                buttonIdentifiers = inputAddParameters.simplyIds.zip(inputAddParameters.idTxs)
                    .map {
                        // Each pair keeps the index order of the input lists, which later matches
                        // the order of rtxIdx values returned by the backend.
                        ButtonIdentifier(
                            simplyId = it.first,
                            idTx = it.second,
                            rtxIdx = null
                        )
                    }
            )

            /**
             * Pairs rtxIdx values with identifiers by index; zip would drop extra entries, so
             * getNewParameters calls this only when both sizes are equal.
             */
            fun copy(
                newRtxIdxs: List<Int>
            ): AddParameters {
                val newButtonIdentifiers = buttonIdentifiers.zip(newRtxIdxs).map {
                    ButtonIdentifier(
                        simplyId = it.first.simplyId,
                        idTx = it.first.idTx,
                        rtxIdx = it.second
                    )
                }
                return AddParameters(
                    accessPointId = accessPointId,
                    uuidm = uuidm,
                    accessPoint = accessPoint,
                    name = name,
                    position = position,
                    type = type,
                    cmdIdx = cmdIdx,
                    tbIdx = tbIdx,
                    enabled = enabled,
                    subtype = subtype,
                    note = note,
                    buttonIdentifiers = newButtonIdentifiers
                )
            }
        }

        /**
         * buttonIdentifier holds the single entry being edited; its rtxIdx may be replaced after
         * the pending call.
         */
        class EditParameters(
            accessPointId: String,
            uuidm: String,
            accessPoint: AccessPoint,
            name: String,
            position: Int,
            type: RadioType,
            cmdIdx: Int,
            tbIdx: Int?,
            enabled: Boolean,
            subtype: Int,
            note: String,
            val skipPendingCallForMQTT: Boolean,
            val buttonIdentifier: ButtonIdentifier,
            val initialRTX: AccessPointRTX
        ) : Parameters(
            accessPointId = accessPointId,
            uuidm = uuidm,
            accessPoint = accessPoint,
            name = name,
            position = position,
            type = type,
            cmdIdx = cmdIdx,
            tbIdx = tbIdx,
            enabled = enabled,
            subtype = subtype,
            note = note
        ) {
            constructor(
                inputEditParameters: InputParameters.EditParameters,
                accessPointId: String,
                uuidm: String
            ) : this(
                accessPointId = accessPointId,
                uuidm = uuidm,
                accessPoint = inputEditParameters.accessPoint,
                name = inputEditParameters.name,
                position = inputEditParameters.position,
                type = inputEditParameters.type,
                cmdIdx = inputEditParameters.cmdIdx,
                tbIdx = inputEditParameters.tbIdx,
                enabled = inputEditParameters.enabled,
                subtype = inputEditParameters.subtype,
                note = inputEditParameters.note,
                skipPendingCallForMQTT = inputEditParameters.skipPendingCallForMQTT,
                buttonIdentifier = ButtonIdentifier(
                    simplyId = inputEditParameters.simplyId,
                    idTx = inputEditParameters.idTx,
                    rtxIdx = inputEditParameters.rtxIdx
                ),
                initialRTX = inputEditParameters.initialRTX
            )

            /**
             * Changes only the identifier's rtxIdx; every other field, initialRTX included, is
             * carried over.
             */
            fun copy(
                newRtxIdx: Int
            ): EditParameters =
                EditParameters(
                    accessPointId = accessPointId,
                    uuidm = uuidm,
                    accessPoint = accessPoint,
                    name = name,
                    position = position,
                    type = type,
                    cmdIdx = cmdIdx,
                    tbIdx = tbIdx,
                    enabled = enabled,
                    subtype = subtype,
                    note = note,
                    skipPendingCallForMQTT = skipPendingCallForMQTT,
                    buttonIdentifier = buttonIdentifier.copy(rtxIdx = newRtxIdx),
                    initialRTX = initialRTX
                )
        }

        /**
         * rtxIdx is the board slot of the transmitter; it is null for a new add until the backend
         * assigns it.
         */
        data class ButtonIdentifier(
            val simplyId: String,
            val idTx: String,
            val rtxIdx: Int?
        )

        /**
         * Only the access point, type and buttonIdentifier carry data; the remaining base fields
         * are fixed to empty or zero.
         */
        class DeleteParameters(
            accessPointId: String,
            uuidm: String,
            accessPoint: AccessPoint,
            type: RadioType,
            val buttonIdentifier: ButtonIdentifier
        ) : Parameters(
            accessPointId = accessPointId,
            uuidm = uuidm,
            accessPoint = accessPoint,
            name = "",
            position = 0,
            type = type,
            cmdIdx = 0,
            tbIdx = null,
            enabled = false,
            subtype = 0,
            note = ""
        ) {
            /**
             * idTx is set to an empty string, and a missing simplyId to an empty string.
             */
            constructor(
                inputDeleteParameters: InputParameters.DeleteParameters,
                accessPointId: String,
                uuidm: String
            ) : this(
                accessPointId = accessPointId,
                uuidm = uuidm,
                accessPoint = inputDeleteParameters.accessPoint,
                type = inputDeleteParameters.type,
                buttonIdentifier = ButtonIdentifier(
                    simplyId = inputDeleteParameters.simplyId.orEmpty(),
                    idTx = "",
                    rtxIdx = inputDeleteParameters.rtxIdx
                )
            )
        }

        /**
         * Gives every operation a list form, so the MQTT and BLE senders loop by index alike: an
         * add yields its pack, while an edit or a delete yields a list of one.
         */
        fun CommonGetButtonIdentifiers(): List<ButtonIdentifier> = when (this) {
            is AddParameters -> this.buttonIdentifiers
            is EditParameters -> listOf(this.buttonIdentifier)
            is DeleteParameters -> listOf(this.buttonIdentifier)
        }
    }
}
