package com.dorrodor.database.model

/**
 * The address fields that the stored access points, sites, clients and places share.
 */
interface DBAddressInformation {
    var street: String?
    var zipCode: String?
    var civicNumber: String?
    var city: String?
    var addressString: String?
    var isoCountry: String?
    var country: String?
    var placeId: String?
    var isFlatAddress: Boolean
    var latitude: Double?
    var longitude: Double?
}
