/*
 * Assigns a list of integer slots to one timeband day.
 */
package com.dorrodor.timeband.model

import java.io.Serializable

data class TimeBand(
    val dayOrder: TimebandDay,
    val slots: List<Int> = listOf()
) : Serializable
