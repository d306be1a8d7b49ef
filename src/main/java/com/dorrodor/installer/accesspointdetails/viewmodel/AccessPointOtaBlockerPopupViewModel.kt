/*
 * Drives a popup that holds an access point behind a mandatory board OTA, tracking progress in a
 * status the UI reads through the listener. Of the synchronizer callbacks, only the OTA-busy and
 * notifications-updated ones do anything; the rest are empty. A notifications update asks the
 * details view model to refresh its notifications, then calls refreshStatus, which reads that view
 * model's board-updating flag. When updating ends, the board is re-checked through
 * AccessPointStatusSynchronizer: still blocked sends the status back to WAITING_USER_INPUT with an
 * error label, otherwise it becomes UPDATED.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers

class AccessPointOtaBlockerPopupViewModel(val accessPoint: AccessPoint, val notificationsViewModel: AccessPointDetailsViewModel) :
        BaseObservable(), AccessPointStatusSynchronizer.MainListener {

    var listener: Listener? = null

    /**
     * Permissions are checked for this access point's scId alone; a null scId gives an empty list.
     */
    var permissionsManagers = AccessPointPermissionsManagers(listOfNotNull(accessPoint.scId))

    /**
     * Written only by refreshStatus.
     */
    var status = Status.WAITING_USER_INPUT
        private set

    enum class Status {
        WAITING_USER_INPUT,
        WAITING_UPDATE_TO_START,
        UPDATING,
        UPDATED
    }

    interface Listener {
        fun reloadUI()
        fun onOtaBusy()
        fun onErrorUpdatingOta(@StringRes labelResId: Int)
    }

    override fun onOTABusy(accessPointId: String) {
        listener?.onOtaBusy()
    }

    override fun onAccessPointRadioChanged(accessPoint: AccessPoint) {
    }

    override fun onDeviceBusy(data: AccessPointCommandResultData) {
    }

    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
    }

    override fun onWrongChecksumForCommand(accessPointId: String) {
    }

    override fun onUserNotInDeviceWhitelist(accessPointId: String) {
    }

    override fun onWrongPasswordSetup(accessPointId: String) {
    }

    override fun onConfigurationChanged(accessPoint: AccessPoint, newConfiguration: String) {
    }

    override fun onParameterChanged(accessPoint: AccessPoint, parameterIdx: Int, result: ResponsePayload.Result, pushMode: Boolean) {
    }

    override fun onCommandResult(resultData: AccessPointCommandResultData) {
    }

    override fun onLiveChanged(accessPointId: String) {
    }

    override fun onAccessPointNotificationsUpdated(accessPoint: AccessPoint) {
        // refreshStatus runs in the completion block so it reads isUpdatingBoard after the
        // notifications refresh.
        notificationsViewModel.updateActiveNotifications {
            refreshStatus()
        }
    }

    // values to determine if the user can execute the OTA to solve the problem
    fun canExecuteOtaMandatory(): Boolean {
        return permissionsManagers.can(AccessPointPermissionsManager.Action.EXECUTE_OTA_BOARD)
    }

    fun canSeeOtaPercentage(): Boolean {
        return permissionsManagers.can(AccessPointPermissionsManager.Action.VIEW_OTA_PROGRESS)
    }

    fun isUpdating(): Boolean {
        return notificationsViewModel.isUpdatingBoard
    }

    /**
     * True when no end user is paired, or when the current user owns the access point.
     */
    fun isNotPairedVisible() = !accessPoint.isPairedWithEndUser() || accessPoint.iAmTheOwner()

    /**
     * Any pass while the board is updating sets UPDATING; the board check only happens on the
     * first pass after that flag clears, because status must still be UPDATING. If the board is
     * not operative the method returns early, keeping UPDATING and skipping reloadUI.
     */
    fun refreshStatus() {
        if (isUpdating()) {
            status = Status.UPDATING
        } else {
            if (status == Status.UPDATING) {
                if (notificationsViewModel.isBoardNotOperative) {
                    return
                }

                // verify if the board is blocked or not
                AccessPointStatusSynchronizer.update(accessPoint) {
                    if (it.isApBlocked == true) {
                        status = Status.WAITING_USER_INPUT
                        listener?.onErrorUpdatingOta(R.string.common_label_accessPoint_firmwares_installNow_failed)
                    } else {
                        status = Status.UPDATED
                    }

                    listener?.reloadUI()
                }
            }
        }

        listener?.reloadUI()
    }
}
