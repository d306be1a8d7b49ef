/*
 * Links a slot number to an optional function and a nullable validity flag.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class FunctionSlotDTO(
    val slot: Int,
    val function: FunctionDTO?,
    val isFunctionValid: Boolean?,
)
