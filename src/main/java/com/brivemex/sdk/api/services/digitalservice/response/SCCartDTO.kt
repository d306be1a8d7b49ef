/*
 * Mutable cart with owner, role, status and money totals, all defaulting to null, plus its line
 * items; the identifier comes from IdDTO.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO

class SCCartDTO : IdDTO() {

    var cartId: Long? = null
    var creationDate: String? = null
    var updateDate: String? = null
    var userId: String? = null
    var guestCartId: String? = null
    var role: UserDTO.Role? = null
    var status: SCCartStatusDTO? = null
    var price: Double? = null
    var baseGrandTotal: Double? = null
    var total: Double? = null
    var subtotal: Double? = null
    var quoteCurrencyCode: String? = null
    /**
     * Unlike the other fields this defaults to an empty array, not null, so a cart created without
     * items still iterates cleanly.
     */
    var items: Array<SCCartItemDTO> = arrayOf()

}
