package com.brivemex.sdk.api.websoket.response

/**
 * A command that waited for the access point was run; com is its command code.
 */
class AccessPointPendingCommandData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var com: Int?
) : AccessPointData(notification, accessPointId)
