/*
 * Immutable pair of an access token and its expiry value in milliseconds: the constructor fixes
 * both, the getters only read them, and neither is checked.
 */
package com.bririno.socialnetworks.oauth2;

/**
 * An OAuth 2 access token and when it expires.
 */
public class OAuthSession {

    private final String accessToken;

    private final long expiresOnInMilliseconds;

    public OAuthSession(final String accessToken, final long expiresOnInMilliseconds) {
        this.accessToken = accessToken;
        this.expiresOnInMilliseconds = expiresOnInMilliseconds;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresOnInMilliseconds() {
        return expiresOnInMilliseconds;
    }
}
