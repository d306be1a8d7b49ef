/*
 * Builds an intervention ComponentDTO from a business AccessPointComponent, tagged with the given
 * intervention type.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO.ComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO.ComponentInterventionType
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO.ComponentInterventionType.INSERTED
import com.dorrodor.business.model.accesspoint.AccessPointComponent

internal object ComponentToDto : (AccessPointComponent, ComponentInterventionType) -> ComponentDTO {
    override fun invoke(
        component: AccessPointComponent,
        type: ComponentInterventionType
    ): ComponentDTO =
        (component.recognizedType
            ?.let {
                ComponentDTO(it, it.type, type)
            } ?: ComponentDTO(
            component.serialNumber,
            component.model,
            component.brand,
            component.type,
            null,
            component.scId,
            null,
            type
        )).also { it.active = if (type == INSERTED) true else null }
}
