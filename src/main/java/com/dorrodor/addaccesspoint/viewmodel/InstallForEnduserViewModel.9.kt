package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import android.os.Handler
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.device.ReInstallDeviceRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyFrameRequestResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

open class InstallForEnduserViewModel : BaseObservable(),
    JWAccessAutomationNegotiatorListener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener, BleDeviceInfoPreviewData {

    private var apiDeviceInfo: Device? = null

    private var clearingDevice = false

    private var listener: Listener? = null

    private var selectedConfigureAccessPointViewModel: ConfigureAccessPointForEnduserViewModel? = null

    private var successfullyInstalled = false

    private var viewModelToReplaceDevice: List<ConfigureAccessPointForEnduserViewModel>? = null

    private lateinit var context: Context

    private val scDeviceIdToReplace: String?

    private var initialBluetoothDevice: JWAccessAutomationBleDevice? = null

    private val deviceService: DeviceServiceDao

    private val handlerTimout: Handler

    private var accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel> = emptyList()

    private val deviceNetworkSetupViewModel: NetworkSetupViewModel

    private var deviceSerialNumberFromOtk: String? = null

    private var deviceSerialNumberFromPsk: String? = null

    private val runtimeCallbackTimoutClearDeviceChannels: Runnable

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

    override fun onPushReceived(message: ResponseMessage?) {

        when (message?.code) {
            Message.Code.GET_DEVICE_INFO -> {
                val responsePayload = message.payload as GetDeviceInfoResponsePayload
                bleDeviceInfo = responsePayload.deviceInfo
            }
            Message.Code.GET_AVAILABLE_WIFIS -> deviceNetworkSetupViewModel.onPushReceived(message)
            Message.Code.GET_PIN_CODE_STATUS -> deviceNetworkSetupViewModel.onPushReceived(message)
            Message.Code.NOTIFY_FRAME_REQUEST -> {
                // Frame notifications whose payload is of another type are ignored. The
                // GET_DEVICE_INFO branch uses a hard cast and would throw instead.
                val payload = message.payload as? NotifyFrameRequestResponsePayload
                    ?: return
                when (payload.code) {
                    Message.Code.CLEAR_DEVICE_CHANNELS -> {
                        // A NACK means the device refused to clear its channels, and installation
                        // cannot go on.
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
        }
    }

    override fun onAsyncResponseReceived(message: ResponseMessage?) {

        when (message?.code) {
            // Only the Wi-Fi list is answered asynchronously. All other codes are ignored.
            Message.Code.GET_AVAILABLE_WIFIS -> deviceNetworkSetupViewModel.onAsyncResponseReceived(message)
        }
    }

    /***********************************/
    /** BleDeviceInfoPreviewData Impl  */
    /***********************************/

    private var bleDeviceInfo: JWBLEDeviceInfo? = null
        set(value) {
            field = value
            // Firmware and hardware are read from this value, so both bindings are refreshed
            // whenever it changes.
            notifyPropertyChanged(BR.deviceFirmware)
            notifyPropertyChanged(BR.deviceHardware)
        }

    @Bindable
    override fun getSerialNumber(): String? {

        // The installation code read from the BLE device comes first. The serial numbers from OTK
        // and then PSK are fallbacks.
        return initialBluetoothDevice?.installationCode
            ?: deviceSerialNumberFromOtk
            ?: deviceSerialNumberFromPsk
    }

    @Bindable
    override fun getDeviceTypeLabel() = BleDeviceInfoPreviewData.getDeviceTypeLabel(deviceType, context)

    @Bindable
    override fun getDeviceManufacturerLabel() =
        BleDeviceInfoPreviewData.getDeviceManufacturerLabel(deviceManufacturer, context)

    @Bindable
    override fun getDeviceFirmware() = bleDeviceInfo?.firmware ?: ""

    @Bindable
    override fun getDeviceHardware() = bleDeviceInfo?.hardware ?: ""

    private val deviceManufacturer: AccessPoint.Manufacturer
        get() = initialBluetoothDevice?.brand?.toManufacturer() ?: AccessPoint.Manufacturer.UNKNOWN

    private val deviceType: Device.Type
        get() = initialBluetoothDevice?.deviceType?.toDeviceType() ?: Device.Type.UNKNOWN

    private fun notifyError(
        label: String?,
        @StringRes
        labelResId: Int,
        isWarning: Boolean = false,
        isFatal: Boolean = false,
    ) {
        // Every error cancels the clear-channels timeout, so a failure already reported is not
        // followed by a second timeout error.
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)
        listener?.onError(label, labelResId, isWarning = isWarning, fatal = isFatal)
    }

    private fun notifyError(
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
        getAccessPointsViewModels()
            .filter { it.state == ConfigureAccessPointState.NOT_STARTED ||
                    it.state == ConfigureAccessPointState.IN_PROGRESS }

    /**
     * Unlike getInstalledAccessPointsCount, this list also includes COMPLETED entries.
     */
    fun getInstalledAccessPointViewModels() =
        getAccessPointsViewModels()
            .filter { it.state == ConfigureAccessPointState.COMPLETED ||
                    it.state == ConfigureAccessPointState.ALREADY_INSTALLED ||
                    it.state == ConfigureAccessPointState.JUST_INSTALLED }

    fun getInProgressAccessPointsCount() = accessPointsViewModels
        .count { it.state == ConfigureAccessPointState.IN_PROGRESS }

    fun getInstalledAccessPointsCount() = accessPointsViewModels
        .count { it.state == ConfigureAccessPointState.ALREADY_INSTALLED ||
                it.state == ConfigureAccessPointState.JUST_INSTALLED }

    fun getReplaceableAccessPointsCount() = accessPointsViewModels
        .count { it.replaceable }

    /**
     * These access points already carry an installation that cannot be taken over by this device.
     */
    fun getInstalledAndNotReplaceableAccessPointsCount() = accessPointsViewModels
        .count {
            (it.state == ConfigureAccessPointState.ALREADY_INSTALLED ||
                    it.state == ConfigureAccessPointState.JUST_INSTALLED)
                    && !it.replaceable
        }

    @Bindable
    fun getSuccessfullyInstallationMessage(): String? {
        if (!successfullyInstalled) {
            return null
        }
        // The device-only message is shown only after a successful install in which no access
        // point was just installed or replaced.
        return if (accessPointsViewModels.any { it.state == ConfigureAccessPointState.JUST_INSTALLED || it.replaced }) {
            null
        }
        else {
            JWLocalizer.get(R.string.install_smart_success_deviceOnly, context)
        }
    }

    private fun finalizeClearDevice() {

        // The clear-channels ACK has arrived, so the pending timeout must not fire on top of this
        // outcome.
        handlerTimout.removeCallbacks(runtimeCallbackTimoutClearDeviceChannels)

        // 1st - Replace device
        val scDeviceId = apiDeviceInfo?.scId
        // When apiDeviceInfo has no scId the replace call is skipped, error stays null, and
        // clearing ends straight away with a new device info request.
        val error = if (scDeviceId != null) {
            deviceService
                .replace(scDeviceId)
                .handleCall(
                    successHandler = {
                        // 2nd - Reload device
                        setDeviceInstallationStatus(GenerateUuidmDTO.DeviceInstallationStatus.NEW)
                        loadDevice(scDeviceId)
                    },
                    errorHandler = { t ->
                        notifyError(label = t.getJWErrorMessageLabel(), labelResId = R.string.install_smart_clearDevice_error, isFatal = true)
                    },
                )
        }
        else {
            null
        }

        if (error == null) {
            clearingDevice = false
            getDeviceInfo()
        }
    }

    /*****************************************/
    /** Install for abort other installations*/
    /*****************************************/
    fun replaceDeviceForAccessPoints() {
        // The replaceable list is captured once here, and later state changes do not alter the
        // batch.
        selectedConfigureAccessPointViewModel = null
        viewModelToReplaceDevice = accessPointsViewModels.filter { it.replaceable }
        reinstallDeviceForNextAccessPoint()
    }


    private fun reinstallDeviceForNextAccessPoint(currentAccessIdx: Int? = null) {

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


    private fun finalizeReinstallDeviceForAccessPoint() {

        // This needs a selected view model and a device with an scId, otherwise the !! throws.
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
                successHandler = {
                    reinstallDeviceForNextAccessPoint(selectedViewModel.bleAccessPoint.idx)
                },
                errorHandler = { t ->

                    notifyError(
                        label = t.getJWErrorMessageLabel(),
                        labelResId = R.string.install_smart_replaceDeviceForAccessPoint_error
                    )
                },
            )
    }
}
