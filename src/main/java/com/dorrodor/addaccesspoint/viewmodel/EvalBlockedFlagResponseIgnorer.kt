/*
 * Empty success callback for the firmware blocked-flag evaluation; ReinstallDeviceResponseHandler
 * passes it so that call's result is discarded.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.EvalBlockedFlagForFirmwareResponse

internal object EvalBlockedFlagResponseIgnorer : (EvalBlockedFlagForFirmwareResponse) -> Unit {

    override fun invoke(response: EvalBlockedFlagForFirmwareResponse) {
    }
}
