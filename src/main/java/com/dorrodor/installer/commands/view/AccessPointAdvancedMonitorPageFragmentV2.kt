/*
 * Shows one page of an access point monitor as a read-only line chart, with four legend rows that
 * switch individual curves on and off. onCreateView reads the page number, inflates the binding,
 * wires the replay buttons and configures the chart; onResume draws and registers a per-page
 * reload callback, which onDestroy removes. Each draw asks the page's graph view model for its
 * mode: PLAY builds data from the latest page sample, and REPLAY reuses data the graph view model
 * already holds. Both modes then style the data sets, fix the axis bounds and rebuild the legend.
 * A missing view model, an unselected page or any other mode clears the chart instead.
 */
package com.dorrodor.installer.commands.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedTime
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.databinding.AccessPointMonitorAdvancedPageV2Binding
import com.dorrodor.installer.commands.MonitorGraphLineDefinitionV2
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor

/**
 * Relies on its parent for viewModel, pageNumber, isThisSelectedPage and getLocalized, none of
 * which are declared here.
 */
class AccessPointAdvancedMonitorPageFragmentV2: AccessPointMonitorPageFragmentV2() {

    companion object {
        /**
         * The page number is stored under the "pageNumber" key that onCreateView reads back; an
         * instance created without these arguments falls back to page 0.
         */
        fun getInstance(pageNumber: Int): AccessPointAdvancedMonitorPageFragmentV2 {
            return AccessPointAdvancedMonitorPageFragmentV2().apply {
                arguments = bundleOf("pageNumber" to pageNumber)
            }
        }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; every drawing method returns early while
     * it is null, so callbacks arriving without a view do nothing.
     */
    private var binding: AccessPointMonitorAdvancedPageV2Binding? = null

    /**
     * Looked up again on every access from the parent's viewModel by pageNumber, so it is null
     * whenever the view model or that page's entry is missing.
     */
    private val graphViewModel : AccessPointMonitorGraphV2ViewModel?
        get() {
            return this.viewModel?.graphViewModels?.get(pageNumber)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be set before the binding is wired, because the graphViewModel getter used below
        // depends on it.
        pageNumber = arguments?.getInt("pageNumber") ?: 0

        val binding = AccessPointMonitorAdvancedPageV2Binding.inflate(inflater, container, false)
        // The chart does not observe the graph view model, so each replay step is followed by an
        // explicit redraw.
        binding.buttonReplayBackward.setOnClickListener {
            this.graphViewModel?.replayBackward()
            drawGraph()
        }
        binding.buttonReplayForward.setOnClickListener {
            this.graphViewModel?.replayForward()
            drawGraph()
        }
        // The data-binding variable receives the graphViewModel found at this moment; it is not
        // re-evaluated if the lookup would later give another instance.
        this.binding = binding
        binding.viewModel = this.viewModel
        binding.graphViewModel = this.graphViewModel

        // The layout listener is attached only for the smartphone installer variant.
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(binding)
            )
        }

        setupGraph(binding.graphView)
        // Fills the "seconds" placeholder of the warning text with 30.
        val lastActivityTextString = getLocalized(
            R.string.common_label_monitor_viewingLastActivityWarning,
            mapOf("seconds" to 30.toString())
        )
        binding.textViewLastActivityWarning.text = lastActivityTextString

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Registration is repeated on every resume under the same page number and removed only in
     * onDestroy. The callback redraws only while this page is the selected one, so hidden pages
     * stay untouched.
     */
    override fun onResume() {
        super.onResume()
        drawGraph()

        this.viewModel?.registerReloadMotorGraph(pageNumber) {
            if (isThisSelectedPage()) {
                this.drawGraph()
            }
        }
    }

    /**
     * Uses the same pageNumber key that onResume registered with.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.viewModel?.unregisterReloadMotorGraph(pageNumber)
    }

    /**
     * Every touch, drag, zoom and highlight gesture is switched off, leaving the replay buttons
     * and legend rows as the only controls.
     */
    private fun setupGraph(lineChart: LineChart) {
        lineChart.setTouchEnabled(false)
        lineChart.isDragEnabled = false
        lineChart.setScaleEnabled(false)
        lineChart.setScaleXEnabled(false)
        lineChart.setScaleYEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.isDoubleTapToZoomEnabled = false
        lineChart.isHighlightPerDragEnabled = false
        lineChart.isHighlightPerTapEnabled = false
        lineChart.isDragDecelerationEnabled = false

        lineChart.setExtraOffsets(8f, 8f, 8f, 8f)

        lineChart.setDrawGridBackground(false)

        val xAxis = lineChart.xAxis
        xAxis?.let {
            it.setDrawGridLines(false)
            it.isEnabled = true
            it.position = XAxis.XAxisPosition.BOTTOM
            it.setDrawGridLines(false)
            it.setDrawAxisLine(true)
            it.isGranularityEnabled = true
            it.textColor = SCColor.scWhite.get()
            it.typeface = WLFonts.Type.regular.getTypeface()
            it.textSize = 10f
            it.labelCount = 5
            // Treats x values as seconds and shows minutes and seconds; for example 125 gives
            // minutes 2 and seconds 5, so "02:05". Hours are dropped by the % 60, so 3725 also
            // gives "02:05".
            it.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val minutes = (value / 60).toInt() % 60
                    val seconds = value.toInt() % 60
                    return String.format("%02d:%02d", minutes, seconds)
                }
            }
        }

        val axisLeft = lineChart.axisLeft
        axisLeft?.let {
            it.isEnabled = true
            it.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            it.setDrawGridLines(false)
            it.setDrawZeroLine(true)
            it.setDrawAxisLine(true)
            it.isGranularityEnabled = true
            it.textSize = 10f
            it.typeface = WLFonts.Type.regular.getTypeface()
            it.textColor = SCColor.scWhite.get()
            // Forces exactly five evenly spaced labels. The formatter set here is replaced by
            // reloadAxisFormatter on every PLAY or REPLAY draw.
            it.setLabelCount(5, true)
            it.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return String.format("%.1f", value) + " A"
                }
            }
        }
        // Only the left axis shows values; the right one is hidden.
        val axisRight = lineChart.axisRight
        axisRight?.let {
            it.isEnabled = false
            it.axisMinimum = 0f
            it.setDrawGridLines(false)
        }

        // With an empty no-data text, a cleared chart shows blank rather than a message.
        lineChart.setNoDataText("")

        lineChart.description = Description()
        lineChart.description?.text = ""

        // The chart's own legend is hidden; the four legend rows in the layout take its place.
        val legend = lineChart.legend
        legend?.let {
            it.isEnabled = false
            it.textColor = SCColor.scWhite.get()
            it.typeface = WLFonts.Type.regular.getTypeface()
            it.textSize = 10f
        }
    }

    /**
     * Public entry point; it does nothing until the view exists.
     */
    fun drawGraph() {
        val binding = this.binding ?: return
        drawGraph(binding.graphView, binding.timeZeroTextView)
    }


    private fun drawGraph(lineChart: LineChart, timeZeroTextView: SCTextViewNoLineSpacing) {
        val viewModel = this.viewModel
        val graphViewModel = this.graphViewModel

        // An unselected page is cleared rather than drawn, so only the visible page holds chart
        // data.
        if (viewModel == null || graphViewModel == null || !isThisSelectedPage()) {
            setupGraphForMissingData()
            return
        }

        when (graphViewModel.mode) {
            AccessPointMonitorGraphV2ViewModel.Mode.PLAY -> {
                // Time zero comes from the page sample's timestamps, which may be absent. The
                // graph for command 3 is fetched relative to it, and createDataSets runs before
                // the enabled, sorted drawable data is read back.
                val pageSample = viewModel.getPageSample(pageNumber)

                val timeZeroTimestamp = graphViewModel.getTimeZero(pageSample?.graphTimestamps)
                val graph = viewModel.getGraph(3, timeZeroTimestamp)
                graphViewModel.createDataSets(graph, timeZeroTimestamp)

                // Shows the monitor start as a localized time, or clears the label when there is
                // none.
                val monitorStartDate = graphViewModel.getMonitorStartDate()
                if (monitorStartDate != null) {
                    timeZeroTextView.text = monitorStartDate.getLocalizedTime(timeZeroTextView.context, null, true)
                } else {
                    timeZeroTextView.text = null
                }

                // Rebuilt on each draw so the axis picks up the current unit for command 3.
                reloadAxisFormatter(viewModel)
                val drawData = graphViewModel.getPlayEnabledSortedDrawableData()
                drawData.codeAndDataSets.forEach { dataSet ->
                    setupPropertiesDataSetSample(
                        dataSet.dataSets,
                        graphViewModel.getGraphColor(dataSet.code)
                    )
                }

                // All codes' data sets are flattened into one LineData so every curve shares the
                // same axes.
                val allDataSets = drawData.codeAndDataSets.flatMap { it.dataSets }

                val data = LineData(allDataSets)

                // Axis bounds are taken from drawData rather than left to the chart's automatic
                // scaling.
                lineChart.xAxis?.let {
                    it.axisMinimum = drawData.xMin
                }
                lineChart.xAxis?.let {
                    it.axisMaximum = drawData.xMax
                }
                lineChart.axisLeft?.let {
                    it.axisMinimum = drawData.yMin
                }
                lineChart.axisLeft?.let {
                    it.axisMaximum = drawData.yMax
                }

                lineChart.setData(data)
                // A zero-duration animation, so the new data appears at once.
                lineChart.animateXY(0, 0)

                // The legend follows the definitions of the graph that was just fetched.
                val legendGraphDefinitions = graph.asList().map { it.definition }
                reloadLegend(graphViewModel, legendGraphDefinitions)
            }
            // REPLAY fetches no new sample; only the definitions for the legend come from the main
            // view model.
            AccessPointMonitorGraphV2ViewModel.Mode.REPLAY -> {
                val graphDefinitions = viewModel.getGraphDefinitions(3)

                reloadAxisFormatter(viewModel)

                val drawData = graphViewModel.getReplayEnabledSortedDrawableData()
                drawData.codeAndDataSets.forEach { dataSet ->
                    setupPropertiesDataSetSample(
                        dataSet.dataSets,
                        graphViewModel.getGraphColor(dataSet.code)
                    )
                }

                lineChart.xAxis?.let {
                    it.axisMinimum = drawData.xMin
                }
                lineChart.xAxis?.let {
                    it.axisMaximum = drawData.xMax
                }
                lineChart.axisLeft?.let {
                    it.axisMinimum = drawData.yMin
                }
                lineChart.axisLeft?.let {
                    it.axisMaximum = drawData.yMax
                }

                val allDataSets = drawData.codeAndDataSets.flatMap { it.dataSets }

                val data = LineData(allDataSets)
                lineChart.setData(data)
                lineChart.animateXY(0, 0)

                reloadLegend(graphViewModel, graphDefinitions)
            }
            else -> {
                setupGraphForMissingData()
            }
        }
    }

    /**
     * Resets the axes to automatic bounds, removes the data, hides all four legend rows and clears
     * the time-zero label; it does nothing while the binding is null.
     */
    private fun setupGraphForMissingData() {
        val binding = this.binding ?: return

        val lineChart = binding.graphView
        lineChart.xAxis.resetAxisMaximum()
        lineChart.xAxis.resetAxisMinimum()
        lineChart.axisLeft.resetAxisMaximum()
        lineChart.axisLeft.resetAxisMinimum()
        lineChart.data = null
        lineChart.animateXY(0, 0)

        listOf(
            binding.legendView1,
            binding.legendView2,
            binding.legendView3,
            binding.legendView4
        ).forEach {
            it.visibility = View.GONE
        }

        binding.timeZeroTextView.text = null
    }

    /**
     * The unit is fetched once, for command 3 and index 0, and captured. commandsExp is read on
     * each label instead: null gives "%.1f"; 0 or more gives "%.0f", so 12.6 shows as "13"; -2
     * gives "%.2f", so "12.60". The unit is appended after a space only when it is not null.
     */
    private fun reloadAxisFormatter(viewModel: AccessPointMonitorViewModelV2) {
        val binding = this.binding ?: return
        val lineChart = binding.graphView ?: return
        val unit = viewModel.getUnitForCommand(3, 0)

        lineChart.axisLeft.valueFormatter = object: ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val commandsExp = graphViewModel?.commandsExp
                val formatString = when {
                    commandsExp == null -> "%.1f"
                    commandsExp >= 0 -> "%.0f"
                    else -> "%." + -commandsExp + "f"
                }
                val formattedValue = String.format(formatString, value)

                return if (unit != null) "$formattedValue $unit" else formattedValue
            }
        }
    }

    /**
     * Fills at most four rows from the first four definitions; rows without a definition are
     * hidden, and definitions beyond the fourth get no row.
     */
    private fun reloadLegend(graphViewModel: AccessPointMonitorGraphV2ViewModel, graphDefinitions: List<MonitorGraphLineDefinitionV2>) {
        val binding = this.binding ?: return

        fun setupLegendView(graphDefinition: MonitorGraphLineDefinitionV2?,
                            legendView: LinearLayoutCompat,
                            legendCheckbox: AppCompatCheckBox,
                            legendTextView: TextView) {
            if (graphDefinition != null) {
                val graphColor = graphViewModel.getGraphColor(graphDefinition.code)
                legendView.visibility = View.VISIBLE
                // Tapping a row toggles its code and redraws, which runs reloadLegend again and
                // re-syncs the checkbox.
                legendView.setOnClickListener { _ ->
                    graphViewModel.enableDisableCode(graphDefinition.code)
                    this.drawGraph()
                }
                // Both states use the graph color, so the tint never changes and only the check
                // mark shows whether the curve is on.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),  // unchecked state
                    intArrayOf(android.R.attr.state_checked) // checked state
                )
                val colors = intArrayOf(
                    graphColor.get(), // color for unchecked state
                    graphColor.get() // color for checked state
                )
                val colorStateList = ColorStateList(states, colors)
                legendCheckbox.buttonTintList = colorStateList

                // Checked means the code is not disabled. The box is updated only on a change, and
                // jumpDrawablesToCurrentState skips the check animation.
                val isChecked = graphViewModel.isCodeDisabled(graphDefinition.code).not()
                if (isChecked != legendCheckbox.isChecked) {
                    legendCheckbox.isChecked = isChecked
                    legendCheckbox.jumpDrawablesToCurrentState()
                }
                // Making the checkbox and text non-clickable lets taps reach the row's own
                // listener.
                legendCheckbox.isClickable = false
                legendCheckbox.isFocusable = false
                legendTextView.setTextColor(graphColor.get())
                legendTextView.text = graphDefinition.title
                legendTextView.isClickable = false
                legendTextView.isFocusable = false
            } else {
                legendView.visibility = View.GONE
            }
        }

        setupLegendView(
            graphDefinitions.getOrNull(0),
            binding.legendView1,
            binding.legendCheckbox1,
            binding.legendTextView1
        )
        setupLegendView(
            graphDefinitions.getOrNull(1),
            binding.legendView2,
            binding.legendCheckbox2,
            binding.legendTextView2
        )
        setupLegendView(
            graphDefinitions.getOrNull(2),
            binding.legendView3,
            binding.legendCheckbox3,
            binding.legendTextView3
        )
        setupLegendView(
            graphDefinitions.getOrNull(3),
            binding.legendView4,
            binding.legendCheckbox4,
            binding.legendTextView4
        )

    }

    /**
     * Applies the same look to every data set of one code: horizontal bezier smoothing, no point
     * circles or value labels, the code's graph color and a 3-pixel line.
     */
    private fun setupPropertiesDataSetSample(dataSets: List<LineDataSet>, graphColor: SCColor) {
        dataSets.forEach { dataSet ->
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            dataSet.setDrawCircles(false)
            dataSet.setDrawValues(false)
            dataSet.setDrawFilled(true)

            // sample dataset styles
            dataSet.color = graphColor.get()
            // This later call is the one in effect, so curves are drawn without fill.
            dataSet.setDrawFilled(false)
            dataSet.lineWidth = 3f
        }
    }
}
