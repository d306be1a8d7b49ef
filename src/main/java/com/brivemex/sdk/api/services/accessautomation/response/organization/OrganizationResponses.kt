/*
 * Declares the organization response type and the model of a request to join an organization. The
 * request's status takes one of the `OrganizationRequestStatus` values, and the nested
 * `Organization` inherits its `id` from `IdDTO`.
 */
package com.brivemex.sdk.api.services.accessautomation.response.organization

import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.response.IdDTO
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.OrganizationDTO

class OrganizationResponse : ResponseItem<OrganizationDTO>()

/**
 * The two declined values keep apart a refusal by the user and one by an admin.
 */
enum class OrganizationRequestStatus {
    PENDING,
    APPROVED,
    DECLINED_BY_USER,
    DECLINED_BY_ADMIN
}

/**
 * A request to join an organization, sent by the caller or to the caller's organization.
 */
class OrganizationRequest(
    val id: String,
    val organization: Organization,
    val installer: Installer?,
    val requestDate: String?,
    val status: OrganizationRequestStatus?,
    val adminNote: String?
) {
    /**
     * Holds only `id`, inherited from `IdDTO`, and `name`; both are mutable and null until set.
     */
    class Organization : IdDTO() {
        var name: String? = null
    }

    /**
     * The request's `installer` is nullable, and so is each of its fields.
     */
    class Installer(val id: String?, val email: String?, val note: String?)
}
