package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceSpecialKeyRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AddMeResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceSpecialKeyResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.utils.handleCall

open class InstallForEnduserViewModel(
    private val replacingDevice: Boolean,
    private val deviceNetworkSetupViewModel: NetworkSetupViewModel,
    private val simManagementViewModel: SimManagementViewModel
) : BaseObservable(),
    BleDeviceInfoPreviewData,
    JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener {

    /**
     * PAIR_OTK sends ARE_YOU_READY on to the add-me step. PAIR_PSK changes how ADD_ME and
     * GET_ACCESS_POINTS are handled.
     */
    enum class CurrentFlow { PAIR_OTK, PAIR_PSK, INSTALL }

    interface Listener {
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)

        fun onAccessPointsLoaded()

        fun onDeviceReplacedForAccessPoints()

        fun onDisconnected()

        fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean)

        fun onPairNeeded()

        fun onSaveNetwork()

        fun onSucceededToInstall()
    }

    /**
     * Its installation code must equal the serial number in the one-time-key ADD_ME reply. Its
     * stored uuidm is removed when the device answers NOT_AUTHORIZED.
     */
    private var initialBluetoothDevice: JWAccessAutomationBleDevice? = null

    private var readyToInstall: Boolean = false

    private var clearingDevice: Boolean = false
    internal var bluetoothDevice: JWAccessAutomationBleDevice? = null
    private var currentFlow: CurrentFlow? = null
    private var bleDeviceSpecialKey: ByteArray? = null
    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine
    private var devicePublicKey: ByteArray? = null
    private var accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel> = emptyList()
    internal var apiDeviceInfo: Device? = null
    private var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null
    private var apiAlreadyInstalledAccessPoints: List<AccessPoint>? = null
    /**
     * Set only when the device answers NOT_AUTHORIZED.
     */
    private var avoidToDisconnectWhenDestroying: Boolean = false
    var bleDeviceInfo: JWBLEDeviceInfo? = null
    var enduserListener: EnduserListener? = null
    var listener: Listener? = null
    private var negotiator: NegotiatorsPool.Item? = null
    private var selectedConfigureAccessPointViewModel: ConfigureAccessPointForEnduserViewModel? = null
    var uuidm: String? = null
    var context: Context? = null

    // Moves the pairing and installation flow on according to the device's BLE responses
    override fun onResponseReceived(message: ResponseMessage) {
        val payload = message.payload
        val result = payload?.result
        // A response without a result is handled as a failure for its message code.
        if (result == null) {
            onError(message.code, ErrorCode.FAILURE)
            return
        }
        when (result) {
            ResponsePayload.Result.ACK -> when (message.code) {
                Message.Code.ADD_ME -> {
                    val payload = message.payload as AddMeResponsePayload
                    if (currentFlow == CurrentFlow.PAIR_PSK) {
                        // The uuidm is set on the negotiator before onAdded and before access
                        // points are requested.
                        this.negotiator?.negotiator?.uuidm = this.uuidm
                        // The safe cast leaves the public key null if the payload is of another
                        // type.
                        this.apiDeviceInfo?.publicKey = (message.payload as? AddMeResponsePayload)?.publicKey
                        onAdded()
                        this.negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
                    } else {
                        // In the one-time-key flow the reply is accepted only if its serial number
                        // equals the initial device's installation code, its uuidm equals ours and
                        // it carries a public key. Any mismatch is a fatal error and nothing more
                        // is sent.
                        if (initialBluetoothDevice?.installationCode == payload.serialNumber
                            && this.uuidm == payload.uuidm && payload.publicKey != null) {
                            devicePublicKey = payload.publicKey
                            // The existing secure session is cleared before a new one starts from
                            // this device's key, so no earlier session stays active.
                            endToEndSecurityEngine.clearSecureSession()
                            endToEndSecurityEngine.initSecureSession(devicePublicKey)
                            if (isAnyBackendOrBleAccessPointAlreadyInstalled()) {
                                // Clearing the device takes priority over an install that is
                                // already prepared. Only when neither applies is device info
                                // fetched again.
                                if (clearingDevice) {
                                    clearDeviceChannels()
                                } else if (readyToInstall) {
                                    listener?.onAccessPointsLoaded()
                                } else {
                                    getDeviceInfo()
                                }
                            } else {
                                getDeviceInfo()
                            }
                        } else {
                            notifyError(R.string.install_error_bleAddMeDecryptFailed, fatal = true)
                            return
                        }
                    }
                }
                // After pairing by token, the whitelist cleanup runs with false, unlike the
                // pairing-key path, which passes true.
                Message.Code.ADD_MY_TOKEN -> {
                    this.negotiator?.negotiator?.uuidm = this.uuidm
                    onAdded()
                    startWhitelistCleanupAndSync(false)
                }
                Message.Code.ARE_YOU_READY -> {
                    // In the one-time-key flow readiness leads to the add-me step. Otherwise it
                    // follows the same path as after pairing.
                    if (currentFlow == CurrentFlow.PAIR_OTK) {
                        this.addMeWithOtk()
                    } else if (readyToInstall) {
                        listener?.onAccessPointsLoaded()
                    } else {
                        getDeviceInfo()
                    }
                }
                Message.Code.GET_DEVICE_INFO -> {
                    bleDeviceInfo = (message.payload as GetDeviceInfoResponsePayload).deviceInfo
                    // The firmware is compared as a number. For example, 3.4 stops here with a
                    // warning, while 3.5 or above goes on to request the special key.
                    if (bleDeviceInfo?.firmware?.toDouble() != null && bleDeviceInfo?.firmware?.toDouble()!! < 3.5) {
                        notifyError(R.string.common_label_obsoleteDevice_warning, false, true)
                    } else {
                        negotiator?.negotiator?.sendRequestMessage(GetDeviceSpecialKeyRequestMessage())
                    }
                }
                Message.Code.INVALIDATE_MOBILE_CONNECTION -> simManagementViewModel.onForceSimExpResult(true)
                Message.Code.SETUP_MOBILE_CONNECTION -> {
                    deviceNetworkSetupViewModel.onResponseReceived(message)
                    // Access points are loaded only the first time, so repeated mobile setups
                    // don't rebuild the view models.
                    if (accessPointsViewModels.isEmpty()) {
                        getAccessPoints()
                    }
                }
                Message.Code.GET_ACCESS_POINTS -> {
                    val payload =
                        message.payload as? GetAccessPointsResponsePayload ?: return
                    // The pairing-key flow checks access ids with the backend first and returns,
                    // so the access points in this payload are not used here.
                    if (currentFlow == CurrentFlow.PAIR_PSK) {
                        checkAccessIds { isSuccess, throwable ->
                            if (throwable != null) {
                                enduserListener?.onFailureToCheckAccessIds(this)
                            } else if (!isSuccess) {
                                listener?.onError(
                                    label = null,
                                    labelResId = R.string.pairDevice_replaceNeeded,
                                    isWarning = false,
                                    fatal = true
                                )
                            } else if (AvailableFeaturesChecker.isInstallerMode()
                                || apiDeviceInfo?.hasSpecialKey == false) {
                                startWhitelistCleanupAndSync(true)
                            } else {
                                negotiator?.negotiator?.sendRequestMessage(
                                    GetDeviceSpecialKeyRequestMessage()
                                )
                            }
                        }
                        return
                    }
                    if (payload.accessPoints.isNotEmpty()
                    ) {
                        // When every access point is unavailable, no view models are built and the
                        // previous list is kept.
                        if (payload.accessPoints.all { it.status == JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE }) {
                            setAreAllAccessPointsNotAvailable(true)
                            listener?.onAccessPointsLoaded()
                            return
                        }
                        setAreAllAccessPointsNotAvailable(false)
                        accessPointsViewModels = payload.accessPoints.map {
                            ConfigureAccessPointForEnduserViewModel(
                                bleAccessPoint = it,
                                timeZoneId = apiDeviceInfo?.timeZone
                            ).also { configureAccessPointViewModel ->
                                configureAccessPointViewModel.context = context
                                // Reads bluetoothDevice at call time, so the view models see
                                // whichever device is current rather than the one present when
                                // they were built.
                                configureAccessPointViewModel.getBluetoothDevice = {
                                    bluetoothDevice
                                }
                                configureAccessPointViewModel.connectivityViewModel.resumed = true
                                configureAccessPointViewModel.connectivityViewModel.context = this.context
                            }
                        }.toMutableList()
                        if (AvailableFeaturesChecker.isEndUserMode()) {
                            // A single-item page is enough to learn whether any place exists. On
                            // failure hasPlaces is left unchanged.
                            JWServicesFactory.AccessAutomation.placeService.getPlaces(pageSize = 1).handleCall({ response ->
                                accessPointsViewModels.forEach {
                                    it.hasPlaces = response.page.items.isNotEmpty()
                                }
                            }, {})
                        }
                        // Starts a chain that fetches details one access point at a time. Each
                        // extended-info or radio-info reply asks for the next index, so a reply
                        // that never arrives stalls the chain.
                        requestNextAccessPointInfo()
                    } else {
                        setAreAllAccessPointsNotAvailable(true)
                        listener?.onAccessPointsLoaded()
                    }
                }
                // selectedConfigureAccessPointViewModel must be set before this response arrives.
                Message.Code.GET_ACCESS_POINT_INFO -> listener?.onAccessPointLoaded(
                    selectedConfigureAccessPointViewModel!!)
                Message.Code.GET_ACCESS_POINT_EXTENDED_INFO -> {
                    val payload = message.payload as GetAccessPointInfoResponsePayload
                    val accessPointInfo = payload.accessPointInfo
                    // A reply without access point info is reported as a failure and ends the
                    // chain.
                    if (accessPointInfo == null) {
                        onError(message.code, ErrorCode.FAILURE)
                        return
                    }
                    val viewModel =
                        accessPointsViewModels.firstOrNull { it.bleAccessPoint.idx == accessPointInfo.accessIdx }
                    viewModel?.bleAccessPointInfo = accessPointInfo
                    // Asks the device for the next access point once this one is handled
                    val requestNextData: () -> Unit = {
                        requestNextAccessPointInfo(accessPointInfo.accessIdx)
                    }
                    // Links the matching backend access point (if any) to the view model, then moves on
                    val proceed: (AccessPoint?) -> Unit = { accessPoint ->
                        viewModel?.accessPoint = accessPoint
                        requestNextData()
                    }
                    // An index with no matching view model still advances the chain.
                    if (viewModel == null) {
                        proceed(null)
                        return
                    }
                    if (!replacingDevice) {
                        // A backend access point with a null accessId never matches.
                        proceed(apiAlreadyInstalledAccessPoints?.firstOrNull {
                            it.accessId != null && it.accessId == accessPointInfo.accessId
                        })
                    } else {
                        // When the replaced device's access points are known, they are matched by
                        // index. A match is marked active and replaceable and its accessId is
                        // copied to both the BLE access point and the info. No match clears both
                        // accessIds to null.
                        val deviceToReplaceAccessPoints = this.deviceToReplaceAccessPoints
                        if (deviceToReplaceAccessPoints != null) {
                            val accessPoint = deviceToReplaceAccessPoints.own
                                ?.firstOrNull { it.accessIdx == accessPointInfo.accessIdx }
                                ?.toAccessPoint()
                            if (accessPoint != null) {
                                viewModel.bleAccessPoint.status =
                                    JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE
                            }
                            viewModel.bleAccessPoint.accessId = accessPoint?.accessId
                            accessPointInfo.accessId = accessPoint?.accessId
                            viewModel.replaceable = accessPoint != null
                            proceed(accessPoint)
                        } else if (viewModel.accessPointUUID != null) {
                            JWServicesFactory.AccessAutomation.accessPointService
                                .getAccessPointByAccessId(viewModel.accessPointUUID!!)
                                .handleCall({ response ->
                                    proceed(response.toAccessPoint())
                                }, {
                                    proceed(null)
                                })
                        } else {
                            proceed(null)
                        }
                    }
                }
                Message.Code.SAVE_NETWORK -> listener?.onSaveNetwork()
                Message.Code.SET_AS_INSTALLED -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_SUCCESS)
                    AccessPointStatusSynchronizer.checkTimestamp(
                        message.timestampInSeconds,
                        selectedConfigureAccessPointViewModel?.accessPoint,
                        negotiator
                    )
                    notifySelectedAccessPointInstalled()
                }
                // Tracked under the same success action as SET_AS_INSTALLED.
                Message.Code.UPDATE_TO_SPECIAL_KEY -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_SUCCESS)
                    finalizeReinstallDeviceForAccessPoint()
                }
                Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                    bleDeviceSpecialKey =
                        (message.payload as GetDeviceSpecialKeyResponsePayload).specialKey
                    // Once the special key is stored, the flow continues with the device's network
                    // status.
                    this.deviceNetworkSetupViewModel.getDeviceNetworkStatus()
                }
                // All of these replies are handled by the network setup view model.
                Message.Code.UPDATE_SPECIAL_KEY_INITIAL,
                Message.Code.UPDATE_SPECIAL_KEY_CHALLENGE,
                Message.Code.UPDATE_SPECIAL_KEY_CANDIDATE,
                Message.Code.UPDATE_SPECIAL_KEY_SUCCESS,
                Message.Code.CLEAR_WIFI_CREDENTIALS,
                Message.Code.SET_WIFI_CREDENTIALS,
                Message.Code.GET_WIFI_NETWORKS,
                Message.Code.GET_MOBILE_NETWORK_STATUS,
                Message.Code.GET_WIFI_NETWORK_STATUS -> {
                    this.deviceNetworkSetupViewModel.onResponseReceived(message)
                }
                Message.Code.GET_RADIO_INFO -> {
                    val payload = message.payload as GetRadioInfoResponsePayload
                    val viewModel =
                        accessPointsViewModels.firstOrNull { it.bleAccessPoint.idx == payload.accessIdx }
                    viewModel?.radioInfoMessage = message
                    // Radio info replies also advance the access point chain.
                    requestNextAccessPointInfo(payload.accessIdx)
                }
                else -> Unit
            }
            // The pairing is dropped: the negotiator is unregistered, the stored uuidm for the
            // device is removed, and the connection is kept when this view model is destroyed.
            ResponsePayload.Result.NOT_AUTHORIZED -> {
                NegotiatorsPool.unregister(this.bluetoothDevice, this)
                initialBluetoothDevice?.let {
                    UuidmStorage.remove(it)
                }
                avoidToDisconnectWhenDestroying = true
                listener?.onPairNeeded()
            }
            else -> {
                val defaultErrorHandling: (() -> Unit) = { onError(message.code, ErrorCode.FAILURE) }
                when (message.code) {
                    // Reports a failed invalidation as false, where success reports true.
                    Message.Code.INVALIDATE_MOBILE_CONNECTION -> simManagementViewModel.onForceSimExpResult(
                        false)
                    // These two failures go to the network setup screen instead of the generic
                    // error.
                    Message.Code.CLEAR_WIFI_CREDENTIALS,
                    Message.Code.GET_WIFI_NETWORK_STATUS ->
                        this.deviceNetworkSetupViewModel.onResponseReceived(message)
                    Message.Code.SET_AS_INSTALLED,
                    Message.Code.UPDATE_TO_SPECIAL_KEY -> {
                        Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_FAILED)
                        defaultErrorHandling.invoke()
                    }
                    Message.Code.SET_COMMAND_SET_MESSAGE -> {
                        val commandIdx =
                            (message.payload as? SetCommandResponsePayload)?.commandIdx
                        // Failures for command indexes 1001 and 1002 are not reported. Any other
                        // index, or a payload of another type, gets the default error.
                        val isCtrDrpFailure = (commandIdx == 1001
                                || commandIdx == 1002)
                        if (!isCtrDrpFailure) defaultErrorHandling.invoke()
                    }
                    // A failed device info update is always fatal.
                    Message.Code.UPDATE_DEVICE_INFO -> notifyError(
                        R.string.install_smart_clearDevice_error, fatal = true)
                    else -> defaultErrorHandling.invoke()
                }
            }
        }
    }

}
