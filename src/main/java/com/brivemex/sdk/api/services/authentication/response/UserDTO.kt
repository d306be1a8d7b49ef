/*
 * Serializable profile bean: nullable fields start null, while the plain Boolean flags start
 * false. Nested enums and classes give the shapes of its phone status, purchase state, linked
 * identities, smart-home settings and roles. Each nested class is itself Serializable, and enums
 * are Serializable by the language, so none of these nested types blocks Java serialization.
 */
package com.brivemex.sdk.api.services.authentication.response

import java.io.Serializable

/**
 * The user's profile as the server sends it.
 */
class UserDTO : Serializable {
    /**
     * id and userId are both nullable. safeUserId prefers userId, so with userId null and id "u7"
     * it yields "u7", and with both set it yields userId.
     */
    var id: String? = null
    var userId: String? = null
    var email: String? = null
    var otherEmails: List<String>? = null
    var firstName: String? = null
    var lastName: String? = null
    var username: String? = null
    /**
     * A plain Boolean defaulting to false, so unlike the nullable willBeDeleted it cannot tell an
     * absent value from false.
     */
    var emailVerified: Boolean = false
    var scPhoneNumber: String? = null
    var phoneNumberStatus: PhoneNumberStatus? = null
    var role: String? = null
    var roleConfigurationId: String? = null
    var type: String? = null
    var pinCode: String? = null
    var address: String? = null
    var city: String? = null
    var zipCode: String? = null
    var hasPassword: Boolean = false
    var picture: String? = null
    var countryConfig: String? = null
    var country: String? = null
    var roles: List<RoleDTO>? = null
    var identities: List<Identity>? = null
    var language: String? = null
    var willBeDeleted: Boolean? = null
    var directFaacClient: Boolean = false
    var smartHomeValidationSettings: SmartHomeValidationSettingsDTO? = null
    var isAllowedToSeeAutomations: Boolean = false
    var dataToConfirm: Boolean = false
    var purchaseEnabled: PurchaseEnabled? = null
    var rsa: String? = null
    var SDI: String? = null
    var pIva: String? = null
    var pec: String? = null
    var hasEnduserRoles: Boolean = false
    var hasInstallerRoles: Boolean = false
    var lastPurchaseRights: Map<String, Any>? = null

    /**
     * The user's id, whichever of the two fields the server filled.
     */
    val safeUserId: String? get() = userId ?: id

    /**
     * Supplies the values of RoleDTO.role. The constants keep their exact spelling, and renaming
     * one changes its name() for anything that maps by name.
     */
    enum class Role {
        userSa,
        userJp,
        installer,
        installerAdmin
    }

    enum class PhoneNumberStatus {
        DISABLED,
        PENDING,
        ENABLED
    }

    enum class PurchaseEnabled {
        TO_BE_ACTIVATED,
        ENABLED,
        PENDING
    }

    class Identity : Serializable {
        var provider: SNProviderDTO? = null
        var pictureUrl: String? = null
        var lastLoginIo: String? = null
        var userId: String? = null
    }

    /**
     * Has the same constants as SNProvider but is a separate type, so a new provider needs adding
     * to both.
     */
    enum class SNProviderDTO {
        FACEBOOK,
        TWITTER,
        LINKEDIN,
        GOOGLE,
        APPLE
    }

    class SmartHomeValidationSettingsDTO : Serializable {
        var pin: String? = null
        var isActive: Boolean? = null
    }

    class B2BConfigurationDTO : Serializable {
        var organizationId: String? = null
    }

    /**
     * Data class: equals, hashCode and copy cover all seventeen properties. With no defaults,
     * every one of them must be passed when constructing it.
     */
    data class RoleDTO(
        val id: String?,
        val role: Role?,
        val organizationId: String?,
        val organizationName: String?,
        val subsidiaryId: String?,
        val rsa: String?,
        val isDefaultForScope: Boolean?,
        val b2bConfiguration: List<B2BConfigurationDTO>?,
        val logoUrl: String?,
        val vatValidationDone: Boolean?,
        val agreement: AgreementDTO?,
        val isAllowedToSeeAutomations: Boolean?,
        val canControlAutomations: Boolean?,
        val canBuyServices: Boolean?,
        val canManageServices: Boolean?,
        val isOrganizationOwner: Boolean?,
        val scPhoneNumber: String?
    ) : Serializable
}
