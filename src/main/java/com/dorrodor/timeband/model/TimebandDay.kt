package com.dorrodor.timeband.model

import androidx.annotation.StringRes
import com.dorrodor.R

/**
 * The days of a timer profile: the seven week days, Monday first, then the two jolly days that
 * special days are programmed with. associatedInt is the dayOrder that the cloud and the device
 * use; the days are sent to the device in that order, 0 to 8.
 */
enum class TimebandDay(
    val associatedInt: Int,
    @StringRes val shortLabelResId: Int,
    @StringRes val wideLabelResId: Int
) {
    MONDAY(0, R.string.common_label_TIMEBAND_day_monday_short, R.string.common_label_TIMEBAND_day_monday),
    TUESDAY(1, R.string.common_label_TIMEBAND_day_tuesday_short, R.string.common_label_TIMEBAND_day_tuesday),
    WEDNESDAY(2, R.string.common_label_TIMEBAND_day_wednesday_short, R.string.common_label_TIMEBAND_day_wednesday),
    THURSDAY(3, R.string.common_label_TIMEBAND_day_thursday_short, R.string.common_label_TIMEBAND_day_thursday),
    FRIDAY(4, R.string.common_label_TIMEBAND_day_friday_short, R.string.common_label_TIMEBAND_day_friday),
    SATURDAY(5, R.string.common_label_TIMEBAND_day_saturday_short, R.string.common_label_TIMEBAND_day_saturday),
    SUNDAY(6, R.string.common_label_TIMEBAND_day_sunday_short, R.string.common_label_TIMEBAND_day_sunday),
    JOLLY1(7, R.string.common_label_TIMEBAND_jolly1, R.string.common_label_TIMEBAND_jolly1),
    JOLLY2(8, R.string.common_label_TIMEBAND_jolly2, R.string.common_label_TIMEBAND_jolly2);

    companion object {
        val sortedForUIAllWeekDays: List<TimebandDay> = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)

        val sortedForUIAllDays: List<TimebandDay> = sortedForUIAllWeekDays + listOf(JOLLY1, JOLLY2)

        fun getFromAssociatedInt(associatedInt: Int): TimebandDay? = values().find { it.associatedInt == associatedInt }
    }
}
