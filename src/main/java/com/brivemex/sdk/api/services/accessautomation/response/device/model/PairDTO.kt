/*
 * Says whether the user exists, plus optional uuidm and key pairs or a single uuidm.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

data class PairDTO(
    val userExists: Boolean,
    val uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>?,
    val uuidm: String?
)
