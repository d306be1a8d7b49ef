/*
 * Turns a list of InstallationTrend records into the totals, labels and chart data for one week,
 * month or year, and exposes them to data binding through BaseObservable. createMap groups trends
 * by day into a sorted map. updateStatistics then computes total, average and maximum for the
 * period containing currentDateTime, and generateChartDataSet builds a line or bar data set that
 * it hands to the GraphFragmentActionListener. incrementPeriod and decrementPeriod move
 * currentDateTime one period at a time within step limits, then rebuild the x-axis labels, period
 * text, statistics and chart from the stored map. setStatsType has to run before the statistics
 * getters, colors or chart building are used, because statsType is lateinit and they read it.
 */
package com.dorrodor.statics.viewmodel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLColors
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.model.statistics.InstallationTrend
import com.dorrodor.common.view.SCActivity
import com.dorrodor.statics.listener.GraphFragmentActionListener
import com.dorrodor.statics.model.GraphType
import com.dorrodor.statics.model.StatsPeriod
import com.dorrodor.statics.model.StatsType
import com.dorrodor.statics.model.XAxisItem
import com.dorrodor.statics.utils.StatsUtils

import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.util.Locale
import java.util.TreeMap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

/**
 * Non-null colorLineInterpolatorGraph and colorFillAreaGraph take precedence over the stats-type
 * color for the line or bars and for the fill. typeOfGraph picks which kind of chart data
 * generateChartDataSet builds; with any other or null value it sends none.
 */
class GraphFragmentViewModel(val context: Context,
                             val actionListener: GraphFragmentActionListener?,
                             val colorFillAreaGraph: Int?,
                             val colorLineInterpolatorGraph: Int?,
                             var typeOfGraph: GraphType?,
                             private var period: StatsPeriod) : BaseObservable() {

    /**
     * Read by the statistics getters, chart building and updatePeriod; reading it before
     * setStatsType throws UninitializedPropertyAccessException.
     */
    private lateinit var statsType: StatsType
    /**
     * currentPrevSteps counts periods moved back from the start and currentNextSteps periods moved
     * forward; each direction first undoes a step of the other kind once its own counter is at its
     * limit.
     */
    private var currentNextSteps: Int = 0
    private var currentPrevSteps: Int = 0
    /**
     * A maxNextSteps of 0 allows no forward step beyond the starting period; a value of -1 would
     * let incrementPeriod step without counting.
     */
    private var maxNextSteps: Int = 0
    /**
     * The default -1 lets decrementPeriod move back without counting, while prevButtonEnable stays
     * false because 0 is not below -1; setMaxPrevSteps sets a real limit.
     */
    private var maxPrevSteps: Int = -1
    /**
     * Filled by updateStatistics for the period around currentDateTime; for TIME it holds seconds
     * rounded to whole minutes, otherwise summed counts.
     */
    var total: Float = 0.toFloat()
    /**
     * Divisor for the average: for TIME, one per map entry; otherwise, the number of matching
     * trends.
     */
    var count: Float = 0.toFloat()
    /**
     * Only raised for TIME, so for other stats types it stays 0.
     */
    var max: Float = 0.toFloat()
    /**
     * Anchor of the displayed period. It starts at the current moment and moves by one week, month
     * or year per step, and every period filter compares map keys with its year, month or week.
     */
    internal var currentDateTime: DateTime = DateTime()
    /**
     * Day-keyed trends from createMap, reused by updatePeriod; while it is null, stepping updates
     * only the axis and the period text.
     */
    var map: MutableMap<DateTime, List<InstallationTrend>>? = null

    /**
     * Bound as approximate and re-notified by updateStatistics; only code in this module can
     * assign it.
     */
    @get:Bindable
    var isApproximate: Boolean = false
        internal set
    /**
     * Assigned in init to forward clicks to actionListener; it does nothing when there is no
     * listener.
     */
    var showApproximatedDialog: View.OnClickListener
    @get:Bindable
    var totalAreaVisibility: Boolean = false
        /**
         * Renamed on the JVM because the explicit setTotalAreaVisibility below would otherwise
         * have the same signature as this property setter; the setter also notifies the binding.
         */
        @JvmName("assignTotalAreaVisibility") set(totalAreaVisibility) {
            field = totalAreaVisibility
            notifyPropertyChanged(BR.totalAreaVisibility)
        }

    /**
     * Conventional setter name for callers; it goes through the property setter, so the change is
     * notified.
     */
    fun setTotalAreaVisibility(totalAreaVisibility: Boolean) {
        this.totalAreaVisibility = totalAreaVisibility
    }
    /**
     * A plain property with no notification; setIsGraphVisible is the path that refreshes
     * bindings.
     */
    var isGraphVisible: Boolean = false

    /**
     * Forward is enabled only while at least one back step is outstanding, so with maxNextSteps at
     * 0 the button stays disabled at the starting period.
     */
    @get:Bindable
    val nextButtonEnable: Boolean
        get() = currentPrevSteps > 0

    /**
     * Back stays enabled while fewer than maxPrevSteps back steps have been taken; with
     * maxPrevSteps at 3 it disables after the third step.
     */
    @get:Bindable
    val prevButtonEnable: Boolean
        get() = currentPrevSteps < maxPrevSteps

    @get:Bindable
    val isLinearGraph: Boolean
        get() = typeOfGraph == GraphType.LINEARCHART

    @get:Bindable
    val isBarChartGraph: Boolean
        get() = typeOfGraph == GraphType.BARCHART

    @get:Bindable
    val isCountStatistics: Boolean
        get() = true

    /**
     * Every map key is built at 12:00:00.000 UTC, so keys made by preFillMap, createMap and
     * clusterData for the same calendar date are equal.
     */
    internal val HOUR_OF_DAY_ROUNDED_DATETIME = 12
    internal val MINUTE_OF_HOUR_ROUNDED_DATETIME = 0
    internal val SECOND_OF_MINUTE_ROUNDED_DATETIME = 0
    internal val MILLIS_OF_SECOND_ROUNDED_DATETIME = 0
    /**
     * Thresholds for showing TIME values, which are in seconds, as minutes or hours.
     */
    internal val SECONDS_IN_A_HOUR = 60 * 60
    internal val SECONDS_IN_A_MINUTE = 60

    /**
     * Computed once, on first use. It takes the user's language tag from an SCActivity context
     * when the JVM lists that locale among its available locales, and falls back to English
     * otherwise. It supplies month and weekday names.
     */
    private val locale: Locale by lazy {
        var l: Locale = Locale.ENGLISH
        (context as? SCActivity)?.settings?.user?.let { user ->
            user.locale?.let { localeStr ->
                val locale = Locale.forLanguageTag(localeStr)
                // A tag that is not in the available list leaves English in place.
                if (Locale.getAvailableLocales().contains(locale)) {
                    l = locale
                }
            }
        }

        l
    }

    init {
        this.showApproximatedDialog = View.OnClickListener { actionListener?.onApproximatedWarningClick() }
    }

    /**
     * Seeds map with an empty list for every day of the week, month or year containing firstDate,
     * keyed at noon UTC like createMap's keys. A week starts on Monday. A month gives 28 to 31
     * keys and a year 365 or 366, because maximumValue is taken from that instance's own month or
     * year. An existing key is overwritten with an empty list, so this must run before data is
     * added.
     */
    internal fun <T> preFillMap(period: StatsPeriod, map: MutableMap<DateTime, List<T>>, firstDate: DateTime) {
        when (period) {
            StatsPeriod.WEEK -> {
                // withDayOfWeek(1) is the Monday of firstDate's week in firstDate's zone; only its
                // year, month and day are kept.
                val firstDay = DateTime(firstDate.withDayOfWeek(1).year,
                        firstDate.withDayOfWeek(1).monthOfYear,
                        firstDate.withDayOfWeek(1).dayOfMonth,
                        HOUR_OF_DAY_ROUNDED_DATETIME,
                        MINUTE_OF_HOUR_ROUNDED_DATETIME,
                        SECOND_OF_MINUTE_ROUNDED_DATETIME,
                        MILLIS_OF_SECOND_ROUNDED_DATETIME,
                        DateTimeZone.UTC)
                for (i in 0..6) {
                    map[firstDay.plusDays(i)] = ArrayList()
                }
            }
            StatsPeriod.MONTH -> {
                val firstDayInMonth = DateTime(firstDate.year, firstDate.monthOfYear, 1,
                        HOUR_OF_DAY_ROUNDED_DATETIME, MINUTE_OF_HOUR_ROUNDED_DATETIME, SECOND_OF_MINUTE_ROUNDED_DATETIME,
                        MILLIS_OF_SECOND_ROUNDED_DATETIME, DateTimeZone.UTC)
                val lastDayInMonth = firstDayInMonth.dayOfMonth().maximumValue
                for (i in 0..lastDayInMonth - 1) {
                    map[firstDayInMonth.plusDays(i)] = ArrayList()
                }
            }
            StatsPeriod.YEAR -> {
                val firstDayInYear = DateTime(firstDate.year, 1, 1,
                        HOUR_OF_DAY_ROUNDED_DATETIME, MINUTE_OF_HOUR_ROUNDED_DATETIME, SECOND_OF_MINUTE_ROUNDED_DATETIME,
                        MILLIS_OF_SECOND_ROUNDED_DATETIME, DateTimeZone.UTC)
                val numDaysYear = firstDayInYear.dayOfYear().maximumValue
                for (i in 0..numDaysYear - 1) {
                    map[firstDayInYear.plusDays(i)] = ArrayList()
                }
            }
            else -> {
                val firstDayInMonth = DateTime(firstDate.year, firstDate.monthOfYear, 1,
                        HOUR_OF_DAY_ROUNDED_DATETIME, MINUTE_OF_HOUR_ROUNDED_DATETIME, SECOND_OF_MINUTE_ROUNDED_DATETIME,
                        MILLIS_OF_SECOND_ROUNDED_DATETIME, DateTimeZone.UTC)
                val lastDayInMonth = firstDayInMonth.dayOfMonth().maximumValue
                for (i in 0..lastDayInMonth - 1) {
                    map[firstDayInMonth.plusDays(i)] = ArrayList()
                }
            }
        }
    }

    /**
     * For YEAR, merges day keys into one key per month (the first of the month at noon UTC) in a
     * new sorted TreeMap; trends under the 3rd and the 20th of a month end up in one list. Other
     * periods get the input map back unchanged, so its iteration order is kept.
     */
    internal fun clusterData(map: Map<DateTime, List<InstallationTrend>>): Map<DateTime, List<InstallationTrend>> {
        if (period === StatsPeriod.YEAR) {
            val clusterMap = TreeMap<DateTime, List<InstallationTrend>>()

            if (map.isEmpty()) {
                return clusterMap
            }

            for ((key, value) in map) {
                val date = DateTime(key.year,
                        key.monthOfYear,
                        1,
                        HOUR_OF_DAY_ROUNDED_DATETIME,
                        MINUTE_OF_HOUR_ROUNDED_DATETIME,
                        SECOND_OF_MINUTE_ROUNDED_DATETIME,
                        MILLIS_OF_SECOND_ROUNDED_DATETIME,
                        DateTimeZone.UTC)//each month

                if (!clusterMap.containsKey(date)) {
                    clusterMap[date] = ArrayList()
                }
                // The cast holds because every value put into clusterMap above is an ArrayList.
                val list = clusterMap[date] as ArrayList<InstallationTrend>?
                list?.addAll(value)
            }
            return clusterMap
        } else {
            return map
        }
    }

    protected fun calculateStatistics() {
        //Not implement
    }

    /**
     * Moves one period forward. While currentNextSteps is below maxNextSteps it counts a new
     * forward step; otherwise it undoes one back step; with maxNextSteps at -1 it steps without
     * counting. With maxPrevSteps 3 after three back steps, currentPrevSteps goes from 3 to 2 and
     * the view moves forward one period. When no branch applies nothing moves, but the button
     * states are still re-notified.
     */
    fun incrementPeriod() {
        // Step forward while next steps are left
        if (currentNextSteps in 0..maxNextSteps - 1 && maxPrevSteps >= 0) {
            currentNextSteps++
            updatePeriod(UpdatePeriodAction.INCREMENT)
        } else if (currentPrevSteps in 1..maxPrevSteps && maxNextSteps >= 0) {
            // Otherwise undo a previous step
            currentPrevSteps--
            updatePeriod(UpdatePeriodAction.INCREMENT)
        } else if (maxNextSteps == -1) {
            updatePeriod(UpdatePeriodAction.INCREMENT)
        }
        // Both flags depend on currentPrevSteps, so both are refreshed after every call.
        notifyPropertyChanged(BR.nextButtonEnable)
        notifyPropertyChanged(BR.prevButtonEnable)
    }

    /**
     * Mirror of incrementPeriod. It counts a new back step while currentPrevSteps is below
     * maxPrevSteps, otherwise it undoes a forward step, and with maxPrevSteps at -1 it steps back
     * without counting. With maxPrevSteps 3, the fourth call finds every branch false and leaves
     * currentDateTime where it is.
     */
    fun decrementPeriod() {
        // Step back while previous steps are left
        if (currentPrevSteps in 0..maxPrevSteps - 1 && maxNextSteps >= 0) {
            currentPrevSteps++
            updatePeriod(UpdatePeriodAction.DECREMENT)
        } else if (currentNextSteps in 1..maxNextSteps && maxPrevSteps >= 0) {
            // Otherwise undo a next step
            currentNextSteps--
            updatePeriod(UpdatePeriodAction.DECREMENT)
        } else if (maxPrevSteps == -1) {
            updatePeriod(UpdatePeriodAction.DECREMENT)
        }
        notifyPropertyChanged(BR.nextButtonEnable)
        notifyPropertyChanged(BR.prevButtonEnable)
    }

    /**
     * Shifts currentDateTime by one unit of the current period, then rebuilds the x-axis labels
     * and the period text and, from the stored map, the statistics and chart for the new period.
     * Joda clamps the day when adding months or years, so the 31st becomes the 30th in a 30-day
     * month and is not restored by stepping back.
     */
    private fun updatePeriod(action: UpdatePeriodAction) {
        when (period) {
            StatsPeriod.WEEK -> {
                currentDateTime = currentDateTime.plusWeeks(if (action == UpdatePeriodAction.INCREMENT) 1 else -1)
            }
            StatsPeriod.MONTH -> {
                currentDateTime = currentDateTime.plusMonths(if (action == UpdatePeriodAction.INCREMENT) 1 else -1)
            }
            StatsPeriod.YEAR -> {
                currentDateTime = currentDateTime.plusYears(if (action == UpdatePeriodAction.INCREMENT) 1 else -1)
            }
        }
        // Fails early when the stats type has not been set yet
        statsType
        actionListener?.onXAxisDataSetCreated(buildXAxisDataSet())
        notifyPropertyChanged(BR.periodText)
        calculateStatistics()

        // Totals and chart are recomputed from the whole stored map; the period filters in
        // updateStatistics and generateChartDataSet pick out the new period.
        map?.let {
            updateStatistics(it)
            generateChartDataSet(it)
        }
    }

    /**
     * Joda numbers weekdays from Monday 1 to Sunday 7, while DateFormatSymbols.weekdays runs from
     * Sunday 1 to Saturday 7 with index 0 empty. dayOfWeek % 7 + 1 therefore maps Monday 1 to 2
     * and Sunday 7 to 1. The name is cut to endIndexSubstring characters, which throws
     * StringIndexOutOfBoundsException if the name is shorter.
     */
    private fun getDayOfWeekText(dayOfWeek: Int, endIndexSubstring: Int): String {
        val symbols = DateFormatSymbols.getInstance(locale)
        val dayOfWeekText = symbols.weekdays[dayOfWeek % 7 + 1]
        return dayOfWeekText.substring(0, endIndexSubstring)
    }

    /**
     * Returns the month name for 1 to 12 in the view model's locale, cut to endIndexSubstring
     * characters when that lies between 0 and the name length. Any other value, such as -1,
     * returns the full name; 1 gives only the initial, as used on the YEAR axis.
     */
    private fun getMonthText(month: Int, endIndexSubstring: Int): String {
        if (month < 1 || month > 12) {
            throw IllegalArgumentException("month cannot be " + month)
        } else {
            val symbols = DateFormatSymbols.getInstance(locale)
            return if (endIndexSubstring >= 0 && endIndexSubstring <= symbols.months[month - 1].length)
                symbols.months[month - 1].substring(0, endIndexSubstring)
            else
                symbols.months[month - 1]
        }
    }

    /**
     * Math.round on a Float rounds half up to an Int, so 1.5 becomes "2" and 0.4 becomes "0".
     */
    internal fun roundValue(valueToRound: Float): String {
        return "" + Math.round(valueToRound)
    }

    /**
     * Axis color for the stats type; also the fallback line and bar color in generateChartDataSet.
     */
    @Bindable
    fun getXAxisColor(): Int {
        return StatsUtils.getStatsTypeIntColor(statsType)
    }

    /**
     * For TIME, picks minutes when the total is below 3600 seconds and hours from there on,
     * inserts the unit into the localized template under the key unitOfMeasurement, and uppercases
     * the result with Kotlin's locale-independent uppercase(). Other types use the plain total
     * label.
     */
    @Bindable
    fun getTotalColumnDescription(): String {
        when (statsType) {
            StatsType.TIME -> {
                val unitOfMeasurement: String
                if (total < SECONDS_IN_A_HOUR) {
                    unitOfMeasurement = JWLocalizer.get( R.string.statistics_minutes, context)
                } else {
                    unitOfMeasurement = JWLocalizer.get(R.string.statistics_hours, context)
                }

                return JWLocalizer.get(R.string.statistics_time_total, context,
                        HashMap<String, String>().apply { put("unitOfMeasurement", unitOfMeasurement)}).uppercase()
            }
            else -> {
                return JWLocalizer.get(R.string.statistics_total, context).uppercase()
            }
        }
    }

    /**
     * TIME totals are seconds, shown in the unit chosen by getTotalColumnDescription: below 60 s
     * it shows "0", below an hour rounded minutes, otherwise rounded hours, so 5400 s is 1.5 h and
     * shows "2". Other types truncate the float to an int.
     */
    @Bindable
    fun getTotalColumnValue(): String {
        if (statsType == StatsType.TIME) {
            if (total < SECONDS_IN_A_MINUTE) {
                return roundValue(0f)
            } else if (total < SECONDS_IN_A_HOUR) {
                return roundValue(total / SECONDS_IN_A_MINUTE)
            } else {
                return roundValue(total / SECONDS_IN_A_HOUR)
            }
        } else {
            return "" + total.toInt()
        }
    }

    /**
     * The unit is picked from the average before the type is checked, and the zero-count check
     * avoids a division by zero. Only TIME gets a label; other types get an empty string.
     */
    @Bindable
    fun getAverageColumnDescription(): String {
        val unitOfMeasurement: String

        if (count == 0f || total / count < SECONDS_IN_A_HOUR) {
            unitOfMeasurement = JWLocalizer.get(R.string.statistics_minutes, context)
        } else {
            unitOfMeasurement = JWLocalizer.get(R.string.statistics_hours, context)
        }
        return when (statsType) {
            StatsType.TIME -> {
                JWLocalizer.get(R.string.statistics_time_average, context,
                        HashMap<String, String>().apply { put("unitOfMeasurement", unitOfMeasurement)}).uppercase()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * A zero count gives an average of 0. TIME uses the same minute and hour thresholds as the
     * total. Other types show two decimals below 100, so 2.5 becomes "2.50" with the default
     * locale's decimal separator, and a truncated integer from 100 up.
     */
    @Bindable
    fun getAverageColumnValue(): String {
        val avg = if (count == 0f) 0F else total / count
        return if (statsType == StatsType.TIME) {
            if (avg < SECONDS_IN_A_MINUTE) {
                roundValue(0f)
            } else if (avg < SECONDS_IN_A_HOUR) {
                roundValue(avg / SECONDS_IN_A_MINUTE)
            } else {
                roundValue(avg / SECONDS_IN_A_HOUR)
            }
        } else {
            if (avg < 100) DecimalFormat("0.00").format(avg) else "" + avg.toInt()
        }
    }

    /**
     * The unit follows the same hour threshold as getMaxColumnValue; non-TIME types get an empty
     * label.
     */
    @Bindable
    fun getMaxColumnDescription(): String {

        val unitOfMeasurement: String = if (max < SECONDS_IN_A_HOUR)
            JWLocalizer.get( R.string.statistics_minutes, context)
        else
            JWLocalizer.get(R.string.statistics_hours, context)


        return when (statsType) {
            StatsType.TIME -> {
                JWLocalizer.get(R.string.statistics_time_max, context,
                        HashMap<String, String>().apply { put("unitOfMeasurement", unitOfMeasurement)}).uppercase()
            }
            else -> {
                ""
            }
        }


    }

    /**
     * For TIME, max is in seconds, already rounded to whole minutes by updateStatistics, and is
     * shown as "0", minutes or hours by the same thresholds as the total.
     */
    @Bindable
    fun getMaxColumnValue(): String {
        return if (statsType == StatsType.TIME) {
            if (max < SECONDS_IN_A_MINUTE) {
                roundValue(0f)
            } else if (max < SECONDS_IN_A_HOUR) {
                roundValue(max / SECONDS_IN_A_MINUTE)
            } else {
                roundValue(max / SECONDS_IN_A_HOUR)
            }
        } else {
            "" + max.toInt()
        }
    }

    /**
     * WEEK shows the range from the Monday of currentDateTime's week, MONTH the full month name
     * and year, and YEAR just the year. Adding a StatsPeriod value makes this when, and the one in
     * generateChartDataSet, fail to compile until it is handled.
     */
    @Bindable
    fun getPeriodText(): String {
        var text: String
        when (period) {
            StatsPeriod.WEEK -> {
                var firstDay = currentDateTime
                // Joda's Monday is 1, so a Monday is already the start of the week.
                if (currentDateTime.dayOfWeek > 1) {
                    firstDay = currentDateTime.withDayOfWeek(1)
                }
                text = getWeekPeriodFormatted(firstDay)
            }
            StatsPeriod.MONTH -> text = getMonthText(currentDateTime.monthOfYear, -1) + " " + currentDateTime.year
            StatsPeriod.YEAR -> text = "" + currentDateTime.year
        }
        return text
    }

    /**
     * Formats the week starting at [dateTime] as a day range followed by month and year.
     */
    private fun getWeekPeriodFormatted(dateTime: DateTime): String {
        // The end is six days after the start, so the range runs from Monday to Sunday; the year
        // printed is the end day's, so a week that crosses New Year shows the later year.
        val endWeek = dateTime.plusDays(6)
        // The "##" pattern prints no leading zero, so the 3rd prints as "3".
        var text = DecimalFormat("##").format(dateTime.dayOfMonth)
        // The start month is printed only when the week crosses into another month. In English, a
        // week from the 29th to the 4th reads "29 Jan - 4 Feb" followed by the year, and a week
        // inside one month reads "3 - 9 Mar" followed by the year.
        if (dateTime.monthOfYear != endWeek.monthOfYear) {
            text += " " + getMonthText(dateTime.monthOfYear, 3)
        }

        text += " - " + DecimalFormat("##").format(endWeek.dayOfMonth) +
                " " + getMonthText(endWeek.monthOfYear, 3) + " " +
                endWeek.year
        return text
    }

    /**
     * notifyChange refreshes every bindable property, not only the visibility, so each call from
     * generateChartDataSet also re-reads the totals, labels and colors.
     */
    fun setIsGraphVisible(isGraphVisible: Boolean) {
        this.isGraphVisible = isGraphVisible
        notifyChange()
    }

    @Bindable
    fun getIsGraphVisible(): Boolean {
        return isGraphVisible
    }

    /**
     * No binding notification happens here and the step counters are kept, so prevButtonEnable
     * keeps its old value until the next incrementPeriod or decrementPeriod.
     */
    fun setMaxPrevSteps(maxPrevSteps: Int) {
        this.maxPrevSteps = maxPrevSteps
    }

    /**
     * Rebuilds the axis and the period text for the new period. currentDateTime and the step
     * counters are kept, and totals and chart data stay as computed until createMap runs or the
     * period is stepped.
     */
    fun setPeriod(period: StatsPeriod) {
        this.period = period
        val list = buildXAxisDataSet()
        actionListener?.onXAxisDataSetCreated(list)
        notifyPropertyChanged(BR.periodText)
        calculateStatistics()
    }

    /**
     * Only the axis color and the count flag are re-notified; call this before createMap, since
     * updateStatistics and generateChartDataSet read statsType.
     */
    fun setStatsType(statsType: StatsType) {
        this.statsType = statsType
        notifyPropertyChanged(BR.xAxisColor)
        notifyPropertyChanged(BR.countStatistics)
        calculateStatistics()
    }


    /**
     * Builds a fresh TreeMap keyed by the calendar day of each trend's range start, so the keys
     * iterate in date order; Joda treats a missing range start as the current instant. It then
     * refreshes the totals and pushes new chart data for the period around currentDateTime.
     */
    fun createMap(data: List<InstallationTrend>) {
        map = TreeMap()
        for (trend in data) {
            val startTime = DateTime(trend.timestampRange?.from)
            // Year, month and day come from startTime in the default zone, so trends are grouped
            // by local day before the key is moved to noon UTC.
            val dateWithoutTime = DateTime(startTime.year,
                    startTime.monthOfYear,
                    startTime.dayOfMonth,
                    HOUR_OF_DAY_ROUNDED_DATETIME,
                    MINUTE_OF_HOUR_ROUNDED_DATETIME,
                    SECOND_OF_MINUTE_ROUNDED_DATETIME,
                    MILLIS_OF_SECOND_ROUNDED_DATETIME,
                    DateTimeZone.UTC)

            if (map!=null && !map!!.containsKey(dateWithoutTime)) {
                map!!.put(dateWithoutTime, ArrayList())
            }
            (map?.get(dateWithoutTime) as ArrayList<InstallationTrend>).add(trend)
        }
        updateStatistics(map!!)
        generateChartDataSet(map!!)
    }


    /**
     * Resets and recomputes total, count and max over all keys. It counts only trends that have a
     * timestamp and whose key falls in currentDateTime's year and, for MONTH, in its month or, for
     * WEEK, in its week of weekyear. TIME adds each range's length in seconds, INSTALLATIONS_TREND
     * and SERVICES add data.count with null counted as 0, and other types add 1 per trend.
     */
    private fun updateStatistics(map: Map<DateTime, List<InstallationTrend>>) {
        total = 0f
        count = 0f
        max = 0f

        for ((key, value) in map.entries) {
            var sum = 0f
            var cont = 0f
            // The year is compared by calendar year and the week by week of weekyear, so in a week
            // that crosses New Year only the days in currentDateTime's calendar year are counted.
            for (trend in value) {
                //Filter only current week, month or year
                if (trend.timestamp != null && key.year().get() == currentDateTime.year().get() &&
                        (key.monthOfYear().get() == currentDateTime.monthOfYear().get() && period === StatsPeriod.MONTH ||
                        period === StatsPeriod.YEAR ||
                        key.weekOfWeekyear().get() == currentDateTime.weekOfWeekyear().get() && period === StatsPeriod.WEEK)) {

                    when (statsType) {
                        StatsType.TIME -> {
                            val start = DateTime(trend.timestampRange?.from)
                            val end = DateTime(trend.timestampRange?.to)
                            val duration = Duration(start, end)
                            sum += duration.standardSeconds.toFloat()
                            max = Math.max(max, duration.standardSeconds.toFloat())
                        }
                        StatsType.INSTALLATIONS_TREND, StatsType.SERVICES -> sum += (trend.data?.count ?: 0).toFloat()
                        else -> sum++
                    }
                    cont++
                }
            }

            total += sum
            // For TIME, count grows by one for every map entry, whether or not any of its trends
            // matched, so the average is taken over all day keys; for other types it is the number
            // of matched trends.
            count += if (statsType == StatsType.TIME) 1f else cont
            // A day's sum is never below any of its non-negative durations, so for TIME max ends
            // as the largest daily total in seconds; ranges of 600 s and 900 s on one day give a
            // max of 1500.
            if (statsType == StatsType.TIME) {
                max = Math.max(max, sum)
            }
        }

        //Correcting TIME
        if (statsType == StatsType.TIME) {
            // Seconds are rounded to whole minutes here but kept in seconds; for example, a total
            // of 5410 s becomes 5400.
            this.total = Math.round(total / 60) * 60f
            max = Math.round(max / 60) * 60f
        }

        // Every displayed value and label is notified, because the unit labels depend on the new
        // numbers.
        notifyPropertyChanged(BR.totalColumnValue)
        notifyPropertyChanged(BR.averageColumnValue)
        notifyPropertyChanged(BR.maxColumnValue)
        notifyPropertyChanged(BR.totalColumnDescription)
        notifyPropertyChanged(BR.averageColumnDescription)
        notifyPropertyChanged(BR.maxColumnDescription)
        notifyPropertyChanged(BR.approximate)

    }

    /**
     * Builds one entry per key in the current period, with x at day of week minus 1, day of month
     * minus 1 or month minus 1, so x starts at 0. For YEAR the keys are first merged by month
     * through clusterData. Unlike updateStatistics, this also sums trends without a timestamp.
     */
    fun generateChartDataSet(map: Map<DateTime, List<InstallationTrend>>) {
        var map = map
        map = clusterData(map)

        val values = ArrayList<Entry>()
        for ((key, value) in map.entries) {
            //Filter only current year or month
            if (key.year().get() == currentDateTime.year().get()
                    && (key.monthOfYear().get() == currentDateTime.monthOfYear()
                            .get() && period === StatsPeriod.MONTH
                    || key.year()
                            .get() == currentDateTime.year().get() && period === StatsPeriod.YEAR
                    || key.weekOfWeekyear()
                            .get() == currentDateTime.weekOfWeekyear().get() && period === StatsPeriod.WEEK)) {

                var sum = 0f
                for (trend in value) {
                    when (statsType) {
                        StatsType.TIME -> {
                            val start = DateTime(trend.timestampRange?.from)
                            val end = DateTime(trend.timestampRange?.to)
                            val duration = Duration(start, end)
                            sum += duration.standardSeconds.toFloat()
                        }
                        StatsType.INSTALLATIONS_TREND, StatsType.SERVICES -> sum += (trend.data?.count ?: 0).toFloat()
                        else -> sum++
                    }
                }

                val xValue: Int
                xValue = when (period) {
                    StatsPeriod.WEEK -> key.dayOfWeek().get()
                    StatsPeriod.MONTH -> key.dayOfMonth().get()
                    StatsPeriod.YEAR -> key.monthOfYear().get()
                }

                if (statsType == StatsType.TIME) {
                    // TIME points are in minutes rounded half up, so 150 s gives 2.5 and plots as
                    // 3.
                    values.add(Entry((xValue - 1).toFloat(), Math.round((sum / 60).toFloat()).toFloat()))
                } else {
                    values.add(Entry((xValue - 1).toFloat(), sum))
                }
            }
        }

        // Visibility depends only on whether any key fell in the period, before the zero padding
        // below is added.
        setIsGraphVisible(values.size != 0)


        // Number of x positions in the period: 7 weekdays, the days in currentDateTime's month, or
        // 12 months.
        var lastDayInPeriod = 0
        when (period) {
            StatsPeriod.WEEK -> lastDayInPeriod = 7
            StatsPeriod.MONTH -> lastDayInPeriod = currentDateTime.dayOfMonth().withMaximumValue().dayOfMonth
            StatsPeriod.YEAR -> lastDayInPeriod = 12
        }

        /**
         * Add default values to the graphs where nan values are present. The point at
         * lastDayInPeriod is one past the period; GraphView cuts it off with axisMaximum = xMax - 1.
         */

        for (j in 0..lastDayInPeriod) {
            // Inserting at index j keeps values sorted by x as long as the entries built above
            // come in ascending x, which holds when the map iterates in date order as createMap's
            // TreeMap does; after step j, positions 0 to j hold x 0 to j. For WEEK with entries at
            // x 2 and 4, j 0 inserts at 0, j 1 at 1 and j 3 at 3, and j 5, 6 and 7 append, giving
            // eight entries with x 0 to 7.
            var exist = false
            for (pair in values) {
                if (pair.x == j.toFloat()) {
                    exist = true
                    break
                }
            }
            if (!exist) {
                values.add(j, Entry(j.toFloat(), 0f))
            }

        }

        // Line chart: a horizontal bezier curve with no point markers or value labels, and the
        // area under it filled with a gradient from WLColors.colorWithAlpha(.7f, color) down to
        // white.
        if (typeOfGraph === GraphType.LINEARCHART) {
            val lineDataSet: LineDataSet

            lineDataSet = LineDataSet(values, "")
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawValues(false)

            lineDataSet.setDrawFilled(true)

            if (colorLineInterpolatorGraph != null) {
                lineDataSet.setColor(colorLineInterpolatorGraph)
            } else {
                lineDataSet.setColor(getXAxisColor())
            }
            if (colorFillAreaGraph != null) {
                val gd = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(WLColors.colorWithAlpha(.7f, colorFillAreaGraph), Color.WHITE))
                lineDataSet.setFillDrawable(gd)
            } else {
                val gd = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(WLColors.colorWithAlpha(.7f, lineDataSet.color), Color.WHITE))
                // lineDataSet.color is read after setColor above, so the fill tint follows whichever line
                // color was chosen. Moving this before setColor would tint the fill with the data
                // set's default color.
                lineDataSet.setFillDrawable(gd)
            }


            val data = LineData(lineDataSet)
            actionListener?.onChartDataSetCreated(data)
        } else if (typeOfGraph === GraphType.BARCHART) {
            // Bars reuse the padded, sorted points as BarEntry values with the same x and y.
            val barEntries = ArrayList<BarEntry>(values.size)
            for (sortedDate in values) {
                barEntries.add(BarEntry(sortedDate.x, sortedDate.y))
            }

            val barDataSet = BarDataSet(barEntries, "")
            barDataSet.setDrawValues(false)

            // Every bar ends up in the first gradient stop, which is the colorWithAlpha version of
            // colorFillAreaGraph when that is set, or otherwise of the color chosen here.
            if (colorLineInterpolatorGraph != null) {
                barDataSet.setColor(colorLineInterpolatorGraph)
            } else {
                barDataSet.setColor(getXAxisColor())
            }
            if (colorFillAreaGraph != null) {
                val gd = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(WLColors.colorWithAlpha(.7f, colorFillAreaGraph), Color.WHITE))
                // The first gradient stop becomes the data set's single color, applied to every
                // bar.
                barDataSet.setColors(gd.colors?.take(1))
            } else {
                val gd = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(WLColors.colorWithAlpha(.7f, barDataSet.color), Color.WHITE))
                barDataSet.setColors(gd.colors?.take(1))
            }

            val barData = BarData(barDataSet)
            actionListener?.onBarChartDataSetCreated(barData)
        }
    }

    /**
     * Direction for updatePeriod: INCREMENT adds one week, month or year, and DECREMENT subtracts
     * one.
     */
    private enum class UpdatePeriodAction private constructor() {
        INCREMENT,
        DECREMENT
    }

    /**
     * Builds the x-axis items for the current period around currentDateTime and returns them to
     * the caller, which passes them to the listener.
     */
    private fun buildXAxisDataSet(): List<XAxisItem> {
        val list = ArrayList<XAxisItem>()
        when (period) {
            StatsPeriod.WEEK -> {
                var firstDay = currentDateTime
                if (currentDateTime.dayOfWeek > 1) {
                    firstDay = currentDateTime.withDayOfWeek(1)
                }
                // Each day of the week from Monday gets its day of month without a leading zero
                // and its weekday name cut to three letters and uppercased, such as "MON" in
                // English.
                for (dayOfWeek in 0..6) {
                    list.add(XAxisItem(DecimalFormat("##").format(firstDay.dayOfMonth),
                            getDayOfWeekText(firstDay.dayOfWeek, 3).uppercase(), 1))
                    firstDay = firstDay.plusDays(1)
                }
            }
            StatsPeriod.MONTH -> {
                // The month length is read from the 14th, at noon UTC, of currentDateTime's month.
                val dayOfMonth = DateTime(currentDateTime.year, currentDateTime.monthOfYear, 14, 12, 0, 0, 0, DateTimeZone.UTC).dayOfMonth().maximumValue
                // Adds one item per full group of five days, labeled 5, 10, 15 and so on, then one
                // item for the leftover days, which carries the last day as its label only in
                // February. A 31-day month gives labels 5 to 30 plus an unlabeled item of 1; a
                // 28-day February gives 5 to 25 plus "28" with 3.
                for (i in 0..dayOfMonth / 5 - 1) {
                    list.add(XAxisItem("" + (i * 5 + 5), null, 5))
                }
                val remainingDays = dayOfMonth % 5
                if (remainingDays != 0) {
                    list.add(XAxisItem(if (currentDateTime.monthOfYear == 2) "" + dayOfMonth else "", null, remainingDays))
                }
            }
            StatsPeriod.YEAR -> {
                for (month in 1..12) {
                    // Each month gets 1 as its third argument and its initial in the view model's
                    // locale as its label.
                    list.add(XAxisItem(null, getMonthText(month, 1), 1))

                }
            }
        }

        return list
    }

}
