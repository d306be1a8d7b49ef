/*
 * Fills a byte array of the requested length from one shared SecureRandom, for random keys.
 */
package com.obmebex.sdk.security;

import java.security.SecureRandom;

class SCSecurityUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    static byte[] generateRandomKey(int length) {
        byte[] key = new byte[length];
        RANDOM.nextBytes(key);
        return key;
    }
}
