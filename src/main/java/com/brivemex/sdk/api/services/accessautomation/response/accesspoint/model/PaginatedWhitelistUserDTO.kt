/*
 * Groups the caller's own entry, the installer and the user manager with a Page of whitelisted
 * users; every field stays null until deserialization fills it.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.common.Page

import java.io.Serializable

class PaginatedWhitelistUserDTO: Serializable {

    val myUser: WhitelistedUserDTO? = null
    val installer: WhitelistedUserDTO? = null
    val userManager: WhitelistedUserDTO? = null
    val wlUsers: Page<WhitelistedUserDTO>? = null
}
