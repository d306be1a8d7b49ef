/*
 * Holds one monitor reading (page, status, counters, boolean, struct and value maps, and per-key
 * graph series with timestamps) and builds up graph history across readings. merge creates a fresh
 * sample that takes every non-graph field from the newer reading. Its graph series and timestamps
 * list the newer entries first, then the older ones, capped at 1000. isGraphPageAndArea reports
 * whether a page/area pair addresses the graph area.
 */
package com.dorrodor.installer.commands

import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2

/**
 * V2 specific monitor sampled data for number & bit graph display.
 */
class MonitorSampleV2 : MonitorSampleCommon()
{
	companion object
	{
		private const val graphAreaForGraphPage = 3

		/// Determines if the page and area is for graph page and area.
		fun isGraphPageAndArea(pageNumber: Int, areaNumber: Int?): Boolean
		{
			return AccessPointMonitorViewModelV2.MonitoringV2Pages.isGraphPage(pageNumber)
						   && areaNumber != null
						   && areaNumber == graphAreaForGraphPage
		}

		/// Merges newSample with previous sample adding graph data and limiting
		/// graph data length to 1000 samples.
		/// Returns a new sample with the merged data.
		fun merge(newSample: MonitorSampleV2, previousSample: MonitorSampleV2): MonitorSampleV2
		{
			val mergedGraphs = mutableMapOf<Int, Graph>()
			// Union of keys from both samples, so a series present in only one of them still
			// survives the merge.
			var graphKeySet = mutableSetOf<Int>()

			for (intg in newSample.graphs.keys)
			{
				graphKeySet.add(intg)
			}

			for (intg in previousSample.graphs.keys)
			{
				graphKeySet.add(intg)
			}

			for (key in graphKeySet)
			{
				val newGraph = newSample.graphs[key]
				val previousGraph = previousSample.graphs[key]

				if (newGraph != null && previousGraph != null)
				{
					// Newer samples come first, so dropLast discards the oldest: 600 new plus 700
					// previous gives 1300, and dropLast(300) keeps all 600 new and the first 400
					// previous.
					var graphSamples = newGraph.samples + previousGraph.samples
					if (graphSamples.count() > 1000)
					{
						graphSamples = graphSamples.dropLast(graphSamples.count() - 1000)
					}
					mergedGraphs[key] = Graph(graphSamples)
				}
				else if (newGraph ?: previousGraph != null)
				{
					// A series present in only one sample is copied unchanged and is not trimmed
					// to 1000.
					mergedGraphs[key] = (newGraph ?: previousGraph)!!
				}
			}

			// Trimmed the same way, but independently of each series' length.
			var mergedTimestamps = newSample.graphTimestamps + previousSample.graphTimestamps
			if (mergedTimestamps.count() > 1000)
			{
				mergedTimestamps = mergedTimestamps.dropLast(mergedTimestamps.count() - 1000)
			}

			val result = MonitorSampleV2()

			// previousSample contributes only graphs and timestamps.
			result.page = newSample.page
			result.logicalStatus = newSample.logicalStatus
			result.modfun = newSample.modfun
			result.totalCyclesNumber = newSample.totalCyclesNumber
			result.cyclesNumber = newSample.cyclesNumber
			result.bool = newSample.bool
			result.struct = newSample.struct
			result.values = newSample.values
			result.graphs = mergedGraphs
			result.graphTimestamps = mergedTimestamps
			result.pos1 = newSample.pos1
			result.pos2 = newSample.pos2

			return result
		}
	}

	var page: Int = 0
	var logicalStatus: Int? = null
	var modfun: Int? = null
	var totalCyclesNumber: Long? = null
	var cyclesNumber: Long? = null

	var bool: Map<Int, Boolean> = mutableMapOf<Int, Boolean>()
	var struct: Map<Int, StructItem> = mutableMapOf<Int, StructItem>()
	var values: Map<Int, Int> = mutableMapOf<Int, Int>()

	var graphs: Map<Int, Graph> = mutableMapOf<Int, Graph>()
	var graphTimestamps = listOf<Long>()

	var pos1: Int? = null
	var pos2: Int? = null

	data class StructItem(
			val value: Int,
			val isActive: Boolean)

	data class Graph(val samples: List<Int>)
}
