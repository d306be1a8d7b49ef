/*
 * An access point as stored in Realm, keyed by scId, with its address fields coming from
 * DBAddressInformation. The class and its properties are open because Realm's Java library
 * subclasses model classes for its proxies. Site, place, device, radio info, installer and userHE
 * are links to other stored objects, and components, motors and accessories are lists of them.
 * Deleting a point in Realm does not delete the objects it links to.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A stored access point: its fields, its address, and links to its device, site, place and
 * parts. Enums are kept by name, dates as ISO 8601 text, measures as unit and value.
 */
@RealmClass
open class DBAccessPoint : RealmObject(), DBAddressInformation {
    /**
     * Primary key: a second point with the same scId cannot be stored beside the first, so this
     * value must be unique for each point.
     */
    @Required @PrimaryKey open var scId: String = ""
    open var name: String? = null
    open var disabled: Boolean = false
    open var scTypeId: String? = null
    open var progressiveIndex: Int? = null
    open var serialNumber: String? = null
    open var accessIdx: Int = 0
    open var inAlarm: Boolean = false
    open var inError: Boolean = false
    open var isOnline: Boolean = false
    open var accessId: String? = null
    /**
     * modfun and logicalStatus hold raw codes, and null means no value is known.
     */
    open var modfun: Int? = null
    open var logicalStatus: Int? = null
    open var lastConnectionOn: String? = null
    /**
     * pictures is never null and starts empty; documents and permissions below are nullable, so
     * for them null and empty are two different states.
     */
    open var pictures: RealmList<String> = RealmList()
    open var manufacturer: String? = null
    open var category: String? = null
    open var typology: String? = null
    open var isSmart: Boolean = false
    open var typeIcon: String? = null
    open var notes: String? = null
    open var cameraLink: String? = null
    open var cameraUsername: String? = null
    open var cameraPassword: String? = null
    open var defaultPictureIndex: Int? = null
    open var documents: RealmList<String>? = null
    open var installationDate: String? = null
    open var installationStatus: String? = null
    open var typeDescription: String? = null
    open var warrantyAP: String? = null
    open var warrantyEnd: Boolean? = null
    open var scLogicalStatusEditableValue: String? = null
    open var configuration: String? = null
    open var boardType: String? = null
    open var nonSmartType: String? = null
    open var otherType: String? = null
    open var totalCyclesNumber: Long? = null
    open var cyclesNumber: Long? = null
    open var maxPeople: Int? = null
    open var currentPeople: Int? = null
    /**
     * Each measure is a pair of text unit and numeric value, read together; either may be null
     * when the measure is unknown.
     */
    open var wallHeightUm: String? = null
    open var wallHeightValue: Double? = null
    open var wallWidthUm: String? = null
    open var wallWidthValue: Double? = null
    open var passageHeightUm: String? = null
    open var passageHeightValue: Double? = null
    open var passageWidthUm: String? = null
    open var passageWidthValue: Double? = null
    open var poleLengthUm: String? = null
    open var poleLengthValue: Double? = null
    open var gapWidthUm: String? = null
    open var gapWidthValue: Double? = null
    open var movingDoorWeightUm: String? = null
    open var movingDoorWeightValue: Double? = null
    open var bollardDistanceUm: String? = null
    open var bollardDistanceValue: Double? = null
    open var firmware: String? = null
    open var firmwareUpdateStatus: String? = null
    open var hardware: String? = null
    open var glassType: String? = null
    /**
     * Realm stores these integer lists directly, and each starts empty, never null.
     */
    open var activeLogicalInputs: RealmList<Int> = RealmList()
    open var activePhysicalInputs: RealmList<Int> = RealmList()
    open var activeOutputs: RealmList<Int> = RealmList()
    /**
     * Elements are Boolean?, so each input or output can be unknown (null) as well as true or
     * false.
     */
    open var inputs: RealmList<Boolean?> = RealmList()
    open var outputs: RealmList<Boolean?> = RealmList()
    open var subscribedSecurityBus2Easy: RealmList<Int> = RealmList()
    open var subscribedCommandBus2Easy: RealmList<Int> = RealmList()
    open var subscribedIntercom: RealmList<Int> = RealmList()
    open var subscribedEncoders: RealmList<Int> = RealmList()
    open var maintenanceStatus: String? = null
    open var maintenanceUuidm: String? = null
    open var isDeviceBlocked: Boolean = false
    open var maintenanceUserName: String? = null
    open var maintenanceMobileName: String? = null
    open var isMaintenanceUuidmOfMyWhitelist: Boolean? = null
    open var automaticRemoteControl: Boolean = false
    open var checkDistanceOnRemoteControl: Boolean = false
    open var maximumDistanceOnRemoteControl: Int? = null
    open var pendingParametersToSaveDuringMaintenance: Boolean = false
    open var sendAndSaveTogether: Boolean = false
    /**
     * These pairing and pending flags are Boolean?, so null means unknown and stays distinct from
     * false.
     */
    open var isInstallerPending: Boolean? = null
    open var isEndUserPending: Boolean? = null
    open var isPairedWithEndUser: Boolean? = null
    open var isInstallerPaired: Boolean? = null
    open var isInstallerOrganization: Boolean? = null
    open var amIReadOnly: Boolean = false
    open var isApBlocked: Boolean? = null
    open var hasWizard: Boolean = false
    open var canEnduserInstall: Boolean? = null
    open var timerProfileStatus: String? = null
    open var newFirmwareBoardAvailable: Boolean = false
    open var newFirmwareAccessoryAvailable: Boolean = false
    open var newFirmwareBoardMandatory: Boolean = false
    open var newFirmwareAccessoryMandatory: Boolean = false
    open var travelDirection: Double? = null
    open var numberMovingDoors: Double? = null
    open var numberFixedDoors: Double? = null
    /**
     * Single links are null when nothing is attached; setting one points to a stored object rather
     * than embedding its fields.
     */
    open var site: DBSite? = null
    open var place: DBPlace? = null
    open var device: DBDevice? = null
    open var radioInfo: DBRadioInfo? = null
    open var installer: DBUser? = null
    open var userHE: DBUser? = null
    open var permissions: RealmList<String>? = null
    /**
     * The component, motor and accessory lists start empty rather than null.
     */
    open var components: RealmList<DBAccessPointComponent> = RealmList()
    open var motors: RealmList<DBAccessPointMotor> = RealmList()
    open var accessories: RealmList<DBAccessPointAuxAccessory> = RealmList()
    /**
     * These address fields implement DBAddressInformation. latitude and longitude are nullable, so
     * a point can be stored without coordinates.
     */
    override var street: String? = null
    override var zipCode: String? = null
    override var civicNumber: String? = null
    override var city: String? = null
    override var addressString: String? = null
    override var isoCountry: String? = null
    override var country: String? = null
    override var placeId: String? = null
    override var isFlatAddress: Boolean = false
    override var latitude: Double? = null
    override var longitude: Double? = null
}
