/*
 * Signals a successful installer-role removal by passing a null error to the completion.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.common.Response

internal class RemoveInstallerRoleSuccessHandler(private val completion: (Throwable?) -> Unit): (Response) -> Unit {
    override fun invoke(
        response: Response
    ) {
        completion(null)
    }

}
