/*
 * Converts timer profile data between the SDK's cloud DTOs and the app's models: toBusiness reads
 * responses, and toRequest builds requests. Reading is lenient: missing lists become empty,
 * entries with an unknown day or an unreadable date are dropped, and missing validity flags count
 * as valid. Writing leaves out days with nothing to send and sorts slots so requests go in slot
 * order. Dates carry only day and month on the wire.
 */
package com.dorrodor.timeband.mappers

import com.brivemex.sdk.api.services.accessautomation.request.timeband.FunctionRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.FunctionSlotRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.IntervalRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.SpecialDayRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.TimeBandRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.TimeFunctionRequest
import com.brivemex.sdk.api.services.accessautomation.response.AccessPointTimerProfileDTO
import com.brivemex.sdk.api.services.accessautomation.response.FunctionDTO
import com.brivemex.sdk.api.services.accessautomation.response.FunctionSlotDTO
import com.brivemex.sdk.api.services.accessautomation.response.IntervalDTO
import com.brivemex.sdk.api.services.accessautomation.response.IntervalDateDTO
import com.brivemex.sdk.api.services.accessautomation.response.SpecialDayDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimeBandDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimeFunctionDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimerProfileArchiveDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimerStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimerTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.UserTimerProfileDTO
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.Function
import com.dorrodor.timeband.model.FunctionSlot
import com.dorrodor.timeband.model.Interval
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.timeband.model.TimeFunction
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.timeband.model.TimerType
import com.dorrodor.timeband.model.UserTimerProfile
import org.joda.time.DateTime

/**
 * Nested lists go through the per-item mappers below, so an entry with an unknown dayOrder is left
 * out instead of failing the whole profile. A user role whose name matches no UserRole.Role
 * becomes null while the user id is kept.
 */
fun AccessPointTimerProfileDTO.toBusiness(): AccessPointTimerProfile = AccessPointTimerProfile(
    id = id,
    idx = idx,
    statusId = statusId,
    name = name,
    type = profileType?.toBusiness(),
    status = status?.toBusiness(),
    enabled = enabled,
    timeBands = timeBands.orEmpty().mapNotNull { it.toBusiness() },
    specialDays = specialDays.orEmpty().mapNotNull { it.toBusiness() },
    functions = timeFunctions.orEmpty().mapNotNull { it.toBusiness() },
    allFunctionsValid = allFunctionsValid ?: true,
    lastUpdateDate = lastUpdate.toDateTime(),
    userIds = userIds.orEmpty().map { user ->
        AccessPointTimerProfile.UserId(user.userId, UserRole.Role.values().firstOrNull { it.name == user.userRole })
    }
)

/**
 * Read with the same leniency as the automation profile; an archive carries no functions.
 */
fun TimerProfileArchiveDTO.toBusiness(): TimerProfileArchive = TimerProfileArchive(
    id = id,
    name = name,
    lastUpdate = lastUpdate.toDateTime(),
    timeBands = timeBands.orEmpty().mapNotNull { it.toBusiness() },
    specialDays = specialDays.orEmpty().mapNotNull { it.toBusiness() },
    createdBy = createdBy
)

fun UserTimerProfileDTO.toBusiness(): UserTimerProfile = UserTimerProfile(userId = userId, idx = idx, name = name)

/**
 * A band without a known day is dropped.
 */
fun TimeBandDTO.toBusiness(): TimeBand? {
    // dayOrder must match a TimebandDay, 0 to 8; any other value, or none, returns null and the
    // caller's mapNotNull drops the band. Null slots inside the band are skipped.
    val day = dayOrder?.let { TimebandDay.getFromAssociatedInt(it) } ?: return null
    return TimeBand(day, slots.orEmpty().filterNotNull())
}

fun TimeFunctionDTO.toBusiness(): TimeFunction? {
    // Uses the same day check as time bands; each remaining slot keeps its function and validity
    // flag.
    val day = dayOrder?.let { TimebandDay.getFromAssociatedInt(it) } ?: return null
    return TimeFunction(day, slots.orEmpty().filterNotNull().map { it.toBusiness() })
}

/**
 * A missing isFunctionValid counts as valid, just as a missing allFunctionsValid does on the
 * profile.
 */
fun FunctionSlotDTO.toBusiness(): FunctionSlot = FunctionSlot(slot, function?.toBusiness(), isFunctionValid ?: true)

fun FunctionDTO.toBusiness(): Function = Function(code, description)

fun SpecialDayDTO.toBusiness(): SpecialDay? {
    val day = dayOrder?.let { TimebandDay.getFromAssociatedInt(it) } ?: return null
    return SpecialDay(day, dates.orEmpty().mapNotNull { it.toBusiness() })
}

/**
 * The cloud keeps day and month only: the dates fall in the current year, the 29th of February
 * on the 28th where the year has none.
 */
fun IntervalDTO.toBusiness(): Interval? {
    // An interval needs both ends; if either end is missing or unreadable, the whole interval is
    // dropped.
    val start = startDate?.toDateTime() ?: return null
    val end = endDate?.toDateTime() ?: return null
    return Interval(start, end)
}

private fun IntervalDateDTO.toDateTime(): DateTime? {
    // Months outside 1 to 12 and days below 1 are rejected; a day too large for its month is
    // clamped below, not rejected.
    if (month !in 1..12 || day < 1) return null
    // Starts from the first of the month in the current year, so the month's length is known
    // before the day is set.
    val firstOfMonth = DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1).withMonthOfYear(month)
    // Day 31 with month 4 gives the 30th of April.
    return firstOfMonth.withDayOfMonth(minOf(day, firstOfMonth.dayOfMonth().maximumValue))
}

/**
 * Each of these four mappers is a when over every constant with no else, so a constant added to
 * either enum stops compilation until it is mapped here.
 */
fun TimerTypeDTO.toBusiness(): TimerType = when (this) {
    TimerTypeDTO.FUNCTIONALITY -> TimerType.FUNCTIONALITY
    TimerTypeDTO.USERS_RTX -> TimerType.USERS_RTX
}

fun TimerStatusDTO.toBusiness(): TimerStatus = when (this) {
    TimerStatusDTO.EMPTY -> TimerStatus.EMPTY
    TimerStatusDTO.ACTIVE -> TimerStatus.ACTIVE
    TimerStatusDTO.PENDING -> TimerStatus.PENDING
}

fun TimerType.toRequest(): TimerTypeDTO = when (this) {
    TimerType.FUNCTIONALITY -> TimerTypeDTO.FUNCTIONALITY
    TimerType.USERS_RTX -> TimerTypeDTO.USERS_RTX
}

fun TimerStatus.toRequest(): TimerStatusDTO = when (this) {
    TimerStatus.EMPTY -> TimerStatusDTO.EMPTY
    TimerStatus.ACTIVE -> TimerStatusDTO.ACTIVE
    TimerStatus.PENDING -> TimerStatusDTO.PENDING
}

/**
 * A day without slots is not sent.
 */
fun TimeBand.toRequest(): TimeBandRequest? =
    if (slots.isEmpty()) null else TimeBandRequest(dayOrder.associatedInt, slots.sorted())

fun TimeFunction.toRequest(): TimeFunctionRequest? {
    // A slot counts only if it has a function other than NO_FUNCTION_CODE; a day with no such slot
    // is not sent.
    val set = slots.filter { it.function != null && it.function.code != Function.NO_FUNCTION_CODE }
    if (set.isEmpty()) return null
    // Slots are sent sorted by slot number, whatever order the model holds them in.
    return TimeFunctionRequest(dayOrder.associatedInt, set.sortedBy { it.slot }.map {
        FunctionSlotRequest(it.slot, it.function?.let { function -> FunctionRequest(function.code, function.description) })
    })
}

fun SpecialDay.toRequest(): SpecialDayRequest? =
    if (dates.isEmpty()) null else SpecialDayRequest(dayOrder.associatedInt, dates.map {
        IntervalRequest(
            startDate = IntervalDateDTO(it.startDate.dayOfMonth, it.startDate.monthOfYear),
            endDate = IntervalDateDTO(it.endDate.dayOfMonth, it.endDate.monthOfYear)
        )
    })
