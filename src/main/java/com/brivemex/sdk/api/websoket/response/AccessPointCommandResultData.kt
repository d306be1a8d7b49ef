/*
 * Holds the result of a command for one access point, adding nullable uuidm, command and idx to
 * the base fields.
 */
package com.brivemex.sdk.api.websoket.response

class AccessPointCommandResultData(
    notification: Data.Notification? = null,
    accessPointId: String,
    accessPointName: String,

    val uuidm: String?,
    val command: Int?,
    val idx: Int?
) : AccessPointData(notification, accessPointId, accessPointName)
