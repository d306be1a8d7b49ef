/*
 * Ignores the blocked-flag-for-firmware response of the reinstall finalization; its content is not
 * used.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.EvalBlockedFlagForFirmwareResponse

internal object FinalizeReinstallResponseHandler : (EvalBlockedFlagForFirmwareResponse) -> Unit {
    override fun invoke(response: EvalBlockedFlagForFirmwareResponse) = Unit
}
