/*
 * Holds a component check result, with needed ones as bare types and unneeded ones as full
 * component objects.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO

class CheckNonDorroDorPointComponentsDTO {
    var neededComponents: Array<AccessPointComponentDTO.Type>? = null
    var unneededComponents: List<AccessPointComponentDTO>? = null
}
