package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.device.CheckTemporaryUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.GenerateUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

/**
 * Drives installing a device for an end user. It combines Bluetooth negotiation, connection status
 * and device provider callbacks with the backend calls below.
 */
open class InstallForEnduserViewModel : BaseObservable(),
    JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener,
    BleDeviceInfoPreviewData {

    interface Listener {
        /**
         * The mobile device needs to be paired with the device first.
         */
        fun onPairNeeded()

        fun onSaveNetwork()

        /**
         * The device was installed.
         */
        fun onSucceededToInstall()

        /**
         * Device has been disconnected.
         */
        fun onDisconnected()

        /**
         * An error has been detected.
         *
         * @param label       Unexpected message that will be displayed
         * @param labelResId  The message that will be displayed
         */
        fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean)

        fun onAccessPointsLoaded()

        fun onDeviceReplacedForAccessPoints()

        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)
    }

    internal var context: Context? = null
    var enduserListener: EnduserListener? = null

    val deviceService: DeviceServiceDao = JWServicesFactory.AccessAutomation.deviceService

    private val scDeviceIdToReplace: String? = null

    internal var apiDeviceInfo: Device? = null

    private var apiAlreadyInstalledAccessPoints: List<AccessPoint>? = null

    private var canJustRepairWithPSK = false

    private var isPermissionDeniedWhileLoadingDevice = false

    var otkUuidm: String? = null
    var clearingDevice = false

    var otkDeviceId: String? = null

    /**
     * A null id is a fatal error. A device with an online access point is added remotely through
     * the OTK path. Otherwise it needs a nearby Bluetooth device, and if none is found the device
     * counts as offline and the error is fatal.
     */
    internal fun loadDeviceForOtk(scDeviceId: String?) {
        if (scDeviceId == null) {
            notifyError(null, R.string.install_error_laodingDevice, fatal = true)
            return
        }
        handleCall(deviceService.getDevice(scDeviceId),
            { response ->
                apiDeviceInfo = response.item?.toDevice()

                // Only the first access point reported online is used, and it decides between the
                // remote path and the Bluetooth path.
                scOnlineAccessPointId = response.item?.accessPointList?.firstOrNull { it.online }?.id

                if (scOnlineAccessPointId != null) {
                    addMeWithOtk()
                } else {
                    checkBluetoothDevice()
                    if (bluetoothDevice != null) {
                        connect()
                    } else {
                        notifyError(null, R.string.accessPoint_details_error_accessPointOffline, fatal = true)
                    }
                }

            },
            {
                notifyError(it.getJWErrorMessageLabel(), R.string.install_error_laodingDevice, fatal = true)
            })
    }

    private var scOnlineAccessPointId: String? = null

    /**
     * A known otkUuidm skips the pairing checks and goes straight to loading the device. Every
     * failure below is reported through onPairResult, not notifyError.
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

            // The loaded device's id wins over otkDeviceId.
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
                        // Only SC_CHECK_UUIDM_MOBILE_PAIR means "not paired or paired elsewhere".
                        // Every other error code shows the generic pairing message.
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
                    // An existing OTK is checked before pairing, so the user is asked to clear the
                    // configuration even if pairing would also fail.
                    if (response.item?.otkAlreadyGenerated != null) {
                        enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.ClearExistingConfiguration)
                        return@handleCall
                    }

                    // Only an explicit false stops here. A null value falls through to the
                    // access-point check.
                    if (response.item?.pairedWithSmartConnectUser == false) {
                        enduserListener?.onPairResult(this, EnduserListener.PairSyncResult.NoPairedOrPairedWithOtherMobileDevice)
                        return@handleCall
                    }

                    // Access points already installed on this device block a new Bluetooth
                    // install.
                    loadAlreadyInstalledAccessPoint(fun() {
                        // If the lookup failed, the list keeps its earlier value. When that value
                        // is null, the flow goes on to Bluetooth.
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

    private var devicePublicKey: ByteArray? = null

    private var deviceSerialNumberFromPsk: String? = null

    private var devicePskDecriptionKey: ByteArray? = null


    /**
     * Returns without calling the callback when no context is set. It throws if no user is stored
     * in Settings.
     */
    private fun generateUuidm(function: ((item: GenerateUuidmDTO) -> Unit)) {
        val request = GenerateUuidmRequest.Builder()
            .serialNumber(serialNumber)
        val context = this.context ?: return
        val user: User = Settings.get(context).user!!
        val requestInstance = request.email(user.email).mobileId(SCSecKeysManager.mobileId).build()
        handleCall(deviceService.generateUuidm(requestInstance),
            { response ->
                devicePskDecriptionKey = response.item.cryptoKey
                setDeviceInstallationStatus(response.item.deviceInstallationStatus)
                function(response.item)
            },
            {
                notifyError(it.getJWErrorMessageLabel(), R.string.install_error_generatingUuidm, fatal = true)
            })
    }

    private var deviceToReplaceAccessPoints: AllDeviceAccessPointsDTO? = null

    /**
     * The callback runs exactly once on every path: cached, no device to replace, success or
     * failure. A failed fetch is not reported.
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
                setDeviceToReplaceAccessPoints(it.item)
                function()
            },
            {
                function()
            })
    }

    /**
     * Requests that already succeeded clear isPermissionDeniedWhileLoadingDevice, so the flag
     * reflects only the latest attempt.
     */
    internal fun loadDevice(scDeviceId: String) {
        handleCall(deviceService.getDevice(scDeviceId),
            { response ->
                isPermissionDeniedWhileLoadingDevice = false

                apiDeviceInfo = response.item?.toDevice()
                notifyPropertyChanged(222)

                devicePublicKey = apiDeviceInfo?.publicKey
                scOnlineAccessPointId = response.item?.accessPointList?.firstOrNull { it.online }?.id

                // A serial number read earlier from the PSK means the device can just be repaired
                // with the PSK.
                if (deviceSerialNumberFromPsk != null) {
                    canJustRepairWithPSK = true
                }

                // The access-point lookup runs first, so apiAlreadyInstalledAccessPoints is filled
                // before the remote or Bluetooth step.
                loadAlreadyInstalledAccessPoint {
                    if (scOnlineAccessPointId != null) {
                        addMe()
                    } else {
                        checkBluetoothDevice()
                        if (bluetoothDevice != null) {
                            connect()
                        } else {
                            notifyError(null, R.string.accessPoint_details_error_accessPointOffline, fatal = true)
                        }
                    }
                }
            },
            {
                // A denied permission is not fatal. The install goes on with a Device that holds
                // only the id, and the flag records this. Every other error resets both flags and
                // ends fatally.
                when ((it as? ResponseException)?.jwErrorCode) {
                    ErrorCode.ALREADY_INSTALLED_BY_ORGANIZATION_MEMBER -> {
                        isPermissionDeniedWhileLoadingDevice = false

                        clearingDevice = false
                        // Shown as a warning but still fatal.
                        notifyError(null, R.string.install_error_alreadyInstalledByOrganizationMember, true, true)
                    }
                    ErrorCode.PERMISSION_DENIED -> {
                        isPermissionDeniedWhileLoadingDevice = true
                        apiDeviceInfo = Device(scDeviceId)
                        addMe()
                    }
                    else -> {
                        isPermissionDeniedWhileLoadingDevice = false

                        clearingDevice = false
                        notifyError(it.getJWErrorMessageLabel(), R.string.install_error_laodingDevice, fatal = true)
                    }
                }
            })
    }

    /**
     * apiDeviceInfo must be set, or this throws. The callback runs on both success and failure, so
     * callers always continue.
     */
    private fun loadAlreadyInstalledAccessPoint(function: (() -> Unit)) {
        val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

        handleCall(accessPointService.getAccessPoints(
            null, null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            apiDeviceInfo!!.scId, null,
            1, 0,
            null, null, null, null,
            null, null, null, null,
            null),
            {
                // Each successful lookup replaces the list entirely. An empty page yields an empty
                // list, not null.
                apiAlreadyInstalledAccessPoints = it.page.items.map { it.toAccessPoint() }

                function()
            },
            {
                function()
            })
    }

}
