/*
 * Wraps an end-to-end security engine as the access-automation plugin, so every outgoing and
 * incoming payload is passed straight to the engine. The factory in the companion looks for the
 * access point's device public key in three places in turn. It then opens a secure session with
 * that key and only then builds the plugin. If no key is found it returns null. The publicKey the
 * plugin reports is read from SCSecKeysManager on each access and is separate from the device key
 * used for the session.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.obmebex.sdk.security.SCEndToEndSecurityEngine
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint

class MqttEndToEndSecurityPluginImpl(
    private val endToEndSecurityEngine: SCEndToEndSecurityEngine
) : JWAccessAutomationEndToEndSecurityPlugin {
    override val publicKey: ByteArray
        get() = SCSecKeysManager.getUserPublicKey()

    companion object {
        fun create(accessPoint: AccessPoint): MqttEndToEndSecurityPluginImpl? {
            // The UuidmStorage entry is tried first, then the access point's own device, then the
            // copy held by AccessPointMaintenanceHandlerPool, and the first non-null key wins.
            var publicKey = UuidmStorage[accessPoint]?.publicKey
            if (publicKey == null) {
                publicKey = accessPoint.device?.publicKey
            }
            if (publicKey == null) {
                publicKey = AccessPointMaintenanceHandlerPool[accessPoint].accessPoint.device?.publicKey
            }
            if (publicKey != null) {
                val endToEndSecurityEngine = SCSecKeysManager.getEndToEndSecurityEngine()
                // initialize the End To End Security Engine with the device public key
                endToEndSecurityEngine.initSecureSession(publicKey)
                return MqttEndToEndSecurityPluginImpl(endToEndSecurityEngine)
            }
            return null
        }
    }

    override fun processOutgoingPackage(payload: ByteArray?, avoidEncription: Boolean) =
        endToEndSecurityEngine.processOutgoingPackage(payload, avoidEncription)

    override fun processIncomingPackage(payload: ByteArray?, avoidEncription: Boolean): ByteArray =
        endToEndSecurityEngine.processIncomingPackage(payload, avoidEncription)
}
