package com.dorrodor.addaccesspoint.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.R
import com.dorrodor.business.getLabelResId
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.networksetup.viewmodel.SimManagementViewModel
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction

/**
 * Receives negotiation request failures and Bluetooth/device callbacks. Each failed request is
 * turned into a user-facing error, or into a step of the flow that continues.
 */
class InstallForEnduserViewModel : BaseObservable(), JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener, DeviceProvider.Listener, BleDeviceInfoPreviewData {

    // for network management
    private lateinit var deviceNetworkSetupViewModel: NetworkSetupViewModel
    /**
     * Both lateinit fields must be assigned before a failure is delivered. The FORCE_SIM_EXP and
     * GET_DEVICE_SPECIAL_KEY paths read them, and reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var simManagementViewModel: SimManagementViewModel

    interface Listener {

        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)

        fun onAccessPointsLoaded()

        fun onSucceededToInstall()

        fun onDisconnected()

        fun onDeviceReplacedForAccessPoints()

        fun onSaveNetwork()

        fun onError(
            label: String,
            labelResId: Int,
            isWarning: Boolean,
            fatal: Boolean
        )

        fun onPairNeeded()
    }

    enum class CurrentFlow {
        PAIR_OTK, PAIR_PSK, INSTALL
    }

    /**
     * Stays null until a flow is chosen. While null, a GET_DEVICE_SPECIAL_KEY failure takes the
     * non-PSK path.
     */
    private var currentFlow: CurrentFlow? = null

    /**
     * Only read when GET_DEVICE_SPECIAL_KEY fails during PAIR_PSK.
     */
    private var canJustRepairWithPSK: Boolean = false

    //region messages

    private fun onError(
        code: Message.Code?,
        errorCode: ErrorCode?
    ) {
        // Maps the failed request code to a label. Steps that leave nothing to continue with are
        // marked fatal.
        when (code) {

            // With no request code, the SDK error code picks the label, falling back to the
            // generic message when that is null too.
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
                    fatal = true
                )
            }

            Message.Code.ADD_ME -> {
                notifyError(
                    labelResId = R.string.install_error_bleAddMe,
                    fatal = true
                )
            }

            Message.Code.ADD_ME_WITH_OTK -> {
                notifyError(
                    labelResId = R.string.pair_error_bleOTKDecryptFailed,
                    fatal = true
                )
            }

            Message.Code.GET_DEVICE_INFO -> {
                notifyError(
                    labelResId = R.string.install_error_bleGetDeviceInfo,
                    fatal = true
                )
            }

            Message.Code.FORCE_SIM_EXP -> {
                notifyError(
                    labelResId = R.string.install_error_bleForceSimExp,
                    fatal = true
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
                    fatal = true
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
                    fatal = true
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

            // The failure is tracked before the user is told, so it is recorded even if the error
            // handling goes elsewhere.
            Message.Code.SET_ACCESS_POINT_INSTALLED, Message.Code.SET_ACCESS_POINT_INSTALLED_WITH_ID, -> {
                Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED_FAILED)
                notifyError(
                    labelResId = R.string.install_error_bleSetAccessPointInstalled
                )
            }

            Message.Code.CLEAR_DEVICE_CHANNELS -> {
                // A timed-out clear is not reported to the user
                if (errorCode != ErrorCode.TIME_OUT) {
                    notifyError(
                        labelResId = R.string.install_smart_clearDevice_error,
                        fatal = true
                    )
                }
            }

            Message.Code.GET_DEVICE_SPECIAL_KEY -> {
                // Failing to get the special key is not always an error. In PSK pairing it either
                // falls back to whitelist cleanup, keeping authorized devices, or stops the
                // pairing. In other flows the install simply moves on to reading the network
                // status.
                if (currentFlow == CurrentFlow.PAIR_PSK) {
                    if (canJustRepairWithPSK) {
                        startWhitelistCleanupAndSync(shouldRemoveAuthorizedDevicesIfNecessary = false)
                    } else {
                        notifyError(
                            labelResId = R.string.pairDevice_error_pair_pairUserWithPSKNotSupported,
                            fatal = true
                        )
                    }
                } else {
                    deviceNetworkSetupViewModel.getDeviceNetworkStatus()
                }
            }

            else -> {
                // Any code not listed above gets the generic install error, without the fatal
                // flag.
                notifyError(labelResId = R.string.install_error_generic)
            }
        }
    }

    // endregion

    //region errors

    override fun onRequestFailed(
        message: RequestMessage<*>?,
        errorCode: ErrorCode?
    ) {
        when (message?.code) {
            // A failed forced SIM expiration is reported to the SIM view model as an unsuccessful
            // result, not shown as an error here.
            Message.Code.FORCE_SIM_EXP -> {
                simManagementViewModel.onForceSimExpResult(successful = false)
            }

            else -> {
                onError(
                    code = message?.code,
                    errorCode = errorCode
                )
            }
        }
    }

}
