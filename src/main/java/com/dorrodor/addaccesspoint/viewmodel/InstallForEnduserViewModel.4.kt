package com.dorrodor.addaccesspoint.viewmodel

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.device.DeviceRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.DeviceResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.InstallDeviceResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.BrokerConfigurationDTO
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.dorrodor.utils.UuidmStorage
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import java.util.TimeZone

open class InstallForEnduserViewModel(
    val deviceService: DeviceServiceDao
): BaseObservable(), JWAccessAutomationNegotiatorListener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener, DeviceProvider.Listener, BleDeviceInfoPreviewData  {
    interface Listener {
        fun onDisconnected()
        fun onError(label: String, @StringRes labelResId: Int, isWarning: Boolean, fatal: Boolean)
        fun onAccessPointsLoaded()
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)
        fun onSucceededToInstall()
        fun onSaveNetwork()
        fun onPairNeeded()
        fun onDeviceReplacedForAccessPoints()
    }

    var clearingDevice: Boolean = false
    private var negotiator: NegotiatorsPool.Item? = null
    var listener: Listener? = null

    var uuidm: String? = null
    var bleDeviceInfo: JWBLEDeviceInfo? = null
    /**
     * This must be assigned before installDevice or requestNextAccessPointInfo runs, otherwise
     * reading it throws.
     */
    private lateinit var accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel>
    private var broker: BrokerConfigurationDTO? = null
    private var apiAlreadyInstalledAccessPoints: List<AccessPoint>? = null
    private var bleDeviceSpecialKey: ByteArray? = null
    internal var apiDeviceInfo: Device? = null
    private var devicePublicKey: ByteArray? = null

    fun installDevice(justInstallCallback: (() -> Unit)?) {
        // The BLE link is checked first because configureBroker later sends over it after the
        // backend call.
        if (!isConnected()) {
            notifyError(R.string.install_error_missingBleConnection)
            return
        }

        apiDeviceInfo?.type = getDeviceType()

        // Only the first access point's device is checked. If its time zone is null, the device's
        // own zone and then the system default are used, even when a later access point has a
        // zone.
        val timezone = accessPointsViewModels.map {
            it.item.device?.timeZone
        }.firstOrNull() ?: apiDeviceInfo?.timeZone ?: TimeZone.getDefault().id

        val request = DeviceRequest.Builder()
            .id(apiDeviceInfo?.scId)
            .serialNumber(getSerialNumber())
            .manufacturer(getDeviceManufacturer().toManufacturer())
            .type(getDeviceType().toDeviceType())
            .firmware(bleDeviceInfo?.firmware)
            .hardware(bleDeviceInfo?.hardware)
            .timezone(timezone)
            .publicKey(devicePublicKey)
            .build()

        // A null apiDeviceInfo means the backend has no device yet, so it is inserted. Otherwise
        // the existing scId is updated and must be non-null.
        val currentDevice = apiDeviceInfo
        if (currentDevice == null) {
            // New device: the install response also carries the broker configuration
            val installSuccessCallback: (InstallDeviceResponse) -> Unit = { response ->
                apiDeviceInfo?.type = getDeviceType()
                val device = response.item.device.toDevice()
                device.type = getDeviceType()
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
                    // invoke() returns Unit, which is non-null, so this block runs only when no
                    // justInstallCallback was given.
                    if (deviceNetworkSetupViewModel.avoidCheckMqttConnection) {
                        listener?.onSaveNetwork()
                        return@run
                    }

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
            // An empty response item keeps the current apiDeviceInfo, so it is non-null here and
            // the save below cannot fail on it.
            val successCallback: (DeviceResponse) -> Unit = {
                val device = it.item?.toDevice() ?: apiDeviceInfo
                device?.type = getDeviceType()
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

                    // The update response carries no broker configuration. A broker kept from an
                    // earlier install is reused; otherwise the backend broker is reset to obtain
                    // one before configuring.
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
     * This requires apiDeviceInfo and its scId to be non-null.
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

    private fun configureBroker() {
        // A broker comes only from the insert or reset-broker responses, or from an earlier run.
        if (broker == null) {
            notifyError(R.string.install_error_bleConfigureBroker)
            return
        }
        // With no negotiator, nothing is sent and no error is reported.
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

    fun requestNextAccessPointInfo(currentAccessIdx: Int? = null) {
        // Takes the first access point in list order whose idx exceeds the current one, and a null
        // index starts from the first. When none remains, the installation status is checked
        // instead of loading more.
        val nextVM = accessPointsViewModels.find {
            currentAccessIdx == null || it.bleAccessPoint.idx > currentAccessIdx
        } ?: run {
            checkEnduserInstallationStatus() {
                if (isAnyBackendOrBleAccessPointAlreadyInstalled()) {
                    // clearingDevice matters only when some access point is already installed, on
                    // the backend or over BLE. Otherwise installation always proceeds.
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
     * A null or empty list counts as nothing installed.
     */
    private fun isAnyBackendAccessPointAlreadyInstalled() = apiAlreadyInstalledAccessPoints.isNullOrEmpty().not()

    private fun isAnyBleAccessPointAlreadyInstalled() = accessPointsViewModels.any {
        // Only the S02_ACTIVE_AND_NOT_AVAILABLE status counts as already installed.
        val result = it.bleAccessPoint.status == JWBleAccessPoint.AccessPointActivationStatus.S02_ACTIVE_AND_NOT_AVAILABLE
        result
    }

    private fun isAnyBackendOrBleAccessPointAlreadyInstalled() = isAnyBleAccessPointAlreadyInstalled() || isAnyBackendAccessPointAlreadyInstalled()

    /**
     * The Throwable passed on success is a placeholder and carries no error. A missing serial
     * number also fails with an empty Throwable, without calling the backend.
     */
    private fun checkAccessIds(completion: (isSuccess: Boolean, resultError: Throwable) -> Unit) {
        val deviceSerialNumber = getSerialNumber() ?: run {
            completion(false, Throwable())
            return
        }
        // Access points without an accessId are left out of the check.
        val accessIds = accessPointsViewModels.mapNotNull { it.bleAccessPoint.accessId }
        handleCall(
            deviceService.checkAccessIds(deviceSerialNumber, accessIds),
            { completion(true, Throwable()) },
            { completion(false, it) }
        )
    }

}
