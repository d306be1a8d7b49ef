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

class InstallForEnduserViewModel(
    private var context: Context,
    qrCodeContent: String,
    private val replacingDevice: Boolean = false,
    private val scDeviceIdToReplace: String? = null,
    private val inProgressAccessPointToContinue: AccessPoint? = null,
    private var nonDorroDorPointToTransform: AccessPoint? = null,
    private var initialBluetoothDevice: JWAccessAutomationBleDevice? = null,
) : BaseObservable(), JWAccessAutomationNegotiatorListener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener, DeviceProvider.Listener, BleDeviceInfoPreviewData {

    var listener: Listener? = null
    var enduserListener: EnduserListener? = null
    private var radioListener: RadioListener? = null

    var currentFlow = CurrentFlow.INSTALL
        private set

    private var negotiator: NegotiatorsPool.Item? = null

    private var endToEndSecurityEngine: SCEndToEndSecurityEngine? = null

    internal var apiDeviceInfo: Device? = null
        set(value) {
            // Every assignment, including null, is pushed to the network and SIM view models. The
            // component view model only receives non-null values, so clearing this keeps its
            // previous device.
            field = value
            deviceNetworkSetupViewModel.setDevice(value)
            simManagementViewModel.setApiDevice(value)
            if (value != null) {
                deviceComponentViewModel.setupDevice(value)
            }
        }

    private var apiAlreadyInstalledAccessPoints: List<AccessPoint>? = null

    /** Information from API for device to replace **/
    var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null
        private set

    var viewModelToReplaceDevice: List<ConfigureAccessPointForEnduserViewModel>? = null

    /** Information from bluetooth for device to install **/
    var bleDeviceInfo: JWBLEDeviceInfo? = null
        private set(value) {
            field = value

            // A null value clears the device type and serial number in the child view models.
            val devType = value?.type?.toDeviceType()

            deviceNetworkSetupViewModel.setDeviceType(devType)
            deviceNetworkSetupViewModel.setDeviceSerialNumber(value?.serialNumber)
            simManagementViewModel.setBleDevice(value)
            deviceComponentViewModel.set(devType)
        }

    var bleDeviceSpecialKey: ByteArray? = null
        private set

    @Bindable
    var deviceSimError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(223)
        }

    var uuidm: String? = null
    private var otkUuidm: String? = null
    private var readyToInstall = false
    private var publicKeyAlreadyLoaded = false
    private var areAllAccessPointsNotAvailable = false
    private var avoidToDisconnectWhenDestroying = false
    private var broker: BrokerConfigurationDTO? = null
    private var canJustRepairWithPSK = false
    private var clearingDevice = false
    private var devicePskDecriptionKey: ByteArray? = null
    private var devicePublicKey: ByteArray? = null
    private var didAskedForDeviceClear = false
    private var isPermissionDeniedWhileLoadingDevice = false
    private var scOnlineAccessPointId: String? = null
    private var selectedConfigureAccessPointViewModel: ConfigureAccessPointForEnduserViewModel? = null
    private var silentDisconnection = false
    private var successfullyInstalled = false
    private var timer: Timer? = null

    private var bluetoothDevice: JWAccessAutomationBleDevice? = initialBluetoothDevice

    val deviceService: DeviceServiceDao = JWServicesFactory.AccessAutomation.deviceService

    private val handlerTimout = Handler(Looper.getMainLooper())

    private val cleanupWhitelistAndSyncUseCase = CleanupWhitelistAndSyncUseCase.default

    // Completes the OTK pairing once the server reports the result for this device
    private val webSocketListener = object : JWWebSocket.Listener {
        override fun onAddedWithOTK(deviceId: String, uuidm: String?, success: Boolean) {
            super.onAddedWithOTK(deviceId, uuidm, success)
            // The socket reports results for every device, so only the event matching both the QR
            // device id and the uuidm generated here is handled; events for other pairings are
            // ignored.
            if (deviceId == otkDeviceId && uuidm == this@InstallForEnduserViewModel.uuidm) {
                // The timer is cancelled and the listener unregistered before acting, so a
                // repeated or late event cannot complete the pairing a second time.
                timer?.cancel()
                timer = null
                JWWebSocket.unregisterListener(this)
                if (success) {
                    onAdded()
                    startWhitelistCleanupAndSync(false)
                } else {
                    listener?.onError(null, R.string.pairDevice_error_pair, false, true)
                }
            }
        }
    }

    private var deviceName = ""

    private var accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel> = ArrayList()

    val deviceNetworkSetupViewModel = NetworkSetupViewModel(context, true)

    /**
     * Registered with the network setup view model, which needs the SIM view model it works with.
     */
    val simManagementViewModel = SimManagementViewModel(context, true).also {
        deviceNetworkSetupViewModel.setSimManagementViewModel(it)
    }

    private val deviceComponentViewModel = DeviceComponentViewModel()

    private var deviceInstallationStatus = GenerateUuidmDTO.DeviceInstallationStatus.NEW

    private var otkDeviceId: String? = null
    private var deviceCryptedOtk: ByteArray? = null
    private var deviceSerialNumberFromOtk: String? = null
    private var deviceSerialNumberFromPsk: String? = null
    private var deviceCryptedPsk: ByteArray? = null

    init {
        // decode QR content
        try {
            // The QR payload is Base64 text holding ASCII JSON. If decoding or parsing fails,
            // every OTK and PSK field stays null and the flow stays INSTALL.
            val qrKeyJson = Gson().fromJson(
                String(Base64.decode(qrCodeContent, Base64.DEFAULT), Charset.forName("ASCII")),
                QRKeyJson::class.java
            )
            // An OTK code switches the flow to PAIR_OTK. A PSK code only fills the PSK fields and
            // leaves the flow at INSTALL.
            if (qrKeyJson.isOtk) {
                currentFlow = CurrentFlow.PAIR_OTK
                otkDeviceId = qrKeyJson.getDeviceId(false)
                // A failure reading the encrypted data leaves it null without losing the other
                // fields, so isInvalidOtk can report it.
                deviceCryptedOtk = runCatching { qrKeyJson.getCryptedData() }.getOrNull()
                deviceSerialNumberFromOtk = qrKeyJson.getDeviceSerialNumber()
            } else {
                deviceSerialNumberFromPsk = qrKeyJson.getDeviceSerialNumber()
                deviceCryptedPsk = runCatching { qrKeyJson.getCryptedData() }.getOrNull()
            }
        } catch (ignore: Exception) {
        }

        // Properties declared after this block, such as runtimeCallbackTimoutClearDeviceChannels,
        // are not yet initialized while it runs.
        checkBluetoothDevice()
    }

    private val runtimeCallbackTimoutClearDeviceChannels = Runnable {
        notifyError(R.string.install_smart_clearDevice_error, fatal = true)
    }

    private fun setAreAllAccessPointsNotAvailable(yes: Boolean) {
        areAllAccessPointsNotAvailable = yes
        notifyPropertyChanged(5)
    }

    fun connect() {
        val deviceToConnect = bluetoothDevice
        // Without a device, the error is reported and the disconnection is flagged silent before
        // onDisconnected runs.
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
        if (showBleNotConnectable(context, deviceToConnect, true)) {
            onDisconnected()
            return
        }

        // Reset before registering, so that a later drop is reported as a normal disconnection.
        this.silentDisconnection = false
        NegotiatorsPool.register(deviceToConnect, null, this) {
            // A null item means the pool could not provide a negotiator for this device.
            if (it == null) {
                onDisconnected()
            } else {
                this.negotiator = it
                // The child view models share this negotiator, so their requests use the same
                // connection.
                deviceNetworkSetupViewModel.setNegotiator(it.negotiator)
                simManagementViewModel.setNegotiator(it.negotiator)
                this.endToEndSecurityEngine = it.endToEndSecurityEngine

                // report connection found
                onConnectionStatusUpdated()
            }
        }
    }

    fun prepareForInstallation() {
        when (currentFlow) {
            // OTK pairing does not connect here and goes straight to the uuidm check.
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

    fun getAccessPoints() {
        // This does nothing while no negotiator is registered.
        negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
    }

    internal val isConnected: Boolean
        get() = negotiator?.negotiator?.isConnected == true

    override fun onConnected() {
        onConnectionStatusUpdated()
        // The replacement device's access points are resolved before the uuidm is requested.
        checkDeviceToReplaceAccessPoints {
            checkUuidm()
        }
    }

    val isInvalidOtk: Boolean
        get() = currentFlow == CurrentFlow.PAIR_OTK &&
                (otkDeviceId == null || deviceCryptedOtk == null || deviceSerialNumberFromOtk == null)

    val isInvalidPsk: Boolean
        get() = currentFlow != CurrentFlow.PAIR_PSK &&
                (deviceCryptedPsk == null || deviceSerialNumberFromPsk == null)

    private fun checkUuidm() {

        // OTK pairing identifies with otkUuidm and skips key loading and uuidm generation.
        if (currentFlow === CurrentFlow.PAIR_OTK) {
            negotiator?.negotiator?.whoAmI(otkUuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
            return
        }

        try {
            if (deviceCryptedPsk == null && BuildConfig.AVOID_PSK_ENCRYPTION) {
                notifyError(R.string.install_error_invalidPsk, fatal = true)
                return
            }
        } catch (ex: Exception) {
            notifyError(R.string.install_error_invalidPsk, fatal = true)
            return
        }

        // load public and private keys
        if (!publicKeyAlreadyLoaded) {
            SCSecKeysManager.loadUserPublicKey { success ->
                if (!success) {
                    notifyError(R.string.install_error_loadingPublicPrivateKeys, fatal = true)
                    return@loadUserPublicKey
                }

                publicKeyAlreadyLoaded = true
                generateUuidm { generatedUuidm ->
                    uuidm = generatedUuidm.uuidm

                    // A device id in the response means the server already knows the device, so it
                    // is loaded. Otherwise the device is added as new under the API device's name,
                    // or an empty name.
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

    interface RadioListener {
        fun requestBLE(commonRequestBLE: CommonRequestBLE)

        fun askUserForClearAll(proceedWithClearAll: () -> Unit)

        fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit)
        fun onFailedToClearAll(result: RadioActionResult)
    }

    enum class CurrentFlow {
        PAIR_OTK, PAIR_PSK, INSTALL
    }
}
