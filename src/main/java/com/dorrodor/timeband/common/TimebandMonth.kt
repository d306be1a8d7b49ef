/*
 * Lists the twelve months as enum constants, each holding its calendar number from 1 to 12 and a
 * string resource for its label.
 */
package com.dorrodor.timeband.common

import com.dorrodor.R

enum class TimebandMonth(
    val associatedInt: Int
) {
    JANUARY(1),
    FEBRUARY(2),
    MARCH(3),
    APRIL(4),
    MAY(5),
    JUNE(6),
    JULY(7),
    AUGUST(8),
    SEPTEMBER(9),
    OCTOBER(10),
    NOVEMBER(11),
    DECEMBER(12);

    val labelResId: Int
        get() = when (this) {
            JANUARY -> R.string.agenda_jenuary
            FEBRUARY -> R.string.agenda_february
            MARCH -> R.string.agenda_march
            APRIL -> R.string.agenda_april
            MAY -> R.string.agenda_may
            JUNE -> R.string.agenda_june
            JULY -> R.string.agenda_july
            AUGUST -> R.string.agenda_august
            SEPTEMBER -> R.string.agenda_september
            OCTOBER -> R.string.agenda_october
            NOVEMBER -> R.string.agenda_november
            DECEMBER -> R.string.agenda_december
        }

    companion object {
        /**
         * Looks up the month by its number across all values: 3 gives MARCH, while 0, 13 or any
         * other number outside 1 to 12 gives null.
         */
        fun getFromAssociatedInt(associatedInt: Int): TimebandMonth? {
            return values().find { it.associatedInt == associatedInt }
        }
    }
}
