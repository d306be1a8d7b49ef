package com.dorrodor.business.model.digitalservice

/**
 * A variant as the add-to-cart dialog offers it, with the quantity the user picks.
 */
open class SCProductVariantImpl : SCProductVariant() {
    var quantity: Int = 0
}
