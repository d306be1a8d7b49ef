/*
 * Carries an optional firmware version and its description as a Java-serializable data value.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import java.io.Serializable

data class AccessPointAvailableFirmwareDTO(
        val version: String?,
        val description: String?
) : Serializable
