package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ClearDeviceChannelsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.isConnected
import com.dorrodor.business.isConnecting
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.isXMulticom
import com.dorrodor.common.view.canBeConnected
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.ui.BluetoothUIUtils
import timber.log.Timber

/**
 * Links the BLE connection of one device to the install and pairing screens. It reacts to adapter
 * state, device discovery and negotiator disconnection, and reports progress through Listener.
 */
open class InstallForEnduserViewModel : BaseObservable(),
        JWAccessAutomationNegotiatorListener,
        JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
        DeviceProvider.Listener, BleDeviceInfoPreviewData {

    enum class CurrentFlow {
        PAIR_OTK, PAIR_PSK, INSTALL
    }

    interface Listener {
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)
        fun onAccessPointsLoaded()
        fun onSucceededToInstall()
        fun onError(label: String, labelResId: Int, isWarning: Boolean, fatal: Boolean)
        fun onDisconnected()
        fun onSaveNetwork()
        fun onDeviceReplacedForAccessPoints()
        fun onPairNeeded()
    }

    private var context: Context? = null
    private lateinit var currentFlow: CurrentFlow
    private var bleDeviceInfo: JWBLEDeviceInfo? = null
    private var apiDeviceInfo: Device? = null
    private var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null
    private lateinit var accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel>
    private lateinit var deviceNetworkSetupViewModel: NetworkSetupViewModel
    private lateinit var simManagementViewModel: SimManagementViewModel
    private var bluetoothDevice: JWAccessAutomationBleDevice? = null
    private var didAskedForDeviceClear : Boolean = false
    private var listener: Listener? = null
    private var deviceComponentViewModel: DeviceComponentViewModel? = null
    private var successfullyInstalled: Boolean = false
    private var negotiator: NegotiatorsPool.Item? = null
    private var silentDisconnection: Boolean = false
    private var deviceSerialNumberFromOtk: String? = null
    private var deviceSerialNumberFromPsk: String? = null
    private val replacingDevice: Boolean = false
    // This used only when automation is in progress to continue it
    private val inProgressAccessPointToContinue: AccessPoint? = null
    private var avoidToDisconnectWhenDestroying: Boolean = false

    /**
     * Paired with the unregistration in onDestroy.
     */
    open fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.getBluetoothAdapter()).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    private var initialBluetoothDevice: JWAccessAutomationBleDevice? = null

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus?) {
        // Bluetooth turned off during a connection goes through disconnect(), which is silent, so
        // no disconnection error follows.
        if (status == JWSdkBleImpl.ConnectionStatus.OFF) {
            negotiator?.let {
                if (isConnected(it) || isConnecting(it)) {
                    disconnect()
                }
            }
        }
        onConnectionStatusUpdated()
    }

    override fun onDeviceAppeared(bluetoothDevice: JWBleDevice?) {
        // Only connectable devices trigger a re-check on appearing, while any disappearance does.
        if (bluetoothDevice != null && canBeConnected(bluetoothDevice)) {
            checkBluetoothDevice()
        }
    }

    override fun onDeviceDisappeared(bluetoothDevice: JWBleDevice) {
        checkBluetoothDevice()
    }

    override fun onDeviceChanged(bluetoothDevice: JWBleDevice) {
        // A device change refreshes only the status text.
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
    }

    private fun checkBluetoothDevice() {
        fun getBluetoothDeviceBySerialNumber(serialNumber: String): JWAccessAutomationBleDevice? =
                DeviceProvider.getInstance(BluetoothUtils.getBluetoothAdapter()).devices
                        .filterIsInstance<JWAccessAutomationBleDevice>()
                        .firstOrNull { it.serialNumber == serialNumber }

        Timber.i("InstallForEnduserViewModel checkBluetoothDevice")
        // While connected, only the UI state is refreshed.
        if (isConnected()) {
            onConnectionStatusUpdated()
            return
        }
        // Resolved only once. The OTK serial number takes precedence over the PSK one, and the
        // result stays null while no matching device is in range.
        if (initialBluetoothDevice == null) {
            when {
                deviceSerialNumberFromOtk != null ->
                    initialBluetoothDevice = getBluetoothDeviceBySerialNumber(deviceSerialNumberFromOtk!!)
                deviceSerialNumberFromPsk != null ->
                    initialBluetoothDevice = getBluetoothDeviceBySerialNumber(deviceSerialNumberFromPsk!!)
            }
            Timber.i("InstallForEnduserViewModel checkBluetoothDevice, initialBluetoothDevice evaluated as null")
        }
        // The pool lookup also runs only once, after the initial device is found.
        if (initialBluetoothDevice != null && bluetoothDevice == null) {
            bluetoothDevice = NegotiatorsPool.getBluetoothDevice(initialBluetoothDevice!!)
            Timber.i("InstallForEnduserViewModel checkBluetoothDevice, bluetoothDevice evaluated as $bluetoothDevice")
        }
        bluetoothDevice?.let {
            // Auto-connect needs a connectable device, no current negotiator and no requested
            // disconnection. PAIR_OTK never connects from here. currentFlow must be initialised
            // before this point is reached.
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

    fun onResume() {
        checkBluetoothDevice()
    }

    override fun onDisconnected() {
        Timber.i("InstallForEnduserViewModel onDisconnected, initialBluetoothDevice: $initialBluetoothDevice and bluetoothDevice: $bluetoothDevice")
        // The negotiator is cleared before checkBluetoothDevice runs, because that method only
        // connects when no negotiator is held.
        negotiator = null
        deviceNetworkSetupViewModel.setNegotiator(null)
        simManagementViewModel.setNegotiator(null)
        checkBluetoothDevice()
        // An error is reported only for a disconnection that was not requested and happened before
        // a successful install. In the pairing flows it is fatal.
        if (!silentDisconnection && !successfullyInstalled) {
            when(currentFlow) {
                CurrentFlow.PAIR_OTK -> notifyError(R.string.pairDevice_error_pair, fatal = true)
                CurrentFlow.PAIR_PSK -> notifyError(R.string.pairDevice_error_pair, fatal = true)
                CurrentFlow.INSTALL ->  notifyError(R.string.install_error_disconnected)
            }
            listener?.onDisconnected()
        }
    }

    fun onDestroy() {
        // Child view models drop their context and device supplier so that they hold nothing from
        // this screen. All lateinit view models must be initialised before this runs.
        accessPointsViewModels.forEach {
            it.setContext(null)
            it.setGetBluetoothDevice { null }
            it.connectivityViewModel.setResumed(false)
            it.connectivityViewModel.setContext(null)
        }
        context = null
        deviceNetworkSetupViewModel.onDestroy()
        simManagementViewModel.onDestroy()
        DeviceProvider.getInstance(BluetoothUtils.getBluetoothAdapter()).unregisterListener(this)
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
    }

    fun disconnect() {
        // Set before unregistering so that onDisconnected reports no error and
        // checkBluetoothDevice does not reconnect. Nothing here resets it, so it stays set for the
        // rest of this instance.
        silentDisconnection = true
        NegotiatorsPool.unregister(bluetoothDevice, this, !avoidToDisconnectWhenDestroying)
    }

    @Bindable
    fun getConnectButtonDrawable(): Drawable? = BluetoothUIUtils.getConnectButtonDrawable(context, usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(), negotiator)

    @Bindable
    open fun getConnectMessageBackgroundColor(): SCColor? = BluetoothUIUtils.getConnectMessageBackgroundColor(usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(), negotiator, isConnected())

    @Bindable
    fun getBluetoothStatusButtonText(): String? = BluetoothUIUtils.getBluetoothStatusButtonText(context, usableWithBluetooth(),
            BluetoothUtils.isBluetoothOn(), negotiator, isConnected(), bluetoothDevice)

    /**
     * simManagementViewModel must be initialised before any status callback arrives.
     */
    private fun onConnectionStatusUpdated() {
        notifyPropertyChanged(BR.connectButtonDrawable)
        notifyPropertyChanged(BR.bluetoothStatusButtonText)
        notifyPropertyChanged(BR.connectMessageBackgroundColor)
        simManagementViewModel.onBleStatusChanged()
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates this instance.
     */
    private val handlerTimout = Handler()
    private lateinit var runtimeCallbackTimoutClearDeviceChannels: Runnable

    private fun clearDeviceChannels() {
        negotiator?.getNegotiator()?.run { sendRequestMessage(ClearDeviceChannelsRequestMessage()) }
        // 2 * 60 * 1000 = 120000 ms, a two-minute timeout. It is posted even when no negotiator is
        // held, and runtimeCallbackTimoutClearDeviceChannels must be initialised first.
        handlerTimout.postDelayed(runtimeCallbackTimoutClearDeviceChannels, 2 * 60 * 1000L)
    }

    fun needXMulticomComponent(completion: (Boolean) -> Unit) {
        fun incaseOfError() {
            // Fallback when there is no device to replace. deviceComponentViewModel must be set.
            if (deviceComponentViewModel!!.needXMulticomComponent()) {
                completion(true)
            } else {
                completion(false)
            }
        }
        deviceToReplaceAccessPoints?.let {
            val d = it.device?.toDevice()
            d?.let {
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
                                AccessPointComponentDTO.Type.XMULTICOM) { deviceComponent ->
                            deviceComponent?.run {
                                if (type == AccessPointComponentDTO.Type.XMULTICOM) {
                                    // True only when the XMulticom component carries BLE
                                    // information.
                                    if (bleInformation?.ble != null) {
                                        completion(true)
                                    } else {
                                        completion(false)
                                    }
                                }
                            } ?: completion(false)
                        }
                    }
                }
            } ?: incaseOfError()
        } ?: incaseOfError()
    }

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
        // The flag is set before any check or early return, so the callbacks fire at most once per
        // instance, even when this call ends in an error.
        didAskedForDeviceClear = true
        // Treated as not XMulticom when the BLE info or its type is missing.
        val isCurrentDeviceXMulticom = bleDeviceInfo?.type?.toDeviceType()?.isXMulticom() ?: false
        val isOldDeviceXMulticom = apiDeviceInfo?.isXMulticom
        if (replacingDevice) {
            val proceedWithClearDevice = { replace(false) }
            deviceToReplaceAccessPoints?.device?.toDevice()?.let {
                // A replacement must keep the same XMulticom kind as the stored device, otherwise
                // the error is fatal.
                if (it.isXMulticom != isCurrentDeviceXMulticom) {
                    notifyError(null, R.string.install_smart_error_cannotReplaceDevice, fatal = true)
                    return
                }
                proceedWithClearDevice()
            } ?: proceedWithClearDevice()
            return
        }

        // Only access points already installed count towards the permission check.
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

        // With no installed access point that has an scId, the permission check is skipped.
        if (activeScIds.isNotEmpty()) {
            if (!AccessPointPermissionsManagers(activeScIds).can(AccessPointPermissionsManager.Action.INSTALL_AUTOMATION)) {
                notifyError(null, R.string.install_smart_error_notPermitted, fatal = true)
                return
            }
        }

        inProgressAccessPointToContinue?.let {
            var continuingAccessPoint = false
            for (viewModel in accessPointsViewModels) {
                // A match needs both the index and the access id.
                if (viewModel.bleAccessPoint.idx == it.accessIdx && viewModel.bleAccessPoint.accessId == it.accessId) {
                    continuingAccessPoint = true
                    break
                }
            }
            if (!continuingAccessPoint) {
                notifyError(null, R.string.install_smart_error_cannotContinueAutomation, fatal = true)
            }
            // Returns whether or not a match was found, so continuing an automation never reaches
            // the clear prompts.
            return
        }

        // Any status other than ACTIVE, including null, leads to a plain clear.
        if (deviceInstallationStatus != GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE) {
            justClear()
        } else {
            when {
                // If the current device is not XMulticom, the stored device type is not consulted.
                !isCurrentDeviceXMulticom -> clearOrExit(false)
                // No callback while the stored device type is unknown
                isOldDeviceXMulticom == null -> {
                }
                else -> {
                    if (isOldDeviceXMulticom!!) {
                        var anyAccessPointInProgress = false
                        for (viewModel in accessPointsViewModels) {
                            // One access point in S01_ACTIVE_AND_AVAILABLE is enough to offer the
                            // continue option.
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
}
