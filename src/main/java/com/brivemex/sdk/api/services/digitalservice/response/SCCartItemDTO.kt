/*
 * Mutable cart line item holding the product, quantity, unit and row prices with and without tax,
 * and the service type, each defaulting to null.
 */
package com.brivemex.sdk.api.services.digitalservice.response

class SCCartItemDTO {

    var itemId: Long? = null
    var quoteId: Long? = null
    var sku: String? = null
    var name: String? = null
    var quantity: Int? = null
    var simplySalesLot: Int? = null
    var subscriptionFrequency: Int? = null
    var basePrice: Double? = null
    var baseRowTotal: Double? = null
    var baseRowTotalIncludingTax: Double? = null
    var basePriceIncludingTax: Double? = null
    var productType: String? = null
    var taxAmount: Double? = null
    var serviceType: SCServiceTypeDTO? = null
}
