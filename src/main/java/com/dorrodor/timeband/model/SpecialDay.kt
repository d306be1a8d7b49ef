package com.dorrodor.timeband.model

import java.io.Serializable

/**
 * Keyed by dayOrder; dates is empty when none are given.
 */
data class SpecialDay(
    val dayOrder: TimebandDay,
    /**
     * Lista de intervalos correspondientes al dia especial.
     */
    val dates: List<Interval> = listOf()
) : Serializable
