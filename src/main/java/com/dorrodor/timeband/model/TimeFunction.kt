package com.dorrodor.timeband.model

import java.io.Serializable

/**
 * The function set on each slot of one day of a function-type timer profile.
 */
data class TimeFunction(
    val dayOrder: TimebandDay,
    val slots: List<FunctionSlot> = listOf()
) : Serializable
