/*
 * Links a uuidm to its public key, which may be absent.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

data class UuidmAndPublicKeyDTO(
    val uuidm: String,
    val publicKey: ByteArray?
)
