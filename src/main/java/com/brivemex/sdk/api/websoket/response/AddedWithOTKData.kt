/*
 * Holds the success flag and uuidm for a device added with OTK.
 */
package com.brivemex.sdk.api.websoket.response

class AddedWithOTKData(
    notification: Data.Notification? = null,
    deviceId: String?,

    var uuidm: String?,
    var success: Boolean
) : DeviceData(notification, deviceId)
