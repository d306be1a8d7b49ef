/*
 * Holds nullable broker connection settings; the port stays a string, and the JSON key
 * privateBroker fills privateBrokerUrl.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.google.gson.annotations.SerializedName

data class BrokerConfigurationDTO(
    val brokerUrl: String?,
    @SerializedName("privateBroker")
    val privateBrokerUrl: String?,
    val brokerPort: String?,
    val brokerUsername: String?,
    val brokerPassword: String?
)
