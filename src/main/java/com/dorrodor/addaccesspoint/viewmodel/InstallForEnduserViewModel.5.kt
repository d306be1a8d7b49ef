package com.dorrodor.addaccesspoint.viewmodel

import androidx.databinding.BaseObservable
import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.MakeMeEndUserRequest
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.obmebex.sdk.security.SCSDKSecurity
import com.dorrodor.R
import com.dorrodor.addaccesspoint.usecases.CleanupWhitelistAndSyncUseCase
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toCategoryTypeDTO
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.handleGenericCall
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.bouncycastle.util.encoders.Hex
import java.nio.charset.Charset

open class InstallForEnduserViewModel(
    private val replacingDevice: Boolean,
    private val cleanupWhitelistAndSyncUseCase: CleanupWhitelistAndSyncUseCase
) : BaseObservable(), JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener,
    DeviceProvider.Listener,
    BleDeviceInfoPreviewData {

    enum class CurrentFlow {
        PAIR_OTK,
        PAIR_PSK,
        INSTALL
    }

    interface Listener {
        fun onPairNeeded()
        fun onAccessPointsLoaded()
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)
        fun onSucceededToInstall()
        fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean)
        fun onSaveNetwork()
        fun onDisconnected()
        fun onDeviceReplacedForAccessPoints()
    }

    /**
     * Must be assigned before the installation checks run, or reading it throws.
     */
    private lateinit var accessPointsViewModels: List<ConfigureAccessPointForEnduserViewModel>
    private var apiDeviceInfo: Device? = null
    private var bleDeviceSpecialKey: ByteArray? = null
    /**
     * Assigned only when a flow is chosen. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentFlow: CurrentFlow
    private var enduserListener: EnduserListener? = null
    private var isPermissionDeniedWhileLoadingDevice: Boolean = false
    private var listener: Listener? = null
    private var readyToInstall: Boolean = false

    /**
     * Access points in NOT_AVAILABLE state are skipped. The rest are grouped by category, board,
     * configuration and firmware, so the type lookup runs once per distinct combination. For
     * example, three access points sharing one combination give one request.
     */
    private fun isInstallationForTypeAllowed(completion: (Boolean) -> Unit) {
        accessPointsViewModels.filter {
            it.getState() != ConfigureAccessPointState.NOT_AVAILABLE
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
            // One access point with any of the four fields missing makes the whole check false,
            // and no type lookup is made.
            if (it.containsKey(null)) {
                completion(false)
            } else {
                it.filter {
                    it.key != null
                }.map {
                    // A non-null key can only come from info whose four fields were all non-null,
                    // so the first value of the group is never null here.
                    val bleAccessPointInfo = it.value.first()!!
                    JWServicesFactory.AccessAutomation.accessPointService.getAccessPointType(
                        bleAccessPointInfo.category.toCategoryType().toCategoryTypeDTO().name,
                        bleAccessPointInfo.board,
                        bleAccessPointInfo.configuration,
                        bleAccessPointInfo.firmware
                    )
                }.run {
                    // The zipped results are discarded. Only whether every lookup succeeded
                    // decides the completion. RxJava 3 signals an error when zip is given an empty
                    // source list.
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

    private fun setReadyToInstall() {
        // The bindings and onAccessPointsLoaded are notified before readyToInstall becomes true,
        // so code run from those callbacks still reads it as false.
        notifyPropertyChanged(680)
        notifyPropertyChanged(219)
        notifyPropertyChanged(224)
        notifyPropertyChanged(216)
        notifyPropertyChanged(218)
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
        // True once the device info was loaded or permission was denied while loading it.
        val areAllAccessIdsOfMyDevice =
            apiDeviceInfo != null || isPermissionDeniedWhileLoadingDevice
        if (!AvailableFeaturesChecker.isInstallationFromEndUserAllowed()) {
            enduserListener?.onNoSuitableActions(this)
        } else if (areAllAccessIdsOfMyDevice || isAnyBleAccessPointAlreadyInstalled()) {
            // The result of checkAccessIds decides ownership here; its second value is ignored.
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
            // With nothing installed and no device info, the type check alone decides, and no
            // proceed-type choice is offered.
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

    private fun askProceedType(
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
                            // Reported as fatal and not as a warning.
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
                        // withoutPSK stays null when the type is not installable, so the listener
                        // receives no plain-install option. Access points without a name are left
                        // out of the names list.
                        val withPSKname: List<String> =
                            getAccessPointsViewModels().map { viewModel ->
                                viewModel.accessPoint.name
                            }.filterNotNull()
                        // Only the first access point with an scId decides the manager role. If
                        // none has one, the user is treated as not the manager.
                        val amITheManager: Boolean =
                            getAccessPointsViewModels().find { accessPointViewModel ->
                                accessPointViewModel.accessPoint.scId != null
                            }?.accessPoint?.iAmTheManager() ?: false
                        val withPSKmanager = {
                            currentFlow = CurrentFlow.PAIR_PSK
                            proceedPairWithPSK(asUserManager = true)
                        }
                        // Manager pairing is always offered, but regular pairing is offered only
                        // when the user is not already the manager.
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

    private fun proceedPairWithPSK(asUserManager: Boolean) {
        val manufacturerScId = apiDeviceInfo?.scId
        // Without the device scId no request is sent, and a pairing error is reported at once.
        if (manufacturerScId == null) {
            val pairSyncResult =
                EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair)
            enduserListener?.onPairResult(this, pairSyncResult)
        } else {
            val request = mapOf(
                SERIAL_NUMBER_FIELD to getSerialNumber(),
                USER_TYPE_FIELD to if (asUserManager) PairRequest.UserType.MANAGER_USER else PairRequest.UserType.STANDARD_USER
            )
            // The JSON map holds the serial number and the user type. It is encrypted with
            // bleDeviceSpecialKey and then hex-encoded, so each ciphertext byte becomes two
            // characters: 32 bytes give 64 characters.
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
                    // Success is reported only after the whitelist cleanup and sync finish.
                    // Passing false keeps authorised devices in place.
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
     * Each use-case result maps one-to-one onto an EnduserListener result carrying the same
     * throwable or message resource.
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
     * Data-class equality over the four fields is what makes these usable as groupBy keys.
     */
    private data class InstallationData(
        val category: String,
        val board: String,
        val configuration: String,
        val firmware: String
    )

    companion object {
        private const val SERIAL_NUMBER_FIELD = "serialNumber"

        private const val USER_TYPE_FIELD = "userType"
    }
}
