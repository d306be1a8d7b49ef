/*
 * Pairs a device id with an integer command code; both are non-null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device

data class DevicePendingCommandRequest(
    val deviceId: String,
    val command: Int
)
