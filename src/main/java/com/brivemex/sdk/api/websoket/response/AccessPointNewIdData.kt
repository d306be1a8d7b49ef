/*
 * Access point event data carrying the replacement access point id, which may be null.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointNewIdData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var newAccessPointId: String?
) : AccessPointData(notification, accessPointId)
