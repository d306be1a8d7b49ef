/*
 * Success callback for a user sync response that copies the response's key entries (null becomes
 * an empty list) and appends the entries given at construction. Duplicates are kept, and the
 * response entries come first. It passes the combined list to the view model's whitelist update
 * with true.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

class SyncOrgSuccessHandler(
    private val otherUuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>,
    private val viewModel: UserDetailViewModel
) : (SynchUserForAccessPointResponse) -> Unit {
    override fun invoke(response: SynchUserForAccessPointResponse) {
        val list = response.item.uuidmAndPublicKeys?.toMutableList() ?: mutableListOf()
        list.addAll(otherUuidmAndPublicKeys)
        viewModel.updateWhiteList(list, true)
    }
}
