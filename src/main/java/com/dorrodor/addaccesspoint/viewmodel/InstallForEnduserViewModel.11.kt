package com.dorrodor.addaccesspoint.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.utils.UuidmStorage

/**
 * Receives BLE negotiation, connection status and device provider callbacks and reports to the
 * listeners below.
 */
open class InstallForEnduserViewModel(
    private var uuidm: String,
    private var bleDeviceInfo: JWBLEDeviceInfo? = null
) : BaseObservable(),
    JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener,
    BleDeviceInfoPreviewData {

    interface Listener {
        fun onError(label: String, labelResId: Int, isWarning: Boolean, fatal: Boolean)
        fun onDisconnected()
        fun onDeviceReplacedForAccessPoints()
        fun onSaveNetwork()
        fun onPairNeeded()
        fun onSucceededToInstall()
        fun onAccessPointsLoaded()
        fun onAccessPointLoaded(accessPointViewModel: ConfigureAccessPointForEnduserViewModel)
    }

    var listener: Listener? = null

    interface RadioListener {
        fun requestBLE(commonRequestBLE: CommonRequestBLE)
        fun askUserForClearAll(checkIfUserAcceptRadioLoseConnectionListener: () -> Unit)
        fun askUserForRadioChoice(
            onProceedWithClearAll: () -> Unit,
            onProceedWithConfigure: () -> Unit
        )

        fun onFailedToClearAll(result: RadioActionResult)
    }

    var radioListener: RadioListener? = null

    enum class CurrentFlow {
        PAIR_OTK,
        PAIR_PSK,
        INSTALL,
    }

    interface EnduserListener {
        /**
         * An error carries either a throwable, which may be null, or a string resource id.
         */
        sealed class PairSyncResult {
            object Success : PairSyncResult()
            data class ThrowableError(val throwable: Throwable?) : PairSyncResult()
            data class MessageError(val messageResId: Int) : PairSyncResult()
        }

        fun onNoSuitableActions(viewModel: InstallForEnduserViewModel)
        fun onFailureToCheckAccessIds(viewModel: InstallForEnduserViewModel)
        fun onInstallationNotAllowedForType(viewModel: InstallForEnduserViewModel)
        fun onPairResult(viewModel: InstallForEnduserViewModel, result: PairSyncResult)
        fun onAskProceedType(
            viewModel: InstallForEnduserViewModel,
            accessPointHumanNames: List<String>,
            onPairWithOwner: () -> Unit,
            onPairWithEndUser: () -> Unit,
            onInstall: () -> Unit
        )
    }

    var enduserListener: EnduserListener? = null

    internal var bluetoothDevice: JWAccessAutomationBleDevice? = null
    val deviceService: DeviceServiceDao

    private lateinit var endToEndSecurityEngine: SCEndToEndSecurityEngine

    @Bindable
    var deviceSimError = false
        private set

    /**
     * Null until a flow is chosen; only this class can change it.
     */
    var currentFlow: CurrentFlow? = null
        private set

    /**
     * Sets clearingDevice before emptying the list. Nothing shown here resets that flag.
     */
    fun clearDevice() {
        clearingDevice = true
        accessPointViewModelList.clear()
        clearDeviceChannels()
    }

    val replacingDevice: Boolean
    private var clearingDevice = false
    internal var avoidToDisconnectWhenDestroying = false
    internal var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null
    internal var apiDeviceInfo: Device? = null
        private set
    internal var successfullyInstalled = false
    var areAllAccessPointsNotAvailable = false
        private set
    private var accessPointViewModelList: MutableList<ConfigureAccessPointForEnduserViewModel>

    // Only the access points that are not marked as not available
    val accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel>
        get() = accessPointViewModelList.filter { it.bleAccessPoint.status != JWBleAccessPoint.AccessPointActivationStatus.S05_NOT_AVAILABLE }

    val deviceNetworkSetupViewModel: NetworkSetupViewModel
    val simManagementViewModel: SimManagementViewModel
    val deviceComponentViewModel: DeviceComponentViewModel

    override var deviceInstallationStatus: GenerateUuidmDTO.DeviceInstallationStatus

    /**
     * Needs apiDeviceInfo and its publicKey to be set, or the !! throws. The uuidm is stored with
     * that key before the secure session is rebuilt on it.
     */
    private fun onAdded() {
        UuidmStorage.save(
            apiDeviceInfo!!,
            DeviceUuidmAndPuKey(
                apiDeviceInfo!!.publicKey!!,
                uuidm
            )
        )
        // The old secure session is cleared first so that the new one rests only on this device's
        // public key.
        endToEndSecurityEngine.clearSecureSession()
        endToEndSecurityEngine.initSecureSession(apiDeviceInfo!!.publicKey)
    }

    /**
     * Returns the backing list itself, including S05_NOT_AVAILABLE entries, so callers see later
     * changes such as clearDevice emptying it.
     */
    val allAccessPointViewModels: List<ConfigureAccessPointForEnduserViewModel>
        get() = accessPointViewModelList

    /**
     * Valid only means BLE device info was given; it does not check that info's contents.
     */
    fun isDeviceValid(): Boolean {
        return bleDeviceInfo != null
    }

    /**
     * Bluetooth use depends only on whether a device object is held, not on its connection state.
     */
    fun usableWithBluetooth(): Boolean {
        return bluetoothDevice != null
    }

    /**
     * Scan failures are ignored here and no listener is told.
     */
    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure?) {}

}
