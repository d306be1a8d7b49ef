package com.dorrodor.business.mappers.digitalservice

import com.brivemex.sdk.api.services.digitalservice.response.SCProductItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO
import com.dorrodor.business.mappers.toRole
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.database.model.DBProductItem

fun ServiceStatusDTO.toServiceStatus(): ServiceStatus = ServiceStatus.valueOf(name)

fun ServiceStatus.toDTO(): ServiceStatusDTO = ServiceStatusDTO.valueOf(name)

fun ServiceSubStatusDTO.toServiceSubStatus(): ServiceSubStatus = ServiceSubStatus.valueOf(name)

fun ServiceSubStatus.toDTO(): ServiceSubStatusDTO = ServiceSubStatusDTO.valueOf(name)

/** Matched by name or by the server's value, which some types use as the name. */
fun SCServiceTypeDTO.toSCServiceType(): SCServiceType = SCServiceType.values().first { it.name == name || it.value == name }

fun SCServiceType.toSCProductTypeDTO(): SCServiceTypeDTO = SCServiceTypeDTO.values().first { it.name == name || it.name == value }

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

fun SCProductItem.toDBModel(): DBProductItem = DBProductItem(
    id, type?.value, status?.value, purchaseDate, activationDate, expiringDate, recurringStatus, userId, organizationId,
    roleConfigurationId, installerFirstName, installerLastName, sku, substatus?.value, subscriptionFrequency,
    subscriptionTrialPeriod, email, role?.name, isOrganizationOwner
)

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
