/*
 * Maps digital-service data from SDK DTOs to business models: service statuses and types, product
 * items, wallet and active-service products, carts, assignments, access-right views and order
 * history. Product items are also stored as DBProductItem. Enums go from DTO to business by
 * constant name. The database instead keeps each enum's value field, except the role, which it
 * keeps by name, and reads it back by matching that value. Both product kinds share one fill
 * routine, which also counts substatuses from the items. The access-right views reuse the access
 * point and whitelist mappers of the parent package.
 */
package com.dorrodor.business.mappers.digitalservice

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistUuidmDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDetailsDTO
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewDeviceAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewUserAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.OrderHistoryItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCActiveServiceProductDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCAssignmentDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCCartDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCCartItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCProductCommonDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCProductVariantDTO
import com.brivemex.sdk.api.services.digitalservice.response.UserViewAccessRightDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCProductItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO
import com.dorrodor.business.mappers.toRole
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toPermission
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistedUuidm
import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.digitalservice.AutomationViewUserAccessRight
import com.dorrodor.business.model.digitalservice.OrderHistoryItem
import com.dorrodor.business.model.digitalservice.SCActiveServiceProduct
import com.dorrodor.business.model.digitalservice.SCAssignment
import com.dorrodor.business.model.digitalservice.SCCart
import com.dorrodor.business.model.digitalservice.SCCartItem
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductVariant
import com.dorrodor.business.model.digitalservice.SCWalletProduct
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.database.model.DBProductItem

/**
 * Each status enum pair maps by constant name in both directions. valueOf throws
 * IllegalArgumentException when a name exists in only one of the two enums.
 */
fun ServiceStatusDTO.toServiceStatus(): ServiceStatus = ServiceStatus.valueOf(name)

fun ServiceStatus.toDTO(): ServiceStatusDTO = ServiceStatusDTO.valueOf(name)

fun ServiceSubStatusDTO.toServiceSubStatus(): ServiceSubStatus = ServiceSubStatus.valueOf(name)

fun ServiceSubStatus.toDTO(): ServiceSubStatusDTO = ServiceSubStatusDTO.valueOf(name)

/** Matched by name or by the server's value, which some types use as the name. */
fun SCServiceTypeDTO.toSCServiceType(): SCServiceType = SCServiceType.values().first { it.name == name || it.value == name }

/**
 * This matches the DTO constant named like the business constant's name or its value, mirroring
 * toSCServiceType above. In both directions, first throws NoSuchElementException when nothing
 * matches.
 */
fun SCServiceType.toSCProductTypeDTO(): SCServiceTypeDTO = SCServiceTypeDTO.values().first { it.name == name || it.name == value }

/**
 * Each enum field is converted only when present. The DTO's firstName and lastName become the
 * installer name fields.
 */
fun SCProductItemDTO.toSCProductItem(): SCProductItem = SCProductItem(
    id = id,
    type = type?.toSCServiceType(),
    status = status?.toServiceStatus(),
    purchaseDate = purchaseDate,
    activationDate = activationDate,
    expiringDate = expiringDate,
    recurringStatus = recurringStatus,
    userId = userId,
    organizationId = organizationId,
    roleConfigurationId = roleConfigurationId,
    installerFirstName = firstName,
    installerLastName = lastName,
    sku = sku,
    substatus = substatus?.toServiceSubStatus(),
    subscriptionFrequency = subscriptionFrequency,
    subscriptionTrialPeriod = subscriptionTrialPeriod,
    email = email,
    role = role?.toRole(),
    isOrganizationOwner = isOrganizationOwner,
)

/**
 * The positional arguments must match DBProductItem's constructor. Type, status and substatus are
 * stored by value and the role by name, which is how DBProductItem.toSCProductItem reads them
 * back.
 */
fun SCProductItem.toDBModel(): DBProductItem = DBProductItem(
    id, type?.value, status?.value, purchaseDate, activationDate, expiringDate, recurringStatus, userId, organizationId,
    roleConfigurationId, installerFirstName, installerLastName, sku, substatus?.value, subscriptionFrequency,
    subscriptionTrialPeriod, email, role?.name, isOrganizationOwner
)

/**
 * Stored values that match no constant give null rather than throwing, unlike the name-based DTO
 * mappers.
 */
fun DBProductItem.toSCProductItem(): SCProductItem = SCProductItem(
    id = id,
    type = SCServiceType.values().firstOrNull { it.value == type },
    status = ServiceStatus.values().firstOrNull { it.value == status },
    purchaseDate = purchaseDate,
    activationDate = activationDate,
    expiringDate = expiringDate,
    recurringStatus = recurringStatus,
    userId = userId,
    organizationId = organizationId,
    roleConfigurationId = roleConfigurationId,
    installerFirstName = installerFirstName,
    installerLastName = installerLastName,
    sku = sku,
    substatus = ServiceSubStatus.values().firstOrNull { it.value == substatus },
    subscriptionFrequency = subscriptionFrequency,
    subscriptionTrialPeriod = subscriptionTrialPeriod,
    email = email,
    role = role?.let { name -> UserRole.Role.values().firstOrNull { it.name == name } },
    isOrganizationOwner = isOrganizationOwner,
)

/**
 * A field-for-field copy of a purchasable variant; nothing is converted or defaulted.
 */
fun SCProductVariantDTO.toSCProductVariant(): SCProductVariant = SCProductVariant(
    sku = sku,
    simplySalesLot = simplySalesLot,
    name = name,
    description = description,
    price = price,
    currency = currency,
    hasOptions = hasOptions,
    subscriptionFrequency = subscriptionFrequency,
    subscriptionTrialPeriod = subscriptionTrialPeriod,
    isTrialAvailable = isTrialAvailable,
)

/** Copies the counters, variants and service items every product card shows. */
private fun <P : SCProductCommon> SCProductCommonDTO.fill(product: P): P = product.also {
    // The type stays null when absent, and every quantity counter falls back to 0.
    it.type = type?.toSCServiceType()
    it.qty = qty ?: 0
    it.qtyNew = qtyNew ?: 0
    it.qtyActive = qtyActive ?: 0
    it.qtyPending = qtyPending ?: 0
    it.qtyPendingActivation = qtyPendingActivation ?: 0
    it.qtyOnGoing = qtyOnGoing ?: 0
    it.qtyOnGoingAssignable = qtyOnGoingAssignable ?: 0
    // Missing variant or item lists become empty lists.
    it.variant = variant.orEmpty().map { variant -> variant.toSCProductVariant() }
    // The items must be assigned before the substatus counts, because those counts read it.items.
    // With no items, all four counts are 0.
    it.items = items.orEmpty().map { item -> item.toSCProductItem() }
    // The substatus counters are counted from the items.
    it.qtySubstatusValid = it.items.count { item -> item.substatus == ServiceSubStatus.VALID }
    // Example: items with substatuses VALID, EXPIRING, EXPIRING and null give valid 1, expiring 2,
    // expired 0 and grace time 0. An item with any other substatus, or none, is counted in no
    // bucket.
    it.qtySubstatusExpiring = it.items.count { item -> item.substatus == ServiceSubStatus.EXPIRING }
    it.qtySubstatusExpired = it.items.count { item -> item.substatus == ServiceSubStatus.EXPIRED }
    it.qtySubstatusGraceTime = it.items.count { item -> item.substatus == ServiceSubStatus.GRACE_TIME }
}

/**
 * Any SCProductCommonDTO fits here, so a wallet product receives only the common fields.
 */
fun SCProductCommonDTO.toSCWalletProduct(): SCWalletProduct = fill(SCWalletProduct())

/**
 * An active service product receives the same common fields; fill returns the object it was given.
 */
fun SCActiveServiceProductDTO.toSCActiveServiceProduct(): SCActiveServiceProduct = fill(SCActiveServiceProduct())

/**
 * Copies every cart line as it is; only the service type is converted, and it is null when absent.
 */
fun SCCartItemDTO.toSCCartItem(): SCCartItem = SCCartItem().also {
    it.itemId = itemId
    it.quoteId = quoteId
    it.sku = sku
    it.name = name
    it.quantity = quantity
    it.simplySalesLot = simplySalesLot
    it.subscriptionFrequency = subscriptionFrequency
    it.basePrice = basePrice
    it.baseRowTotal = baseRowTotal
    it.baseRowTotalIncludingTax = baseRowTotalIncludingTax
    it.basePriceIncludingTax = basePriceIncludingTax
    it.productType = productType
    it.taxAmount = taxAmount
    it.serviceType = serviceType?.toSCServiceType()
}

/**
 * The id goes to the constructor and the rest is assigned afterwards; each line is mapped by
 * toSCCartItem.
 */
fun SCCartDTO.toSCCart(): SCCart = SCCart(id).also {
    it.cartId = cartId
    it.creationDate = creationDate
    it.updateDate = updateDate
    it.userId = userId
    it.guestCartId = guestCartId
    it.role = role
    it.status = status
    it.price = price
    it.baseGrandTotal = baseGrandTotal
    it.total = total
    it.subtotal = subtotal
    it.quoteCurrencyCode = quoteCurrencyCode
    it.items = items.map { item -> item.toSCCartItem() }
}

/**
 * A missing id becomes empty, and the creation date is parsed with toDateTime.
 */
fun SCAssignmentDTO.toBusinessModel(): SCAssignment = SCAssignment(
    id = id.orEmpty(),
    installerName = installerName,
    installerEmail = installerEmail,
    enduserName = enduserName,
    enduserEmail = enduserEmail,
    deviceId = deviceId,
    deviceSerialNumber = deviceSerialNumber,
    token = token,
    serviceType = serviceType?.toSCServiceType(),
    quantity = quantity,
    creationDate = creationDate.toDateTime(),
)

/** A device whose eSIM waits for activation, listed among the pending eSIM renewals. */
fun toESIMAssignamentBusinessModel(device: DeviceDetailsDTO): SCAssignment = SCAssignment(
    id = device.id.orEmpty(),
    installerName = null,
    installerEmail = null,
    enduserName = null,
    enduserEmail = null,
    deviceId = device.id,
    deviceSerialNumber = device.serialNumber,
    token = null,
    serviceType = SCServiceType.ESIM_RENEWAL,
    quantity = null,
    creationDate = null,
)

/**
 * A warning keeps its date unchanged and converts its substatus by name.
 */
private fun AutomationViewAccessRightDTO.ExpirationWarningDTO.toExpirationWarning() =
    AutomationViewAccessRight.ExpirationWarning(substatus?.toServiceSubStatus(), date)

/**
 * The access point goes through the shared toAccessPoint mapper, and showAutomationData defaults
 * to false.
 */
fun AutomationViewAccessRightDTO.toBusinessModel(): AutomationViewAccessRight = AutomationViewAccessRight(
    accessPoint = accessPoint?.toAccessPoint(),
    expirationWarning = expirationWarning?.toExpirationWarning(),
    qtyAccessRight = qtyAccessRight,
    showAutomationData = showAutomationData ?: false,
)

/**
 * The whitelist entry goes through toWhitelistedUser with no fallback user id. It is therefore
 * null when the entry lacks its own id or its access point id.
 */
fun AutomationViewUserAccessRightDTO.toBusinessModel(): AutomationViewUserAccessRight = AutomationViewUserAccessRight(
    whitelist = whitelist?.toWhitelistedUser(),
    expirationWarning = expirationWarning?.toExpirationWarning(),
    qtyAccessRight = qtyAccessRight,
)

/**
 * Every text field except userId falls back to empty, so this model never holds a null name, uuidm
 * or mobile name. Missing permissions give an empty list.
 */
fun WhitelistUuidmDTO.toWhitelistedUuidm(): WhitelistedUuidm = WhitelistedUuidm(
    id = id.orEmpty(),
    userId = userId,
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    uuidm = uuidm.orEmpty(),
    mobileName = mobileName.orEmpty(),
    permissions = permissions.orEmpty().map { it.toPermission() },
)

/**
 * Pairs a service item with the device's whitelisted uuidm; either one is null when missing from
 * the DTO.
 */
fun AutomationViewDeviceAccessRightDTO.toBusinessModel(): AutomationViewDeviceAccessRight = AutomationViewDeviceAccessRight(
    productItem = serviceItem?.toSCProductItem(),
    whitelistedUuidm = whitelist?.toWhitelistedUuidm(),
)

/**
 * Works like the device view and adds the access point; showAutomationData defaults to false.
 */
fun UserViewAccessRightDTO.toBusinessModel(): UserViewAccessRight = UserViewAccessRight(
    productItem = serviceItem?.toSCProductItem(),
    whitelistedUuidm = whitelist?.toWhitelistedUuidm(),
    accessPoint = accessPoint?.toAccessPoint(),
    showAutomationData = showAutomationData ?: false,
)

/**
 * Missing cart lines give an empty list, and null documents are dropped.
 */
fun OrderHistoryItemDTO.toBusiness(): OrderHistoryItem = OrderHistoryItem(
    items = items.orEmpty().map { it.toSCCartItem() },
    documents = documents.filterNotNull(),
    payment = payment?.let {
        // The positional arguments must follow CardPayment's constructor order. The payment date
        // is parsed with toDateTime, and the other fields are copied as they are.
        OrderHistoryItem.CardPayment(
            it.cardBrand, it.cardSpan, it.paymentId, it.paymentCode, it.paymentAmount,
            it.paymentDate.toDateTime(), it.baseCurrencyCode
        )
    },
    cartId = cartId,
)
