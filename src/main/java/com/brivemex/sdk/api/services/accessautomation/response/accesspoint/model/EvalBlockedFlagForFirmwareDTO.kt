/*
 * Carries nullable isDeviceBlocked and isApBlocked flags as one immutable value.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class EvalBlockedFlagForFirmwareDTO
    (
    val isDeviceBlocked: Boolean?,
    val isApBlocked: Boolean?,
)
