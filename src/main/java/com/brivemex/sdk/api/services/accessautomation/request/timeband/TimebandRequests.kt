package com.brivemex.sdk.api.services.accessautomation.request.timeband

import com.brivemex.sdk.api.services.accessautomation.response.IntervalDateDTO

/**
 * A period of a special day: from a day and month to another.
 */
data class IntervalRequest(val startDate: IntervalDateDTO, val endDate: IntervalDateDTO)

class AssignTimerProfileToUserRequest(val idTimerProfile: Int?, val idUser: String?)

class CloneTimerArchiveRequest(val timeArchiveId: String?, val name: String?)

class UpdateTimerArchiveRequest(val name: String?, val timebands: List<TimeBandRequest>, val specialDays: List<SpecialDayRequest>)

class UsersAssociatedTimerProfilesRequest(val usersIds: List<String>)

/**
 * A timer profile as an access point holds it.
 */
class UpdateAccessPointTimerProfileRequest(
    val name: String?,
    val type: String?,
    val timeBands: List<TimeBandRequest>?,
    val specialDays: List<SpecialDayRequest>?,
    val timeFunctions: List<TimeFunctionRequest>?,
    val profileType: String?,
    val status: String?,
    val enabled: Boolean?
)
