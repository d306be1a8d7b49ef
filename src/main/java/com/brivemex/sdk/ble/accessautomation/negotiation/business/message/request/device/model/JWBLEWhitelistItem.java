/*
 * One whitelist entry: a uuidm string, an optional public key and a key type, whose enum maps each
 * kind to a one-byte wire id.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model;

public class JWBLEWhitelistItem {
    private String uuidm;
    private byte[] publicKey;
    private KeyType keyType;

    public JWBLEWhitelistItem(String uuidm, byte[] publicKey, KeyType keyType) {
        this.uuidm = uuidm;
        this.publicKey = publicKey;
        this.keyType = keyType;
    }

    /**
     * Leaves publicKey and keyType null; code that serializes the key type needs an item built
     * with the three-argument form.
     */
    public JWBLEWhitelistItem(String uuidm) {
        this.uuidm = uuidm;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public String getUuidm() {
        return uuidm;
    }

    public enum KeyType {
        PUBLIC_KEY((byte) 0),
        ONE_TIME_KEY((byte) 1),
        ADMIN((byte) 2);

        private byte id;

        KeyType(byte id) {
            this.id = id;
        }

        /**
         * Linear search over the three constants; an id with no match, such as 3, yields null
         * rather than an exception.
         */
        public static KeyType fromId(byte id) {
            for (KeyType type : KeyType.values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return null;
        }

        public byte getId() {
            return id;
        }
    }
}
