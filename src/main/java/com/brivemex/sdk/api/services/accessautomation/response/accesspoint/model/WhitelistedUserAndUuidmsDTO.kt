package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.common.Page

/**
 * A whitelisted user of an access point with one page of their phones and keys: the phone this
 * app runs on (myDevice, when it belongs to the user) apart, the others paged.
 */
class WhitelistedUserAndUuidmsDTO : WhitelistedUserDTO() {
    val myDevice: WhitelistedUuidmAndPublicKeyDTO? = null
    val uuidmAndPublicKeys: Page<WhitelistedUuidmAndPublicKeyDTO>? = null
}
