/*
 * Success callback for the access point firmware version update; it accepts the blocked-flag
 * evaluation response and does nothing with it.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.EvalBlockedFlagForFirmwareResponse

internal object UpdateAccessPointFirmwareVersionSuccess : (EvalBlockedFlagForFirmwareResponse) -> Unit {
    override fun invoke(it: EvalBlockedFlagForFirmwareResponse) {}
}
