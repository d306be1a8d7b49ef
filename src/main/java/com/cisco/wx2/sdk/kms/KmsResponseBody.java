/*
 * Holds the fields of a KMS response body: a status and reason for errors, a request id, a single
 * key or lists of keys, authorizations, encryption keys, a resource and a version. Fields are
 * filled one at a time through setters, or together through setError for status and reason, and
 * read back through getters. getVersion falls back to SupportedVersions.DEFAULT when no version is
 * stored, while equals and hashCode use the stored field. toString renders the object as JSON
 * through KmsApi.
 */
package com.cisco.wx2.sdk.kms;

import java.util.List;
import java.util.Objects;

public class KmsResponseBody {

    private List<KmsAuthorization> authorizations;
    private KmsKey key;
    private List<KmsKey> keys;
    private List<KmsEncryptionKey> kmsEncryptionKeys;
    private String reason;
    private String requestId;
    private KmsResource resource;
    private Integer status;
    private SupportedVersions version;

    /**
     * A version that was never set, or was set to null, reads as SupportedVersions.DEFAULT, so
     * this getter never returns null.
     */
    public SupportedVersions getVersion() {
        if (version == null)
            return SupportedVersions.DEFAULT;
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so only objects of exactly this class can be equal. Unlike KmsResource, a
        // subclass instance never matches.
        if (o == null || getClass() != o.getClass()) return false;
        KmsResponseBody that = (KmsResponseBody) o;
        // Each of the nine fields is compared with Objects.equals, where two nulls match. The
        // version is compared as stored, so an unset version and an explicit DEFAULT are unequal,
        // even though getVersion returns the same value for both.
        return Objects.equals(status, that.status) &&
                Objects.equals(requestId, that.requestId) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(key, that.key) &&
                Objects.equals(resource, that.resource) &&
                Objects.equals(keys, that.keys) &&
                Objects.equals(authorizations, that.authorizations) &&
                Objects.equals(version, that.version) &&
                Objects.equals(kmsEncryptionKeys, that.kmsEncryptionKeys);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so objects that are equal also have
        // equal hashes.
        return Objects.hash(status, requestId, reason, key, resource, keys, authorizations, version, kmsEncryptionKeys);
    }

    @Override
    public String toString() {
        String repr = null;
        // Any exception from the JSON conversion is swallowed, and toString then returns null
        // instead of text.
        try {
            repr = KmsApi.convertToJson(this);
        } catch (Exception e) { }
        return repr;
    }

    public List<KmsAuthorization> getAuthorizations() {
        return authorizations;
    }

    public KmsKey getKey() {
        return key;
    }

    public List<KmsKey> getKeys() {
        return keys;
    }

    public List<KmsEncryptionKey> getKmsEncryptionKeys() {
        return kmsEncryptionKeys;
    }

    public String getReason() {
        return reason;
    }

    public String getRequestId() {
        return requestId;
    }

    public KmsResource getResource() {
        return resource;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAuthorizations(List<KmsAuthorization> authorizations) {
        this.authorizations = authorizations;
    }

    /**
     * Sets status and reason together in a single call and leaves every other field unchanged.
     */
    public void setError(Integer status, String reason) {
        this.status = status;
        this.reason = reason;
    }

    public void setKey(KmsKey key) {
        this.key = key;
    }

    public void setKeys(List<KmsKey> keys) {
        this.keys = keys;
    }

    public void setKmsEncryptionKeys(List<KmsEncryptionKey> kmsEncryptionKeys) {
        this.kmsEncryptionKeys = kmsEncryptionKeys;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResource(KmsResource resource) {
        this.resource = resource;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVersion(SupportedVersions version) {
        this.version = version;
    }
}
