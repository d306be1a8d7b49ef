package com.obmebex.sdk.security;

import android.content.Context;

import com.obmebex.sdk.security.key.SCPublicPrivateKeysPair;

import java.security.Security;
import java.security.spec.InvalidKeySpecException;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * This is the Security module of SDK.
 * All communication involving an encryption is managed.
 * Also this module handles and control all keys needed to send an encrypted information to access devices.
 */
public class SCSDKSecurity {
    static boolean AVOID_PSK_ENCRYPTION = false;
    static boolean AVOID_OTK_ENCRYPTION = false;
    static boolean AVOID_SHARED_SECRET_ENCRYPTION = false;

    public static final SCProvider PROVIDER = SCProvider.SC;

    static {
        Security.insertProviderAt(new BouncyCastleProvider(), 0);
    }

    private static SCSDKSecurity instance = new SCSDKSecurity();

    private SCAsymmetricEncryptionEngine asymmetricEncryptionEngine;
    private SCSymmetricEncryptionEngine symmetricEncryptionEngine;
    private CRCEngine crcEngine = new CRCEngine();

    private SCSDKSecurity() {
    }

    /**
     * Initiates the security module of SDK with the mobile id information provided by integrator app.
     *
     * @param context Android context
     * @param mId     mobile id
     */
    public void init(Context context, String mId) {
        this.symmetricEncryptionEngine = new SCSymmetricEncryptionEngine.Builder()
                .algorithm(SCSymmetricEncryptionEngine.SCAlgorithm.AES)
                .transformation(SCSymmetricEncryptionEngine.SCTransformation.AES_ECB_NoPadding)
                .build();

        this.asymmetricEncryptionEngine = new SCAsymmetricEncryptionEngine.Builder()
                .ellipticCurve(SCAsymmetricEncryptionEngine.SCEllipticCurve.prime256v1)
                .mobileId(mId)
                .build(context);
    }

    /**
     * Generates a end to end encrypted communication for a device.
     *
     * @param uuid device uuid
     * @return security owner of a end to end communication session
     */
    public SCEndToEndSecurityEngine getEndToEndSecurityEngine(String uuid) {
        return new SCEndToEndSecurityEngine(uuid);
    }

    /**
     * Generates a end to end encrypted communication for programming mode.
     *
     * @param uuid                     device uuid
     * @param compressedPublicEncodedK device public key
     * @return security owner of a end to end communication session
     */
    public SCEndToEndSecurityEngine getEndToEndSecurityEngine(String uuid, String compressedPublicEncodedK) throws InvalidKeySpecException {
        return new SCEndToEndSecurityEngine(uuid, compressedPublicEncodedK);
    }

    /**
     * Generates a couple of Public and Private key for Elliptic Curve Diffie-Hellman exchange for a device.
     *
     * @param uuid device uuid
     * @return compressed public key
     */
    public byte[] generateKeysPair(String uuid) {
        SCPublicPrivateKeysPair keys = asymmetricEncryptionEngine.generateKeysPair(uuid);
        return asymmetricEncryptionEngine.getCompressedPublicKey(keys);
    }

    /**
     * Delete the couple of Public and Private key assigned to an uuid.
     *
     * @param uuid device uuid
     */
    public void deleteKeysPair(String uuid) {
        asymmetricEncryptionEngine.deleteKeysPair(uuid);
    }

    /**
     * Delete all the stored couples of Public and Private key.
     */
    public void deleteAllKeysPair() {
        asymmetricEncryptionEngine.deleteAllKeysPairs();
    }

    /**
     * Generates a random 32-byte PSK key.
     *
     * @return PSK key
     */
    public byte[] generatePSK() {
        return SCSecurityUtils.generateRandomKey(32);
    }

    /**
     * Generate a key that it will be used to encrypt PSK information.
     *
     * @return an new key like PSK
     */
    public byte[] generatePSKEncryptionKey() {
        return SCSecurityUtils.generateRandomKey(32);
    }

    /**
     * Encrypt PSK key with a provided key
     *
     * @param psk PSK key
     * @param key a PSK encryption key
     * @return PSK encrypted
     */
    public byte[] getEncryptedPSKForQR(byte[] psk, byte[] key) {
        return symmetricEncryptionEngine.encrypt(psk, key);
    }

    /**
     * Generates a random 32-byte OTK key.
     *
     * @return OTK key
     */
    public byte[] generateOTK() {
        return SCSecurityUtils.generateRandomKey(32);
    }

    /**
     * Encrypt OTK information with the Shared Secret key.
     *
     * @param data         OTK key
     * @param sharedSecret a Shared Secret
     * @return OTK encrypted
     */
    public byte[] encryptOTK(byte[] data, byte[] sharedSecret) {
        return symmetricEncryptionEngine.encrypt(data, sharedSecret);
    }

    public static SCSDKSecurity getInstance() {
        return instance;
    }

    public static void setAvoidOtkEncryption(boolean avoid) {
        AVOID_OTK_ENCRYPTION = avoid;
    }

    public static void setAvoidPskEncryption(boolean avoid) {
        AVOID_PSK_ENCRYPTION = avoid;
    }

    public static void setAvoidSharedSecretEncryption(boolean avoid) {
        AVOID_SHARED_SECRET_ENCRYPTION = avoid;
    }

    SCAsymmetricEncryptionEngine getAsymmetricEncryptionEngine() {
        return asymmetricEncryptionEngine;
    }

    CRCEngine getCRCEngine() {
        return crcEngine;
    }

    public SCSymmetricEncryptionEngine getSymmetricEncryptionEngine() {
        return symmetricEncryptionEngine;
    }
}
