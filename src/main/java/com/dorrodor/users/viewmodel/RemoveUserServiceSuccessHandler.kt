/*
 * Signals a successful whitelist-item removal by passing null, meaning no error message, to the
 * completion.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.Response

internal class RemoveUserServiceSuccessHandler(private val completion: (Int?) -> Unit): (Response) -> Unit {
    override fun invoke(response: Response) {
        completion(null)
    }
}
