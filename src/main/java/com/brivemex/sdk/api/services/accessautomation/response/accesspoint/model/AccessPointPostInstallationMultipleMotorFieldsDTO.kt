/*
 * Holds a nested list of field DTOs, so field definitions can recurse.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointPostInstallationMultipleMotorFieldsDTO(
    val motorFields: List<AccessPointPostInstallationFieldDTO>?
)
