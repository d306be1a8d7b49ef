/*
 * Mutable pair of a non-null organizationId and a WhitelistedUserDTO permission as userType.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO

data class EditWhitelistRequest(
    var organizationId: String,
    var userType: WhitelistedUserDTO.Permission
)
