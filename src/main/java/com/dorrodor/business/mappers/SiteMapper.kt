/*
 * Converts sites, clients, suppliers and places between SDK response DTOs, business models and
 * Realm database objects. Site, Client and Place each go from DTO to model, from model to DB
 * object, and from DB object back to model. Supplier is only read from its DTO. The DB writers
 * store a missing scId as an empty string, so a model read back from the database holds "" where
 * the DTO held null. Most mappers end by calling setupAddress with their source object, after
 * every other field is set.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.place.model.PlaceDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.ClientDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteAndClientDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteCommonDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.supplier.SupplierDTO
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.database.model.DBClient
import com.dorrodor.database.model.DBPlace
import com.dorrodor.database.model.DBSite
import io.realm.RealmList

/**
 * The client depends on the DTO's subtype. SiteAndClientDTO and SiteDetailsDTO carry a full
 * client, while SiteDTO carries only its id, so that Client holds just scId; any other subtype
 * gives no client. SiteDetailsDTO lists access point objects whose null ids are dropped. A missing
 * list becomes empty, and a missing read-only flag means false.
 */
fun SiteCommonDTO.toSite(): Site = Site(
    scId = id,
    name = name,
    description = description,
    client = when (this) {
        is SiteAndClientDTO -> client?.toClient()
        is SiteDetailsDTO -> client?.toClient()
        is SiteDTO -> client?.id?.let { Client(it) }
        else -> null
    },
    picture = picture,
    accessPointList = when (this) {
        is SiteAndClientDTO -> accessPointList?.toList()
        is SiteDTO -> accessPointList?.toList()
        is SiteDetailsDTO -> accessPointList?.mapNotNull { it.id }
        else -> null
    } ?: emptyList(),
    amIReadOnly = amIReadOnly ?: false
).also { it.setupAddress(this) }

fun Site.toDBSite(): DBSite = DBSite().also {
    it.scId = scId ?: ""
    it.name = name
    it.description = description
    // The client is stored as its own DBClient, built by toDBClient below.
    it.client = client?.toDBClient()
    it.picture = picture
    it.accessPointList = RealmList(accessPointList)
    it.amIReadOnly = amIReadOnly
    it.setupAddress(this)
}

/**
 * The positional arguments must follow the order of the Site constructor.
 */
fun DBSite.toSite(): Site = Site(scId, name, description, client?.toClient(), picture, accessPointList.toList(), amIReadOnly)
    .also { it.setupAddress(this) }

/**
 * A missing isEditable flag means the client is editable; a missing read-only flag on a site means
 * the opposite default, false.
 */
fun ClientDTO.toClient(): Client = Client(
    scId = id,
    referentName = referentName,
    referentLastName = referentLastName,
    phoneNumber = phoneNumber,
    email = email,
    type = type,
    SDI = SDI,
    rsa = rsa,
    companyName = companyName,
    installer = installer,
    isEditable = isEditable ?: true
)

fun Client.toDBClient(): DBClient = DBClient().also {
    it.scId = scId ?: ""
    it.referentName = referentName
    it.referentLastName = referentLastName
    it.phoneNumber = phoneNumber
    it.email = email
    it.type = type
    it.SDI = SDI
    it.rsa = rsa
    it.companyName = companyName
    it.installer = installer
    it.isEditable = isEditable
    it.setupAddress(this)
}

fun DBClient.toClient(): Client =
    Client(scId, referentName, referentLastName, phoneNumber, email, type, SDI, rsa, companyName, installer, isEditable)
        .also { it.setupAddress(this) }

fun SupplierDTO.toSupplier(): Supplier = Supplier(
    scId = id,
    typology = typology,
    rsa = rsa,
    email = email,
    mobilePhoneNumber = mobilePhoneNumber,
    phoneNumber = phoneNumber,
    isDisabled = isDisabled
).also { it.setupAddress(this) }

/**
 * The type is upper-cased before it is matched against Place.Type. DBPlace.toPlace matches the
 * stored name unchanged, because toDBPlace writes it from the enum constant's name.
 */
fun PlaceDTO.toPlace(): Place = Place(
    scId = id,
    name = name,
    type = enumOrNull<Place.Type>(type?.uppercase()),
    newFirmwareAvailable = newFirmwareAvailable ?: false,
    newFirmwareMandatory = newFirmwareMandatory ?: false,
    accessPointListCount = accessPointListCount,
    backgroundImageUrl = backgroundImageUrl
).also { it.setupAddress(this) }

fun Place.toDBPlace(): DBPlace = DBPlace().also {
    it.scId = scId ?: ""
    it.accessPointList = RealmList(accessPointList)
    it.name = name
    it.type = type?.name
    it.newFirmwareAvailable = newFirmwareAvailable
    it.newFirmwareMandatory = newFirmwareMandatory
    it.accessPointListCount = accessPointListCount
    it.backgroundImageUrl = backgroundImageUrl
    it.setupAddress(this)
}

/**
 * The positional order must match the Place constructor. Unlike the DTO mapper, this one restores
 * accessPointList from storage.
 */
fun DBPlace.toPlace(): Place = Place(
    scId, accessPointList.toList(), name, enumOrNull<Place.Type>(type), newFirmwareAvailable, newFirmwareMandatory,
    accessPointListCount, backgroundImageUrl
).also { it.setupAddress(this) }
