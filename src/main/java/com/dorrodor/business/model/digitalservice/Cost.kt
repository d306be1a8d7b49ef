/*
 * Mutable cost record whose identifier goes to the SCGenericModel superclass constructor, while
 * currency, price and duration stay reassignable here.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.SCGenericModel

class Cost(
    scId: String? = null,
    currency: String? = null,
    price: Double? = null,
    duration: String? = ""
) : SCGenericModel(scId) {
    var currency: String? = currency
    var price: Double? = price
    /**
     * Unlike the other arguments, duration defaults to an empty string rather than null.
     */
    var duration: String? = duration

}
