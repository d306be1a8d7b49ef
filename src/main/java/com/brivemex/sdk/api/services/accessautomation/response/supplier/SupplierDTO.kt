/*
 * Supplier record with contact and registration fields on top of AddressInformationDTO.
 */
package com.brivemex.sdk.api.services.accessautomation.response.supplier

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO

/**
 * Generated equals, hashCode and toString use only these constructor properties, not the inherited
 * address fields.
 */
data class SupplierDTO(
    var user: String? = null,
    var typology: String? = null,
    var rsa: String? = null,
    var municipality: String? = null,
    var province: String? = null,
    var SDI: String? = null,
    var email: String? = null,
    var mobilePhoneNumber: String? = null,
    var phoneNumber: String? = null,
    var pIva: String? = null,
    var clientCode: String? = null,
    var fiscalCode: String? = null,
    var isDisabled: Boolean = false
) : AddressInformationDTO() {

}
