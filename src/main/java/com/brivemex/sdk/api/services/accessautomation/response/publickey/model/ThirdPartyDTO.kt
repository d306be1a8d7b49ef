/*
 * Groups the two smart-home status fields, and either one may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response.publickey.model

data class ThirdPartyDTO(
    val googleSmartHome: ThirdPartyStatusDTO?,
    val alexaSmartHome: ThirdPartyStatusDTO?,
)
