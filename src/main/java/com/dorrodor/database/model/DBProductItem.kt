package com.dorrodor.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A purchased service item, as a whitelisted key holds it. Enums are kept by value.
 */
@RealmClass
open class DBProductItem(
    open var id: String? = null,
    open var type: String? = null,
    open var status: String? = null,
    open var purchaseDate: String? = null,
    open var activationDate: String? = null,
    open var expiringDate: String? = null,
    open var recurringStatus: Boolean? = null,
    open var userId: String? = null,
    open var organizationId: String? = null,
    open var roleConfigurationId: String? = null,
    open var installerFirstName: String? = null,
    open var installerLastName: String? = null,
    open var sku: String? = null,
    open var substatus: String? = null,
    open var subscriptionFrequency: Int? = null,
    open var subscriptionTrialPeriod: Int? = null,
    open var email: String? = null,
    open var role: String? = null,
    open var isOrganizationOwner: Boolean? = null
) : RealmObject()
