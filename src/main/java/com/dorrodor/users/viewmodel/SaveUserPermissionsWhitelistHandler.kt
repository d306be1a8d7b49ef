/*
 * Ends the permission save once the whitelist update calls back. It reports true to the
 * completion, whatever flag, list or error it receives.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.business.model.accesspoint.WhitelistedUser

internal class SaveUserPermissionsWhitelistHandler(private val completion: (Boolean) -> Unit): (Boolean, List<WhitelistedUser>, Throwable?) -> Unit {
    override fun invoke(
        flag: Boolean,
        whitelist: List<WhitelistedUser>,
        error: Throwable?
    ) {
        completion(true)
    }
}
