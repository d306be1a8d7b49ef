/*
 * Carries the same report fields as MaintenanceReportDTO plus a list of parameters, each recording
 * one setting's old and new numeric values.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.authentication.response.UserDTO

class MaintenanceReportDetailDTO(
    val id: String?,
    val accessPointId: String?,
    val organizationId: String?,
    val organizationName: String?,
    val installer: UserDTO?,
    val finished: Boolean?,
    val startTime: String?,
    val endTime: String?,
    val parameters: List<Parameter>?
) {
    /**
     * Gson's SerializedName maps the JSON key udm onto unitOfMeasurement, and idx defaults to 0
     * when the constructor gets no value for it.
     */
    inner class Parameter(
        val idx: Int = 0,
        val description: String?,
        val oldValue: Long?,
        val newValue: Long?,
        val type: com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO.Type?,
        val isNumWithDisable: Boolean?,
        val exp: Long?,
        val struct: Map<Long, String>?,
        @SerializedName("udm")
        val unitOfMeasurement: String?
    )
}
