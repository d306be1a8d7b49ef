/*
 * A custom LinearLayout that inflates a statistics graph layout into itself, configures it from
 * XML attributes, and shows either a line chart or a bar chart above a separate row of x-axis
 * labels. setup reads the attributes and builds a GraphFragmentViewModel whose listener feeds
 * results back. Refresh-state changes and x-axis items are posted to the UI thread, and chart data
 * is drawn at once or held in lineData or barData until setupChart draws it. Touch listeners on
 * the period incrementer and decrementer drive a Handler loop of RepeatUpdater runnables that step
 * the period every REPEAT_DELAY milliseconds while a direction flag stays set. The constructor
 * must inflate binding before setup runs, because every later step uses it.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.LineData
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLColors
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.databinding.GraphFragmentBinding
import com.dorrodor.databinding.LayoutWeekXAxisItemBinding
import com.dorrodor.databinding.LayoutXAxisItemBinding
import com.dorrodor.statics.listener.GraphFragmentActionListener
import com.dorrodor.statics.model.GraphType
import com.dorrodor.statics.model.StatsPeriod
import com.dorrodor.statics.model.StatsType
import com.dorrodor.statics.model.XAxisItem
import com.dorrodor.statics.viewmodel.GraphFragmentViewModel
import com.dorrodor.utils.SCColor

class GraphView : LinearLayout {
    companion object {
        /**
         * Duration passed to animateY whenever chart data is drawn.
         */
        const val CHART_ANIMATION_DURATION_MILLIS = 500
        /**
         * Gap in milliseconds between repeated period steps while a button is held. Holding for
         * 500 ms from DOWN gives steps at 0, 200 and 400 ms; the runner due at 600 ms finds the
         * flag cleared by UP and stops.
         */
        private const val REPEAT_DELAY = 200L
    }

    /**
     * Assigned in the three-argument constructor before setup, which reads it throughout.
     */
    private val binding: GraphFragmentBinding

    /**
     * Every constructor leads into the three-argument one, so inflation and setup happen once per
     * instance whichever constructor creates the view.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers in the class body have already run by this point, so setup sees
        // the default typeOfGraph, statsType and statsPeriod and a null viewModel. Attaching the
        // inflated layout to this view makes it the view's content.
        val inflater = LayoutInflater.from(getContext())
        binding = GraphFragmentBinding.inflate(
            inflater,
            this,
            true
        )

        setup(attrs)
    }

    var viewModel: GraphFragmentViewModel? = null
    /**
     * Direction flags read by RepeatUpdater; if both are set, increment wins because it is tested
     * first.
     */
    private var autoIncrement = false
    private var autoDecrement = false
    private var xAxisItems: List<XAxisItem>? = null
    /**
     * Bound to the main looper, so every period step runs on the UI thread.
     */
    private val repeatUpdateHandler = Handler(Looper.getMainLooper())

    /**
     * setup overwrites these three from XML attributes and passes them to the view model.
     * typeOfGraph only decides which chart setup configures; statsPeriod is also read later, when
     * x-axis items arrive, to choose the item layout.
     */
    var typeOfGraph: GraphType? = GraphType.LINEARCHART
    var statsType: StatsType = StatsType.GENERIC
    var statsPeriod: StatsPeriod = StatsPeriod.MONTH

    /**
     * Guards against starting a second RepeatUpdater chain. It becomes true when a DOWN or MOVE
     * posts the first runner, and each runner that re-posts keeps it true.
     */
    private var isIncrementingOrDecrementing = false


    /**
     * Chart background read from attributes before setupChart runs; null leaves the chart's own
     * background.
     */
    var backgroundColorOutAreaGraph: Int? = null
    /**
     * Filled in setup from the layout, for the chosen typeOfGraph only. When the view model
     * delivers data while the matching chart is still null, the data is parked in lineData or
     * barData, and setupChart draws it once the chart exists.
     */
    var barChart: BarChart? = null
    var barData: BarData? = null
    var lineChart: LineChart? = null
    var lineData: LineData? = null

    /**
     * One step of the hold-to-repeat loop: it moves the period in the active direction and posts a
     * fresh runner REPEAT_DELAY later. When neither flag is set, it clears
     * isIncrementingOrDecrementing and posts nothing, which ends the chain and lets the next touch
     * start a new one.
     */
    inner class RepeatUpdater : Runnable {
        override fun run() {
            if (autoIncrement) {
                viewModel?.incrementPeriod()
                isIncrementingOrDecrementing = true
                repeatUpdateHandler.postDelayed(RepeatUpdater(), REPEAT_DELAY)
            }
            else  if (autoDecrement) {
                viewModel?.decrementPeriod()
                isIncrementingOrDecrementing = true
                repeatUpdateHandler.postDelayed(RepeatUpdater(), REPEAT_DELAY)
            } else {
                isIncrementingOrDecrementing = false
            }
        }
    }

    /**
     * Parses the graphView attributes into locals, creates and configures the view model, then
     * wires the swipe indicator and the two period buttons. Last, it configures the chart for
     * typeOfGraph. Each attribute is checked with hasValue first, so any color not given in XML
     * stays null and the inflated layout's own color is left in place.
     */
    protected fun setup(attrs: AttributeSet?) {
        var backgroundColorXAxisContainer: Int? = null
        var backgroundColorXAxisDivideLine: Int? = null
        var textColorTextLayoutXAxis: Int? = null
        var textColorNumberLayoutXAxsis: Int? = null
        var primaryColor: Int? = null
        var secondaryColor: Int? = null
        var totalAreaVisible = false
        // -1 is the value sent to the view model when the attribute is absent.
        var maxPrevSteps = -1

        if (attrs != null) {
            val typedArr = context.obtainStyledAttributes(
                attrs,
                R.styleable.graphView
            )

            backgroundColorXAxisContainer = if (typedArr.hasValue(R.styleable.graphView_backgroundColorXAxisContainer)) {
                typedArr.getColor(
                    R.styleable.graphView_backgroundColorXAxisContainer,
                    SCColor.scWhite.get()
                )
            } else {
                null
            }

            backgroundColorXAxisDivideLine = if (typedArr.hasValue(R.styleable.graphView_backgroundColorXAxisDivideLine)) {
                typedArr.getColor(
                    R.styleable.graphView_backgroundColorXAxisDivideLine,
                    SCColor.scPrimaryDarkest.get()
                )
            } else {
                null
            }

            backgroundColorOutAreaGraph = if (typedArr.hasValue(R.styleable.graphView_backgroundColorOutAreaGraph)) {
                typedArr.getColor(
                    R.styleable.graphView_backgroundColorOutAreaGraph,
                    SCColor.scWhite.get()
                )
            } else {
                null
            }

            primaryColor = if (typedArr.hasValue(R.styleable.graphView_currentPeriodColor)) {
                typedArr.getColor(
                    R.styleable.graphView_currentPeriodColor,
                    SCColor.scPrimaryDarkest.get()
                )
            } else {
                null
            }

            secondaryColor = if (typedArr.hasValue(R.styleable.graphView_previousPeriodColor)) {
                typedArr.getColor(
                    R.styleable.graphView_previousPeriodColor,
                    SCColor.scPrimaryDarkest.get()
                )
            } else {
                null
            }


            textColorTextLayoutXAxis = if (typedArr.hasValue(R.styleable.graphView_textColorTextLayoutXAxis)) {
                typedArr.getColor(
                    R.styleable.graphView_textColorTextLayoutXAxis,
                    SCColor.scPrimaryDarkest.get()
                )
            } else {
                null
            }

            textColorNumberLayoutXAxsis = if (typedArr.hasValue(R.styleable.graphView_textColorNumberLayoutXAxsis)) {
                typedArr.getColor(
                    R.styleable.graphView_textColorNumberLayoutXAxsis,
                    SCColor.scPrimaryDarkest.get()
                )
            } else {
                null
            }

            totalAreaVisible = if (typedArr.hasValue(R.styleable.graphView_totalAreaVisibility)) {
                typedArr.getBoolean(
                    R.styleable.graphView_totalAreaVisibility,
                    false
                )
            } else {
                false
            }

            maxPrevSteps = if (typedArr.hasValue(R.styleable.graphView_maxPrevSteps)) {
               typedArr.getInt(
                   R.styleable.graphView_maxPrevSteps,
                   - 1
               )
            } else {
                -1
            }

            // These two colors are applied straight to their views rather than kept, since nothing
            // later rebuilds those views.
            if (typedArr.hasValue(R.styleable.graphView_periodChooserBackground)) {
                binding.periodChooser.setBackgroundColor(
                    typedArr.getColor(
                        R.styleable.graphView_periodChooserBackground,
                        SCColor.scWhite.get()
                    )
                )
            }

            if (typedArr.hasValue(R.styleable.graphView_sadFaceColor)) {
                binding.sadFace.setBackgroundColor(
                    typedArr.getColor(
                        R.styleable.graphView_sadFaceColor,
                        SCColor.scWhite.get()
                    )
                )
            }

            // The XML integer is used as an index into values(), so the attribute's enum values
            // must follow the Kotlin enum order; a number outside the range throws.
            statsType = if (typedArr.hasValue(R.styleable.graphView_statsType)) {
                StatsType.values()[typedArr.getInt(
                    R.styleable.graphView_statsType,
                    0
                )]
            } else {
                StatsType.GENERIC
            }

            statsPeriod = if (typedArr.hasValue(R.styleable.graphView_statsPeriod)) {
                StatsPeriod.values()[typedArr.getInt(
                    R.styleable.graphView_statsPeriod,
                    0
                )]
            } else {
                StatsPeriod.MONTH
            }

            typeOfGraph = if (typedArr.hasValue(R.styleable.graphView_typeOfGraph)) {
                GraphType.values()[typedArr.getInt(
                    R.styleable.graphView_typeOfGraph,
                    0
                )]
            } else {
                GraphType.LINEARCHART
            }


            // Recycled only after all reads; the typed array must not be used past this point.
            typedArr.recycle()

        }

        // The view model gets the colors, graph type and period at construction, and the remaining
        // settings through the setters right after.
        if (viewModel == null) {
            this.viewModel =
                GraphFragmentViewModel(
                    context,
                    object : GraphFragmentActionListener {

                        // post queues the indicator change on the UI thread, whichever thread the
                        // view model calls from.
                        override fun onStartFetchingData() {
                            post {
                                binding.statisticsSwipeRefreshLayout.setRefreshing(
                                    true
                                )
                            }
                        }

                        override fun onEndFetchingData() {
                            post {
                                binding.statisticsSwipeRefreshLayout.setRefreshing(
                                    false
                                )
                            }
                        }

                        override fun onApproximatedWarningClick() {
                            //Nothing to do
                        }

                        // The attribute colors are captured from setup's locals. statsPeriod is
                        // read from the field when the posted block runs, so the week layout is
                        // chosen by the period current at that moment.
                        override fun onXAxisDataSetCreated(xAxisItems: List<XAxisItem>) {
                            this@GraphView.post {
                                this@GraphView.populateXAxis(
                                    xAxisItems,
                                    statsPeriod,
                                    backgroundColorXAxisContainer,
                                    backgroundColorXAxisDivideLine,
                                    textColorTextLayoutXAxis,
                                    textColorNumberLayoutXAxsis
                                )
                            }
                        }

                        // Drawn directly when the chart already exists; otherwise kept for
                        // setupChart. This covers data that arrives before the when block at the
                        // end of setup assigns the chart.
                        override fun onChartDataSetCreated(lineData: LineData) {
                            if (lineChart != null)
                                drawChart(lineData)
                            else
                                this@GraphView.lineData = lineData
                        }

                        override fun onBarChartDataSetCreated(barData: BarData) {
                            if (this@GraphView.barChart != null)
                                drawChart(barData)
                            else
                                this@GraphView.barData = barData
                        }
                    },
                    primaryColor, secondaryColor, typeOfGraph, statsPeriod
                )

            viewModel?.setStatsType(statsType)
            viewModel?.setPeriod(statsPeriod)
            viewModel?.setMaxPrevSteps(maxPrevSteps)
            viewModel?.setTotalAreaVisibility(totalAreaVisible)
            // Hands the view model to the data-binding layout variable.
            binding.viewModel = viewModel
        }



        if (xAxisItems != null) {
            populateXAxis(
                xAxisItems!!,
                statsPeriod,
                backgroundColorXAxisContainer,
                backgroundColorXAxisDivideLine,
                textColorTextLayoutXAxis,
                textColorNumberLayoutXAxsis
            )
        }

        // The spinner color comes from the white-label primary color.
        binding.statisticsSwipeRefreshLayout.setColorSchemeColors(
            WLColors.Type.primary.get()
        )

        // With the swipe gesture off, the layout only shows the spinner that onStartFetchingData
        // and onEndFetchingData switch on and off.
        binding.statisticsSwipeRefreshLayout.setEnabled(false)


        // Any action other than UP or CANCEL, such as DOWN or MOVE, sets autoIncrement and starts
        // a runner chain if none is running; repeated MOVE events find the guard set and post
        // nothing. UP and CANCEL toggle the flag: after a normal press they clear it, and the
        // running chain stops at its next run. Returning true consumes the event, so no click is
        // performed on the button.
        binding.periodIncrementer.setOnTouchListener { v, event ->
            when (event.action){
                MotionEvent.ACTION_UP -> {
                    if (autoIncrement) {
                        autoIncrement = false
                    }
                    else {
                        autoIncrement = true
                        if (!isIncrementingOrDecrementing)
                            repeatUpdateHandler.post(RepeatUpdater())
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (autoIncrement) {
                        autoIncrement = false
                    }
                    else {
                        autoIncrement = true
                        if (!isIncrementingOrDecrementing)
                            repeatUpdateHandler.post(RepeatUpdater())
                    }
                }
                else -> {
                    autoIncrement = true
                    if (!isIncrementingOrDecrementing) {
                        isIncrementingOrDecrementing = true
                        repeatUpdateHandler.post(RepeatUpdater())
                    }
                }
            }
            true
        }

        // Mirrors the incrementer with autoDecrement. Both buttons share
        // isIncrementingOrDecrementing, so while one chain runs the other button only sets its
        // flag, and the single chain steps in whichever direction RepeatUpdater tests first.
        binding.periodDecrementer.setOnTouchListener { v, event ->
            when (event.action){
                MotionEvent.ACTION_UP -> {
                    if (autoDecrement) {
                        autoDecrement = false
                    }
                    else {
                        autoDecrement = true
                        if (!isIncrementingOrDecrementing)
                            repeatUpdateHandler.post(RepeatUpdater())
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (autoDecrement) {
                        autoDecrement = false
                    }
                    else {
                        autoDecrement = true
                        if (!isIncrementingOrDecrementing)
                            repeatUpdateHandler.post(RepeatUpdater())
                    }
                }
                else -> {
                    autoDecrement = true
                    if (!isIncrementingOrDecrementing) {
                        isIncrementingOrDecrementing = true
                        repeatUpdateHandler.post(RepeatUpdater())
                    }
                }
            }
            true
        }

        // Only the chart for typeOfGraph is looked up and configured, and the other stays null. A
        // null typeOfGraph configures neither.
        when (typeOfGraph) {
            GraphType.LINEARCHART -> {
                // The layout's chart views, whatever type graph_fragment gives them.
                lineChart = (binding.linearChart as View) as? LineChart
                setupChart(lineChart)
            }

            GraphType.BARCHART -> {
                barChart = (binding.barChart as View) as? BarChart
                setupChart(barChart)
            }

            else -> Unit
        }



        // Localized text for the no-data message.
        binding.errorMessage.text = JWLocalizer.get(R.string.statistics_graph_noAvailableData, context)
    }

    /**
     * Sets the x range from 0 to one below the data's largest x, then assigns the data and
     * animates it along the y axis over CHART_ANIMATION_DURATION_MILLIS. For entries whose largest
     * x is 7, the axis spans 0 to 6. Every call is null-safe, so nothing happens without a line
     * chart.
     */
    private fun drawChart(lineData: LineData) {
        lineChart?.xAxis?.axisMinimum = 0F
        lineChart?.xAxis?.axisMaximum = lineData.xMax - 1
        lineChart?.data = lineData
        lineChart?.animateY(CHART_ANIMATION_DURATION_MILLIS)
    }

    /**
     * Bar counterpart of the line drawChart, with the same range rule: a largest x of 4 gives an
     * axis from 0 to 3.
     */
    private fun drawChart(barData: BarData) {
        barChart?.xAxis?.axisMinimum = 0F
        barChart?.xAxis?.axisMaximum = barData.xMax - 1
        barChart?.data = barData
        barChart?.animateY(CHART_ANIMATION_DURATION_MILLIS)
    }

    /**
     * Rebuilds the label row under the chart from scratch, inflating one item per XAxisItem. It
     * uses the week layout for StatsPeriod.WEEK and the generic layout otherwise. A null list only
     * clears the row.
     */
    private fun populateXAxis(
        xAxisItems: List<XAxisItem>?,
        period: StatsPeriod,
        backgroundColorXAxisContainer: Int?,
        backgroundColorXAxisDivideLine: Int?,
        textColorTextLayoutXAxis: Int?,
        textColorNumberLayoutXAxis: Int?
    ) {
        binding.xAxis.removeAllViews()

        xAxisItems?.let {
            for (index in xAxisItems.indices) {
                val xAxisItemView: ViewBinding
                // These accessors let the shared code below reach the same views in either binding
                // type.
                val leftView: () -> LinearLayout
                val rightView: () -> LinearLayout
                val xAxisContainer: () -> LinearLayout
                val xAxisLineDivider: () -> View
                val text: () -> SCTextView
                val number: () -> SCTextView
                if (period == StatsPeriod.WEEK) {
                    val weekXAxisItemBinding = LayoutWeekXAxisItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ),
                        null,
                        false
                    )
                    xAxisItemView = weekXAxisItemBinding
                    leftView = {weekXAxisItemBinding.leftView}
                    rightView = {weekXAxisItemBinding.rightView}
                    xAxisContainer = {weekXAxisItemBinding.xAxisContainer}
                    xAxisLineDivider = {weekXAxisItemBinding.xAxisLineDivider}
                    text = { weekXAxisItemBinding.text }
                    number = { weekXAxisItemBinding.number }
                } else {
                    val layoutXAxisItemBinding = LayoutXAxisItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ),
                        null,
                        false
                    )
                    xAxisItemView = layoutXAxisItemBinding
                    leftView = { layoutXAxisItemBinding.leftView }
                    rightView = { layoutXAxisItemBinding.rightView }
                    xAxisContainer = { layoutXAxisItemBinding.xAxisContainer }
                    xAxisLineDivider = {layoutXAxisItemBinding.xAxisLineDivider}
                    text = { layoutXAxisItemBinding.text }
                    number = { layoutXAxisItemBinding.number }
                }

                // The left connector is hidden on the first item and the right one on the last, so
                // a one-item list hides both.
                leftView().visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
                rightView().visibility = if (index == xAxisItems.size - 1) View.INVISIBLE else View.VISIBLE

                // Null colors leave the item layout's defaults.
                if (backgroundColorXAxisContainer != null) {
                    xAxisContainer().setBackgroundColor(backgroundColorXAxisContainer)

                }

                if (backgroundColorXAxisDivideLine != null) {
                    xAxisLineDivider().setBackgroundColor(backgroundColorXAxisDivideLine)
                }

                if (textColorTextLayoutXAxis != null) {
                    text().setTextColor(textColorTextLayoutXAxis)
                }

                if (textColorNumberLayoutXAxis != null) {
                    number().setTextColor(textColorNumberLayoutXAxis)
                }
                // A missing text or number hides that view with GONE, so it takes no space.
                xAxisItems[index].text?.let { value ->
                    text().text = value
                } ?: run {
                    text().visibility = View.GONE
                }

                xAxisItems[index].number?.let { value ->
                    number().text = value
                } ?: run {
                    number().visibility = View.GONE
                }


                // Zero width plus a weight splits the row in proportion to the weights: weights 1,
                // 1 and 2 give 25%, 25% and 50%.
                val params = LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT
                )
                params.weight = xAxisItems[index].weight

                xAxisItemView.root.layoutParams = params
                binding.xAxis.addView(xAxisItemView.root, params)
            }
        }
    }

    /**
     * Turns the line chart into a static display: all touch, zoom, drag and highlight handling is
     * off. Only the left axis is shown, drawn inside the plot with a minimum of 0.1 and no grid.
     * The chart's own x axis is disabled because populateXAxis supplies the labels in a separate
     * row. The method ends by drawing any data that arrived before the chart existed.
     */
    private fun setupChart(lineChart: LineChart?) {
        lineChart?.setTouchEnabled(false)
        lineChart?.setDragEnabled(false)
        lineChart?.setScaleEnabled(false)
        lineChart?.setScaleXEnabled(false)
        lineChart?.setScaleYEnabled(false)
        lineChart?.setPinchZoom(false)
        lineChart?.setDoubleTapToZoomEnabled(false)
        lineChart?.setHighlightPerDragEnabled(false)
        lineChart?.setHighlightPerTapEnabled(false)
        lineChart?.setDragDecelerationEnabled(false)
        val insetTop = 10F
        // Only a top inset of 10 is kept, so the plot reaches the view's side and bottom edges.
        lineChart?.setViewPortOffsets(0f, insetTop, 0f, 0f)
        lineChart?.setDrawGridBackground(false)

        backgroundColorOutAreaGraph?.let {
            lineChart?.setBackgroundColor(it)
        }
        lineChart?.xAxis?.setDrawGridLines(false)
        lineChart?.xAxis?.setEnabled(false)

        lineChart?.axisLeft?.setEnabled(true)
        lineChart?.axisLeft?.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        lineChart?.axisLeft?.setAxisMinimum(0.1f)
        lineChart?.axisLeft?.setDrawGridLines(false)
        lineChart?.axisLeft?.setDrawZeroLine(false)
        lineChart?.axisLeft?.setDrawAxisLine(false)
        lineChart?.axisLeft?.setGranularityEnabled(true)
        lineChart?.axisLeft?.typeface = WLFonts.Type.regular.getTypeface()
        lineChart?.axisLeft?.setTextColor(WLColors.Type.primaryDark.get())

        lineChart?.axisRight?.setEnabled(false)
        lineChart?.axisRight?.setAxisMinimum(0f)
        lineChart?.axisRight?.setDrawGridLines(false)

        // A fresh Description with empty text, so no description text appears on the chart.
        lineChart?.description = Description()
        lineChart?.legend?.setEnabled(false)
        val description: Description? = lineChart?.description
        description?.let {
            description.text = ""
        }

        lineData?.let {
            drawChart(it)
        }
    }


    /**
     * Applies the same static configuration as the line chart setup to the bar chart, then draws
     * any parked barData.
     */
    private fun setupChart(barChart: BarChart?) {
        barChart?.setTouchEnabled(false)
        barChart?.setDragEnabled(false)
        barChart?.setScaleEnabled(false)
        barChart?.setScaleXEnabled(false)
        barChart?.setScaleYEnabled(false)
        barChart?.setPinchZoom(false)
        barChart?.setDoubleTapToZoomEnabled(false)
        barChart?.setHighlightPerDragEnabled(false)
        barChart?.setHighlightPerTapEnabled(false)
        barChart?.setDragDecelerationEnabled(false)
        val insetTop = 10F
        barChart?.setViewPortOffsets(0f, insetTop, 0f, 0f)
        barChart?.setDrawGridBackground(false)

        backgroundColorOutAreaGraph?.let {
            barChart?.setBackgroundColor(it)
        }
        barChart?.xAxis?.setDrawGridLines(false)
        barChart?.xAxis?.setEnabled(false)

        barChart?.axisLeft?.setEnabled(true)
        barChart?.axisLeft?.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        barChart?.axisLeft?.setAxisMinimum(0.1f)
        barChart?.axisLeft?.setDrawGridLines(false)
        barChart?.axisLeft?.setDrawZeroLine(false)
        barChart?.axisLeft?.setDrawAxisLine(false)
        barChart?.axisLeft?.setGranularityEnabled(true)
        barChart?.axisLeft?.typeface = WLFonts.Type.regular.getTypeface()
        barChart?.axisLeft?.setTextColor(WLColors.Type.primaryDark.get())

        barChart?.axisRight?.setEnabled(false)
        barChart?.axisRight?.setAxisMinimum(0f)
        barChart?.axisRight?.setDrawGridLines(false)

        barChart?.description = Description()
        barChart?.legend?.setEnabled(false)
        val description: Description? = barChart?.description
        description?.let {
            description.text = ""
        }

        barData?.let {
            drawChart(it)
        }
    }

    interface HeaderListener {
        fun onValueChanged(value: String)
    }
}
