/*
 * When loading the whitelist fails, calls the completion with true, the access point's own user as
 * a one-item list, and the error. The list is empty if that user is null.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser

internal class WhitelistLoadErrorHandler(
    private val completion: ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit)?,
    private val accessPoint: AccessPoint
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion?.invoke(true, listOfNotNull(accessPoint.myWhitelistedUser), it)
    }

}
