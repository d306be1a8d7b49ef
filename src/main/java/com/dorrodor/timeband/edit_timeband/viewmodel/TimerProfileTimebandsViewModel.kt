/*
 * Keeps the timer profile's time bands while they are edited: a list of TimeBand entries keyed by
 * day, each holding the selected slot indices for that day. changeSlot, copyTo, import and
 * clearData change that list, and each of them writes the whole list back into the
 * SavedStateHandle, so a recreated instance starts from the edited state. The selected day is
 * restored and saved the same way. isEdited, isEmpty and isValidForArchive only read the copy that
 * currentSelection returns.
 */
package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.timeband.model.TimebandDay

class TimerProfileTimebandsViewModel(
    initialTimeBands: List<TimeBand>?,
    private val savedStateHandle: SavedStateHandle,
    private val editable: Boolean
) :
    ObservableViewModel(),
    TimerProfileBaseViewModel {

    /**
     * Restored from the saved state when an entry exists, otherwise set to the first day in
     * TimebandDay.sortedForUIAllWeekDays.
     */
    var currentSelectedDay: TimebandDay = getCurrentSelectedDayInitialValue()
        private set
    private val initialSelection: List<TimeBand> = initialTimeBands ?: listOf()
    /**
     * Must stay declared after initialSelection, because its fallback reads that property while
     * the object is being built.
     */
    private val _currentSelection: MutableList<TimeBand> = getCurrentSelectionInitialValue()

    val currentSelection: List<TimeBand>
        get() = _currentSelection.toList()

    /**
     * Valid slot indices; changeSlot rejects anything outside 0 to 47.
     */
    val slotsRange = 0..47

    fun changeDay(dayOrder: Int) {
        // An unknown day number throws IllegalArgumentException and leaves the selected day
        // unchanged.
        TimebandDay.getFromAssociatedInt(dayOrder)?.let {
            currentSelectedDay = it
            savedStateHandle[CURRENT_SELECTED_DAY] = currentSelectedDay
        } ?: run { throw IllegalArgumentException() }
    }

    fun changeSlot(slotIndex: Int, forcedValue: Boolean? = null) {
        if (slotIndex !in slotsRange) throw IllegalArgumentException()
        val currentDay = currentSelectedDay
        val existingData = _currentSelection.indexOfFirst { it.dayOrder == currentDay }
        if (existingData != -1) {
            val currentTimeBand = currentSelection[existingData]
            val currentSlots = currentTimeBand.slots
            // Toggles the slot unless forcedValue pins it. With slots [3, 5] and index 5, null
            // gives [3] and true keeps [3, 5]. With index 7, false keeps [3, 5] and null or true
            // gives [3, 5, 7].
            val newSlots = when {
                currentSlots.contains(slotIndex) && forcedValue == true -> currentSlots
                currentSlots.contains(slotIndex) -> currentSlots.filter { it != slotIndex }
                forcedValue == false -> currentSlots
                else -> currentSlots + slotIndex
            }
            // Removing and re-adding the band moves this day's entry to the end of the list.
            _currentSelection.remove(currentTimeBand)
            _currentSelection.add(currentTimeBand.copy(slots = newSlots))
        } else {
            // The first slot of a day with no entry yet is always added, even when forcedValue is
            // false.
            _currentSelection.add(TimeBand(currentDay, listOf(slotIndex)))
        }
        savedStateHandle[CURRENT_SELECTION] = _currentSelection
    }

    fun copyTo(otherDays: List<TimebandDay>) {
        val currentTimeBand = _currentSelection.firstOrNull { it.dayOrder == currentSelectedDay }
        // When the selected day has no band, the target days are given empty slot lists.
        val currentSlots = currentTimeBand?.slots ?: listOf()

        otherDays.forEach { day ->
            _currentSelection.indexOfFirst { it.dayOrder == day }
                .takeIf { it != -1 }
                ?.run { _currentSelection.removeAt(this) }

            _currentSelection.add(TimeBand(day, currentSlots))
        }
        savedStateHandle[CURRENT_SELECTION] = _currentSelection
    }

    fun import(timeBands: List<TimeBand>) {
        _currentSelection.clear()
        _currentSelection.addAll(timeBands)
        savedStateHandle[CURRENT_SELECTION] = _currentSelection
    }

    override fun isValidForArchive(): Boolean = currentSelection.any { it.slots.isNotEmpty() }

    override fun clearData() {
        // Day entries stay in the list with empty slots, so isEmpty becomes true and
        // isValidForArchive false.
        val cleared = _currentSelection.map {
            it.copy(slots = listOf())
        }
        _currentSelection.clear()
        _currentSelection.addAll(cleared)
        savedStateHandle[CURRENT_SELECTION] = _currentSelection
    }

    override fun isEdited(): Boolean {
        val newTimeBand = currentSelection

        // Compares each day in either list, and a missing day counts as an empty list. Slot order
        // matters: initial [3, 5] against current [5, 3] counts as edited.
        return (initialSelection + newTimeBand)
            .map { it.dayOrder }
            .toSet()
            .ifEmpty { return false }
            .any { day ->
                initialSelection.firstOrNull { it.dayOrder == day }?.slots ?: listOf<Int>() != newTimeBand.firstOrNull { it.dayOrder == day }?.slots
                    ?: listOf<Int>()
            }
    }

    override fun isEmpty(): Boolean = currentSelection.flatMap { it.slots }.isEmpty()

    private fun getCurrentSelectedDayInitialValue() =
        savedStateHandle.get<TimebandDay>(CURRENT_SELECTED_DAY) ?: TimebandDay.sortedForUIAllWeekDays.first()

    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun getCurrentSelectionInitialValue() =
        savedStateHandle.get<MutableList<TimeBand>>(CURRENT_SELECTION) ?: initialSelection.toMutableList()

    override val isEditable: Boolean get() = editable

    companion object {
        const val CURRENT_SELECTED_DAY = "currentSelectedDay"
        const val CURRENT_SELECTION = "currentSelection"
    }
}
