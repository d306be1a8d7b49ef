/*
 * Carries error details as an array of items, each pairing a component type with a serial number.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO

class MandatoryComponentsCheckFailedErrorPayload {
    var details: Array<Item>? = null

    data class Item(
        val type: AccessPointComponentDTO.Type,
        val serialNumber: String
    )
}
