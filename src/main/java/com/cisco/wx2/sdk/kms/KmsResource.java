/*
 * Holds a KMS resource record as a plain Jackson-mapped bean: its URI, an expiration date, and
 * keys and authorizations, each kept both as full objects and as URI lists. Unknown JSON
 * properties are ignored when reading, and null fields are left out when writing. Equality and
 * hashing cover all six fields and treat null fields consistently.
 */
package com.cisco.wx2.sdk.kms;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.net.URI;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class KmsResource {

    /**
     * Setters store the list reference they are given, and getters return that same reference, so
     * a caller that edits a returned list changes this object.
     */
    private List<URI>               authorizationUris;
    private List<KmsAuthorization>  authorizations;
    private Date                    expirationDate;
    private List<URI>               keyUris;
    private List<KmsKey>            keys;
    private URI                     uri;

    @Override
    public boolean equals(Object o) {
        // Accepts any KmsResource, including a subclass instance, then compares field by field;
        // two nulls count as equal, and null against non-null counts as unequal.
        if (this == o) return true;
        if (!(o instanceof KmsResource)) return false;
        KmsResource resource = (KmsResource) o;
        if (expirationDate != null ? !expirationDate.equals(resource.expirationDate) : resource.expirationDate != null)
            return false;
        if (authorizationUris != null ? !authorizationUris.equals(resource.authorizationUris) : resource.authorizationUris != null)
            return false;
        if (authorizations != null ? !authorizations.equals(resource.authorizations) : resource.authorizations != null)
            return false;
        if (keyUris != null ? !keyUris.equals(resource.keyUris) : resource.keyUris != null)
            return false;
        if (keys != null ? !keys.equals(resource.keys) : resource.keys != null)
            return false;
        // The double negation yields true only when the URIs match under the same null rule as the
        // fields above.
        return !(uri != null ? !uri.equals(resource.uri) : resource.uri != null);
    }

    @Override
    public int hashCode() {
        // Folds in the same six fields that equals compares, so equal objects hash equally. With
        // all fields null the result is 0. With only uri set, hashing to h, the result is h
        // multiplied by 31 five times, wrapping on int overflow.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (keys != null ? keys.hashCode() : 0);
        result = 31 * result + (keyUris != null ? keyUris.hashCode() : 0);
        result = 31 * result + (authorizations != null ? authorizations.hashCode() : 0);
        result = 31 * result + (authorizationUris != null ? authorizationUris.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        return result;
    }

    /**
     * Returns the stored list itself, with no copy, and null if it was never set.
     */
    public List<URI> getAuthorizationUris() {
        return authorizationUris;
    }

    public List<KmsAuthorization> getAuthorizations() {
        return authorizations;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public List<URI> getKeyUris() {
        return keyUris;
    }

    public List<KmsKey> getKeys() {
        return keys;
    }

    public URI getUri() {
        return uri;
    }

    public void setAuthorizationUris(List<URI> authorizationUris) {
        this.authorizationUris = authorizationUris;
    }

    public void setAuthorizations(List<KmsAuthorization> authorizations) {
        this.authorizations = authorizations;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setKeyUris(List<URI> keyUris) {
        this.keyUris = keyUris;
    }

    public void setKeys(List<KmsKey> keys) {
        this.keys = keys;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }
}
