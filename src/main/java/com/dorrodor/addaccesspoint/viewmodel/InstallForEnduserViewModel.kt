/*
 * Drives pairing and installation of one access-automation device over Bluetooth LE and the
 * backend API. It starts from a Base64 JSON QR code that picks the flow (INSTALL, PAIR_PSK or
 * PAIR_OTK) and supplies a serial number and an encrypted key. Once NegotiatorsPool yields a
 * negotiator, onConnected gets a uuidm from the backend and sends ADD_ME, or the OTK path sends
 * ADD_ME_WITH_OTK. onResponseReceived then chains each next BLE request (device info, special key,
 * network status, access points, per-point extended info) and reports through Listener or
 * EnduserListener. onCreate and onDestroy must bracket use, since they register and unregister the
 * scan, BLE and websocket listeners.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.BrokerConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.addaccesspoint.usecases.CleanupWhitelistAndSyncUseCase
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.isConnecting
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.QRKeyJson
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.utils.SCSecKeysManager
import timber.log.Timber
import java.nio.charset.Charset
import java.util.Timer
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.device.CheckTemporaryUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.GenerateUuidmRequest
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddMeWithOTKMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointIdRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeWithOTKRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.utils.Utils
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import java.util.TimerTask
import androidx.annotation.StringRes
import com.brivemex.sdk.api.services.accessautomation.request.device.DeviceRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.DeviceResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.InstallDeviceResponse
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestMessage
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.utils.UuidmStorage
import java.util.TimeZone
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.MakeMeEndUserRequest
import com.obmebex.sdk.security.SCSDKSecurity
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toCategoryTypeDTO
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleGenericCall
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.bouncycastle.util.encoders.Hex
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointInstalledRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointInstalledWithIDRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.GetRadioInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.database.DataBase
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode as BleErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.dorrodor.business.getLabelResId
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceSpecialKeyRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AddMeResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceSpecialKeyResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.request.device.ReInstallDeviceRequest
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyFrameRequestResponsePayload
import com.dorrodor.BR
import android.graphics.drawable.Drawable
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ClearDeviceChannelsRequestMessage
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.business.isConnected
import com.dorrodor.business.model.accesspoint.isXMulticom
import com.dorrodor.common.view.canBeConnected
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.ui.BluetoothUIUtils
import com.brivemex.sdk.ble.common.providers.BeaconProvider


/**
 * Holds the state of the whole flow and is both the negotiator listener and the scan and
 * connection listener, so BLE replies, pushes and device appearances for this session all land
 * here. qrCodeContent is read only by init. scDeviceIdToReplace, when given, makes onConnected
 * fetch that device's access points before pairing. initialBluetoothDevice, when null, is later
 * looked up by the QR serial number in checkBluetoothDevice.
 */
class InstallForEnduserViewModel(
    internal var context: Context?,
    qrCodeContent: String,
    internal val replacingDevice: Boolean = false,
    private val scDeviceIdToReplace: String? = null,
    private val inProgressAccessPointToContinue: AccessPoint? = null,
    private var nonDorroDorPointToTransform: AccessPoint? = null,
    private var initialBluetoothDevice: JWAccessAutomationBleDevice? = null,
) : BaseObservable(), JWAccessAutomationNegotiatorListener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener, DeviceProvider.Listener, BleDeviceInfoPreviewData {

    /**
     * Receives progress and errors for the install screens. Both notifyError overloads go through
     * its onError, so with a null listener errors are dropped without any other trace.
     */
    var listener: Listener? = null
    /**
     * Receives pairing outcomes as PairSyncResult values, the proceed-type question built by
     * askProceedType, and the stops found by checkEnduserInstallationStatus.
     */
    var enduserListener: EnduserListener? = null
    /**
     * Asked by setAccessPointInstalled and proceedWithClearAll what to do with an access point's
     * radio transmitters before the device is told the access point is installed.
     */
    internal var radioListener: RadioListener? = null

    /**
     * Starts as INSTALL and is switched to PAIR_OTK by init when the QR code says so;
     * askProceedType and checkEnduserInstallationStatus change it later. It decides which branch
     * checkUuidm, checkBluetoothDevice, onDisconnected and the ADD_ME reply take.
     */
    var currentFlow = CurrentFlow.INSTALL
        private set

    /**
     * Set by the NegotiatorsPool.register callback in connect and cleared in onDisconnected. Every
     * BLE request is sent through it with a safe call, so a request made while it is null is
     * dropped without any error.
     */
    private var negotiator: NegotiatorsPool.Item? = null

    /**
     * Assigned in the connect callback or, on the online OTK path, by addMeWithOtk. addMe, onAdded
     * and the ADD_ME reply use it, so reaching them before either assignment throws Kotlin's
     * UninitializedPropertyAccessException.
     */
    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine

    /**
     * Backend copy of the device. The setter pushes every new value to the network and SIM view
     * models and, when non-null, into the component view model, so those children always see the
     * same device as this view model.
     */
    internal var apiDeviceInfo: Device? = null
        set(value) {
            field = value
            deviceNetworkSetupViewModel.device = value
            simManagementViewModel.apiDevice = value
            if (value != null) {
                deviceComponentViewModel.setupDevice(value)
            }
        }

    /**
     * Access points the backend already has for this device, filled by
     * loadAlreadyInstalledAccessPoint. They are matched by access id in the extended-info reply
     * and make isAnyBackendAccessPointAlreadyInstalled true when non-empty.
     */
    private var apiAlreadyInstalledAccessPoints: List<AccessPoint>? = null

    /** Information from API for device to replace **/
    var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null
        /**
         * Filled only by checkDeviceToReplaceAccessPoints; once set, later checks reuse it instead
         * of calling the backend again.
         */
        private set

    /**
     * Replaceable access points still waiting to be moved to the new device.
     * reinstallDeviceForNextAccessPoint walks it by rising idx and sets it back to null when none
     * is left.
     */
    var viewModelToReplaceDevice: List<ConfigureAccessPointForEnduserViewModel>? = null

    /** Information from bluetooth for device to install **/
    var bleDeviceInfo: JWBLEDeviceInfo? = null
        /**
         * Each assignment, from the GET_DEVICE_INFO reply or push, also sets the network view
         * model's type and serial number, the SIM view model's device and the component view
         * model's type, so they follow the connected device.
         */
        private set(value) {
            field = value

            val devType = value?.type?.toDeviceType()

            deviceNetworkSetupViewModel.deviceType = devType
            deviceNetworkSetupViewModel.deviceSerialNumber = value?.serialNumber
            simManagementViewModel.bleDevice = value
            deviceComponentViewModel.set(devType)
        }

    /**
     * Read from the GET_DEVICE_SPECIAL_KEY reply. A new-device install saves it to the backend,
     * and proceedPairWithPSK uses it as the key for the encrypted pairing request.
     */
    var bleDeviceSpecialKey: ByteArray? = null
        private set

    /**
     * Set from the SIM error flag in the install response; the setter notifies data binding on
     * every assignment, even when the value is unchanged.
     */
    @Bindable
    var deviceSimError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceSimError)
        }

    /**
     * Mobile identity generated by the backend in generateUuidm. It is sent in ADD_ME, must be
     * echoed back in the ADD_ME reply, and is stored per device with the public key through
     * UuidmStorage.
     */
    var uuidm: String? = null
    /**
     * Identity passed to whoAmI and to the MQTT message in the OTK flow. When it is already set,
     * checkUuidmForOtk skips the backend checks and goes straight to loadDeviceForOtk.
     */
    internal var otkUuidm: String? = null
    /**
     * Set once setReadyToInstall has run, so a later ADD_ME or ARE_YOU_READY reply only
     * re-announces the loaded access points instead of reading device info again.
     */
    private var readyToInstall = false
    private var publicKeyAlreadyLoaded = false
    /**
     * Drives the bound accessPointBoxesVisible property; only setAreAllAccessPointsNotAvailable
     * changes it, so the binding is always notified.
     */
    private var areAllAccessPointsNotAvailable = false
    /**
     * Set when the device answers NOT_AUTHORIZED; disconnect passes its negation as the last
     * argument of NegotiatorsPool.unregister.
     */
    private var avoidToDisconnectWhenDestroying = false
    /**
     * MQTT broker settings from the install or broker-reset response; configureBroker reports an
     * error instead of sending while it is null.
     */
    private var broker: BrokerConfigurationDTO? = null
    /**
     * Set by loadDevice when the QR code carried a PSK serial number; a failed special-key read in
     * PAIR_PSK then still finishes pairing through the whitelist sync instead of failing.
     */
    private var canJustRepairWithPSK = false
    /**
     * Set by clearDevice. While true, the ADD_ME reply and the end of access point loading send
     * CLEAR_DEVICE_CHANNELS instead of moving on; finalizeClearDevice and the fatal loadDevice
     * errors reset it.
     */
    internal var clearingDevice = false
    /**
     * Key returned by generateUuidm that addMe needs to decrypt the PSK taken from the QR code.
     */
    private var devicePskDecriptionKey: ByteArray? = null
    /**
     * Public key sent to the backend by installDevice. addMe clears it so that only the key from
     * an ADD_ME reply matching this device and uuidm is kept.
     */
    private var devicePublicKey: ByteArray? = null
    /**
     * Makes checkForClearDevice act at most once per view model, since its callbacks open user
     * choices.
     */
    private var didAskedForDeviceClear = false
    /**
     * True when the backend refused to return the device for permission reasons;
     * checkEnduserInstallationStatus then still treats the access ids as belonging to this user's
     * device.
     */
    private var isPermissionDeniedWhileLoadingDevice = false
    /**
     * Id of the first online access point reported by the backend. When non-null, addMeWithOtk
     * goes over MQTT instead of BLE, and loadDevice calls addMe directly instead of starting a BLE
     * connection.
     */
    private var scOnlineAccessPointId: String? = null
    internal var selectedConfigureAccessPointViewModel: ConfigureAccessPointForEnduserViewModel? = null
    /**
     * Set by disconnect and by connect when no device exists. While true, onDisconnected reports
     * no error and checkBluetoothDevice does not reconnect; connect clears it before registering.
     */
    private var silentDisconnection = false
    /**
     * Set by onCompleted; it suppresses disconnection errors and enables the success message.
     */
    private var successfullyInstalled = false
    /**
     * Ten-second guard for the MQTT OTK pairing; it is cancelled by the websocket answer, a send
     * error, onDestroy or its own expiry.
     */
    private var timer: Timer? = null

    /**
     * Device actually used for the connection; checkBluetoothDevice resolves it from
     * initialBluetoothDevice through NegotiatorsPool while it is still null.
     */
    internal var bluetoothDevice: JWAccessAutomationBleDevice? = initialBluetoothDevice

    val deviceService: DeviceServiceDao = JWServicesFactory.AccessAutomation.deviceService

    /**
     * Main-thread handler that owns the two-minute clear-device timeout, so posting and removing
     * happen on one queue.
     */
    private val handlerTimout = Handler(Looper.getMainLooper())

    private val cleanupWhitelistAndSyncUseCase = CleanupWhitelistAndSyncUseCase.getDefault()

    // Completes the OTK pairing once the server reports the result for this device
    private val webSocketListener = object : JWWebSocket.Listener() {
        override fun onAddedWithOTK(deviceId: String, uuidm: String?, success: Boolean) {
            super.onAddedWithOTK(deviceId, uuidm, success)
            // Replies for another device or another uuidm are ignored, and the listener stays
            // registered to wait for the matching one.
            if (deviceId == otkDeviceId && uuidm == this@InstallForEnduserViewModel.uuidm) {
                timer?.cancel()
                timer = null
                // Unregistering before handling makes a repeated reply for the same device a
                // no-op.
                JWWebSocket.unregisterListener(this)
                if (success) {
                    onAdded()
                    // After a successful OTK pairing the whitelist is synchronized without
                    // removing authorized devices.
                    startWhitelistCleanupAndSync(false)
                } else {
                    listener?.onError(null, R.string.pairDevice_error_pair, false, true)
                }
            }
        }
    }

    /**
     * Assigned only before addMe, from the backend device name; empty when that is unknown.
     */
    private var deviceName = ""

    /**
     * Every access point from the last GET_ACCESS_POINTS reply, including unavailable ones. It is
     * replaced wholesale on each reply and emptied by clearDevice.
     */
    private var accessPointViewModelList: MutableList<ConfigureAccessPointForEnduserViewModel> = mutableListOf()

    // Only the access points that are not marked as not available
    internal val accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel>
        get() = accessPointViewModelList.filter { it.bleAccessPoint.status != JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE }

    /**
     * Receives the context given at construction, so clearing this view model's context later does
     * not change it; onDestroy calls its own onDestroy.
     */
    val deviceNetworkSetupViewModel = NetworkSetupViewModel(context, true)

    /**
     * The SIM view model is linked into the network view model at creation, so both work on one
     * instance.
     */
    val simManagementViewModel = SimManagementViewModel(context, true).also {
        deviceNetworkSetupViewModel.simManagementViewModel = it
    }

    internal val deviceComponentViewModel = DeviceComponentViewModel()

    /**
     * NEW until generateUuidm reports the backend status. Saving an in-progress access point sets
     * ACTIVE and finalizeClearDevice resets it to NEW; checkForClearDevice asks the user about
     * clearing only when it is ACTIVE.
     */
    internal var deviceInstallationStatus = GenerateUuidmDTO.DeviceInstallationStatus.NEW

    /**
     * Values taken from the QR code. The OTK fields are set only in the OTK flow and the PSK
     * fields otherwise; any of them stays null when the payload lacks it.
     */
    internal var otkDeviceId: String? = null
    private var deviceCryptedOtk: ByteArray? = null
    private var deviceSerialNumberFromOtk: String? = null
    private var deviceSerialNumberFromPsk: String? = null
    private var deviceCryptedPsk: ByteArray? = null

    init {
        // decode QR content
        try {
            // The QR content is Base64 of ASCII JSON. Any decoding or parsing failure is
            // swallowed, leaving the flow INSTALL and every QR field null.
            val qrKeyJson = Gson().fromJson(
                String(Base64.decode(qrCodeContent, Base64.DEFAULT), Charset.forName("ASCII")),
                QRKeyJson::class.java
            )
            // An OTK code switches the flow here; every other code stays INSTALL and fills the PSK
            // fields.
            if (qrKeyJson.isOtk) {
                currentFlow = CurrentFlow.PAIR_OTK
                otkDeviceId = qrKeyJson.getDeviceId(false)
                // A failing key extraction only nulls the key, so the serial number is still kept
                // and isInvalidOtk can report the gap.
                deviceCryptedOtk = runCatching { qrKeyJson.getCryptedData() }.getOrNull()
                deviceSerialNumberFromOtk = qrKeyJson.getDeviceSerialNumber()
            } else {
                deviceSerialNumberFromPsk = qrKeyJson.getDeviceSerialNumber()
                deviceCryptedPsk = runCatching { qrKeyJson.getCryptedData() }.getOrNull()
            }
        } catch (ignore: Exception) {
        }

        // Looks up the device at once and, for INSTALL, connects to it when it is connectable.
        checkBluetoothDevice()
    }

    /**
     * Posted by clearDeviceChannels; it reports a fatal clear error when no clear acknowledgement
     * arrives within two minutes. Both notifyError overloads, finalizeClearDevice and onDestroy
     * remove it.
     */
    private val runtimeCallbackTimoutClearDeviceChannels = Runnable {
        notifyError(R.string.install_smart_clearDevice_error, isFatal = true)
    }

    private fun setAreAllAccessPointsNotAvailable(yes: Boolean) {
        areAllAccessPointsNotAvailable = yes
        notifyPropertyChanged(BR.accessPointBoxesVisible)
    }

    /**
     * Starts a BLE connection through NegotiatorsPool; the negotiator's connection callbacks then
     * arrive in onConnected and onDisconnected.
     */
    fun connect() {
        val deviceToConnect = bluetoothDevice
        // Without a device the error is reported here, and the disconnection is marked silent so
        // onDisconnected does not add a second error.
        if (deviceToConnect == null) {
            Timber.i("InstallForEnduserViewModel connect, bluetoothDevice is null")
            listener?.onError(null, R.string.install_error_missingBleConnection, false, false)
            silentDisconnection = true
            onDisconnected()
            return
        }

        // check if connection started
        if (NegotiatorsPool.getItem(deviceToConnect).isConnecting()) {
            return
        }

        // check if we need to ask for permission
        if (context.showBleNotConnectable(deviceToConnect, true)) {
            onDisconnected()
            return
        }

        // Clearing the flag lets an unexpected later disconnection report an error again.
        this.silentDisconnection = false
        // A null pool item is handled like a disconnection; otherwise the item's negotiator and
        // security engine become shared state.
        NegotiatorsPool.register(deviceToConnect, null, this) {
            if (it == null) {
                onDisconnected()
            } else {
                // The same negotiator is handed to both child view models so their BLE requests
                // use this connection.
                this.negotiator = it
                deviceNetworkSetupViewModel.negotiator = it.negotiator
                simManagementViewModel.negotiator = it.negotiator
                this.endToEndSecurityEngine = it.endToEndSecurityEngine

                // report connection found
                onConnectionStatusUpdated()
            }
        }
    }

    /**
     * Entry point from the screen. OTK first asks the backend about the pairing state; INSTALL and
     * PAIR_PSK run onConnected at once when connected, or look up and connect the device
     * otherwise.
     */
    fun prepareForInstallation() {
        when (currentFlow) {
            CurrentFlow.PAIR_OTK -> {
                checkUuidmForOtk()
            }
            CurrentFlow.INSTALL -> {
                if (isConnected)
                    onConnected()
                else {
                    checkBluetoothDevice()
                    connect()
                }
            }
            CurrentFlow.PAIR_PSK -> {
                if (isConnected) {
                    onConnected()
                } else {
                    checkBluetoothDevice()
                    connect()
                }
            }
        }
    }

    /**
     * The reply is handled under GET_ACCESS_POINTS in onResponseReceived.
     */
    fun getAccessPoints() {
        negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
    }

    internal val isConnected: Boolean
        get() = negotiator?.negotiator?.isConnected == true

    /**
     * Refreshes the bound connection state, then loads the replaced device's access points when a
     * replace id is given, before the uuidm step, so that data is ready when extended info
     * arrives.
     */
    override fun onConnected() {
        onConnectionStatusUpdated()
        checkDeviceToReplaceAccessPoints {
            checkUuidm()
        }
    }

    /**
     * True in the OTK flow when the QR code lacked the device id, the encrypted key or the serial
     * number.
     */
    val isInvalidOtk: Boolean
        get() = currentFlow == CurrentFlow.PAIR_OTK &&
                (otkDeviceId == null || deviceCryptedOtk == null || deviceSerialNumberFromOtk == null)

    val isInvalidPsk: Boolean
        get() = currentFlow != CurrentFlow.PAIR_PSK &&
                (deviceCryptedPsk == null || deviceSerialNumberFromPsk == null)

    /**
     * Second step after connecting. OTK only sends whoAmI with the OTK uuidm. Otherwise the user
     * public key is loaded once, a uuidm is generated, and the backend device is loaded when the
     * reply carries its id; for a device the backend does not know yet ADD_ME is sent directly.
     */
    private fun checkUuidm() {

        if (currentFlow === CurrentFlow.PAIR_OTK) {
            negotiator?.negotiator?.whoAmI(otkUuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
            return
        }

        try {
            // With the build flag set a missing PSK is fatal here; without it the flow goes on and
            // addMe later fails on the missing key with its decryption error.
            if (deviceCryptedPsk == null && BuildConfig.AVOID_PSK_ENCRYPTION) {
                notifyError(R.string.install_error_invalidPsk, isFatal = true)
                return
            }
        } catch (ex: Exception) {
            notifyError(R.string.install_error_invalidPsk, isFatal = true)
            return
        }

        // load public and private keys
        if (!publicKeyAlreadyLoaded) {
            // A failed key load is fatal and leaves publicKeyAlreadyLoaded false, so the next
            // attempt loads the key again.
            SCSecKeysManager.loadUserPublicKey { success ->
                if (!success) {
                    notifyError(R.string.install_error_loadingPublicPrivateKeys, isFatal = true)
                    return@loadUserPublicKey
                }

                publicKeyAlreadyLoaded = true
                generateUuidm { generatedUuidm ->
                    uuidm = generatedUuidm.uuidm

                    // A backend device id means the device is known, so its record and access
                    // points are loaded before ADD_ME.
                    generatedUuidm.deviceId?.let { scDeviceId ->
                        loadDevice(scDeviceId)
                    } ?: run {
                        deviceName = apiDeviceInfo?.name ?: ""
                        addMe()
                    }
                }
            }
        }
        // start install
        else {
            // Same uuidm handling as above, without loading the key again.
            generateUuidm { generatedUuidm ->
                uuidm = generatedUuidm.uuidm

                generatedUuidm.deviceId?.let { scDeviceId ->
                    loadDevice(scDeviceId)
                } ?: run {
                    deviceName = apiDeviceInfo?.name ?: ""
                    addMe()
                }
            }
        }
    }

    /**
     * Screen callbacks for the install flow; onError gets either a ready label or a string
     * resource, and two flags that tell warnings and fatal errors apart.
     */
    interface Listener {
        fun onAccessPointsLoaded()

        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)

        fun onDisconnected()

        fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean)

        fun onPairNeeded()

        fun onSaveNetwork()

        fun onDeviceReplacedForAccessPoints()

        fun onSucceededToInstall()
    }

    /**
     * Callbacks for the radio transmitter step in setAccessPointInstalled and proceedWithClearAll;
     * requestBLE forwards BLE requests that the clear needs.
     */
    interface RadioListener {
        fun requestBLE(commonRequestBLE: CommonRequestBLE)

        fun askUserForClearAll(proceedWithClearAll: () -> Unit)

        fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit)
        fun onFailedToClearAll(result: RadioActionResult)
    }

    /**
     * INSTALL adds the device and its access points; PAIR_PSK and PAIR_OTK pair this mobile with
     * the device using the PSK or the one-time key from the QR code.
     */
    enum class CurrentFlow {
        PAIR_OTK, PAIR_PSK, INSTALL
    }

    /**
     * Loads the backend device for an OTK pairing. An online access point lets addMeWithOtk go
     * over MQTT; otherwise the device must be reachable over BLE. A null id, a load failure or no
     * way to reach the device is fatal.
     */
    internal fun loadDeviceForOtk(scDeviceId: String?) {
        if (scDeviceId == null) {
            notifyError(null, R.string.install_error_laodingDevice, isFatal = true)
            return
        }
        handleCall(deviceService.getDevice(scDeviceId),
            { response ->
                apiDeviceInfo = response.item?.toDevice()

                // The first access point with online set is taken; its id routes the OTK message.
                scOnlineAccessPointId = response.item?.accessPointList?.firstOrNull { it.online }?.id

                if (scOnlineAccessPointId != null) {
                    addMeWithOtk()
                } else {
                    checkBluetoothDevice()
                    if (bluetoothDevice != null) {
                        connect()
                    } else {
                        notifyError(null, R.string.accessPoint_details_error_accessPointOffline, isFatal = true)
                    }
                }

            },
            {
                notifyError(it.getJWErrorMessageLabel(), R.string.install_error_laodingDevice, isFatal = true)
            })
    }

    /**
     * Asks the backend whether this mobile may pair with the OTK device and maps each answer to a
     * PairSyncResult. Only when every check passes and the backend lists no installed access
     * points does it connect over BLE; there onConnected sends whoAmI and an ARE_YOU_READY reply
     * triggers addMeWithOtk.
     */
    private fun checkUuidmForOtk() {
        if (otkUuidm != null) {
            loadDeviceForOtk(otkDeviceId)
            return
        }

        SCSecKeysManager.loadUserPublicKey {
            if (!it) {
                enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair))
                return@loadUserPublicKey
            }

            // The backend device id wins over the QR id once a device has been loaded.
            val deviceId = this.apiDeviceInfo?.scId ?: otkDeviceId
            if (deviceId == null) {
                enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair))
                return@loadUserPublicKey
            }

            val sdk = JWServicesFactory.AccessAutomation
            val service = sdk.deviceService

            val request = CheckTemporaryUuidmRequest.Builder()
                .mobileId(SCSecKeysManager.mobileId)
                .build()
            handleCall(service.checkTemporaryUuidm(deviceId, request),
                { response ->
                    if (response.error != null) {
                        // Only SC_CHECK_UUIDM_MOBILE_PAIR maps to a specific result; every other
                        // error code becomes the generic pairing error.
                        when (response.error!!.code) {
                            ErrorCode.SC_CHECK_UUIDM_MOBILE_PAIR -> {
                                enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.NoPairedOrPairedWithOtherMobileDevice)
                            }
                            else -> {
                                enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair))
                            }
                        }
                        return@handleCall
                    }
                    // Any non-null value here, even false, means an OTK was already generated, so
                    // the existing configuration must be cleared first.
                    if (response.item?.otkAlreadyGenerated != null) {
                        enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.ClearExistingConfiguration)
                        return@handleCall
                    }

                    // Only an explicit false stops here; a null flag goes on to the access point
                    // check.
                    if (response.item?.pairedWithSmartConnectUser == false) {
                        enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.NoPairedOrPairedWithOtherMobileDevice)
                        return@handleCall
                    }

                    // An anonymous function is used so that its bare return leaves only this
                    // callback and not checkUuidmForOtk.
                    loadAlreadyInstalledAccessPoint(fun() {
                        if (apiAlreadyInstalledAccessPoints?.isNotEmpty() == true) {
                            enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.AlreadyInstalledAccessPoints)
                            return
                        }

                        checkBluetoothDevice()
                        if (bluetoothDevice != null) {
                            connect()
                        } else {
                            enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_scanning))
                        }
                    })
                },
                { error ->
                    enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair))
                })
        }
    }

    /**
     * Asks the backend for a uuidm for this serial number, user email and mobile id, and keeps the
     * PSK decryption key and installation status from the reply before calling function. Backend
     * failures are fatal.
     */
    private fun generateUuidm(function: ((item: GenerateUuidmDTO) -> Unit)) {
        val request = GenerateUuidmRequest.Builder()
            .serialNumber(serialNumber)
        // Without a context nothing is sent and function is never called, so the flow stops
        // without an error.
        val context = this.context ?: return
        // A signed-in user is required; without one this line throws.
        val user: User = Settings.get(context).user!!
        val requestInstance = request.email(user.email).mobileId(SCSecKeysManager.mobileId).build()
        handleCall(deviceService.generateUuidm(requestInstance),
            { response ->
                devicePskDecriptionKey = response.item.cryptoKey
                deviceInstallationStatus = response.item.deviceInstallationStatus
                function(response.item)
            },
            {
                notifyError(it.getJWErrorMessageLabel(), R.string.install_error_generatingUuidm, isFatal = true)
            })
    }

    /**
     * Runs function exactly once after trying to fetch the replaced device's access points. A
     * cached result or a missing replace id skips the call, and a failed call is ignored so the
     * flow continues without replace data.
     */
    private fun checkDeviceToReplaceAccessPoints(function: (() -> Unit)) {
        if (deviceToReplaceAccessPoints != null) {
            function()
            return
        }

        val scDeviceId = this.scDeviceIdToReplace
        if (scDeviceId == null) {
            function()
            return
        }

        handleCall(deviceService.getAllAccessPoints(scDeviceId),
            {
                deviceToReplaceAccessPoints = it.item
                function()
            },
            {
                function()
            })
    }

    /**
     * Loads the backend device, its public key and its online access point, then the already
     * installed access points, and finally sends ADD_ME over the existing link or starts a BLE
     * connection.
     */
    internal fun loadDevice(scDeviceId: String) {
        handleCall(deviceService.getDevice(scDeviceId),
            { response ->
                isPermissionDeniedWhileLoadingDevice = false

                apiDeviceInfo = response.item?.toDevice()
                notifyPropertyChanged(BR.deviceName)

                devicePublicKey = apiDeviceInfo?.publicKey
                scOnlineAccessPointId = response.item?.accessPointList?.firstOrNull { it.online }?.id

                // Only a QR code with a PSK serial number allows the fallback pairing used when
                // the special key cannot be read.
                if (deviceSerialNumberFromPsk != null) {
                    canJustRepairWithPSK = true
                }

                loadAlreadyInstalledAccessPoint {
                    if (scOnlineAccessPointId != null) {
                        addMe()
                    } else {
                        checkBluetoothDevice()
                        if (bluetoothDevice != null) {
                            connect()
                        } else {
                            notifyError(null, R.string.accessPoint_details_error_accessPointOffline, isFatal = true)
                        }
                    }
                }
            },
            {
                // Errors other than the two known codes are fatal and also end clear mode.
                when ((it as? ResponseException)?.jwErrorCode) {
                    ErrorCode.ALREADY_INSTALLED_BY_ORGANIZATION_MEMBER -> {
                        isPermissionDeniedWhileLoadingDevice = false

                        clearingDevice = false
                        notifyError(null, R.string.install_error_alreadyInstalledByOrganizationMember, true, true)
                    }
                    ErrorCode.PERMISSION_DENIED -> {
                        isPermissionDeniedWhileLoadingDevice = true
                        // Without read permission the flow still continues with a stub device
                        // carrying only the id, so ADD_ME can run.
                        apiDeviceInfo = Device(scDeviceId)
                        addMe()
                    }
                    else -> {
                        isPermissionDeniedWhileLoadingDevice = false

                        clearingDevice = false
                        notifyError(it.getJWErrorMessageLabel(), R.string.install_error_laodingDevice, isFatal = true)
                    }
                }
            })
    }

    /**
     * Fetches the backend access points of apiDeviceInfo, which must be set, with page 1 and page
     * size 0, then runs function. A failure keeps any earlier list and still continues.
     */
    private fun loadAlreadyInstalledAccessPoint(function: (() -> Unit)) {
        val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

        handleCall(accessPointService.getAccessPoints(deviceId = apiDeviceInfo!!.scId, page = 1, pageSize = 0),
            {
                apiAlreadyInstalledAccessPoints = it.page.items.map { it.toAccessPoint() }

                function()
            },
            {
                function()
            })
    }


    /**
     * Sends the one-time-key pairing. With an online access point the request goes over MQTT,
     * secured by an engine from the key manager, and the answer arrives on the websocket;
     * otherwise ADD_ME_WITH_OTK goes over BLE with the connection's engine.
     */
    private fun addMeWithOtk() {
        // Loads the encrypted OTK with the backend device's crypto key; any failure, including
        // missing data, reports an OTK decryption error and returns false.
        fun setupEngineForOtk(engine: SCEndToEndSecurityEngine): Boolean {
            try {
                engine.loadOtk(deviceCryptedOtk!!, apiDeviceInfo!!.cryptoKey)
            } catch (e: Exception) {
                enduserListener?.onPairResult(this@InstallForEnduserViewModel, EnduserListener.PairSyncResult.MessageError(R.string.pair_error_bleOTKDecryptFailed))
                return false
            }
            return true
        }
        if (scOnlineAccessPointId != null) {
            // Registered before sending so that an early answer is not missed.
            JWWebSocket.registerListener(webSocketListener)

            // The MQTT path needs no BLE connection, so it uses an engine from the key manager
            // instead of the negotiator's.
            endToEndSecurityEngine = SCSecKeysManager.getEndToEndSecurityEngine()

            if (!setupEngineForOtk(endToEndSecurityEngine)) {
                JWWebSocket.unregisterListener(webSocketListener)
                return
            }

            // Fails the pairing if no answer arrives within 10 seconds
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        Looper.prepare()

                        timer?.cancel()
                        timer = null

                        JWWebSocket.unregisterListener(webSocketListener)

                        listener?.onError(label = null, labelResId = R.string.pairDevice_error_pair, isWarning = false, fatal = true)
                    }
                }, 10000)
            }

            JWServicesFactory.AccessAutomation.getAccessPointService().apply {
                // Success needs no action here, because completion comes through the websocket
                // listener or the timer. An error cancels the timer and unregisters the listener
                // so no second report follows.
                sendAccessPointMqttMessage(scOnlineAccessPointId!!, otkUuidm, AddMeWithOTKMqttRequestPayload(uuidm, false, Utils.bytesToHex(SCSecKeysManager.getUserPublicKey()), apiDeviceInfo?.serialNumber), MqttEndToEndSecurityPluginImpl(endToEndSecurityEngine)).handleCall({
                }, { error ->
                    timer?.cancel()
                    timer = null

                    JWWebSocket.unregisterListener(webSocketListener)

                    listener?.onError(label = error.getJWErrorMessageLabel(), labelResId = R.string.pairDevice_error_pair, isWarning = false, fatal = true)
                })
            }
        } else {
            // BLE path: relies on the engine assigned when the connection was set up.
            if (!setupEngineForOtk(endToEndSecurityEngine)) {
                return
            }
            negotiator?.run { this.negotiator?.sendRequestMessage(AddMeWithOTKRequestMessage(uuidm, SCSecKeysManager.getUserPublicKey(), bluetoothDevice?.installationCode)) }
        }
    }

    /**
     * Sends ADD_ME secured by the QR PSK. The secure session is reset first so no earlier session
     * carries over, and the public key cleared here is set again only from an ADD_ME reply that
     * matches this device.
     */
    internal fun addMe() {
        devicePublicKey = null

        endToEndSecurityEngine.clearSecureSession()
        try {
            // A missing PSK or decryption key also throws here and ends in the same fatal
            // decryption error.
            endToEndSecurityEngine.loadPsk(deviceCryptedPsk!!, devicePskDecriptionKey!!)
        } catch (e: Exception) {
            notifyError(R.string.install_error_blePSKDecryptFailed, isFatal = true)
            return
        }

        // The reply is handled under ADD_ME in onResponseReceived.
        negotiator?.run { this.negotiator?.addMe(uuidm, serialNumber) }
    }

    /**
     * The reply sets bleDeviceInfo and then asks for the special key, unless the firmware is
     * obsolete.
     */
    internal fun getDeviceInfo() {
        negotiator?.run { this.negotiator?.sendRequestMessage(GetDeviceInfoRequestMessage()) }
    }

    fun onAccessPointSelected(viewModel: ConfigureAccessPointForEnduserViewModel) {
        createSelectedAccessPoint(viewModel)
    }

    /**
     * Makes viewModel the current access point, then either gives it an access id over BLE first
     * or hands it straight to the screen.
     */
    fun createSelectedAccessPoint(viewModel: ConfigureAccessPointForEnduserViewModel) {
        viewModelToReplaceDevice = null

        selectedConfigureAccessPointViewModel = viewModel
        selectedConfigureAccessPointViewModel?.scDeviceId = apiDeviceInfo?.scId

        // An access point waiting to be transformed is attached only to the first not-started
        // selection, then dropped so it is used once.
        if ((nonDorroDorPointToTransform != null) && (viewModel.state == ConfigureAccessPointState.NOT_STARTED)) {
            nonDorroDorPointToTransform?.installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
            // Use this access point to transfer to a smart one
            viewModel.setAccessPoint(nonDorroDorPointToTransform)
            nonDorroDorPointToTransform = null
        }

        // Set an access id first unless the access point already has a valid one
        if (selectedConfigureAccessPointViewModel!!.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR || selectedConfigureAccessPointViewModel?.accessPointUUID == null) {
            configureAccessId(selectedConfigureAccessPointViewModel?.accessPointUUID)
        } else {
            listener?.onAccessPointLoaded(selectedConfigureAccessPointViewModel!!)
        }
    }

    /**
     * Writes an access id to the selected access point: the scanned value when given, otherwise
     * one generated by the backend. setAccessPointId then sends it over BLE, and its ACK opens the
     * access point screen.
     */
    fun configureAccessId(accessPointQrcode: String?) {
        if (accessPointQrcode != null) {
            selectedConfigureAccessPointViewModel?.bleAccessPoint?.setAccessId(accessPointQrcode)

            setAccessPointId()
        } else {
            JWServicesFactory.AccessAutomation.getAccessPointService().generateAccessId().handleCall({ response ->
                selectedConfigureAccessPointViewModel?.bleAccessPoint?.setAccessId(response.item.accessId)

                setAccessPointId()
            }) { error ->
                notifyError(label = error.getJWErrorMessageLabel(), labelResId = R.string.install_error_generatingAccessId)
            }
        }
    }

    /**
     * The reply lands under GET_ACCESS_POINT_EXTENDED_INFO, which links the access point and asks
     * for the next one.
     */
    private fun getAccessPointInfo(accessIdx: Int) {
        negotiator?.run { this.negotiator?.sendRequestMessage(RequestMessage(Message.Code.GET_ACCESS_POINT_EXTENDED_INFO, AccessPointIdxRequestPayload(accessIdx))) }
    }

    /**
     * Requires a selected access point; without one this throws.
     */
    private fun setAccessPointId() {
        negotiator?.run {
            this.negotiator?.sendRequestMessage(SetAccessPointIdRequestMessage(selectedConfigureAccessPointViewModel!!.accessPointIdx, selectedConfigureAccessPointViewModel!!.accessPointUUID))
        }
    }

    /**
     * Answers true once any backend device record is known, including the stub from a
     * permission-denied load.
     */
    fun checkDeviceInstalled(completion: (Boolean) -> Unit) {
        completion(apiDeviceInfo != null)
    }

    /**
     * Saves the device to the backend (insert without a record, update otherwise), stores the
     * uuidm and public key locally, starts SIM activation, then runs justInstallCallback or
     * configures the broker over BLE. A broken BLE link stops it before any backend call.
     */
    fun installDevice(justInstallCallback: (() -> Unit)?) {
        if (!isConnected) {
            notifyError(R.string.install_error_missingBleConnection)
            return
        }

        // The type comes from the scanned BLE device.
        apiDeviceInfo?.type = deviceType

        // Time zone precedence: the first access point's device time zone, then the backend
        // device, then the phone. Example: a first access point without device data and a backend
        // device in Europe/Madrid gives Europe/Madrid.
        val timezone = accessPointsViewModels.map {
            it.item.device?.timeZone
        }.firstOrNull() ?: apiDeviceInfo?.timeZone ?: TimeZone.getDefault().id

        val request = DeviceRequest.Builder()
            .id(apiDeviceInfo?.scId)
            .serialNumber(serialNumber)
            .manufacturer(deviceManufacturer.toManufacturer())
            .type(deviceType.toDeviceType())
            .firmware(bleDeviceInfo?.firmware)
            .hardware(bleDeviceInfo?.hardware)
            .timezone(timezone)
            .publicKey(devicePublicKey)
            .build()

        // Read once, so the choice between insert and update uses the record that existed before
        // the request.
        val currentDevice = apiDeviceInfo
        if (currentDevice == null) {
            // New device: the install response also carries the broker configuration
            val installSuccessCallback: (InstallDeviceResponse) -> Unit = { response ->
                apiDeviceInfo?.type = deviceType
                val device = response.item.device.toDevice()
                device.type = deviceType
                apiDeviceInfo = device
                handleCall(
                    deviceService.saveDeviceSpecialKey(apiDeviceInfo?.scId!!, bleDeviceSpecialKey),
                    {},
                    {}
                )
                deviceSimError = response.item.device.vodafoneSim?.simError == true
                UuidmStorage.save(
                    apiDeviceInfo!!,
                    DeviceUuidmAndPuKey(
                        devicePublicKey,
                        uuidm
                    )
                )
                broker = response.item.broker

                simManagementViewModel.executeSimFirstActivation()

                justInstallCallback?.invoke() ?: run {
                    // When the MQTT check is skipped the broker step is skipped too, and the
                    // network screen is shown.
                    if (deviceNetworkSetupViewModel.avoidCheckMqttConnection) {
                        listener?.onSaveNetwork()
                        return@run
                    }

                    // The new-device response already carries the broker, so it is sent right
                    // away.
                    configureBroker()
                }
            }

            val installErrorCallback: (Throwable) -> Unit = {
                val errorMessage = it.getJWErrorMessageLabel()
                val errorTitle = R.string.install_error_creatingDevice
                notifyError(errorMessage, errorTitle)
            }

            handleCall(
                deviceService.insertDevice(request),
                installSuccessCallback,
                installErrorCallback
            )
        } else {
            val successCallback: (DeviceResponse) -> Unit = {
                val device = it.item?.toDevice() ?: apiDeviceInfo
                device?.type = deviceType
                apiDeviceInfo = device
                UuidmStorage.save(
                    apiDeviceInfo!!,
                    DeviceUuidmAndPuKey(
                        devicePublicKey,
                        uuidm
                    )
                )

                simManagementViewModel.executeSimFirstActivation()

                justInstallCallback?.invoke() ?: run {
                    if (deviceNetworkSetupViewModel.avoidCheckMqttConnection) {
                        listener?.onSaveNetwork()
                        return@run
                    }

                    // An update without a broker from this session first asks the backend to reset
                    // the broker, which returns one.
                    if (broker != null) configureBroker() else resetDeviceBroker()
                }
            }

            val errorCallback: (Throwable) -> Unit = {
                val errorMessage = it.getJWErrorMessageLabel()
                val errorTitle = R.string.install_error_updatingDevice
                notifyError(errorMessage, errorTitle)
            }

            handleCall(
                deviceService.updateDevice(currentDevice.scId!!, request),
                successCallback,
                errorCallback
            )
        }
    }

    /**
     * Asks the backend for fresh broker settings for the current device, replaces the device
     * record and sends the broker over BLE.
     */
    private fun resetDeviceBroker() {
        handleCall(
            deviceService.resetDeviceBroker(apiDeviceInfo!!.scId!!),
            {
                apiDeviceInfo = it.item.device.toDevice()
                broker = it.item.broker

                configureBroker()
            }, {
                val errorMessage = it.getJWErrorMessageLabel()
                val errorTitle = R.string.install_error_resettingDeviceBroker
                notifyError(errorMessage, errorTitle)
            }
        )
    }

    /**
     * The ACK arrives as CONFIGURE_BROKER and opens the network step.
     */
    private fun configureBroker() {
        if (broker == null) {
            notifyError(R.string.install_error_bleConfigureBroker)
            return
        }
        negotiator?.negotiator?.sendRequestMessage(
            ConfigureBrokerRequestMessage(
                broker!!.brokerUrl,
                broker!!.privateBrokerUrl,
                broker!!.brokerPort,
                broker!!.brokerUsername,
                broker!!.brokerPassword
            )
        )
    }

    /**
     * Asks for extended info of the first access point after currentAccessIdx, or of the first one
     * when null. Example: points with idx 0, 2 and 5 and currentAccessIdx 2 ask for 5; after 5
     * nothing is left, so the end-user checks run and then the clear step or setReadyToInstall.
     * The search goes in list order, so it relies on idx rising along the list.
     */
    fun requestNextAccessPointInfo(currentAccessIdx: Int? = null) {
        val nextVM = accessPointsViewModels.find {
            currentAccessIdx == null || it.bleAccessPoint.idx > currentAccessIdx
        } ?: run {
            checkEnduserInstallationStatus() {
                if (isAnyBackendOrBleAccessPointAlreadyInstalled()) {
                    // A device with installed access points is cleared first only in clear mode;
                    // otherwise loading simply finishes.
                    if (clearingDevice) clearDeviceChannels() else setReadyToInstall()
                } else {
                    setReadyToInstall()
                }
            }
            return
        }

        getAccessPointInfo(accessIdx = nextVM.bleAccessPoint.idx)
    }

    /**
     * True when the backend listed at least one access point for this device.
     */
    private fun isAnyBackendAccessPointAlreadyInstalled() = apiAlreadyInstalledAccessPoints.isNullOrEmpty().not()

    /**
     * S02 marks a BLE access point that is active and no longer available.
     */
    private fun isAnyBleAccessPointAlreadyInstalled() = accessPointsViewModels.any {
        it.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S02_ACTIVE_AND_NOT_AVAILABLE
    }

    private fun isAnyBackendOrBleAccessPointAlreadyInstalled() = isAnyBleAccessPointAlreadyInstalled() || isAnyBackendAccessPointAlreadyInstalled()

    /**
     * Asks the backend whether all BLE access ids belong to this serial number; completion gets
     * true on success and the call error on failure. A missing serial number fails at once with an
     * empty Throwable.
     */
    private fun checkAccessIds(completion: (isSuccess: Boolean, resultError: Throwable) -> Unit) {
        val deviceSerialNumber = serialNumber ?: run {
            completion(false, Throwable())
            return
        }
        val accessIds = accessPointsViewModels.mapNotNull { it.bleAccessPoint.accessId }
        handleCall(
            deviceService.checkAccessIds(deviceSerialNumber, accessIds),
            { completion(true, Throwable()) },
            { completion(false, it) }
        )
    }


    /**
     * Asks the backend for the type of each distinct category, board, configuration and firmware
     * combination among available access points, and reports true only when every request
     * succeeds. Any access point missing one of these makes it false without a call. Example:
     * three access points where two share a combination give two requests.
     */
    private fun isInstallationForTypeAllowed(completion: (Boolean) -> Unit) {
        accessPointsViewModels.filter {
            it.state != ConfigureAccessPointState.NOT_AVAILABLE
        }.map {
            it.bleAccessPointInfo
        }.groupBy {
            val category = it?.category?.toCategoryType()?.name
            val board = it?.board
            val configuration = it?.configuration
            val firmware = it?.firmware

            if (category != null && board != null && configuration != null && firmware != null) {
                InstallationData(
                    category,
                    board,
                    configuration,
                    firmware
                )
            } else {
                null
            }
        }.let {
            // A null key means at least one access point had incomplete info.
            if (it.containsKey(null)) {
                completion(false)
            } else {
                it.filter {
                    it.key != null
                }.map {
                    // One access point per combination is enough, since equal keys mean equal
                    // request values.
                    val bleAccessPointInfo = it.value.first()!!
                    JWServicesFactory.AccessAutomation.accessPointService.getAccessPointType(
                        bleAccessPointInfo.category.toCategoryType().toCategoryTypeDTO().name,
                        bleAccessPointInfo.board,
                        bleAccessPointInfo.configuration,
                        bleAccessPointInfo.firmware
                    )
                }.run {
                    // Zipping makes a single failed request fail the whole check.
                    Single.zip(this, Function<Array<Any>, List<Any>> { results -> results.toList() })
                }.handleGenericCall(
                    {
                        completion(true)
                    },
                    {
                        completion(false)
                    }
                )
            }
        }
    }

    /**
     * Refreshes the bound device fields, tells the screen the access points are loaded, and marks
     * the flow ready so later replies skip reloading.
     */
    private fun setReadyToInstall() {
        notifyPropertyChanged(BR.serialNumber)
        notifyPropertyChanged(BR.deviceManufacturer)
        notifyPropertyChanged(BR.deviceType)
        notifyPropertyChanged(BR.deviceFirmware)
        notifyPropertyChanged(BR.deviceHardware)
        listener?.onAccessPointsLoaded()
        readyToInstall = true
    }

    /**
     * Checks if Enduser installation is allowed for:
     * - the access points already installed
     * - the access points already available to install
     *
     * Check result can be:
     * - no suitable actions
     * - installation allowed for type
     * - installation not allowed for type
     * - replacing needed
     * - ask for the proceed type
     */
    private fun checkEnduserInstallationStatus(proceedInstallation: () -> Unit) {
        // Access ids count as this user's when the backend returned the device or refused it for
        // permission reasons.
        val areAllAccessIdsOfMyDevice =
            apiDeviceInfo != null || isPermissionDeniedWhileLoadingDevice
        // With end-user installation disabled no option is offered at all.
        if (!AvailableFeaturesChecker.isInstallationFromEndUserAllowed()) {
            enduserListener?.onNoSuitableActions(this)
        } else if (areAllAccessIdsOfMyDevice || isAnyBleAccessPointAlreadyInstalled()) {
            isInstallationForTypeAllowed { installationForTypeIsAllowed ->
                checkAccessIds { allAccessIdsOfMyDevice, _ ->
                    askProceedType(
                        installationForTypeIsAllowed,
                        allAccessIdsOfMyDevice,
                        proceedInstallation
                    )
                }
            }
        } else {
            // A device with no owned or active access points only needs the type check before
            // INSTALL.
            isInstallationForTypeAllowed { installationForTypeIsAllowed ->
                if (installationForTypeIsAllowed) {
                    currentFlow = CurrentFlow.INSTALL
                    proceedInstallation()
                } else {
                    enduserListener?.onInstallationNotAllowedForType(this)
                }
            }
        }
    }

    /**
     * Picks the next step from the type check and ownership: install directly, report that a
     * replace is needed, or hand EnduserListener up to three choices, where a null choice means
     * that option is not available.
     */
    internal fun askProceedType(
        canInstall: Boolean,
        areAllAccessIdsOfMyDevice: Boolean,
        proceedInstallation: () -> Unit
    ) {
        when {
            canInstall && replacingDevice -> {
                // if replacing device then always install as default action
                currentFlow = CurrentFlow.INSTALL
                proceedInstallation()
            }
            else -> {
                // the behaviour depends on ownerships and installation rights of the access point(s)
                when {
                    !areAllAccessIdsOfMyDevice -> {
                        // request replacing
                        if (canInstall) {
                            currentFlow = CurrentFlow.INSTALL
                            proceedInstallation()
                        } else {
                            listener?.onError(
                                null, R.string.pairDevice_replaceNeeded, false, true
                            )
                        }
                    }
                    else -> {
                        // ask what the end user wants to do (with 1 or more access points):
                        val withoutPSK: (() -> Unit)? = if (canInstall) {
                            {
                                currentFlow = CurrentFlow.INSTALL
                                proceedInstallation()
                            }
                        } else {
                            // installation not available
                            null
                        }
                        // Names of the access points shown in the question; access points without
                        // a name are left out.
                        val withPSKname: List<String> =
                            accessPointsViewModels.map { viewModel ->
                                viewModel.accessPoint.name
                            }.filterNotNull()
                        // Taken from the first access point known to the backend; false when there
                        // is none.
                        val amITheManager: Boolean =
                            accessPointsViewModels.find { accessPointViewModel ->
                                accessPointViewModel.accessPoint.scId != null
                            }?.accessPoint?.iAmTheManager() ?: false
                        // Pairing as manager is always offered in this question.
                        val withPSKmanager = {
                            currentFlow = CurrentFlow.PAIR_PSK
                            proceedPairWithPSK(asUserManager = true)
                        }
                        // Pairing as a standard user is not offered when this user already manages
                        // the access point.
                        val withPSKregular = when {
                            amITheManager -> null
                            else -> {
                                {
                                    currentFlow = CurrentFlow.PAIR_PSK
                                    proceedPairWithPSK(asUserManager = false)
                                }
                            }
                        }
                        enduserListener?.onAskProceedType(
                            this,
                            withPSKname,
                            withPSKmanager,
                            withPSKregular,
                            withoutPSK
                        )
                    }
                }
            }
        }
    }

    /**
     * Makes the current user an end user of the device: builds JSON with the serial number and
     * user type, encrypts it with the BLE special key, hex-encodes it and sends it to the backend,
     * then syncs the whitelist. Without a backend device id it reports a pairing error.
     */
    private fun proceedPairWithPSK(asUserManager: Boolean) {
        val manufacturerScId = apiDeviceInfo?.scId
        if (manufacturerScId == null) {
            val pairSyncResult =
                EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair)
            enduserListener?.onPairResult(this, pairSyncResult)
        } else {
            // The map becomes a JSON object with a serialNumber key and a userType key, encoded as
            // UTF-8 bytes before encryption.
            val request = mapOf(
                SERIAL_NUMBER_FIELD to serialNumber,
                USER_TYPE_FIELD to if (asUserManager) PairRequest.UserType.MANAGER_USER else PairRequest.UserType.STANDARD_USER
            )
            val clearData =
                Gson().toJson(request).toByteArray(Charset.forName("UTF-8"))
            val encryptedData = Hex.toHexString(
                SCSDKSecurity.getInstance().symmetricEncryptionEngine.encrypt(
                    clearData, bleDeviceSpecialKey, true
                )
            )
            JWServicesFactory.AccessAutomation.deviceService.makeMeEndUser(
                manufacturerScId,
                MakeMeEndUserRequest(encryptedData)
            ).handleCall(
                {
                    startWhitelistCleanupAndSync(false)
                },
                {
                    val pairSyncResult = EnduserListener.PairSyncResult.ThrowableError(it)
                    enduserListener?.onPairResult(this, pairSyncResult)
                }
            )
        }
    }

    /**
     * Runs the whitelist cleanup and sync use case for the current device and turns each of its
     * three results into the matching PairSyncResult for EnduserListener.
     */
    private fun startWhitelistCleanupAndSync(shouldRemoveAuthorizedDevicesIfNecessary: Boolean) {
        cleanupWhitelistAndSyncUseCase.execute(
            apiDeviceInfo?.scId,
            shouldRemoveAuthorizedDevicesIfNecessary
        ) { useCasePairSyncResult ->
            when (useCasePairSyncResult) {
                CleanupWhitelistAndSyncUseCase.PairSyncResult.Success -> {
                    enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.Success)
                }
                is CleanupWhitelistAndSyncUseCase.PairSyncResult.ThrowableError -> {
                    val pairSyncResult =
                        EnduserListener.PairSyncResult.ThrowableError(useCasePairSyncResult.throwable)
                    enduserListener?.onPairResult(this, pairSyncResult)
                }
                is CleanupWhitelistAndSyncUseCase.PairSyncResult.MessageError -> {
                    val pairSyncResult =
                        EnduserListener.PairSyncResult.MessageError(useCasePairSyncResult.messageResId)
                    enduserListener?.onPairResult(this, pairSyncResult)
                }
            }
        }
    }

    /**
     * Grouping key for the type check; being a data class, equal values fall into one group.
     */
    private data class InstallationData(
        val category: String,
        val board: String,
        val configuration: String,
        val firmware: String
    )

    /**
     * JSON keys of the encrypted pairing request.
     */
    companion object {
        private const val SERIAL_NUMBER_FIELD = "serialNumber"

        private const val USER_TYPE_FIELD = "userType"
    }

    //endregion



    internal fun requestAccessPointRadio(currentAccessIdx: Int) {
        // The reply stores the radio info on the matching access point and continues with the next
        // index.
        negotiator?.negotiator?.sendRequestMessage(GetRadioInfoRequestMessage(currentAccessIdx))
    }

    /**
     * Callback invoked from cell to notify if the access point configuration was correctly saved.
     */
    fun onAccessPointConfigurationSaved(
        viewModel: ConfigureAccessPointForEnduserViewModel,
        notifyInstallationCompleted: Boolean,
        proceedToReport: Boolean,
    ) {
        // The selection must be in the list; otherwise indexOf returns -1 and the assignment
        // throws.
        accessPointViewModelList[accessPointViewModelList.indexOf(selectedConfigureAccessPointViewModel!!)] = viewModel

        // Saving an in-progress access point means the device now counts as ACTIVE for
        // checkForClearDevice.
        if (viewModel.state == ConfigureAccessPointState.IN_PROGRESS) {
            deviceInstallationStatus = GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE
        }

        // Completion needs the BLE link, because the device must be told that the access point is
        // installed.
        if (notifyInstallationCompleted) {
            if (!isConnected) {
                notifyError(
                    labelResId = R.string.install_error_missingBleConnection
                )
                return
            }
            // Whatever the parameter update returns, the installed step follows.
            AccessPointStatusSynchronizer
                .updateParameters(viewModel.item, completion = { _, _ -> setAccessPointInstalled(viewModel) })
        } else {
            // When moving on to the report, the selection is cleared so the next screen starts
            // without one.
            if (proceedToReport) selectedConfigureAccessPointViewModel = null
            listener?.onAccessPointsLoaded()
        }
    }

    /**
     * Check if timer profiles are supported for starting device.
     */
    fun areTimerProfilesSupportedForStartingDevice(): Boolean {
        // Read from the local database for the device being replaced; with no replace id or no
        // stored record the answer is true.
        val dbDevice = scDeviceIdToReplace?.let { DataBase.deviceDao.getByScId(it) }
        val device = dbDevice?.toDevice()
        return device?.areTimerProfilesSupported ?: true
    }

    /**
     * True only when both firmware strings parse as numbers and the stored firmware of the
     * replaced device is higher than the connected device's. Example: stored 4.1 and connected 3.9
     * give true; 3.9.2 does not parse, so the result is false.
     */
    fun isDeviceReplaceFirmwareDowngrade(): Boolean {
        val dbDevice = scDeviceIdToReplace?.let { DataBase.deviceDao.getByScId(it) }
        val device = dbDevice?.toDevice()
        val newFirmware = device?.firmware?.toDoubleOrNull()
        val oldFirmware = bleDeviceInfo?.firmware?.toDoubleOrNull()
        return newFirmware != null && oldFirmware != null && newFirmware > oldFirmware
    }

    /**
     * Mark the given access point as installed, asking the user about its radio transmitters when needed.
     */
    fun setAccessPointInstalled(viewModel: ConfigureAccessPointForEnduserViewModel) {
        // Kept as the selection so the radio callbacks and the installed reply refer to this
        // access point.
        selectedConfigureAccessPointViewModel = viewModel
        Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED)

        // Replacing skips the radio questions entirely.
        if(!replacingDevice) {
            // Without radio info from GET_RADIO_INFO the access point is marked installed at once;
            // radio types other than 1 and 2 always ask whether to clear everything.
            val info = viewModel.radioInfoMessage?.payload as? GetRadioInfoResponsePayload
            if (info != null) {
                when (info.radioType) {
                    // For radio types 1 and 2 the user is only asked when transmitters are present
                    1, 2 -> {
                        when (info.rtxNum) {
                            0 -> notifyAccessPointInstalled()
                            else -> {
                                radioListener?.askUserForRadioChoice(
                                    proceedWithClearAll = this::proceedWithClearAll,
                                    proceedWithWaiting = this::radioChoiceWaitCallback
                                )
                            }
                        }
                    }

                    else -> radioListener?.askUserForClearAll(this::proceedWithClearAll)
                }
            } else {
                notifyAccessPointInstalled()
            }
        }
        else {
            notifyAccessPointInstalled()
        }
    }

    /**
     * Clears the selected access point's transmitters with this uuidm. Success marks it installed;
     * any failure goes to RadioListener and no installed message is sent.
     */
    private fun proceedWithClearAll() {
        val viewModel = selectedConfigureAccessPointViewModel ?: return
        viewModel.clearAll(uuidm, completion = { actionResult: RadioActionResult ->
            when (actionResult) {
                RadioActionResult.Success -> notifyAccessPointInstalled()
                is RadioActionResult.Failure, RadioActionResult.NotAuthorized,
                RadioActionResult.Timeout, RadioActionResult.Unreachable -> {
                    radioListener?.onFailedToClearAll(actionResult)
                }
            }
        }, requestBLE = { requestBLE -> radioListener?.requestBLE(requestBLE) })
    }

    /**
     * Tells the device over BLE that the selected access point is installed; a replace also sends
     * the access point UUID.
     */
    private fun notifyAccessPointInstalled() {
        val viewModel = selectedConfigureAccessPointViewModel ?: return
        if(replacingDevice) {
            negotiator?.negotiator?.sendRequestMessage(
                SetAccessPointInstalledWithIDRequestMessage(viewModel.accessPointIdx, viewModel.accessPointUUID)
            )
        }
        else {
            negotiator?.negotiator?.sendRequestMessage(
                SetAccessPointInstalledRequestMessage(viewModel.accessPointIdx)
            )
        }
    }

    /**
     * Tells the backend that the selection is installed, then synchronizes its users; an error
     * clears the selection and returns to the list.
     */
    private fun notifySelectedAccessPointInstalled() {
        val viewModel = selectedConfigureAccessPointViewModel ?: return
        viewModel.notifyInstallationCompleted { error ->
            if (error != null) {
                selectedConfigureAccessPointViewModel = null
                notifyError(
                    labelResId = R.string.error_generic_message,
                    label = error.getJWErrorMessageLabel(),
                )
                listener?.onAccessPointsLoaded()
            } else {
                syncWithAccessPoint(viewModel.item, completion = this::selectedInstalledCallback)
            }
        }
    }

    /**
     * These wrappers build the callbacks that syncWithAccessPoint passes to handleCall.
     */
    private fun syncResponseHandler(accessPoint: AccessPoint, otherUuidms: List<JWBLEWhitelistItem>, completion: (Boolean, Throwable?) -> Unit) =
        SyncResponseHandler(accessPoint, otherUuidms, completion)

    private fun syncErrorHandler(completion: (Boolean, Throwable?) -> Unit) = SyncErrorCompletionHandler(completion)

    private fun organizationSyncCallback(accessPointId: String, onSyncError: (Throwable) -> Unit, onSyncResponse: (List<UuidmAndPublicKeyDTO>) -> Unit) =
        SyncUserForAccessPointHandler(accessPointId, onSyncError, onSyncResponse)

    private fun userSyncCallback(onSyncResponse: (List<UuidmAndPublicKeyDTO>) -> Unit) = SyncResponseUuidmsHandler(onSyncResponse)

    /**
     * Runs the installed-notification handler with the sync result.
     */
    private fun selectedInstalledCallback(synchronized: Boolean, error: Throwable?) = NotifySelectedInstalledHandler(this)(synchronized, error)

    /** The user chose to keep the radio transmitters: the access point is installed as it is. */
    private fun radioChoiceWaitCallback() = notifyAccessPointInstalled()

    /**
     * Synchronizes the users of one access point with the backend: as the organization when the
     * current role is one, otherwise as the current user with the installer-admin or user role.
     * Without a backend id it completes with false and no error.
     */
    internal fun syncWithAccessPoint(accessPoint: AccessPoint, otherUuidms: Array<UuidmAndPublicKeyDTO>? = null, completion: (synchronized: Boolean, error: Throwable?) -> Unit) {
        val accessPointId = accessPoint.scId ?: return completion(false, null)
        // Extra uuidms without a public key are dropped; the rest become public-key whitelist
        // items.
        val publicKeys = otherUuidms?.filter { it.publicKey != null }?.map { JWBLEWhitelistItem(it.uuidm, it.publicKey, JWBLEWhitelistItem.KeyType.PUBLIC_KEY) } ?: listOf()

        val successCallback = this::syncResponseHandler.invoke(accessPoint, publicKeys, completion)
        val userSyncErrorCallback = this::syncErrorHandler.invoke(completion)

        val currentUser = context?.let { Settings.get(it).user }
        if ((currentUser?.getCurrentRole()?.let { it.isOrganization() } == true)) {
            handleCall(
                JWServicesFactory.AccessAutomation.getAccessPointService().syncOrganizationForAccessPoint(
                    accessPointId,
                    currentUser?.getCurrentRole()?.organizationId.orEmpty(),
                ),
                this::organizationSyncCallback.invoke(accessPointId, userSyncErrorCallback, successCallback),
                userSyncErrorCallback,
            )
        } else {
            val role = if (currentUser?.getCurrentRole()?.isInstallerAdmin() == true) UserDTO.Role.installerAdmin else UserDTO.Role.userSa
            handleCall(
                JWServicesFactory.AccessAutomation.getAccessPointService().syncUserForAccessPoint(accessPointId, SCSecKeysManager.userId, role),
                this::userSyncCallback.invoke(successCallback),
                userSyncErrorCallback,
            )
        }
    }

    /**
     * Marks success, updates the bound message and informs the screen; after this a disconnection
     * no longer reports an error.
     */
    fun onCompleted() {
        successfullyInstalled = true
        notifyPropertyChanged(BR.successfullyInstallationMessage)
        listener?.onSucceededToInstall()
    }

    //region messages

    private fun onError(
        code: Message.Code?,
        errorCode: BleErrorCode?
    ) {
        // Maps a failed BLE request to a message. WHO_AM_I, ADD_ME, device info and access point
        // reads are fatal; network, broker and access id writes only report.
        when (code) {

            // Without a request code, the BLE error code picks the label when known.
            null -> {
                notifyError(
                    labelResId = if (errorCode != null) {
                        errorCode.getLabelResId()
                    } else R.string.error_generic_message
                )
            }

            Message.Code.WHO_AM_I -> {
                notifyError(
                    labelResId = R.string.install_error_bleWhoAmI,
                    isFatal = true
                )
            }

            Message.Code.ADD_ME -> {
                notifyError(
                    labelResId = R.string.install_error_bleAddMe,
                    isFatal = true
                )
            }

            Message.Code.ADD_ME_WITH_OTK -> {
                notifyError(
                    labelResId = R.string.pair_error_bleOTKDecryptFailed,
                    isFatal = true
                )
            }

            Message.Code.GET_DEVICE_INFO -> {
                notifyError(
                    labelResId = R.string.install_error_bleGetDeviceInfo,
                    isFatal = true
                )
            }

            Message.Code.FORCE_SIM_EXP -> {
                notifyError(
                    labelResId = R.string.install_error_bleForceSimExp,
                    isFatal = true
                )
            }

            Message.Code.GET_NETWORK_STATUS -> {
                notifyError(
                    labelResId = R.string.install_error_bleGetNetworkStatus
                )
            }

            Message.Code.GET_ACCESS_POINTS -> {
                notifyError(
                    labelResId = R.string.install_error_bleGetAccessPoints,
                    isFatal = true
                )
            }

            Message.Code.SET_ACCESS_POINT_ID -> {
                notifyError(
                    labelResId = R.string.install_error_bleSetAccessPointId
                )
            }

            Message.Code.GET_ACCESS_POINT_INFO -> {
                notifyError(
                    labelResId = R.string.install_error_bleGetAccessPointInfo,
                    isFatal = true
                )
            }

            Message.Code.CONFIGURE_BROKER -> {
                notifyError(
                    labelResId = R.string.install_error_bleConfigureBroker
                )
            }

            Message.Code.SET_APN_INFO -> {
                notifyError(
                    labelResId = R.string.install_error_resettingDeviceAPN
                )
            }

            Message.Code.SELECT_NETWORK_MODE -> {
                notifyError(
                    labelResId = R.string.install_error_bleSelectNetworkMode
                )
            }

            Message.Code.CONFIGURE_WIFI -> {
                notifyError(
                    labelResId = R.string.install_error_bleConfigureWiFi
                )
            }

            Message.Code.CONFIGURE_NETWORK -> {
                notifyError(
                    labelResId = R.string.install_error_bleConfigureNetwork
                )
            }

            Message.Code.SET_ACCESS_POINT_INSTALLED, Message.Code.SET_ACCESS_POINT_INSTALLED_WITH_ID, -> {
                Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_FAILED)
                notifyError(
                    labelResId = R.string.install_error_bleSetAccessPointInstalled
                )
            }

            Message.Code.CLEAR_DEVICE_CHANNELS -> {
                // A timed-out clear is not reported to the user
                if (errorCode != BleErrorCode.TIME_OUT) {
                    notifyError(
                        labelResId = R.string.install_smart_clearDevice_error,
                        isFatal = true
                    )
                }
            }

            // When the special key cannot be read: PAIR_PSK finishes through the whitelist sync
            // only if loadDevice allowed it; other flows go on to the network status without the
            // key.
            Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                if (currentFlow == CurrentFlow.PAIR_PSK) {
                    if (canJustRepairWithPSK) {
                        startWhitelistCleanupAndSync(shouldRemoveAuthorizedDevicesIfNecessary = false)
                    } else {
                        notifyError(
                            labelResId = R.string.pairDevice_error_pair_pairUserWithPSKNotSupported,
                            isFatal = true
                        )
                    }
                } else {
                    deviceNetworkSetupViewModel.getDeviceNetworkStatus()
                }
            }

            else -> {
                notifyError(labelResId = R.string.install_error_generic)
            }
        }
    }

    // endregion

    //region errors

    override fun onRequestFailed(
        message: RequestMessage<*>?,
        errorCode: BleErrorCode?
    ) {
        // SIM expiry failures go back to the SIM view model; every other failed request is handled
        // by onError.
        when (message?.code) {
            Message.Code.FORCE_SIM_EXP -> {
                simManagementViewModel.onForceSimExpResult(success = false)
            }

            else -> {
                onError(
                    code = message?.code,
                    errorCode = errorCode
                )
            }
        }
    }


    // Moves the pairing and installation flow on according to the device's BLE responses
    override fun onResponseReceived(message: ResponseMessage) {
        val payload = message.payload
        val result = payload?.result
        // A reply without a result counts as a failure of its request.
        if (result == null) {
            onError(message.code, BleErrorCode.FAILURE)
            return
        }
        when (result) {
            ResponsePayload.Result.ACK -> when (message.code) {
                Message.Code.ADD_ME -> {
                    val payload = message.payload as AddMeResponsePayload
                    // PSK pairing: the negotiator now uses this uuidm, the device key comes from
                    // the reply, and the access points are requested next.
                    if (currentFlow == CurrentFlow.PAIR_PSK) {
                        this.negotiator?.negotiator?.uuidm = this.uuidm
                        this.apiDeviceInfo?.publicKey = (message.payload as? AddMeResponsePayload)?.publicKey
                        onAdded()
                        this.negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
                    } else {
                        // Install: the reply must name the scanned serial number, echo this uuidm
                        // and carry a public key; only then is the secure session rebuilt on that
                        // key.
                        if (initialBluetoothDevice?.installationCode == payload.serialNumber
                            && this.uuidm == payload.uuidm && payload.publicKey != null) {
                            devicePublicKey = payload.publicKey
                            endToEndSecurityEngine.clearSecureSession()
                            endToEndSecurityEngine.initSecureSession(devicePublicKey)
                            // An already installed device is cleared in clear mode; a flow that
                            // already loaded everything only shows it again.
                            if (isAnyBackendOrBleAccessPointAlreadyInstalled()) {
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
                            notifyError(R.string.install_error_bleAddMeDecryptFailed, isFatal = true)
                            return
                        }
                    }
                }
                // Token accepted: the pairing is stored and the whitelist synced without removing
                // devices.
                Message.Code.ADD_MY_TOKEN -> {
                    this.negotiator?.negotiator?.uuidm = this.uuidm
                    onAdded()
                    startWhitelistCleanupAndSync(false)
                }
                // The OTK flow sends its pairing now; the other flows continue as after ADD_ME.
                Message.Code.ARE_YOU_READY -> {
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
                    // Firmware below 3.5 ends with the obsolete-device warning; non-numeric
                    // firmware is not checked. Example: 3.4 warns, 3.5 goes on to the special key.
                    if (bleDeviceInfo?.firmware?.toDoubleOrNull() != null && bleDeviceInfo?.firmware?.toDoubleOrNull()!! < 3.5) {
                        notifyError(R.string.common_label_obsoleteDevice_warning, false, true)
                    } else {
                        negotiator?.negotiator?.sendRequestMessage(GetDeviceSpecialKeyRequestMessage())
                    }
                }
                Message.Code.INVALIDATE_MOBILE_CONNECTION -> simManagementViewModel.onForceSimExpResult(true)
                // The first network reply also requests the access point list while none is
                // loaded.
                Message.Code.SETUP_MOBILE_CONNECTION -> {
                    deviceNetworkSetupViewModel.onResponseReceived(message)
                    if (accessPointsViewModels.isEmpty()) {
                        getAccessPoints()
                    }
                }
                // A payload of another type drops the reply.
                Message.Code.GET_ACCESS_POINTS -> {
                    val payload =
                        message.payload as? GetAccessPointsResponsePayload ?: return
                    if (currentFlow == CurrentFlow.PAIR_PSK) {
                        // PAIR_PSK builds no access point view models: it checks ownership of the
                        // access ids, then syncs the whitelist with removal in installer mode or
                        // for a device without special key, and otherwise asks for the special
                        // key.
                        checkAccessIds { isSuccess, throwable ->
                            if (!isSuccess) {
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
                        // When all access points are unavailable, the empty state is shown instead
                        // of loading details.
                        if (payload.accessPoints.all { it.status == JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE }) {
                            setAreAllAccessPointsNotAvailable(true)
                            listener?.onAccessPointsLoaded()
                            return
                        }
                        setAreAllAccessPointsNotAvailable(false)
                        // New view models replace any earlier list; each gets the context and a
                        // lambda that reads bluetoothDevice at call time, so later reconnects are
                        // seen.
                        accessPointViewModelList = payload.accessPoints.map {
                            ConfigureAccessPointForEnduserViewModel(
                                bleAccessPoint = it,
                                timeZone = apiDeviceInfo?.timeZone
                            ).also { configureAccessPointViewModel ->
                                configureAccessPointViewModel.context = context
                                configureAccessPointViewModel.getBluetoothDevice = {
                                    bluetoothDevice
                                }
                                configureAccessPointViewModel.connectivityViewModel.resumed = true
                                configureAccessPointViewModel.connectivityViewModel.context = this.context
                            }
                        }.toMutableList()
                        // In end-user mode every access point learns whether the user has any
                        // place; errors are ignored, and a page of one item is enough for that
                        // test.
                        if (AvailableFeaturesChecker.isEndUserMode()) {
                            JWServicesFactory.AccessAutomation.placeService.getPlaces(page = 1, pageSize = 1).handleCall({ response ->
                                accessPointsViewModels.forEach {
                                    it.hasPlaces = response.page.items.isNotEmpty()
                                }
                            }, {})
                        }
                        // Starts the per-access-point extended info chain with the first access
                        // point.
                        requestNextAccessPointInfo()
                    } else {
                        setAreAllAccessPointsNotAvailable(true)
                        listener?.onAccessPointsLoaded()
                    }
                }
                // The access id is set: selectedConfigureAccessPointViewModel must be set before this response arrives.
                Message.Code.SET_ACCESS_POINT_ID -> listener?.onAccessPointLoaded(
                    selectedConfigureAccessPointViewModel!!)
                // Extended info for one access point: it is attached to the matching view model, a
                // backend access point is linked, and the next one is requested. Missing info
                // fails the request.
                Message.Code.GET_ACCESS_POINT_EXTENDED_INFO -> {
                    val payload = message.payload as GetAccessPointInfoResponsePayload
                    val accessPointInfo = payload.accessPointInfo
                    if (accessPointInfo == null) {
                        onError(message.code, BleErrorCode.FAILURE)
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
                        viewModel?.setAccessPoint(accessPoint)
                        requestNextData()
                    }
                    // An index without a view model still moves the chain on.
                    if (viewModel == null) {
                        proceed(null)
                        return
                    }
                    // Install: links the backend access point with the same non-null access id.
                    if (!replacingDevice) {
                        proceed(apiAlreadyInstalledAccessPoints?.firstOrNull {
                            it.accessId != null && it.accessId == accessPointInfo.accessId
                        })
                    } else {
                        // Replace: the replaced device's own access point at the same index is
                        // taken and its access id copied onto the BLE data. Matched access points
                        // become active and available and replaceable; unmatched ones lose their
                        // access id.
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
                            // Without replace data the BLE access id is looked up in the backend;
                            // a failure proceeds without a link.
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
                Message.Code.CONFIGURE_BROKER -> listener?.onSaveNetwork()
                // Installed ACK: the device timestamp is checked for the access point, then the
                // backend is told.
                Message.Code.SET_ACCESS_POINT_INSTALLED -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_SUCCESS)
                    AccessPointStatusSynchronizer.checkTimestamp(
                        message.timestampInSeconds,
                        selectedConfigureAccessPointViewModel?.accessPoint,
                        negotiator
                    )
                    notifySelectedAccessPointInstalled()
                }
                // Continues the replace chain for the selected access point.
                Message.Code.UPDATE_TO_SPECIAL_KEY -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_SUCCESS)
                    finalizeReinstallDeviceForAccessPoint()
                }
                // The key is kept for proceedPairWithPSK and the device install, and the flow
                // moves on to network status.
                Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                    bleDeviceSpecialKey =
                        (message.payload as GetDeviceSpecialKeyResponsePayload).specialKey
                    this.deviceNetworkSetupViewModel.getDeviceNetworkStatus()
                }
                Message.Code.UPDATE_SPECIAL_KEY_INITIAL,
                Message.Code.UPDATE_SPECIAL_KEY_CHALLENGE,
                Message.Code.UPDATE_SPECIAL_KEY_CANDIDATE,
                Message.Code.UPDATE_SPECIAL_KEY_SUCCESS,
                Message.Code.CLEAR_WIFI_CREDENTIALS,
                Message.Code.SET_WIFI_CREDENTIALS,
                Message.Code.GET_WIFI_NETWORKS,
                Message.Code.GET_MOBILE_NETWORK_STATUS,
                Message.Code.GET_WIFI_NETWORK_STATUS,
                Message.Code.SET_APN_INFO, Message.Code.CONFIGURE_WIFI, Message.Code.CONFIGURE_NETWORK,
                Message.Code.SELECT_NETWORK_MODE, Message.Code.GET_DEVICE_STATUS -> {
                    // Network and special-key update replies belong to the network view model.
                    this.deviceNetworkSetupViewModel.onResponseReceived(message)
                }
                // The device's network status fills the network step; the access points are read
                // the first time.
                Message.Code.GET_NETWORK_STATUS -> {
                    deviceNetworkSetupViewModel.onResponseReceived(message)
                    if (accessPointsViewModels.isEmpty()) getAccessPoints()
                }
                // Radio info is stored for setAccessPointInstalled and the chain continues after
                // this index.
                Message.Code.GET_RADIO_INFO -> {
                    val payload = message.payload as GetRadioInfoResponsePayload
                    val viewModel =
                        accessPointsViewModels.firstOrNull { it.bleAccessPoint.idx == payload.accessIdx }
                    viewModel?.radioInfoMessage = message
                    requestNextAccessPointInfo(payload.accessIdx)
                }
                else -> Unit
            }
            // The device rejected this mobile: the connection is dropped, the stored uuidm
            // forgotten, the link kept on destroy, and pairing requested again.
            ResponsePayload.Result.NOT_AUTHORIZED -> {
                NegotiatorsPool.unregister(this.bluetoothDevice, this)
                initialBluetoothDevice?.let {
                    UuidmStorage.remove(it)
                }
                avoidToDisconnectWhenDestroying = true
                listener?.onPairNeeded()
            }
            else -> {
                // Default for other results: treated as a failed request with that code.
                val defaultErrorHandling: (() -> Unit) = { onError(message.code, BleErrorCode.FAILURE) }
                when (message.code) {
                    Message.Code.INVALIDATE_MOBILE_CONNECTION -> simManagementViewModel.onForceSimExpResult(
                        false)
                    Message.Code.CLEAR_WIFI_CREDENTIALS,
                    Message.Code.GET_WIFI_NETWORK_STATUS ->
                        this.deviceNetworkSetupViewModel.onResponseReceived(message)
                    // Failures to mark an access point installed are tracked before the usual
                    // error.
                    Message.Code.SET_AS_INSTALLED,
                    Message.Code.UPDATE_TO_SPECIAL_KEY -> {
                        Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_FAILED)
                        defaultErrorHandling.invoke()
                    }
                    // Failures for command indexes 1001 and 1002 are not reported; other command
                    // failures are.
                    Message.Code.SET_COMMAND_SET_MESSAGE -> {
                        val commandIdx =
                            (message.payload as? SetCommandResponsePayload)?.commandIdx
                        val isCtrDrpFailure = (commandIdx == 1001
                                || commandIdx == 1002)
                        if (!isCtrDrpFailure) defaultErrorHandling.invoke()
                    }
                    // A failed device info update is fatal.
                    Message.Code.UPDATE_DEVICE_INFO -> notifyError(
                        R.string.install_smart_clearDevice_error, isFatal = true)
                    else -> defaultErrorHandling.invoke()
                }
            }
        }
    }


    /**
     * Unsolicited messages: device info updates bleDeviceInfo, network pushes go to the network
     * view model, and a pushed frame result for the channel clear completes or fails it.
     */
    override fun onPushReceived(message: ResponseMessage?) {

        when (message?.code) {
            Message.Code.GET_DEVICE_INFO -> {
                val responsePayload = message.payload as GetDeviceInfoResponsePayload
                bleDeviceInfo = responsePayload.deviceInfo
            }
            Message.Code.GET_AVAILABLE_WIFIS -> deviceNetworkSetupViewModel.onPushReceived(message)
            Message.Code.GET_PIN_CODE_STATUS -> deviceNetworkSetupViewModel.onPushReceived(message)
            Message.Code.NOTIFY_NWTWORK_CONNECTION_CHANGED, Message.Code.NOTIFY_MQTT_CONNECTION_CHANGED -> deviceNetworkSetupViewModel.onPushReceived(message)
            Message.Code.NOTIFY_FRAME_REQUEST -> {
                val payload = message.payload as? NotifyFrameRequestResponsePayload
                    ?: return
                when (payload.code) {
                    Message.Code.CLEAR_DEVICE_CHANNELS -> {
                        if (payload.isACK) {
                            finalizeClearDevice()
                        } else {
                            notifyError(R.string.install_smart_clearDevice_error, isFatal = true)
                        }
                    }
                    else -> {
                        // This is notification. Nothing to do here
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Only Wi-Fi scan results arrive asynchronously; they go to the network view model.
     */
    override fun onAsyncResponseReceived(message: ResponseMessage?) {

        when (message?.code) {
            Message.Code.GET_AVAILABLE_WIFIS -> deviceNetworkSetupViewModel.onAsyncResponseReceived(message)
            else -> {}
        }
    }

    /**
     * Serial number precedence: scanned device installation code, then the OTK QR serial, then the
     * PSK QR serial.
     */
    @get:Bindable
    override val serialNumber: String? get() {

        return initialBluetoothDevice?.installationCode
            ?: deviceSerialNumberFromOtk
            ?: deviceSerialNumberFromPsk
    }

    /**
     * Labels come from the scanned device's type and manufacturer, which are UNKNOWN without a
     * scan.
     */
    @get:Bindable
    override val deviceTypeLabel get() = BleDeviceInfoPreviewData.getDeviceTypeLabel(deviceType, context)

    @get:Bindable
    override val deviceManufacturerLabel get() =
        BleDeviceInfoPreviewData.getDeviceManufacturerLabel(deviceManufacturer, context)

    @get:Bindable
    override val deviceFirmware get() = bleDeviceInfo?.firmware ?: ""

    @get:Bindable
    override val deviceHardware get() = bleDeviceInfo?.hardware ?: ""

    /**
     * UNKNOWN when no device was scanned or its brand does not map.
     */
    private val deviceManufacturer: AccessPoint.Manufacturer
        get() = initialBluetoothDevice?.brand?.toManufacturer() ?: AccessPoint.Manufacturer.UNKNOWN

    private val deviceType: Device.Type
        get() = initialBluetoothDevice?.deviceType?.toDeviceType() ?: Device.Type.UNKNOWN

    /**
     * Both overloads cancel the pending clear timeout first, so any reported error also stops that
     * timer.
     */
    internal fun notifyError(
        label: String?,
        @StringRes
        labelResId: Int,
        isWarning: Boolean = false,
        isFatal: Boolean = false,
    ) {
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        listener?.onError(label, labelResId, isWarning = isWarning, fatal = isFatal)
    }

    internal fun notifyError(
        @StringRes
        labelResId: Int,
        isWarning: Boolean = false,
        isFatal: Boolean = false,
    ) {

        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        listener?.onError(null, labelResId, isWarning = isWarning, fatal = isFatal)
    }

    /***********************************/
    /*      Add access points          */
    /***********************************/

    fun isValid() = isDeviceValid()
            && deviceNetworkSetupViewModel.isSetupValid()

    /***********************************/
    /*        Access point install     */
    /***********************************/

    fun getReadyToInstallAccessPointViewModels() =
        accessPointsViewModels
            .filter { it.state == ConfigureAccessPointState.NOT_STARTED ||
                    it.state == ConfigureAccessPointState.IN_PROGRESS }

    /**
     * Completed, already installed and just installed access points all count as installed here.
     */
    fun getInstalledAccessPointViewModels() =
        accessPointsViewModels
            .filter { it.state == ConfigureAccessPointState.COMPLETED ||
                    it.state == ConfigureAccessPointState.ALREADY_INSTALLED ||
                    it.state == ConfigureAccessPointState.JUST_INSTALLED }

    fun getInProgressAccessPointsCount() = accessPointsViewModels
        .count { it.state == ConfigureAccessPointState.IN_PROGRESS }

    /**
     * Unlike getInstalledAccessPointViewModels, COMPLETED access points are not counted.
     */
    fun getInstalledAccessPointsCount() = accessPointsViewModels
        .count { it.state == ConfigureAccessPointState.ALREADY_INSTALLED ||
                it.state == ConfigureAccessPointState.JUST_INSTALLED }

    fun getReplaceableAccessPointsCount() = accessPointsViewModels
        .count { it.replaceable }

    fun getInstalledAndNotReplaceableAccessPointsCount() = accessPointsViewModels
        .count {
            (it.state == ConfigureAccessPointState.ALREADY_INSTALLED ||
                    it.state == ConfigureAccessPointState.JUST_INSTALLED)
                    && !it.replaceable
        }

    /**
     * Null until onCompleted; it stays null when any access point was just installed or replaced,
     * and gives the device-only success text otherwise.
     */
    @Bindable
    fun getSuccessfullyInstallationMessage(): String? {
        if (!successfullyInstalled) {
            return null
        }
        return if (accessPointsViewModels.any { it.state == ConfigureAccessPointState.JUST_INSTALLED || it.replaced }) {
            null
        }
        else {
            JWLocalizer.get(R.string.install_smart_success_deviceOnly, context)
        }
    }

    /**
     * Runs after the device acknowledges the channel clear: stops the timeout, asks the backend to
     * replace the device record, then reloads it as NEW, which leads to ADD_ME or a new
     * connection.
     */
    private fun finalizeClearDevice() {

        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)

        // 1st - Replace device
        val scDeviceId = apiDeviceInfo?.scId
        val error = if (scDeviceId != null) {
            deviceService
                .replace(scDeviceId)
                .handleCall(
                    onSuccess = {
                        // 2nd - Reload device
                        deviceInstallationStatus = GenerateUuidmDTO.DeviceInstallationStatus.NEW
                        clearingDevice = false
                        loadDevice(scDeviceId)
                    },
                    onError = { t ->
                        notifyError(label = t.getJWErrorMessageLabel(), labelResId = R.string.install_smart_clearDevice_error, isFatal = true)
                    },
                )
        }
        else {
            null
        }

        // With no backend id, error stays null, so clear mode ends and the device info is read
        // again over BLE.
        if (error == null) {
            clearingDevice = false
            getDeviceInfo()
        }
    }

    /*****************************************/
    /** Install for abort other installations*/
    /*****************************************/
    fun replaceDeviceForAccessPoints() {
        // Starts moving every replaceable access point to the new device, one at a time.
        selectedConfigureAccessPointViewModel = null
        viewModelToReplaceDevice = accessPointsViewModels.filter { it.replaceable }
        reinstallDeviceForNextAccessPoint()
    }


    /**
     * Picks the next replaceable access point after currentAccessIdx, or the first when null, and
     * marks it installed; when none remains it clears the queue and tells the screen. Example: a
     * queue with idx 1 and 3 and currentAccessIdx 1 picks 3.
     */
    internal fun reinstallDeviceForNextAccessPoint(currentAccessIdx: Int? = null) {

        val viewModel = 
            if (currentAccessIdx == null) {
                viewModelToReplaceDevice?.firstOrNull()
            }
            else {
                viewModelToReplaceDevice
                    ?.firstOrNull { it.bleAccessPoint.idx > currentAccessIdx }
            }

        viewModel
            ?.apply {

                setAccessPointInstalled(this)
            }
            ?: run {
                viewModelToReplaceDevice = null
                listener?.onDeviceReplacedForAccessPoints()
            }
    }


    /**
     * Tells the backend the selected access point moved from the replaced device to this one, then
     * continues with the next index. It needs a selection and a backend device id; a failure stops
     * the chain with an error.
     */
    private fun finalizeReinstallDeviceForAccessPoint() {

        val selectedViewModel = selectedConfigureAccessPointViewModel!!
        val scDeviceId = apiDeviceInfo!!.scId!!

        val request = ReInstallDeviceRequest(
            scDeviceIdToReplace,
            scDeviceId,
            selectedViewModel.item.scId,
            selectedViewModel.accessPointIdx
        )

        // We have all information needed for installation
        // Follow installation path
        deviceService
            .reinstall(request)
            .handleCall(
                onSuccess = {
                    reinstallDeviceForNextAccessPoint(selectedViewModel.bleAccessPoint.idx)
                },
                onError = { t ->

                    notifyError(
                        label = t.getJWErrorMessageLabel(),
                        labelResId = R.string.install_smart_replaceDeviceForAccessPoint_error
                    )
                },
            )
    }

    /**
     * Registers for scan and BLE connection events; onDestroy must balance it.
     */
    open fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    /**
     * Bluetooth turned off ends an active or starting connection silently; the bound status is
     * refreshed in every case.
     */
    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus?) {
        if (status == JWSdkBleImpl.ConnectionStatus.OFF) {
            negotiator?.let {
                if (it.isConnected() || it.isConnecting()) {
                    disconnect()
                }
            }
        }
        onConnectionStatusUpdated()
    }

    /**
     * Only connectable devices trigger a new lookup.
     */
    override fun onDeviceAppeared(bluetoothDevice: JWBleDevice?) {
        if (bluetoothDevice != null && bluetoothDevice.canBeConnected()) {
            checkBluetoothDevice()
        }
    }

    override fun onDeviceDisappeared(bluetoothDevice: JWBleDevice) {
        checkBluetoothDevice()
    }

    override fun onDeviceChanged(bluetoothDevice: JWBleDevice) {
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
    }

    /**
     * Resolves the BLE device from the QR serial number when none was given, maps it to the pool's
     * instance, and connects automatically in INSTALL and PAIR_PSK when connectable, not yet
     * connected and not silenced. OTK connects only through checkUuidmForOtk.
     */
    private fun checkBluetoothDevice() {
        fun getBluetoothDeviceBySerialNumber(serialNumber: String): JWAccessAutomationBleDevice? =
                DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).buildList()
                        .filterIsInstance<JWAccessAutomationBleDevice>()
                        .firstOrNull { it.installationCode == serialNumber }

        Timber.i("InstallForEnduserViewModel checkBluetoothDevice")
        // Already connected: only the bound status needs refreshing.
        if (isConnected) {
            onConnectionStatusUpdated()
            return
        }
        // The OTK serial takes precedence over the PSK serial.
        if (initialBluetoothDevice == null) {
            when {
                deviceSerialNumberFromOtk != null ->
                    initialBluetoothDevice = getBluetoothDeviceBySerialNumber(deviceSerialNumberFromOtk!!)
                deviceSerialNumberFromPsk != null ->
                    initialBluetoothDevice = getBluetoothDeviceBySerialNumber(deviceSerialNumberFromPsk!!)
            }
            Timber.i("InstallForEnduserViewModel checkBluetoothDevice, initialBluetoothDevice evaluated as null")
        }
        // Resolved only while no device is known, so a later scan does not replace it.
        if (initialBluetoothDevice != null && bluetoothDevice == null) {
            bluetoothDevice = NegotiatorsPool.getBluetoothDevice(initialBluetoothDevice!!)
            Timber.i("InstallForEnduserViewModel checkBluetoothDevice, bluetoothDevice evaluated as $bluetoothDevice")
        }
        bluetoothDevice?.let {
            if (it.isConnectable && negotiator == null) {
                if (!silentDisconnection) {
                    when (currentFlow) {
                        CurrentFlow.PAIR_PSK -> connect()
                        CurrentFlow.INSTALL -> connect()
                        else -> {
                        }
                    }
                }
            }
        }
        onConnectionStatusUpdated()
    }

    /**
     * Rechecks on return to the screen so a device that appeared meanwhile can connect.
     */
    fun onResume() {
        checkBluetoothDevice()
    }

    /**
     * Clears the negotiator everywhere, retries the lookup, which may reconnect, and reports an
     * error unless the disconnection was expected or installation already succeeded. Pairing flows
     * treat it as fatal.
     */
    override fun onDisconnected() {
        Timber.i("InstallForEnduserViewModel onDisconnected, initialBluetoothDevice: $initialBluetoothDevice and bluetoothDevice: $bluetoothDevice")
        negotiator = null
        deviceNetworkSetupViewModel.negotiator = null
        simManagementViewModel.negotiator = null
        checkBluetoothDevice()
        if (!silentDisconnection && !successfullyInstalled) {
            when(currentFlow) {
                CurrentFlow.PAIR_OTK -> notifyError(R.string.pairDevice_error_pair, isFatal = true)
                CurrentFlow.PAIR_PSK -> notifyError(R.string.pairDevice_error_pair, isFatal = true)
                CurrentFlow.INSTALL ->  notifyError(R.string.install_error_disconnected)
            }
            listener?.onDisconnected()
        }
    }

    /**
     * Detaches the access point view models from the context and Bluetooth device, unregisters
     * every listener and cancels both timeouts; run it once the screen is gone.
     */
    fun onDestroy() {
        accessPointsViewModels.forEach {
            it.context = null
            it.getBluetoothDevice = { null }
            it.connectivityViewModel.resumed = false
            it.connectivityViewModel.context = null
        }
        context = null
        deviceNetworkSetupViewModel.onDestroy()
        simManagementViewModel.onDestroy()
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        timer?.cancel()
        timer = null
        JWWebSocket.unregisterListener(webSocketListener)
    }

    /**
     * Marks the disconnection as expected; after a NOT_AUTHORIZED reply the last argument is
     * false.
     */
    fun disconnect() {
        silentDisconnection = true
        NegotiatorsPool.unregister(bluetoothDevice, this, !avoidToDisconnectWhenDestroying)
    }

    /**
     * Bound drawables and texts derive from the Bluetooth state, negotiator and device;
     * onConnectionStatusUpdated refreshes them.
     */
    @Bindable
    fun getConnectButtonDrawable(): Drawable? = BluetoothUIUtils.getConnectButtonDrawable(context, usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(), negotiator)

    @Bindable
    open fun getConnectMessageBackgroundColor(): SCColor? = BluetoothUIUtils.getConnectMessageBackgroundColor(usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(), negotiator, isConnected)

    @Bindable
    fun getBluetoothStatusButtonText(): String? = BluetoothUIUtils.getBluetoothStatusButtonText(context, usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(), negotiator, isConnected, bluetoothDevice)

    /**
     * Also lets the SIM view model react to the BLE status.
     */
    private fun onConnectionStatusUpdated() {
        notifyPropertyChanged(BR.connectButtonDrawable)
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
        notifyPropertyChanged(BR.connectMessageBackgroundColor)
        simManagementViewModel.onBleStatusChanged()
    }


    /**
     * The answer is a pushed NOTIFY_FRAME_REQUEST; if none comes within two minutes (2 * 60 * 1000
     * ms) the fatal timeout fires.
     */
    private fun clearDeviceChannels() {
        negotiator?.negotiator?.run { sendRequestMessage(ClearDeviceChannelsRequestMessage()) }
        handlerTimout.postDelayed(runtimeCallbackTimoutClearDeviceChannels, 2 * 60 * 1000L)
    }

    /**
     * Reports whether an XMulticom component is needed: when the replaced device has an active
     * component it is added and completion reflects success; otherwise the component view model
     * decides.
     */
    fun needXMulticomComponent(completion: (Boolean) -> Unit) {
        fun incaseOfError() {
            if (deviceComponentViewModel!!.needXMulticomComponent()) {
                completion(true)
            } else {
                completion(false)
            }
        }
        deviceToReplaceAccessPoints?.let {
            it.device?.toDevice()?.let {
                it.components?.let {
                    it.find { it.isActive }?.let {
                        deviceComponentViewModel!!.addComponent(
                                AccessPointComponentWithRecognizedTypeDTO(
                                        null,
                                        serialNumber = it.serialNumber,
                                        model = it.model,
                                        brand = it.brand,
                                        type = AccessPointComponentDTO.Type.XMULTICOM),
                                null,
                                AccessPointComponentDTO.Type.XMULTICOM) { error ->
                            // The device view model reports only whether the component was added
                            // (its BLE information stays in the cloud's copy), so an added
                            // XMulticom component counts as one that carries it.
                            completion(error == null)
                        }
                    }
                }
            } ?: incaseOfError()
        } ?: incaseOfError()
    }

    /**
     * Decides once which clear choice to offer before installing over a device, calling one
     * callback, reporting a fatal error, or doing nothing.
     */
    fun checkForClearDevice(
            clearOrExit: (Boolean) -> Unit,
            clearOrExitOrContinue: () -> Unit,
            replace: (Boolean) -> Unit,
            justClear: () -> Unit
    ) {
        //Be careful to not call the callbacks more than once
        if (didAskedForDeviceClear) {
            return
        }
        // Set before any check, so even an early error return counts as asked.
        didAskedForDeviceClear = true
        // The current type comes from BLE info and is false when unknown; the old type is null
        // when no backend device is loaded.
        val isCurrentDeviceXMulticom = bleDeviceInfo?.type?.toDeviceType()?.isXMulticom() ?: false
        val isOldDeviceXMulticom = apiDeviceInfo?.isXMulticom()
        // Replace: when the replaced device is known both must agree on being XMulticom; then
        // replace(false) runs.
        if (replacingDevice) {
            val proceedWithClearDevice = { replace(false) }
            deviceToReplaceAccessPoints?.device?.toDevice()?.let {
                if (it.isXMulticom() != isCurrentDeviceXMulticom) {
                    notifyError(null, R.string.install_smart_error_cannotReplaceDevice, isFatal = true)
                    return
                }
                proceedWithClearDevice()
            } ?: proceedWithClearDevice()
            return
        }

        // Installing over already installed access points needs INSTALL_AUTOMATION permission on
        // all of them.
        val activeAccessPoints = accessPointsViewModels.filter {
            it.state == ConfigureAccessPointState.ALREADY_INSTALLED
        }

        //Check also for permissions
        val activeScIds = arrayListOf<String>()
        activeAccessPoints.forEach {
            it.accessPoint.scId?.let {
                activeScIds.add(it)
            }
        }

        if (activeScIds.isNotEmpty()) {
            if (!AccessPointPermissionsManagers(activeScIds).can(AccessPointPermissionsManager.Action.INSTALL_AUTOMATION)) {
                notifyError(null, R.string.install_smart_error_notPermitted, isFatal = true)
                return
            }
        }

        // Continuing a given installation only checks that the same index and access id are
        // present, then returns without calling any callback.
        inProgressAccessPointToContinue?.let {
            var continuingAccessPoint = false
            for (viewModel in accessPointsViewModels) {
                if (viewModel.bleAccessPoint.idx == it.accessIdx && viewModel.bleAccessPoint.accessId == it.accessId) {
                    continuingAccessPoint = true
                    break
                }
            }
            if (!continuingAccessPoint) {
                notifyError(null, R.string.install_smart_error_cannotContinueAutomation, isFatal = true)
            }
            return
        }

        // A device that is not ACTIVE is cleared without asking.
        if (deviceInstallationStatus != GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE) {
            justClear()
        } else {
            when {
                // A current device that is not XMulticom gets clear or exit, without continue.
                !isCurrentDeviceXMulticom -> clearOrExit(false)
                // No callback while the stored device type is unknown
                isOldDeviceXMulticom == null -> {
                }
                else -> {
                    // An old XMulticom device with an S01 access point also allows continuing.
                    if (isOldDeviceXMulticom!!) {
                        var anyAccessPointInProgress = false
                        for (viewModel in accessPointsViewModels) {
                            if (viewModel.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE) {
                                anyAccessPointInProgress = true
                                break
                            }
                        }
                        if (anyAccessPointInProgress) {
                            clearOrExitOrContinue()
                        } else {
                            clearOrExit(true)
                        }
                    } else {
                        clearOrExit(false)
                    }
                }
            }
        }
    }

    /**
     * Pairing and end-user outcomes for the screen.
     */
    interface EnduserListener {
        /**
         * Results of a pairing attempt; Success and the two error carriers come from the whitelist
         * sync or backend calls, and the objects name specific stops.
         */
        sealed class PairSyncResult {
            object Success : PairSyncResult()
            data class ThrowableError(val throwable: Throwable?) : PairSyncResult()
            data class MessageError(val messageResId: Int) : PairSyncResult()
            object NoPairedOrPairedWithOtherMobileDevice : PairSyncResult()
            object ClearExistingConfiguration : PairSyncResult()
            object AlreadyInstalledAccessPoints : PairSyncResult()
        }

        fun onNoSuitableActions(viewModel: InstallForEnduserViewModel)
        fun onFailureToCheckAccessIds(viewModel: InstallForEnduserViewModel)
        fun onInstallationNotAllowedForType(viewModel: InstallForEnduserViewModel)
        fun onPairResult(viewModel: InstallForEnduserViewModel, result: PairSyncResult)
        /**
         * A null callback means that option is not offered.
         */
        fun onAskProceedType(
            viewModel: InstallForEnduserViewModel,
            accessPointHumanNames: List<String>,
            onPairWithOwner: (() -> Unit)?,
            onPairWithEndUser: (() -> Unit)?,
            onInstall: (() -> Unit)?
        )
    }

    /**
     * Enters clear mode, drops loaded access points and asks the device to clear its channels.
     */
    fun clearDevice() {
        clearingDevice = true
        accessPointViewModelList.clear()
        clearDeviceChannels()
    }

    /**
     * Stores the uuidm with the backend device's public key and rebuilds the secure session on it;
     * it needs apiDeviceInfo and its public key, otherwise it throws.
     */
    private fun onAdded() {
        UuidmStorage.save(
            apiDeviceInfo!!,
            DeviceUuidmAndPuKey(
                apiDeviceInfo!!.publicKey!!,
                uuidm
            )
        )
        endToEndSecurityEngine.clearSecureSession()
        endToEndSecurityEngine.initSecureSession(apiDeviceInfo!!.publicKey)
    }

    /**
     * Includes unavailable access points, unlike accessPointsViewModels.
     */
    val allAccessPointViewModels: List<ConfigureAccessPointForEnduserViewModel>
        get() = accessPointViewModelList

    fun isDeviceValid(): Boolean {
        return bleDeviceInfo != null
    }

    fun usableWithBluetooth(): Boolean {
        return bluetoothDevice != null
    }

    /**
     * Scan failures are ignored.
     */
    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure?) {}

}
