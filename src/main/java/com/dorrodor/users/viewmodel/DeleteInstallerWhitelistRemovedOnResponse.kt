/*
 * On a successful whitelist removal, completes with the access point's scId, read from the view
 * model rather than from the response.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.Response

internal class DeleteInstallerWhitelistRemovedOnResponse(
    private val completion: (error: String?) -> Unit,
    private val viewModel: UserDetailViewModel
) : (Response) -> Unit {
    override fun invoke(it: Response) = completion(viewModel.accessPoint.scId)
}
