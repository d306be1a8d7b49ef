/*
 * When a whitelist request fails, reports the access point's current own user with true and the
 * error. If that user is null, an empty list is reported instead.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser

internal class WhitelistErrorHandler(
    private val completion: ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit)?,
    private val accessPoint: AccessPoint
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion?.invoke(true, listOfNotNull(accessPoint.myWhitelistedUser), it)
    }

}
