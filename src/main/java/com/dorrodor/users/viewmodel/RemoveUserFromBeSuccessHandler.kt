/*
 * Treats any response from the end-user removal request as success. It passes null, meaning no
 * error message, to the completion.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.RemoveUserForAccessPointResponse

internal class RemoveUserFromBeSuccessHandler(private val completion: (Int?) -> Unit): (RemoveUserForAccessPointResponse) -> Unit {
    override fun invoke(response: RemoveUserForAccessPointResponse) {
        completion(null)
    }
}
