/*
 * Adds the social network and the token it issued to the sign-up fields, scope included. It is
 * sent by signUpWithSN, whose LoginResponse saveSession stores. The added fields stay null until
 * set.
 */
package com.brivemex.sdk.api.services.authentication.request;

/**
 * Body of a sign-up with a social network's token.
 */
public class SignupWithSN extends Signup {
    private SNProvider provider;
    private String providerToken;
    private String providerTokenSecret;

    public SNProvider getProvider() {
        return provider;
    }

    public void setProvider(SNProvider provider) {
        this.provider = provider;
    }

    public String getProviderToken() {
        return providerToken;
    }

    public void setProviderToken(String providerToken) {
        this.providerToken = providerToken;
    }

    public String getProviderTokenSecret() {
        return providerTokenSecret;
    }

    public void setProviderTokenSecret(String providerTokenSecret) {
        this.providerTokenSecret = providerTokenSecret;
    }
}
