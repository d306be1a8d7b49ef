/*
 * Holds the access point, button list and Simply ID list for a transmitter being added, and can
 * reload them from services. The factory injects the initial values, and refresh starts both a
 * radio reload through the use case and an access point fetch. Each reload replaces the stored
 * values when it succeeds, and refresh reports one combined outcome. The three properties are
 * reassigned only inside this view model.
 */
package com.dorrodor.radiotransmitters.addRTX.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.addRTX.usecase.GetRadioButtonsAndDataForAutomationUseCase
import com.dorrodor.radiotransmitters.model.ButtonWithIdxs
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class AddRTXRadioViewModel(
    accessPoint: AccessPoint,
    buttons: List<ButtonWithIdxs>,
    simplyIdAndIdTxList: List<SimplyIdAndIdTx>,
    private val accessPointService: AccessPointServiceDao,
    private val getRadioButtonsAndDataForAutomationUseCase: GetRadioButtonsAndDataForAutomationUseCase
) : ViewModel() {

    companion object {
        fun getFactory(
            accessPoint: AccessPoint,
            buttons: List<ButtonWithIdxs>,
            simplyIdAndIdTxList: List<SimplyIdAndIdTx>,
            accessPointService: AccessPointServiceDao,
            getRadioButtonsAndDataForAutomationUseCase: GetRadioButtonsAndDataForAutomationUseCase
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because an AddRTXRadioViewModel is returned whatever
            // modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AddRTXRadioViewModel(
                accessPoint,
                buttons,
                simplyIdAndIdTxList,
                accessPointService,
                getRadioButtonsAndDataForAutomationUseCase
            ) as T
        }
    }

    var accessPoint: AccessPoint = accessPoint
        private set

    var buttonsWithIdxs: List<ButtonWithIdxs> = buttons
        private set

    var simplyIdAndIdTxList: List<SimplyIdAndIdTx> = simplyIdAndIdTxList
        private set

    /**
     * A pack means more than one Simply ID entry; for example, two entries give true and one gives
     * false.
     */
    fun isPack(): Boolean = simplyIdAndIdTxList.size > 1

    fun isTwoButtons(): Boolean = buttonsWithIdxs.size == 2

    /**
     * Reports true once both reloads finish, and false as soon as the radio reload fails; a failed
     * access point fetch still counts as finished. Example: if the radio succeeds first,
     * allCompletion sees only one flag and waits; the fetch then sets the second flag and
     * completion(true) fires.
     */
    fun refresh(completion: (Boolean) -> Unit) {
        var isRadioRefreshed = false
        var isAccessPointRefreshed = false
        val allCompletion: () -> Unit = {
            if (isRadioRefreshed && isAccessPointRefreshed) {
                completion(true)
            }
        }

        refreshRadio { result ->
            when (result) {
                is GetRadioButtonsAndDataForAutomationUseCase.Result.Success -> {
                    isRadioRefreshed = true
                    allCompletion()
                }

                is GetRadioButtonsAndDataForAutomationUseCase.Result.Error -> completion(false)
            }
        }

        refreshAccessPoint {
            isAccessPointRefreshed = true
            allCompletion()
        }
    }

    private fun refreshRadio(completion: (GetRadioButtonsAndDataForAutomationUseCase.Result) -> Unit) {
        // Without scId the radio reload fails at once, so refresh reports false.
        if (accessPoint.scId == null) {
            completion(GetRadioButtonsAndDataForAutomationUseCase.Result.Error(Throwable().getJWErrorMessageLabel()))
        } else {
            getRadioButtonsAndDataForAutomationUseCase.execute(
                accessPoint,
                simplyIdAndIdTxList.map { it.simplyId },
                true
            ) { result ->
                if (result is GetRadioButtonsAndDataForAutomationUseCase.Result.Success) {
                    // Both lists are replaced before completion runs, so callers see the new
                    // values; on error they stay unchanged.
                    buttonsWithIdxs = result.buttonWithIdxs
                    simplyIdAndIdTxList = result.simplyIdAndIdTxList
                }
                completion(result)
            }
        }
    }

    private fun refreshAccessPoint(completion: () -> Unit) {
        val scId = accessPoint.scId
        // Without scId there is nothing to fetch, so this finishes immediately and leaves the
        // access point unchanged.
        if (scId == null) {
            completion()
        } else {
            // Both the success and the failure callbacks call completion. Only success replaces
            // accessPoint, using the response item cast to AccessPointDetailsDTO and then mapped.
            handleCall(
                accessPointService.getAccessPoint(scId),
                { response: AccessPointDetailsResposne ->
                    accessPoint = (response.item as AccessPointDetailsDTO).toAccessPointDetails()
                    completion()
                },
                { completion() }
            )
        }
    }
}
