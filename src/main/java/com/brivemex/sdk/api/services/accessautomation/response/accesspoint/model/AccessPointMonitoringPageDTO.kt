/*
 * Holds one monitoring page with its number and an optional title, areas and visibility, and only
 * visibility can be reassigned after construction.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointMonitoringPageDTO(
    val pageNumber: Int,
    val pageTitle: String?,
    val areas: List<AccessPointMonitoringAreaDTO>?,
    val pageVisible: Boolean?,
    var visibility: AccessPointParameterDTO.DetailConditionDTO?
)
