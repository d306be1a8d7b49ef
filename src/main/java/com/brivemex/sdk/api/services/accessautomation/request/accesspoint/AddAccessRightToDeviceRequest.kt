/*
 * Holds isEndless, isNew and nullable isRenew flags plus optional scServiceId.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class AddAccessRightToDeviceRequest(
    val isEndless: Boolean,
    val isNew: Boolean,
    val scServiceId: String?,
    val isRenew: Boolean?,
)
