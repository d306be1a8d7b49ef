/*
 * Gives a calendar date as day and month integers, with no year.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class IntervalDateDTO(
    val day: Int,
    val month: Int,
)
