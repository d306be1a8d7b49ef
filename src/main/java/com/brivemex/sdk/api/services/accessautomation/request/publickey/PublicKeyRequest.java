/*
 * Holds a user's public key together with the ids and names of the mobile device and browser it
 * belongs to. Values are collected on the nested Builder through chained setters, and build()
 * passes the Builder to the private constructor, which assigns them. No value is required or
 * checked, so any value left unset stays null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.publickey;

public class PublicKeyRequest {
    private String userId;
    private String mobileId;
    private String mobileName;
    private String browserId;
    private String browserName;
    private byte[] publicKey;

    /**
     * Private, so build() is the only way to create an instance; the byte array reference is taken
     * as is, so later changes to the array given to key() also show in the request.
     */
    private PublicKeyRequest(Builder builder) {
        userId = builder.userId;
        mobileId = builder.mobileId;
        mobileName = builder.mobileName;
        browserId = builder.browserId;
        browserName = builder.browserName;
        publicKey = builder.publicKey;
    }

    public static final class Builder {
        private String userId;
        private String mobileId;
        private String mobileName;
        private String browserId;
        private String browserName;
        private byte[] publicKey;


        public PublicKeyRequest build() {
            return new PublicKeyRequest(this);
        }

        public Builder browserId(String val) {
            browserId = val;
            return this;
        }

        public Builder browserName(String val) {
            browserName = val;
            return this;
        }

        /**
         * Fills the publicKey field despite the shorter setter name; no length or format is
         * checked.
         */
        public Builder key(byte[] val) {
            publicKey = val;
            return this;
        }

        public Builder mobileId(String val) {
            mobileId = val;
            return this;
        }

        public Builder mobileName(String val) {
            mobileName = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }
    }
}
