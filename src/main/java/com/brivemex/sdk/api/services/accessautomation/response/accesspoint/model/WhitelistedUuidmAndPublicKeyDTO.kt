/*
 * Describes one whitelisted uuidm with its public key bytes, system type, authorization flag,
 * device names, user email and linked service status. All fields are nullable vals that stay null
 * until deserialization fills them.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.services.digitalservice.response.SCProductItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO

import java.io.Serializable

class WhitelistedUuidmAndPublicKeyDTO : Serializable {
    val uuidm: String? = null
    val publicKey: ByteArray? = null
    val systemType: UuidmSystemType? = null
    val scService: SCProductItemDTO? = null
    val isAuthorized: Boolean? = null
    val scServicesId: String? = null
    val browserId: String? = null
    val mobileId: String? = null
    val mobileName: String? = null
    val browserName: String? = null
    val userEmail: String? = null
    val scServiceStatus: ServiceStatusDTO? = null
    val scServiceSubstatus : ServiceSubStatusDTO? = null

    /**
     * No SerializedName is set here, so Gson matches JSON by constant name, which equals value for
     * all three constants.
     */
    enum class UuidmSystemType(val value: String) {
        SIMPLY_CONNECT("SIMPLY_CONNECT"),
        SYSTEM_KEY("SYSTEM_KEY"),
        JPBOX("JPBOX")
    }
}
