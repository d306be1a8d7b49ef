/*
 * Runs after the server accepts a device replacement. It marks the access point as replaced and
 * fires a firmware blocked-flag evaluation for the new device, whose outcome is ignored. It then
 * reloads the access point so that ReinstallDetailsResponseHandler can continue to the whitelist
 * sync.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EvalBlockedFlagForFirmwareRequest
import com.dorrodor.business.mappers.toDeviceType
import com.dorrodor.utils.handleCall

internal class ReinstallDeviceResponseHandler(
    val viewModel: ConfigureAccessPointViewModel,
    val installViewModel: InstallViewModel,
    val newDeviceId: String
) : (Response) -> Unit {

    override fun invoke(response: Response) {
        // Both flags are set before either request starts.
        viewModel.replaceable = false
        viewModel.replaced = true

        // Type is empty when the BLE info or its type is missing, or when either toDeviceType
        // mapping yields null.
        val type = when (installViewModel.bleDeviceInfo?.type) {
            null -> ""
            else -> installViewModel.bleDeviceInfo!!.type!!.toDeviceType()?.toDeviceType()?.value ?: ""
        }

        val body = EvalBlockedFlagForFirmwareRequest.DeviceData(
            newDeviceId,
            installViewModel.bleDeviceInfo?.firmware ?: "",
            type
        )
        // The firmware falls back to an empty string when no BLE info is present.
        val request = EvalBlockedFlagForFirmwareRequest(body, null)
        JWServicesFactory.AccessAutomation.accessPointService.evalBlockedFlagForFirmware(
            request
        ).handleCall(
            EvalBlockedFlagResponseIgnorer,
            ReinstallErrorIgnorer
        )

        // Only this call carries the flow on; its failure is reported through
        // ReinstallDeviceErrorHandler, while evaluation errors are swallowed.
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(viewModel.item.scId!!).handleCall(
            ReinstallDetailsResponseHandler(viewModel, installViewModel),
            ReinstallDeviceErrorHandler(installViewModel)
        )
    }
}
