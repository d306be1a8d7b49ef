/*
 * Sends the delete-installer request for the view model's access point, identifying the installer
 * either as an organization or as a single user. It routes the outcome to the new-id handlers: the
 * new id on success, null on failure. The Boolean argument is not read.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.user.request.DeleteUser
import com.dorrodor.utils.handleCall

internal class DeleteInstallerUpdate(
    private val viewModel: UserDetailViewModel,
    private val completion: (error: String?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Any whitelist item that is not an organization is cast to a single item, so another
        // subtype would throw ClassCastException here.
        val user =
            if (viewModel.whitelistItem is UsersListViewModel.OrganizationWhitelistItem) {
                DeleteUser(
                    organizationScId = viewModel.whitelistItem.scId
                )
            } else {
                DeleteUser(
                    userScId = (viewModel.whitelistItem as UsersListViewModel.SingleWhitelistItem)
                        .whitelistedUser
                        .scUserId
                )
            }
        // The access point scId must be non-null or !! throws before any request is made.
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.deleteInstaller(
                accessPointId = viewModel.accessPoint.scId!!,
                user = user
            ),
            DeleteInstallerNewIdOnResponse(completion),
            DeleteInstallerNewIdOnError(completion)
        )
    }
}
