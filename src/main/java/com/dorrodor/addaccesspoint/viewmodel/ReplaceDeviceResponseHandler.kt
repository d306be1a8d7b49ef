/*
 * Reacts to a device-replacement Response. It marks the configure view model as replaced and no
 * longer replaceable, then fires a firmware blocked-flag evaluation for newDeviceId. It then
 * fetches the access point by scId, applies it to the view model, stores it locally and runs the
 * whitelist sync for the same scId. When the sync succeeds, the access point is applied again and
 * the listener is notified. If either the fetch or the sync fails, the replace-device error is
 * reported through installViewModel.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EvalBlockedFlagForFirmwareRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.database.DataBase
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class ReplaceDeviceResponseHandler(
    private val configureViewModel: ConfigureAccessPointForEnduserViewModel,
    private val installViewModel: InstallForEnduserViewModel,
    private val newDeviceId: String
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        configureViewModel.replaceable = false
        configureViewModel.replaced = true
        val deviceId: String = newDeviceId
        // If the BLE info is missing or any link in the chain is null, an empty string is sent
        // instead of the request being skipped.
        val firmware: String = installViewModel.bleDeviceInfo?.firmware ?: ""
        val deviceTypeValue: String = installViewModel.bleDeviceInfo?.type?.toDeviceType()?.toDeviceType()?.value ?: ""
        val request = EvalBlockedFlagForFirmwareRequest(
            EvalBlockedFlagForFirmwareRequest.DeviceData(
                deviceId,
                firmware,
                deviceTypeValue
            ),
            null
        )
        // Both callbacks are empty, so nothing below depends on how this evaluation turns out.
        JWServicesFactory.AccessAutomation.accessPointService.evalBlockedFlagForFirmware(request).handleCall(
            onSuccess = { },
            onError = { }
        )
        // The !! throws if scId is null, before any fetch starts. The sync is nested in onSuccess,
        // so it runs only after the access point has been stored.
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(configureViewModel.item.scId!!).handleCall(
            onSuccess = { responseDetails ->
                val accessPoint = (responseDetails.item as AccessPointCommonDTO).toAccessPoint()
                configureViewModel.setAccessPoint(accessPoint)
                DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
                JWServicesFactory.AccessAutomation.accessPointService.synchAllWhitelist(configureViewModel.item.scId!!).handleCall(
                    onSuccess = {
                        configureViewModel.setAccessPoint(accessPoint)
                        installViewModel.listener?.onAccessPointsLoaded()
                    },
                    onError = {
                        installViewModel.notifyError(it.getJWErrorMessageLabel(), R.string.install_smart_replaceDeviceForAccessPoint_error)
                    }
                )
            },
            onError = {
                installViewModel.notifyError(it.getJWErrorMessageLabel(), R.string.install_smart_replaceDeviceForAccessPoint_error)
            }
        )
    }
}
