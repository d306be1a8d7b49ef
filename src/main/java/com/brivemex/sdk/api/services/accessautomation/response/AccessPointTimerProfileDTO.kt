package com.brivemex.sdk.api.services.accessautomation.response

/**
 * A timer profile of an access point: when its users may open it, or when it runs functions by
 * itself.
 */
data class AccessPointTimerProfileDTO(
    val idx: Int?,
    val name: String?,
    val type: String?,
    val profileType: TimerTypeDTO?,
    val status: TimerStatusDTO?,
    val statusId: Long?,
    val enabled: Boolean?,
    val timeBands: List<TimeBandDTO>?,
    val specialDays: List<SpecialDayDTO>?,
    val timeFunctions: List<TimeFunctionDTO>?,
    val users: List<UserTimerProfileDTO>?
)
