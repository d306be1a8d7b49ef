/*
 * Converts access points, their radio data, enums and addresses between three shapes: the DTOs
 * from the API and BLE messages, the AccessPoint domain model, and the DBAccessPoint rows kept in
 * Realm. Enums cross each boundary by constant name through enumOrNull, so a name missing on the
 * other side falls back to UNKNOWN, NONE or null instead of failing; the two Permission mappers
 * use valueOf instead. Reading from the API goes through the common-DTO mapper, which copies the
 * shared fields and then adds either the site or the full details, chosen by the DTO's subtype.
 * Saving flattens measures, radio info, motors and enums into columns, and
 * DBAccessPoint.toAccessPoint reverses it, so a field added in one direction must be added in the
 * other.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO
import com.brivemex.sdk.api.common.addressinformation.request.AddressInformationRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AuxDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.user.User
import com.dorrodor.database.model.DBAccessPoint
import com.dorrodor.database.model.DBAccessPointAuxAccessory
import com.dorrodor.database.model.DBAddressInformation
import com.dorrodor.database.model.DBAccessPointMotor
import com.dorrodor.database.model.DBRadioInfo
import com.dorrodor.database.model.DBUser
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.search.address.Country
import com.dorrodor.timeband.model.TimerStatus
import io.realm.RealmList

// region Enums

internal inline fun <reified E : Enum<E>> enumOrNull(name: String?): E? =
    name?.let { value -> enumValues<E>().firstOrNull { it.name == value } }

/**
 * Constants match by exact, case-sensitive name, so a DTO category with no domain constant of the
 * same name becomes UNKNOWN; the inverse below falls back the same way.
 */
fun AccessPointDTO.Category.toCategoryType(): AccessPoint.Category = enumOrNull<AccessPoint.Category>(name) ?: AccessPoint.Category.UNKNOWN

fun AccessPoint.Category.toCategoryTypeDTO(): AccessPointDTO.Category = enumOrNull<AccessPointDTO.Category>(name) ?: AccessPointDTO.Category.UNKNOWN

/**
 * DTO typology names are uppercased before matching, so the DTO's none maps to NONE; a name that
 * exists on only one side after casing falls back to NONE.
 */
fun AccessPointDTO.Typology.toTypologyType(): AccessPoint.Typology = enumOrNull<AccessPoint.Typology>(name.uppercase()) ?: AccessPoint.Typology.NONE

/**
 * Lowercasing on the way out turns NONE back into none; a name with no lowercase DTO constant
 * falls back to none.
 */
fun AccessPoint.Typology.toTypologyTypeDTO(): AccessPointDTO.Typology = enumOrNull<AccessPointDTO.Typology>(name.lowercase()) ?: AccessPointDTO.Typology.none

/**
 * Same-name mapping with UNKNOWN as the fallback in both directions; the two functions share a
 * name and differ only in receiver type.
 */
fun AccessPointDTO.Manufacturer.toManufacturer(): AccessPoint.Manufacturer = enumOrNull<AccessPoint.Manufacturer>(name) ?: AccessPoint.Manufacturer.UNKNOWN

fun AccessPoint.Manufacturer.toManufacturer(): AccessPointDTO.Manufacturer = enumOrNull<AccessPointDTO.Manufacturer>(name) ?: AccessPointDTO.Manufacturer.UNKNOWN

/**
 * Unlike the mappers above, valueOf throws IllegalArgumentException when the other enum has no
 * constant of the same name, so both Permission enums must keep identical names; the reverse below
 * has the same requirement.
 */
fun WhitelistedUserDTO.Permission.toPermission(): WhitelistedUser.Permission = WhitelistedUser.Permission.valueOf(name)

fun WhitelistedUser.Permission.toPermission(): WhitelistedUserDTO.Permission = WhitelistedUserDTO.Permission.valueOf(name)

// endregion

// region Address

internal fun AddressInformation.setupAddress(dto: AddressInformationDTO) {
    // Copies the API address into this model; placeId and isFlatAddress are not part of this
    // mapping and keep whatever value the model already had.
    latitude = dto.latitude
    longitude = dto.longitude
    city = dto.city
    street = dto.street
    civicNumber = dto.civicNumber
    zipCode = dto.zipCode
    addressString = dto.addressString
    // The API sends only the country's ISO code, so it fills the ISO slot with no country name; a
    // missing code clears selectCountry.
    selectCountry = dto.addressCountry?.let { Country(null, it) }
    // Both calls run after every field is copied, so they work on the new values rather than the
    // old ones.
    setupCountryFromISO()
    refreshAddressStringIfNecessary()
}

/**
 * Builds the request body sent to the API; only the ISO code of the selected country goes out, and
 * placeId and isFlatAddress are not sent.
 */
fun AddressInformation.toAddressInformationRequest(): AddressInformationRequest = AddressInformationRequest().also {
    it.latitude = latitude
    it.longitude = longitude
    it.addressCountry = selectCountry?.isoCountry
    it.city = city
    it.street = street
    it.civicNumber = civicNumber
    it.zipCode = zipCode
    it.addressString = addressString
}

/**
 * Writes the model's address into a Realm row, splitting selectCountry into separate isoCountry
 * and country columns; unlike the API path it also keeps placeId and isFlatAddress.
 */
internal fun DBAddressInformation.setupAddress(address: AddressInformation) {
    street = address.street
    zipCode = address.zipCode
    civicNumber = address.civicNumber
    city = address.city
    addressString = address.addressString
    isoCountry = address.selectCountry?.isoCountry
    country = address.selectCountry?.country
    placeId = address.placeId
    isFlatAddress = address.isFlatAddress
    latitude = address.latitude
    longitude = address.longitude
}

/**
 * Reverses the row mapping above, field for field.
 */
internal fun AddressInformation.setupAddress(address: DBAddressInformation) {
    street = address.street
    zipCode = address.zipCode
    civicNumber = address.civicNumber
    city = address.city
    addressString = address.addressString
    // A Country is rebuilt when either column is set, so an ISO code with a null name still gives
    // a Country with a null name; only both columns null leaves selectCountry null.
    selectCountry = if (address.isoCountry == null && address.country == null) null else Country(address.country, address.isoCountry)
    placeId = address.placeId
    isFlatAddress = address.isFlatAddress
    latitude = address.latitude
    longitude = address.longitude
}

// endregion

// region Access point

fun AccessPointDTO.RadioInfoDTO.toRadioInfo(): AccessPoint.RadioInfo = AccessPoint.RadioInfo(
    hasRadio ?: false,
    enumOrNull<AccessPoint.DataStatus>(dataStatus?.name),
    data?.lastRtxReceived,
    enumOrNull<RadioType>(data?.radioType?.name) ?: RadioType.NONE,
    data?.maxRtx,
    data?.maxIdxOnAp,
    data?.sitecodes ?: listOf()
)

/** What the receiver reports over BLE: its radio type, how many transmitters it takes and holds, its site codes. */
fun GetRadioInfoResponsePayload.toRadioInfo(): AccessPoint.RadioInfo = AccessPoint.RadioInfo(
    true,
    AccessPoint.DataStatus.ACTIVE,
    null,
    RadioType.values().firstOrNull { it.identifier != null && it.identifier == radioType } ?: RadioType.NONE,
    radioMax,
    rtxNum,
    listOfNotNull(siteCode1, siteCode2, siteCode3, siteCode4).filter { it.isNotBlank() }
)

/**
 * Maps any access point DTO to the domain model: the address first, then the common fields, then
 * extra fields chosen by the DTO's concrete type. Missing flags become false, a missing accessIdx
 * becomes 0, and a missing category, manufacturer or typology becomes UNKNOWN, UNKNOWN or NONE;
 * the other nullable fields stay null.
 */
fun AccessPointCommonDTO.toAccessPoint(): AccessPoint = AccessPoint(id).also { ap ->
    ap.setupAddress(this)
    ap.accessId = accessId
    ap.accessIdx = accessIdx ?: 0
    ap.amIReadOnly = amIReadOnly ?: false
    ap.boardType = boardType
    ap.canEnduserInstall = canEnduserInstall
    // Both a null category and one with no matching domain name end as UNKNOWN.
    ap.category = category?.toCategoryType() ?: AccessPoint.Category.UNKNOWN
    ap.configuration = configuration
    ap.currentPeople = currentPeople
    ap.defaultPictureIndex = defaultPictureIndex
    ap.device = device?.toDevice()
    ap.disabled = disabled
    ap.firmware = firmware
    ap.firmwareUpdateStatus = firmwareUpdateStatus
    ap.hardware = hardware
    ap.inError = inError
    ap.installationStatus = installationStatus
    ap.isApBlocked = isApBlocked
    ap.isEndUserPending = isEndUserPending
    ap.isInstallerOrganization = isInstallerOrganization
    ap.isInstallerPaired = isInstallerPaired
    ap.isInstallerPending = isInstallerPending
    ap.isMaintenanceUuidmOfMyWhitelist = isMaintenanceUuidmOfMyWhitelist
    ap.isPairedWithEndUser = isPairedWithEndUser
    ap.isSmart = isSmart
    ap.lastConnectionOn = lastConnectionOn.toDateTime()
    ap.maintenanceMobileName = maintenanceMobileName
    ap.maintenanceStatus = maintenanceStatus
    ap.maintenanceUserName = maintenanceUserName
    ap.maintenanceUuidm = maintenanceUuidm
    ap.manufacturer = manufacturer?.toManufacturer() ?: AccessPoint.Manufacturer.UNKNOWN
    ap.maxPeople = maxPeople
    ap.name = name
    ap.newFirmwareAccessoryAvailable = newFirmwareAccessoryAvailable ?: false
    ap.newFirmwareAccessoryMandatory = newFirmwareAccessoryMandatory ?: false
    ap.newFirmwareBoardAvailable = newFirmwareBoardAvailable ?: false
    ap.newFirmwareBoardMandatory = newFirmwareBoardMandatory ?: false
    ap.isOnline = online
    ap.otherType = otherType
    // Each permission goes through valueOf, so an unknown name throws here rather than being
    // dropped.
    ap.permissions = permissions?.map { it.toPermission() }
    ap.place = place?.toPlace()
    ap.progressiveIndex = progressiveIndex
    ap.radioInfo = radioInfo?.toRadioInfo()
    // The remote control settings object is flattened into three fields; when it is missing both
    // switches are false and the distance is null.
    ap.automaticRemoteControl = remoteControlSettings?.automaticControlWhenInRange ?: false
    ap.checkDistanceOnRemoteControl = remoteControlSettings?.enabled ?: false
    ap.maximumDistanceOnRemoteControl = remoteControlSettings?.distance
    ap.sendAndSaveTogether = sendAndSaveTogether ?: false
    ap.serialNumber = serialNumber
    // Matched by name, so an unrecognised timer status becomes null rather than failing.
    ap.timerProfileStatus = enumOrNull<TimerStatus>(timerProfileStatus?.name)
    ap.typeDescription = typeDescription
    ap.typeIcon = typeIcon
    ap.typology = typology?.toTypologyType() ?: AccessPoint.Typology.NONE
    ap.warrantyAP = warrantyAP
    ap.warrantyEnd = warrantyEnd
    ap.pictures = pictures
    ap.inAlarm = inAlarm ?: false
    // A plain when statement, not exhaustive: a list DTO gets only its site, a details DTO gets
    // the site plus every detail, and any other subtype gets neither.
    when (this) {
        is AccessPointDTO -> ap.site = site?.toSite()
        is AccessPointDetailsDTO -> setupDetails(ap)
    }
}

/**
 * Adds the fields only a details response carries; absent lists become empty lists and absent
 * measures stay null.
 */
private fun AccessPointDetailsDTO.setupDetails(ap: AccessPoint) {
    ap.movingDoorWeight = movingDoorWeight?.toValueMeasure()
    ap.passageWidth = passageWidth?.toValueMeasure()
    ap.passageHeight = passageHeight?.toValueMeasure()
    ap.gapWidth = gapWidth?.toValueMeasure()
    ap.glassType = glassType
    ap.wallWidth = wallWidth?.toValueMeasure()
    ap.wallHeight = wallHeight?.toValueMeasure()
    ap.poleLength = poleLength?.toValueMeasure()
    ap.bollardDistance = bollardDistance?.toValueMeasure()
    ap.installationDate = installationDate.toDateTime()
    ap.activeLogicalInputs = activeLogicalInputs ?: listOf()
    ap.activePhysicalInputs = activePhysicalInputs ?: listOf()
    ap.activeOutputs = activeOutputs ?: listOf()
    ap.subscribedEncoders = subscribedEncoders ?: listOf()
    ap.subscribedIntercom = subscribedIntercom ?: listOf()
    ap.subscribedSecurityBus2Easy = subscribedSecurityBus2Easy ?: listOf()
    ap.subscribedCommandBus2Easy = subscribedCommandBus2Easy ?: listOf()
    // Each accessory passes code, type, description and firmware version in that constructor
    // order.
    ap.accessories = accessoryTypes?.map { it.toAuxAccessory() } ?: listOf()
    ap.documents = documents
    ap.userHE = userHE?.toUser()
    // The site is set here because a details DTO does not take the list-DTO branch that sets it.
    ap.site = site?.toSite()
    ap.installer = installer?.toUser()
    ap.cameraLink = cameraLink
    ap.cameraUsername = cameraUsername
    ap.cameraPassword = cameraPassword
    ap.notes = notes
    ap.totalCyclesNumber = totalCyclesNumber
    ap.cyclesNumber = cyclesNumber
    // Missing components give an empty ArrayList, and present ones a mutable list, so the field is
    // never null and can be added to.
    ap.components = components?.map { it.toAccessPointComponent() }?.toMutableList() ?: ArrayList()
    ap.logicalStatus = logicalStatus
    ap.scLogicalStatusEditableValue = logicalStatusEditableValue
    ap.hasWizard = hasWizard ?: false
    // Each motor keeps three independent measures, any of which can be null.
    ap.motors = motors?.map { AccessPoint.Motor(it.doorWidth?.toValueMeasure(), it.doorHeight?.toValueMeasure(), it.doorWeight?.toValueMeasure()) } ?: listOf()
    ap.scTypeId = type
    ap.nonSmartType = nonSmartType
    ap.travelDirection = travelDirection
    ap.numberFixedDoors = numberFixedDoors
    ap.numberMovingDoors = numberMovingDoors
    ap.modfun = modfun
    // Writes by index into the list the AccessPoint already holds, so it must have at least two
    // slots; a null out1 or out2 leaves that entry unchanged.
    out1?.let { ap.outputs[0] = it }
    out2?.let { ap.outputs[1] = it }
}

/** An access point with its details (measures, parts, documents); forceSmart marks it smart. */
fun AccessPointDetailsDTO.toAccessPointDetails(forceSmart: Boolean = false): AccessPoint =
    toAccessPoint().also { if (forceSmart) it.isSmart = true }

/**
 * Null entries in the array are skipped, so the result can be shorter than the input.
 */
fun Array<out AccessPointCommonDTO?>.toAccessPoints(): List<AccessPoint> = mapNotNull { it?.toAccessPoint() }

/**
 * One domain object per row, in row order.
 */
fun List<DBAccessPoint>.toAccessPoints(): List<AccessPoint> = map { it.toAccessPoint() }

/**
 * Unit and value are passed in that order, and either may be null.
 */
private fun AccessPointDetailsDTO.ValueMeasureDTO.toValueMeasure() = AccessPoint.ValueMeasure(um, value)

private fun AuxDTO.toAuxAccessory() = AccessPoint.AuxAccessory(code, type, description, firmwareVersion)

// endregion

// region Database

private fun measureOrNull(um: String?, value: Double?) =
    if (um == null && value == null) null else AccessPoint.ValueMeasure(um, value)

/**
 * Flattens the domain model into a Realm row: enums become their names, each measure splits into a
 * unit and a value column, dates become strings, radio info, motors and accessories become their
 * own row types, and the address is written last. DBAccessPoint.toAccessPoint must read every
 * column back in the same form.
 */
fun AccessPoint.toDBAccessPoint(): DBAccessPoint = DBAccessPoint().also {
    it.scId = scId ?: ""
    it.name = name
    it.disabled = disabled
    it.scTypeId = scTypeId
    it.progressiveIndex = progressiveIndex
    it.serialNumber = serialNumber
    it.accessIdx = accessIdx
    it.inAlarm = inAlarm
    it.inError = inError
    it.isOnline = isOnline
    it.accessId = accessId
    it.modfun = modfun
    it.logicalStatus = logicalStatus
    // Stored as the date's toString form; the reverse mapping parses it back with toDateTime.
    it.lastConnectionOn = lastConnectionOn?.toString()
    it.pictures = RealmList(pictures)
    // Stored by enum name; the reverse maps unknown names to UNKNOWN, so renaming a constant makes
    // older rows read back as UNKNOWN.
    it.manufacturer = manufacturer.name
    it.category = category.name
    it.typology = typology.name
    it.isSmart = isSmart
    it.typeIcon = typeIcon
    it.notes = notes
    it.cameraLink = cameraLink
    it.cameraUsername = cameraUsername
    it.cameraPassword = cameraPassword
    it.defaultPictureIndex = defaultPictureIndex
    // Documents stay null when absent, while pictures and the input and output lists are always
    // stored as lists.
    it.documents = documents?.let { list -> RealmList(list) }
    it.installationDate = installationDate?.toString()
    it.installationStatus = installationStatus?.name
    it.typeDescription = typeDescription
    it.warrantyAP = warrantyAP
    it.warrantyEnd = warrantyEnd
    it.scLogicalStatusEditableValue = scLogicalStatusEditableValue
    it.configuration = configuration
    it.boardType = boardType
    it.nonSmartType = nonSmartType
    it.otherType = otherType
    it.totalCyclesNumber = totalCyclesNumber
    it.cyclesNumber = cyclesNumber
    it.maxPeople = maxPeople
    it.currentPeople = currentPeople
    // A null measure writes null to both its columns, which the reverse turns back into a null
    // measure.
    it.wallHeightUm = wallHeight?.um
    it.wallHeightValue = wallHeight?.value
    it.wallWidthUm = wallWidth?.um
    it.wallWidthValue = wallWidth?.value
    it.passageHeightUm = passageHeight?.um
    it.passageHeightValue = passageHeight?.value
    it.passageWidthUm = passageWidth?.um
    it.passageWidthValue = passageWidth?.value
    it.poleLengthUm = poleLength?.um
    it.poleLengthValue = poleLength?.value
    it.gapWidthUm = gapWidth?.um
    it.gapWidthValue = gapWidth?.value
    it.movingDoorWeightUm = movingDoorWeight?.um
    it.movingDoorWeightValue = movingDoorWeight?.value
    it.bollardDistanceUm = bollardDistance?.um
    it.bollardDistanceValue = bollardDistance?.value
    it.firmware = firmware
    it.firmwareUpdateStatus = firmwareUpdateStatus?.name
    it.hardware = hardware
    it.glassType = glassType
    it.activeLogicalInputs = RealmList(activeLogicalInputs)
    it.activePhysicalInputs = RealmList(activePhysicalInputs)
    it.activeOutputs = RealmList(activeOutputs)
    // Inputs and outputs are stored whole; the reverse writes them back by index into the new
    // object's own lists.
    it.inputs = RealmList(inputs)
    it.outputs = RealmList(outputs)
    it.subscribedSecurityBus2Easy = RealmList(subscribedSecurityBus2Easy)
    it.subscribedCommandBus2Easy = RealmList(subscribedCommandBus2Easy)
    it.subscribedIntercom = RealmList(subscribedIntercom)
    it.subscribedEncoders = RealmList(subscribedEncoders)
    it.maintenanceStatus = maintenanceStatus?.name
    it.maintenanceUuidm = maintenanceUuidm
    it.isDeviceBlocked = isDeviceBlocked
    it.maintenanceUserName = maintenanceUserName
    it.maintenanceMobileName = maintenanceMobileName
    it.isMaintenanceUuidmOfMyWhitelist = isMaintenanceUuidmOfMyWhitelist
    it.automaticRemoteControl = automaticRemoteControl
    it.checkDistanceOnRemoteControl = checkDistanceOnRemoteControl
    it.maximumDistanceOnRemoteControl = maximumDistanceOnRemoteControl
    it.pendingParametersToSaveDuringMaintenance = pendingParametersToSaveDuringMaintenance
    it.sendAndSaveTogether = sendAndSaveTogether
    it.isInstallerPending = isInstallerPending
    it.isEndUserPending = isEndUserPending
    it.isPairedWithEndUser = isPairedWithEndUser
    it.isInstallerPaired = isInstallerPaired
    it.isInstallerOrganization = isInstallerOrganization
    it.amIReadOnly = amIReadOnly
    it.isApBlocked = isApBlocked
    it.hasWizard = hasWizard
    it.canEnduserInstall = canEnduserInstall
    it.timerProfileStatus = timerProfileStatus?.name
    it.newFirmwareBoardAvailable = newFirmwareBoardAvailable
    it.newFirmwareAccessoryAvailable = newFirmwareAccessoryAvailable
    it.newFirmwareBoardMandatory = newFirmwareBoardMandatory
    it.newFirmwareAccessoryMandatory = newFirmwareAccessoryMandatory
    it.travelDirection = travelDirection
    it.numberMovingDoors = numberMovingDoors
    it.numberFixedDoors = numberFixedDoors
    it.site = site?.toDBSite()
    it.place = place?.toDBPlace()
    it.device = device?.toDBDevice()
    // Radio info is flattened with its enums stored by name; a null radioInfo leaves the column
    // null.
    it.radioInfo = radioInfo?.let { radio ->
            DBRadioInfo(radio.hasRadio, radio.dataStatus?.name, radio.lastRtxReceived, radio.radioType.name, radio.maxRtx, radio.maxIdxOnAp, RealmList(radio.sitecodes))
        }
    it.installer = installer?.toDBUser()
    it.userHE = userHE?.toDBUser()
    // Permissions are stored as names; the reverse drops any name it no longer knows.
    it.permissions = permissions?.let { list -> RealmList(list.map { permission -> permission.name }) }
    it.components = RealmList(components.map { component -> component.toDBAccessPointComponent() })
    it.motors = RealmList(motors.map { motor ->
            DBAccessPointMotor(motor.doorWidth?.um, motor.doorWidth?.value, motor.doorHeight?.um, motor.doorHeight?.value, motor.doorWeight?.um, motor.doorWeight?.value)
        })
    it.accessories = RealmList(accessories.map { aux -> DBAccessPointAuxAccessory(aux.code, aux.type, aux.description, aux.firmwareVersion) })
    // Written last through the address mapper, which also copies placeId and isFlatAddress, fields
    // the API mapping leaves out.
    it.setupAddress(this)
}

/**
 * Rebuilds the domain model from a Realm row, the inverse of toDBAccessPoint. Enum columns go
 * through enumOrNull, so an unknown name becomes UNKNOWN, NONE or null; measures come back through
 * measureOrNull, and stored lists become plain lists.
 */
fun DBAccessPoint.toAccessPoint(): AccessPoint = AccessPoint(scId).also {
    it.name = name
    it.disabled = disabled
    it.scTypeId = scTypeId
    it.progressiveIndex = progressiveIndex
    it.serialNumber = serialNumber
    it.accessIdx = accessIdx
    it.inAlarm = inAlarm
    it.inError = inError
    it.isOnline = isOnline
    it.accessId = accessId
    it.modfun = modfun
    it.logicalStatus = logicalStatus
    it.lastConnectionOn = lastConnectionOn.toDateTime()
    it.pictures = pictures.toList()
    it.manufacturer = enumOrNull<AccessPoint.Manufacturer>(manufacturer) ?: AccessPoint.Manufacturer.UNKNOWN
    it.category = enumOrNull<AccessPoint.Category>(category) ?: AccessPoint.Category.UNKNOWN
    it.typology = enumOrNull<AccessPoint.Typology>(typology) ?: AccessPoint.Typology.NONE
    it.isSmart = isSmart
    it.typeIcon = typeIcon
    it.notes = notes
    it.cameraLink = cameraLink
    it.cameraUsername = cameraUsername
    it.cameraPassword = cameraPassword
    it.defaultPictureIndex = defaultPictureIndex
    // Null documents stay null, matching how they were stored.
    it.documents = documents?.toList()
    it.installationDate = installationDate.toDateTime()
    // The domain model holds the DTO's installation status enum, so it is rebuilt from that enum's
    // stored name.
    it.installationStatus = enumOrNull<AccessPointInstallationStatusDTO.InstallationStatus>(installationStatus)
    it.typeDescription = typeDescription
    it.warrantyAP = warrantyAP
    it.warrantyEnd = warrantyEnd
    it.scLogicalStatusEditableValue = scLogicalStatusEditableValue
    it.configuration = configuration
    it.boardType = boardType
    it.nonSmartType = nonSmartType
    it.otherType = otherType
    it.totalCyclesNumber = totalCyclesNumber
    it.cyclesNumber = cyclesNumber
    it.maxPeople = maxPeople
    it.currentPeople = currentPeople
    // measureOrNull returns null only when both columns are null, so a value of 2.5 with a null
    // unit comes back as a measure with unit null and value 2.5.
    it.wallHeight = measureOrNull(wallHeightUm, wallHeightValue)
    it.wallWidth = measureOrNull(wallWidthUm, wallWidthValue)
    it.passageHeight = measureOrNull(passageHeightUm, passageHeightValue)
    it.passageWidth = measureOrNull(passageWidthUm, passageWidthValue)
    it.poleLength = measureOrNull(poleLengthUm, poleLengthValue)
    it.gapWidth = measureOrNull(gapWidthUm, gapWidthValue)
    it.movingDoorWeight = measureOrNull(movingDoorWeightUm, movingDoorWeightValue)
    it.bollardDistance = measureOrNull(bollardDistanceUm, bollardDistanceValue)
    it.firmware = firmware
    it.firmwareUpdateStatus = enumOrNull<AccessPointDTO.FirmwareUpdateStatus>(firmwareUpdateStatus)
    it.hardware = hardware
    it.glassType = glassType
    it.activeLogicalInputs = activeLogicalInputs.toList()
    it.activePhysicalInputs = activePhysicalInputs.toList()
    it.activeOutputs = activeOutputs.toList()
    // Writes each stored entry at its own index into the lists the new AccessPoint already holds,
    // so those lists must be at least as long as the stored ones; entries past the stored length
    // keep their initial values.
    inputs.forEachIndexed { index, value -> it.inputs[index] = value }
    outputs.forEachIndexed { index, value -> it.outputs[index] = value }
    it.subscribedSecurityBus2Easy = subscribedSecurityBus2Easy.toList()
    it.subscribedCommandBus2Easy = subscribedCommandBus2Easy.toList()
    it.subscribedIntercom = subscribedIntercom.toList()
    it.subscribedEncoders = subscribedEncoders.toList()
    it.maintenanceStatus = enumOrNull<AccessPointDTO.MaintenanceStatus>(maintenanceStatus)
    it.maintenanceUuidm = maintenanceUuidm
    it.isDeviceBlocked = isDeviceBlocked
    it.maintenanceUserName = maintenanceUserName
    it.maintenanceMobileName = maintenanceMobileName
    it.isMaintenanceUuidmOfMyWhitelist = isMaintenanceUuidmOfMyWhitelist
    it.automaticRemoteControl = automaticRemoteControl
    it.checkDistanceOnRemoteControl = checkDistanceOnRemoteControl
    it.maximumDistanceOnRemoteControl = maximumDistanceOnRemoteControl
    it.pendingParametersToSaveDuringMaintenance = pendingParametersToSaveDuringMaintenance
    it.sendAndSaveTogether = sendAndSaveTogether
    it.isInstallerPending = isInstallerPending
    it.isEndUserPending = isEndUserPending
    it.isPairedWithEndUser = isPairedWithEndUser
    it.isInstallerPaired = isInstallerPaired
    it.isInstallerOrganization = isInstallerOrganization
    it.amIReadOnly = amIReadOnly
    it.isApBlocked = isApBlocked
    it.hasWizard = hasWizard
    it.canEnduserInstall = canEnduserInstall
    it.timerProfileStatus = enumOrNull<TimerStatus>(timerProfileStatus)
    it.newFirmwareBoardAvailable = newFirmwareBoardAvailable
    it.newFirmwareAccessoryAvailable = newFirmwareAccessoryAvailable
    it.newFirmwareBoardMandatory = newFirmwareBoardMandatory
    it.newFirmwareAccessoryMandatory = newFirmwareAccessoryMandatory
    it.travelDirection = travelDirection
    it.numberMovingDoors = numberMovingDoors
    it.numberFixedDoors = numberFixedDoors
    it.site = site?.toSite()
    it.place = place?.toPlace()
    it.device = device?.toDevice()
    // An unknown data status becomes null and an unknown radio type becomes NONE, as in the API
    // mapping.
    it.radioInfo = radioInfo?.let { radio ->
            AccessPoint.RadioInfo(radio.hasRadio, enumOrNull<AccessPoint.DataStatus>(radio.dataStatus), radio.lastRtxReceived,
                enumOrNull<RadioType>(radio.radioType) ?: RadioType.NONE, radio.maxRtx, radio.maxIdxOnAp, radio.sitecodes.toList())
        }
    it.installer = installer?.toUser()
    it.userHE = userHE?.toUser()
    // Unlike the API mapping, unknown permission names are dropped instead of throwing, so the
    // list can come back shorter.
    it.permissions = permissions?.mapNotNull { permission -> enumOrNull<WhitelistedUser.Permission>(permission) }
    // Kept mutable, as in the details mapping.
    it.components = components.map { component -> component.toAccessPointComponent() }.toMutableList()
    it.motors = motors.map { motor ->
            AccessPoint.Motor(measureOrNull(motor.doorWidthUm, motor.doorWidthValue), measureOrNull(motor.doorHeightUm, motor.doorHeightValue),
                measureOrNull(motor.doorWeightUm, motor.doorWeightValue))
        }
    it.accessories = accessories.map { aux -> AccessPoint.AuxAccessory(aux.code, aux.type, aux.description, aux.firmwareVersion) }
    // The address goes through the row-to-model address mapper, which rebuilds selectCountry from
    // its two columns.
    it.setupAddress(this)
}

/**
 * Both user mappers pass the same six values in the same positional order, so a change to either
 * constructor's parameter order must be matched here.
 */
internal fun User.toDBUser() = DBUser(scId, email, firstName, lastName, username, phoneNumber)

internal fun DBUser.toUser() = User(scId, email, firstName, lastName, username, phoneNumber)

// endregion

/** The access point a details call answers with. */
fun AccessPointDetailsResposne.toAccessPoint(): AccessPoint = item.toAccessPoint()
