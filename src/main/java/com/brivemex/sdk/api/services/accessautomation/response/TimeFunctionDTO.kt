/*
 * Lists function slots for one day order; the list and each entry may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class TimeFunctionDTO(
    val dayOrder: Int?,
    val slots: List<FunctionSlotDTO?>?,
)
