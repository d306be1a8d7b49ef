/*
 * Creates the section view models of a timer profile editor through a saved-state factory, handing
 * each one its part of the starting profile, the shared SavedStateHandle and the editable flag.
 * When no starting profile is given, each section receives null instead. The functions section
 * also needs the access point's type id and the timeband service, and any other requested class
 * throws IllegalArgumentException.
 */
package com.dorrodor.timeband.edit_timeband.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.timeband.model.AccessPointTimerProfile

class AccessPointTimerProfileViewModelFactory(
    private val initialProfile: AccessPointTimerProfile?,
    private val accessPoint: AccessPoint,
    private val isEditable: Boolean,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Looked up on every create call, though only the functions view model receives it.
        val timebandService = JWServicesFactory.AccessAutomation.timebandService
        return when {
            modelClass.isAssignableFrom(TimerProfileNameViewModel::class.java) -> TimerProfileNameViewModel(
                    initialProfile?.name,
                    handle,
                    isEditable
                )
            modelClass.isAssignableFrom(TimerProfileSpecialDaysViewModel::class.java) -> TimerProfileSpecialDaysViewModel(
                    initialProfile?.specialDays,
                    handle,
                    isEditable
                )
            modelClass.isAssignableFrom(TimerProfileTimebandsViewModel::class.java) -> TimerProfileTimebandsViewModel(
                    initialProfile?.timeBands,
                    handle,
                    isEditable
                )
            // The !! throws NullPointerException when the access point has no type id, but only
            // when the functions view model is requested.
            modelClass.isAssignableFrom(TimerProfileFunctionsViewModel::class.java) -> TimerProfileFunctionsViewModel(
                    initialProfile?.functions,
                    handle,
                    isEditable,
                    accessPoint.scTypeId!!,
                    timebandService
                )
            else -> throw IllegalArgumentException("Couldn't create viewModel")
        } as T
    }
}
