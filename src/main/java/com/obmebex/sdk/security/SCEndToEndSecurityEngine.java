package com.obmebex.sdk.security;

import com.brivemex.sdk.ble.utils.Utils;

import java.security.spec.InvalidKeySpecException;

/**
 * The key of one secure session between the user (uuid) and a device, and the encryption of what
 * goes through it. The session key is a pre-shared key (PSK) or one-time key (OTK) handed over
 * encrypted, or the secret agreed between the user's key and the device's public key. Without a
 * session, or where the module's settings avoid that kind of encryption, packages pass as they are.
 */
public class SCEndToEndSecurityEngine {

    enum SessionType {
        PSK,
        OTK,
        SHARED_SECRET
    }

    private final String uuid;
    private byte[] sessionKey;
    private SessionType sessionType;

    SCEndToEndSecurityEngine(String uuid) {
        this.uuid = uuid;
    }

    SCEndToEndSecurityEngine(String uuid, String compressedPublicEncodedK) throws InvalidKeySpecException {
        this(uuid);
        try {
            initSecureSession(Utils.hexToBytes(compressedPublicEncodedK));
        }
        catch (RuntimeException e) {
            throw new InvalidKeySpecException(e);
        }
    }

    /**
     * Agrees the session key with the device's compressed public key.
     */
    public void initSecureSession(byte[] devicePublicKey) {
        try {
            sessionKey = SCSDKSecurity.getInstance().getAsymmetricEncryptionEngine().generateSharedSecret(uuid, devicePublicKey);
            sessionType = SessionType.SHARED_SECRET;
        }
        catch (Exception e) {
            throw new IllegalArgumentException("Invalid device public key.", e);
        }
    }

    public void loadPsk(byte[] cryptedPsk, byte[] pskDecryptionKey) {
        sessionKey = decryptKey(cryptedPsk, pskDecryptionKey, SCSDKSecurity.AVOID_PSK_ENCRYPTION);
        sessionType = SessionType.PSK;
    }

    public void loadOtk(byte[] cryptedOtk, byte[] otkDecryptionKey) {
        sessionKey = decryptKey(cryptedOtk, otkDecryptionKey, SCSDKSecurity.AVOID_OTK_ENCRYPTION);
        sessionType = SessionType.OTK;
    }

    /**
     * Drops the session agreed with a device; a loaded PSK or OTK stays for the request it seals.
     */
    public void clearSecureSession() {
        if (sessionType != SessionType.SHARED_SECRET) return;
        sessionKey = null;
        sessionType = null;
    }

    /**
     * The user's compressed public key.
     */
    public byte[] getPublicKey() {
        return SCSDKSecurity.getInstance().generateKeysPair(uuid);
    }

    public byte[] processOutgoingPackage(byte[] payload, boolean avoidEncryption) {
        if (payload == null || !encrypts(avoidEncryption)) return payload;
        return SCSDKSecurity.getInstance().getSymmetricEncryptionEngine().encrypt(payload, sessionKey, true);
    }

    public byte[] processIncomingPackage(byte[] payload, boolean avoidEncryption) {
        if (payload == null || !encrypts(avoidEncryption)) return payload;
        return SCSDKSecurity.getInstance().getSymmetricEncryptionEngine().decrypt(payload, sessionKey);
    }

    private boolean encrypts(boolean avoidEncryption) {
        if (avoidEncryption || sessionKey == null) return false;
        switch (sessionType) {
            case PSK: return !SCSDKSecurity.AVOID_PSK_ENCRYPTION;
            case OTK: return !SCSDKSecurity.AVOID_OTK_ENCRYPTION;
            default: return !SCSDKSecurity.AVOID_SHARED_SECRET_ENCRYPTION;
        }
    }

    private static byte[] decryptKey(byte[] cryptedKey, byte[] decryptionKey, boolean avoidEncryption) {
        byte[] key = avoidEncryption ? cryptedKey
                : SCSDKSecurity.getInstance().getSymmetricEncryptionEngine().decrypt(cryptedKey, decryptionKey);
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32))
            throw new IllegalArgumentException("The key could not be decrypted.");
        return key;
    }
}
