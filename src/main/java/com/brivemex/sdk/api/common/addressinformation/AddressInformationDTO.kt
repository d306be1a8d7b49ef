package com.brivemex.sdk.api.common.addressinformation

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO

/**
 * Address fields shared by the DTOs of things that have a place on the map.
 */
open class AddressInformationDTO : IdDTO() {
    var latitude: Double? = null
    var longitude: Double? = null
    var addressCountry: String? = null
    var city: String? = null
    var street: String? = null
    var civicNumber: String? = null
    var zipCode: String? = null
    var addressString: String? = null
}
