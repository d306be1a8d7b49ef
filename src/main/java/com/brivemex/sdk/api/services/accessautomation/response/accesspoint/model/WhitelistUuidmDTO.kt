/*
 * Extends IdDTO with a user's uuidm, permissions and names. It has no constructor parameters or
 * setters, so each field stays null unless a reflective deserializer writes it.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO

import java.io.Serializable

class WhitelistUuidmDTO : IdDTO(), Serializable {
    val userId: String? = null
    val uuidm: String? = null
    val permissions: List<WhitelistedUserDTO.Permission>? = null
    val firstName: String? = null
    val lastName: String? = null
    val mobileName: String? = null
}
