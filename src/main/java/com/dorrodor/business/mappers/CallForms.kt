/*
 * Plain-function forms of extension mappers: each one forwards straight to its extension, so its
 * results and fallbacks are exactly those of that extension. The @JvmName on each gives overloads
 * that share a Kotlin name, such as the two toManufacturer, toCategoryType and toSite functions,
 * separate names when called from Java. Adding another overload with an existing Kotlin name needs
 * its own distinct @JvmName as well.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteCommonDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.address.AddressInformation
import com.brivemex.sdk.api.common.addressinformation.request.AddressInformationRequest
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.user.User
import com.dorrodor.database.model.DBSite

// Some callers write the mappers as plain functions, toManufacturer(brand) for brand.toManufacturer().

@JvmName("manufacturerOfBrand")
fun toManufacturer(brand: JWBleDevice.Brand): AccessPoint.Manufacturer = brand.toManufacturer()

/**
 * Domain to DTO manufacturer, matched by name; a name with no DTO constant becomes UNKNOWN.
 */
@JvmName("manufacturerOfAccessPoint")
fun toManufacturer(manufacturer: AccessPoint.Manufacturer): AccessPointDTO.Manufacturer = manufacturer.toManufacturer()

@JvmName("categoryOfBleAccessPoint")
fun toCategoryType(category: JWBleAccessPoint.AccessPointCategory): AccessPoint.Category = category.toCategoryType()

/**
 * Forwards to the DTO-bound category mapper, so a name with no DTO constant becomes the DTO's
 * UNKNOWN.
 */
@JvmName("categoryOfAccessPoint")
fun toCategoryType(category: AccessPoint.Category): AccessPointDTO.Category = category.toCategoryTypeDTO()

@JvmName("userOf")
fun toUser(user: UserDTO): User = user.toUser()

@JvmName("siteOf")
fun toSite(site: SiteCommonDTO): Site = site.toSite()

@JvmName("siteOfRow")
fun toSite(site: DBSite): Site = site.toSite()

@JvmName("detailConditionsOf")
fun toDetailConditions(conditions: List<AccessPointParameterDTO.DetailConditionDTO>): AccessPointParameter.DetailsConditions =
    conditions.toDetailConditions()

@JvmName("addressInformationRequestOf")
fun toAddressInformationRequest(addressInformation: AddressInformation): AddressInformationRequest =
    addressInformation.toAddressInformationRequest()
