/*
 * Adds site fields to AddressInformationRequest; they are mutable properties that stay null until
 * set after construction.
 */
package com.brivemex.sdk.api.services.accessautomation.request.site

import com.brivemex.sdk.api.common.addressinformation.request.AddressInformationRequest

class SiteRequest : AddressInformationRequest() {
    var description: String? = null
    var id: String? = null
    var accessPointList: List<String>? = null
    var client: String? = null
    var name: String? = null
}
