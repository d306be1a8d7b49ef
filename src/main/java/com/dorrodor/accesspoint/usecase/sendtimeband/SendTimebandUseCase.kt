/*
 * Sends one timer profile to an access point, either over BLE or over MQTT, and reports the
 * outcome through a single Result callback. execute validates the input and passes it to
 * sendProfile, which picks a channel from the access point's online flag and the BLE state, or
 * asks the UI first. Both channels first mark the profile PENDING on the backend to get a
 * statusId, then push the day slots and special days. Devices must echo that statusId back, and on
 * BLE a final backend call then marks the profile ACTIVE or EMPTY. All steps share the
 * awaitingStatus state machine, one timeout TimerTask, the cached negotiator and the two
 * listeners, so each step must set its awaiting state before sending for the matching response
 * handler to find it.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetTimebandMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.timeband.ChangeAccessPointTimerProfileStatusRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateAccessPointTimerProfileRequest
import com.brivemex.sdk.api.services.accessautomation.response.AccessPointTimerProfileDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointData
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message.Code.SET_TIMEBAND
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message.Code.SET_TIMEBAND_JOLLY_PERIOD
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message.Code.WHO_AM_I
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband.SetTimebandJollyPeriodRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.timeband.TimebandResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BuildConfig
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE
import com.dorrodor.business.usecase.CommonSSE
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.mappers.toRequest
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.Interval
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.timeband.model.TimeFunction
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.timeband.model.TimerType
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import org.joda.time.DateTime

/**
 * Holds per-send state in awaitingStatus, timeoutTimerTask and negotiator, so one instance runs
 * only one send at a time. A second execute while a send is in flight fails at once.
 * handleCallSchedulers is passed unchanged to every handleCall, and timeoutMillis bounds each
 * awaited step separately, not the whole send.
 */
class SendTimebandUseCase(
    private val apis: APIs,
    private val sse: CommonSSE,
    private val ble: CommonBLE,
    private val getSecurityPlugin: (accessPoint: AccessPoint) -> JWAccessAutomationEndToEndSecurityPlugin?,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
    private val timeoutMillis: Long = TIMEOUT_MILLIS,
) {

    companion object {
        /**
         * Default per-step wait of 15000 ms, or 15 seconds, restarted by startTimeoutTracking at
         * each BLE day, at the special days step and while waiting for the SSE event.
         */
        const val TIMEOUT_MILLIS = 15000L

        /**
         * Builds one InputSendParameters per profile in list order, with each entry made as in
         * getSendParameterForPendingProfile, so an empty list gives an empty result.
         */
        fun getSendParametersForPendingProfiles(
            accessPoint: AccessPoint,
            profiles: List<AccessPointTimerProfile>
        ): List<InputSendParameters> = profiles.map { profile ->
            getSendParameterForPendingProfile(accessPoint, profile)
        }

        /**
         * Copies a stored profile into send input. A null name becomes "", and a null or false
         * enabled becomes false. isEmpty is always false, so a send built this way goes straight
         * to sendProfile without the reset prompt in execute.
         */
        fun getSendParameterForPendingProfile(
            accessPoint: AccessPoint,
            profile: AccessPointTimerProfile
        ): InputSendParameters = InputSendParameters(
            initialProfile = profile,
            accessPoint = accessPoint,
            name = profile.name ?: "",
            isEnabled = profile.enabled == true,
            timeBands = profile.timeBands,
            specialDays = profile.specialDays,
            functions = profile.functions,
            isEmpty = false,
        )
    }

    /**
     * Caller-facing input. initialProfile supplies the idx and type used later, while the other
     * fields may hold edited values. It is Serializable so it can be stored or passed across
     * components, which requires the nested models to be serializable at runtime as well.
     */
    data class InputSendParameters(
        val initialProfile: AccessPointTimerProfile,
        val accessPoint: AccessPoint,
        val name: String,
        val isEnabled: Boolean,
        val timeBands: List<TimeBand>,
        val specialDays: List<SpecialDay>,
        val functions: List<TimeFunction>,
        val isEmpty: Boolean,
    ) : Serializable

    /**
     * Validated form of the input, with non-null ids and uuidm. statusId stays null until the
     * backend PENDING update returns one, and each send step copies it in with copy(statusId =
     * ...). BLE and MQTT payloads are then built from these fields.
     */
    internal data class SendParameters(
        val accessPointId: String,
        val accessPointTypeId: String,
        val uuidm: String,
        val accessPoint: AccessPoint,
        val name: String,
        val isEnabled: Boolean,
        val profileIdx: Int,
        val timerType: TimerType,
        val statusId: Long?,
        val timeBands: List<TimeBand>,
        val specialDays: List<SpecialDay>,
        val functions: List<TimeFunction>,
        val isEmpty: Boolean,
    ) {

        /**
         * Used only after execute has checked profileIdx, scId, scTypeId and myUuidm for null. A
         * missing profile type falls back to TimerType.USERS_RTX, and statusId starts as null.
         */
        constructor(
            inputSendParameters: InputSendParameters,
            accessPointId: String,
            accessPointTypeId: String,
            uuidm: String,
            profileIdx: Int,
        ) : this(
            accessPointId = accessPointId,
            accessPointTypeId = accessPointTypeId,
            uuidm = uuidm,
            accessPoint = inputSendParameters.accessPoint,
            name = inputSendParameters.name,
            isEnabled = inputSendParameters.isEnabled,
            profileIdx = profileIdx,
            timerType = inputSendParameters.initialProfile.type ?: TimerType.USERS_RTX,
            statusId = null,
            timeBands = inputSendParameters.timeBands,
            specialDays = inputSendParameters.specialDays,
            functions = inputSendParameters.functions,
            isEmpty = inputSendParameters.isEmpty,
        )

        /**
         * A copy with all content cleared and isEmpty set, keeping the ids, uuidm, profileIdx and
         * timerType. Its statusId is 0, which matches the statusId that notifyPendingTimeband
         * reports after deleting an empty profile.
         */
        val emptyCopy: SendParameters
            get() {
                return copy(
                    name = "",
                    isEnabled = false,
                    statusId = 0,
                    timeBands = emptyList(),
                    specialDays = emptyList(),
                    functions = emptyList(),
                    isEmpty = true,
                )
            }

        val isFunctionType: Boolean
            get() = timerType.isFunctionType

        /**
         * Only function-type profiles send their own enabled flag, and every other type sends
         * true. For example, a function profile with isEnabled = false gives false (payload 0),
         * while a non-function profile with isEnabled = false still gives true (payload 1).
         */
        val enabledValueToSend: Boolean
            get() = !isFunctionType || isEnabled

        /**
         * The BLE payload takes the 48 raw slot values for the day, in slot order.
         */
        fun getBLESlotList(timebandDay: TimebandDay): List<Int> {
            return fieldsToList(timebandDay)
        }

        /**
         * Encodes each of the 48 slot values as two lowercase hex digits, so the day string is 96
         * characters long. For example, slots [1, 10, 0, ...] start "010a00".
         */
        fun getMQTTDayString(timebandDay: TimebandDay): String {
            return fieldsToList(timebandDay).fold(initial = "") { acc, next ->
                val nextAsHex = next.toString(16).padStart(2, '0')
                acc + nextAsHex
            }
        }

        /**
         * Builds a 48-entry array for one day, all zeros by default. A day with no matching entry
         * therefore sends 48 zeros, and a slot index outside 0..47 throws
         * IndexOutOfBoundsException.
         */
        private fun fieldsToList(timebandDay: TimebandDay): List<Int> {
            val daySlots = MutableList(size = 48) { 0 }
            // The source list is chosen by profileIdx, not by timerType. Index 0 reads function
            // codes, and every other index reads time band slots.
            if (profileIdx == 0) {
                val functionForDay = functions.firstOrNull { it.dayOrder == timebandDay }
                // Each listed slot gets its function's code, or 0 when the function is null. If a
                // slot is listed twice, the later entry wins.
                functionForDay?.slots?.forEach { daySlots[it.slot] = it.function?.code ?: 0 }
            } else {
                val timebandForDay = timeBands.firstOrNull { it.dayOrder == timebandDay }
                // Time band slots are plain indices, and each one present is set to 1, so the day
                // becomes an on/off mask. For example, slots [0, 1] give 1,1,0,... .
                timebandForDay?.slots?.forEach { daySlots[it] = 1 }
            }
            return daySlots
        }
    }

    /**
     * Outcome passed to timebandCompletion. Timeout is also used for errors that carry no
     * throwable, such as a disconnect, a non-ACK reply or a statusId mismatch, not only for
     * elapsed timers.
     */
    sealed class Result {
        object NotAuthorized : Result()
        data class Failure(val throwable: Throwable) : Result()
        data class Success(val isReset: Boolean) : Result()
        object Timeout : Result()
    }

    /**
     * States of the send. Each awaiting state carries the callbacks needed to finish the send from
     * a listener or timer callback, where the original call stack is gone.
     */
    internal sealed class AwaitingStatus {
        object NotAwaiting : AwaitingStatus()
        object Stopped : AwaitingStatus()
        /**
         * Waiting for BLE to connect or for a WHO_AM_I ACK. The WHO_AM_I handler restarts sendBLE
         * from this state.
         */
        data class AwaitingBLEConnection(
            val sendParameters: SendParameters,
            val timebandCompletion: (Result) -> Unit,
            val uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
        ) : AwaitingStatus()

        /**
         * A SET_TIMEBAND request for day timebandDayIdx is in flight, and its ACK moves on to the
         * next index.
         */
        data class AwaitingBLESetTimeband(
            val sendParameters: SendParameters,
            val timebandDayIdx: Int,
            val timebandCompletion: (Result) -> Unit,
            val uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
        ) : AwaitingStatus()

        /**
         * The special days request is in flight, and its ACK triggers the backend ACTIVE/EMPTY
         * status change.
         */
        data class AwaitingBLESetTimebandJollyPeriod(
            val sendParameters: SendParameters,
            val timebandCompletion: (Result) -> Unit,
            val uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
        ) : AwaitingStatus()

        /**
         * The MQTT message has been sent, and socketListener is waiting for a profile change event
         * for this access point. sendParameters here already holds the statusId that
         * checkIfTimebandIsActivated compares against.
         */
        data class AwaitingSSEResponse(
            val sendParameters: SendParameters,
            val timebandCompletion: (Result) -> Unit,
        ) : AwaitingStatus()
    }

    /**
     * Shared state read by the timer, both listeners and every network callback. Stopped is
     * sticky: execute does nothing and late callbacks are dropped until reset() runs.
     */
    internal var awaitingStatus: AwaitingStatus = AwaitingStatus.NotAwaiting

    /**
     * Backend operations the use case needs, each returning an Rx Single. Results come through
     * handleCall with this class's handleCallSchedulers.
     */
    interface APIs {

        /**
         * Read back after the SSE event to check that the device applied the expected statusId.
         */
        fun getTimerProfileForAutomation(
            accessPointId: String,
            idx: Int,
            accessPointTypeId: String,
        ): Single<ResponseItem<AccessPointTimerProfileDTO>>

        /**
         * Used instead of a PENDING update when the profile to send is empty.
         */
        fun deleteTimerProfilesForAutomation(
            accessPointId: String,
            idx: Int,
        ): Single<Response>

        /**
         * Saves the profile with PENDING status, and the response carries the statusId the device
         * must echo back.
         */
        fun updateAccessPointTimerProfile(
            accessPointId: String,
            idx: Int,
            timerProfile: UpdateAccessPointTimerProfileRequest
        ): Single<ResponseItem<AccessPointTimerProfileDTO>>

        /**
         * Delivers the MQTT payload. A success here only means the message was accepted, and the
         * device's result arrives later as an SSE event.
         */
        fun sendAccessPointMqttMessage(
            id: String,
            uuidm: String,
            requestPayload: MqttRequestPayload,
            endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
        ): Single<Response>

        /**
         * Sets the final ACTIVE or EMPTY status after the BLE transfer. The statusId in the body
         * ties it to the pending update.
         */
        fun changeAccessPointTimerProfileStatus(
            changeStatusBody: ChangeAccessPointTimerProfileStatusRequest,
        ): Single<Response>
    }

    /**
     * Entry point. Every early exit calls timebandCompletion exactly once, except when the use
     * case is Stopped, which returns without calling it.
     */
    fun execute(
        inputSendParameters: InputSendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit
    ) {
        // Only one send may run at a time. A busy instance fails the new request with a bare
        // Throwable and leaves the running send alone.
        if (awaitingStatus != AwaitingStatus.NotAwaiting) {
            if(awaitingStatus == AwaitingStatus.Stopped) return
            timebandCompletion(Result.Failure(Throwable()))
            return
        }
        // These three ids are needed to address the backend profile, so a missing one is reported
        // as Failure rather than NotAuthorized.
        val profileIdx = inputSendParameters.initialProfile.idx
        val accessPointId = inputSendParameters.accessPoint.scId
        val accessPointTypeId = inputSendParameters.accessPoint.scTypeId
        if (profileIdx == null || accessPointId == null || accessPointTypeId == null) {
            timebandCompletion(Result.Failure(Throwable()))
            return
        }
        // A missing uuidm is the only check that reports NotAuthorized.
        val uuidm = inputSendParameters.accessPoint.myUuidm
        if (uuidm == null) {
            timebandCompletion(Result.NotAuthorized)
            return
        }
        val sendParameters = SendParameters(
            inputSendParameters = inputSendParameters,
            accessPointId = accessPointId,
            accessPointTypeId = accessPointTypeId,
            uuidm = uuidm,
            profileIdx = profileIdx
        )
        // An empty profile first asks the UI to confirm the reset, and a non-empty one goes
        // straight to sendProfile.
        if (sendParameters.isEmpty)
            requestReset(
                sendParameters = sendParameters,
                timebandCompletion = timebandCompletion,
                uiInteractionRequest = uiInteractionRequest
            )
        else
            sendProfile(
                sendParameters = sendParameters,
                timebandCompletion = timebandCompletion,
                uiInteractionRequest = uiInteractionRequest
            )
    }

    /**
     * resetToNotAwaiting sets NotAwaiting, so Stopped has to be assigned afterwards. Swapping the
     * two lines would leave the use case reusable instead of blocked.
     */
    fun stop() {
        resetToNotAwaiting(resetBLEListener = true, resetSSEListener = true)
        awaitingStatus = AwaitingStatus.Stopped
    }

    /**
     * The only way out of Stopped. It cancels the timeout and unregisters both listeners so a new
     * execute starts clean.
     */
    fun reset() {
        awaitingStatus = AwaitingStatus.NotAwaiting
        resetToNotAwaiting(resetBLEListener = true, resetSSEListener = true)
    }

    /**
     * Sends only after the UI confirms. If the UI calls onStop, nothing is sent, state is not
     * changed and timebandCompletion is never called.
     */
    private fun requestReset(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit
    ) {
        uiInteractionRequest(
            SendTimebandUIInteraction.RequestReset(
                proceedWithReset = {
                    sendProfile(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                        uiInteractionRequest = uiInteractionRequest
                    )
                },
                onStop = {
                    // no action needed
                }
            )
        )
    }

    /**
     * Chooses the channel. BLE is used whenever it is already connecting or connected, whatever
     * the online flag says. Otherwise an online access point goes by MQTT, and an offline one
     * depends on whether the device can be connected.
     */
    internal fun sendProfile(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit
    ) {
        if (sendParameters.accessPoint.isOnline) {
            when {
                // While BLE is still connecting, the state is set and the timeout armed first, so
                // a connection that never finishes ends as Timeout after timeoutMillis.
                ble.isConnecting() -> {
                    timber.log.Timber.d("Waiting for BLE to connect && trying to send timer profile through BLE")
                    awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                        uiInteractionRequest = uiInteractionRequest,
                    )
                    startTimeoutTracking()
                    // If the device already has a pool item, its negotiator is cached and sendBLE
                    // runs at once. If not, the send ends as Timeout.
                    registerIfAlreadyExists(timebandCompletion = timebandCompletion) {
                        sendBLE(
                            sendParameters = sendParameters,
                            timebandCompletion = timebandCompletion,
                            uiInteractionRequest = uiInteractionRequest
                        )
                    }
                }

                ble.isConnected() -> {
                    timber.log.Timber.d("Trying to send timer profile through BLE")
                    registerIfAlreadyExists(timebandCompletion = timebandCompletion) {
                        sendBLE(
                            sendParameters = sendParameters,
                            timebandCompletion = timebandCompletion,
                            uiInteractionRequest = uiInteractionRequest
                        )
                    }
                }

                else -> {
                    // Online and no BLE link, so the profile goes through the backend and the
                    // result is awaited over SSE.
                    timber.log.Timber.d("Trying to send timer profile through MQTT")
                    sendMqtt(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                        uiInteractionRequest = uiInteractionRequest
                    )
                }

            }
        } else {
            when {
                ble.isConnecting() -> {
                    timber.log.Timber.d("Waiting for BLE to connect && trying to send timer profile through BLE")
                    awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                        uiInteractionRequest = uiInteractionRequest,
                    )
                    startTimeoutTracking()
                    registerIfAlreadyExists(timebandCompletion = timebandCompletion) {
                        sendBLE(
                            sendParameters = sendParameters,
                            timebandCompletion = timebandCompletion,
                            uiInteractionRequest = uiInteractionRequest
                        )
                    }
                }

                ble.isConnected() -> {
                    timber.log.Timber.d("Trying to send timer profile through BLE")
                    registerIfAlreadyExists(timebandCompletion = timebandCompletion) {
                        sendBLE(
                            sendParameters = sendParameters,
                            timebandCompletion = timebandCompletion,
                            uiInteractionRequest = uiInteractionRequest
                        )
                    }
                }

                // Offline but connectable: the UI decides between connecting now through BLE and
                // only recording the profile as pending on the backend.
                ble.bluetoothDevice?.isConnectable() == true -> {
                    timber.log.Timber.d("Asking the user if they want to connect through BLE")
                    uiInteractionRequest(
                        SendTimebandUIInteraction.RequestBLE(
                            proceedBLE = {
                                connect(
                                    sendParameters = sendParameters,
                                    timebandCompletion = timebandCompletion,
                                    uiInteractionRequest = uiInteractionRequest
                                )
                            },
                            onlyNotifyPending = {
                                notifyPendingAndStopWithoutSend(
                                    sendParameters = sendParameters,
                                    timebandCompletion = timebandCompletion,
                                )
                            }
                        )
                    )
                }

                else -> {
                    // Nothing can reach the device, so only the backend PENDING record is written.
                    timber.log.Timber.d("Only setting the timer profile to pending, automation is unreachable")
                    notifyPendingAndStopWithoutSend(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                    )
                }
            }
        }
    }

    /**
     * Records the intended profile on the backend before any device transfer and hands back the
     * statusId to expect. Both result callbacks are dropped once the use case is Stopped, so
     * completion may never run in that case.
     */
    private fun notifyPendingTimeband(
        sendParameters: SendParameters,
        completion: (UpdateProfileStatusCompletionParameters) -> Unit
    ) {
        timber.log.Timber.d("setting timer profile as pending")
        // An empty profile is deleted rather than updated, and the completion reports statusId 0
        // so later null checks pass.
        if (sendParameters.isEmpty) {
            apis.deleteTimerProfilesForAutomation(
                accessPointId = sendParameters.accessPointId,
                idx = sendParameters.profileIdx,
            )
                .handleCall(
                    onSuccess = {
                        if(awaitingStatus != AwaitingStatus.Stopped)
                            completion(UpdateProfileStatusCompletionParameters(true, 0, null))
                    },
                    onError = {
                        if(awaitingStatus != AwaitingStatus.Stopped)
                            completion(UpdateProfileStatusCompletionParameters(false, null, it))
                    },
                    handleCallSchedulers = handleCallSchedulers,
                )
        } else {
            // Function-type profiles send their functions and a null time band list, and other
            // types the reverse. Special days are sent for both, and entries whose toRequest gives
            // null are left out.
            val isFunctionType = sendParameters.isFunctionType
            val name = sendParameters.name
            val accessPointTypeId = sendParameters.accessPointTypeId
            val timeBandsRequests =
                if (isFunctionType) null else sendParameters.timeBands.mapNotNull { it.toRequest() }
            val specialDaysRequests = sendParameters.specialDays.mapNotNull { it.toRequest() }
            val functionsRequests =
                if (isFunctionType) sendParameters.functions.mapNotNull { it.toRequest() } else null
            // Status is always PENDING here. ACTIVE or EMPTY is set only after the device
            // confirms.
            val profileTypeString = sendParameters.timerType.toRequest().value
            val statusString = TimerStatus.PENDING.toRequest().value
            val isEnabled = sendParameters.isEnabled
            val pendingUpdate = UpdateAccessPointTimerProfileRequest(
                name = name,
                type = accessPointTypeId,
                timeBands = timeBandsRequests,
                specialDays = specialDaysRequests,
                timeFunctions = functionsRequests,
                profileType = profileTypeString,
                status = statusString,
                enabled = isEnabled
            )
            apis.updateAccessPointTimerProfile(
                accessPointId = sendParameters.accessPointId,
                idx = sendParameters.profileIdx,
                timerProfile = pendingUpdate
            ).handleCall(
                onSuccess = {
                    if(awaitingStatus != AwaitingStatus.Stopped)
                        completion(UpdateProfileStatusCompletionParameters(
                            isSuccess = true,
                            statusId = it.item.statusId,
                            throwable = null
                        ))
                },
                onError = {
                    if(awaitingStatus != AwaitingStatus.Stopped)
                        completion(UpdateProfileStatusCompletionParameters(false, null, it))
                },
                handleCallSchedulers = handleCallSchedulers,
            )
        }
    }

    /**
     * Used when the device will not be contacted. Whether or not the pending update succeeds, the
     * completion ends as Result.Timeout, because resetAwaiterForError gets no throwable.
     */
    private fun notifyPendingAndStopWithoutSend(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
    ) {
        notifyPendingTimeband(
            sendParameters = sendParameters,
        ) {
            resetAwaiterForError(timebandCompletion = timebandCompletion)
        }
    }

    /**
     * Lets the UI show that an empty profile is now pending. Non-empty profiles do not trigger
     * this.
     */
    private fun notifyUIEmptyTimebandIsPending(
        sendParameters: SendParameters,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
    ) {
        if (sendParameters.isEmpty)
            uiInteractionRequest(SendTimebandUIInteraction.OnEmptyProfilePending)
    }

    /**
     * The currently armed timeout. Only one is kept, because each new step cancels the previous
     * one.
     */
    private var timeoutTimerTask: TimerTask? = null
    /**
     * java.util.Timer runs its tasks on its own background thread, so timeout completions arrive
     * on that thread, not on the thread that started the send.
     */
    private val timeoutTimer = Timer()

    /**
     * Arms a fresh timeoutMillis window for the current step. It must run after, or close to, the
     * awaitingStatus assignment so that the task reports through the right callback.
     */
    private fun startTimeoutTracking() {
        // Cancelling the previous task keeps an earlier step's timer from firing during a later
        // step.
        timeoutTimerTask?.cancel()
        val task = object : TimerTask() {
            override fun run() {
                // The state is read when the timer fires, not when it is scheduled, so the
                // completion used belongs to whatever step is in progress then. Every awaiting
                // state reports Timeout, and NotAwaiting and Stopped are ignored.
                when (val currentAwaitingStatus = awaitingStatus) {
                    is AwaitingStatus.AwaitingBLEConnection -> {
                        resetAwaiterForError(
                            timebandCompletion = currentAwaitingStatus.timebandCompletion,
                            resetBLEListener = true
                        )
                    }

                    is AwaitingStatus.AwaitingBLESetTimeband -> {
                        resetAwaiterForError(
                            timebandCompletion = currentAwaitingStatus.timebandCompletion,
                            resetBLEListener = true
                        )
                    }

                    is AwaitingStatus.AwaitingBLESetTimebandJollyPeriod -> {
                        resetAwaiterForError(
                            timebandCompletion = currentAwaitingStatus.timebandCompletion,
                            resetBLEListener = true
                        )
                    }

                    is AwaitingStatus.AwaitingSSEResponse -> {
                        resetAwaiterForError(
                            timebandCompletion = currentAwaitingStatus.timebandCompletion,
                            resetSSEListener = true
                        )
                    }

                    is AwaitingStatus.NotAwaiting -> {
                        // no action needed
                    }

                    is AwaitingStatus.Stopped -> {
                        // no action needed
                    }
                }
            }

        }
        timeoutTimerTask = task
        timeoutTimer.schedule(
            task,
            timeoutMillis
        )
    }

    /**
     * Common cleanup: it cancels the timeout, unregisters the listeners that were asked for and
     * sets NotAwaiting. It does not call any completion, so the caller must report the outcome
     * itself.
     */
    internal fun resetToNotAwaiting(
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false,
    ) {
        timeoutTimerTask?.cancel()
        timeoutTimerTask = null
        // The BLE listener is unregistered from ble.bluetoothDevice as it is at this moment, so
        // this depends on that device still being the one the listener was registered on.
        if (resetBLEListener)
            ble.unregister(
                ble.bluetoothDevice,
                bleListener
            )
        if (resetSSEListener)
            sse.unregisterListener(socketListener)
        awaitingStatus = AwaitingStatus.NotAwaiting
    }

    /**
     * Cleans up and then reports the outcome: Failure when a throwable is given, Timeout
     * otherwise. Cleanup comes first, so a new execute from inside the completion finds
     * NotAwaiting.
     */
    internal fun resetAwaiterForError(
        timebandCompletion: (Result) -> Unit,
        completionThrowable: Throwable? = null,
        resetBLEListener: Boolean = false,
        resetSSEListener: Boolean = false,
    ) {
        resetToNotAwaiting(resetBLEListener, resetSSEListener)
        if (completionThrowable != null)
            timebandCompletion(Result.Failure(completionThrowable))
        else
            timebandCompletion(Result.Timeout)
    }

    /**
     * MQTT path: register for SSE, record PENDING and get a statusId, then build and send the
     * payload and wait for the SSE event or the timeout.
     */
    private fun sendMqtt(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit
    ) {
        // Registered before any backend call, and every failure path below unregisters it again
        // through resetSSEListener.
        sse.registerListener(socketListener)
        notifyPendingTimeband(
            sendParameters = sendParameters,
        ) { (isSuccess, statusId, throwable) ->
            if (!isSuccess || statusId == null) {
                // A failed update, or a success without a statusId, ends the send. If the
                // throwable is null, the result is Timeout.
                resetAwaiterForError(
                    timebandCompletion = timebandCompletion,
                    completionThrowable = throwable,
                    resetSSEListener = true
                )
                return@notifyPendingTimeband
            }
            notifyUIEmptyTimebandIsPending(
                sendParameters = sendParameters,
                uiInteractionRequest = uiInteractionRequest,
            )
            // Flattens every special day into its date intervals. numberOfJollyPeriods is the
            // total interval count, not the number of special days. For example, two special days
            // with 2 and 1 dates give a count of 3 and a 21-character string.
            var specialDaysString = ""
            var specialDaysCount = 0
            sendParameters.specialDays.forEach {
                val items = SpecialDayInterval.fromSpecialDay(it)
                specialDaysCount += items.count()
                specialDaysString += items.joinToString("") { item ->
                    item.toMqttString()
                }
            }
            // The statusId is kept in the awaiting state, because checkIfTimebandIsActivated
            // compares the read-back profile against it.
            val currentSendParameters = sendParameters.copy(statusId = statusId)
            awaitingStatus = AwaitingStatus.AwaitingSSEResponse(
                sendParameters = currentSendParameters,
                timebandCompletion = timebandCompletion
            )
            // The timeout is armed before the send, so a message that is accepted but never
            // answered over SSE still ends as Timeout.
            startTimeoutTracking()
            // statusId is sent as lowercase hex, so 255 becomes "ff", and day strings are 96 hex
            // characters each, built by getMQTTDayString.
            val mqttPayload = SetTimebandMqttRequestPayload(
                profileIdx = sendParameters.profileIdx,
                enabled = if (sendParameters.enabledValueToSend) 1 else 0,
                statusId = statusId.toString(16),
                sunday = sendParameters.getMQTTDayString(TimebandDay.SUNDAY),
                monday = sendParameters.getMQTTDayString(TimebandDay.MONDAY),
                tuesday = sendParameters.getMQTTDayString(TimebandDay.TUESDAY),
                wednesday = sendParameters.getMQTTDayString(TimebandDay.WEDNESDAY),
                thursday = sendParameters.getMQTTDayString(TimebandDay.THURSDAY),
                friday = sendParameters.getMQTTDayString(TimebandDay.FRIDAY),
                saturday = sendParameters.getMQTTDayString(TimebandDay.SATURDAY),
                jolly1 = sendParameters.getMQTTDayString(TimebandDay.JOLLY1),
                jolly2 = sendParameters.getMQTTDayString(TimebandDay.JOLLY2),
                numberOfJollyPeriods = specialDaysCount,
                specialDays = specialDaysString,
            )
            timber.log.Timber.d("sending MQTT payload")
            // The send happens inside the pending-update callback, so the payload always carries
            // the statusId the backend just assigned.
            apis.sendAccessPointMqttMessage(
                id = sendParameters.accessPointId,
                uuidm = sendParameters.uuidm,
                requestPayload = mqttPayload,
                endToEndSecurityPlugin = getSecurityPlugin(sendParameters.accessPoint)
            ).handleCall(
                onSuccess = {
                    // the result arrives through the SSE listener
                },
                onError = {
                    resetAwaiterForError(
                        timebandCompletion = timebandCompletion,
                        completionThrowable = it,
                        resetSSEListener = true
                    )
                },
                handleCallSchedulers = handleCallSchedulers
            )
        }
    }

    /**
     * Reacts only while the use case is in AwaitingSSEResponse, so events that arrive in any other
     * state are ignored.
     */
    private val socketListener = object : JWWebSocket.Listener() {
        override fun onTimebandTimerProfileChange(data: AccessPointData) {
            super.onTimebandTimerProfileChange(data)
            (awaitingStatus as? AwaitingStatus.AwaitingSSEResponse)?.also {
                // Events for other access points are ignored, and the timeout keeps running.
                if (it.sendParameters.accessPointId != data.accessPointId)
                    return
                timber.log.Timber.d("received SSE event, can proceed with BE check")
                // Cancels the timeout and unregisters the listener before the backend check, so a
                // slow read-back cannot also trigger a Timeout or a second check.
                resetToNotAwaiting(resetSSEListener = true)
                checkIfTimebandIsActivated(currentAwaitingStatus = it)
            }
        }
    }

    /**
     * Confirms the device result by reading the profile back. Success needs both the expected
     * statusId and a status other than PENDING, and anything else ends as Timeout.
     */
    private fun checkIfTimebandIsActivated(currentAwaitingStatus: AwaitingStatus.AwaitingSSEResponse) {
        timber.log.Timber.d("Checking if the timer profile is active")
        apis.getTimerProfileForAutomation(
            accessPointId = currentAwaitingStatus.sendParameters.accessPointId,
            idx = currentAwaitingStatus.sendParameters.profileIdx,
            accessPointTypeId = currentAwaitingStatus.sendParameters.accessPointTypeId
        ).handleCall(
            onSuccess = { updatedProfileResponse ->
                if(awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                timber.log.Timber.d("Updated timer profile received")
                val updatedProfile = updatedProfileResponse.item.toBusiness()
                if (updatedProfile.statusId == currentAwaitingStatus.sendParameters.statusId &&
                    updatedProfile.status != TimerStatus.PENDING
                ) {
                    // Success reports isReset as true when the sent profile was empty.
                    timber.log.Timber.d("Updated timer profile is the one expected")
                    resetToNotAwaiting(resetSSEListener = true)
                    currentAwaitingStatus.timebandCompletion(
                        Result.Success(
                            isReset = currentAwaitingStatus.sendParameters.isEmpty
                        )
                    )
                } else {
                    timber.log.Timber.d("Updated timer profile is not the one expected")
                    resetAwaiterForError(
                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                        resetSSEListener = true,
                    )
                }
            },
            onError = {
                if(awaitingStatus == AwaitingStatus.Stopped) return@handleCall
                timber.log.Timber.d("Updated timer profile not received")
                resetAwaiterForError(
                    timebandCompletion = currentAwaitingStatus.timebandCompletion,
                    resetSSEListener = true,
                )
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * BLE path. It clears any connection wait and its timeout, records PENDING on the backend and
     * then either starts the day-by-day transfer or connects first. After a WHO_AM_I ACK this
     * method runs again, so the pending update and its statusId are redone.
     */
    private fun sendBLE(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit
    ) {
        // No listener is unregistered here, so the BLE listener registered just before stays
        // active for the transfer.
        resetToNotAwaiting()
        notifyPendingTimeband(
            sendParameters = sendParameters,
        ) { (isSuccess, statusId, throwable) ->
            if (!isSuccess || statusId == null) {
                resetAwaiterForError(
                    timebandCompletion = timebandCompletion,
                    completionThrowable = throwable,
                    resetBLEListener = true,
                )
                return@notifyPendingTimeband
            }
            notifyUIEmptyTimebandIsPending(
                sendParameters = sendParameters,
                uiInteractionRequest = uiInteractionRequest,
            )
            // This statusId is the one each SET_TIMEBAND and jolly period ACK must echo.
            val currentSendParameters = sendParameters.copy(statusId = statusId)
            // With a live link, the transfer starts from NotAwaiting at day index 0. Without one,
            // the send waits in connect for WHO_AM_I.
            if (ble.isConnected())
                sendBLETimeband(
                    sendParameters = currentSendParameters,
                    timebandCompletion = timebandCompletion,
                    uiInteractionRequest = uiInteractionRequest,
                )
            else
                connect(
                    sendParameters = currentSendParameters,
                    timebandCompletion = timebandCompletion,
                    uiInteractionRequest = uiInteractionRequest,
                )
        }
    }

    /**
     * Enters the connection wait with a fresh timeout and asks the BLE layer to connect. A null
     * result ends as Timeout.
     */
    private fun connect(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
    ) {
        awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
            sendParameters = sendParameters,
            timebandCompletion = timebandCompletion,
            uiInteractionRequest = uiInteractionRequest,
        )
        startTimeoutTracking()
        ble.connect { result ->
            timber.log.Timber.d("Trying to connect")
            // After a successful connect, the listener is registered and the negotiator cached.
            // The transfer itself continues from the WHO_AM_I branch of onResponseReceived.
            if (result != null)
                registerIfAlreadyExists(
                    timebandCompletion = timebandCompletion,
                ) {
                    // the send goes on when WHO_AM_I is received
                }
            else resetAwaiterForError(
                timebandCompletion = timebandCompletion,
                resetBLEListener = true,
            )
        }
    }

    /**
     * Final backend step after the device accepted everything. Like the other backend calls, its
     * results are dropped once Stopped.
     */
    private fun notifySuccessTimeband(
        sendParameters: SendParameters,
        completion: (Boolean, Throwable?) -> Unit,
    ) {
        val statusId = sendParameters.statusId
        // Without a statusId the backend cannot tie the change to the pending update, so this
        // reports failure with a bare Throwable.
        if (statusId == null) {
            completion(false, Throwable())
            return
        }
        // An empty profile ends as EMPTY, and any other profile as ACTIVE.
        val status =
            if (sendParameters.isEmpty) TimerStatus.EMPTY
            else TimerStatus.ACTIVE
        timber.log.Timber.d("setting timer profile as $status")
        apis.changeAccessPointTimerProfileStatus(
            changeStatusBody = ChangeAccessPointTimerProfileStatusRequest(
                accessPointId = sendParameters.accessPointId,
                idx = sendParameters.profileIdx,
                status = status.toRequest().value,
                statusId = statusId,
            )
        ).handleCall(
            onSuccess = {
                if(awaitingStatus != AwaitingStatus.Stopped)
                    completion(true, null)
            },
            onError = {
                if(awaitingStatus != AwaitingStatus.Stopped)
                    completion(false, it)
            },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Advances the BLE transfer from the current state. Days go in index order starting at 0, then
     * special days. States that cannot lead to a day send are ignored.
     */
    private fun sendBLETimeband(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
    ) {
        val currentAwaitingStatus = awaitingStatus
        when {
            // The start of a transfer: either just connected, or coming from sendBLE after
            // resetToNotAwaiting.
            currentAwaitingStatus is AwaitingStatus.AwaitingBLEConnection ||
                    currentAwaitingStatus == AwaitingStatus.NotAwaiting ->
                sendFirstDayBLETimeband(
                    sendParameters = sendParameters,
                    timebandCompletion = timebandCompletion,
                    uiInteractionRequest = uiInteractionRequest,
                )

            // The stored index is the day just acknowledged. For example, an ACK for index 0 sends
            // index 1, and an ACK for the last TimebandDay's associatedInt moves on to special
            // days.
            currentAwaitingStatus is AwaitingStatus.AwaitingBLESetTimeband -> {
                val nextTimebandDayIdx = currentAwaitingStatus.timebandDayIdx
                if (nextTimebandDayIdx == TimebandDay.values().last().associatedInt)
                    sendBLESpecialDays(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                        newAwaitingStatus = AwaitingStatus.AwaitingBLESetTimebandJollyPeriod(
                            sendParameters = sendParameters,
                            timebandCompletion = timebandCompletion,
                            uiInteractionRequest = uiInteractionRequest,
                        )
                    )
                else
                    sendBLETimebandForDay(
                        sendParameters = sendParameters,
                        timebandCompletion = timebandCompletion,
                        newAwaitingStatus = currentAwaitingStatus.copy(timebandDayIdx = nextTimebandDayIdx + 1),
                    )
            }

            currentAwaitingStatus is AwaitingStatus.AwaitingBLESetTimebandJollyPeriod ||
                    currentAwaitingStatus is AwaitingStatus.AwaitingSSEResponse ||
                    currentAwaitingStatus == AwaitingStatus.Stopped -> {
                // unexpected scenario, no action is needed
            }
        }
    }

    /**
     * Sends one day's slots. A null statusId ends as Timeout, and an index with no TimebandDay
     * throws IllegalArgumentException from idToTimebandDay before any state changes.
     */
    private fun sendBLETimebandForDay(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        newAwaitingStatus: AwaitingStatus.AwaitingBLESetTimeband,
    ) {
        val statusId = sendParameters.statusId
        if (statusId == null) {
            resetAwaiterForError(
                timebandCompletion = timebandCompletion,
                resetBLEListener = true
            )
            return
        }
        val nextTimebandDayIdx = newAwaitingStatus.timebandDayIdx
        val slots = sendParameters.getBLESlotList(idToTimebandDay(nextTimebandDayIdx))
        // The state is set before the request so that the SET_TIMEBAND response handler finds this
        // day's index and callbacks.
        awaitingStatus = newAwaitingStatus
        // Each day gets its own timeoutMillis window.
        startTimeoutTracking()
        timber.log.Timber.d("Sending BLE payload for timebandDay $nextTimebandDayIdx")
        // The request is made only once the negotiator is present and authenticated, and otherwise
        // the flow goes back through WHO_AM_I.
        validateNegotiator(
            sendParameters = sendParameters,
            timebandCompletion = timebandCompletion,
            uiInteractionRequest = newAwaitingStatus.uiInteractionRequest,
            onProceed = { negotiator ->
                SendTimebandForDayAction(sendParameters, statusId, nextTimebandDayIdx, slots)(negotiator)
            }
        )
    }

    private fun sendFirstDayBLETimeband(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
    ) {
        sendBLETimebandForDay(
            sendParameters = sendParameters,
            timebandCompletion = timebandCompletion,
            newAwaitingStatus = AwaitingStatus.AwaitingBLESetTimeband(
                sendParameters = sendParameters,
                timebandDayIdx = 0,
                timebandCompletion = timebandCompletion,
                uiInteractionRequest = uiInteractionRequest,
            )
        )
    }

    /**
     * Sends all special-day intervals in one request, after every day has been acknowledged.
     */
    private fun sendBLESpecialDays(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        newAwaitingStatus: AwaitingStatus.AwaitingBLESetTimebandJollyPeriod,
    ) {
        val statusId = sendParameters.statusId
        if (statusId == null) {
            resetAwaiterForError(
                timebandCompletion = timebandCompletion,
                resetBLEListener = true
            )
            return
        }
        // Concatenates the intervals of every special day in list order and converts each to the
        // BLE interval form, so no special days gives an empty list.
        val intervals = sendParameters.specialDays.fold(emptyList<SpecialDayInterval>()) { acc, next ->
            acc + SpecialDayInterval.fromSpecialDay(next).toList()
        }.map { it.toBLEInterval() }
        startTimeoutTracking()
        awaitingStatus = newAwaitingStatus
        timber.log.Timber.d("Sending BLE payload for special days")
        validateNegotiator(
            sendParameters = sendParameters,
            timebandCompletion = timebandCompletion,
            uiInteractionRequest = newAwaitingStatus.uiInteractionRequest,
            onProceed = { negotiator ->
                SendSpecialDaysAction(sendParameters, statusId, intervals)(negotiator)
            }
        )
    }

    /**
     * Gate before every BLE request. Stopped returns silently, a missing negotiator ends as
     * Timeout, and an unauthenticated one drops back to AwaitingBLEConnection and starts WHO_AM_I,
     * whose ACK restarts the whole BLE path through sendBLE.
     */
    private fun validateNegotiator(
        sendParameters: SendParameters,
        timebandCompletion: (Result) -> Unit,
        uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
        onProceed: (JWAccessAutomationNegotiator) -> Unit,
    ) {
        val localNegotiator = negotiator
        if(awaitingStatus == AwaitingStatus.Stopped) return
        if (localNegotiator == null)
            resetAwaiterForError(
                timebandCompletion = timebandCompletion,
                resetBLEListener = true,
            )
        else if (!localNegotiator.isAuthenticated()) {
            // The timeout armed by the caller stays active, so WHO_AM_I must be acknowledged
            // within that step's window.
            awaitingStatus = AwaitingStatus.AwaitingBLEConnection(
                sendParameters = sendParameters,
                timebandCompletion = timebandCompletion,
                uiInteractionRequest = uiInteractionRequest,
            )
            localNegotiator.whoAmI(
                sendParameters.uuidm,
                BuildConfig.AVOID_TO_SEND_WHO_AM_I,
            )
        } else
            onProceed(localNegotiator)
    }

    /**
     * Registers bleListener for the current device and caches its negotiator for later
     * validateNegotiator calls. A missing pool item ends as Timeout.
     */
    private fun registerIfAlreadyExists(
        timebandCompletion: (Result) -> Unit,
        onNegotiator: (NegotiatorsPool.Item) -> Unit,
    ) {
        ble.registerIfAlreadyExists(
            ble.bluetoothDevice,
            bleListener,
        ) { item ->
            if (item != null) {
                negotiator = item.negotiator
                onNegotiator(item)
            } else {
                resetAwaiterForError(
                    timebandCompletion = timebandCompletion,
                    resetBLEListener = true,
                )
            }
        }
    }

    /**
     * Converts a day index to TimebandDay and throws for an index that matches no day.
     */
    private fun idToTimebandDay(id: Int): TimebandDay {
        return TimebandDay.getFromAssociatedInt(id) ?: throw IllegalArgumentException("invalid id")
    }

    /**
     * Set in registerIfAlreadyExists and cleared after the special days ACK. validateNegotiator
     * reads it before each request.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null

    /**
     * Receives negotiator events and drives the BLE state machine. Responses are acted on only
     * when the current awaiting state expects that message code.
     */
    private val bleListener: JWAccessAutomationNegotiatorListener = object : JWAccessAutomationNegotiatorListener {
        override fun onConnected() {
            // no action needed
        }

        // A disconnect during any BLE step ends the send as Timeout and unregisters the listener.
        // MQTT waits and idle states are not affected.
        override fun onDisconnected() {
            when (val currentAwaitingStatus = awaitingStatus) {
                is AwaitingStatus.AwaitingBLEConnection -> {
                    resetAwaiterForError(
                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                        resetBLEListener = true,
                    )
                }

                is AwaitingStatus.AwaitingBLESetTimeband -> {
                    resetAwaiterForError(
                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                        resetBLEListener = true,
                    )
                }

                is AwaitingStatus.AwaitingBLESetTimebandJollyPeriod -> {
                    resetAwaiterForError(
                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                        resetBLEListener = true,
                    )
                }

                is AwaitingStatus.AwaitingSSEResponse,
                AwaitingStatus.NotAwaiting,
                AwaitingStatus.Stopped -> {
                    // no action needed
                }
            }
        }

        override fun onPushReceived(message: ResponseMessage?) {
            // no action needed
        }

        override fun onAsyncResponseReceived(message: ResponseMessage?) {
            // no action needed
        }

        // A failed request of the expected kind ends the send as Timeout. A SET_TIMEBAND failure
        // counts only while a day is in flight.
        override fun onRequestFailed(message: RequestMessage<*>?, errorCode: ErrorCode?) {
            when (message?.code) {
                SET_TIMEBAND -> {
                    (awaitingStatus as? AwaitingStatus.AwaitingBLESetTimeband)?.also {
                        resetAwaiterForError(
                            timebandCompletion = it.timebandCompletion,
                            resetBLEListener = true,
                        )
                    }
                }

                // Jolly period failures end the send whether the state is still a day send or
                // already the special days step.
                SET_TIMEBAND_JOLLY_PERIOD -> {
                    (awaitingStatus as? AwaitingStatus.AwaitingBLESetTimeband)?.also {
                        resetAwaiterForError(
                            timebandCompletion = it.timebandCompletion,
                            resetBLEListener = true,
                        )
                    } ?: (awaitingStatus as? AwaitingStatus.AwaitingBLESetTimebandJollyPeriod)
                        ?.also {
                            resetAwaiterForError(
                                timebandCompletion = it.timebandCompletion,
                                resetBLEListener = true,
                            )
                        }
                }

                else -> {
                    // no code needed
                }
            }
        }

        // Handles ACKs for day sends, the special days send and WHO_AM_I. Each one is checked
        // against the current state, and a reply that arrives in the wrong state is ignored.
        override fun onResponseReceived(message: ResponseMessage?) {
            when (message?.code) {
                SET_TIMEBAND -> {
                    // here we can accept only TimebandSetResponse messages
                    val currentAwaitingStatus =
                        awaitingStatus as? AwaitingStatus.AwaitingBLESetTimeband
                            ?: return
                    // A payload of another type is ignored without ending the send, which leaves
                    // it to the timeout.
                    val payload = message.payload as? TimebandResponsePayload ?: return
                    // A non-ACK reply ends the send as Timeout.
                    if (!payload.isACK()) {
                        resetAwaiterForError(
                            timebandCompletion = currentAwaitingStatus.timebandCompletion,
                            resetBLEListener = true,
                        )
                        return
                    }
                    // The device must echo the statusId from the pending update. A different value
                    // ends the send, so a reply left over from an older send cannot move this one
                    // on.
                    if (payload.statusId !=
                        currentAwaitingStatus.sendParameters.statusId
                    ) {
                        resetAwaiterForError(
                            timebandCompletion = currentAwaitingStatus.timebandCompletion,
                            resetBLEListener = true,
                        )
                        return
                    }
                    timber.log.Timber.d("Received BLE payload for dayIdx ${currentAwaitingStatus.timebandDayIdx}")
                    // Moves on to the next day or to special days, depending on the index stored
                    // in the state.
                    sendBLETimeband(
                        sendParameters = currentAwaitingStatus.sendParameters,
                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                        uiInteractionRequest = currentAwaitingStatus.uiInteractionRequest,
                    )
                }

                SET_TIMEBAND_JOLLY_PERIOD -> {
                    // here we can accept only TimebandSetResponse messages
                    (awaitingStatus as? AwaitingStatus.AwaitingBLESetTimebandJollyPeriod)?.also { currentAwaitingStatus ->
                        val payload = message.payload as? TimebandResponsePayload ?: return
                        // The same ACK and statusId checks as for day sends apply to the special
                        // days reply.
                        if (!payload.isACK()) {
                            resetAwaiterForError(
                                timebandCompletion = currentAwaitingStatus.timebandCompletion,
                                resetBLEListener = true,
                            )
                            return
                        }
                        if (payload.statusId !=
                            currentAwaitingStatus.sendParameters.statusId
                        ) {
                            resetAwaiterForError(
                                timebandCompletion = currentAwaitingStatus.timebandCompletion,
                                resetBLEListener = true,
                            )
                            return
                        }
                        timber.log.Timber.d("Received BLE payload for special days")
                        // The device part is done, so the listener is unregistered and the
                        // negotiator cleared before the backend call.
                        ble.unregister(
                            ble.bluetoothDevice,
                            bleListener
                        )
                        negotiator = null
                        // While this backend call runs, the state is still
                        // AwaitingBLESetTimebandJollyPeriod and the timeout armed by
                        // sendBLESpecialDays keeps running.
                        notifySuccessTimeband(
                            sendParameters = currentAwaitingStatus.sendParameters,
                            completion = { isSuccess, throwable ->
                                if (isSuccess) {
                                    resetToNotAwaiting()
                                    currentAwaitingStatus.timebandCompletion(
                                        Result.Success(
                                            isReset = currentAwaitingStatus.sendParameters.isEmpty
                                        )
                                    )
                                } else {
                                    resetAwaiterForError(
                                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                                        completionThrowable = throwable,
                                    )
                                }
                            },
                        )
                    }
                }

                // Authentication finished. Only a wait for connection moves forward, and a non-ACK
                // is ignored and left to the timeout.
                WHO_AM_I -> {
                    val currentAwaitingStatus =
                        awaitingStatus as? AwaitingStatus.AwaitingBLEConnection
                            ?: return
                    if (message.payload?.isACK() != true)
                        return
                    timber.log.Timber.d("Received WHO_AM_I, starting BLE send")
                    // Restarts from sendBLE, which records PENDING again and then starts at day
                    // index 0 because the link is now connected.
                    sendBLE(
                        sendParameters = currentAwaitingStatus.sendParameters,
                        timebandCompletion = currentAwaitingStatus.timebandCompletion,
                        uiInteractionRequest = currentAwaitingStatus.uiInteractionRequest,
                    )
                }

                else -> {
                    // no code needed
                }
            }

        }
    }

    /**
     * One date range of a special day, as 1-based days of a year that always has February 29, plus
     * the jolly slot number, 1 or 2.
     */
    private data class SpecialDayInterval(
        val startDay: Int,
        val endDay: Int,
        val jollyDay: Int,
    ) {

        /**
         * Both ends are converted with the leap-forcing day count, so the same calendar date
         * always gets the same number in any year.
         */
        constructor(interval: Interval, jollyDay: Int) : this(
            startDay = interval.startDate.getDayOfYearForcingLeap(),
            endDay = interval.endDate.getDayOfYearForcingLeap(),
            jollyDay = jollyDay,
        )

        fun toBLEInterval(): SetTimebandJollyPeriodRequestPayload.Interval =
            SetTimebandJollyPeriodRequestPayload.Interval(startDay, endDay, jollyDay)

        /**
         * Encodes an interval as start day and end day padded to three digits each, followed by
         * the jolly number. For example, start 5, end 61 and jolly 2 give "0050612".
         */
        fun toMqttString(): String {
            val padTo3Chars: (String) -> String = { it.padStart(3, '0') }
            return "${padTo3Chars(startDay.toString())}${padTo3Chars(endDay.toString())}$jollyDay"
        }

        companion object {
            /**
             * Each date interval of the special day becomes one entry, so a special day with no
             * dates adds nothing.
             */
            fun fromSpecialDay(specialDay: SpecialDay): List<SpecialDayInterval> {
                // JOLLY2 maps to 2, and any other dayOrder maps to 1.
                val jollyDay = if (specialDay.dayOrder == TimebandDay.JOLLY2) 2 else 1
                return specialDay.dates.map { SpecialDayInterval(it, jollyDay) }
            }

            // day of year counted as if every year had a 29th of February
            private fun DateTime.getDayOfYearForcingLeap(): Int {
                // January has 31 days and February 28 in 2023, which gives 59, the last day of
                // February in a non-leap year.
                val endOfFebruary = DateTime(2023, 1, 1, 0, 0, 0).dayOfMonth().maximumValue +
                        DateTime(2023, 2, 1, 0, 0, 0).dayOfMonth().maximumValue
                // In a non-leap year, March 1 is day 60 and becomes 61, the same as March 1 in a
                // leap year, so dates after February run from 61 to 366. Days 1 to 59 are
                // unchanged.
                return if (!year().isLeap && dayOfYear > endOfFebruary) dayOfYear + 1 else dayOfYear
            }
        }
    }

    /**
     * Destructured in the sendMqtt and sendBLE callbacks as (isSuccess, statusId, throwable), so
     * the order of these properties matters.
     */
    private data class UpdateProfileStatusCompletionParameters(
        val isSuccess: Boolean,
        val statusId: Long?,
        val throwable: Throwable?,
    )
}
