package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.common.TimebandMonth
import com.dorrodor.timeband.model.Interval
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimebandDay
import org.joda.time.DateTime

/**
 * The special days of a timer profile: the dates that follow the program of jolly day 1 or 2
 * instead of their week day. Dates repeat every year, so only day and month count; the calendar
 * shows the months of the current year.
 */
class TimerProfileSpecialDaysViewModel(
    initialSpecialDays: List<SpecialDay>?,
    private val savedStateHandle: SavedStateHandle,
    private val editable: Boolean
) : ObservableViewModel(),
    TimerProfileBaseViewModel {

    enum class CalendarSelection(val day: TimebandDay?) {
        DEFAULT(null),
        JOLLY1(TimebandDay.JOLLY1),
        JOLLY2(TimebandDay.JOLLY2)
    }

    private val initialSelection: List<SpecialDay> = initialSpecialDays ?: listOf()

    private val _currentSelection: MutableList<SpecialDay> =
        savedStateHandle.get<ArrayList<SpecialDay>>(CURRENT_SELECTION) ?: ArrayList(initialSelection)

    val currentSelection: List<SpecialDay>
        get() = _currentSelection.toList()

    val currentSelectedYear: Int = DateTime.now().year

    var currentSelectedMonth: TimebandMonth =
        savedStateHandle.get<TimebandMonth>(CURRENT_SELECTED_MONTH)
            ?: TimebandMonth.getFromAssociatedInt(DateTime.now().monthOfYear)!!
        private set

    private val firstDayOfMonth: DateTime
        get() = DateTime(currentSelectedYear, currentSelectedMonth.associatedInt, 1, 0, 0)

    /**
     * The week day of the month's first date.
     */
    val monthStartingDay: TimebandDay
        get() = TimebandDay.getFromAssociatedInt(firstDayOfMonth.dayOfWeek - 1)!!

    /**
     * Each date of the shown month, in order, with the jolly day it follows.
     */
    val datesInCurrentSelection: Map<DateTime, CalendarSelection>
        get() {
            val first = firstDayOfMonth
            val keys = selectedKeys(_currentSelection)
            return (0 until first.dayOfMonth().maximumValue).associate { offset ->
                val date = first.plusDays(offset)
                date to (CalendarSelection.values().firstOrNull { keys[it.day]?.contains(date.key()) == true }
                    ?: CalendarSelection.DEFAULT)
            }
        }

    fun canGoToPreviousMonth() = currentSelectedMonth != TimebandMonth.JANUARY

    fun canGoToNextMonth() = currentSelectedMonth != TimebandMonth.DECEMBER

    fun previousMonth() {
        if (canGoToPreviousMonth()) setMonth(currentSelectedMonth.associatedInt - 1)
    }

    fun nextMonth() {
        if (canGoToNextMonth()) setMonth(currentSelectedMonth.associatedInt + 1)
    }

    private fun setMonth(month: Int) {
        currentSelectedMonth = TimebandMonth.getFromAssociatedInt(month)!!
        savedStateHandle[CURRENT_SELECTED_MONTH] = currentSelectedMonth
    }

    /**
     * The dates from start to end, in either order, follow the given jolly day; DEFAULT gives them
     * back to their week day.
     */
    fun changeDateSelection(start: DateTime, end: DateTime, selection: CalendarSelection) {
        val from = minOf(start, end).withTimeAtStartOfDay()
        val to = maxOf(start, end).withTimeAtStartOfDay()
        val changed = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { it.key() }.toSet()
        val keys = selectedKeys(_currentSelection)
        val days = listOf(TimebandDay.JOLLY1, TimebandDay.JOLLY2).map { day ->
            val dayKeys = keys[day].orEmpty() - changed
            SpecialDay(day, toIntervals(if (selection.day == day) dayKeys + changed else dayKeys))
        }
        setSelection(days.filter { it.dates.isNotEmpty() })
    }

    fun import(specialDays: List<SpecialDay>) = setSelection(specialDays)

    private fun setSelection(specialDays: List<SpecialDay>) {
        _currentSelection.clear()
        _currentSelection.addAll(specialDays)
        savedStateHandle[CURRENT_SELECTION] = ArrayList(_currentSelection)
    }

    /**
     * Special days are optional: any set of them may be archived.
     */
    override fun isValidForArchive() = true

    override fun clearData() = setSelection(listOf())

    override fun isEdited() = selectedKeys(initialSelection) != selectedKeys(_currentSelection)

    override fun isEmpty() = selectedKeys(_currentSelection).isEmpty()

    override val isEditable: Boolean
        get() = editable

    /**
     * The dates of each jolly day as month * 100 + day (315 is the 15th of March); an interval
     * whose end comes before its start runs over the new year.
     */
    private fun selectedKeys(specialDays: List<SpecialDay>): Map<TimebandDay, Set<Int>> =
        specialDays.groupBy { it.dayOrder }
            .mapValues { (_, days) ->
                days.flatMap { it.dates }.flatMap { interval ->
                    val end = interval.endDate.let { if (it.isBefore(interval.startDate)) it.plusYears(1) else it }
                    generateSequence(interval.startDate.withTimeAtStartOfDay()) { it.plusDays(1) }
                        .takeWhile { !it.isAfter(end) }
                        .map { it.key() }
                        .toList()
                }.toSet()
            }
            .filterValues { it.isNotEmpty() }

    /**
     * Runs of consecutive dates of the current year become one interval each (the 29th of
     * February is dropped where the year has none).
     */
    private fun toIntervals(keys: Set<Int>): List<Interval> {
        val dates = keys.sorted().mapNotNull { key ->
            DateTime(currentSelectedYear, key / 100, 1, 0, 0).takeIf { key % 100 <= it.dayOfMonth().maximumValue }
                ?.withDayOfMonth(key % 100)
        }
        val intervals = mutableListOf<Interval>()
        dates.forEach { date ->
            val last = intervals.lastOrNull()
            if (last != null && last.endDate.plusDays(1) == date) {
                intervals[intervals.size - 1] = last.copy(endDate = date)
            } else {
                intervals.add(Interval(date, date))
            }
        }
        return intervals
    }

    private fun DateTime.key() = monthOfYear * 100 + dayOfMonth

    companion object {
        const val CURRENT_SELECTION = "currentSpecialDaysSelection"
        const val CURRENT_SELECTED_MONTH = "currentSelectedMonth"
    }
}
