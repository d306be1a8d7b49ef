/*
 * Each section view model gets its own part of initialProfile (name, special days or time bands),
 * the handle for its saved state, and true for editable. When initialProfile is null, each section
 * receives null.
 */
package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dorrodor.timeband.model.TimerProfileArchive

/**
 * Creates the section view models of an archived timer profile, each seeded from initialProfile;
 * an archived profile is always editable and has no functions.
 */
class TimerProfileArchiveViewModelFactory(
    private val initialProfile: TimerProfileArchive?,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The when chooses a constructor that matches modelClass, so the cast to T holds in every
        // branch; any other class throws instead.
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(TimerProfileNameViewModel::class.java) ->
                TimerProfileNameViewModel(initialProfile?.name, handle, true)
            modelClass.isAssignableFrom(TimerProfileSpecialDaysViewModel::class.java) ->
                TimerProfileSpecialDaysViewModel(initialProfile?.specialDays, handle, true)
            modelClass.isAssignableFrom(TimerProfileTimebandsViewModel::class.java) ->
                TimerProfileTimebandsViewModel(initialProfile?.timeBands, handle, true)
            else -> throw IllegalArgumentException("Couldn't create viewModel")
        } as T
    }
}
