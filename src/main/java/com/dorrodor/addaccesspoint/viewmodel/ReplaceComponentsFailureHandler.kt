/*
 * On a failed component replacement, it sets every listed DTO's type to XMULTICOM, then reports
 * the error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO

private class ReplaceComponentsFailureHandler(
    private val finalDeviceComponents: List<InterventionDTO.ComponentDTO>,
    private val onReplaceFailed: (Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // This changes the DTO objects in place, so any other holder of the same objects sees the
        // new type.
        finalDeviceComponents.forEach { component ->
            component.type = AccessPointComponentDTO.Type.XMULTICOM
        }
        onReplaceFailed(e)
    }
}
