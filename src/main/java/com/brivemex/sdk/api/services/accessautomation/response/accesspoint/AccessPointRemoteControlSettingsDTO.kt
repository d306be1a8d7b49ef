/*
 * Extends the inherited remote-control settings with an automation id and name plus coordinates,
 * all mutable and null until set.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.RemoteControlSettingsDTO

class AccessPointRemoteControlSettingsDTO: RemoteControlSettingsDTO() {
    var automationId: String? = null
    var automationName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
