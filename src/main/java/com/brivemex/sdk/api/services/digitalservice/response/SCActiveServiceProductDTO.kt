/*
 * Adds purchase, activation and expiring date strings to the common product fields.
 */
package com.brivemex.sdk.api.services.digitalservice.response

open class SCActiveServiceProductDTO : SCProductCommonDTO() {
    var purchaseDate: String? = null
    var activationDate: String? = null
    var expiringDate: String? = null
}
