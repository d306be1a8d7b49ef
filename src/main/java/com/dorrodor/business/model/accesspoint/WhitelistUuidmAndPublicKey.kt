/*
 * Holds a whitelisted phone or browser identity with its public key and linked service, and
 * decides whether that identity may send commands.
 */
package com.dorrodor.business.model.accesspoint

import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.utils.AvailableFeaturesChecker
import java.io.Serializable

class WhitelistUuidmAndPublicKey(
    val mobileId: String?,
    val mobileName: String?,
    val uuidm: String?,
    val browserId: String?,
    val browserName: String?,
    val systemType: UuidmSystemType,
    val isAuthorized: Boolean,
    val scService: SCProductItem?,
    val publicKey: ByteArray?,
    val scServicesId: String?,
    val scServiceStatus: ServiceStatus?,
    val scServiceSubstatus: ServiceSubStatus?,
) : Serializable {

    enum class UuidmSystemType(val value: String) {
        SIMPLY_CONNECT("SIMPLY_CONNECT"),
        SYSTEM_KEY("SYSTEM_KEY"),
        JPBOX("JPBOX")
    }

    fun isAuthorizedToSendCommands(): Boolean {
        // The checks run in order: installer mode or an unavailable business model allows commands
        // outright, and only after that does a missing id on both scServicesId and scService deny
        // them.
        return when {
            AvailableFeaturesChecker.isInstallerMode() -> true
            AvailableFeaturesChecker.isBusinessModelAvailable().not() -> true
            scServicesId == null && scService?.id == null -> false
            else -> {
                // The explicit status and substatus fields take priority over scService's own
                // values. For example, if scServiceStatus is null, scService is ACTIVE and both
                // substatuses are null, the result is false because a null substatus is refused.
                val status = scServiceStatus ?: scService?.status
                if (status == ServiceStatus.ACTIVE) {
                    val substatus = scServiceSubstatus ?: scService?.substatus
                    substatus != null && substatus != ServiceSubStatus.EXPIRED
                } else {
                    false
                }
            }
        }
    }
}
