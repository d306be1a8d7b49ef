/*
 * Describes a course as plain data: its title, overall start and end strings, a list of sessions
 * with check-in times, and a location that adds contact fields to inherited address data.
 */
package com.brivemex.sdk.api.services.accessautomation.response

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO

/**
 * dateStart, dateEnd and eventId are var, so they can be reassigned after construction; eventId is
 * null unless given.
 */
data class CourseDTO(
    val title: String,
    var dateStart: String,
    var dateEnd: String,
    val dates: List<CourseDateDTO>,
    val location: LocationDTO,
    var eventId: String? = null,
) {
    data class CourseDateDTO(
        val dateStart: String,
        val dateEnd: String,
        val checkinDate: String,
    )

    data class LocationDTO(
        var name: String? = null,
        val telephone: String? = null,
        val fax: String? = null,
        val email: String? = null,
    ) : AddressInformationDTO()
}
