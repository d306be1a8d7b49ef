/*
 * Builds the app's Organization from the cloud DTO: most fields copy across, status and purchase
 * rights go by name through enumOrNull so unknown names become null, and subsidiary and installer
 * are built only when the DTO has them.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.organization.model.OrganizationDTO
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.installer.OrganizationInstaller
import com.dorrodor.business.model.installer.Subsidiary

/**
 * setupAddress runs after construction and receives the whole DTO, so address fields come from
 * there rather than from the constructor.
 */
fun OrganizationDTO.toOrganization(): Organization = Organization(
    scId = id,
    name = name,
    SDI = SDI,
    email = emailAddress,
    pec = pec,
    enabled = enabled,
    pIva = pIva,
    parkingClients = parkingClients,
    phoneNumber = phoneNumber,
    referee = referee,
    region = region,
    rsa = rsa,
    themeCustomization = themeCustomization,
    whiteLabelEnabled = whiteLabelEnabled,
    subsidiary = subsidiary?.let { Subsidiary(it.id, it.name) },
    installer = installer?.let { OrganizationInstaller(note = it.note) },
    status = enumOrNull<Organization.Status>(status),
    scLogoUrl = logoUrl,
    hasMultipleAdmins = hasMultipleAdmins,
    purchaseEnabled = enumOrNull<Organization.PurchaseEnabled>(purchaseEnabled),
    lastPurchaseRights = lastPurchaseRights,
).also { it.setupAddress(this) }
