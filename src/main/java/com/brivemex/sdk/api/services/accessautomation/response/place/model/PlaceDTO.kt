/*
 * Extends AddressInformationDTO with mutable place properties that all start as null until set,
 * and the class stays open so subclasses can add more.
 */
package com.brivemex.sdk.api.services.accessautomation.response.place.model

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO

open class PlaceDTO : AddressInformationDTO() {
    var accessPointListCount: Int? = null
    var backgroundImageUrl: String? = null
    var name: String? = null
    var newFirmwareAvailable: Boolean? = null
    var newFirmwareMandatory: Boolean? = null
    var type: String? = null
}
