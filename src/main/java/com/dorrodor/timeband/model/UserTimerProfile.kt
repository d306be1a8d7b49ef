package com.dorrodor.timeband.model

import com.dorrodor.business.model.SCGenericModel

/**
 * The timer profile assigned to a user of an automation.
 */
data class UserTimerProfile(
    val userId: String? = null,
    val type: String? = null,
    val idx: Int?,
    val name: String?
) : SCGenericModel()
