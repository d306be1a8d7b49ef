package com.brivemex.sdk.api.services.digitalservice.response

import java.io.Serializable

/**
 * The kinds of digital service the app sells.
 */
enum class SCServiceTypeDTO(val value: String) {
    ACCESS_RIGHT("ACCESS_RIGHT"),
    ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE("ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE"),
    ESIM_RENEWAL("ESIM_RENEWAL"),
    ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE("ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE"),
    PRIORITY_TECH_SUPPORT("PRIORITY_TECH_SUPPORT"),
    PRIORITY_TECH_SUPPORT_ENTERPRISE("PRIORITY_TECH_SUPPORT_ENTERPRISE"),
    MONITORING("MONITORING"),
    ENTERPRISE("ENTERPRISE")
}

enum class ServiceStatusDTO(val value: String) {
    NEW("NEW"),
    ON_GOING("ON_GOING"),
    PENDING_ACTIVATION("PENDING_ACTIVATION"),
    PENDING("PENDING"),
    ACTIVE("ACTIVE"),
    NOT_ACTIVE("NOT_ACTIVE"),
    TRIAL("TRIAL"),
    DEAD("DEAD")
}

enum class ServiceSubStatusDTO(val value: String) {
    VALID("VALID"),
    ENDLESS("ENDLESS"),
    EXPIRING("EXPIRING"),
    GRACE_TIME("GRACE_TIME"),
    EXPIRED("EXPIRED")
}

/**
 * How many services are in each status and substatus.
 */
class StatusAndSubstatusCountersDTO(val statusCounter: StatusCounter?, val substatusCounter: SubstatusCounter?) {
    class StatusCounter(val qtyNew: Int?, val qtyEndless: Int?, val qtyOnGoingAssignable: Int?)
    class SubstatusCounter(val qtyValid: Int?, val qtyExpiring: Int?, val qtyExpired: Int?, val qtyGraceTime: Int?)
}

/**
 * Whether a service renews itself, and how.
 */
class SCRecurringPaymentSettings(val enabled: Boolean?, val creditCardId: String?) : Serializable

/**
 * A variant of a product on sale: its sku, price and renewal period.
 */
class SCProductVariantDTO(
    val sku: String?,
    val name: String?,
    val description: String?,
    val price: Double?,
    val currency: String?,
    val hasOptions: Boolean?,
    val subscriptionFrequency: Int?,
    val subscriptionTrialPeriod: Int?,
    val isTrialAvailable: Boolean?,
    val simplySalesLot: Int?
) : Serializable

class CartCountDTO(val count: Int)

/**
 * One movement in the caller's wallet (a purchase, an assignment...).
 */
class WalletHistoryItemDTO(
    val id: String?,
    val date: String?,
    val message: String?,
    val quantity: Int?,
    val user: String?,
    val oldStatus: String?,
    val destination: DetailsDTO?,
    val source: DetailsDTO?,
    val automationName: String?,
    val expiringDate: String?
) {
    class DetailsDTO(val name: String?, val accessId: String?)
}

/**
 * A service the user holds on an access point (a user's view of access rights).
 */
class UserViewAccessRightDTO(
    @com.google.gson.annotations.SerializedName("service") val serviceItem: SCProductItemDTO?,
    val whitelist: com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistUuidmDTO?,
    val accessPoint: com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO?,
    val showAutomationData: Boolean?
)
