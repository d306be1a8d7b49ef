/*
 * Holds slot integers for one day order; the list and each entry may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class TimeBandDTO(
    val dayOrder: Int?,
    val slots: List<Int?>?,
)
