package com.dorrodor.timeband.common

import android.graphics.Color

/**
 * The colours that mark the two jolly days in the day list and on the special days calendar.
 */
object JollyColor {
    val jolly1Color: Int = Color.parseColor("#F39200")
    val jolly2Color: Int = Color.parseColor("#7B3FA0")
}
