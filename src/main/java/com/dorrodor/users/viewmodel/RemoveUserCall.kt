/*
 * Removes one whitelisted user from an access point through handleCall. The completion gets null
 * on success, or a generic error string resource on failure.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.users.viewmodel.UsersListViewModel.SingleWhitelistItem
import com.dorrodor.users.viewmodel.UsersListViewModel.WhitelistItem
import com.dorrodor.utils.handleCall

internal class RemoveUserCall(private val accessPointId: String,
                             private val whitelistItem: WhitelistItem,
                             private val completion: (Int?) -> Unit
): () -> Unit {
    override fun invoke() {
        // whitelistItem must be a SingleWhitelistItem with a non-null scId. Otherwise the !!
        // throws NullPointerException before any request is made.
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.removeAccessPointsWhiteListItem(
                accessPointId,
                (whitelistItem as? SingleWhitelistItem)?.whitelistedUser?.scId!!),
            RemoveUserServiceSuccessHandler(completion),
            RemoveUserServiceErrorHandler(completion)
        )
    }

}
