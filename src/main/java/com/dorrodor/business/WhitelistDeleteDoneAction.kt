/*
 * Runs after an access point's cached whitelisted users are deleted. It stores the given user, if
 * any, and reports it with the flag false and no error.
 */
package com.dorrodor.business

import com.dorrodor.business.mappers.toDBWhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.DataBase

internal class WhitelistDeleteDoneAction(
    private val myWhitelistedUser: WhitelistedUser?,
    private val completion: ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null user gives an empty list, so nothing is stored and an empty list is reported.
        val result = listOfNotNull(myWhitelistedUser)
        DataBase.whitelistedUserDAO.insertOrUpdateAsync(result.map { it.toDBWhitelistedUser() })
        completion?.invoke(false, result, null)
    }

}
