/*
 * Describes one purchased service item as a Serializable data class. Every property is nullable
 * and defaults to null, so it can be built with no arguments. Its only logic is the trial check.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.user.UserRole
import java.io.Serializable

data class SCProductItem(
    var id: String? = null,
    var type: SCServiceType ? = null,
    var status: ServiceStatus ? = null,
    var purchaseDate: String ? = null,
    var activationDate: String ? = null,
    var expiringDate: String ? = null,
    var recurringStatus: Boolean ? = null,
    var userId: String ? = null,
    var organizationId: String ? = null,
    var roleConfigurationId: String ? = null,
    var installerFirstName: String ? = null,
    var installerLastName: String ? = null,
    var sku: String ? = null,
    var substatus: ServiceSubStatus ? = null,
    var subscriptionFrequency: Int ? = null,
    var subscriptionTrialPeriod: Int ? = null,
    var email: String ? = null,
    var role: UserRole.Role ? = null,
    var isOrganizationOwner: Boolean ? = null,
): Serializable {

    /**
     * Compares status to TRIAL, so a null status yields false rather than an error.
     */
    fun isTrial(): Boolean {
        return status == ServiceStatus.TRIAL
    }
}
