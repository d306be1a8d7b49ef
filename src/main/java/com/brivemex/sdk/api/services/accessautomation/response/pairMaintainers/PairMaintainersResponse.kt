/*
 * Models a pairing reply that says whether the user exists and lists the keys, with neither field
 * nullable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.pairMaintainers

import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO

data class PairMaintainersResponse(
    val userExists: Boolean,
    val uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>
)
