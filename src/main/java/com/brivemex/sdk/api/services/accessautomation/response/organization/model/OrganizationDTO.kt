/*
 * Describes an installers' organization on top of the fields of `AddressInformationDTO`. It uses
 * mutable properties that start null, except `hasMultipleAdmins`, which starts false. The nested
 * installer entry holds the caller's name, e-mail, admin flag, permission flag and note within the
 * organization.
 */
package com.brivemex.sdk.api.services.accessautomation.response.organization.model

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO

/**
 * An installers' organization (a company), with the caller's membership in it.
 */
class OrganizationDTO : AddressInformationDTO() {
    var name: String? = null
    var SDI: String? = null
    var emailAddress: String? = null
    var pec: String? = null
    var enabled: Boolean? = null
    var pIva: String? = null
    var parkingClients: List<String>? = null
    var phoneNumber: String? = null
    var referee: String? = null
    var region: String? = null
    var rsa: String? = null
    var themeCustomization: String? = null
    var whiteLabelEnabled: Boolean? = null
    var subsidiary: SubsidiaryDTO? = null
    var installer: OrganizationInstallerDTO? = null
    var status: String? = null
    var logoUrl: String? = null
    /**
     * The only property here with a non-null default, so it reads false when never set.
     */
    var hasMultipleAdmins: Boolean = false
    /**
     * A `String`, unlike the `Boolean` properties `enabled` and `whiteLabelEnabled`.
     */
    var purchaseEnabled: String? = null
    /**
     * Values are untyped, so readers must check or cast each one before use.
     */
    var lastPurchaseRights: Map<String, Any>? = null

    /**
     * The caller's place in the organization.
     */
    class OrganizationInstallerDTO {
        var name: String? = null
        var email: String? = null
        var installerAdmin: Boolean? = null
        /**
         * Nullable, so null and false are different answers.
         */
        var isAllowedToSeeAutomations: Boolean? = null
        var note: String? = null
    }
}
