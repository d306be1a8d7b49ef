package com.brivemex.sdk.api.services.accessautomation.response.device.model

/**
 * Both uuidm values are non-null; the new access point and device ids may be null.
 */
data class CheckTemporaryUuidmDTO(
    val temporaryUuidm: String,
    val uuidm: String,
    val newAccessPointId: String?,
    val newDeviceId: String?,
    /**
     * Set when a one-time key was already generated for this phone.
     */
    val otkAlreadyGenerated: Any? = null,
    val pairedWithSmartConnectUser: Boolean? = null
)
