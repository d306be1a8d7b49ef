/*
 * Holds an archived timer profile as received; every field is nullable, including both lists.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class TimerProfileArchiveDTO(
    val id: String?,
    val name: String?,
    val lastUpdate: String?,
    val timeBands: List<TimeBandDTO>?,
    val specialDays: List<SpecialDayDTO>?,
    val createdBy: String?
)
