package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointInstalledRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointInstalledWithIDRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.GetRadioInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.database.DataBase
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings

/**
 * [InstallForEnduserViewModel] handles the install flow.
 * @property replacingDevice: true if replacing a previous paired device
 * @property scDeviceIdToReplace: dorrodor device id to replace.
 */
class InstallForEnduserViewModel(
    private val replacingDevice: Boolean,
    private val scDeviceIdToReplace: String?,
) : BaseObservable(), JWAccessAutomationNegotiatorListener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener, DeviceProvider.Listener, BleDeviceInfoPreviewData {

    /**
     * Delegate to view model main behaviour
     */
    interface Listener {
        fun onPairNeeded()
        fun onError(label: String, labelResId: Int, isWarning: Boolean = false, fatal: Boolean = false)
        fun onSaveNetwork()
        fun onAccessPointsLoaded()
        fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel)
        fun onSucceededToInstall()
        fun onDisconnected()
        fun onDeviceReplacedForAccessPoints()
    }

    /**
     * Delegate to handle radio actions
     */
    interface RadioListener {
        fun onFailedToClearAll(result: RadioActionResult)
        fun requestBLE(commonRequestBLE: CommonRequestBLE)
        fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit)
        fun askUserForClearAll(proceedWithClearAll: () -> Unit)
    }

    //region PROPERTIES

    var context: Context? = null
    private var radioListener: RadioListener? = null
    private var listener: Listener? = null
    var bleDeviceInfo: JWBLEDeviceInfo? = null
    private var negotiator: NegotiatorsPool.Item? = null
    private var accessPointsViewModels: MutableList<ConfigureAccessPointForEnduserViewModel> = mutableListOf()
    var uuidm: String? = null
    var selectedConfigureAccessPointViewModel: ConfigureAccessPointForEnduserViewModel? = null
    private var successfullyInstalled = false
    //endregion



    private fun requestAccessPointRadio(currentAccessIdx: Int) {
        // Without a negotiator, the request is dropped silently.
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
        // The selected view model must be set and already in the list; the saved view model takes
        // over its slot.
        accessPointsViewModels[accessPointsViewModels.indexOf(selectedConfigureAccessPointViewModel!!)] = viewModel

        if (viewModel.state == ConfigureAccessPointState.IN_PROGRESS) {
            setDeviceInstallationStatus(GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE)
        }

        if (notifyInstallationCompleted) {
            if (!isConnected()) {
                notifyError(
                    labelResId = R.string.install_error_missingBleConnection
                )
                // Nothing is synchronized or marked installed without a BLE connection.
                return
            }
            // The access point is marked installed only after the parameter update completes,
            // whatever its result.
            AccessPointStatusSynchronizer
                .updateParameters(viewModel.item, completed = { _, _ -> setAccessPointInstalled(viewModel) })
        } else {
            // The selection is kept unless the flow moves on to the report.
            if (proceedToReport) selectedConfigureAccessPointViewModel = null
            listener?.onAccessPointsLoaded()
        }
    }

    /**
     * Check if timer profiles are supported for starting device.
     */
    fun areTimerProfilesSupportedForStartingDevice(): Boolean {
        // With no device to replace, or none stored under that id, support is assumed.
        val dbDevice = scDeviceIdToReplace?.let { DataBase.deviceDao.getByScId(it) }
        val device = dbDevice?.toDevice()
        return device?.areTimerProfilesSupported ?: true
    }

    fun isDeviceReplaceFirmwareDowngrade(): Boolean {
        val dbDevice = scDeviceIdToReplace?.let { DataBase.deviceDao.getByScId(it) }
        val device = dbDevice?.toDevice()
        val newFirmware = device?.firmware?.toDoubleOrNull()
        val oldFirmware = bleDeviceInfo?.firmware?.toDoubleOrNull()
        // True only when the firmware stored for the replaced device is numerically higher than
        // the connected device's firmware, e.g. "2.1" stored vs "1.9" connected. A missing device
        // or a non-numeric firmware on either side gives false.
        return newFirmware != null && oldFirmware != null && newFirmware > oldFirmware
    }

    /**
     * Mark the given access point as installed, asking the user about its radio transmitters when needed.
     */
    fun setAccessPointInstalled(viewModel: ConfigureAccessPointForEnduserViewModel) {
        selectedConfigureAccessPointViewModel = viewModel
        Tracker.track(TrackerAction.BLE_SET_AS_INSTALLED)

        // When replacing a device, the radio prompts are skipped and the installed message goes
        // out directly.
        if(!replacingDevice) {
            val info = viewModel.radioInfoMessage?.payload as? GetRadioInfoResponsePayload
            if (info != null) {
                // Radio types other than 1 and 2 always prompt for a clear-all, even with no
                // transmitters.
                when (info.radioType) {
                    // For radio types 1 and 2 the user is only asked when transmitters are present
                    1, 2 -> {
                        when (info.rtxNum) {
                            // No transmitters, so there is nothing to ask; mark as installed
                            // straight away.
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
                // Without radio info, the access point is marked installed with no radio prompt.
                notifyAccessPointInstalled()
            }
        }
        else {
            notifyAccessPointInstalled()
        }
    }

    private fun proceedWithClearAll() {
        // The selection may have been cleared before this runs; in that case nothing happens.
        val viewModel = selectedConfigureAccessPointViewModel ?: return
        viewModel.clearAll(uuidm, resultCallback = { actionResult: RadioActionResult ->
            when (actionResult) {
                // Only a successful clear-all marks the access point installed; every other result
                // is reported and the access point stays not installed.
                RadioActionResult.Success -> notifyAccessPointInstalled()
                is RadioActionResult.Failure, RadioActionResult.NotAuthorized,
                RadioActionResult.Timeout, RadioActionResult.Unreachable -> {
                    radioListener?.onFailedToClearAll(actionResult)
                }
            }
        }, requestBleCallback = { requestBLE -> radioListener?.requestBLE(requestBLE) })
    }

    private fun notifyAccessPointInstalled() {
        // Without a selection or a negotiator, no installed message is sent.
        val viewModel = selectedConfigureAccessPointViewModel ?: return
        // The replacement message carries the access point UUID along with its index.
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

    private fun notifySelectedAccessPointInstalled() {
        val viewModel = selectedConfigureAccessPointViewModel ?: return
        viewModel.notifyInstallationCompleted { error ->
            if (error != null) {
                // On error the selection is dropped and the list is shown again; on success the
                // access point is synchronized with the backend.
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

    private fun syncWithAccessPoint(accessPoint: AccessPoint, otherUuidms: Array<UuidmAndPublicKeyDTO>? = null, completion: (synchronized: Boolean, error: Throwable?) -> Unit) {
        // An access point without a server id completes as not synchronized, with no request made.
        val accessPointId = accessPoint.scId ?: return completion(false, null)
        // Entries lacking a public key are left out; with no other uuidms the whitelist is empty.
        val publicKeys = otherUuidms?.filter { it.publicKey != null }?.map { JWBLEWhitelistItem(it.uuidm, it.publicKey, JWBLEWhitelistItem.KeyType.PUBLIC_KEY) } ?: listOf()

        // These calls only build the callbacks; the request is made below.
        val successCallback = this::syncResponseHandler.invoke(accessPoint, publicKeys, completion)
        val userSyncErrorCallback = this::syncErrorHandler.invoke(completion)

        // With no context there is no user, so the user sync path below is taken.
        val currentUser = context?.let { Settings.get(it).user }
        if ((currentUser?.getCurrentRole()?.let { it.isOrganization() } == true)) {
            handleCall(
                request = JWServicesFactory.AccessAutomation.getAccessPointService().syncOrganizationForAccessPoint(
                    accessPointId,
                    currentUser?.getCurrentRole()?.organizationId.orEmpty(),
                ),
                successCallback = this::organizationSyncCallback.invoke(accessPointId, userSyncErrorCallback, successCallback),
                errorCallback = userSyncErrorCallback,
            )
        } else {
            // Any role that is not installer admin, including no user at all, syncs as userSa.
            val role = if (currentUser?.getCurrentRole()?.isInstallerAdmin() == true) UserDTO.Role.installerAdmin else UserDTO.Role.userSa
            handleCall(
                request = JWServicesFactory.AccessAutomation.getAccessPointService().syncUserForAccessPoint(accessPointId, SCSecKeysManager.userId, role),
                successCallback = this::userSyncCallback.invoke(successCallback),
                errorCallback = userSyncErrorCallback,
            )
        }
    }

    fun onCompleted() {
        // Set before notifying so bound views read the new value.
        successfullyInstalled = true
        // Data-binding id of the bound property
        notifyPropertyChanged(760)
        listener?.onSucceededToInstall()
    }
}
