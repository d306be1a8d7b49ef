package com.brivemex.sdk.api.common.addressinformation.request

/**
 * Address fields sent with the requests that create or edit things with an address.
 */
open class AddressInformationRequest {
    var latitude: Double? = null
    var longitude: Double? = null
    var addressCountry: String? = null
    var city: String? = null
    var street: String? = null
    var civicNumber: String? = null
    var zipCode: String? = null
    var addressString: String? = null

    /**
     * Builds addressString from the parts when it is blank: "Via Roma 10, 00100 Rome, IT".
     */
    fun refreshAddressStringIfNecessary() {
        if (!addressString.isNullOrBlank()) return
        var address = ""
        if (!street.isNullOrEmpty()) {
            address += street
            if (!civicNumber.isNullOrEmpty()) address += " $civicNumber"
        }
        if (!zipCode.isNullOrEmpty()) address += if (address.isEmpty()) "$zipCode" else ", $zipCode"
        if (!city.isNullOrEmpty()) address += when { address.isEmpty() -> "$city"; zipCode.isNullOrEmpty() -> ", $city"; else -> " $city" }
        if (!addressCountry.isNullOrEmpty() && address.isNotEmpty()) address += ", $addressCountry"
        addressString = address.ifEmpty { null }
    }
}
