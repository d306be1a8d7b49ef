/*
 * Groups access points into two lists, own and others, plus a device that may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO

data class AllDeviceAccessPointsDTO(
    val own: List<AccessPointCommonDTO>,
    val others: List<AccessPointCommonDTO>,
    val device: DeviceDTO?
)
