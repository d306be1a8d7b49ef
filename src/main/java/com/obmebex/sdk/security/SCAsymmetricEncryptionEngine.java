/*
 * Keeps one elliptic-curve key pair per uuid in a private preferences file named after the mobile
 * id, and derives ECDH secrets from those pairs. generateKeysPair is the single source of keys. It
 * loads the stored Base64 X.509 public and PKCS#8 private encodings or, failing that, generates a
 * new pair and stores it. Device keys arrive as compressed curve points and are decoded on the
 * engine's curve. The builder supplies the curve and the mobile id.
 */
package com.obmebex.sdk.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.obmebex.sdk.security.key.SCPublicPrivateKeysPair;

import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.spongycastle.jce.ECNamedCurveTable;
import org.spongycastle.jce.spec.ECNamedCurveParameterSpec;
import org.spongycastle.jce.spec.ECPublicKeySpec;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/**
 * Elliptic-curve keys of the user, one pair per uuid, kept in the app's private preferences so that
 * the same uuid always gets the same pair, and the Diffie-Hellman agreement with a device's key.
 */
class SCAsymmetricEncryptionEngine {

    /**
     * Each constant's name is passed as the curve name to both the generator and the named-curve
     * table.
     */
    enum SCEllipticCurve {
        prime256v1
    }

    /**
     * Prefixes the uuid in preference keys. For uuid "abc", the two halves are stored under
     * "private_abc" and "public_abc".
     */
    private static final String PRIVATE = "private_";
    private static final String PUBLIC = "public_";

    private final SCEllipticCurve curve;
    private final SharedPreferences preferences;

    private SCAsymmetricEncryptionEngine(SCEllipticCurve curve, SharedPreferences preferences) {
        this.curve = curve;
        this.preferences = preferences;
    }

    /**
     * The stored pair of this uuid; a new one is made and stored the first time.
     */
    synchronized SCPublicPrivateKeysPair generateKeysPair(String uuid) {
        try {
            KeyFactory factory = KeyFactory.getInstance("EC", SCSDKSecurity.PROVIDER.code);
            String privateKey = preferences.getString(PRIVATE + uuid, null);
            String publicKey = preferences.getString(PUBLIC + uuid, null);
            // A pair is reused only when both halves are stored. If either is missing, a new pair
            // is generated and overwrites both.
            if (privateKey != null && publicKey != null) {
                return new SCPublicPrivateKeysPair(
                        (BCECPublicKey) factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP))),
                        (BCECPrivateKey) factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP))));
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", SCSDKSecurity.PROVIDER.code);
            generator.initialize(new ECGenParameterSpec(curve.name()));
            SCPublicPrivateKeysPair keys = new SCPublicPrivateKeysPair(generator.generateKeyPair());
            // apply updates the in-memory preferences at once and writes the file later, so a
            // following call in the same process already finds the pair.
            preferences.edit()
                    .putString(PRIVATE + uuid, Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP))
                    .putString(PUBLIC + uuid, Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP))
                    .apply();
            return keys;
        }
        catch (Exception e) {
            // Any failure, from a missing provider to an unreadable stored key, is rethrown
            // unchecked with the uuid in the message.
            throw new IllegalStateException("Failed to make the keys of " + uuid, e);
        }
    }

    byte[] getCompressedPublicKey(SCPublicPrivateKeysPair keys) {
        // getEncoded(true) gives the compressed point: a one-byte prefix and the x coordinate, 33
        // bytes on prime256v1.
        return keys.getPublic().getQ().getEncoded(true);
    }

    /**
     * The secret this uuid's private key agrees with the device's compressed public key.
     */
    byte[] generateSharedSecret(String uuid, byte[] compressedPublicKey) throws Exception {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH", SCSDKSecurity.PROVIDER.code);
        // Goes through generateKeysPair, so an unknown uuid first gets a new stored pair, and the
        // secret is computed with that pair.
        agreement.init(generateKeysPair(uuid).getPrivate());
        agreement.doPhase(decodePublicKey(compressedPublicKey), true);
        return agreement.generateSecret();
    }

    PublicKey decodePublicKey(byte[] compressedPublicKey) throws Exception {
        ECNamedCurveParameterSpec spec = ECNamedCurveTable.getParameterSpec(curve.name());
        // decodePoint rejects bytes that are not a point on this curve. The exception propagates
        // to the caller.
        ECPublicKeySpec keySpec = new ECPublicKeySpec(spec.getCurve().decodePoint(compressedPublicKey), spec);
        return KeyFactory.getInstance("EC", SCSDKSecurity.PROVIDER.code).generatePublic(keySpec);
    }

    synchronized void deleteKeysPair(String uuid) {
        preferences.edit().remove(PRIVATE + uuid).remove(PUBLIC + uuid).apply();
    }

    synchronized void deleteAllKeysPairs() {
        // Clears the whole preferences file, not only the entries with the two prefixes.
        preferences.edit().clear().apply();
    }

    static class Builder {
        private SCEllipticCurve curve;
        private String mobileId;

        Builder ellipticCurve(SCEllipticCurve curve) {
            this.curve = curve;
            return this;
        }

        Builder mobileId(String mobileId) {
            this.mobileId = mobileId;
            return this;
        }

        SCAsymmetricEncryptionEngine build(Context context) {
            // The file name embeds mobileId, so each mobile id has its own key store. A null
            // mobileId is concatenated as the text "null". The curve given here is used on every
            // key operation.
            return new SCAsymmetricEncryptionEngine(curve,
                    context.getSharedPreferences("sc_security_keys_" + mobileId, Context.MODE_PRIVATE));
        }
    }
}
