package com.dorrodor.timeband.model

import com.dorrodor.business.model.SCGenericModel
import org.joda.time.DateTime

/**
 * A timer profile kept in the user's archive, to be imported into an automation's profile.
 */
data class TimerProfileArchive(
    val id: String?,
    val name: String?,
    val lastUpdate: DateTime?,
    val timeBands: List<TimeBand> = listOf(),
    val specialDays: List<SpecialDay> = listOf(),
    val createdBy: String?
) : SCGenericModel(id)
