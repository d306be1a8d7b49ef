package com.dorrodor.statics.model

/** What a graph counts; the order is the one of the graphView statsType attribute. */
enum class StatsType {
    GENERIC,
    TIME,
    SERVICES,
    INSTALLATIONS_TREND,
}
