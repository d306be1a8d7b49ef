/*
 * Shared base for access-point payloads, with a required id and an optional name that defaults to
 * null.
 */
package com.brivemex.sdk.api.websoket.response

open class AccessPointData(
    notification: Data.Notification? = null,
    var accessPointId: String,
    var accessPointName: String? = null
) : Data(notification)
