/*
 * Models a supplier as address information plus contact details and a disabled flag; toString
 * shows rsa, then scId, then an empty string.
 */
package com.dorrodor.business.model.installer

import com.dorrodor.business.model.address.AddressInformation

class Supplier(
    scId: String? = null,
    var typology: String? = null,
    var rsa: String? = null,
    var email: String? = null,
    var mobilePhoneNumber: String? = null,
    var phoneNumber: String? = null,
    var isDisabled: Boolean = false
) : AddressInformation(scId) {


    override fun toString(): String {
        return rsa ?: scId ?: ""
    }
}
