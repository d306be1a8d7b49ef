/*
 * Removes the view model's whitelist entry from its access point. The removed-response handlers
 * then complete with the access point scId on success and with null on failure.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.utils.handleCall

internal class DeleteInstallerWhitelistCheck(
    private val viewModel: UserDetailViewModel,
    private val completion: (error: String?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // An organization is keyed by its organization scId; any other item is cast to a single
        // item and keyed by the whitelisted user's scId.
        val whitelistedUserId = when (val whitelisted = viewModel.whitelistItem) {
            is UsersListViewModel.OrganizationWhitelistItem -> whitelisted.organization.scId
            else -> (whitelisted as UsersListViewModel.SingleWhitelistItem).whitelistedUser.scId
        }
        // With a null or empty id no request is made and completion gets null at once, just as a
        // failed removal would.
        if (!whitelistedUserId.isNullOrEmpty()) {
            handleCall(
                JWServicesFactory.AccessAutomation.accessPointService.removeAccessPointsWhiteListItem(
                    viewModel.accessPoint.scId!!,
                    whitelistedUserId
                ),
                DeleteInstallerWhitelistRemovedOnResponse(completion, viewModel),
                DeleteInstallerWhitelistRemovedOnError(completion)
            )
        } else completion(null)
    }
}
