/*
 * Carries two nullable lists, of ServiceStatusDTO and ServiceSubStatusDTO values, reused from the
 * digital service response types.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device

import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO

data class XMBDevicesRequest(
    val statusArray: List<ServiceStatusDTO>?,
    val substatusArray: List<ServiceSubStatusDTO>?
)
