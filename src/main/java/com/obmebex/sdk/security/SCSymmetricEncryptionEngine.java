/*
 * Wraps a javax.crypto Cipher for AES encryption and decryption, with algorithm, transformation
 * and optional IV fixed through the nested Builder. Both encrypt overloads and decrypt end in
 * execute, which creates a new Cipher from the SCSDKSecurity provider on each call, so one engine
 * can be reused with any number of keys.
 */
package com.obmebex.sdk.security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SCSymmetricEncryptionEngine {

    public enum SCTransformation {
        AES_CBC_PKCS5Padding("AES/CBC/PKCS5Padding"),
        AES_CBC_PKCS7Padding("AES/CBC/PKCS7Padding"),
        AES_ECB_NoPadding("AES/ECB/NoPadding"),
        ;

        String code;

        SCTransformation(String code) {
            this.code = code;
        }
    }

    public enum SCAlgorithm {
        AES;

        String code = this.name();
    }

    private final SCAlgorithm algorithm;
    private final SCTransformation transformation;
    private final byte[] iv;

    private SCSymmetricEncryptionEngine(SCAlgorithm algorithm, SCTransformation transformation, byte[] iv) {
        this.algorithm = algorithm;
        this.transformation = transformation;
        this.iv = iv;
    }

    /**
     * The applyPAPN3 flag matters for a NoPadding transformation, which only accepts whole 16-byte
     * blocks; the two-argument overload passes false.
     */
    public byte[] encrypt(byte[] content, byte[] sharedSecretK, boolean applyPAPN3) {

        // Zero-pad the content up to the next 16-byte block boundary
        if (applyPAPN3 && (content.length % 16 != 0)) {
            // Example: 20 bytes give (20 / 16 + 1) * 16 = 32, so bytes 20 to 31 stay zero; input
            // already a multiple of 16 skips this copy.
            byte[] contentBytes = new byte[(content.length / 16 + 1) * 16];

            System.arraycopy(content, 0, contentBytes, 0, content.length);

            content = contentBytes;
        }

        return execute(content, sharedSecretK, Cipher.ENCRYPT_MODE);
    }

    public byte[] encrypt(byte[] content, byte[] sharedSecretK) {
        return encrypt(content, sharedSecretK, false);
    }

    public byte[] decrypt(byte[] content, byte[] sharedSecretK) {
        return execute(content, sharedSecretK, Cipher.DECRYPT_MODE);
    }

    private byte[] execute(byte[] sourceBytes, byte[] sharedSecretK, int mode) {
        try {
            Cipher cipher = Cipher.getInstance(transformation.code, SCSDKSecurity.PROVIDER.code);

            // A null IV initialises the cipher with the key alone, as ECB takes none.
            if (iv == null) {
                cipher.init(mode, new SecretKeySpec(sharedSecretK, algorithm.code));
            } else {
                cipher.init(mode, new SecretKeySpec(sharedSecretK, algorithm.code), new IvParameterSpec(iv));
            }

            return cipher.doFinal(sourceBytes);
        } catch (Exception e) {
            // Any failure, such as a key not 16, 24 or 32 bytes long, unaligned NoPadding input or
            // a null field left by the Builder, yields an empty array instead of an exception, so
            // callers have to check the length.
            return new byte[0];
        }
    }

    public static class Builder {

        private SCAlgorithm algorithm;
        private SCTransformation transformation;
        private byte[] iv;

        public Builder algorithm(SCAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public Builder transformation(SCTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder iv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public SCSymmetricEncryptionEngine build() {
            return new SCSymmetricEncryptionEngine(algorithm, transformation, iv);
        }


    }
}
