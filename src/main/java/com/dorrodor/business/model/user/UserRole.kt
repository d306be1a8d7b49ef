/*
 * Holds one role a user has in a scope and converts it both ways between the SDK's UserDTO.RoleDTO
 * and this model. The secondary constructor turns missing DTO flags into false and copies the
 * agreement fields into a fresh Agreement. toDTO copies them back into a new AgreementDTO and
 * sends b2bConfiguration and canControlAutomations as null. getLocalizedDescription builds an
 * "account / ROLE" label from localized strings, and from the saved user in Settings when there is
 * no organization.
 */
package com.dorrodor.business.model.user

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.authentication.response.AgreementDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toDTO
import com.dorrodor.business.mappers.toRole
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.utils.Settings

class UserRole(scId: String?,
    val role: Role?,
    var organizationId: String?,
    var organizationName: String?,
    val subsidiaryId: String?,
    val rsa: String?,
    val isDefaultForScope: Boolean,
    var logoUrl: String?,
    val vatValidationDone: Boolean,
    var agreement: Agreement,
    var isAllowedToSeeAutomations: Boolean,
    var canBuyServices: Boolean?,
    var canManageServices: Boolean?,
    var isOrganizationOwner: Boolean?,
    var scPhoneNumber: String?) : SCGenericModel(scId) {

    /**
     * The constant names are part of a localization key in getLocalizedDescription, so renaming
     * one changes which string is looked up.
     */
    enum class Role {
        userSa,
        userJp,
        installer,
        installerAdmin
    }

    /**
     * Each nullable Boolean from the DTO defaults to false here, so a role built this way never
     * has null canBuyServices, canManageServices or isOrganizationOwner. For example, with no
     * organizationId and b2bConfiguration ids [null, "42"], organizationId becomes "42".
     */
    constructor(role: UserDTO.RoleDTO) : this(
        scId = role.id,
        role = role.role?.toRole(),
        // Falls back to the first organization found in the B2B configurations
        organizationId = role.organizationId ?: role.b2bConfiguration?.mapNotNull { it.organizationId }?.firstOrNull(),
        organizationName = role.organizationName,
        subsidiaryId = role.subsidiaryId,
        rsa = role.rsa,
        isDefaultForScope = role.isDefaultForScope ?: false,
        logoUrl = role.logoUrl,
        vatValidationDone = role.vatValidationDone ?: false,
        agreement = Agreement().apply {
            termsAndConditions = role.agreement?.termsAndConditions
            privacyPolicyPP = role.agreement?.privacyPolicyPP
            necessaryDataPP = role.agreement?.necessaryDataPP
            usefulDataPP = role.agreement?.usefulDataPP
            commercialDataPP = role.agreement?.commercialDataPP
            // This is false both when the DTO has no agreement and when its isValid is null or
            // false.
            isValid = (role.agreement?.isValid == true)
        },
        isAllowedToSeeAutomations = role.isAllowedToSeeAutomations ?: false,

        canBuyServices = role.canBuyServices ?: false,
        canManageServices = role.canManageServices ?: false,
        isOrganizationOwner = role.isOrganizationOwner ?: false,

        scPhoneNumber = role.scPhoneNumber
    )

    /**
     * Returns the account part and the uppercased role part joined by " / ".
     */
    fun getLocalizedDescription(context: Context): String {

        // The order of checks sets precedence: an owner who is also installerAdmin gets the owner
        // label. The three specific labels apply only when an organization is set.
        val roleDescription = if (organizationId != null && isOrganizationOwner == true) {
            JWLocalizer.get(R.string.common_label_OWNER_ENTERPRISE, context).uppercase()
        } else if (organizationId != null && role == Role.installerAdmin) {
            JWLocalizer.get(R.string.common_label_INSTALLER_ADMIN, context).uppercase()
        } else if (organizationId != null && role == Role.installer) {
            JWLocalizer.get(R.string.common_label_INSTALLER_ENTERPRISE, context).uppercase()
        } else {
            // The key is built from the enum name, so role userSa looks up
            // common.label.role.userSa.
            JWLocalizer.get("common.label.role." + role, context).uppercase()
        }

        val accountDescription = if (organizationId != null) {
            "${organizationName} / $roleDescription"
        } else {
            // With no organization, installerAdmin shows the create-organization prompt. Other
            // roles show the saved user's full name, or an empty name when no user is stored.
            if (role == Role.installerAdmin) {
                "${JWLocalizer.get(R.string.generic_createOrganization, context).uppercase()} / $roleDescription"
            } else {
                val user = Settings.get(context).user
                "${user?.fullName ?: ""} / $roleDescription"
            }
        }

        return accountDescription
    }

    /**
     * This is the reverse of the secondary constructor, but b2bConfiguration is not kept, so the
     * organizationId it resolved is sent as a plain value.
     */
    fun toDTO(): UserDTO.RoleDTO {
        return UserDTO.RoleDTO(
            id = scId,
            role = role?.toDTO(),
            organizationId = organizationId,
            organizationName = organizationName,
            subsidiaryId = subsidiaryId,
            rsa = rsa,
            isDefaultForScope = isDefaultForScope,
            b2bConfiguration = null,
            logoUrl = logoUrl,
            vatValidationDone = vatValidationDone,
            agreement = AgreementDTO().apply {
                termsAndConditions = agreement.termsAndConditions
                privacyPolicyPP = agreement.privacyPolicyPP
                necessaryDataPP = agreement.necessaryDataPP
                usefulDataPP = agreement.usefulDataPP
                commercialDataPP = agreement.commercialDataPP
                isValid = agreement.isValid
            },
            isAllowedToSeeAutomations = isAllowedToSeeAutomations,
            canControlAutomations = null,

            canBuyServices = canBuyServices,
            canManageServices = canManageServices,
            isOrganizationOwner = isOrganizationOwner,

            scPhoneNumber = scPhoneNumber
        )
    }
}
