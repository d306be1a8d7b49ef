/*
 * Bounds a date range by two day-and-month dates, either of which may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class IntervalDTO(
    val startDate: IntervalDateDTO?,
    val endDate: IntervalDateDTO?
)
