package com.dorrodor.installer.commands

/**
 * A motor's current over time (first monitoring version): x in seconds, y the current, threshold
 * the current limit at that time.
 */
data class MonitoringGraph(val samples: List<MonitoringGraphSample>)

data class MonitoringGraphSample(val x: Float, val y: Float, val threshold: Float)
