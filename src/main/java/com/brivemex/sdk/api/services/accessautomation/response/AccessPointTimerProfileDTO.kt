package com.brivemex.sdk.api.services.accessautomation.response

/**
 * A timer profile of an access point: when its users may open it, or when it runs functions by
 * itself, and the users bound to it.
 */
data class AccessPointTimerProfileDTO(
    val id: String?,
    val idx: Int?,
    val statusId: Long?,
    val name: String?,
    val profileType: TimerTypeDTO?,
    val status: TimerStatusDTO?,
    val enabled: Boolean?,
    val timeBands: List<TimeBandDTO>?,
    val specialDays: List<SpecialDayDTO>?,
    val timeFunctions: List<TimeFunctionDTO>?,
    val allFunctionsValid: Boolean?,
    val lastUpdate: String?,
    val userIds: List<UserIdDTO>?
) {
    /**
     * A user bound to the profile, with the role (UserRole.Role name) the user has there.
     */
    data class UserIdDTO(val userId: String, val userRole: String? = null)
}
