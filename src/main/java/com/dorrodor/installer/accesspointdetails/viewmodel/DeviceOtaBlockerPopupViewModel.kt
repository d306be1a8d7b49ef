/*
 * Drives a popup that starts a device firmware update and follows its progress. updateFirmware
 * fetches firmware data for the access point's device, reloads that access point from the server
 * and saves it, then sends each firmware payload over MQTT in turn. Its completion gets null on
 * success or a string resource id on failure. status moves to WAITING_UPDATE_TO_START once every
 * payload is sent. refreshStatus, called after notifications are refreshed, then sets UPDATING and
 * later UPDATED or WAITING_USER_INPUT, and listener receives UI reloads, busy events and errors.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetUpdateFirmwareMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManagers
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.handleCall

class DeviceOtaBlockerPopupViewModel(val accessPoint: AccessPoint, val notificationsViewModel: AccessPointDetailsViewModel): BaseObservable(), AccessPointStatusSynchronizer.MainListener
{

    interface Listener {
        fun reloadUI()
        fun onOtaBusy()
        fun onErrorUpdatingOta(labelResId: Int)
    }
    var listener: Listener? = null

    enum class Status {
        WAITING_USER_INPUT,
        WAITING_UPDATE_TO_START,
        UPDATING,
        UPDATED
    }

    // Only this class changes it: refreshStatus sets UPDATING while notificationsViewModel reports
    // an update, then UPDATED or WAITING_USER_INPUT once that ends.
    var status: Status = Status.WAITING_USER_INPUT
        private set

    // Services

    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
    private val deviceService = JWServicesFactory.AccessAutomation.deviceService


    // Permissions

    var permissionsManagers = AccessPointPermissionsManagers(listOfNotNull(accessPoint.scId))

    // The permission checked depends on connectivity: EXECUTE_OTA_MANDATORY_ONLINE when the access
    // point is online, EXECUTE_OTA when it is offline.
    fun canExecuteOtaMandatory(): Boolean = permissionsManagers.can(
        if (accessPoint.isOnline) {
            AccessPointPermissionsManager.Action.EXECUTE_OTA_MANDATORY_ONLINE
        } else {
            AccessPointPermissionsManager.Action.EXECUTE_OTA
        }
    )
    fun canSeeOtaPercentage(): Boolean = permissionsManagers.can(AccessPointPermissionsManager.Action.VIEW_OTA_DEVICE_PROGRESS)
    fun isUpdating(): Boolean = notificationsViewModel.isUpdatingDevice
    // True when no end user is paired, or when the current user is the owner.
    fun isNotPairedVisible() = !accessPoint.isPairedWithEndUser() || accessPoint.iAmTheOwner()


    // Update

    private fun sendNextUrlPayload(index: Int, accessPoint: AccessPoint, urlPayloads: List<SetUpdateFirmwareMqttRequestPayload>, completion: (idStringError: Int?) -> Unit) {
        // Index equal to the list size ends the chain, so an empty list completes at once with
        // null. With three payloads, indexes 0, 1 and 2 are sent one after another, each only
        // after the previous call succeeds, and index 3 completes. A failed send stops the chain
        // with an error id and leaves status unchanged.
        if (index == urlPayloads.size) {
            status = Status.WAITING_UPDATE_TO_START
            completion(null)
            return
        }
        // Uses the access point passed in, which is the copy refreshed from the server, not the
        // class property.
        accessPointService.sendAccessPointMqttMessage(
            id = accessPoint.scId!!,
            uuidm = accessPoint.myUuidm!!,
            payload = urlPayloads[index],
            endToEndSecurityPlugin = MqttEndToEndSecurityPluginImpl.create(accessPoint)
        ).handleCall(
            onSuccess = {
                sendNextUrlPayload(index + 1, accessPoint, urlPayloads, completion)
            },
            onError = {
                completion(R.string.editDevice_updateFirmware_error)
            }
        )
    }
    // If the device or its scId is null, nothing is requested and completion is never called.
    fun updateFirmware(completion: (idStringError: Int?) -> Unit) {
        accessPoint.device?.scId?.let { scDeviceId ->
            deviceService.getFirmware(
                scDeviceId = scDeviceId,
                page = null
            ).handleCall(
                onSuccess = { updateFirmwareResponse ->
                    accessPointService.getAccessPoint(updateFirmwareResponse.item.accessPointId).handleCall(
                        onSuccess = { accessPointResponse ->
                            var accessPoint = (accessPointResponse.item as AccessPointCommonDTO).toAccessPoint()
                            DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
                            if (accessPoint.isOnline) {
                                // These checks use the refreshed copy, which is already saved to
                                // the database. Payloads are sent only when it is online and has
                                // myUuidm; otherwise completion gets the matching error id.
                                if (accessPoint.myUuidm != null) {
                                    sendNextUrlPayload(0, accessPoint, updateFirmwareResponse.item.commandPayload, completion)
                                } else {
                                    completion(R.string.noPermissionForThisAction_message_whitelist)
                                }
                            } else {
                                completion(R.string.accessPoint_details_error_accessPointOffline_onlineRequired)
                            }
                        },
                        onError = {
                            completion(R.string.editDevice_updateFirmware_error)
                        }
                    )
                },
                onError = {
                    completion(R.string.editDevice_updateFirmware_error)
                }
            )
        }
    }

    // AccessPointStatusSynchronizer.MainListener

    fun refreshStatus() {
        // isUpdating reads notificationsViewModel, so notifications must be refreshed before this
        // runs.
        if (isUpdating()) {
            status = Status.UPDATING
        } else if (status == Status.UPDATING){
            // Runs only once an update was seen and has ended. The access point is synced again,
            // and a device that is still blocked is reported as a failed update.
            AccessPointStatusSynchronizer.update(accessPoint) {
                if (it.device?.isDeviceBlocked == true){
                    status = Status.WAITING_USER_INPUT
                    listener?.onErrorUpdatingOta(R.string.editDevice_updateFirmware_error)
                } else {
                    status = Status.UPDATED
                }
                listener?.reloadUI()
            }
        }
        // Runs at once, before any sync callback. In the sync path the UI therefore reloads twice,
        // now and again when the sync finishes.
        listener?.reloadUI()
    }

    // Only notification updates and OTA busy events are handled here; the other callbacks are left
    // empty.
    override fun onLiveChanged(accessPointId: String) {
    }
    override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
    }
    override fun onAccessPointNotificationsUpdated(accessPoint: AccessPoint) {
        // The notifications refresh first so that refreshStatus reads the updated isUpdatingDevice
        // flag.
        notificationsViewModel.updateActiveNotifications() {
            refreshStatus()
        }
    }
    override fun onAccessPointRadioChanged(accessPoint: AccessPoint) {
    }
    override fun onCommandResult(resultData: AccessPointCommandResultData) {
    }
    override fun onWrongPasswordSetup(accessPointId: String) {
    }
    override fun onUserNotInDeviceWhitelist(accessPointId: String) {
    }
    override fun onConfigurationChanged(accessPoint: AccessPoint, newConfiguration: String) {
    }
    override fun onWrongChecksumForCommand(accessPointId: String) {
    }
    override fun onOTABusy(accessPointId: String) {
        listener?.onOtaBusy()
    }
    override fun onDeviceBusy(data: AccessPointCommandResultData) {
    }
    override fun onParameterChanged(
        accessPoint: AccessPoint,
        parameterIdx: Int,
        result: ResponsePayload.Result,
        pushMode: Boolean
    ) {
    }
}
