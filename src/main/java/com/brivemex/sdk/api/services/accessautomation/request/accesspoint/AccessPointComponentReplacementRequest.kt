/*
 * Request for a component replacement: an optional new access point type plus two optional lists
 * of InterventionDTO.ComponentDTO entries. Every field is nullable, so any part may be omitted.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO

data class AccessPointComponentReplacementRequest(
    val newApType: NewAccessPointType?,
    val deviceComponents: List<InterventionDTO.ComponentDTO>?,
    val components: List<InterventionDTO.ComponentDTO>?
) {
    /**
     * Unlike the outer class, its properties are var, so they can be changed after construction.
     */
    data class NewAccessPointType(
        var accessId: String?,
        var accessIdx: Int?,
        var manufacturer: AccessPointDTO.Manufacturer?,
        var category: AccessPointDTO.Category?,
        var boardType: String?,
        var configuration: String?,
        var firmware: String?,
        var hardware: String?
    )

}
