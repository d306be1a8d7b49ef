/*
 * Carries one non-nullable flag telling whether the checked command is allowed.
 */
package com.brivemex.sdk.api.services.accessautomation.response

data class TimerProfileCheckCommandDTO(
    val isAllowed: Boolean
)
