/*
 * Mutable cart line item, held in SCCart.items and OrderHistoryItem.items; apart from the optional
 * scId, every pricing, quantity and product field starts null.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.SCGenericModel

class SCCartItem(scId: String? = null) : SCGenericModel(scId) {

    var basePrice: Double? = null
    var basePriceIncludingTax: Double? = null
    var baseRowTotal: Double? = null
    var baseRowTotalIncludingTax: Double? = null
    /**
     * Replaces the inherited scId with a mutable property seeded from the constructor.
     */
    override var scId: String? = scId
    var itemId: Long? = null
    var name: String? = null
    var productType: String? = null
    var quantity: Int? = null
    var quoteCurrencyCode: String? = null
    var quoteId: Long? = null
    var serviceType: SCServiceType? = null
    var simplySalesLot: Int? = null
    var sku: String? = null
    var subscriptionFrequency: Int? = null
    var taxAmount: Double? = null

}
