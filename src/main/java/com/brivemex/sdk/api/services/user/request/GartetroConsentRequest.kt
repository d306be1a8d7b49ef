package com.brivemex.sdk.api.services.user.request

/**
 * Records the user's consent: for each proof, the agreement as shown and as accepted.
 */
class GartetroConsentRequest(val proofs: List<Proof>, val userId: String?, val roleId: String?) {

    constructor(proof: Proof, userId: String?, roleId: String?) : this(listOf(proof), userId, roleId)

    class Proof(val content: String?, val form: String?)
}
