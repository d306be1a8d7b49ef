/*
 * Extends the shared Simply-ID view model with getRadio, which runs the use case for the access
 * point given at construction. The companion factory builds it with the SavedStateHandle that the
 * owner's saved-state registry supplies, so the content held by the base class outlives process
 * recreation.
 */
package com.dorrodor.radiotransmitters.addRTX.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.addRTX.usecase.GetRadioButtonsAndDataForAutomationUseCase

/**
 * Reads the Simply-IDs of the radio transmitters to add to an automation, and fetches their
 * buttons and the automation's positions for them.
 */
class ScanSimplyIdViewModelForAdd(
    private val accessPoint: AccessPoint,
    private val getRadioButtonsAndDataForAutomationUseCase: GetRadioButtonsAndDataForAutomationUseCase,
    savedStateHandle: SavedStateHandle
) : ScanSimplyIdViewModelCommon(savedStateHandle) {

    companion object {
        /**
         * With null default arguments, the handle holds only what the owner saved earlier, if
         * anything.
         */
        fun getFactory(
            accessPoint: AccessPoint,
            getRadioButtonsAndDataForAutomationUseCase: GetRadioButtonsAndDataForAutomationUseCase,
            owner: SavedStateRegistryOwner
        ) = object : AbstractSavedStateViewModelFactory(owner, null) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                ScanSimplyIdViewModelForAdd(accessPoint, getRadioButtonsAndDataForAutomationUseCase, handle) as T
        }
    }

    fun getRadio(simplyIds: List<String>, completion: (GetRadioButtonsAndDataForAutomationUseCase.Result) -> Unit) {
        // completion is handed straight to the use case, which decides when it runs; the false
        // flag is passed as it stands.
        getRadioButtonsAndDataForAutomationUseCase.execute(accessPoint, simplyIds, false, completion)
    }
}
