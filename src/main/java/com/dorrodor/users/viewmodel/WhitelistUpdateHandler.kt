/*
 * Finishes the new-owner flow once the whitelist update calls back. It passes true and no error to
 * the completion for any arguments it receives.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.business.model.accesspoint.WhitelistedUser

internal class WhitelistUpdateHandler(private val completion: (Boolean, Throwable?) -> Unit) :
    (Boolean, List<WhitelistedUser>, Throwable?) -> Unit {
    override fun invoke(flag: Boolean, whitelist: List<WhitelistedUser>, error: Throwable?) {
        completion.invoke(true, null)
    }

}
