/*
 * Holds a device's public key bytes together with its uuidm string; both fields are set once, and
 * getPublicKey returns the same array that was passed in.
 */
package com.dorrodor.business.model.accesspoint;

public class DeviceUuidmAndPuKey {
    private final byte[] publicKey;
    private final String uuidm;

    public DeviceUuidmAndPuKey(byte[] publicKey, String uuidm) {
        this.publicKey = publicKey;
        this.uuidm = uuidm;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public String getUuidm() {
        return uuidm;
    }
}
