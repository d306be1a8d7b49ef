package com.brivemex.sdk.api.websoket.response

/**
 * command is the MQTT command code whose checksum the access point refused; idx its index.
 */
class AccessPointWrongChecksumData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var command: Int?,
    var idx: Int?
) : AccessPointData(notification, accessPointId)
