/*
 * Reports a saved organization-permissions response as success by calling the completion with
 * true.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.Response

internal class SaveOrganizationPermissionsHandler(private val completion: (Boolean) -> Unit): (Response) -> Unit {
    override fun invoke(response: Response) {
        completion(true)
    }
}
