package com.dorrodor.statics.model

/** The span of time a graph shows; the order is the one of the graphView statsPeriod attribute. */
enum class StatsPeriod {
    WEEK,
    MONTH,
    YEAR,
}
