/*
 * Draws two live line charts of motor current against time, one per motor, and keeps a per-motor
 * history of sample lists for replay. The view model drives it through the onReloadMotorGraphs
 * callback registered in onCreateView, which routes each motor's MonitoringGraph into drawGraph.
 * While a graph is playing, drawGraph charts the incoming samples and
 * calculateSamplePeriodForReplay stores them in the view model's replay list. When playback is off
 * and replay mode is on, a 30-unit window is cut from the stored samples and drawn instead. The
 * view model's replay lists and indices are the state shared between the two paths.
 */
package com.dorrodor.installer.commands.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.databinding.AccessPointMonitorAdvancedPageBinding
import com.dorrodor.installer.commands.MonitoringGraph
import com.dorrodor.installer.commands.MonitoringGraphSample
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel.Companion.REPLAY_GRAPH_TOTAL_SAMPLES
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel.Companion.REPLAY_SINGLE_SAMPLE
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel.TypeOfGraph
import com.dorrodor.utils.SCColor
import kotlin.collections.emptyList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Relies on the inherited nullable viewModel; every drawing path silently does nothing when it is
 * null.
 */
open class AccessPointAdvancedMonitorPageFragment() : AccessPointMonitorPageFragment() {
    // region Init
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        val binding = AccessPointMonitorAdvancedPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Both charts get identical, non-interactive styling before any data arrives.
        binding.graphViewMotor1.apply {
            setupGraph(binding.graphViewMotor1)
        }

        binding.graphViewMotor2.apply {
            setupGraph(binding.graphViewMotor2)
        }

        // The "30" is the same span as the 30-unit x window kept by updateGraphForCurrentDataSet
        // and the replay range in drawGraph.
        binding.textViewLastActivityWarning.text = getLocalized(
            R.string.common_label_monitor_viewingLastActivityWarning,
            mapOf("seconds" to "30")
        )

        // The lambda captures binding, so it must be cleared when the view goes away (see
        // onDestroyView). A null type redraws both charts; a given type redraws only that motor's
        // chart, and the other graph argument is ignored.
        viewModel?.onReloadMotorGraphs = { motor1, motor2, type ->
            if (type == null) {
                drawGraph(binding.graphViewMotor1, motor1, TypeOfGraph.MOTOR_1)
                drawGraph(binding.graphViewMotor2, motor2, TypeOfGraph.MOTOR_2)
            } else {
                when (type) {
                    TypeOfGraph.MOTOR_1 -> {
                        drawGraph(binding.graphViewMotor1, motor1, type)
                    }

                    TypeOfGraph.MOTOR_2 -> {
                        drawGraph(binding.graphViewMotor2, motor2, type)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Turns off every touch, drag, zoom and highlight gesture so the chart is display only, then
     * styles the axes and legend in white.
     */
    private fun setupGraph(lineChart: LineChart) {
        lineChart.apply {
            setTouchEnabled(false)
            setDragEnabled(false)
            isScaleEnabled = false
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = false
            setDragDecelerationEnabled(false)
            setExtraOffsets(8f, 8f, 8f, 8f)
            setDrawGridBackground(false)

            // The x values are shown as seconds with one decimal, at about five labels.
            xAxis.apply {
                setDrawGridLines(false)
                isEnabled = true
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(true)
                isGranularityEnabled = true
                textColor = SCColor.scWhite.get()
                typeface = WLFonts.Type.regular.typeface
                textSize = 10f
                setLabelCount(5)
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return "${String.format("%.1f", value)} s"
                    }
                }
            }

            // The left axis carries current in amperes, with five forced labels starting at 0;
            // updateGraphForCurrentDataSet overrides this per data set when values go negative.
            axisLeft.apply {
                isEnabled = true
                position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                axisMinimum = 0f
                setDrawGridLines(false)
                setDrawZeroLine(true)
                setDrawAxisLine(true)
                isGranularityEnabled = true
                textSize = 10f
                typeface = WLFonts.Type.regular.typeface
                textColor = SCColor.scWhite.get()
                setLabelCount(5, true)
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return "${String.format("%.1f", value)} A"
                    }
                }
            }

            // Only the left axis is shown.
            axisRight.apply {
                isEnabled = false
                axisMinimum = 0f
                setDrawGridLines(false)
            }

            // The empty no-data text and description keep the chart blank rather than showing
            // placeholder text when the data is null.
            setNoDataText("")
            description = Description()
            description.text = ""
            legend.apply {
                isEnabled = true
                textColor = SCColor.scWhite.get()
                typeface = WLFonts.Type.regular.typeface
                textSize = 10f
            }

        }
    }

    /**
     * A null graph clears the chart. Otherwise the path depends on the view model: while
     * isPlayingGraph is true, the live samples are drawn and recorded for replay; otherwise, if
     * replayModeEnable is set, a stored window is drawn. With neither flag set, or with no view
     * model, the chart keeps whatever it showed before.
     */
    private fun drawGraph(
        lineChart: LineChart,
        graph: MonitoringGraph?,
        drawGraph: TypeOfGraph
    ) {
        // Collapsing the x range to 0..0 and dropping the data empties the chart, with a 500 ms y
        // animation for the change.
        if (graph == null) {
            lineChart.xAxis.axisMinimum = 0f
            lineChart.xAxis.axisMaximum = 0f

            lineChart.setData(null)

            lineChart.animateY(500)
            return
        }

        viewModel?.let {
            // Both data sets come from the same graph, so the threshold line and the intensity
            // line share the same x values.
            if (it.isPlayingGraph) {
                // Standard mode, read from sensor
                val dataSetSamples = createDataSetOrThresholdSample(graph, null, false)
                val dataSetThreshold = createDataSetOrThresholdSample(graph, null, true)

                if (dataSetSamples != null && dataSetThreshold != null) {
                    setupPropertiesDataSetSample(dataSetSamples)
                    setupPropertiesDataSetThreshold(dataSetThreshold)

                    // An empty data set has no meaningful xMin, so 0 is used for the replay
                    // bookkeeping.
                    val xMin = if (dataSetSamples.entryCount == 0)
                        0f
                    else
                        dataSetSamples.xMin

                    // Recording happens before drawing, so the replay list already holds this
                    // frame when the chart updates.
                    calculateSamplePeriodForReplay(xMin, graph, drawGraph)

                    updateGraphForCurrentDataSet(lineChart, dataSetThreshold, dataSetSamples)
                }
            } else {
                // Displaying prev graph
                viewModel?.let {
                    // The window end is set by how far the selected index is from the list size.
                    // If the selected index equals the size, rangeEnd is 0 and the window is
                    // -30..0. If it is two below the size, the window ends at -2 ×
                    // REPLAY_SINGLE_SAMPLE.
                    if (it.replayModeEnable) {
                        val listSampleReplay = when (drawGraph) {
                            TypeOfGraph.MOTOR_1 -> {
                                viewModel?.let { viewModel ->
                                    val listSamples = viewModel.listSampleReplayMotor1

                                    // With six or fewer stored lists, the view model is told to
                                    // hide its replay buttons.
                                    viewModel.forceHideButtons = listSamples.size <= 6
                                    val rangeEnd = ((listSamples.size - viewModel.currentSampleSelectedReplayMotor1) * -REPLAY_SINGLE_SAMPLE).toDouble()
                                    // The inclusive range spans 30 units ending at rangeEnd, as
                                    // Doubles; the Float x of each sample is tested against it.
                                    val range = -30 + rangeEnd..rangeEnd

                                    // Only the most recently stored sample list is filtered. An
                                    // empty history yields an empty list.
                                    listSamples.lastOrNull()?.filter { it.x in range } ?: emptyList()
                                } ?: emptyList()
                            }

                            TypeOfGraph.MOTOR_2 -> {
                                viewModel?.let { viewModel ->
                                    val listSamples = viewModel.listSampleReplayMotor2

                                    viewModel.forceHideButtons = listSamples.size <= 6
                                    val rangeEnd = ((listSamples.size - viewModel.currentSampleSelectedReplayMotor2) * -REPLAY_SINGLE_SAMPLE).toDouble()
                                    val range = -30 + rangeEnd..rangeEnd

                                    listSamples.lastOrNull()?.filter { it.x in range } ?: emptyList()
                                } ?: emptyList()
                            }
                        }

                        // When the window holds no samples, nothing is redrawn and the previous
                        // chart stays.
                        if (listSampleReplay.isNotEmpty()) {
                            val dataSetSamples = createDataSetOrThresholdSample(null, listSampleReplay, false)
                            val dataSetThreshold = createDataSetOrThresholdSample(null, listSampleReplay, true)

                            if (dataSetSamples != null && dataSetThreshold != null) {
                                setupPropertiesDataSetSample(dataSetSamples)
                                setupPropertiesDataSetThreshold(dataSetThreshold)

                                updateGraphForCurrentDataSet(lineChart, dataSetThreshold, dataSetSamples)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one LineDataSet from either source. The graph wins when both are given. showThreshold
     * picks the threshold values instead of the y values as the entry heights, and also picks the
     * localized label. Returns null only when both sources are null.
     */
    private fun createDataSetOrThresholdSample(
        graph: MonitoringGraph?,
        listMonitorGraphSample: List<MonitoringGraphSample>?,
        showThreshold: Boolean
    ): LineDataSet? {
        return if (showThreshold) {
            when {
                graph != null -> {
                    LineDataSet(graph.samples.map { Entry(it.x, it.threshold) }, JWLocalizer.get(R.string.common_label_monitor_threshold, context))
                }

                listMonitorGraphSample != null -> {
                    LineDataSet(listMonitorGraphSample.map { Entry(it.x, it.threshold) }, JWLocalizer.get(R.string.common_label_monitor_threshold, context))
                }

                else -> null
            }
        } else {
            when {
                graph != null -> {
                    LineDataSet(graph.samples.map { Entry(it.x, it.y) }, JWLocalizer.get(R.string.common_label_monitor_motorIntensity, context))
                }

                listMonitorGraphSample != null -> {
                    LineDataSet(listMonitorGraphSample.map { Entry(it.x, it.y) }, JWLocalizer.get(R.string.common_label_monitor_motorIntensity, context))
                }

                else -> null
            }
        }
    }

    /**
     * Threshold is added first and samples second, which fixes their drawing and legend order. It
     * then rescales the y axis to the data and limits the x axis to the last 30 units.
     */
    private fun updateGraphForCurrentDataSet(
        lineChart: LineChart,
        dataSetThreshold: LineDataSet,
        dataSetSamples: LineDataSet
    ) {
        lineChart.data = LineData(dataSetThreshold, dataSetSamples)
        // Any negative value switches to an axis that is symmetric about zero.
        if ((lineChart.data as LineData).yMin < 0f) {
            // A 20% margin over the larger magnitude: yMin -2 and yMax 5 give y = 6, so the axis
            // runs from -6 to 6.
            val y = max(abs(lineChart.yMin), abs(lineChart.yMax)) * 1.2f
            lineChart.axisLeft.axisMinimum = -y
            lineChart.axisLeft.axisMaximum = y
            // Nine forced labels over a symmetric range put zero on the middle label; with ±6 the
            // step is 1.5.
            lineChart.axisLeft.setLabelCount(9, true)
        } else {
            // Resetting first drops any symmetric bounds left from an earlier negative data set,
            // before the axis is pinned back to 0.
            lineChart.axisLeft.resetAxisMinimum()
            lineChart.axisLeft.resetAxisMaximum()
            lineChart.axisLeft.axisMinimum = 0f
            lineChart.axisLeft.setLabelCount(5, true)
        }

        // When the data spans more than 30 units, only the newest 30 are shown. For example, xMin
        // -45 and xMax 0 become -30..0.
        var xMin = (lineChart.data as LineData).xMin
        val xMax = (lineChart.data as LineData).xMax

        if (xMax - xMin > 30f) {
            xMin = xMax - 30f
        }

        lineChart.xAxis.axisMinimum = xMin
        lineChart.xAxis.axisMaximum = xMax
        // Zero-length animation makes the chart take the new data and axis bounds at once.
        lineChart.animateXY(0, 0)
    }

    /**
     * Keeps a rolling list of sample lists for one motor, using the view model's current index as
     * the write position. The residue of the rounded |xMin| decides whether this frame opens a new
     * slot or overwrites the current one.
     */
    private fun calculateSamplePeriodForReplay(
        xMin: Float,
        graph: MonitoringGraph,
        drawGraph: TypeOfGraph
    ) {
        // Since the last step is % 5, the result is 0 to 4, and only 4 reaches the first branch.
        // For example, xMin -24.4 rounds to -24 and gives 4 (new slot), while -29.6 rounds to -30
        // and gives 0 (overwrite).
        val secondPeriodSamplePeriod = (abs(xMin).roundToInt() % 5000) % 5
        var listSamples: MutableList<List<MonitoringGraphSample>>? = null

        when (drawGraph) {
            TypeOfGraph.MOTOR_1 -> {
                when (secondPeriodSamplePeriod) {
                    4, 5 -> {
                        // Past REPLAY_GRAPH_TOTAL_SAMPLES lists, the oldest one is dropped by
                        // rebuilding the list without its first element. The index is then reset
                        // to 17.
                        if (viewModel?.listSampleReplayMotor1?.let { it.size > REPLAY_GRAPH_TOTAL_SAMPLES} == true) {
                            listSamples = viewModel?.listSampleReplayMotor1?.drop(1)?.toMutableList()
                            viewModel?.listSampleReplayMotor1?.clear()
                            listSamples?.let { items ->
                                viewModel?.listSampleReplayMotor1?.addAll(items)
                            }
                            viewModel?.currentIndexSampleForReplayMotor1 = 17
                        }

                        // The index moves forward before the insert. add at an index needs that
                        // index to be no greater than the list size, or it throws
                        // IndexOutOfBoundsException.
                        viewModel?.currentIndexSampleForReplayMotor1 = viewModel?.currentIndexSampleForReplayMotor1?.plus(1) ?: 0
                        viewModel?.listSampleReplayMotor1?.add(viewModel?.currentIndexSampleForReplayMotor1 ?: 0, graph.samples)
                    }

                    else -> {
                        viewModel?.let {
                            // An empty list cannot take set, so the first frame is inserted; this
                            // needs the current index to be 0. Later frames replace the slot at
                            // the current index with the newest samples.
                            if (viewModel?.listSampleReplayMotor1?.isEmpty() == true) {
                                viewModel?.listSampleReplayMotor1?.add(
                                    viewModel?.currentIndexSampleForReplayMotor1 ?: 0,
                                    graph.samples
                                )
                            } else {
                                viewModel?.listSampleReplayMotor1?.set(
                                    viewModel?.currentIndexSampleForReplayMotor1 ?: 0,
                                    graph.samples
                                )
                            }
                        }
                    }
                }
            }

            // Same bookkeeping as for MOTOR_1, applied to the second motor's list and index.
            TypeOfGraph.MOTOR_2 -> {
                when (secondPeriodSamplePeriod) {
                    4, 5 -> {
                        if (viewModel?.listSampleReplayMotor2?.let { it.size > REPLAY_GRAPH_TOTAL_SAMPLES} == true) {
                            listSamples = viewModel?.listSampleReplayMotor2?.drop(1)?.toMutableList()
                            viewModel?.listSampleReplayMotor2?.clear()
                            listSamples?.let { items ->
                                viewModel?.listSampleReplayMotor2?.addAll(items)
                            }
                            viewModel?.currentIndexSampleForReplayMotor2 = 17
                        }

                        viewModel?.currentIndexSampleForReplayMotor2 = viewModel?.currentIndexSampleForReplayMotor2?.plus(1) ?: 0
                        viewModel?.listSampleReplayMotor2?.add(viewModel?.currentIndexSampleForReplayMotor2 ?: 0, graph.samples)
                    }

                    else -> {
                        viewModel?.let {
                            if (viewModel?.listSampleReplayMotor2?.isEmpty() == true) {
                                viewModel?.listSampleReplayMotor2?.add(
                                    viewModel?.currentIndexSampleForReplayMotor2 ?: 0,
                                    graph.samples
                                )
                            } else {
                                viewModel?.listSampleReplayMotor2?.set(
                                    viewModel?.currentIndexSampleForReplayMotor2 ?: 0,
                                    graph.samples
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * The intensity line is drawn as a smooth 3-pixel light-blue curve, without point circles or
     * value labels.
     */
    private fun setupPropertiesDataSetSample(dataSetSamples: LineDataSet) {
        dataSetSamples.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSetSamples.setDrawCircles(false)
        dataSetSamples.setDrawValues(false)
        dataSetSamples.setDrawFilled(true)
        dataSetSamples.color = SCColor.scBlueLighter.get()
        dataSetSamples.setDrawFilled(false)
        dataSetSamples.lineWidth = 3f
    }

    /**
     * The threshold line gets the same styling in green, so only the colour tells it apart from
     * the intensity line.
     */
    private fun setupPropertiesDataSetThreshold(dataSetThreshold: LineDataSet) {
        dataSetThreshold.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSetThreshold.setDrawCircles(false)
        dataSetThreshold.setDrawValues(false)
        dataSetThreshold.setDrawFilled(true)
        dataSetThreshold.color = SCColor.scGreen.get()
        dataSetThreshold.setDrawFilled(false)
        dataSetThreshold.lineWidth = 3f
    }
    // endregion Init

    override fun onDestroyView() {
        // Clearing the callback stops the view model from drawing into charts whose view is gone,
        // and stops it holding the captured binding.
        super.onDestroyView()
        viewModel?.onReloadMotorGraphs = null
    }

    /**
     * Clears the callback again in case the fragment is destroyed while its view model outlives
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onReloadMotorGraphs = null
    }
}
