/*
 * Holds the line data and playback state for a live monitoring graph, with one or more line data
 * sets per command code. Each call to createDataSets splits the samples into line segments, clamps
 * Y to the command limits and replaces the stored sets, and it also recomputes colours and the
 * replay step count. The mode moves from WAITING to PLAY in startGraph, and from PLAY to REPLAY in
 * stopGraph only when replay steps exist; otherwise stopGraph returns the mode to WAITING. The two
 * get…DrawableData methods turn the stored sets into a 30-second window. In play mode that window
 * ends at the newest x, and in replay mode it is chosen by the replay index. Disabled codes are
 * hidden from both windows.
 */
package com.dorrodor.installer.commands.viewmodel

import android.os.CountDownTimer
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.BR
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringCommandObjectDTO
import com.dorrodor.installer.commands.MonitoringGraphSampleV2
import com.dorrodor.installer.commands.MonitoringGraphV2
import com.dorrodor.utils.SCColor
import org.joda.time.DateTime
import kotlin.math.ceil
import kotlin.math.max

/**
 * These three extension properties return null for an empty list, which lets callers fall through
 * with mapNotNull and elvis chains.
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

class AccessPointMonitorGraphV2ViewModel(private val associatedCommands: List<AccessPointMonitoringCommandObjectDTO>) :
    BaseObservable() {

    /*
     *
     * STATE
     *
     */
    enum class Mode { WAITING, PLAY, REPLAY }

    var mode: Mode = Mode.WAITING
        private set

    /*
     *
     * CREATE DATA
     *
     */
    private val commandsYMin by lazy { associatedCommands.mapNotNull { it.minY }.minOrNull()?.toFloat() }
    private val commandsYMax by lazy { associatedCommands.mapNotNull { it.maxY }.maxOrNull()?.toFloat() }
    /**
     * Smallest exp among the associated commands, or null when none defines one.
     */
    val commandsExp by lazy { associatedCommands.mapNotNull { it.exp }.minOrNull() }

    /**
     * Each code can map to several LineDataSets because gaps in x split a line into separate
     * segments.
     */
    private val dataSets: MutableMap<Int, List<LineDataSet>> = mutableMapOf()
    private val disabledCodes: MutableSet<Int> = mutableSetOf()
    private val graphCodeToColor: MutableMap<Int, SCColor> = mutableMapOf()
    private val graphColors: List<SCColor> = listOf(
        SCColor.scBlueLighter,
        SCColor.scOrangeLighter,
        SCColor.scGreen,
        SCColor.scRedLighter,
    )

    /*
     *
     * START / STOP
     *
     */
    private var stopTimer: CountDownTimer? = null

    private var monitorStartDate: DateTime? = null

    fun startGraph() {
        mode = Mode.PLAY

        // Clearing the start time makes getTimeZero take the earliest timestamp of the next batch.
        xAxisStartTime = null
        monitorStartDate = DateTime()
        dataSets.clear()
        replayCurrentlyDisplayedSampleIndex = 0

        // The tick interval equals the whole timeout, so only onFinish matters, and it stops the
        // graph after one hour.
        stopTimer = object : CountDownTimer(MONITOR_GRAPH_TIMEOUT, MONITOR_GRAPH_TIMEOUT) {
            override fun onTick(millisUntilFinished: Long) {
                // Ignore
            }

            override fun onFinish() {
                stopGraph()
            }
        }.also {
            it.start()
        }

        notifyPropertyChanged(BR.playing)
        notifyPropertyChanged(BR.replayEnabled)
        notifyPropertyChanged(BR.replayLabel)
    }

    fun stopGraphClearingReplayData() {
        xAxisStartTime = null
        dataSets.clear()

        // The count is zeroed before stopGraph, so stopGraph always drops to WAITING here instead
        // of REPLAY.
        replaySampleCount = 0
        replayCurrentlyDisplayedSampleIndex = 0

        stopGraph()
    }

    fun stopGraph() {
        stopTimer?.cancel()
        stopTimer = null

        // A stop during play with data keeps monitorStartDate and switches to REPLAY; every other
        // case resets to WAITING.
        if (mode == Mode.PLAY && replaySampleCount > 0) {
            mode = Mode.REPLAY
        } else {
            monitorStartDate = null
            mode = Mode.WAITING
        }

        notifyPropertyChanged(BR.playing)
        notifyPropertyChanged(BR.replayEnabled)
        notifyPropertyChanged(BR.replayLabel)
    }

    @get:Bindable
    val isPlaying: Boolean
        get() {
            return mode == Mode.PLAY
        }

    /*
     *
     * REPLAY
     *
     */
    @get:Bindable
    val isReplayEnabled: Boolean
        get() {
            return mode == Mode.REPLAY && replaySampleCount > 0
        }

    @get:Bindable
    val replayLabel: String
        get() = "${replayCurrentlyDisplayedSampleIndex + 1}/$replaySampleCount"

    private var replaySampleCount = 0
    private var replayCurrentlyDisplayedSampleIndex = 0

    fun replayForward() {
        // The index is clamped to 0..replaySampleCount-1, and the label is refreshed even when the
        // index does not move.
        if (replayCurrentlyDisplayedSampleIndex + 1 < replaySampleCount) {
            replayCurrentlyDisplayedSampleIndex += 1
        }

        notifyPropertyChanged(BR.replayLabel)
    }

    fun replayBackward() {
        if (replayCurrentlyDisplayedSampleIndex > 0 && replaySampleCount > 0) {
            replayCurrentlyDisplayedSampleIndex -= 1
        }

        notifyPropertyChanged(BR.replayLabel)
    }

    /*
     *
     * COLOR
     *
     */
    fun getGraphColor(code: Int?): SCColor {
        return if (code != null) {
            // Codes not yet seen by set(), and a null code, use the first palette colour.
            graphCodeToColor[code] ?: SCColor.scBlueLighter
        } else {
            SCColor.scBlueLighter
        }
    }

    /*
     *
     * ENABLE / DISABLE
     *
     */
    fun isCodeDisabled(code: Int?): Boolean {
        return if (code != null) {
            disabledCodes.contains(code)
        } else {
            // A null code always counts as disabled, so it is never drawn.
            true
        }
    }

    /**
     * Toggles the code between disabled and enabled; a null code is ignored.
     */
    fun enableDisableCode(code: Int?) {
        if (code != null) {
            if (isCodeDisabled(code)) {
                disabledCodes.remove(code)
            } else {
                disabledCodes.add(code)
            }
        }
    }

    /*
     *
     * DRAWING
     *
     */
    data class DrawableData(
        val codeAndDataSets: List<CodeAndDataSet>,
        val xMin: Float,
        val xMax: Float,
        val yMin: Float,
        val yMax: Float,
    )

    private fun getCodeAndDataSets(): List<CodeAndDataSet> {
        return this.dataSets.entries.map { CodeAndDataSet(it.key, it.value) }
    }

    data class CodeAndDataSet(val code: Int, val dataSets: List<LineDataSet>)

    fun getPlayEnabledSortedDrawableData(): DrawableData {
        // Sort visible samples
        val sorted = getSortedDataSets(getEnabledDataSets(getCodeAndDataSets()))

        // Calculate max x
        val xMaxValue = sorted.mapNotNull {
            it.dataSets.xMax
        }.maxOrNull()

        /**
         * A window ending at the newest x and at most 30 s wide. For example, xMax 45 gives 15..45
         * and xMax 10 gives 0..10. With no data or a negative x, the window is 0..30.
         */
        val xRange = if (xMaxValue != null && xMaxValue >= 0.0f) {
            max(0.0f, xMaxValue - GRAPH_PERIOD_IN_SECONDS)..xMaxValue
        } else {
            // Default display begins at zero.
            0.0f..GRAPH_PERIOD_IN_SECONDS
        }

        // Filter visible data
        val visible = filterDataSetForRange(sorted, xRange)

        // Return the data
        return DrawableData(
            visible,
            xRange.start, xRange.endInclusive,
            visibleYMin(visible), visibleYMax(visible)
        )
    }

    fun getReplayEnabledSortedDrawableData(): DrawableData {
        // Get the data of the replayed range
        val data = getReplayDrawableData()

        // Sort visible samples
        val sorted = getSortedDataSets(getEnabledDataSets(data.codeAndDataSets))

        // Return the data
        return DrawableData(
            sorted,
            data.xMin, data.xMax,
            visibleYMin(sorted), visibleYMax(sorted)
        )
    }

    /*
     *
     * CREATE
     *
     */
    fun createDataSets(graph: MonitoringGraphV2, timeZero: Long?) {
        // The commands' Y limits are read once here and shared by every line.
        val createdDataSets = mutableMapOf<Int, List<LineDataSet>>()

        // Create data sets
        val commandsYMin = commandsYMin
        val commandsYMax = commandsYMax
        for (line in graph.asList()) {
            val (code, name) = line.definition
            createdDataSets[code] = createDataSetsSamples(name.orEmpty(), line.samples, commandsYMin, commandsYMax)
        }

        // Save
        set(createdDataSets, timeZero)
    }

    private fun createDataSetsSamples(
        title: String,
        samples: List<MonitoringGraphSampleV2>,
        minY: Float?,
        maxY: Float?
    ): List<LineDataSet> {
        // Lines without samples still get one empty set, so the code keeps its map entry and
        // colour.
        if (samples.isEmpty()) {
            return listOf(LineDataSet(listOf(), title))
        }

        var xPrevious = samples.first().x
        val currentAccumulatedEntries = mutableListOf<Entry>()
        val allAccumulatedEntries = mutableListOf<List<Entry>>()

        // Clamps Y into the command limits, for example with maxY 100 a sample at 120 is drawn at
        // 100.
        val getActualY: (MonitoringGraphSampleV2) -> Float = { sample ->
            if (maxY != null && sample.y > maxY) {
                maxY
            } else if (minY != null && sample.y < minY) {
                minY
            } else {
                sample.y
            }
        }

        fun createDataSetForAccumulatedEntries() {
            // The entries are copied before the clear, because the shared list is reused for the
            // next segment.
            allAccumulatedEntries.add(currentAccumulatedEntries.map { it })
            currentAccumulatedEntries.clear()
        }

        // Segments split at gaps larger than 0.5 in x. For example, samples at x 0, 0.4 and 1.2
        // give [0, 0.4] and [1.2], since 1.2 > 0.4 + 0.5.
        for (sample in samples) {
            // Create the entry
            val entry = Entry(sample.x, getActualY(sample))

            // If there is a gap of more than half a unit in x, start a new data set
            if (entry.x > xPrevious + 0.5f) {
                createDataSetForAccumulatedEntries()
            }

            // Add to the current set of entries
            currentAccumulatedEntries.add(entry)

            // If the last point, create the data set
            if (sample == samples.last()) {
                createDataSetForAccumulatedEntries()
                continue
            }

            // Save a copy for the previous x
            xPrevious = entry.x
        }

        // Create a new data set from the new list of samples
        return allAccumulatedEntries.map { delta ->
            // Create a data set from the list of entries
            LineDataSet(delta, title)
        }
    }

    private var xAxisStartTime: Long? = null

    /**
     * Replaces all stored sets and sets the start time to timeZero, even when timeZero is null.
     */
    private fun set(dataSets: Map<Int, List<LineDataSet>>, timeZero: Long?) {
        // Clear the map
        this.dataSets.clear()

        // Save values
        xAxisStartTime = timeZero
        for (dataSetPair in dataSets) {
            this.dataSets[dataSetPair.key] = dataSetPair.value
        }

        // Calculate replay sample size
        if (dataSets.isEmpty()) {
            replaySampleCount = 0

            // Clear color mapping data
            graphCodeToColor.clear()
        } else {
            // Sort codes and calculate color mappings
            for ((index, code) in dataSets.toList().asSequence().map { it.first }.sorted().withIndex()) {
                graphCodeToColor[code] = graphColors[index % graphColors.size]
            }

            // Easier to create one `LineData` object to get the values
            val combined = LineData(
                dataSets.flatMap { it.value }
            )

            val visualXRange = (combined.xMax - combined.xMin).toDouble()

            // The step count is one 30 s window plus one step for each 5 s beyond it. For example,
            // an x span of 50 gives ceil(1 + 20/5) = 5 steps.
            replaySampleCount = if (visualXRange > GRAPH_PERIOD_IN_SECONDS) {
                ceil(1 + (visualXRange - GRAPH_PERIOD_IN_SECONDS) / REPLAY_SINGLE_SAMPLE).toInt()
            } else {
                1
            }

            // Each new data set jumps the replay to the latest window.
            replayCurrentlyDisplayedSampleIndex = replaySampleCount - 1
        }
    }

    /**
     * A stored start time takes precedence, so all batches after the first share one zero point.
     */
    fun getTimeZero(timestamps: List<Long>?): Long? {
        return if (xAxisStartTime != null) {
            // Reuse the stored start time
            xAxisStartTime
        } else if (timestamps != null) {
            timestamps.minOrNull()
        } else {
            // No start time and no timestamps
            null
        }
    }

    private fun getReplayDrawableData(): DrawableData {
        val data = getCodeAndDataSets()

        // Create the current index
        val replayIndex = replayCurrentlyDisplayedSampleIndex + 1

        // Calculate max x
        val xMaxValue = data.mapNotNull {
            it.dataSets.xMax
        }.maxOrNull()

        // Each step back from the last index shifts the window 5 s earlier. With xMax 50 and 5
        // steps, index 4 gives 20..50 and index 0 gives difference 20, so the window is 0..30.
        val xRange = if (xMaxValue != null) {
            // Get difference
            val difference = (replaySampleCount - replayIndex) * REPLAY_SINGLE_SAMPLE.toFloat()
            val xMax = max(xMaxValue - difference, 0.0f)
            val xMin = max(xMax - GRAPH_PERIOD_IN_SECONDS, 0.0f)
            xMin..xMax
        } else {
            // Without data, the range moves with the replay index.
            val xMin = 0 + replayIndex * REPLAY_SINGLE_SAMPLE.toFloat()
            val xMax = xMin + GRAPH_PERIOD_IN_SECONDS
            xMin..xMax
        }

        // Filter visible data
        val visible = filterDataSetForRange(data, xRange)

        // Return the data
        return DrawableData(
            visible,
            xRange.start, xRange.endInclusive,
            visibleYMin(visible), visibleYMax(visible)
        )
    }

    private fun filterDataSetForRange(
        sorted: List<CodeAndDataSet>,
        xRange: ClosedRange<Float>
    ): List<CodeAndDataSet> {
        // Builds new LineDataSets from the filtered entries and keeps each label, so the stored
        // sets themselves are not filtered.
        return sorted.map {
            CodeAndDataSet(it.code, it.dataSets.map { dataSet ->
                LineDataSet(dataSet.values.filter { value ->
                    value.x in xRange
                }, dataSet.label)
            })
        }
    }

    private fun visibleYMin(visibleDataSets: List<CodeAndDataSet>): Float {
        // The command limits take precedence over the visible data, so the Y axis stays fixed
        // while a command defines them; with neither, the value is 0.
        return commandsYMin
            ?: visibleDataSets.mapNotNull { it.dataSets.yMin }.minOrNull()
            ?: 0.0f
    }

    private fun visibleYMax(visibleDataSets: List<CodeAndDataSet>): Float {
        return commandsYMax
            ?: visibleDataSets.mapNotNull { it.dataSets.yMax }.maxOrNull()
            ?: 0.0f
    }

    private fun getEnabledDataSets(dataSets: List<CodeAndDataSet>): List<CodeAndDataSet> {
        return dataSets.filter { !isCodeDisabled(it.code) }
    }

    private fun getSortedDataSets(dataSets: List<CodeAndDataSet>): List<CodeAndDataSet> {
        return dataSets.sortedBy { it.code }
    }

    fun getMonitorStartDate(): DateTime? {
        return monitorStartDate
    }

    companion object {
        const val MONITOR_GRAPH_TIMEOUT = 60 * 60 * 1000L
        const val GRAPH_PERIOD = 30 * 1000 // 30 second intervals
        const val GRAPH_PERIOD_IN_SECONDS = (GRAPH_PERIOD.toFloat() / 1000.0f) // 30 second intervals
        const val GRAPH_MAX_SAMPLES = 1000

        const val REPLAY_GRAPH_TOTAL_TIME = 120.0
        const val REPLAY_SINGLE_SAMPLE = 5 // 5 seconds per replay step
    }
}
