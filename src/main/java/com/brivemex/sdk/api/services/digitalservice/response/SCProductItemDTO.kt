/*
 * Describes one purchased service item: its type, status and substatus, purchase, activation and
 * expiry dates as strings, recurrence and subscription settings, and the user and organization it
 * belongs to.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO

/**
 * Every property is nullable and defaults to null, so an instance can be built empty and filled
 * later; the generated equals, hashCode and copy cover only these constructor properties, not
 * anything inherited from IdDTO.
 */
data class SCProductItemDTO(
    /**
     * The service type of the product.
     *
     * @see SCServiceTypeDTO
     */
    var type: SCServiceTypeDTO? = null,

    var status: ServiceStatusDTO? = null,

    var purchaseDate: String? = null,

    var activationDate: String? = null,

    var expiringDate: String? = null,

    var recurringStatus: Boolean? = null,

    var userId: String? = null,

    var organizationId: String? = null,

    var roleConfigurationId: String? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    var sku: String? = null,

    var substatus: ServiceSubStatusDTO? = null,

    var subscriptionFrequency: Int? = null,

    var subscriptionTrialPeriod: Int? = null,

    var recurringPaymentSettings: SCRecurringPaymentSettings? = null,

    var email: String? = null,

    var role: UserDTO.Role? = null,

    var isOrganizationOwner: Boolean? = null

) : IdDTO()
