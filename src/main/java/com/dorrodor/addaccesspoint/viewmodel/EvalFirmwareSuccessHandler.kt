/*
 * Shared stateless callback that receives the firmware blocked-flag evaluation response and
 * returns without reading any of it.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.EvalBlockedFlagForFirmwareResponse

internal object EvalFirmwareSuccessHandler : (EvalBlockedFlagForFirmwareResponse) -> Unit {
  override fun invoke(response: EvalBlockedFlagForFirmwareResponse) {
  }
}
