/*
 * Detailed site with the full ClientDTO and its access points as a nullable AccessPointDTO array.
 */
package com.brivemex.sdk.api.services.accessautomation.response.site.model

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO

class SiteDetailsDTO : SiteCommonDTO(){
    var client: ClientDTO? = null

    var accessPointList : Array<AccessPointDTO>? = null
}
