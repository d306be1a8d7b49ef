package com.dorrodor.installer.commands.viewmodel

import com.github.mikephil.charting.data.LineDataSet

/**
 * Null when the list is empty.
 */
private val List<LineDataSet>.xMax: Float?
    get() = map { it.xMax }.maxOrNull()

private val List<LineDataSet>.yMin: Float?
    get() {
        return map { it.yMin }.minOrNull()
    }

private val List<LineDataSet>.yMax: Float?
    get() {
        return map { it.yMax }.maxOrNull()
    }
