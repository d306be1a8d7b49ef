/*
 * Immutable holder for an active service's type, substatus and expiring date.
 */
package com.brivemex.sdk.api.services.digitalservice.response

data class SCActiveServiceDTO(
    val type: SCServiceTypeDTO?,
    val substatus: ServiceSubStatusDTO?,
    val expiringDate: String?
)
