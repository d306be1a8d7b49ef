/*
 * Handles a successful new-owner call by saving the returned access point and then starting a
 * whitelist update. That update's callback finishes the request.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class MakeNewOwnerSuccessHandler(private val viewModel: UserDetailViewModel,
                                          private val completion: (Boolean, Throwable?) -> Unit
): (AccessPoint) -> Unit {
    override fun invoke(accessPoint: AccessPoint) {
        // This runs first because the next line reads the access point back from the view model.
        viewModel.accessPoint = accessPoint
        AccessPointStatusSynchronizer.updateWhitelist(viewModel.accessPoint, false, WhitelistUpdateHandler(completion) )
    }
}
