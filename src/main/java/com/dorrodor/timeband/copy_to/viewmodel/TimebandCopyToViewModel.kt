/*
 * Keeps the copy-to choice across process death: every change to the group or to the single days
 * is written to savedStateHandle and read back at construction. getSelectedDays combines the two
 * into the destination list, and isProceedAllowed only checks that this list is not empty.
 */
package com.dorrodor.timeband.copy_to.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.model.TimebandDay

/**
 * Chooses the days that the program of currentDay is copied to: a group of days, or single days
 * picked one by one. currentDay itself is never a destination.
 */
class TimebandCopyToViewModel(val currentDay: TimebandDay, private val savedStateHandle: SavedStateHandle) :
    ObservableViewModel() {

    /**
     * currentDay comes from the caller because it is not in the saved state; the handle is
     * supplied by AbstractSavedStateViewModelFactory.
     */
    class Factory(private val currentDay: TimebandDay, owner: SavedStateRegistryOwner) :
        AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            if (!modelClass.isAssignableFrom(TimebandCopyToViewModel::class.java)) {
                throw IllegalArgumentException("Couldn't create viewModel")
            }
            @Suppress("UNCHECKED_CAST")
            return TimebandCopyToViewModel(currentDay, handle) as T
        }
    }

    enum class GroupSelection(val days: List<TimebandDay>) {
        ALL_DAYS(TimebandDay.sortedForUIAllDays),
        /**
         * The week days run Monday to Sunday, so take(5) gives Monday to Friday and drop(5) gives
         * Saturday and Sunday.
         */
        WEEKDAYS(TimebandDay.sortedForUIAllWeekDays.take(5)),
        WEEKEND(TimebandDay.sortedForUIAllWeekDays.drop(5)),
        SINGLE_DAYS(listOf())
    }

    /**
     * Stays null until a group is picked, which keeps getSelectedDays empty and proceeding
     * disallowed.
     */
    var copyToGroupSelection: GroupSelection? = savedStateHandle.get<GroupSelection>(GROUP_SELECTION)
        private set

    val copyToSingleDaySelections: MutableSet<TimebandDay> =
        savedStateHandle.get<ArrayList<TimebandDay>>(SINGLE_DAY_SELECTIONS)?.toMutableSet() ?: mutableSetOf()

    fun onGroupSelection(selection: GroupSelection) {
        copyToGroupSelection = selection
        savedStateHandle[GROUP_SELECTION] = selection
    }

    /**
     * Picks the day, or leaves it if it was picked.
     */
    fun onSingleDaySelection(day: TimebandDay) {
        if (day == currentDay) return
        // remove returns false when the day was absent, so a single call toggles: picking Tuesday
        // twice leaves it unpicked.
        if (!copyToSingleDaySelections.remove(day)) copyToSingleDaySelections.add(day)
        savedStateHandle[SINGLE_DAY_SELECTIONS] = ArrayList(copyToSingleDaySelections)
    }

    fun getSelectedDays(): ArrayList<TimebandDay> {
        val days = when (val group = copyToGroupSelection) {
            null -> listOf()
            // Filtering the ordered list gives the UI order (Monday first, jolly days last),
            // whatever order the set holds.
            GroupSelection.SINGLE_DAYS -> TimebandDay.sortedForUIAllDays.filter { it in copyToSingleDaySelections }
            else -> group.days
        }
        // currentDay is removed from groups as well: copying from Saturday to WEEKEND leaves only
        // Sunday.
        return ArrayList(days.filter { it != currentDay })
    }

    fun isProceedAllowed(): Boolean = getSelectedDays().isNotEmpty()

    companion object {
        const val GROUP_SELECTION = "copyToGroupSelection"
        const val SINGLE_DAY_SELECTIONS = "copyToSingleDaySelections"
    }
}
