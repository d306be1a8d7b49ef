/*
 * After user permissions are saved, replaces the item's whitelisted user with the one the response
 * carries. It then refreshes the whitelist of the view model's access point, and the completion
 * runs from that refresh's callback.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointWhitelistItemResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.users.viewmodel.UsersListViewModel.SingleWhitelistItem

internal class SaveUserPermissionsResponseHandler(private val singleWhitelistItem: SingleWhitelistItem,
                                                 private val viewModel: UserDetailViewModel,
                                                 private val completion: (Boolean) -> Unit): (AccessPointWhitelistItemResponse) -> Unit {
    override fun invoke(accessPointWhitelistItemResponse: AccessPointWhitelistItemResponse) {
        // The response item must be a WhitelistedUserDTO that maps to a non-null user. Otherwise
        // the cast or the !! throws, and no whitelist update starts.
        singleWhitelistItem.whitelistedUser = (accessPointWhitelistItemResponse.item as WhitelistedUserDTO).toWhitelistedUser()!!
        AccessPointStatusSynchronizer.updateWhitelist(viewModel.accessPoint,
            completion = SaveUserPermissionsWhitelistHandler(completion)
        )
    }
}
