/*
 * When an assignment request succeeds, records the chosen access point timer profile as the view
 * model's selected profile, then reports success with a null error.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.Response
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.UserTimerProfile

internal class AssignTimerProfileOnResponse(
    private val selectedItem: AccessPointTimerProfile,
    private val viewModel: UserDetailViewModel,
    private val completion: (error: Throwable?) -> Unit
) : (Response) -> Unit {
    override fun invoke(it: Response) {
        // Builds the user-side profile from the selected item's idx and name; nothing is read from
        // the response.
        val assignedTimerProfile = UserTimerProfile(
            type = "",
            idx = selectedItem.idx,
            name = selectedItem.name
        )
        // Set before completion, so code run by the callback already finds the new selection.
        viewModel.selectedTimerProfile = assignedTimerProfile
        completion(null)
    }
}
