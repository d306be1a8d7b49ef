package com.dorrodor.statics.model

/**
 * One label under a graph: a number (a day) and a text (a weekday or a month), either of which
 * may be missing, spanning as many units of the axis as its weight.
 */
class XAxisItem(val number: String?, val text: String?, span: Int) {
    val weight: Float = span.toFloat()
}
