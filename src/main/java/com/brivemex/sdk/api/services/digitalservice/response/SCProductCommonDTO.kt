/*
 * Holds a product's items, type, variants and nullable quantity counters; every member is open, so
 * subclasses may override it.
 */
package com.brivemex.sdk.api.services.digitalservice.response

open class SCProductCommonDTO {
    open var items: List<SCProductItemDTO>? = null
    open var qty: Int? = null
    open var qtyActive: Int? = null
    open var qtyNew: Int? = null
    open var qtyOnGoing: Int? = null
    open var qtyOnGoingAssignable: Int? = null
    open var qtyPending: Int? = null
    open var qtyPendingActivation: Int? = null
    open var type: SCServiceTypeDTO? = null
    /**
     * Unlike the other members, variant is non-null and starts as an empty list.
     */
    open var variant: List<SCProductVariantDTO> = listOf()
}
