/*
 * Social-network login body carrying the provider, the token it issued, a token secret, an email
 * and an identifier, each set through its own setter. Scope is taken from the SDK configuration
 * when the object is created, as in Login. loginWithSN posts it to the same "login" path as the
 * password login, so the server tells them apart by these fields.
 */
package com.brivemex.sdk.api.services.authentication.request;

import com.brivemex.sdk.api.JWSdkAPI;

public class LoginWithSN {
    private String identifier;

    private SNProvider provider;

    private String providerToken;

    private String email;

    /**
     * Evaluated when the instance is constructed, before any setter runs, so a configuration
     * change afterwards does not affect an existing object.
     */
    private String scope = JWSdkAPI.INSTANCE.getConfiguration().getScope().getId();

    /**
     * Paired with providerToken; set only through setProviderTokenSecret, and stays null if never
     * set.
     */
    private String providerTokenSecret;

    public String getEmail() {
        return email;
    }

    public String getIdentifier() {
        return identifier;
    }

    public SNProvider getProvider() {
        return provider;
    }

    public String getProviderToken() {
        return providerToken;
    }

    public String getProviderTokenSecret() {
        return providerTokenSecret;
    }

    public String getScope() {
        return scope;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setProvider(SNProvider provider) {
        this.provider = provider;
    }

    public void setProviderToken(String providerToken) {
        this.providerToken = providerToken;
    }

    public void setProviderTokenSecret(String providerTokenSecret) {
        this.providerTokenSecret = providerTokenSecret;
    }

}
