/*
 * Holds a device firmware version and its description; either may be null.
 */
package com.dorrodor.business.model

data class DeviceFirmware(
    val version: String?,
    val description: String?
) : SCGenericModel() {
}
