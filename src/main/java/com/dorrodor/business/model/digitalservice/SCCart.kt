/*
 * Mutable cart model: constructed with only an optional scId, all other fields start null or empty
 * and are assigned afterwards.
 */
package com.dorrodor.business.model.digitalservice

import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCCartStatusDTO
import com.dorrodor.business.model.SCGenericModel

class SCCart(scId: String? = null) : SCGenericModel(scId) {

    var baseGrandTotal: Double? = null
    var cartId: Long? = null
    var creationDate: String? = null
    var guestCartId: String? = null
    override var scId: String? = scId
    var items: List<SCCartItem> = listOf()
    var price: Double? = null
    var quoteCurrencyCode: String? = null
    var role: UserDTO.Role? = null
    var status: SCCartStatusDTO? = null
    var subtotal: Double? = null
    var total: Double? = null
    var updateDate: String? = null
    var userId: String? = null

    /**
     * A null sku matches any item whose sku is also null.
     */
    fun isItemAdded(sku: String?) = items.find { it.sku == sku } != null

    /**
     * True when at least one item sku appears in skus; an empty list gives false.
     */
    fun isItemAdded(skus: List<String>) =
        items.map { it.sku }.any { skus.contains(it) }
}
