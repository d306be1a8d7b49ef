/*
 * Holds the calendar selection picked for an interval in the special-day program flow. It keeps
 * the selection in a SavedStateHandle so it outlives process recreation. The Factory passes the
 * interval and handle into the constructor, and the selection is read back from the handle on
 * creation. Each onProgramSelection call updates both the in-memory copy and the handle, and
 * isProceedAllowed reports whether a selection exists.
 */
package com.dorrodor.timeband.program_special_day.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel
import com.dorrodor.timeband.model.Interval

class TimebandProgramSpecialDayViewModel(val interval: Interval, private val savedStateHandle: SavedStateHandle) : ObservableViewModel() {

    /**
     * Builds only this view model, handing it the interval and the handle supplied by the
     * saved-state registry; any other requested class throws.
     */
    class Factory(private val interval: Interval, owner: SavedStateRegistryOwner) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return if (modelClass.isAssignableFrom(TimebandProgramSpecialDayViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                TimebandProgramSpecialDayViewModel(interval, handle) as T
            } else {
                throw IllegalArgumentException("Couldn't create viewModel")
            }
        }
    }

    companion object {
        const val PROGRAM_SELECTION = "programSelection"
    }

    /**
     * Starts as null on a fresh screen, or as the value last saved under PROGRAM_SELECTION when
     * the view model is recreated.
     */
    private var _programSelection: TimerProfileSpecialDaysViewModel.CalendarSelection? = getProgramSelectionInitialValue()

    fun onProgramSelection(selection: TimerProfileSpecialDaysViewModel.CalendarSelection) {
        this._programSelection = selection
        savedStateHandle[PROGRAM_SELECTION] = selection
    }

    fun isProceedAllowed(): Boolean = getProgramSelection() != null

    private fun getProgramSelectionInitialValue(): TimerProfileSpecialDaysViewModel.CalendarSelection? {
        return savedStateHandle.get(PROGRAM_SELECTION)
    }

    fun getProgramSelection(): TimerProfileSpecialDaysViewModel.CalendarSelection? {
        return _programSelection
    }
}
