/*
 * Lists date intervals for one day order; both fields may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class SpecialDayDTO(
    val dayOrder: Int?,
    val dates: List<IntervalDTO>?,
)
