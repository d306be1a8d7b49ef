package com.brivemex.sdk.api.websoket.response

/**
 * A transmitter of an access point's radio receiver changed; idx is its index there.
 */
class AccessPointRTXData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var idx: Int?
) : AccessPointData(notification, accessPointId)
