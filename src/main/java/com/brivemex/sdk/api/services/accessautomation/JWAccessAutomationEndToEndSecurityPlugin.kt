package com.brivemex.sdk.api.services.accessautomation

/**
 * Seals what the app sends to an access point, and opens what it answers, end to end: the cloud
 * relays the messages but can't read them. The app hands in its own implementation.
 */
interface JWAccessAutomationEndToEndSecurityPlugin {
    /**
     * This phone's public key.
     */
    val publicKey: ByteArray

    fun processOutgoingPackage(payload: ByteArray?, avoidEncription: Boolean): ByteArray

    fun processIncomingPackage(payload: ByteArray?, avoidEncription: Boolean): ByteArray
}
