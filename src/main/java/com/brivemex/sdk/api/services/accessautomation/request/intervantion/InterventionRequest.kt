/*
 * Carries one intervention's data as a request, reusing InterventionDTO's nested type, status,
 * component and travel-date types, so the request and response sides share those value types.
 */
package com.brivemex.sdk.api.services.accessautomation.request.intervantion

import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO

/**
 * maintainer, the three flags, components and both travel dates must be non-null. The other fields
 * may be null, and the dates are plain unparsed strings. As a data class, it compares, hashes and
 * copies by all properties, including the mutable vars.
 */
data class InterventionRequest(
   var id: String?,
   val maintainer: String,
    val customer: String?,
    val accessPoint: String?,
   var dateBegin: String?,
    var dateEnd: String?,
   var interventionType: InterventionDTO.InterventionType?,
    var warrantyStatus: Boolean,
    var installationStatusBefore: String?,
    var installationStatusAfter: String?,
    var customerPresent: Boolean,
   var failuresAnomalies: String?,
    var report: String?,
    var notes: String?,
     var components: List<InterventionDTO.ComponentDTO>,
    val customerTraining: Boolean,
    var interventionStatus: InterventionDTO.InterventionStatus?,
    var travelOutward: InterventionDTO.TravelDateDTO,
    var travelReturn: InterventionDTO.TravelDateDTO,
    var draft: Boolean?,
    var pending: Boolean?
)
