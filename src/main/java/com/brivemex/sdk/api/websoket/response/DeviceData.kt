/*
 * Open base for event data about one device, with a nullable deviceId and optional notification.
 */
package com.brivemex.sdk.api.websoket.response

open class DeviceData(
    notification: Data.Notification? = null,
    var deviceId: String?
) : Data(notification)
