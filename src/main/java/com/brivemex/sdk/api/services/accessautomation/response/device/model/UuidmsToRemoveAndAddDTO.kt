/*
 * Lists uuidm entries to remove and entries to add, each as a nullable array of the nested records
 * below.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

open class UuidmsToRemoveAndAddDTO {
    var uuidmToRemove: Array<UuidmAndPublicKeyToRemove>? = null
    var uuidmAndPublicKeysToAdd: Array<UuidmAndPublicKeyToAdd>? = null

    data class UuidmAndPublicKeyToRemove(
        val uuidm: String,
        val wlId: String,
        val accessPointId: String?
    )

    /**
     * Entries to add also carry user, mobile and optional browser details, plus a public key that
     * must be present.
     */
    data class UuidmAndPublicKeyToAdd(
        val uuidm: String,
        val wlId: String,
        val userId: String?,
        val mobileId: String,
        val mobileName: String,
        val browserId: String?,
        val browserName: String?,
        val accessPointId: String?,
        val publicKey: ByteArray
    )
}
