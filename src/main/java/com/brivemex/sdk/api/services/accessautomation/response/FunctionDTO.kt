/*
 * Pairs an integer function code with a description that may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class FunctionDTO(
    val code: Int,
    val description: String?,
)
