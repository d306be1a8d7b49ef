/*
 * Open base that adds a name, description and picture to the address fields, shared by SiteDTO,
 * SiteAndClientDTO and SiteDetailsDTO.
 */
package com.brivemex.sdk.api.services.accessautomation.response.site.model

import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO

open class SiteCommonDTO : AddressInformationDTO() {

    var name: String? = null
    var description: String? = null
    var picture: String? = null

    var amIReadOnly : Boolean? = null
}
