/*
 * Turns a whitelist response into the access point's own whitelisted user and replaces the cached
 * whitelist with it. The keys are mapped, attached to the existing user or used to create one, and
 * the cached users are deleted before WhitelistDeleteDoneAction stores the user.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUuidmAndPublicKeyDTO
import com.dorrodor.business.mappers.toWhitelistedUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.DataBase

internal class WhitelistResponseHandler(
    private val accessPoint: AccessPoint,
    private val completion: ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit)?
) : (ResponseItems<WhitelistedUuidmAndPublicKeyDTO>) -> Unit {
    override fun invoke(whitelistResponse: ResponseItems<WhitelistedUuidmAndPublicKeyDTO>) {
        val keys =
            whitelistResponse.items.map { it!!.toWhitelistedUuidmAndPublicKey() }
        // An existing user is updated in place, so the access point's own object holds the new
        // keys. Only when it is null does the synchronizer create a user from these keys.
        val whitelistedUser = accessPoint.myWhitelistedUser.also {
            it?.uuidmAndPublicKeys = keys
        } ?: AccessPointStatusSynchronizer.createWhitelistedUser(accessPoint, keys)

        DataBase.whitelistedUserDAO.deleteAllByScAccessPointId(
            accessPoint.scId,
            WhitelistDeleteDoneAction(whitelistedUser, completion)
        )
    }

}
