/*
 * Models an installer organization as an address with registration, contact, branding, subsidiary,
 * installer and purchase fields, plus enums for purchase and approval state; toString shows the
 * name, or an empty string when unset.
 */
package com.dorrodor.business.model.installer

import com.dorrodor.business.model.address.AddressInformation

/**
 * pec, hasMultipleAdmins, purchaseEnabled and lastPurchaseRights are val, so they are fixed at
 * construction, while the other fields can be reassigned.
 */
class Organization(
    scId: String? = null,
    var name: String? = null,
    var SDI: String? = null,
    var email: String? = null,
    val pec: String? = null,
    var enabled: Boolean? = null,
    var pIva: String? = null,
    var parkingClients: List<String>? = null,
    var phoneNumber: String? = null,
    var referee: String? = null,
    var region: String? = null,
    var rsa: String? = null,
    var themeCustomization: String? = null,
    var whiteLabelEnabled: Boolean? = null,
    var subsidiary: Subsidiary? = null,
    var installer: OrganizationInstaller? = null,
    var status: Status? = null,
    var scLogoUrl: String? = null,
    val hasMultipleAdmins: Boolean = false,
    val purchaseEnabled: PurchaseEnabled? = null,
    val lastPurchaseRights: Map<String, Any>? = null
) : AddressInformation(scId, null) {
    override fun toString(): String = name ?: ""

    /**
     * Three purchase states; purchaseEnabled stays null when none is given.
     */
    enum class PurchaseEnabled {
        TO_BE_ACTIVATED,
        PENDING,
        ENABLED;
    }

    /**
     * Five approval states held in status, which stays null unless given.
     */
    enum class Status {
        PENDING,
        APPROVED,
        DECLINED_BY_USER,
        DECLINED_BY_ADMIN,
        REVOKED
    }
}
