/*
 * Holds the selection step for assigning one service and reports success only when that step is a
 * mobile selection. Callers move the step forward through update and then call assign, which
 * answers at once through its completion callback.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech

import androidx.databinding.BaseObservable
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel

class AssignPriorityTechToEndUserViewModel(
    val item: BaseAssignViewModel.AssignableService
) : BaseObservable() {
    /**
     * Starts at access point selection and changes only through update.
     */
    var state: DetailSelectionState = DetailSelectionState.AccessPointSelection
        private set

    /**
     * The caller's transform receives the current state, and its result replaces it.
     */
    fun update(stateUpdate: (DetailSelectionState) -> DetailSelectionState) {
        state = stateUpdate(state)
    }

    fun assign(
        whitelistUuidm: WhitelistUuidmAndPublicKey,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        // Any state other than mobile selection yields false with a bare Throwable.
        when (state) {
            is DetailSelectionState.MobileSelection -> {
                completion(true, null)
            }
            else -> completion(false, Throwable())
        }
    }
}
