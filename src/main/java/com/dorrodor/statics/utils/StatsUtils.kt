package com.dorrodor.statics.utils

import com.dorrodor.statics.model.StatsType
import com.dorrodor.utils.SCColor

/**
 * The colour each kind of statistic is drawn in.
 */
object StatsUtils {
    fun getStatsTypeIntColor(statsType: StatsType?): Int = when (statsType) {
        StatsType.TIME -> SCColor.scOrange
        StatsType.SERVICES -> SCColor.scGreen
        StatsType.INSTALLATIONS_TREND -> SCColor.scBlueLighter
        else -> SCColor.scPrimary
    }.get()
}
