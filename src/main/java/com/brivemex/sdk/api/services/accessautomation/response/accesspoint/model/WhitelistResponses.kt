package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import java.io.Serializable

/**
 * The caller's own entry in an access point's whitelist, with the phones (uuidm and key) it
 * holds.
 */
class MyWhitelistedUserAndUuidmDTO(
    val myUser: WhitelistedUserDTO?,
    val uuidmAndPublicKeys: List<WhitelistedUuidmAndPublicKeyDTO>?
) : Serializable

/**
 * Every phone an access point must hold, after a whole-whitelist sync.
 */
class SynchWhitelistForAccessPointResponse : ResponseItems<UuidmAndPublicKeyDTO>()
