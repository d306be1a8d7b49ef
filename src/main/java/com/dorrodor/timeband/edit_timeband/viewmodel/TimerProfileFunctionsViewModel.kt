/*
 * Keeps the weekly function selection being edited: one TimeFunction per day, each holding
 * FunctionSlot entries for slot indexes 0..47. Start values come from SavedStateHandle when
 * present, else from the constructor. Every change is written back under CURRENT_SLOT_SELECTION.
 * changeDay sets the day that changeSlotSelection and copyTo act on. isEdited compares against the
 * initial list, and getFunctionsList loads the choosable functions once and then reuses them.
 */
package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.Function
import com.dorrodor.timeband.model.FunctionSlot
import com.dorrodor.timeband.model.TimeFunction
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.utils.handleCall

class TimerProfileFunctionsViewModel(
    initialTimeFunctions: List<TimeFunction>?,
    private val savedStateHandle: SavedStateHandle,
    private val editable: Boolean,
    private val automationTypeId: String,
    private val timebandService: TimerArchiveServiceDao
) : ObservableViewModel(),
    TimerProfileBaseViewModel {

    /**
     * Cached result of getFunctionsList; stays null until a fetch succeeds.
     */
    private var functions: List<Function>? = null

    var currentSelectedDay: TimebandDay = getCurrentSelectedDayInitialValue()
        private set

    /**
     * 48 slot indexes; changeSlotSelection throws for any index outside this range.
     */
    val slotsRange = 0..47

    /**
     * Must stay declared above _currentSelection, whose initializer reads it during construction.
     */
    private val initialSelection: List<TimeFunction> =
        initialTimeFunctions ?: emptyList()

    private val _currentSelection = getCurrentSelectionInitialValue()

    /**
     * Returns a copy, so callers cannot change the internal list.
     */
    val currentSelection: List<TimeFunction>
        get() = _currentSelection.toList()

    fun changeDay(dayOrder: Int) {
        // Throws when dayOrder maps to no TimebandDay, leaving both the day and the saved state
        // unchanged.
        currentSelectedDay = TimebandDay.getFromAssociatedInt(dayOrder) ?: throw IllegalArgumentException()
        savedStateHandle.set(CURRENT_SELECTED_DAY, currentSelectedDay)
    }

    /**
     * Each index is checked and applied in turn, so an invalid index throws after earlier indexes
     * were already applied. Changed entries are removed and re-added, so they move to the end of
     * the list. Example: slots [3, 4] with code 5 on a day with no entry: 3 creates the day's
     * entry, then 4 finds it and is appended.
     */
    fun changeSlotSelection(
        slotsIndex: List<Int>,
        function: Function
    ) {
        val clearing = function.code == 0
        slotsIndex.forEach { slotIndex ->
            if (slotIndex > slotsRange.last || slotIndex < slotsRange.first) {
                throw IllegalArgumentException()
            } else {
                val day = currentSelectedDay
                val pos = _currentSelection.indexOfFirst { it.dayOrder == day }.let { if (it != -1) it else null }
                // Clearing a day with no entry does nothing.
                if (clearing) { // Function code 0 -> clear slot
                    if (pos != null) {
                        val match = _currentSelection[pos]
                        val newSlots = _currentSelection[pos].slots.filter { it.slot != slotIndex }
                        _currentSelection.remove(match)
                        _currentSelection.add(match.copy(slots = newSlots))
                    }
                } else if (pos != null) { // Day already exists, check if slot exists
                    val functionSelection = _currentSelection[pos]
                    val slotPos = functionSelection.slots.indexOfFirst { it.slot == slotIndex }.let { if (it != -1) it else null }
                    if (slotPos != null) { // Slot exists, change Function
                        val newSlots = functionSelection.slots.toMutableList().let {
                            val slot = it[slotPos]
                            it.removeAt(slotPos)
                            // Replaced at slotPos, so slot order within the day is kept.
                            it.add(slotPos, slot.copy(slot.slot, function, true))
                            it
                        }
                        val newFunctionSelection = functionSelection.copy(slots = newSlots)
                        _currentSelection.remove(functionSelection)
                        _currentSelection.add(newFunctionSelection)
                    } else { // Slot doesn't exist, add it
                        val newSlots = functionSelection.slots + FunctionSlot(slotIndex, function, true)
                        _currentSelection.remove(functionSelection)
                        _currentSelection.add(functionSelection.copy(slots = newSlots))
                    }
                } else { // Day doesn't exist, add whole TimeFunction
                    _currentSelection.add(TimeFunction(day, listOf(FunctionSlot(slotIndex, function, true))))
                }
            }
        }
        savedStateHandle.set(CURRENT_SLOT_SELECTION, _currentSelection)
    }

    fun copyTo(otherDays: List<TimebandDay>) {
        // If the current day has no entry, the target days are given empty slot lists.
        val slots = _currentSelection.firstOrNull { it.dayOrder == currentSelectedDay }?.slots.orEmpty()
        otherDays.forEach { day ->
            _currentSelection.indexOfFirst { it.dayOrder == day }.let { pos ->
                if (pos != -1) _currentSelection.removeAt(pos)
            }
            // Any existing entry for the day was removed above, so each day keeps at most one
            // entry.
            _currentSelection.add(TimeFunction(day, slots))
        }
        savedStateHandle.set(CURRENT_SLOT_SELECTION, _currentSelection)
    }

    fun hasInvalidFunctions() = _currentSelection.any { it.slots.any { slot -> !slot.isFunctionValid } }

    override fun isValidForArchive() = false

    /**
     * Keeps every day entry but with no slots. isEdited and isEmpty treat this the same as having
     * no entries.
     */
    override fun clearData() {
        val newSlectin = _currentSelection.map { it.copy(slots = emptyList()) }
        _currentSelection.clear()
        _currentSelection.addAll(newSlectin)
        savedStateHandle.set(CURRENT_SLOT_SELECTION, _currentSelection)
    }

    /**
     * Slots whose function code is 0 are ignored, but a slot with a null function is still
     * counted. Example: initial slot 2 code 5, and current slot 2 code 5 plus slot 3 code 0: both
     * filter to one slot with the same code and description, so this returns false.
     */
    override fun isEdited(): Boolean {
        val initialDays = initialSelection.map { it.dayOrder }
        val currentDays = currentSelection.map { it.dayOrder }
        val days = (initialDays + currentDays).toSet()
        if (days.isEmpty()) return false

        days.forEach { day ->
            val initialDayFunctions = initialSelection.firstOrNull { it.dayOrder == day }?.slots.orEmpty().filter { it.function?.code != 0 }
            val currentDayFunctions = currentSelection.firstOrNull { it.dayOrder == day }?.slots.orEmpty().filter { it.function?.code != 0 }
            if (initialDayFunctions.size != currentDayFunctions.size) return true
            else {
                val slots = (initialDayFunctions + currentDayFunctions).map { it.slot }.toSet()
                slots.forEach { slot ->
                    val dayFunction = initialDayFunctions.firstOrNull { it.slot == slot }?.function
                    val currentFunction = currentDayFunctions.firstOrNull { it.slot == slot }?.function
                    if (!(dayFunction?.code == currentFunction?.code && dayFunction?.description == currentFunction?.description)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun isEmpty(): Boolean {
        return currentSelection.flatMap { it.slots }.isEmpty()
    }

    private fun getCurrentSelectedDayInitialValue(): TimebandDay {
        // With nothing saved, starts on the first day of sortedForUIAllWeekDays.
        return savedStateHandle.get<TimebandDay>(CURRENT_SELECTED_DAY) ?: TimebandDay.sortedForUIAllWeekDays.first()
    }

    private fun getCurrentSelectionInitialValue(): MutableList<TimeFunction> {
        return savedStateHandle.get<MutableList<TimeFunction>>(CURRENT_SLOT_SELECTION) ?: initialSelection.toMutableList()
    }

    /**
     * Once the list is cached, completion runs at once with no service call. A failure leaves the
     * cache null, so the next call tries again.
     */
    fun getFunctionsList(completion: (success: Boolean, functions: List<Function>, error: Throwable?) -> Unit) {
        functions?.let {
            completion(true, it, null)
            return
        }

        handleCall(timebandService.getAccessPointFunctions(automationTypeId),
            {
                functions = it.items.map { dto -> dto.toBusiness() }
                completion(true, functions!!, null)
            },
            {
                completion(false, emptyList(), it)
            }
        )
    }

    override val isEditable: Boolean get() = editable

    companion object {
        const val CURRENT_SELECTED_DAY = "currentSelectedDay"
        const val CURRENT_SLOT_SELECTION = "currentSlotsSelection"
    }
}
