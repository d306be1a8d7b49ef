/*
 * Serializable snapshot of OAuth 2.0 settings that EROAuth2Manager fills on each execute call and
 * passes in an Intent to the login activity. It carries the provider class, client key and
 * optional secret, callback URL, scope, the random state value, and the keys naming the verifier,
 * token and user fields. Client key, secret, callback URL and verifier key are read and written
 * only within this package; scope can be set from anywhere but read only here. The remaining
 * values are public both ways.
 */
package com.bririno.socialnetworks.oauth2;

import com.github.scribejava.core.builder.api.DefaultApi20;

import java.io.Serializable;

public class OAuth2Configuration implements Serializable {

    private String baseURL;

    private String callbackURL;

    private String clientKey;

    private String clientKeySecret;

    private String scope;

    /**
     * Stored as a Class object, which is serializable, so the configuration can still pass through
     * an Intent.
     */
    private Class<? extends DefaultApi20> provider;

    /**
     * Random value that EROAuth2Manager sets on each execute call and getService hands to the
     * service builder.
     */
    private String state;

    private String verifierKey;

    private String tokenKey;

    private String firstNameKey;

    private String lastNameKey;

    private String emailKey;

    private String identifierKey;

    public String getBaseURL() {
        return baseURL;
    }

    String getCallbackURL() {
        return callbackURL;
    }

    String getClientKey() {
        return clientKey;
    }

    String getClientKeySecret() {
        return clientKeySecret;
    }

    public String getEmailKey() {
        return emailKey;
    }

    public String getFirstNameKey() {
        return firstNameKey;
    }

    public String getIdentifierKey() {
        return identifierKey;
    }

    public String getLastNameKey() {
        return lastNameKey;
    }

    public Class<? extends DefaultApi20> getProvider() {
        return provider;
    }

    String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    String getVerifierKey() {
        return verifierKey;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    void setClientKeySecret(String clientKeySecret) {
        this.clientKeySecret = clientKeySecret;
    }

    public void setEmailKey(String emailKey) {
        this.emailKey = emailKey;
    }

    public void setFirstNameKey(String firstNameKey) {
        this.firstNameKey = firstNameKey;
    }

    public void setIdentifierKey(String identifierKey) {
        this.identifierKey = identifierKey;
    }

    public void setLastNameKey(String lastNameKey) {
        this.lastNameKey = lastNameKey;
    }

    public void setProvider(Class<? extends DefaultApi20> provider) {
        this.provider = provider;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    void setVerifierKey(String verifierKey) {
        this.verifierKey = verifierKey;
    }
}
