/*
 * Runs the maintenance workflow of one access point: starting and stopping maintenance, saving,
 * sending parameter changes in chunks and running commands. Each send goes over either a Bluetooth
 * negotiator or the cloud MQTT service, chosen per call by fallbackToBLE. Device feedback comes
 * back through bleListener and webSocketListener, which drop events for other access points and
 * turn the rest into state changes, parameter updates and retries. Both paths share the current
 * State, parametersToSync and the one-shot completion fields. Listener callbacks are posted on the
 * main looper, and cloud actions are confirmed by delayed status polling in scheduleTimeout and by
 * a 30-second save timeout.
 */
package com.dorrodor.accesspoint.viewmodel

import android.os.Handler
import android.os.Looper

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSaveMaintenanceMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetParametersMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointStartMaintenanceMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointStopMaintenanceMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.CreateMaintenanceReportRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttParameter
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.api.websoket.response.AccessPointParameterChangedData
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSaveMaintenanceRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSetCommandRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointStartMaintenanceRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointStopMaintenanceRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetAllParameterRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetParametersRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetParametersRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointBus2EasyAndIntercomsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAllParametersResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetParameterResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyFrameRequestResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandler
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.database.DataBase
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.ChecksumEngine
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import timber.log.Timber

/**
 * accessPoint is reassigned after cloud reloads, cache reads and reset, so code must read the
 * field again after any asynchronous step rather than keep an earlier instance.
 */
class AccessPointMaintenanceHandler(internal var accessPoint: AccessPoint) {

    /**
     * Local maintenance flag, written only through setInMaintenance. It can differ from
     * accessPoint.isInMaintenance() for a while, and checkForBLEStatus and onStopped compare the
     * two to detect that maintenance has ended.
     */
    private var inMaintenance: Boolean = false
    /**
     * Has no initializer; the init block assigns it from resetState. Direct assignment elsewhere
     * bypasses the listener, which only updateState notifies.
     */
    internal var state: State

    /**
     * Built once, from the access point given to the constructor.
     */
    private val permissionsManager = AccessPointPermissionsManager(accessPoint)

    // region Low Level Communications

    private var negotiator: NegotiatorsPool.Item? = null
    /**
     * JvmName renames the generated accessors so they don't clash on the JVM with the explicit
     * getCloudLiveHandler and setCloudLiveHandler methods declared below.
     */
    @get:JvmName("cloudLiveHandlerValue") @set:JvmName("cloudLiveHandlerValue")
    internal var cloudLiveHandler: CloudLiveHandler? = null

    /**
     * A null value clears the field at once. A different non-null item is registered with
     * bleListener through the pool, and the field then holds whatever item the pool passes to the
     * callback, not value itself. Passing the item already held does nothing, so the listener is
     * not registered twice.
     */
    fun setNegotiator(value: NegotiatorsPool.Item?) {
        if (value == null) {
            this.negotiator = value
        } else {
            if (value != negotiator) {
                NegotiatorsPool.registerIfAlreadyExists(value.bluetoothDevice, bleListener) { item ->
                    negotiator = item
                }
            }
        }
    }

    internal fun setCloudLiveHandler(value: CloudLiveHandler?) {
        this.cloudLiveHandler = value
    }

    internal fun getCloudLiveHandler() = this.cloudLiveHandler

    fun getNegotiator(): NegotiatorsPool.Item? = this.negotiator

    /**
     * Every handler first drops payloads whose accessIdx differs from this access point's. It then
     * routes by message code to the private checkFor helpers, which update parameters, state and
     * the pending completions.
     */
    private val bleListener = object : JWAccessAutomationNegotiatorListener {

        override fun onConnected() {
        }

        // Clearing the negotiator makes isConnected false, so fallbackToBLE turns false and later
        // sends go to the cloud.
        override fun onDisconnected() {
            // Ho perso la connessione BLE: resetto il negotiator
            setNegotiator(null)
        }

        // Only GET_ALL_PARAMETERS pages are handled here. They are handled whether acknowledged or
        // not, because checkForBLEGetAllParameters retries the reload on a NACK.
        override fun onAsyncResponseReceived(response: ResponseMessage?) {
            response?.payload?.let { payload ->
                if (ignore(payload)) return
                when (response.code) {
                    Message.Code.GET_ALL_PARAMETERS -> checkForBLEGetAllParameters(response.payload)
                    else -> {}
                }
            }
        }

        // Unsolicited pushes are acted on only when acknowledged; a NACK push is dropped without
        // any state change.
        override fun onPushReceived(response: ResponseMessage?) {
            response?.payload?.let { payload ->
                if (ignore(payload)) return
                if (payload.isACK) {
                    when (response.code) {
                        Message.Code.GET_STATUS -> checkForBLEStatus(payload)
                        Message.Code.GET_BUS2EASY_AND_INTERCOMS -> checkForBLEGetBusToEasyAndIntercoms(payload)
                        Message.Code.GET_PARAMETER -> checkForBLEGetParameter(payload)
                        Message.Code.NOTIFY_FRAME_REQUEST -> checkForBLENotifyFrameRequest(payload)
                        else -> {}
                    }
                }
            }
        }

        // Acknowledged replies go to the matching handler. A NACK with WRONG_PASSWORD raises the
        // password error whatever the request was, and other NACKs count as failures only for
        // commands and parameter sets.
        override fun onResponseReceived(response: ResponseMessage?) {
            response?.payload?.let { payload ->
                if (ignore(payload)) return
                if (payload.isACK) {
                    when (response.code) {
                        Message.Code.GET_STATUS -> {
                            // While a start is pending, status replies are skipped entirely,
                            // including the reload completion. Status pushes still reach
                            // checkForBLEStatus without this guard and can finish the start.
                            if (state != State.WAITING_TO_START) {
                                checkForBLEStatus(payload)

                                // Invoco il completamento chiamato da tutti i chiamanti del polling del BLE
                                onReloaded()
                            }
                        }
                        Message.Code.GET_BUS2EASY_AND_INTERCOMS -> checkForBLEGetBusToEasyAndIntercoms(payload)
                        // The original request is passed on, since checkForBLESetCommand decides
                        // by its message class whether this was a start, stop, save or plain
                        // command.
                        Message.Code.SET_COMMAND -> checkForBLESetCommand(response.requestMessage, true)
                        Message.Code.SET_PARAMETERS -> checkForBLESetParameters(response.requestMessage?.payload, true)
                        else -> {}
                    }
                } else {
                    // A wrong password takes priority over the per-code failure handling, so a
                    // rejected SET_PARAMETERS does not also trigger a retry.
                    if (payload.result == ResponsePayload.Result.WRONG_PASSWORD) {
                        onWrongPassword()
                    } else {
                        when (response.code) {
                            Message.Code.SET_COMMAND -> checkForBLESetCommand(response.requestMessage, false)
                            Message.Code.SET_PARAMETERS -> checkForBLESetParameters(response.requestMessage?.payload, false)
                            else -> {}
                        }
                    }
                }
            }
        }

        // A request that got no reply is handled like a NACK for commands and parameter sets. For
        // GET_STATUS, onReloaded still runs so that whoever waits on the reload is not left
        // hanging.
        override fun onRequestFailed(request: RequestMessage<*>?, errorCode: ErrorCode?) {
            request?.let {
                when(request.code) {
                    Message.Code.SET_COMMAND -> checkForBLESetCommand(request, false)
                    Message.Code.SET_PARAMETERS -> checkForBLESetParameters(request.payload, false)
                    Message.Code.GET_STATUS -> {
                        // Invoco il completamento chiamato da tutti i chiamanti del polling del BLE
                        onReloaded()
                    }
                    else -> {}
                }
            }
        }

        // Payloads that are not AccessPointIdxResponsePayload yield a null accessIdx, so they are
        // dropped unless this access point's accessIdx is null too.
        private fun ignore(payload: ResponsePayload): Boolean {
            val accessIdx = (payload as? AccessPointIdxResponsePayload)?.accessIdx
            return accessIdx != this@AccessPointMaintenanceHandler.accessPoint.accessIdx
        }

        private fun checkForBLEStatus(payload: ResponsePayload) {
            (payload as? GetStatusResponsePayload)?.let { getStatusPayload ->
                val oldState: State = state
                // Read before resetState, which overwrites inMaintenance with the value just
                // reported by the device.
                val wasInMaintenance: Boolean = isInMaintenance
                // The cached access point is refreshed with the device's maintenance uuidm, status
                // and MQTT connectivity, then written back to the cache, so the Bluetooth status
                // reaches the shared cache as well.
                accessPoint = AccessPointStatusSynchronizer.getFromCache(accessPoint)
                accessPoint.updateMaintenanceFieldsFromEvent(
                    getStatusPayload.maintenanceUuidm,
                    if (getStatusPayload.isInMaintenance) AccessPointDTO.MaintenanceStatus.MAINTENANCE
                    else AccessPointDTO.MaintenanceStatus.WORKING
                )
                accessPoint.isOnline = getStatusPayload.hasMqttConnection()

                AccessPointStatusSynchronizer.cache(accessPoint)

                val newState = resetState()

                // Leaving maintenance: the state is set to WAITING_TO_STOP first, because
                // onStopped reads the state to choose between an expected and an unexpected stop.
                if (wasInMaintenance) {
                    if (!isInMaintenance) {
                        state = State.WAITING_TO_STOP
                        onStopped()
                    }

                } else {
                    // This reads the stored state, not newState, which has not been assigned. A
                    // pending start completes once the device reports it is in maintenance.
                    if (state == State.WAITING_TO_START && isInMaintenance) {
                        onStarted()

                    } else {
                        // Only an actual change is reported, so repeated identical status pushes
                        // don't spam the listener.
                        if (oldState != newState) {
                            updateState(newState)
                        }
                    }
                }
            }
        }

        // Acknowledged payloads replace all four lists at once, converting each element with
        // toInt, and then push them into the floor adapters.
        private fun checkForBLEGetBusToEasyAndIntercoms(payload: ResponsePayload) {
            (payload as? GetAccessPointBus2EasyAndIntercomsResponsePayload)?.let { getBus2EasyAndIntercomsPayload ->
                if (getBus2EasyAndIntercomsPayload.isACK) {
                    bus2EasySecurities = getBus2EasyAndIntercomsPayload.bus2EasySecurities.map { it.toInt() }
                    bus2EasyCommands = getBus2EasyAndIntercomsPayload.bus2EasyCommands.map { it.toInt() }
                    intercoms = getBus2EasyAndIntercomsPayload.intercoms.map { it.toInt() }

                    // Encoders are listed by motor number. For example, motor 1 active and motor 2
                    // inactive gives [1], and both active gives [1, 2].
                    bus2EasyMotorEncoders = mutableListOf<Int>().apply {
                        if (getBus2EasyAndIntercomsPayload.isBus2EasyMotor1EncoderActive) add(1)
                        if (getBus2EasyAndIntercomsPayload.isBus2EasyMotor2EncoderActive) add(2)
                    }.toList()

                    onBus2EasyAndIntercomsReloaded()
                }
            }
        }

        // A NACK is treated as a checksum failure and enters the same retry path as a rejected
        // parameter set.
        private fun checkForBLEGetParameter(payload: ResponsePayload) {
            (payload as? GetParameterResponsePayload)?.let { getParameterPayload ->
                if (getParameterPayload.isACK) {
                    onParameterUpdated(getParameterPayload.parameterIdx, getParameterPayload.value,null, getParameterPayload.checksum)
                } else {
                    onParameterWrongChecksum()
                }
            }
        }

        // The device reports a GET_ALL_PARAMETERS frame request; parameters are marked as unsaved,
        // the state goes to WAITING_TO_RESUME and a full parameter reload starts.
        private fun checkForBLENotifyFrameRequest(payload: ResponsePayload) {
            (payload as? NotifyFrameRequestResponsePayload)?.let { notifyFramePayload ->
                if (notifyFramePayload.isACK) {
                    if (notifyFramePayload.code == Message.Code.GET_ALL_PARAMETERS) {
                        updatePendingParametersToSaveDuringMaintenance(true)
                        updateState(State.WAITING_TO_RESUME)
                        reloadAllParameters(completion = {})
                    }
                }
            }
        }

        // A NACK re-requests the page through reloadAllParametersUsingBLE, which counts attempts
        // and falls back to the cache after three. ACK pages are compared against the open
        // parameter cards.
        private fun checkForBLEGetAllParameters(payload: ResponsePayload) {
            (payload as? GetAllParametersResponsePayload)?.let { getAllParameterPayload ->
                if (!getAllParameterPayload.isACK) {
                    reloadAllParametersUsingBLE()

                } else {
                    // Only parameters that have a card in setupParametersViewModel are looked at.
                    // Without the view model each page only refreshes the report and, on the last
                    // page, finishes the reload.
                    getAllParameterPayload.parameters.forEach { entry ->
                        setupParametersViewModel?.parameterViewModels?.get(entry.key)?.let { parameterViewModel ->
                            if (parametersToSync.containsKey(entry.key)) {
                                onParameterUpdated(entry.key, entry.value.value, null, entry.value.checksum)

                            } else {
                                // Other parameters are recorded only when the card holds a value
                                // and the device value differs. For example, card value 4 and
                                // device value 6 gives onParameterUpdated(idx, 6, 4, checksum).
                                if (parameterViewModel.value != null) {
                                    if (parameterViewModel.value != entry.value.value) {
                                        onParameterUpdated(entry.key, entry.value.value, parameterViewModel.value, entry.value.checksum)
                                    }
                                }
                            }
                        }
                    }

                    // Refreshes the report after each page, so rows fill in as pages arrive
                    // instead of only at the end.
                    updateSendParametersReport(false)

                    // Pages keep arriving until isLast. Only then are parameters and commands
                    // loaded from the synchronizer cache and the reload finished without error.
                    if (getAllParameterPayload.isLast) {
                        AccessPointStatusSynchronizer.loadParametersAndCommandsFromCache(accessPoint) { parameters, commands ->
                            setParameters(parameters)
                            registerCommands(commands, false)

                            onParametersReloaded(false)
                        }
                    }
                }
            }
        }

        // Each completion pair is cleared and then invoked at most once for a single response.
        private fun checkForBLESetCommand(requestMessage: RequestMessage<*>?, responseSuccess: Boolean) {
            if (requestMessage == null) return

            // Both completions are read and cleared before either runs. A completion that sends
            // the next command, as executeNow does, can then install new completions without
            // having them wiped afterwards.
            val succeededCompletion = sendCommandSuccededCompletion
            val failedCompletion = sendCommandFailedCompletion
            sendCommandFailedCompletion = null
            sendCommandSuccededCompletion = null

            if (responseSuccess) {
                succeededCompletion?.invoke()

            } else {
                failedCompletion?.invoke()
            }

            // Maintenance requests also drive the state. A successful save finishes the save flow,
            // and a failed start, stop or save sets IN_ERROR, which updateState stores as RUNNING
            // or BLOCKED.
            if (requestMessage is AccessPointSaveMaintenanceRequestMessage) {
                if (responseSuccess) onParametersSaved()
                else updateState(State.IN_ERROR)

            } else if (requestMessage is AccessPointStartMaintenanceRequestMessage) {
                if (!responseSuccess) updateState(State.IN_ERROR)

            } else if (requestMessage is AccessPointStopMaintenanceRequestMessage) {
                if (!responseSuccess) updateState(State.IN_ERROR)
            }
        }

        // Every parameter in the answered chunk gets sent set to the outcome. Only rows already in
        // parametersToSync are touched; the request payload is not added to the map.
        private fun checkForBLESetParameters(uuidmPayload: UuidmRequestPayload?, responseSuccess: Boolean) {
            (uuidmPayload as? SetParametersRequestPayload)?.let { setParametersPayload ->
                setParametersPayload.parameters.forEach { parameter ->
                    parametersToSync[parameter.idx]?.let { syncParameter ->
                        syncParameter.sent = responseSuccess
                    }
                }

                updateSendParametersReport(false)

                // Success on the last chunk ends the sequence, marks parameters as unsaved and
                // reloads them so the report can compare the sent values with the device values.
                if (responseSuccess) {
                    if (setParametersPayload.isLast) {
                        sendingParametersRequestsRunning = false
                        updatePendingParametersToSaveDuringMaintenance(true)
                        reloadAllParameters(false)

                    } else {
                        // pageIndex + 1 selects the next chunk. sendParametersChunkUsingBLE
                        // rebuilds the chunk list on each call but skips rows with sent == null,
                        // so device notifications arriving mid-send do not shift the pages.
                        sendParametersChunkUsingBLE(setParametersPayload.pageIndex + 1)
                    }

                } else {
                    // On failure, running is cleared before wrongChecksum is set, so the retry
                    // gate in canRetrySendParameter opens.
                    sendingParametersRequestsRunning = false
                    wrongChecksum = true
                    retryToSendParameters()
                }
            }
        }
    }

    fun getBleListener() = bleListener

    // endregion

    // region Business Models

    private val accessPointPasswordDAO = DataBase.accessPointPasswordDAO

    /**
     * Cloud API used for MQTT commands, parameter sets and maintenance reports.
     */
    internal val accessPointService = JWServicesFactory.AccessAutomation.getAccessPointService()

    /**
     * These four lists are replaced wholesale from Bluetooth payloads or cloud sync and are then
     * pushed into the floor adapters by onBus2EasyAndIntercomsReloaded.
     */
    private var bus2EasySecurities: List<Int> = listOf()
    private var bus2EasyCommands: List<Int> = listOf()
    private var bus2EasyMotorEncoders: List<Int> = listOf()
    private var intercoms: List<Int> = listOf()

    /**
     * Command codes for end-user parameter screens, kept apart from commands. Both lists are
     * turned into AccessPointCommand objects through commandsMap.
     */
    private var parameterCommandsForEnduser: List<Int> = listOf()

    private var commands = listOf<Int>()

    /**
     * Lazy results of getCommands. registerCommands resets the matching one to null so the next
     * call rebuilds it from the code list.
     */
    private var cachedCommands: List<AccessPointCommand>? = null
    private var cachedParameterCommandsForEnduser: List<AccessPointCommand>? = null

    /**
     * Holds every command registered so far, keyed by code. Entries are overwritten on
     * re-registration and never removed here.
     */
    private val commandsMap: MutableMap<Int, AccessPointCommand> = mutableMapOf()
    /**
     * Renamed accessors avoid a JVM signature clash with the explicit getParameters and
     * setParameters methods.
     */
    @get:JvmName("parametersValue") @set:JvmName("parametersValue")
    internal var parameters: List<AccessPointParameter> = listOf()

    // endregion

    // region Listener

    interface Listener : AccessPointActionExecutorChecker.Listener {
        // Receives the newState given to updateState, posted on the main looper. It is IN_ERROR
        // even when the stored state became RUNNING or BLOCKED, and messageLabelResId carries an
        // optional string resource.
        fun onMaintenanceStateChanged(
            maintenanceHandler: AccessPointMaintenanceHandler,
            status: State,
            messageLabelResId: Int?
        )

        // Gets parametersToSync sorted by idx. finished is true only after a full parameter
        // reload, when mismatched rows have been filled in from the device values.
        fun onShowSendParametersReport(
            maintenanceHandler: AccessPointMaintenanceHandler,
            parametersToSync: List<ParameterToSync>,
            finished: Boolean
        )

        // Called here only by save, as a warning, when the state is anything other than RUNNING.
        fun onError(
            maintenanceHandler: AccessPointMaintenanceHandler,
            labelResId: Int,
            isWarning: Boolean
        )

        // The Boolean passed to proceed picks between saving first (stopAfterSave, so the stop
        // follows the save) and stopping at once.
        fun askToSaveBeforeStopping(
            maintenanceHandler: AccessPointMaintenanceHandler,
            proceed: (Boolean) -> Unit
        )
    }

    /**
     * Called back from handler posts and from the checkers built in checkAndSend and
     * checkAndSendParameters; may be null, in which case callbacks are skipped.
     */
    internal var listener: Listener? = null

    // endregion

    // region Properties

    private var sendingParametersRequestsRunning: Boolean = false
    /**
     * Together with sendingParametersRequestsRunning it gates retryToSendParameters: a retry
     * happens only after a failure and while no chunk sequence is running.
     */
    private var wrongChecksum: Boolean = false
    /**
     * Reset to 0 each time the user sends. Three retries are allowed; the call after the third
     * abandons the send through onInError.
     */
    private var sendParametersRetryCount: Int = 0
    /**
     * Stored by reloadAllParameters and run once by onParametersReloaded, which then clears it.
     */
    internal var reloadAllParametersCompletion: (() -> Unit)? = null
    /**
     * Counts reload attempts over Bluetooth or cloud. Calls 1 to 3 send a request, raising it 0 to
     * 3, and a fourth call sees 3 and loads from the cache instead; onParametersReloaded resets it
     * to 0.
     */
    internal var reloadAllParametersRetryCount: Int = 0
    /**
     * One-shot callbacks for the Bluetooth command path, consumed by checkForBLESetCommand. The
     * cloud path calls its callbacks directly from the subscription.
     */
    private var sendCommandSuccededCompletion: (() -> Unit)? = null
    private var sendCommandFailedCompletion: (() -> Unit)? = null
    /**
     * Copied into every chunk request, Bluetooth or cloud, of the current send.
     */
    private var isSendingAllParameters: Boolean = false

    /**
     * onWrongPassword sets it to 1 so that exactly one following onInError call is swallowed
     * instead of stopping maintenance.
     */
    private var errorsToIgnoreAfterOnWrongPasswordCount: Int = 0

    /**
     * One row of the send report. value and scEditableValue are what the user sent, the old fields
     * what the parameter held before, and the new fields what the device later reported. sent is
     * null for rows created from device notifications, false while queued and true once accepted.
     */
    data class ParameterToSync(
            val parameter: AccessPointParameter,
            var sent: Boolean?,
            val oldValue: Long? = null,
            val value: Long?,
            var newValue: Long? = null,
            var detail: AccessPointParameter.Detail?,
            var oldScEditableValue: String? = null,
            var scEditableValue: String? = null,
            var newScEditableValue: String? = null): Serializable {

        val idx: Int = parameter.idx
        /**
         * Starts true, so a row counts as having a bad checksum until a device report with a
         * matching checksum clears it. Rows for only-SC parameters are cleared when they are
         * created.
         */
        internal var wrongCheksum = true

        /**
         * True if it was sent and there is a mismatch between the original value and
         * the new value.
         */
        fun isNotUpdatedCorrectly(): Boolean = sent != null && (value != newValue || scEditableValue != newScEditableValue)

        /** True if the parameter is only for Smart Center or the parameter is valid */
        fun isChecksumValid(): Boolean = parameter.isOnlySCParameter() || !wrongCheksum

        /** True if it was not sent yet */
        fun isSending(): Boolean = sent == false

        /** True if the parameter was changed and we are waiting for the reply */
        fun isPending(): Boolean = sent == true && newValue == null && newScEditableValue == null

        /**
         * Rows created by onParameterUpdated pass null for value and scEditableValue, so
         * isChangedAutomatically below is true for them.
         */
        fun isOnlySCParameter(): Boolean = parameter.isOnlySCParameter()

        /** True if the parameter is changed automatically by the system. */
        fun isChangedAutomatically(): Boolean = scEditableValue == null && value == null
    }

    /**
     * Created when maintenance starts, holding the ISO UTC start time and the maintenance uuidm.
     * The first successful reload stores the parameter snapshot, and isReportCreationRequired is
     * set when this user's maintenance stops.
     */
    data class MaintenanceReportCreationData(
            val maintenanceStartTime: String,
            val maintenanceUuidm: String,
            val parametersAtMaintenanceStart: List<CreateMaintenanceReportRequest.ParameterValue>?,
            val isReportCreationRequired: Boolean = false)

    /**
     * Keyed by parameter idx. It holds user sends (sent false or true) and device-reported changes
     * (sent null) alike, and is emptied only by clearSendParametersReport or replaced by
     * setParametersToSync.
     */
    private var parametersToSync: MutableMap<Int, ParameterToSync>  = mutableMapOf()

    /**
     * Bound to the main looper; it runs listener posts, checksum completions and the delayed save
     * and polling runnables.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each override calls super and then ignore, so cloud events for other access points, or any
     * event while Bluetooth is in use, change nothing.
     */
    internal val webSocketListener = object : JWWebSocket.Listener() {

        override fun onAccessPointWrongPassword(data: AccessPointCommandResultData) {
            super.onAccessPointWrongPassword(data)
            if (ignore(data.accessPointId)) return
            // Only a wrong-password result for this user's own request (matching myUuidm) is acted
            // on.
            if (data.uuidm != accessPoint.myUuidm) return
            // The access point is refreshed from the cloud before the password error is reported.
            reload(completion = { onWrongPassword() })
        }

        override fun onAccessPointMaintenanceStarted(accessPointId: String) {
            super.onAccessPointMaintenanceStarted(accessPointId)
            if (ignore(accessPointId)) return
            // The reload comes first because onStarted and executeOnStarted read
            // isInMaintenanceByMe and maintenanceUuidm from the refreshed access point.
            reload(completion = { onStarted() })
        }

        override fun onAccessPointConnectivityChanged(data: AccessPointStatusChangedData) {
            super.onAccessPointConnectivityChanged(data)
            if (ignore(data.accessPointId)) return
            accessPoint.isOnline = data.online
        }

        override fun onAccessPointStatusChanged(data: AccessPointStatusChangedData) {
            super.onAccessPointStatusChanged(data)
            // Events with advanced == 1 are skipped before filtering by id, so they don't even
            // update the online flag.
            if (data.advanced != 1) {
                if (ignore(data.accessPointId)) return
                accessPoint.isOnline = data.online
                // Events are not applied while a start or stop is pending; those states are
                // settled by scheduleTimeout polling or the dedicated started and completed
                // events.
                if (state != State.WAITING_TO_START && state != State.WAITING_TO_STOP) {
                    // The state is recomputed only when the maintenance status or uuidm actually
                    // changed, and the result is both stored and reported.
                    if (accessPoint.maintenanceStatus != data.maintenanceStatus || accessPoint.maintenanceUuidm != data.maintenanceUuidm) {
                        accessPoint.updateMaintenanceFieldsFromEvent(data.maintenanceUuidm, data.maintenanceStatus)
                        state = resetState()
                        updateState(state)
                    }
                }
            }
        }

        override fun onAccessPointAlreadyInMaintenance(accessPointId: String) {
            super.onAccessPointAlreadyInMaintenance(accessPointId)
            if (ignore(accessPointId)) return
            reload(completion = { onStarted() })
        }

        /**
         * Also reached from runnableSavingParameters when no event arrives within 30 seconds;
         * onParametersSaved removes that runnable, so the timeout doesn't fire as well.
         */
        override fun onAccessPointParametersSaved(accessPointId: String) {
            super.onAccessPointParametersSaved(accessPointId)
            if (ignore(accessPointId)) return
            reload(completion = { onParametersSaved() })
        }

        override fun onAccessPointWrongChecksum(accessPointId: String, commandCode: MqttMessageRequest.Command?, idx: Int?) {
            super.onAccessPointWrongChecksum(accessPointId, commandCode, idx)
            if (ignore(accessPointId)) return
            when (commandCode) {
                // Only parameter-set checksum errors start a retry; checksum errors for other
                // commands are ignored.
                MqttMessageRequest.Command.SET_PARAMETERS -> onParameterWrongChecksum()
                else -> {}
            }
        }

        override fun onAccessPointParameterChanged(data: AccessPointParameterChangedData) {
            super.onAccessPointParameterChanged(data)
            if (ignore(data.accessPointId)) return
            // Cloud notifications carry the old value, so the report row can show both sides of
            // the change.
            onParameterUpdated(data.parameterIdx, data.newValue, data.oldValue, data.checksum)
        }

        override fun onAccessPointMaintenanceInError(accessPointId: String) {
            super.onAccessPointMaintenanceInError(accessPointId)
            if (ignore(accessPointId)) return
            // Still subject to the one-error skip after a wrong password; see onInError.
            onInError()
        }

        override fun onAccessPointMaintenanceCompleted(accessPointId: String) {
            super.onAccessPointMaintenanceCompleted(accessPointId)
            if (ignore(accessPointId)) return
            // The reload comes first so onStopped sees whether the refreshed access point is still
            // in maintenance.
            reload(completion = { onStopped() })
        }

        override fun onAccessPointBus2EasyAndIntercomsUpdated(accessPointId: String) {
            super.onAccessPointBus2EasyAndIntercomsUpdated(accessPointId)
            if (ignore(accessPointId)) return
            reloadBus2EasyAndIntercoms()
        }

        override fun onAccessPointCommandResult(resultData: AccessPointCommandResultData) {
            super.onAccessPointCommandResult(resultData)

            // Successful results need no handling, so they return before any filtering.
            if (resultData.notification == Data.Notification.COMMAND_OK) {
                return
            }

            if (ignore(resultData.accessPointId)) return

            if (resultData.uuidm != accessPoint.myUuidm) return

            // The numeric command is mapped to a command enum first; codes that are neither
            // SET_COMMAND nor SET_PARAMETERS are ignored.
            when(MqttMessageRequest.Command.getFromCode(resultData.command)) {
                MqttMessageRequest.Command.SET_COMMAND -> {
                    // A failed command only matters while a start, save or stop is pending; other
                    // command failures leave the state alone.
                    when(state) {
                        State.WAITING_TO_START,
                        State.WAITING_TO_SAVE_PARAMETERS,
                        State.WAITING_TO_STOP -> {
                            updateState(State.IN_ERROR)
                        }
                        else -> {}
                    }
                }

                MqttMessageRequest.Command.SET_PARAMETERS -> {

                    // Any failed parameter set ends in IN_ERROR, which updateState stores as
                    // RUNNING or BLOCKED depending on who holds maintenance.
                    updateState(State.IN_ERROR)
                }

                else -> {}
            }
        }

    }

    /**
     * Cloud events are dropped for other access points and whenever Bluetooth is the active
     * channel, so while Bluetooth is in use only bleListener drives the state.
     */
    private fun ignore(accessPointId: String): Boolean {
        return accessPointId != accessPoint.scId || fallbackToBLE()
    }

    /**
     * Posted 30 seconds after a cloud parameter send. If the save is still pending when it runs,
     * it finishes as though the device had confirmed it; in any other state it does nothing.
     */
    private val runnableSavingParameters: Runnable = Runnable {
        Timber.d("JWW runnableSavingParameters: timed out")
        if (state == State.WAITING_TO_SAVE_PARAMETERS) {
            Timber.d("JWW runnableSavingParameters: executed")
            onParametersSaved()
        }
    }

    fun getRunnableSavingParameters() = runnableSavingParameters

    private var maintenanceReportCreationData: MaintenanceReportCreationData? = null
    /**
     * Set per send from isSaveAndSendTogether. When the finished report shows every row correct,
     * updateSendParametersReport issues a save on its own.
     */
    private var saveAfterSend: Boolean = false
    /**
     * Set by the save-before-stop prompt or save(thenStop = true); executeOnParametersSaved clears
     * it and stops maintenance.
     */
    private var stopAfterSave: Boolean = false
    /**
     * Card and adapter model of the parameter screen. Most parameter flows skip UI work when it is
     * null, but checkAndSendParameters requires it.
     */
    var setupParametersViewModel: AccessPointGenericSetupParametersViewModel? = null

    /**
     * Run and cleared by onReloaded after a Bluetooth GET_STATUS reply or failure.
     */
    private var reloadCompletion: (() -> Unit)? = null
    /**
     * Only the latest polling runnable is kept, so onInError and onWrongPassword can cancel the
     * one most recently scheduled.
     */
    private var runnableTimeout: Runnable? = null
    private var passwordRetryCount = 1

    // endregion

    init {
        // Runs after the property initializers above, so resetState can already use accessPoint
        // and permissionsManager; cloudLiveHandler is still null here.
        state = resetState()
    }

    // region Status Management

    private fun setInMaintenance(value: Boolean) {
        inMaintenance = value
        // cloudLiveHandler is told whether this user holds the maintenance, not just whether the
        // access point is in maintenance.
        cloudLiveHandler?.inMaintenance = isInMaintenanceByMe
    }

    /**
     * Also resyncs inMaintenance as a side effect. Not in maintenance, or in maintenance held by
     * this user, maps to RUNNING; in maintenance held by someone else maps to BLOCKED.
     */
    fun resetState(): State {
        setInMaintenance(accessPoint.isInMaintenance())
        return when {
            !accessPoint.isInMaintenance() -> State.RUNNING
            accessPoint.isInMaintenance() && !accessPoint.isInMaintenanceByMe() -> State.BLOCKED
            accessPoint.isInMaintenance() && accessPoint.isInMaintenanceByMe() -> State.RUNNING
            accessPoint.maintenanceStatus == AccessPointDTO.MaintenanceStatus.MAINTENANCE_PENDING -> State.WAITING_TO_START
            accessPoint.maintenanceStatus == AccessPointDTO.MaintenanceStatus.SAVING_PARAMETERS -> State.WAITING_TO_SAVE_PARAMETERS
            accessPoint.maintenanceStatus == AccessPointDTO.MaintenanceStatus.MAINTENANCE_PARAMETERS_PENDING -> this.state
            accessPoint.maintenanceStatus == AccessPointDTO.MaintenanceStatus.END_MAINTENANCE_PENDING -> State.WAITING_TO_STOP
            else -> State.WAITING_TO_RESUME
        }
    }

    /**
     * The stored state and the reported state can differ: IN_ERROR is stored as RUNNING or
     * BLOCKED, while the listener still receives IN_ERROR.
     */
    internal fun updateState(newState: State, messageLabelResId: Int? = null) {
        Timber.d("processPackage (nc) AccessPointMaintenanceHandler.updateState => newState = $newState")
        // A RUNNING update while a start is pending is dropped without notifying, so a stale
        // status doesn't cancel the start.
        if (state == State.WAITING_TO_START && newState == State.RUNNING) {
            return
        }
        // For example, IN_ERROR while in maintenance held by another user is stored as BLOCKED;
        // held by this user, or not in maintenance at all, it is stored as RUNNING.
        state = if (newState == State.IN_ERROR) {
            if (isInMaintenance) {
                if (isInMaintenanceByMe) State.RUNNING else State.BLOCKED
            } else State.RUNNING
        } else newState
        Timber.d("processPackage (nc) AccessPointMaintenanceHandler.updateState => finState = ${state}")
        // Listener calls are posted to the main looper, so they run after the current call stack
        // even when updateState is called on the main thread.
        handler.post {
            listener?.onMaintenanceStateChanged(this@AccessPointMaintenanceHandler, newState, messageLabelResId)
        }
    }

    /**
     * Swaps in a new access point and recomputes the state without notifying the listener.
     */
    fun reset(accessPoint: AccessPoint) {
        this.accessPoint = accessPoint
        this.state = resetState()
    }

    // endregion

    internal fun getPermissionsManager(): AccessPointPermissionsManager {
        return permissionsManager
    }

    // region Maintenance Actions

    private fun isConnected(): Boolean = negotiator?.negotiator?.isConnected == true

    /**
     * The arguments to checkAndSend are, in order, the MQTT payload builder, the Bluetooth message
     * builder, onInitiated, onFail and onSuccess. Each builder receives the stored password.
     */
    fun start() {
        checkAndSend({
                    AccessPointStartMaintenanceMqttRequestPayload(it)

                },
                {
                    AccessPointStartMaintenanceRequestMessage(accessPoint.accessIdx, it)

                }, {
                    // Runs before the request is sent. Polling every 5 seconds repeats while the
                    // cloud status is a pending or saving status, and finishes the start once it
                    // reads MAINTENANCE.
                    updateState(State.WAITING_TO_START)
                    scheduleTimeout(State.WAITING_TO_START, listOf(
                            AccessPointDTO.MaintenanceStatus.MAINTENANCE_PENDING,
                            AccessPointDTO.MaintenanceStatus.MAINTENANCE_PARAMETERS_PENDING,
                            AccessPointDTO.MaintenanceStatus.SAVING_PARAMETERS),
                            AccessPointDTO.MaintenanceStatus.MAINTENANCE) {
                        onStarted()
                    }
                }, {
                    updateState(State.IN_ERROR)
                }, {
                    // The live handler is marked as in maintenance as soon as the request is
                    // accepted, before any device confirmation.
                    cloudLiveHandler?.inMaintenance = true
                })
    }

    /**
     * Values, checksums and timestamps of device parameters are wiped so stale values can't pass
     * for fresh ones during a reload; only-SC parameters keep theirs.
     */
    private fun clearCachedParameterValues(completion:() -> Unit) {
        parameters.filter { !it.isOnlySCParameter() }.forEach {
            it.value = null
            it.checksum = null
            it.lastUpdateTimestamp = null
            it.lastUpdateTimestampId = null
        }
        completion()
    }

    /**
     * The state is reported as WAITING_TO_RESUME in every case. Only the listed states also reload
     * the status and parameters, so pending starts and stops are left to their own confirmation.
     */
    fun onResume() {

        when (state) {
            State.BLOCKED,
            State.RUNNING,
            State.STARTED,
            State.WAITING_TO_RESUME,
            State.IN_ERROR,
            State.WAITING_TO_SAVE_PARAMETERS,
            -> {
                updateState(State.WAITING_TO_RESUME)
                reload(false, completion = {
                    if (isInMaintenance) {
                        // The local flag still says in maintenance while the fresh status says
                        // WORKING, so maintenance ended while paused; it is closed as an expected
                        // stop before parameters reload.
                        if (accessPoint.maintenanceStatus == AccessPointDTO.MaintenanceStatus.WORKING) {
                            executeOnStopped(false)
                        }
                    }
                    reloadAllParameters(completion = null)
                })
            }

            else -> updateState(State.WAITING_TO_RESUME)
        }
    }

    /**
     * Delegates to the code-based overload; programming commands require this user to hold
     * maintenance.
     */
    fun execute(command: AccessPointCommand) {
        execute(command.code, command.programming)
    }

    fun execute(commandCode: Int, programming: Boolean) {
        // The checksum depends only on the command code, so it is computed once and shared by both
        // request forms.
        val checksum = ChecksumEngine.calculateCommandChecksum(commandCode)
        checkAndSend({
                    AccessPointSetCommandMqttRequestPayload(commandCode, checksum, it)

                },
                {
                    AccessPointSetCommandRequestMessage(accessPoint.accessIdx, commandCode, checksum, it)

                },
                {
                    // The onCommandStarted and onCommandEnded calls use the parameter view model's
                    // listener, not this handler's Listener, and are skipped when no view model is
                    // set.
                    setupParametersViewModel?.listener?.onCommandStarted(false)
                },
                {
                    setupParametersViewModel?.listener?.onCommandEnded(false, R.string.accessPoint_details_commands_error, null)
                },
                {
                    setupParametersViewModel?.listener?.onCommandEnded(false, null, null)
                }, needToBeInMaintenance = programming)
    }

    /**
     * Sends the codes one by one, each after the previous one is answered, with no permission
     * checks and no state changes.
     */
    fun executeNow(commands: List<Int>, forceBle: Boolean = true) {
        executeNow(commands, 0, forceBle)
    }

    /**
     * index moves forward on every reply, success or failure. For commands [7, 9] it sends 7, then
     * 9 once 7 is answered, and stops when index reaches 2.
     */
    private fun executeNow(commands: List<Int>, index: Int, forceBle: Boolean) {
        if (index == commands.size) return

        val command = commands[index]
        val checksum = ChecksumEngine.calculateCommandChecksum(command)
        val accessPointPassword = accessPointPasswordDAO.getByScId(accessPoint.scId)
        val password = accessPointPassword?.password

        // forceBle (true by default) sends over Bluetooth even when fallbackToBLE is false.
        if (fallbackToBLE() || forceBle) {
            // The same continuation serves success and failure, so every command in the list is
            // tried whatever earlier results were.
            sendCommandFailedCompletion = { executeNow(commands, index + 1, forceBle) }
            sendCommandSuccededCompletion = sendCommandFailedCompletion
            val message = AccessPointSetCommandRequestMessage(accessPoint.accessIdx, command, checksum, password)
            Tracker.track(TrackerAction.COMMAND_SENT_BLUETOOTH)
            negotiator?.negotiator?.sendRequestMessage(message)
        } else {

            Tracker.track(TrackerAction.COMMAND_SENT_CLOUD)
            val command2Cloud = AccessPointSetCommandMqttRequestPayload(command, checksum, password)
            // scId is required on the cloud path; the !! throws if it is null.
            accessPointService.sendAccessPointMqttMessage(accessPoint.scId!!,
                    accessPoint.myUuidm, command2Cloud, MqttEndToEndSecurityPluginImpl.create(accessPoint))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        executeNow(commands, index + 1, forceBle)

                    }, {
                        executeNow(commands, index + 1, forceBle)
                    })
        }
    }

    /**
     * A call to stop() with no arguments resolves to this parameterless overload. Internal callers
     * pass false explicitly to reach the version below without the save prompt.
     */
    fun stop() {
        if (!isSaveNeeded()) {
            stop(false)

        } else {
            listener?.askToSaveBeforeStopping(this@AccessPointMaintenanceHandler) { shouldSave ->
                stopAfterSave = shouldSave
                if (stopAfterSave) save()
                else stop(false)
            }
        }
    }

    /**
     * When silent is true, the state and the polling are left alone; onInError uses this to
     * release maintenance after setting IN_ERROR itself.
     */
    fun stop(silent: Boolean = false) {
        checkAndSend({
                    AccessPointStopMaintenanceMqttRequestPayload(it)

                },
                {
                    AccessPointStopMaintenanceRequestMessage(accessPoint.accessIdx, it)

                }, {
                    if (!silent) {
                        updateState(State.WAITING_TO_STOP)
                        // Polls every 5 seconds while the cloud status is END_MAINTENANCE_PENDING
                        // and calls onStopped once it reads WORKING.
                        scheduleTimeout(State.WAITING_TO_STOP, listOf(
                                AccessPointDTO.MaintenanceStatus.END_MAINTENANCE_PENDING),
                                AccessPointDTO.MaintenanceStatus.WORKING) {
                            onStopped()
                        }
                    }
                },
                {
                    updateState(State.IN_ERROR)
                }, {
                    cloudLiveHandler?.inMaintenance = false
                }, silent = silent)
    }

    fun save(thenStop: Boolean = false) {
        // isInMaintenanceButPending is true for any state except RUNNING, so a save is refused
        // while anything else is pending.
        if (isInMaintenanceButPending) {
            listener?.onError(this@AccessPointMaintenanceHandler,
                    R.string.accessPoint_maintenance_setParameters_notAllowed, true)

        } else {
            // Any earlier save timeout is removed before a new save is requested, so at most one
            // timeout is pending.
            handler.removeCallbacks(runnableSavingParameters)
            checkAndSend({
                        AccessPointSaveMaintenanceMqttRequestPayload(it)

                    },
                    {
                        AccessPointSaveMaintenanceRequestMessage(accessPoint.accessIdx, it)

                    }, {
                        // Pending edits are dropped from the view model before the save is sent.
                        setupParametersViewModel?.resetChangesAndParametersToSync()
                        // Clearing saveAfterSend stops updateSendParametersReport from issuing
                        // another automatic save.
                        if (saveAfterSend) saveAfterSend = false
                        updateState(State.WAITING_TO_SAVE_PARAMETERS)
                        // Polls while the cloud status is pending or saving, and finishes the save
                        // once it reads MAINTENANCE.
                        scheduleTimeout(State.WAITING_TO_SAVE_PARAMETERS, listOf(
                                AccessPointDTO.MaintenanceStatus.MAINTENANCE_PARAMETERS_PENDING,
                                AccessPointDTO.MaintenanceStatus.SAVING_PARAMETERS),
                                AccessPointDTO.MaintenanceStatus.MAINTENANCE) {
                            onParametersSaved()
                        }
                    }, {
                        updateState(State.IN_ERROR)
                    }, {
                        // With thenStop, a successful save request arms stopAfterSave so that
                        // executeOnParametersSaved stops maintenance afterwards.
                        if (thenStop) stopAfterSave = true
                    })
        }
    }

    /**
     * The checker is configured with every maintenance check and the PROGRAMMING_MODE permission.
     * sendCommand runs from the block given to check, and silent is passed to the checker.
     */
    private fun checkAndSend(mqttRequest: (password: String?) -> AccessPointSetCommandMqttRequestPayload,
                             bleRequest: (password: String?) -> AccessPointSetCommandRequestMessage,
                             onInitiated: () -> Unit,
                             onFail: () -> Unit,
                             onSuccess: () -> Unit,
                             silent: Boolean = false,
                             needToBeInMaintenance: Boolean = false) = AccessPointActionExecutorChecker(accessPoint, listener)
            .setCheckUuidm()
            .setCheckPassword(true)
            .setCheckReachable()
            .setCheckConnectedWithBluetooth()
            .setCheckActuationWarning()
            .setCheckCanExecuteMaintenance()
            .setCheckIsInMaintenanceByMe(needToBeInMaintenance)
            .setCheckBoardReplacementNeeded()
            .setCheckBoardIsOperative()
            .setCheckDeviceIsMissing()
            .setSilent(silent)
            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
            .check(setupParametersViewModel) {
                sendCommand(mqttRequest, bleRequest, onInitiated, onFail, onSuccess)
            }

    /**
     * The channel is chosen once per call. On Bluetooth the callbacks wait in the one-shot fields
     * for the reply; on the cloud they run from the MQTT call's result on the main thread.
     */
    internal fun sendCommand(mqttRequest: (password: String?) -> AccessPointSetCommandMqttRequestPayload,
                            bleRequest: (password: String?) -> AccessPointSetCommandRequestMessage,
                            onInitiated: () -> Unit,
                            onFail: () -> Unit,
                            onSuccess: () -> Unit) {

        // onInitiated runs before the send, so the waiting state is set before any reply can
        // arrive.
        onInitiated()

        val accessPointPassword = accessPointPasswordDAO.getByScId(accessPoint.scId)
        val password = accessPointPassword?.password

        if (fallbackToBLE()) {
            sendCommandSuccededCompletion = onSuccess
            sendCommandFailedCompletion = onFail
            Tracker.track(TrackerAction.COMMAND_SENT_BLUETOOTH)
            negotiator?.negotiator?.sendRequestMessage(bleRequest(password))

        } else {
            Tracker.track(TrackerAction.COMMAND_SENT_CLOUD)
            accessPointService.sendAccessPointMqttMessage(accessPoint.scId!!,
                    accessPoint.myUuidm, mqttRequest(password), MqttEndToEndSecurityPluginImpl.create(accessPoint))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onSuccess()
                    }, {
                        onFail()
                    })
        }
    }

    /**
     * Sends only the parameters the user edited.
     */
    fun checkAndSendParameters() {
        checkAndSendParameters(listOf())
    }

    /**
     * Besides edited cards, any card whose idx is in forcedIdxs is sent as well.
     */
    fun checkAndSendParameters(forcedIdxs: List<Int>, isSendingAllParameters: Boolean = false) {
        this.isSendingAllParameters = isSendingAllParameters

        val list = setupParametersViewModel?.parameterViewModels?.values?.filter {
            it.isEdited || forcedIdxs.contains(it.idx)
        } ?: listOf()

        // The field is set for the later auto-save check; the local copy is used to decide on
        // password checking.
        saveAfterSend = isSaveAndSendTogether()
        val saveAfterSend = saveAfterSend
        val parameterPasswordRequired = list.any { it.parameter.passwordRequired }
        val parameterProgramming = list.any { it.parameter.programming }
        // True when at least one selected parameter is not only-SC and so must reach the device;
        // only then is reachability checked.
        val parameterOnlyScEnabled = list.any { !it.parameter.isOnlySCParameter() }
        // A password check is needed when saving follows sending or when any selected parameter
        // requires a password.
        val checkPassword = saveAfterSend || parameterPasswordRequired


        val checker = AccessPointActionExecutorChecker(accessPoint, listener)
                .setCheckIsEnterpriseNotAdminInWhitelist()
                .setCheckUuidm()
                .setCheckPassword(checkPassword)
                .setCheckActuationWarning()
                .setCheckIsNotInPendingMaintenance()
                .setCheckBoardReplacementNeeded()
                .setCheckBoardIsOperative()
                .setCheckDeviceIsMissing()

        if (parameterOnlyScEnabled) {
            checker.setCheckReachable()
        }

        // Programming parameters require a Bluetooth connection, the nearby-edit permission and
        // maintenance held by this user. Other parameters need the remote-edit permission and
        // either no maintenance or this user's.
        if (parameterProgramming) {
            checker.setCheckConnectedWithBluetooth()
                    .setCheckPermissionForAction(AccessPointPermissionsManager.Action.EDIT_PARAMETERS_NEARBY)
                    .setCheckIsInMaintenanceByMe(true)

        } else {
            checker.setCheckPermissionForAction(AccessPointPermissionsManager.Action.EDIT_PARAMETERS_REMOTELY)
                    .setCheckIsNotInMaintenanceOrInMaintenanceByMe()
        }


        // Requires setupParametersViewModel to be non-null, because of the !!.
        checker.check(setupParametersViewModel!!) {
                    // Each user send starts with a fresh retry budget.
                    sendParametersRetryCount = 0
                    val onlyScParameterSyncs = mutableListOf<ParameterToSync>()
                    var allOnlySc = true
                    // Rows start with sent false and the card's value; the old value comes from
                    // the stored parameter.
                    list.forEach { viewModel: AccessPointSetupParameterCardViewModel ->
                        val syncParameter = ParameterToSync(viewModel.parameter, false,
                                viewModel.parameter.value, viewModel.value,
                                null, viewModel.detail,
                                viewModel.parameter.scEditableValue, viewModel.scEditableValue, null)
                        // Only-SC parameters are marked checksum-valid at once, because they are
                        // sent in one cloud payload separate from the device chunks.
                        if (viewModel.parameter.isOnlySCParameter()) {
                            syncParameter.wrongCheksum = false
                            onlyScParameterSyncs.add(syncParameter)

                        } else {
                            allOnlySc = false
                        }
                        // Existing rows with the same idx are replaced, so a resend reports the
                        // latest value.
                        parametersToSync[viewModel.idx] = syncParameter
                    }
                    if (onlyScParameterSyncs.isNotEmpty()) {
                        val parameters = mutableListOf<MqttParameter>()
                        onlyScParameterSyncs.forEach { parameters.add(
                                (MqttParameter(it.idx, it.value, null, it.scEditableValue)))
                        }
                        // The single only-SC payload is built with the password from the checker's
                        // callback and is flagged as the last page.
                        val payload = AccessPointSetParametersMqttRequestPayload(parameters, it.password, true, false)
                        prepareForSendParameters {
                            accessPointService.sendAccessPointMqttMessage(accessPoint.scId!!,
                                    accessPoint.myUuidm, payload, MqttEndToEndSecurityPluginImpl.create(accessPoint))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        onlyScParameterSyncs.forEach { sync -> sync.sent = true }
                                        // If every selected parameter was only-SC there is nothing
                                        // for the device, so the save completes right away;
                                        // otherwise the device parameters follow.
                                        if (allOnlySc) {
                                            sendingParametersRequestsRunning = false
                                            onParametersSaved()
                                        } else {
                                            sendParameters(checkPassword)
                                        }
                                    }, {
                                        // Failure of the only-SC payload stops the flow with just
                                        // a report refresh; device parameters are not sent.
                                        sendingParametersRequestsRunning = false
                                        updateSendParametersReport(false)
                                    })
                        }
                    } else  {
                        sendParameters(checkPassword)
                    }
                }
    }

    /**
     * Clears cached device values, marks a send as running and resets wrongChecksum. Every device
     * row with a non-null sent goes back to queued with no reported value, then the state moves to
     * WAITING_TO_SAVE_PARAMETERS and the view model is refreshed.
     */
    private fun prepareForSendParameters(completion: () -> Unit) {
        clearCachedParameterValues {
            sendingParametersRequestsRunning = true
            wrongChecksum = false
            // Rows from device notifications (sent null) and only-SC rows are left untouched.
            parametersToSync.values.filter { it.sent != null && !it.isOnlySCParameter() }.forEach {
                it.sent = false
                it.newValue = null
            }
            updateState(State.WAITING_TO_SAVE_PARAMETERS)
            updateSendParametersReport(false)
            setupParametersViewModel?.notifyEditable()
            completion()
        }
    }

    /**
     * Removes any pending save timeout, then starts from chunk 0 on the active channel.
     */
    fun sendParameters(withPassword: Boolean) {
        handler.removeCallbacks(runnableSavingParameters)

        prepareForSendParameters {
            if (fallbackToBLE()) {
                Tracker.track(TrackerAction.PARAMETER_SENT_BLUETOOTH)
                sendParametersChunkUsingBLE(0)

            } else {
                Tracker.track(TrackerAction.PARAMETER_SENT_CLOUD)
                sendParametersChunkUsingCloud(0, withPassword)
                // On the cloud path the save is assumed done after 30 seconds if no confirmation
                // arrived; see runnableSavingParameters.
                handler.postDelayed(runnableSavingParameters, 30 * 1000L)
            }
        }
    }

    /**
     * Rows with idx >= 0 and a non-null sent are sorted by idx, highest first, and split into
     * chunks of 10. For example, 23 rows give chunks of 10, 10 and 3: index 2 is marked last, and
     * index 3 ends the sequence.
     */
    private fun sendParametersChunkUsingBLE(index: Int) {
        val items = parametersToSync.filter { it.value.idx >= 0 && it.value.sent != null }
                .values.sortedByDescending { it.idx }.chunked(10)

        // Reached when there are no chunks at all, since the last chunk's success reloads instead
        // of asking for the next one. The retry only happens if a checksum failure is pending.
        if (index == items.size) {
            sendingParametersRequestsRunning = false
            retryToSendParameters()

        } else {
            // Rows with a null value are left out of the message but still count toward their
            // chunk's size of 10.
            val list = items[index].filter { it.value != null }
                    .map { Pair(it.idx, it.value) }
                    .map { JWBLEParameter(it.first, it.second!!, ChecksumEngine.calculateParameterChecksum(it.first, it.second!!))}

            val accessPointPassword = accessPointPasswordDAO.getByScId(accessPoint.scId)
            val password = accessPointPassword?.password

            // The chunk index doubles as the page index that checkForBLESetParameters reads back
            // to request the next chunk.
            val message = SetParametersRequestMessage(accessPoint.accessIdx, index, list, password,
                    index == items.size - 1 , isSendingAllParameters)
            negotiator?.negotiator?.sendRequestMessage(message)
        }
    }

    /**
     * Same chunking as the Bluetooth path, but chunks are sent one after another through MQTT
     * results instead of device replies.
     */
    internal fun sendParametersChunkUsingCloud(index: Int, withPassword: Boolean) {
        val items = parametersToSync.filter { it.value.idx >= 0 && it.value.sent != null }
                .values.sortedByDescending { it.idx }

        Timber.d("JWW sendParametersChunkUsingCloud: $index => items size = ${items.size}")

        val groups = items.chunked(10)

        Timber.d("JWW sendParametersChunkUsingCloud: $index => chunks size = ${groups.size}")

        // After the last chunk, a pending checksum failure triggers a retry. Otherwise the save
        // finishes at once, or only the report is refreshed when no view model is set.
        if (index == groups.size) {
            sendingParametersRequestsRunning = false
            if (!retryToSendParameters(withPassword)) {
                if (setupParametersViewModel == null) {
                    updateSendParametersReport(false)
                } else {
                    onParametersSaved()
                }
            }

        } else {
            // Shadows the full list with this chunk's rows; only these rows are marked as sent on
            // success.
            val items = groups[index]
            val list = items.filter { it.value != null }
                    .map { Pair(it.idx, it.value) }
                    .map { MqttParameter(it.first, it.second!!, ChecksumEngine.calculateParameterChecksum(it.first, it.second!!),null)}

            val accessPointPassword = accessPointPasswordDAO.getByScId(accessPoint.scId)
            val password = accessPointPassword?.password

            val payload = AccessPointSetParametersMqttRequestPayload(list, password, index == groups.size - 1, isSendingAllParameters)
            accessPointService.sendAccessPointMqttMessage(accessPoint.scId!!,
                    accessPoint.myUuidm, payload, MqttEndToEndSecurityPluginImpl.create(accessPoint))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        items.forEach { sync -> sync.sent = true }
                        updateSendParametersReport(false)
                        sendParametersChunkUsingCloud(index + 1, withPassword)
                    }, Consumer {
                        // A transport error is handled like a checksum failure so the whole send
                        // is retried, up to the shared limit.
                        sendingParametersRequestsRunning = false
                        wrongChecksum = true
                        retryToSendParameters(withPassword); updateSendParametersReport(false)
                    })
        }
    }

    /**
     * Sends one card's value at once without checks, rows or state changes; a null value sends
     * nothing.
     */
    fun sendParameterNow(parameterViewModel: AccessPointSetupParameterCardViewModel) {
        val newValue = parameterViewModel.value
        if (newValue != null) {
            val parameterIdx = parameterViewModel.idx
            val checksum = ChecksumEngine.calculateParameterChecksum(parameterIdx, newValue)
            val accessPointPassword = accessPointPasswordDAO.getByScId(accessPoint.scId)
            val password = accessPointPassword?.password

            if (fallbackToBLE()) {
                val param = JWBLEParameter(parameterIdx, newValue, checksum)
                // Sent as page 1 and marked last. The reply still passes through
                // checkForBLESetParameters, which only touches a row if one exists for this idx.
                val message = SetParametersRequestMessage(accessPoint.accessIdx, 1, listOf(param), password,
                        true, false)
                negotiator?.negotiator?.sendRequestMessage(message)

            } else {

                val param = MqttParameter(parameterIdx, newValue, checksum,null)
                val payload = AccessPointSetParametersMqttRequestPayload(listOf(param), password, true, false)
                // Both results of the cloud call are ignored.
                accessPointService.sendAccessPointMqttMessage(accessPoint.scId!!, accessPoint.myUuidm,
                        payload, MqttEndToEndSecurityPluginImpl.create(accessPoint))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { })
            }
        }
    }

    /**
     * Sets the failure flag and tries a retry; while a chunk sequence is running the retry gate
     * stays closed and the call has no further effect.
     */
    private fun onParameterWrongChecksum() {
        wrongChecksum = true
        retryToSendParameters()
    }

    /**
     * Records a value reported by the device or cloud. It updates or creates the report row, the
     * stored parameter and its card, and a checksum mismatch starts a send retry.
     */
    private fun onParameterUpdated(idx: Int, newValue: Long?, oldValue: Long?, checksum: Int?, notifyReport: Boolean = true) {

        // A null value is checksummed as 0, but checksumOk also needs a reported checksum, so a
        // missing checksum always counts as wrong.
        val calculatedChecksum = ChecksumEngine.calculateParameterChecksum(idx, newValue ?: 0L)
        val checksumOk = checksum != null && checksum == calculatedChecksum

        // Only a real change to a positive idx while this user holds maintenance marks parameters
        // as unsaved. For example, 5 to 7 marks them; 5 to 5 does not.
        if (idx > 0 && newValue != null) {
            if (newValue != oldValue && isInMaintenanceByMe) {
                updatePendingParametersToSaveDuringMaintenance(true)
            }
        }

        val parameterToSync = parametersToSync[idx]
        if (parameterToSync == null) {
            val parameterViewModel = setupParametersViewModel?.parameterViewModels?.get(idx)
            // Without a known parameter for this idx, either in the list or on a card, the update
            // is dropped entirely.
            val parameter = parameters.firstOrNull { it.idx == idx } ?: parameterViewModel?.parameter ?: return

            // A missing old value falls back to the card's stored parameter value.
            val value = if (oldValue == null) parameterViewModel?.parameter?.value else oldValue
            val newParameterToSync = ParameterToSync(parameter, null, value, null, newValue, parameterViewModel?.detail, null, null, null)
            newParameterToSync.wrongCheksum = !checksumOk
            parametersToSync[idx] = newParameterToSync

        } else {
            parameterToSync.wrongCheksum = !checksumOk
            parameterToSync.newValue = newValue
        }

        // The stored parameter takes the reported value and checksum even when the checksum is
        // wrong.
        parameters.firstOrNull { it.idx == idx }?.also {
            it.value = newValue
            it.checksum = checksum
        }

        setupParametersViewModel?.accessPoint = accessPoint

        setupParametersViewModel?.parameterViewModels?.let { parameterViewModels ->
            parameterViewModels[idx]?.reloadAfterUpdate(true)
        }

        // The report is refreshed only for good checksums; a bad one goes to the retry path
        // instead.
        if (!checksumOk) {
            onParameterWrongChecksum()
        } else {
            if (notifyReport) updateSendParametersReport(false)
        }
    }

    /**
     * On the Bluetooth path, completion runs at once with no fetch, so callers read the current
     * accessPoint unchanged.
     */
    fun reload(forceCloud: Boolean = false, completion: () -> Unit) {
        if (!forceCloud && fallbackToBLE()) {
            completion()
            return
        }
        reloadUsingCloud(completion)
    }

    /**
     * Commands are loaded first and cached values are cleared before the parameter request. The
     * completion is stored for onParametersReloaded to run once.
     */
    fun reloadAllParameters(forceCloud: Boolean = false, completion: (() -> Unit)? = null) {
        reloadAllCommands(forceCloud) {
            clearCachedParameterValues {
                reloadAllParametersCompletion = completion
                if (!forceCloud && fallbackToBLE()) reloadAllParametersUsingBLE()
                else reloadAllParametersUsingCloud(false)
            }
        }
    }

    /**
     * Called again by checkForBLEGetAllParameters on each NACK, so after three requests the cached
     * parameters are used and the reload is reported as failed.
     */
    fun reloadAllParametersUsingBLE() {
        if (reloadAllParametersRetryCount == 3) {
            AccessPointStatusSynchronizer.loadParametersAndCommandsFromCache(accessPoint) { parameters, commands ->
                setParameters(parameters)
                registerCommands(commands, false)
                onParametersReloaded(true)
            }

        } else {
            reloadAllParametersRetryCount++
            negotiator?.negotiator?.sendRequestMessage(GetAllParameterRequestMessage(accessPoint.accessIdx))
        }
    }

    /**
     * Retries on both a failed update and a bad checksum, sharing the counter with the Bluetooth
     * path; the fourth call falls back to the cache with an error.
     */
    fun reloadAllParametersUsingCloud(silent: Boolean) {
        if (reloadAllParametersRetryCount == 3) {
            AccessPointStatusSynchronizer.loadParametersAndCommandsFromCache(accessPoint) { parameters, commands ->
                setParameters(parameters)
                registerCommands(commands, false)
                onParametersReloaded(true, silent)
            }

        } else {
            reloadAllParametersRetryCount++
            AccessPointStatusSynchronizer.updateParameters(accessPoint, silent) { updated, parameters ->
                if (!updated) {
                    reloadAllParametersUsingCloud(silent)
                } else {
                    setParameters(parameters)
                    checkAllChecksum { checkOk ->
                        if (checkOk) onParametersReloaded(false, silent)
                        else reloadAllParametersUsingCloud(silent)
                    }
                }
            }
        }
    }

    /**
     * Logs each parameter with a bad checksum, then posts the result to the main looper, so
     * completion always runs later on the main thread, never inside this call.
     */
    internal fun checkAllChecksum(completion: (checkOk: Boolean) -> Unit) {
        parameters.filter { !it.isChecksumValid() }.forEach {
            Timber.d("JWW checkAllChecksum: ${it.idx} => ${it.value} => ${it.checksum} != ${ChecksumEngine.calculateParameterChecksum(it.idx, it.value ?: 0)}")
        }
        if (parameters.any { !it.isChecksumValid() }) {
            handler.post {
                completion(false)
            }
        } else {
            handler.post {
                completion(true)
            }
        }
    }

    /**
     * Fills or files the maintenance report, refreshes the view model and state, then runs and
     * clears the stored completion and resets the retry counter.
     */
    fun onParametersReloaded(withError: Boolean, silent: Boolean = false) {

        // The first clean reload after a start stores the parameter snapshot. A clean reload after
        // this user's stop creates the report, and failed reloads change neither.
        if (!withError && maintenanceReportCreationData != null) {
            val parameters = maintenanceReportCreationData!!

            if (parameters.parametersAtMaintenanceStart == null) {
                maintenanceReportCreationData = parameters.copy(
                        parametersAtMaintenanceStart = getParametersDictionary(this.parameters))

            } else if (parameters.isReportCreationRequired) {
                tryCreateMaintenanceReport(parameters)
            }
        }

        // With a view model, the state, report and completion wait until its reloadParameters
        // callback; without one they run at once.
        if (setupParametersViewModel != null) {

            setupParametersViewModel!!.accessPoint = accessPoint
            setupParametersViewModel!!.reloadParameters {
                if (!silent) {
                    if (withError) updateState(State.IN_ERROR)
                    else back()
                    updateSendParametersReport(true)
                }

                // The completion runs before the counter and field are cleared.
                reloadAllParametersCompletion?.invoke()
                reloadAllParametersRetryCount = 0
                reloadAllParametersCompletion = null
            }

        } else {
            if (!silent) {
                if (withError) updateState(State.IN_ERROR)
                else back()
                updateSendParametersReport(true)
            }

            reloadAllParametersCompletion?.invoke()
            reloadAllParametersRetryCount = 0
            reloadAllParametersCompletion = null
        }
    }

    // region Bus2Easy - Security System

    fun getBus2EasySecurities() = bus2EasySecurities

    fun setBus2EasySecurities(value: List<Int>) {
        this.bus2EasySecurities = value
    }

    private fun reloadBus2EasyAndIntercomsUsingCloud() {
        AccessPointStatusSynchronizer.update(accessPoint) {

            // The access point is replaced with the synchronized copy before the lists are read
            // from it.
            accessPoint = it
            bus2EasySecurities = accessPoint.subscribedSecurityBus2Easy
            bus2EasyCommands = accessPoint.subscribedCommandBus2Easy
            intercoms = accessPoint.subscribedIntercom
            bus2EasyMotorEncoders = accessPoint.subscribedEncoders
            onBus2EasyAndIntercomsReloaded()
        }
    }

    private fun reloadBus2EasyAndIntercomsUsingBLE() {

    }

    /**
     * Bus2Easy and intercom lists come from the cloud sync unless Bluetooth is the active channel.
     */
    fun reloadBus2EasyAndIntercoms() {
        if (fallbackToBLE()) {
            reloadBus2EasyAndIntercomsUsingBLE()

        } else {
            reloadBus2EasyAndIntercomsUsingCloud()
        }
    }

    /**
     * Each list goes to the adapter of the current floor; any missing view model, floor or adapter
     * skips that list.
     */
    fun onBus2EasyAndIntercomsReloaded() {
        setupParametersViewModel?.currentAdapterLevelFloor?.adapterBus2EasySecurities?.setItems(bus2EasySecurities)
        setupParametersViewModel?.currentAdapterLevelFloor?.adapterBus2EasyCommands?.setItems(bus2EasyCommands)
        setupParametersViewModel?.currentAdapterLevelFloor?.adapterBus2EasyMotorEncoders?.setItems(bus2EasyMotorEncoders)
        setupParametersViewModel?.currentAdapterLevelFloor?.adapterIntercoms?.setItems(intercoms)
    }

    fun getBus2EasyCommands() = bus2EasyCommands

    fun setBus2EasyCommands(value: List<Int>) {
        this.bus2EasyCommands = value
    }

    // endregion

    // region Intercoms

    fun getIntercoms() = intercoms

    fun setIntercoms(value: List<Int>) {
        this.intercoms = value
    }

    fun getBus2EasyMotorEncoders() = bus2EasyMotorEncoders

    fun setBus2EasyMotorEncoders(value: List<Int>) {
        this.bus2EasyMotorEncoders = value
    }

    // endregion

    internal fun updateSendParametersReport(finished: Boolean) {
        Timber.d("SETUP PARAMETERS => updateSendParametersReport $finished")

        // Rows are reported in ascending idx order.
        val items = parametersToSync.values.sortedBy { it.idx }
        if (finished) {
            // On the finished report, rows with bad checksums, no reply or a mismatch get their
            // new values and checksum flag from the reloaded parameters, so the report shows what
            // the device actually holds.
            items.filter { !it.isChecksumValid() || it.isPending() || it.isNotUpdatedCorrectly() }.forEach { syncParameter ->
                parameters.firstOrNull { syncParameter.idx == it.idx }?.let { parameter ->
                    syncParameter.newValue = parameter.value
                    syncParameter.newScEditableValue = parameter.scEditableValue
                    syncParameter.wrongCheksum = !parameter.isChecksumValid()
                }
            }
        }

        if (items.isNotEmpty()) {
            listener?.onShowSendParametersReport(this, items, finished)

            if (finished) {
                // Auto-save after send happens only if no row shows a mismatch or a bad checksum;
                // the report is cleared first.
                if (saveAfterSend && items.none { it.isNotUpdatedCorrectly() || it.wrongCheksum }) {
                    clearSendParametersReport()
                    save()
                }
            }
        }
    }

    /**
     * Empties the report rows, which also makes onParametersSaved accept a confirmation in any
     * state.
     */
    fun clearSendParametersReport() {
        parametersToSync.clear()
    }

    /**
     * Skipped when no start is pending and this user already holds maintenance, so a repeated
     * started event doesn't reset the report data or the state.
     */
    fun onStarted() {
        if (state != State.WAITING_TO_START && accessPoint.isInMaintenanceByMe()) return

        executeOnStarted()
    }

    internal fun executeOnStarted() {

        // Records the maintenance uuidm and the current time as an ISO string in UTC, formatted
        // with the app locale, as the start of a new report with no snapshot yet.
        accessPoint.maintenanceUuidm?.also {

            val UTC_INSTANCE = DateTimeZone.UTC
            val dateTime = DateTime.now()
            val fmt = ISODateTimeFormat.dateTime()
            val context = SCApplication.getStaticInstance().applicationContext
            val sts = Settings.get(context)
            val str = dateTime.toString(fmt.withLocale(sts.getAppLocale()).withZone(UTC_INSTANCE))
            maintenanceReportCreationData = MaintenanceReportCreationData(str, it, null)
        }

        // A new maintenance starts with no unsaved parameters.
        updatePendingParametersToSaveDuringMaintenance(false)

        setInMaintenance(true)

        // If another user holds the maintenance, the state is BLOCKED and a silent reload
        // completion runs without changing the state.
        if (isInMaintenanceByMe) {
            updateState(State.STARTED)

        } else {
            updateState(State.BLOCKED)
            onParametersReloaded(false, true)
        }
    }

    /**
     * Removes the save timeout, then finishes only when a save was pending, when no rows exist, or
     * when every row comes from device notifications (sent null).
     */
    fun onParametersSaved() {
        handler.removeCallbacks(runnableSavingParameters)

        if (state == State.WAITING_TO_SAVE_PARAMETERS || parametersToSync.isEmpty() || parametersToSync.all { it.value.sent == null }) {
            executeOnParametersSaved()
        }
    }

    /**
     * With stopAfterSave set, the save leads into a stop. Otherwise the state returns to RUNNING
     * or BLOCKED and parameters reload when a view model is open.
     */
    internal fun executeOnParametersSaved() {
        if (stopAfterSave) {
            stopAfterSave = false
            stop(false)

        } else {
            back()

            // Parameters stay marked unsaved only if this user holds maintenance and report rows
            // remain.
            val hasPendingParametersToSave = isInMaintenanceByMe && parametersToSync.isNotEmpty()
            updatePendingParametersToSaveDuringMaintenance(hasPendingParametersToSave)

            if (setupParametersViewModel != null) {
                updateSendParametersReport(false)
                reloadAllParameters(false)
            }
        }
    }

    /**
     * Leaving maintenance per both flags counts as expected. Otherwise a stop is expected only
     * when this user's stop was pending or another user's maintenance was blocking; anything else
     * is reported as unexpected.
     */
    fun onStopped() {
        if (!accessPoint.isInMaintenance() && isInMaintenance) {
            executeOnStopped()

        } else {
            if (isInMaintenanceByMe) {
                if (state == State.WAITING_TO_STOP) executeOnStopped()
                else executeOnStopped(true)
            } else {
                if (state == State.BLOCKED) executeOnStopped()
                else executeOnStopped(true)
            }
        }
    }

    internal fun executeOnStopped(unexpectedly: Boolean = false) {
        updatePendingParametersToSaveDuringMaintenance(false)

        setInMaintenance(false)

        // An IN_ERROR state is kept for an expected stop; any other state, or any unexpected stop,
        // becomes RUNNING.
        if (state == State.IN_ERROR && !unexpectedly) {
            updateState(State.IN_ERROR)
        } else {
            updateState(State.RUNNING)
        }

        // A report is requested only when the ended maintenance belonged to this user, matched by
        // myUuidm.
        if (maintenanceReportCreationData != null && maintenanceReportCreationData!!.maintenanceUuidm == accessPoint.myUuidm) {
            maintenanceReportCreationData = maintenanceReportCreationData!!.copy(
                    isReportCreationRequired = true)
        }

        setupParametersViewModel?.resetChanges()

        reloadAllParameters(false)
    }

    /**
     * Cancels polling, reports the error and silently releases maintenance, unless a stop is
     * already pending or the one error after a wrong password is being skipped.
     */
    fun onInError() {
        if (errorsToIgnoreAfterOnWrongPasswordCount > 0) {
            errorsToIgnoreAfterOnWrongPasswordCount--
            return
        }

        runnableTimeout?.let { handler.removeCallbacks(it) }

        // The polling runnable is cancelled even when the error is then ignored for a pending
        // stop.
        if (state == State.WAITING_TO_STOP) return

        updateState(State.IN_ERROR)

        stop(true)
    }

    /**
     * Cancels polling, arms the one-error skip and reports IN_ERROR with the wrong-password
     * message; it does not stop maintenance.
     */
    fun onWrongPassword() {
        runnableTimeout?.let { handler.removeCallbacks(it) }

        errorsToIgnoreAfterOnWrongPasswordCount = 1
        updateState(State.IN_ERROR, R.string.accessPoint_details_setupPassword_wrongPassword)
    }

    /**
     * Picks RUNNING or BLOCKED from the local flag and who holds maintenance, the same mapping
     * updateState uses for IN_ERROR.
     */
    fun back() {
        updateState(if (isInMaintenance) {
            if (isInMaintenanceByMe) State.RUNNING else State.BLOCKED
        } else State.RUNNING)
    }

    // endregion

    fun useCloud() = !AvailableFeaturesChecker.isInstallerMode() && accessPoint.isOnline && SCUtils.isNetworkAvailable()

    /**
     * Bluetooth is used only with a connected negotiator and when the cloud is not usable. For
     * example, installer mode with a connected negotiator uses Bluetooth even when online.
     */
    fun fallbackToBLE() = isConnected() && !useCloud()

    fun isOnline() = accessPoint.isOnline && SCUtils.isNetworkAvailable()

    fun isOnlineOrHasBLEConnection() = isOnline() || isConnected()

    /**
     * True for any state except RUNNING, including BLOCKED and STARTED.
     */
    val isInMaintenanceButPending: Boolean get() = state != State.RUNNING

    val isInMaintenance: Boolean get() = inMaintenance

    val isInMaintenanceByMe: Boolean get() = accessPoint.isInMaintenanceByMe()

    /**
     * True while any row is queued (sent false).
     */
    val isSendingParameters: Boolean
        get() = parametersToSync.values.any { it.isSending() }

    internal fun getParametersToSync(): MutableMap<Int, ParameterToSync> = parametersToSync

    internal fun setParametersToSync(sync: MutableMap<Int, ParameterToSync>) {
        this.parametersToSync = sync
    }

    /**
     * Explicit saving is needed only when save-and-send is off, this user holds maintenance, the
     * state is RUNNING and parameters were changed but not yet saved.
     */
    fun isSaveNeeded(): Boolean {
        return !isSaveAndSendTogether() && isInMaintenanceByMe && !isInMaintenanceButPending
                && accessPoint.pendingParametersToSaveDuringMaintenance
    }

    /**
     * When true, sending parameters also arms an automatic save; see saveAfterSend.
     */
    fun isSaveAndSendTogether(): Boolean {
        return accessPoint.sendAndSaveTogether && isInMaintenanceByMe
    }

    private fun canRetrySendParameter(): Boolean {
        return !sendingParametersRequestsRunning && wrongChecksum
    }

    /**
     * Returns true only when a new send was started. When the budget of three retries is spent, it
     * clears pending changes, resets the counter and calls onInError.
     */
    fun retryToSendParameters(withPassword: Boolean = false): Boolean {
        var result = false
        if (canRetrySendParameter()) {
            if (sendParametersRetryCount == 3) {
                sendParametersRetryCount = 0
                setupParametersViewModel?.resetChangesAndParametersToSync()
                onInError()
            } else {
                result = true
                sendParametersRetryCount++
                sendParameters(withPassword)
            }
        }

        return result
    }

    // Schedules a reload from the cloud to check the maintenance status after a delay
    fun scheduleTimeout(conditionalState: State, repeatStates: List<AccessPointDTO.MaintenanceStatus>,
                        proceedState: AccessPointDTO.MaintenanceStatus, proceed: () -> Unit) {
        scheduleTimeout(1, conditionalState, repeatStates, proceedState, proceed)
    }

    /**
     * Does nothing on Bluetooth, where the device's status pushes confirm the action instead.
     */
    internal fun scheduleTimeout(repeatCount: Int, conditionalState: State, repeatStates: List<AccessPointDTO.MaintenanceStatus>,
                        proceedState: AccessPointDTO.MaintenanceStatus, proceed: () -> Unit) {
        if (fallbackToBLE()) return

        // After 5 seconds the status is reloaded from the cloud, and the result counts only if the
        // state is still conditionalState. Repeat statuses schedule another check with repeatCount
        // + 1, proceedState calls proceed, and any other status ends the polling silently.
        runnableTimeout = Runnable {
            reloadUsingCloud {
                if (state == conditionalState) {
                    if (accessPoint.maintenanceStatus in repeatStates) {
                        scheduleTimeout(repeatCount + 1, conditionalState, repeatStates, proceedState, proceed)
                    } else if (accessPoint.maintenanceStatus == proceedState) {
                        proceed()
                    }
                }
            }
        }.also {
            handler.postDelayed(it, 5 * 1000L)
        }
    }

    /**
     * Updates both the in-memory access point and its database row, so the unsaved-parameters flag
     * outlives this handler.
     */
    private fun updatePendingParametersToSaveDuringMaintenance(value: Boolean) {
        accessPoint.pendingParametersToSaveDuringMaintenance = value
        DataBase.accessPointDao.updatePendingParametersToSaveDuringMaintenance(accessPoint.scId, value)
    }

    /**
     * The synchronized access point replaces the field before completion runs, so the completion
     * sees the fresh status.
     */
    private fun reloadUsingCloud(completion: () -> Unit) {
        AccessPointStatusSynchronizer.update (accessPoint) {
            this.accessPoint = it
            completion()
        }
    }

    /**
     * The completion is taken and cleared before it runs, so it runs once even if it starts
     * another reload.
     */
    internal fun onReloaded() {
        val completion = reloadCompletion
        reloadCompletion = null
        completion?.invoke()
    }

    private fun getParametersDictionary(parameters: List<AccessPointParameter>): List<CreateMaintenanceReportRequest.ParameterValue> {
        // Reduces each parameter to its idx and current value for the report request.
        return parameters.map { CreateMaintenanceReportRequest.ParameterValue(it.idx, it.value) }
    }

    /**
     * Needs the access point's scId and the snapshot taken at maintenance start. It posts the
     * snapshot, the current values and the start time, ignores the result and clears the data, so
     * at most one report is requested per maintenance.
     */
    private fun tryCreateMaintenanceReport(parameters: MaintenanceReportCreationData) {
        val scId = accessPoint.scId ?: return
        val startTime = parameters.parametersAtMaintenanceStart ?: return

        accessPointService.createMaintenanceReport(scId, CreateMaintenanceReportRequest(startTime,
            getParametersDictionary(this.parameters), parameters.maintenanceStartTime))
            .handleCall({ }, { })

        maintenanceReportCreationData = null
    }

    // region Commands - Public

    fun getCommands(forParameters: Boolean): List<AccessPointCommand> {
        // In end-user mode, parameter screens use their own command list; other cases use the
        // general list. Codes missing from commandsMap are skipped, and the result is cached until
        // the next registerCommands.
        return if (AvailableFeaturesChecker.isEndUserMode() && forParameters) {
            cachedParameterCommandsForEnduser
                    ?: mutableListOf<AccessPointCommand>().apply {
                        parameterCommandsForEnduser.forEach {
                            commandsMap[it]?.let { accessPointCommand ->
                                add(accessPointCommand)
                            }
                        }
                    }.also {
                        cachedParameterCommandsForEnduser = it
                    }
        } else {
            cachedCommands
                    ?: mutableListOf<AccessPointCommand>().apply {
                        commands.forEach {
                            commandsMap[it]?.let { accessPointCommand ->
                                add(accessPointCommand)
                            }
                        }
                    }.also {
                        cachedCommands = it
                    }
        }
    }

    /**
     * Replaces the code list for the chosen kind, drops its cached result and adds every command
     * to commandsMap.
     */
    fun registerCommands(commands: List<AccessPointCommand>, forParameters: Boolean) {
        if (AvailableFeaturesChecker.isEndUserMode() && forParameters) {
            parameterCommandsForEnduser = commands.map { it.code }
            cachedParameterCommandsForEnduser = null
        } else {
            this.commands = commands.map { it.code }
            cachedCommands = null
        }

        commands.forEach {
            commandsMap[it.code] = it
        }
    }

    /**
     * Unless forced, an already loaded command list skips the fetch and completion runs at once.
     */
    fun reloadAllCommands(forced: Boolean = false, completion: () -> Unit) {
        if (!forced && commands.isNotEmpty()) {
            completion()

        } else {
            AccessPointStatusSynchronizer.updateCommands(accessPoint, forced) { _, commands ->
                registerCommands(commands, false)
                completion()
            }
        }
    }

    /**
     * Empties the code list so the next reloadAllCommands fetches again.
     */
    fun invalidateCommands() {
        commands = listOf()
    }

    /**
     * Outside end-user mode this is the same as reloadAllCommands.
     */
    fun reloadAllCommandsForParameters(forced: Boolean = false, completion: () -> Unit) {
        if (AvailableFeaturesChecker.isEndUserMode()) {
            if (!forced && parameterCommandsForEnduser.isNotEmpty()) {
                completion()

            } else {
                AccessPointStatusSynchronizer.updateCommandsForParameters(accessPoint, forced) { _, commands ->
                    registerCommands(commands, true)
                    completion()
                }
            }

        } else {
            reloadAllCommands(forced, completion)
        }
    }

    // endregion

    // region Parameters - Public

    internal fun getParameters() = parameters

    internal fun setParameters(list: List<AccessPointParameter>) {
        parameters = list
    }

    // endregion

    // region Listener - Public

    fun getListener(): Listener? = listener

    fun setListener(value: Listener?) {
        listener = value
    }

    // endregion

    // region State - Public

    fun getState(): State = state

    /**
     * Sets the state without notifying the listener and without the IN_ERROR mapping of
     * updateState.
     */
    fun setState(value: State) {
        state = value
    }

    fun resetPasswordRetryCount() {
        passwordRetryCount = 1
    }

    fun getWebSocketListener() = webSocketListener

    // endregion

    enum class State {
        /**
         * Set by start before the request goes out; updateState ignores a RUNNING update while in
         * this state.
         */
        WAITING_TO_START,
        /**
         * Set by executeOnStarted when this user holds the maintenance just started.
         */
        STARTED,
        /**
         * Used both when the access point is not in maintenance and when this user holds it.
         */
        RUNNING,
        /**
         * Reported on resume and while parameters reload after a device frame request.
         */
        WAITING_TO_RESUME,
        /**
         * Set while parameters are being sent or a save is awaiting confirmation;
         * runnableSavingParameters and onParametersSaved check it.
         */
        WAITING_TO_SAVE_PARAMETERS,
        /**
         * updateState never stores this value; the state holds it only when it is assigned
         * directly, for example through setState.
         */
        IN_ERROR,
        /**
         * Set by stop and by checkForBLEStatus; while in this state onInError does nothing and
         * cloud status events are not applied.
         */
        WAITING_TO_STOP,
        /**
         * Used when the access point is in maintenance held by another user.
         */
        BLOCKED
    }
}
