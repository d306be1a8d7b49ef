/*
 * Holds one access point's attributes as a mutable data object, adding them to the address fields
 * it inherits from AddressInformationDTO. Gson fills the fields from JSON by name, and one
 * annotation maps a renamed key.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimerStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDTO
import com.brivemex.sdk.api.services.accessautomation.response.place.model.PlaceDTO

open class AccessPointCommonDTO : AddressInformationDTO() {

    var accessId: String? = null
    var accessIdx: Int? = null
    var amIReadOnly: Boolean? = null
    var boardType: String? = null
    var canEnduserInstall: Boolean? = null
    var category: AccessPointDTO.Category? = null
    var configuration: String? = null
    var currentPeople: Int? = null
    var defaultPictureIndex: Int? = null
    var device: DeviceDTO? = null
    /**
     * Like inError, isSmart and online, this is a non-null flag that starts as false, so it stays
     * false when the JSON has no such key.
     */
    var disabled: Boolean = false
    var firmware: String? = null
    var firmwareUpdateStatus: AccessPointDTO.FirmwareUpdateStatus? = null
    var hardware: String? = null
    var inError: Boolean = false
    var installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = null
    var isApBlocked: Boolean? = null
    var isEndUserPending: Boolean? = null
    var isInstallerOrganization: Boolean? = null
    var isInstallerPaired: Boolean? = null
    var isInstallerPending: Boolean? = null
    var isMaintenanceUuidmOfMyWhitelist: Boolean? = null
    var isPairedWithEndUser: Boolean? = null
    var isSmart: Boolean = false
    var lastConnectionOn: String? = null
    var maintenanceMobileName: String? = null
    var maintenanceStatus: AccessPointDTO.MaintenanceStatus? = null
    var maintenanceUserName: String? = null
    var maintenanceUuidm: String? = null
    /**
     * Gson reads this value from either the "brand" or the "manufacturer" key and writes it back
     * as "brand". If both keys are present, the last one read wins.
     */
    @SerializedName(value = "brand", alternate = ["manufacturer"])
    var manufacturer: AccessPointDTO.Manufacturer? = null
    var maxPeople: Int? = null
    var name: String? = null
    var newFirmwareAccessoryAvailable: Boolean? = null
    var newFirmwareAccessoryMandatory: Boolean? = null
    var newFirmwareBoardAvailable: Boolean? = null
    var newFirmwareBoardMandatory: Boolean? = null
    var online: Boolean = false
    var otherType: String? = null
    /**
     * Only code inside this class can assign the list. Other code can only read it, while Gson
     * still fills it by setting the field directly.
     */
    var permissions: List<WhitelistedUserDTO.Permission>? = null
        private set
    var place: PlaceDTO? = null
    var progressiveIndex: Int? = null
    var radioInfo: AccessPointDTO.RadioInfoDTO? = null
    var remoteControlSettings: RemoteControlSettingsDTO? = null
    var sendAndSaveTogether: Boolean? = null
    var serialNumber: String? = null
    var timerProfileStatus: TimerStatusDTO? = null
    var typeDescription: String? = null
    var typeIcon: String? = null
    var typology: AccessPointDTO.Typology? = null
    var warrantyAP: String? = null
    var warrantyEnd: Boolean? = null
    /**
     * This starts as an empty list rather than null, so a missing key leaves nothing to iterate.
     */
    var pictures: List<String> = listOf()
    /**
     * Unlike the other nullable flags, this starts as false, so a missing key reads false while an
     * explicit JSON null can still store null.
     */
    var inAlarm: Boolean? = false
}
