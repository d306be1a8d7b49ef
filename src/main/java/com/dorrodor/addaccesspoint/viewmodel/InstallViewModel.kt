/*
 * Runs the installation of an access-automation device over BLE, driven by the replies that arrive
 * in onResponseReceived. After connect obtains a negotiator from NegotiatorsPool, onConnected
 * fetches the replaced device's access points and checkUuidm decrypts the QR payload and asks the
 * server for a uuidm. loadDevice or addMe follows, and the ADD_ME reply opens an end-to-end
 * session and starts the chain GET_DEVICE_INFO, GET_DEVICE_SPECIAL_KEY, network status,
 * GET_ACCESS_POINTS, then GET_ACCESS_POINT_INFO and RADIO_INFO for each access point.
 * installDevice then registers or updates the device on the server and configures the broker, and
 * each access point is marked installed on the device and synced. Shared state such as negotiator,
 * selectedConfigureAccessPointViewModel and accessPointsViewModels is written by callbacks, so
 * call order matters.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.request.device.DeviceRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.GenerateUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.ReInstallDeviceRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.BrokerConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode as BleErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetAccessPointInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointIdRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointInstalledRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointInstalledWithIDRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ClearDeviceChannelsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetDeviceSpecialKeyRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.GetRadioInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AddMeResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceSpecialKeyResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyFrameRequestResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.BR
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.getLabelResId
import com.dorrodor.business.isConnected
import com.dorrodor.business.isConnecting
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.currentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.business.model.accesspoint.QRKeyJson
import com.dorrodor.business.model.accesspoint.isXMulticom
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.canBeConnected
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.database.DataBase
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.ui.BluetoothUIUtils
import java.nio.charset.Charset
import java.util.TimeZone

/**
 * Parses pairs of hex digits into bytes, e.g. "0aFF" becomes chunks "0A" and "FF", then 10 and
 * 255, and 255.toByte() gives -1. A trailing single character is parsed as one digit, and a
 * non-hex character makes toInt(16) throw NumberFormatException.
 */
fun String.hexStringToByteArray(): ByteArray {
    return this.chunked(2)
        .map { it.uppercase().toInt(16).toByte() }
        .toByteArray()
}

/**
 * qrCodeContent holds the base64 JSON with the encrypted PSK, and initialBluetoothDevice supplies
 * the serial number, brand and type shown. scDeviceIdToReplace is the server id whose access
 * points are fetched when replacing. inProgressAccessPointToContinue is checked in
 * checkForClearDevice, and nonDorroDorPointToTransform is applied once to the first NOT_STARTED
 * access point that gets selected.
 */
open class InstallViewModel(
    internal var context: Context?,
    private val qrCodeContent: String?,
    val replacingDevice: Boolean,
    private val scDeviceIdToReplace: String?,
    private val inProgressAccessPointToContinue: AccessPoint?,
    private var nonDorroDorPointToTransform: AccessPoint?,
    private val initialBluetoothDevice: JWAccessAutomationBleDevice
) : BaseObservable(),
    JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener,
    BleDeviceInfoPreviewData {

    /**
     * onError carries either a ready label or a string resource id, and fatal tells the screen
     * whether the flow can go on. onAccessPointLoaded hands over the view model to edit, and
     * onAccessPointsLoaded means the list can be shown again.
     */
    interface Listener {
        fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean)
        fun onPairNeeded()
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointViewModel)
        fun onAccessPointsLoaded()
        fun onSaveNetwork()
        fun onDisconnected()
        fun onSucceededToInstall()
        fun onDeviceReplacedForAccessPoints()
    }

    /**
     * Each method gets continuation lambdas, and the flow only resumes when the UI calls one of
     * them. If radioListener is null, these prompts do nothing and setAccessPointInstalled stops
     * there.
     */
    interface RadioListener {
        fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit)
        fun askUserForClearAll(proceedWithClearAll: () -> Unit)
        fun onFailedToClearAll(result: RadioActionResult)
        fun requestBLE(commonRequestBLE: CommonRequestBLE)
    }

    val deviceService = JWServicesFactory.AccessAutomation.getDeviceService()
    /**
     * This main-thread handler is used only to time out the clear-channels request.
     */
    private val handlerTimout = Handler(Looper.getMainLooper())
    /**
     * The posted runnable raises a fatal clear error. notifyError, finalizeClearDevice and
     * onDestroy all remove it, so it fires only if no other outcome came first.
     */
    private val runtimeCallbackTimoutClearDeviceChannels = Runnable {
        notifyError(R.string.install_smart_clearDevice_error, isFatal = true)
    }

    /**
     * Set once the per-access-point info chain has ended. Later ADD_ME or WHO_AM_I acks then go
     * straight to onAccessPointsLoaded instead of reading device info again.
     */
    private var readyToInstall = false
    /**
     * disconnect passes the negation of this flag to NegotiatorsPool.unregister. It is set after a
     * NOT_AUTHORIZED reply.
     */
    internal var avoidToDisconnectWhenDestroying = false
    /**
     * While true, onDisconnected shows no error and checkBluetoothDevice does not reconnect on its
     * own. connect sets it false before registering.
     */
    private var silentDisconnection = false
    /**
     * Null whenever not connected. Every send uses a safe call, so requests issued while null are
     * dropped without any error.
     */
    private var negotiator: NegotiatorsPool.Item? = null
    /**
     * Assigned only in the connect callback. addMe or an ADD_ME reply arriving before a successful
     * registration throws UninitializedPropertyAccessException.
     */
    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine
    /**
     * Read from the GET_DEVICE_SPECIAL_KEY reply and uploaded after insertDevice. It stays null if
     * that request failed.
     */
    private var bleDeviceSpecialKey: ByteArray? = null
    /**
     * Server access points of an already known device, matched by accessId in
     * GET_ACCESS_POINT_INFO when not replacing. It stays null if the fetch failed.
     */
    private var apiAlreadyInstalledAccessPoints: List<AccessPoint>? = null
    /**
     * Makes checkForClearDevice act only once. PERMISSION_DENIED also sets it, because that path
     * clears the device without asking.
     */
    private var didAskedForDeviceClear = false
    private var isOfOtherInstaller = false
    /**
     * When true, the ADD_ME ack sends ClearDeviceChannels instead of reading device info.
     * finalizeClearDevice and the loadDevice error branches reset it.
     */
    internal var clearingDevice = false
    internal var successfullyInstalled = false
    internal var selectedConfigureAccessPointViewModel: ConfigureAccessPointViewModel? = null
    /**
     * The initializer writes the backing field directly, so this setter, which uses the child view
     * models declared further down, runs only on later assignments. Setting null clears network
     * and SIM state but leaves deviceComponentViewModel as it was.
     */
    internal var apiDeviceInfo: Device? = null
        set(value) {
            field = value
            deviceNetworkSetupViewModel.device = value
            simManagementViewModel.apiDevice = value
            if (value != null)
                deviceComponentViewModel.setupDevice(value)
        }


    /**
     * Derives the device type from the BLE info and pushes it, the serial number and the raw info
     * into the child view models. Null propagates as null.
     */
    internal var bleDeviceInfo: JWBLEDeviceInfo? = null
        set(value) {
            field = value

            val deviceType = field?.type?.toDeviceType()
            deviceNetworkSetupViewModel.deviceType = deviceType
            deviceNetworkSetupViewModel.deviceSerialNumber = field?.serialNumber
            simManagementViewModel.bleDevice = field
            deviceComponentViewModel.set(deviceType)
        }

    /**
     * devicePskDecriptionKey comes from generateUuidm and deviceCryptedPsk from the QR payload.
     * addMe needs both to load the PSK.
     */
    private var devicePskDecriptionKey: ByteArray? = null
    private var deviceCryptedPsk: ByteArray? = null
    /**
     * addMe clears this, so the key used for the secure session and later sent in DeviceRequest is
     * the one from the ADD_ME reply.
     */
    private var devicePublicKey: ByteArray? = null
    /**
     * Sent in addMe, and the ADD_ME reply must echo the same value or the handshake is rejected.
     */
    private var uuidm: String? = null
    /**
     * Loaded once per view model. checkDeviceToReplaceAccessPoints returns at once when it is
     * already set.
     */
    internal var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null
    /**
     * Queue for replaceDeviceForAccessPoints, walked in list order by accessPointIdx. It is null
     * outside a replacement run, and createSelectedAccessPoint resets it.
     */
    private var viewModelToReplaceDevice: List<ConfigureAccessPointViewModel>? = null
    /**
     * Filled by insertDevice or resetDeviceBroker. On the update path it is known only if set
     * earlier in this session.
     */
    private var broker: BrokerConfigurationDTO? = null

    @field:Bindable
    var deviceSimError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceSimError)
        }

    /**
     * May be swapped for the pool's instance in checkBluetoothDevice. Null makes
     * usableWithBluetooth false and connect fail at once.
     */
    internal var bluetoothDevice: JWAccessAutomationBleDevice? = initialBluetoothDevice
    /**
     * Keeps a repeated checkUuidm from loading the user public key again.
     */
    private var publicKeyAlreadyLoaded = false
    private var deviceName: String = ""
    internal var accessPointsViewModels: MutableList<ConfigureAccessPointViewModel> = mutableListOf()
    /**
     * Taken from generateUuidm. ACTIVE is also set when a saved access point is IN_PROGRESS, and
     * NEW after a server replace. It steers the branches of checkForClearDevice and the
     * clearDevice argument of replace.
     */
    open var deviceInstallationStauts: GenerateUuidmDTO.DeviceInstallationStatus =
        GenerateUuidmDTO.DeviceInstallationStatus.NEW

    @get:Bindable
    override val serialNumber: String
        get() = initialBluetoothDevice.installationCode!!

    @get:Bindable
    val deviceManufacturer: AccessPoint.Manufacturer
        get() {
            return initialBluetoothDevice.brand.toManufacturer()
        }

    @get:Bindable
    val deviceType: Device.Type
        get() {
            return initialBluetoothDevice.deviceType.toDeviceType() ?: Device.Type.UNKNOWN
        }

    @get:Bindable
    override val deviceTypeLabel: String
        get() = BleDeviceInfoPreviewData.getDeviceTypeLabel(deviceType, context)


    @get:Bindable
    override val deviceManufacturerLabel: String
        get() = BleDeviceInfoPreviewData.getDeviceManufacturerLabel(deviceManufacturer, context)

    @get:Bindable
    override val deviceFirmware: String
        get() = bleDeviceInfo?.firmware ?: ""


    @get:Bindable
    override val deviceHardware: String
        get() = bleDeviceInfo?.hardware ?: ""

    /**
     * Both children get the context once at construction. onDestroy nulls this class's context and
     * calls their own onDestroy.
     */
    val deviceNetworkSetupViewModel = NetworkSetupViewModel(context, true)
    val simManagementViewModel = SimManagementViewModel(context, true)

    val deviceComponentViewModel = DeviceComponentViewModel()

    init {
        deviceNetworkSetupViewModel.simManagementViewModel = simManagementViewModel
    }

    var listener: Listener? = null
    var radioListener: RadioListener? = null

    /**
     * Working on a local copy lets the null check smart-cast. A missing device or a failed
     * registration both end in onDisconnected.
     */
    fun connect() {
        val bluetoothDevice = this.bluetoothDevice
        if (bluetoothDevice == null) {
            onDisconnected()
            return
        }
        // When this check returns true, the disconnection is marked silent, so onDisconnected
        // neither reports an error nor reconnects.
        if (context.showBleNotConnectable(bluetoothDevice, true)) {
            silentDisconnection = true
            onDisconnected()
            return
        }
        silentDisconnection = false
        // The pool calls back with null on failure. On success the same negotiator is shared with
        // the network and SIM view models so their requests use this connection.
        NegotiatorsPool.register(bluetoothDevice, null, this) {
            if (it == null)
                onDisconnected()
            else {
                negotiator = it
                deviceNetworkSetupViewModel.negotiator = it.negotiator
                simManagementViewModel.negotiator = it.negotiator
                endToEndSecurityEngine = it.endToEndSecurityEngine
                onConnectionStatusUpdated()
            }
        }
    }

    /**
     * If a connection already exists, the onConnected sequence runs directly, because no new
     * connection event will come.
     */
    fun prepareForInstallation() {
        if (isConnected())
            onConnected()
        else
            connect()
    }

    fun getAccessPoints() {
        negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
    }

    internal fun isConnected() = negotiator?.negotiator?.isConnected == true

    /**
     * The replaced device's access points are fetched before the uuidm step, so
     * GET_ACCESS_POINT_INFO replies can match against them later.
     */
    override fun onConnected() {
        onConnectionStatusUpdated()
        checkDeviceToReplaceAccessPoints {
            checkUuidm()
        }
    }

    /**
     * The QR content is base64 of ASCII JSON, parsed into QRKeyJson with Gson.
     */
    private fun checkUuidm() {
        try {
            val qrCodeJson = String(
                Base64.decode(qrCodeContent, Base64.DEFAULT),
                Charset.forName("ASCII")
            )
            val qrKeyJson = Gson().fromJson(qrCodeJson, QRKeyJson::class.java)
            // A null cryptedData is rejected here only when AVOID_PSK_ENCRYPTION is set. Otherwise
            // null is stored, and the !! in addMe throws inside its try, so it ends as the PSK
            // decrypt error.
            if (qrKeyJson.cryptedData == null && BuildConfig.AVOID_PSK_ENCRYPTION) {
                notifyError(R.string.install_error_invalidPsk, isFatal = true)
                return
            }
            deviceCryptedPsk = qrKeyJson.cryptedData
        } catch (e: Exception) {
            notifyError(R.string.install_error_invalidPsk, isFatal = true)
            return
        }
        // Both branches continue the same way: a server device id leads to loadDevice, otherwise
        // addMe with no server record.
        if (publicKeyAlreadyLoaded)
            generateUuidm { uuidm ->
                this@InstallViewModel.uuidm = uuidm.uuidm
                if (uuidm.deviceId != null)
                    loadDevice(uuidm.deviceId!!)
                else {
                    deviceName = apiDeviceInfo?.name ?: ""
                    addMe()
                }
            }
        else
            SCSecKeysManager.loadUserPublicKey { publicLoaded ->
                if (!publicLoaded)
                    notifyError(R.string.install_error_loadingPublicPrivateKeys, isFatal = true)
                else {
                    publicKeyAlreadyLoaded = true
                    generateUuidm { uuidm ->
                        this@InstallViewModel.uuidm = uuidm.uuidm
                        if (uuidm.deviceId != null)
                            loadDevice(uuidm.deviceId!!)
                        else {
                            deviceName = apiDeviceInfo?.name ?: ""
                            addMe()
                        }
                    }
                }
            }
    }

    /**
     * With a null context this returns without calling either callback, so the flow silently
     * stops. The !! on user throws if no user is stored.
     */
    private fun generateUuidm(onSuccess: (GenerateUuidmDTO) -> Unit) {
        val request = GenerateUuidmRequest.Builder()
            .serialNumber(serialNumber)
            .email(Settings.get(context ?: return).user!!.email)
            .mobileId(SCSecKeysManager.mobileId)
            .build()
        // The decryption key and installation status are stored before onSuccess, because addMe
        // and checkForClearDevice read them.
        deviceService.generateUuidm(request).handleCall(
            {
                devicePskDecriptionKey = it.item.cryptoKey
                deviceInstallationStauts = it.item.deviceInstallationStatus
                onSuccess(it.item)
            },
            {
                notifyError(it.getJWErrorMessageLabel(), R.string.install_error_generatingUuidm, isFatal = true)
            }
        )
    }

    /**
     * Calls onCompletion exactly once on each path. A failed fetch is ignored and leaves the field
     * null, so GET_ACCESS_POINT_INFO falls back to a server lookup by access UUID.
     */
    private fun checkDeviceToReplaceAccessPoints(onCompletion: () -> Unit){
        if (deviceToReplaceAccessPoints != null) {
            onCompletion()
            return
        }
        val deviceId = scDeviceIdToReplace ?: run {
            onCompletion()
            return
        }
        deviceService.getAllAccessPoints(deviceId).handleCall({ data ->
            deviceToReplaceAccessPoints = data.item
            onCompletion()
        }, {
            onCompletion()
        })
    }

    /**
     * On success it loads the server's installed access points and then runs addMe.
     */
    internal fun loadDevice(deviceId: String) {
        deviceService.getDevice(deviceId).handleCall({
            apiDeviceInfo = it.item?.toDevice()
            notifyPropertyChanged(BR.deviceName)
            devicePublicKey = apiDeviceInfo?.publicKey
            loadAlreadyInstalledAccessPoint{
                addMe()
            }
        }, { throwable ->
            when ((throwable as? ResponseException)?.jwErrorCode) {
                ErrorCode.ALREADY_INSTALLED_BY_ORGANIZATION_MEMBER -> {
                    clearingDevice = false
                    notifyError(null, R.string.install_error_alreadyInstalledByOrganizationMember, isWarning = true, isFatal = true)
                }

                // The device belongs to someone else, so the flow wipes it. clearingDevice makes
                // the ADD_ME ack clear channels, the clear prompt is skipped, and a Device holding
                // only scId gives finalizeClearDevice the id for replace.
                ErrorCode.PERMISSION_DENIED -> {
                    clearingDevice = true
                    didAskedForDeviceClear = true
                    isOfOtherInstaller = true
                    apiDeviceInfo = Device(scId = deviceId)
                    addMe()
                }

                else -> {
                    clearingDevice = false
                    notifyError(
                        throwable.getJWErrorMessageLabel(),
                        R.string.install_error_laodingDevice,
                        isFatal = true
                    )
                }
            }
        })
    }

    /**
     * A failed fetch still calls onCompletion and leaves apiAlreadyInstalledAccessPoints null, so
     * no access point is matched later. The !! requires apiDeviceInfo to be set first, as
     * loadDevice does.
     */
    private fun loadAlreadyInstalledAccessPoint(onCompletion: () -> Unit) {
        JWServicesFactory.AccessAutomation.getAccessPointService()
            .getAccessPoints(deviceId = apiDeviceInfo!!.scId, page = 1, pageSize = 0)
            .handleCall(
                {
                    apiAlreadyInstalledAccessPoints = it.page.items.map { item ->
                        item.toAccessPoint()
                    }
                    onCompletion()
                },
                {
                    onCompletion()
                }
            )
    }

    /**
     * Resets the public key and the secure session, then loads the PSK. A null PSK or key, or a
     * decrypt failure, lands in the catch and stops before anything is sent.
     */
    internal fun addMe() {
        devicePublicKey = null
        endToEndSecurityEngine.clearSecureSession()
        try {
            endToEndSecurityEngine.loadPsk(deviceCryptedPsk!!, devicePskDecriptionKey!!)
        } catch (e: Exception) {
            notifyError(R.string.install_error_blePSKDecryptFailed, isFatal = true)
            return
        }
        // The reply is handled in the ADD_ME branch of onResponseReceived.
        negotiator?.negotiator?.addMe(uuidm, serialNumber)
    }

    internal fun getDeviceInfo() {
        negotiator?.negotiator?.sendRequestMessage(GetDeviceInfoRequestMessage())
    }

    fun onAccessPointSelected(viewModel: ConfigureAccessPointViewModel) {
        createSelectedAccessPoint(viewModel)
    }

    /**
     * Drops any replacement queue and makes this view model the current one. Access points with
     * status S03 or without a UUID first get an access id, and the SET_ACCESS_POINT_ID ack then
     * opens them through onAccessPointLoaded.
     */
    fun createSelectedAccessPoint(viewModel: ConfigureAccessPointViewModel) {
        viewModelToReplaceDevice = null
        selectedConfigureAccessPointViewModel = viewModel
        viewModel.scDeviceId = apiDeviceInfo?.scId
        // The pending access point is consumed only by a NOT_STARTED view model. Otherwise it
        // stays for a later selection.
        nonDorroDorPointToTransform?.let {
            if (viewModel.state == ConfigureAccessPointState.NOT_STARTED) {
                it.installationStatus = AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS
                viewModel.setAccessPoint(it)
                nonDorroDorPointToTransform = null
            }
        }
        if (selectedConfigureAccessPointViewModel!!.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR
            || selectedConfigureAccessPointViewModel!!.accessPointUUID == null)
            configureAccessId(selectedConfigureAccessPointViewModel?.accessPointUUID)
        else
            listener?.onAccessPointLoaded(selectedConfigureAccessPointViewModel!!)
    }

    /**
     * A scanned code is used as is. Without one, the server generates an id, and a failure there
     * is a non-fatal error that leaves the access point unchanged.
     */
    fun configureAccessId(accessPointQrcode: String?) {
        if (accessPointQrcode != null) {
            selectedConfigureAccessPointViewModel?.bleAccessPoint?.setAccessId(accessPointQrcode)
            setAccessPointId()
        } else
            JWServicesFactory.AccessAutomation.getAccessPointService().generateAccessId().handleCall(
                {
                    selectedConfigureAccessPointViewModel?.bleAccessPoint?.setAccessId(it.item.accessId)
                    setAccessPointId()
                },
                {
                    notifyError(it.getJWErrorMessageLabel(), R.string.install_error_generatingAccessId, isWarning = false, isFatal = false)
                }
            )
    }

    private fun getAccessPointInfo(accessIdx: Int) {
        negotiator?.negotiator?.sendRequestMessage(GetAccessPointInfoRequestMessage(accessIdx))
    }

    /**
     * Requires a selected view model. Its id must already hold the access id set in
     * configureAccessId.
     */
    private fun setAccessPointId() {
        negotiator?.negotiator?.sendRequestMessage(
            SetAccessPointIdRequestMessage(
                selectedConfigureAccessPointViewModel!!.accessPointIdx,
                selectedConfigureAccessPointViewModel!!.accessPointUUID
            )
        )
    }

    fun checkDeviceInstalled(completion: (Boolean) -> Unit) {
        completion(apiDeviceInfo != null)
    }

    /**
     * Time zone example: with access points whose device time zones are [null, "Europe/Rome"],
     * only the first is read, so it falls back to apiDeviceInfo's zone, then to the phone's
     * default zone.
     */
    fun installDevice(justInstallCallback: (() -> Unit)?) {
        if (!isConnected()) {
            notifyError(R.string.install_error_missingBleConnection)
            return
        }
        apiDeviceInfo?.type = deviceType
        val timeZone = accessPointsViewModels.map { it.item.device?.timeZone }.firstOrNull() ?: apiDeviceInfo?.timeZone
        ?: TimeZone.getDefault().id
        val deviceRequest = DeviceRequest.Builder()
            .id(apiDeviceInfo?.scId)
            .serialNumber(serialNumber)
            .manufacturer(deviceManufacturer.toManufacturer())
            .type(deviceType.toDeviceType())
            .firmware(bleDeviceInfo?.firmware)
            .hardware(bleDeviceInfo?.hardware)
            .timezone(timeZone)
            .publicKey(devicePublicKey)
            .build()
        // No server record yet means insert, otherwise update by scId.
        if (apiDeviceInfo == null) {
            deviceService.insertDevice(deviceRequest).handleCall(
                {
                    apiDeviceInfo?.type = deviceType
                    val installedDevice = it.item.device.toDevice()
                    installedDevice.type = deviceType
                    apiDeviceInfo = installedDevice
                    // The special key upload ignores both outcomes.
                    deviceService.saveDeviceSpecialKey(apiDeviceInfo?.scId!!, bleDeviceSpecialKey).handleCall({}, {})
                    deviceSimError =  it.item.device.vodafoneSim?.simError == true
                    // Stores the device public key and uuidm for this device.
                    UuidmStorage.save(
                        apiDeviceInfo!!,
                        DeviceUuidmAndPuKey(
                            devicePublicKey,
                            uuidm
                        )
                    )
                    broker = it.item.broker
                    simManagementViewModel.executeSimFirstActivation()
                    // invoke() returns Unit, which is not null, so the run block executes only
                    // when no callback was given. The callback replaces the broker step.
                    justInstallCallback?.invoke() ?: run {
                        // Network saving skips broker setup when the MQTT check is turned off.
                        if (deviceNetworkSetupViewModel.avoidCheckMqttConnection) {
                            listener?.onSaveNetwork()
                            return@handleCall
                        }
                        configureBroker()
                    }
                },
                {
                    notifyError(it.getJWErrorMessageLabel(), R.string.install_error_creatingDevice)
                })
        } else
            deviceService.updateDevice(apiDeviceInfo?.scId!!, deviceRequest).handleCall(
                {
                    val updatedDevice = it.item?.toDevice() ?: apiDeviceInfo
                    updatedDevice?.type = deviceType
                    apiDeviceInfo = updatedDevice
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
                            return@handleCall
                        }
                        // Without a broker from this session, the server resets the device broker
                        // to get one before configuring.
                        if (broker != null)
                            configureBroker()
                        else
                            resetDeviceBroker()
                    }
                },
                {
                    notifyError(it.getJWErrorMessageLabel(), R.string.install_error_updatingDevice)
                })
    }

    private fun resetDeviceBroker() {
        deviceService.resetDeviceBroker(apiDeviceInfo!!.scId!!).handleCall(
            {
                apiDeviceInfo = it.item.device.toDevice()
                broker = it.item.broker
                configureBroker()
            },
            {
                notifyError(it.getJWErrorMessageLabel(), R.string.install_error_resettingDeviceBroker)
            })
    }

    /**
     * The CONFIGURE_BROKER ack leads to onSaveNetwork. A null broker is reported as a broker
     * configuration error.
     */
    private fun configureBroker() {
        broker?.let {
            negotiator?.negotiator?.sendRequestMessage(
                ConfigureBrokerRequestMessage(
                    it.brokerUrl,
                    it.privateBrokerUrl,
                    it.brokerPort,
                    it.brokerUsername,
                    it.brokerPassword
                )
            )
        } ?: run {
            notifyError(R.string.install_error_bleConfigureBroker)
        }
    }

    /**
     * Walks accessPointsViewModels in list order and picks the first entry whose idx is above the
     * current one. For idxs [0, 1, 2] and current 1 it picks 2. Each step goes
     * GET_ACCESS_POINT_INFO, then RADIO_INFO, then back here, and after the last entry the device
     * fields are refreshed and readyToInstall is set.
     */
    internal fun requestNextAccessPointInfo(currentAccessIdx: Int? = null) {
        val nextAccessPointViewModel = if (currentAccessIdx != null)
            accessPointsViewModels.firstOrNull {
                it.bleAccessPoint.idx > currentAccessIdx
            }
        else
            accessPointsViewModels.firstOrNull()
        if (nextAccessPointViewModel == null) {
            notifyPropertyChanged(BR.serialNumber)
            notifyPropertyChanged(BR.deviceManufacturer)
            notifyPropertyChanged(BR.deviceType)
            notifyPropertyChanged(BR.deviceFirmware)
            notifyPropertyChanged(BR.deviceHardware)
            listener?.onAccessPointsLoaded()
            readyToInstall = true
        } else
            getAccessPointInfo(nextAccessPointViewModel.bleAccessPoint.idx)
    }

    internal fun requestAccessPointRadio(currentAccessIdx: Int) {
        negotiator?.negotiator?.sendRequestMessage(GetRadioInfoRequestMessage(currentAccessIdx))
    }

    fun onAccessPointConfigurationSaved(
        viewModel: ConfigureAccessPointViewModel,
        notifyInstallationCompleted: Boolean,
        proceedToReport: Boolean
    ) {
        // Replaces the selected entry in place. indexOf gives -1 when the selected view model is
        // not in the list, and set(-1) then throws, so the selection must come from this list.
        accessPointsViewModels[accessPointsViewModels.indexOf(
            selectedConfigureAccessPointViewModel!!
        )] =
            viewModel
        // Saving an access point that is in progress marks the device installation ACTIVE.
        if(viewModel.state == ConfigureAccessPointState.IN_PROGRESS)
           deviceInstallationStauts = GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE
        // Marking installed needs a live BLE link. The synchronizer updates the parameters first,
        // then setAccessPointInstalled sends the BLE request.
        if (notifyInstallationCompleted) {
            if (!isConnected())
                notifyError(R.string.install_error_missingBleConnection)
            else
                AccessPointStatusSynchronizer.updateParameters(viewModel.item) { _, _ ->
                    setAccessPointInstalled(viewModel)
                }
        } else {
            // proceedToReport drops the selection before the list is shown again.
            if (proceedToReport)
                selectedConfigureAccessPointViewModel = null
            listener?.onAccessPointsLoaded()
        }
    }

    /**
     * Reads the replaced device from the local database on the calling thread. A missing device or
     * a null flag counts as supported, and only an explicit false gives false.
     */
    fun areTimerProfilesSupportedForStartingDevice(): Boolean {
        val itemToReplace = scDeviceIdToReplace?.let {
            DataBase.getDeviceDao().getByScId(scDeviceIdToReplace)?.toDevice()
        }
        return !(itemToReplace?.areTimerProfilesSupported == false)
    }

    /**
     * Firmware strings are compared as doubles, e.g. installed "4.1" against device "3.8" gives
     * true. An unparseable value on either side gives false.
     */
    fun isDeviceReplaceFirmwareDowngrade(): Boolean {
        val itemToReplace = scDeviceIdToReplace?.let {
            DataBase.getDeviceDao().getByScId(scDeviceIdToReplace)?.toDevice()
        }
        val installedFirmWare = itemToReplace?.firmware?.toDoubleOrNull()
        val bleDeviceFirmware = bleDeviceInfo?.firmware?.toDoubleOrNull()
        return installedFirmWare != null && bleDeviceFirmware != null && installedFirmWare > bleDeviceFirmware
    }

    /**
     * When replacing, the request is sent at once. Otherwise radio info for types 1 or 2 with
     * transmitters lets the user choose clear-all or waiting. Waiting calls
     * notifySelectedAccessPointInstalled directly, without the BLE installed message. Other radio
     * types ask for clear-all, and missing radio info sends the message.
     */
    fun setAccessPointInstalled(viewModel: ConfigureAccessPointViewModel){
        selectedConfigureAccessPointViewModel = viewModel
        Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED)
        if(replacingDevice)
            notifyAccessPointInstalled()
        else{
            val radioMessage = viewModel.radioInfoMessage
            val radioInfoResponse = radioMessage?.payload as? GetRadioInfoResponsePayload
            if(radioInfoResponse != null){
                val radioType = radioInfoResponse.radioType
                if(radioType == 1 || radioType == 2){
                    val numOfRtx = radioInfoResponse.rtxNum
                    if(numOfRtx != 0)
                        radioListener?.askUserForRadioChoice(::proceedWithClearAll){
                            notifySelectedAccessPointInstalled()
                        }
                    else
                        notifyAccessPointInstalled()
                }
                else{
                    radioListener?.askUserForClearAll(::proceedWithClearAll)
                }
            }
            else
                notifyAccessPointInstalled()
        }
    }
    /**
     * Success sends the installed message. The listed failures go to the listener, and any other
     * result is ignored. The second lambda forwards BLE requests the clear action needs.
     */
    internal fun proceedWithClearAll(){
        selectedConfigureAccessPointViewModel?.clearAll(uuidm,{
            when(it){
                RadioActionResult.Success -> notifyAccessPointInstalled()
                is RadioActionResult.Failure, RadioActionResult.NotAuthorized, RadioActionResult.Timeout,
                RadioActionResult.Unreachable -> radioListener?.onFailedToClearAll(it)
                else -> {}
            }
        },{
            radioListener?.requestBLE(it)
        })
    }

    /**
     * Replacing sends the variant carrying the access UUID. Its ack goes to
     * finalizeReinstallDeviceForAccessPoint, while the plain ack goes to
     * notifySelectedAccessPointInstalled.
     */
    internal fun notifyAccessPointInstalled() {
        val accessPointViewModel = selectedConfigureAccessPointViewModel ?: return
        if (replacingDevice) {
            negotiator?.negotiator?.sendRequestMessage(
                SetAccessPointInstalledWithIDRequestMessage(
                    accessPointViewModel.accessPointIdx,
                    accessPointViewModel.accessPointUUID
                )
            )
        } else
            negotiator?.negotiator?.sendRequestMessage(
                SetAccessPointInstalledRequestMessage(
                    accessPointViewModel.accessPointIdx
                )
            )
    }

    /**
     * On a server error the selection is dropped and the list shown again. On success the sync
     * runs and onCompleted follows whatever the sync outcome.
     */
    private fun notifySelectedAccessPointInstalled() {
        val accessPointViewModel = selectedConfigureAccessPointViewModel ?: return
        accessPointViewModel.notifyInstallationCompleted { exception ->
            if (exception != null) {
                selectedConfigureAccessPointViewModel = null
                notifyError(
                    exception.getJWErrorMessageLabel(),
                    R.string.error_generic_message,
                    isFatal = false
                )
                listener?.onAccessPointsLoaded()
            } else {
                syncWithAccessPoint(accessPointViewModel.item) { _, _ ->
                    onCompleted()
                }
            }
        }
    }

    /**
     * Without a server id it completes with (false, null) at once. Organization roles sync the
     * organization, using an empty id if none is set, and other users sync themselves as installer
     * or installerAdmin.
     */
    internal fun syncWithAccessPoint(
        accessPoint: AccessPoint,
        otherUuidms: Array<UuidmAndPublicKeyDTO>? = null,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        val accessPointId = accessPoint.scId ?: run {
            completion(false, null)
            return
        }
        val alreadyInstalledUuids = otherUuidms?.filter { it.publicKey != null }?.map {
            JWBLEWhitelistItem(
                it.uuidm,
                it.publicKey,
                JWBLEWhitelistItem.KeyType.PUBLIC_KEY
            )
        } ?: emptyList()
        val onSyncResponse: (Any?) -> Unit = {
            completion(true, null)
        }
        val onSyncError: (Throwable) -> Unit = {
            completion(false, it)
        }
        // A local copy lets context be smart-cast inside the let.
        val context = context
        val userProfile = context?.let {
            Settings.get(context).user
        }
        val accessPointService = JWServicesFactory.AccessAutomation.getAccessPointService()
        if (userProfile != null && userProfile.currentRole?.isOrganization() == true) {
            accessPointService.syncOrganizationForAccessPoint(
                accessPointId,
                userProfile.currentRole?.organizationId ?: ""
            ).handleCall(
                { onSyncResponse(it) },
                onSyncError
            )
        } else {
            val userRole = if (userProfile?.currentRole?.isInstallerAdmin() == true)
                UserDTO.Role.installerAdmin
            else
                UserDTO.Role.installer
            accessPointService.syncUserForAccessPoint(
                accessPointId,
                SCSecKeysManager.userId,
                userRole
            ).handleCall(
                { onSyncResponse(it) },
                onSyncError
            )
        }
    }

    /**
     * The flag suppresses the disconnect error in onDisconnected and enables the success message
     * getter.
     */
    fun onCompleted() {
        successfullyInstalled = true
        notifyPropertyChanged(BR.successfullyInstallationMessage)
        listener?.onSucceededToInstall()
    }

    /**
     * A null message code shows the BLE error's label, or a generic one, as non-fatal. Fatal codes
     * are those whose failure stops the handshake or the access point reading, such as ADD_ME,
     * GET_DEVICE_INFO and GET_ACCESS_POINTS.
     */
    private fun onError(code: Message.Code?, errorCode: BleErrorCode?) {
        if (code == null) {
            notifyError(
                if (errorCode != null)
                    errorCode.getLabelResId()
                else
                    R.string.error_generic_message,
                isFatal = false
            )
            return
        }
        when (code) {
            Message.Code.ADD_ME -> {
                notifyError(
                    R.string.install_error_bleAddMe,
                    isFatal = true
                )
            }
            Message.Code.WHO_AM_I -> {
                notifyError(
                    R.string.install_error_bleWhoAmI,
                    isFatal = true
                )
            }
            Message.Code.GET_DEVICE_INFO -> {
                notifyError(
                    R.string.install_error_bleGetDeviceInfo,
                    isFatal = true
                )
            }
            Message.Code.FORCE_SIM_EXP -> {
                notifyError(
                    R.string.install_error_bleForceSimExp,
                    isFatal = true
                )
            }
            Message.Code.GET_NETWORK_STATUS -> {
                notifyError(
                    R.string.install_error_bleGetNetworkStatus,
                    isFatal = false
                )
            }
            Message.Code.GET_ACCESS_POINTS -> {
                notifyError(
                    R.string.install_error_bleGetAccessPoints,
                    isFatal = true
                )
            }
            Message.Code.SET_ACCESS_POINT_ID -> {
                notifyError(
                    R.string.install_error_bleSetAccessPointId,
                    isFatal = false
                )
            }
            Message.Code.GET_ACCESS_POINT_INFO -> {
                notifyError(
                    R.string.install_error_bleGetAccessPointInfo,
                    isFatal = true
                )
            }
            Message.Code.CONFIGURE_BROKER -> {
                notifyError(
                    R.string.install_error_bleConfigureBroker,
                    isFatal = false
                )
            }
            Message.Code.SET_APN_INFO -> {
                notifyError(
                    R.string.install_error_resettingDeviceAPN,
                    isFatal = false
                )
            }
            Message.Code.SELECT_NETWORK_MODE -> {
                notifyError(
                    R.string.install_error_bleSelectNetworkMode,
                    isFatal = false
                )
            }
            Message.Code.CONFIGURE_WIFI -> {
                notifyError(
                    R.string.install_error_bleConfigureWiFi,
                    isFatal = false
                )
            }
            Message.Code.CONFIGURE_NETWORK -> {
                notifyError(
                    R.string.install_error_bleConfigureNetwork,
                    isFatal = false
                )
            }
            Message.Code.SET_ACCESS_POINT_INSTALLED, Message.Code.SET_ACCESS_POINT_INSTALLED_WITH_ID -> {
                Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_FAILED)
                notifyError(
                    R.string.install_error_bleSetAccessPointInstalled,
                    isFatal = false
                )
            }
            Message.Code.CLEAR_DEVICE_CHANNELS -> {
                // A timeout here is not reported, because the outcome can still come as a
                // NOTIFY_FRAME_REQUEST push, and the posted runnable covers a missing answer.
                if (errorCode == BleErrorCode.TIME_OUT)
                    return
                notifyError(
                    R.string.install_smart_clearDevice_error,
                    isFatal = true
                )
            }
            // A failed special key read is not an error. The flow continues to network status as
            // on success, with bleDeviceSpecialKey left null.
            Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                deviceNetworkSetupViewModel.getDeviceNetworkStatus()
            }
            else -> {
                notifyError(R.string.install_error_generic)
            }
        }
    }

    /**
     * Requests owned by the SIM or network view models get their own failure handling. Everything
     * else is mapped by onError.
     */
    override fun onRequestFailed(request: RequestMessage<*>?, errorCode: BleErrorCode?) {
        when (request?.code) {
            Message.Code.FORCE_SIM_EXP -> simManagementViewModel.onForceSimExpResult(false)
            Message.Code.GET_AVAILABLE_WIFIS, Message.Code.GET_DEVICE_STATUS -> deviceNetworkSetupViewModel.onRequestFailed(request,errorCode)
            else -> onError(request?.code,errorCode)
        }
    }

    override fun onResponseReceived(response: ResponseMessage) {
        val result = response.payload?.result
        // A reply without a result is treated as a failure of its message code.
        if (result == null) {
            onError(response.code, BleErrorCode.FAILURE)
            return
        }
        // The device no longer accepts this phone, so the pool registration and the stored uuidm
        // are dropped. The negotiator is kept from disconnecting on destroy, and the UI is asked
        // to pair again.
        if (result == ResponsePayload.Result.NOT_AUTHORIZED) {
            NegotiatorsPool.unregister(bluetoothDevice, this)
            UuidmStorage.remove(initialBluetoothDevice)
            avoidToDisconnectWhenDestroying = true
            listener?.onPairNeeded()
            return
        } else if (result == ResponsePayload.Result.ACK) {
            when (response.code) {
                Message.Code.ADD_ME -> {
                    // The reply must echo this device's serial and the uuidm sent, and must carry
                    // a public key, or the handshake is fatal. The key then starts a fresh secure
                    // session.
                    val payload = (response.payload as AddMeResponsePayload)
                    if (initialBluetoothDevice.installationCode != payload.serialNumber ||
                        uuidm != payload.uuidm || payload.publicKey == null
                    ) {
                        notifyError(R.string.install_error_bleAddMeDecryptFailed,isFatal = true)
                        return
                    }
                    devicePublicKey = payload.publicKey!!
                    endToEndSecurityEngine.clearSecureSession()
                    endToEndSecurityEngine.initSecureSession(devicePublicKey)
                    // After the session: a device being cleared gets its channels wiped, an
                    // already listed device returns to the list, and a new one starts the device
                    // info chain.
                    when {
                        clearingDevice -> clearDeviceChannels()
                        readyToInstall -> listener?.onAccessPointsLoaded()
                        else -> getDeviceInfo()
                    }
                }
                Message.Code.WHO_AM_I -> {
                    if (readyToInstall)
                        listener?.onAccessPointsLoaded()
                    else
                        getDeviceInfo()
                }
                Message.Code.GET_DEVICE_INFO -> {
                    val deviceInfoPayload = (response.payload as GetDeviceInfoResponsePayload)
                    bleDeviceInfo = deviceInfoPayload.deviceInfo
                    // firmware older than 3.5 is not supported
                    if(bleDeviceInfo?.firmware?.toDoubleOrNull() != null && bleDeviceInfo?.firmware?.toDoubleOrNull()!! < 3.5){
                        notifyError(R.string.common_label_obsoleteDevice_warning,isFatal = true)
                        return
                    }
                    negotiator?.negotiator?.sendRequestMessage(GetDeviceSpecialKeyRequestMessage())
                }
                Message.Code.FORCE_SIM_EXP -> simManagementViewModel.onForceSimExpResult(true)
                // Network status starts the access point read only while the list is empty. It is
                // empty on first load and after clearDevice, so later status replies only update
                // the network view model.
                Message.Code.GET_NETWORK_STATUS -> {
                    deviceNetworkSetupViewModel.onResponseReceived(response)
                    if(accessPointsViewModels.isEmpty())
                        getAccessPoints()
                }
                Message.Code.GET_ACCESS_POINTS -> {
                    val accessPointsPayload = response.payload as? GetAccessPointsResponsePayload
                        ?: return
                    // When every access point reports S05, no view model is built and the boxes
                    // are hidden. Each view model reads bluetoothDevice through a lambda, so it
                    // sees later swaps of the device.
                    if (accessPointsPayload.accessPoints.any { it.status != JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE }) {
                        areAllAccessPointsNotAvailable = false
                        accessPointsViewModels = accessPointsPayload.accessPoints.map {
                            ConfigureAccessPointViewModel(it,apiDeviceInfo?.timeZone).apply {
                                context = this@InstallViewModel.context
                                getBluetoothDevice = { this@InstallViewModel.bluetoothDevice }
                                connectivityViewModel.resumed = true
                                connectivityViewModel.context = this@InstallViewModel.context
                            }
                        }.toMutableList()
                        requestNextAccessPointInfo()
                    } else {
                        areAllAccessPointsNotAvailable = true
                        listener?.onAccessPointsLoaded()
                    }
                }
                Message.Code.SET_ACCESS_POINT_ID -> {
                    listener?.onAccessPointLoaded(selectedConfigureAccessPointViewModel!!)
                }
                // proceed always moves on to the radio request, even when no view model matches or
                // a lookup fails, so the chain does not stall.
                Message.Code.GET_ACCESS_POINT_INFO -> {
                    val accessPointPayload = response.payload as GetAccessPointInfoResponsePayload
                    val accessPointInfo = accessPointPayload.accessPointInfo ?: run {
                        onError(response.code, BleErrorCode.FAILURE)
                        return
                    }
                    val accessPointViewModel = accessPointsViewModels.firstOrNull {
                        it.bleAccessPoint.idx == accessPointInfo.accessIdx
                    }
                    accessPointViewModel?.bleAccessPointInfo = accessPointInfo
                    val requestNextData = {
                        requestAccessPointRadio(accessPointInfo.accessIdx)
                    }
                    val proceed: (AccessPoint?) -> Unit = { accessPoint ->
                        if (accessPoint != null)
                            accessPointViewModel?.setAccessPoint(accessPoint)
                        requestNextData()
                    }
                    if (accessPointViewModel != null) {
                        // Without replacement, the access point is matched to the server list by a
                        // non-null accessId.
                        if (!replacingDevice) {
                            val syncAccessPoint =
                                apiAlreadyInstalledAccessPoints?.firstOrNull {
                                    it.accessId != null && it.accessId == accessPointInfo.accessId
                                }
                            proceed(syncAccessPoint)
                        } else {
                            val deviceToReplace = deviceToReplaceAccessPoints
                            // Matching is by accessIdx against the replaced device's own access
                            // points. A match is marked S01 and replaceable, and both access ids
                            // are overwritten with the match's id, or null without one.
                            if (deviceToReplace != null) {
                                val accessPoint = deviceToReplace.own?.firstOrNull { dto ->
                                    dto.accessIdx != null && dto.accessIdx == accessPointInfo.accessIdx
                                }?.toAccessPoint()
                                if (accessPoint != null)
                                    accessPointViewModel.bleAccessPoint.status = JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE
                                accessPointViewModel.bleAccessPoint.setAccessId(accessPoint?.accessId)
                                accessPointInfo.setAccessId(accessPoint?.accessId)
                                accessPointViewModel.replaceable = accessPoint != null
                                proceed(accessPoint)
                            } else {
                                // Without the replaced device's list, the server is asked by
                                // access UUID. A hit makes the access point replaceable.
                                val accessPointUUID = accessPointViewModel.accessPointUUID
                                if (accessPointUUID != null)
                                    JWServicesFactory.AccessAutomation.getAccessPointService()
                                        .getAccessPointByAccessId(accessPointUUID)
                                        .handleCall(
                                            {
                                                accessPointViewModel.replaceable = true
                                                proceed(it.item.toAccessPoint())
                                            },
                                            {
                                                proceed(null)
                                            }
                                        )
                                else
                                    proceed(null)
                            }
                        }
                    } else
                        proceed(null)
                }
                Message.Code.CONFIGURE_BROKER -> {
                    listener?.onSaveNetwork()
                }
                Message.Code.SET_APN_INFO, Message.Code.SELECT_NETWORK_MODE, Message.Code.CONFIGURE_WIFI, Message.Code.CONFIGURE_NETWORK,
                Message.Code.GET_DEVICE_STATUS, Message.Code.GET_BROKER_CONFIGURATION, Message.Code.GET_MOBILE_INFO,
                Message.Code.GET_APN_INFO, Message.Code.GET_MAC_ADDRESSES ->
                    deviceNetworkSetupViewModel.onResponseReceived(response)
                Message.Code.SET_ACCESS_POINT_INSTALLED -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_SUCCESS)
                    // The reply's timestamp is checked against the selected access point before
                    // the server is notified.
                    AccessPointStatusSynchronizer.checkTimestamp(
                        response.timestampInSeconds,
                        selectedConfigureAccessPointViewModel?.accessPoint,
                        negotiator
                    )
                    notifySelectedAccessPointInstalled()
                }
                Message.Code.SET_ACCESS_POINT_INSTALLED_WITH_ID -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_SUCCESS)
                    finalizeReinstallDeviceForAccessPoint()
                }
                Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                    bleDeviceSpecialKey = (response.payload as GetDeviceSpecialKeyResponsePayload).specialKey
                    deviceNetworkSetupViewModel.getDeviceNetworkStatus()
                }
                // The stored message is what setAccessPointInstalled reads later to choose the
                // radio prompt.
                Message.Code.RADIO_INFO -> {
                    val radioPayload = response.payload as GetRadioInfoResponsePayload
                    val accessPointViewModel = accessPointsViewModels.firstOrNull { it.bleAccessPoint.idx == radioPayload.accessIdx }
                    accessPointViewModel?.radioInfoMessage = response
                    requestNextAccessPointInfo(radioPayload.accessIdx)
                }
                else -> {}
            }
        } else {
            // Replies that are neither ACK nor NOT_AUTHORIZED land here.
            val unrecognizedError = { onError(response.code, BleErrorCode.FAILURE) }
            when (response.code) {
                Message.Code.FORCE_SIM_EXP -> simManagementViewModel.onForceSimExpResult(false)
                Message.Code.GET_DEVICE_STATUS, Message.Code.GET_MAC_ADDRESSES -> deviceNetworkSetupViewModel.onResponseReceived(response)
                Message.Code.SET_COMMAND -> {
                    // failures of commands 1001 and 1002 are not reported
                    val setCommandCode = (response.payload as? SetCommandResponsePayload)?.commandIdx
                    // && binds tighter than ||, so a null commandIdx, or any index other than the
                    // two listed, is reported.
                    if (setCommandCode == null || setCommandCode != 1001 && setCommandCode != 1002)
                        unrecognizedError()
                }
                Message.Code.SET_ACCESS_POINT_INSTALLED, Message.Code.SET_ACCESS_POINT_INSTALLED_WITH_ID -> {
                    Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_FAILED)
                    unrecognizedError()
                }
                Message.Code.CLEAR_DEVICE_CHANNELS -> {
                    notifyError(
                        R.string.install_smart_clearDevice_error,
                        isFatal = true
                    )
                }
                else -> unrecognizedError()
            }
        }
    }

    override fun onPushReceived(push: ResponseMessage?) {
        if (push == null)
            return
        when (push.code) {
            Message.Code.GET_DEVICE_INFO -> {
                // A pushed device info replaces bleDeviceInfo without the firmware check done on
                // the requested one.
                bleDeviceInfo = (push.payload as GetDeviceInfoResponsePayload).deviceInfo
            }
            Message.Code.NOTIFY_NWTWORK_CONNECTION_CHANGED, Message.Code.NOTIFY_MQTT_CONNECTION_CHANGED ->
                deviceNetworkSetupViewModel.onPushReceived(push)
            // The clear-channels result arrives as this push. An ACK finishes the clear, anything
            // else is fatal.
            Message.Code.NOTIFY_FRAME_REQUEST ->{
                val response = push.payload as? NotifyFrameRequestResponsePayload ?: return
                if(response.code == Message.Code.CLEAR_DEVICE_CHANNELS){
                    if(response.isACK)
                        finalizeClearDevice()
                    else
                        notifyError(R.string.install_smart_clearDevice_error, isFatal = true)
                }
            }
            else -> {}
        }
    }

    override fun onAsyncResponseReceived(response: ResponseMessage?) {
        if (Message.Code.GET_AVAILABLE_WIFIS == response?.code)
            deviceNetworkSetupViewModel.onAsyncResponseReceived(response)
    }

    /**
     * Non-null only after success with no access point JUST_INSTALLED or replaced, which gives the
     * device-only message.
     */
    @Bindable
    fun getSuccessfullyInstallationMessage(): String? {
        if (!successfullyInstalled)
            return null
        val replacedCount = accessPointsViewModels.count {
            it.state == ConfigureAccessPointState.JUST_INSTALLED || it.replaced
        }
        if (replacedCount == 0)
            return JWLocalizer.get(R.string.install_smart_success_deviceOnly, context)
        return null
    }

    /**
     * Every error cancels the pending clear-channels timeout, so it cannot add a second error
     * later.
     */
    internal fun notifyError(label: String?, labelResId: Int, isWarning: Boolean = false, isFatal: Boolean = false) {
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        listener?.onError(label, labelResId, isWarning, isFatal)
    }

    internal fun notifyError(labelResId: Int, isWarning: Boolean = false, isFatal: Boolean = false) {
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        listener?.onError(null, labelResId, isWarning, isFatal)
    }

    /**
     * Built on getAccessPointsViewModels, so S05 entries are never listed.
     */
    fun getReadyToInstallAccessPointViewModels() =
        getAccessPointsViewModels().filter {
            when (it.state) {
                ConfigureAccessPointState.NOT_STARTED, ConfigureAccessPointState.IN_PROGRESS -> true
                else -> false
            }
        }

    fun getInstalledAccessPointViewModels() =
        getAccessPointsViewModels().filter {
            when (it.state) {
                ConfigureAccessPointState.COMPLETED, ConfigureAccessPointState.ALREADY_INSTALLED,
                ConfigureAccessPointState.JUST_INSTALLED -> true
                else -> false
            }
        }


    /**
     * These counts run over the full list, S05 entries included.
     */
    val inProgressAccessPointsCount: Int
        get() = accessPointsViewModels.filter { it.state == ConfigureAccessPointState.IN_PROGRESS }.size

    val installedAccessPointsCount: Int
        get() = accessPointsViewModels.filter {
            it.state == ConfigureAccessPointState.ALREADY_INSTALLED || it.state == ConfigureAccessPointState.JUST_INSTALLED
        }.size

    val replaceableAccessPointsCount: Int
        get() = accessPointsViewModels.filter {
            it.replaceable
        }.size

    val installedAndNotReplaceableAccessPointsCount: Int
        get() = accessPointsViewModels.filter {
            (it.state == ConfigureAccessPointState.ALREADY_INSTALLED || it.state == ConfigureAccessPointState.JUST_INSTALLED) && !it.replaceable
        }.size


    fun isValid(): Boolean {
        return isDeviceValid() && deviceNetworkSetupViewModel.isSetupValid()
    }

    fun isDeviceValid(): Boolean {
        return bleDeviceInfo != null
    }

    /**
     * With a server id, the device is released on the server and loaded again. That runs addMe
     * again, and the new ADD_ME ack reads device info because clearingDevice is now false. Without
     * an id it goes straight to device info.
     */
    private fun finalizeClearDevice(){
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        apiDeviceInfo?.scId?.let { deviceId ->
            deviceService.replace(deviceId).handleCall(
                {
                    deviceInstallationStauts = GenerateUuidmDTO.DeviceInstallationStatus.NEW
                    isOfOtherInstaller = false
                    clearingDevice = false
                    loadDevice(deviceId)
                },
                {
                    notifyError(
                        it.getJWErrorMessageLabel(),
                        R.string.install_smart_clearDevice_error,
                        isFatal = true
                    )
                }
            )
        } ?: run {
            clearingDevice = false
            getDeviceInfo()
        }
    }

    /**
     * Takes a snapshot of the replaceable view models and processes them one at a time.
     */
    fun replaceDeviceForAccessPoints() {
        selectedConfigureAccessPointViewModel = null
        viewModelToReplaceDevice = accessPointsViewModels.filter {
            it.replaceable
        }
        reinstallDeviceForNextAccessPoint()
    }

    /**
     * Each step marks one access point installed with its id. The ack calls the server reinstall,
     * which calls back here with that idx, and an empty queue ends the run.
     */
    internal fun reinstallDeviceForNextAccessPoint(currentAccessIdx: Int? = null) {
        val nextAccessPointViewModel = if (currentAccessIdx == null)
            viewModelToReplaceDevice?.firstOrNull()
        else
            viewModelToReplaceDevice?.firstOrNull {
                it.bleAccessPoint.idx > currentAccessIdx
            }
        if (nextAccessPointViewModel != null)
            setAccessPointInstalled(nextAccessPointViewModel)
        else {
            viewModelToReplaceDevice = null
            listener?.onDeviceReplacedForAccessPoints()
        }
    }

    /**
     * Needs a selected view model and a server device id, or the !! throws.
     */
    private fun finalizeReinstallDeviceForAccessPoint() {
        val accessPointViewModel = selectedConfigureAccessPointViewModel!!
        val destinationDeviceId = apiDeviceInfo!!.scId!!
        deviceService.reinstall(
            ReInstallDeviceRequest(
                scDeviceIdToReplace,
                destinationDeviceId,
                accessPointViewModel.item.scId,
                accessPointViewModel.accessPointIdx
            )
        ).handleCall(
            {
                reinstallDeviceForNextAccessPoint(accessPointViewModel.accessPointIdx)
            },
            {
                notifyError(
                    it.getJWErrorMessageLabel(),
                    R.string.install_smart_replaceDeviceForAccessPoint_error
                )
            }
        )
    }

    /**
     * Must be paired with onDestroy, which removes both listeners.
     */
    open fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    override fun onConnectionStatusChanged(connectionStatus: JWSdkBleImpl.ConnectionStatus?) {
        val negotiator = negotiator
        // Turning Bluetooth off while connected or connecting disconnects silently.
        if (connectionStatus == JWSdkBleImpl.ConnectionStatus.OFF && negotiator != null &&
            (negotiator.isConnected || negotiator.isConnecting))
            disconnect()
        onConnectionStatusUpdated()
    }

    override fun onDeviceAppeared(device: JWBleDevice?) {
        if (device != null && device.canBeConnected())
            checkBluetoothDevice()
    }

    override fun onDeviceDisappeared(device: JWBleDevice?) {
        checkBluetoothDevice()
    }

    override fun onDeviceChanged(bleDevice: JWBleDevice?) {
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
    }

    fun usableWithBluetooth() = bluetoothDevice != null

    /**
     * A live connection only refreshes the UI. Otherwise the device is looked up again in the pool
     * and reconnected only if connectable, not yet negotiating and not silenced.
     */
    private fun checkBluetoothDevice() {
        if (isConnected()) {
            onConnectionStatusUpdated()
            return
        }
        bluetoothDevice = NegotiatorsPool.getBluetoothDevice(initialBluetoothDevice)
        if (bluetoothDevice?.isConnectable == true && negotiator == null && !silentDisconnection)
            connect()
        onConnectionStatusUpdated()
    }

    override fun onDeviceProviderFailed(failureReason: BeaconProvider.ScanFailure?) {
    }

    fun onResume() {
        checkBluetoothDevice()
    }

    /**
     * Clears the negotiator in both children so their requests stop. The error and callback are
     * skipped after success or a silent disconnect.
     */
    override fun onDisconnected() {
        negotiator = null
        deviceNetworkSetupViewModel.negotiator = null
        simManagementViewModel.negotiator = null
        checkBluetoothDevice()
        if (!silentDisconnection &&
            !successfullyInstalled
        ) {
            notifyError(R.string.install_error_disconnected)
            listener?.onDisconnected()
        }
    }

    /**
     * Drops the context and Bluetooth references held by child view models and stops listening.
     */
    fun onDestroy() {
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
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
    }

    /**
     * Marks the disconnect silent so onDisconnected does not report it. The third argument is true
     * unless a NOT_AUTHORIZED reply set the avoid flag.
     */
    fun disconnect() {
        silentDisconnection = true
        NegotiatorsPool.unregister(bluetoothDevice, this, !avoidToDisconnectWhenDestroying)
    }

    @get:Bindable
    val connectButtonDrawable: Drawable?
        get() = SCUtils.getDrawableFromResID(
            context,
            when {
                // No device gives the disabled icon, a negotiator gives the connected one, and
                // otherwise the searching one.
                !usableWithBluetooth() -> R.drawable.bluetooth_disabled
                negotiator != null -> R.drawable.bluetooth_connected
                else -> R.drawable.bluetooth_searching
            }
        )

    @get:Bindable
    open val connectMessageBackgroundColor: SCColor?
        get() = BluetoothUIUtils.getConnectMessageBackgroundColor(
            usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(),
            negotiator,
            isConnected()
        )

    @get:Bindable
    val bluetoothStatusButtonText: String
        get() = BluetoothUIUtils.getBluetoothStatusButtonText(
            context,
            usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(),
            negotiator,
            isConnected(),
            bluetoothDevice
        )

    /**
     * Refreshes the three Bluetooth bindings and tells the SIM view model the BLE status changed.
     */
    private fun onConnectionStatusUpdated() {
        notifyPropertyChanged(BR.connectButtonDrawable)
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
        notifyPropertyChanged(BR.connectMessageBackgroundColor)
        simManagementViewModel.onBleStatusChanged()
    }

    private fun clearDeviceChannels() {
        // The result is handled by the NOTIFY_FRAME_REQUEST push or by a NACK reply.
        negotiator?.negotiator?.sendRequestMessage(ClearDeviceChannelsRequestMessage())
        // the clear is reported as failed if no answer arrives within two minutes
        handlerTimout.postDelayed(runtimeCallbackTimoutClearDeviceChannels, 120000)
    }

    /**
     * Answers false when the access point categories need no component. If the replaced device has
     * an active component, it is added as the required type and completion gets false after that
     * call. Otherwise deviceComponentViewModel decides.
     */
    fun needXMulticomComponent(completion: (Boolean) -> Unit){
        if(!deviceComponentViewModel.needXMulticomComponentForAccessPointCategory(getAccessPointsViewModels().map { it.bleAccessPointInfo })){
            completion(false)
            return
        }
        val onDeviceComponentAdded = {
            if(deviceComponentViewModel.needXMulticomComponent())
                completion(true)
            else
                completion(false)
        }

        val activeComponent = deviceToReplaceAccessPoints?.device?.toDevice()?.components?.firstOrNull {
            it.isActive
        }
        if (activeComponent != null)
            deviceComponentViewModel.addComponent(
                AccessPointComponentWithRecognizedTypeDTO(
                    id = null,
                    serialNumber = activeComponent.serialNumber,
                    model = activeComponent.model,
                    brand = activeComponent.brand,
                    type = AccessPointComponentDTO.Type.XMULTICOM
                ),
                null,
                AccessPointComponentDTO.Type.XMULTICOM
            ) { _ ->
                completion(false)
            }
        else
            onDeviceComponentAdded()
    }

    /**
     * Runs once. When replacing, a type mismatch with the replaced device is fatal, otherwise
     * replace gets true if the status is ACTIVE. Otherwise the checks go in order: missing install
     * permission, failure to resume the in-progress access point, non-ACTIVE status (just clear),
     * then the device types.
     */
    fun checkForClearDevice(clearOrExit: (continueToHome: Boolean) -> Unit, clearOrExitOrContinue: () -> Unit, replace: (clearDevice:Boolean) -> Unit, justClear: () -> Unit) {
        if(didAskedForDeviceClear)
            return
        didAskedForDeviceClear = true
        val isXMulticom = bleDeviceInfo?.type?.toDeviceType()?.isXMulticom() == true
        val devIsXMulticom = apiDeviceInfo?.isXMulticom()
        if(replacingDevice){
            val proceedWithClearDevice = {
                replace(deviceInstallationStauts == GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE)
            }
            val deviceToReplace = deviceToReplaceAccessPoints?.device?.toDevice()
            if (deviceToReplace != null && deviceToReplace.isXMulticom() != isXMulticom) {
                notifyError(null, R.string.install_smart_error_cannotReplaceDevice, isFatal = true)
                return
            }
            proceedWithClearDevice()
            return
        }
        val installedAccessPointIds = accessPointsViewModels.filter {
            it.state == ConfigureAccessPointState.ALREADY_INSTALLED
        }.mapNotNull { it.accessPoint.scId }
        when {
            installedAccessPointIds.isNotEmpty() &&
                !AccessPointPermissionsManagers(installedAccessPointIds).can(AccessPointPermissionsManager.Action.INSTALL_AUTOMATION) -> {
                notifyError(null, R.string.install_smart_error_notPermitted, isFatal = true)
            }
            inProgressAccessPointToContinue != null -> {
                if(accessPointsViewModels.isEmpty() ||
                   accessPointsViewModels.none { it.bleAccessPoint.idx == inProgressAccessPointToContinue.accessIdx &&
                                                 it.bleAccessPoint.accessId ==  inProgressAccessPointToContinue.accessId }){
                    notifyError(null, R.string.install_smart_error_cannotContinueAutomation, isFatal = true)
                }
            }
            deviceInstallationStauts != GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE -> justClear()
            !isXMulticom -> clearOrExit(false)
            devIsXMulticom == false -> clearOrExit(false)
            // The device and its server record are both of that type, and continuing is offered
            // only if some access point is S01.
            devIsXMulticom == true -> if(accessPointsViewModels.any{ it.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S01_ACTIVE_AND_AVAILABLE }) clearOrExitOrContinue() else clearOrExit(true)
        }
    }

    /**
     * Drops the current view models, so the next network status reply reloads them, then wipes the
     * channels.
     */
    fun clearDevice() {
        clearingDevice = true
        accessPointsViewModels.clear()
        clearDeviceChannels()
    }

    fun getAllAccessPointViewModels(): List<ConfigureAccessPointViewModel> = accessPointsViewModels

    // true when every access point reports S05_NOT_AVAILABLE
    var areAllAccessPointsNotAvailable = false
        /**
         * Notifies accessPointBoxesVisible, the property derived from this flag.
         */
        private set(value){
            field = value
            notifyPropertyChanged(BR.accessPointBoxesVisible)
        }

    @get:Bindable
    val isAccessPointBoxesVisible: Boolean
        get() = !areAllAccessPointsNotAvailable

    /**
     * Hides access points reporting S05.
     */
    fun getAccessPointsViewModels(): List<ConfigureAccessPointViewModel> =
        accessPointsViewModels.filter {
            it.bleAccessPoint.status != JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE
        }
}
