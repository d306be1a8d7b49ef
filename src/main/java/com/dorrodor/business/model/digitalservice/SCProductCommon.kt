/*
 * Holds one product's aggregate state: an optional service type, Int counters, and lists of
 * variants and items, with no logic linking them.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.SCGenericModel

open class SCProductCommon: SCGenericModel() {
    var type: SCServiceType? = null

    /**
     * The counters start at zero and nothing here computes them from items.
     */
    var qty: Int = 0
    var qtyNew: Int = 0
    var qtyActive: Int = 0
    var qtyPending: Int = 0
    var qtyPendingActivation: Int = 0
    var qtyOnGoing: Int = 0
    var qtyOnGoingAssignable: Int = 0

    var qtySubstatusExpiring: Int = 0
    var qtySubstatusValid: Int = 0
    var qtySubstatusExpired: Int = 0
    var qtySubstatusGraceTime: Int = 0

    var variant: List<SCProductVariant> = emptyList()
    var items: List<SCProductItem> = emptyList()
}
