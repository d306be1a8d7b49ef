/*
 * Holds the device's mobile id, configures the security SDK and keeps the server's copy of this
 * device's public key in step. setup must run first, because every other member reads the settings
 * or mobileId that it assigns. It reuses the stored mobile id or fetches one from Firebase and
 * saves it, then sets the encryption switches and initialises the SDK with that id.
 * loadUserPublicKey then reads the server key and inserts it, updates it or accepts it. The user
 * id, public key and mobile name are recomputed on every read.
 */
package com.dorrodor.utils

import android.os.Build
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.obmebex.sdk.security.SCSDKSecurity
import com.dorrodor.BuildConfig
import com.dorrodor.SCApplication
import com.dorrodor.utils.firebase.SCFirebase
import java.util.Arrays

object SCSecKeysManager {

    private lateinit var settings: Settings
    /**
     * The JvmName avoids a clash with the explicit getMobileId().
     */
    @get:JvmName("mobileIdValue")
    lateinit var mobileId: String
        private set

    // Callers read these both as properties and through their getters.
    fun getMobileId(): String = mobileId

    fun setup(application: SCApplication) {
        settings = Settings.get(application)

        // Once the id is saved, later launches reuse it instead of asking Firebase again.
        mobileId = settings.mobileId ?: SCFirebase.getInstanceId(application).also {
            settings.mobileId = it
        }

        UuidmStorage.setup(settings)

        SCSDKSecurity.setAvoidPskEncryption(BuildConfig.AVOID_PSK_ENCRYPTION)
        SCSDKSecurity.setAvoidOtkEncryption(BuildConfig.AVOID_OTK_ENCRYPTION)
        // Shared-secret encryption is skipped whenever E2E security is off in settings.
        SCSDKSecurity.setAvoidSharedSecretEncryption(!settings.isE2ESecuriyEnabled)

        SCSDKSecurity.getInstance().init(application, mobileId)
    }

    private fun updatePublicKey(completion: ((Boolean) -> Unit)?) {
        JWServicesFactory.AccessAutomation.publicKeyService.updatePublicKey(mobileId,
                PublicKeyRequest.Builder()
                        .mobileId(mobileId)
                        .mobileName(mobileName)
                        .key(userPublicKey)
                        .build()
        ).handleCall({
            completion?.invoke(true)
        }, {
            completion?.invoke(false)
        })
    }

    private fun createPublicKey(completion: ((Boolean) -> Unit)?) {
        JWServicesFactory.AccessAutomation.publicKeyService.insertPublicKey(
                PublicKeyRequest.Builder()
                        .mobileId(mobileId)
                        .mobileName(mobileName)
                        .key(userPublicKey)
                        .build()
        ).handleCall({
            completion?.invoke(true)
        }, {
            completion?.invoke(false)
        })
    }

    /**
     * completion receives true once the server key matches the current one, and false if any
     * service call fails.
     */
    fun loadUserPublicKey(
            completion: ((Boolean) -> Unit)? = null
    ) {
        JWServicesFactory.AccessAutomation.publicKeyService.getPublicKey(mobileId).handleCall({
            when {
                // No key on the server, so it is inserted.
                it.item?.publicKey == null -> {
                    createPublicKey(completion)
                }
                // Arrays.equals compares the bytes themselves, not the array references.
                Arrays.equals(it.item.publicKey, userPublicKey) && it.item.mobileName == mobileName -> {
                    completion?.invoke(true)
                }
                else -> {
                    // stored key or mobile name differs from the current one
                    updatePublicKey(completion)
                }
            }
        }, { completion?.invoke(false) })
    }

    fun getUserId(): String {
        // Throws if settings hold no user.
        return settings.getUser()!!.userId
    }

    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    /**
     * Every read of userPublicKey calls generateKeysPair again.
     */
    fun getUserPublicKey(): ByteArray {
        return SCSDKSecurity.getInstance().generateKeysPair(userId)
    }

    val userPublicKey: ByteArray
        @JvmName("userPublicKeyValue") get() = getUserPublicKey()

    fun getUserReadablePublicKeyString(): String {
        // Each byte becomes two hex digits. For example, the bytes 10 and -1 give "0a, ff".
        return userPublicKey.joinToString(", ") {
            String.format("%02x", it)
        }
    }

    fun getEndToEndSecurityEngine() =
        SCSDKSecurity.getInstance().getEndToEndSecurityEngine(userId)

    val endToEndSecurityEngine
        @JvmName("endToEndSecurityEngineValue") get() = getEndToEndSecurityEngine()

    fun getMobileName(): String = mobileName

    val mobileName: String
        /**
         * Uses the Bluetooth adapter name unless it is null or blank. On any exception it falls
         * back to Build.MODEL.
         */
        @JvmName("mobileNameValue") get() {
            return try {
                BluetoothUtils.bluetoothAdapter?.name?.takeUnless { it.isBlank() }
                    ?: Build.MODEL
            } catch (e: Exception) {
                Build.MODEL
            }
        }
}
