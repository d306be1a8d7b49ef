/*
 * Scribe OAuth 2.0 API description whose authorization URL is a configured base URL with query
 * parameters appended. One shared instance is created lazily through a holder class. Each
 * instance(config) call rewrites its base URL, so the most recent configuration applies to every
 * caller holding the instance.
 */
package com.bririno.socialnetworks;

import com.bririno.socialnetworks.oauth2.OAuth2Configuration;
import com.github.scribejava.core.builder.api.DefaultApi20;
import com.github.scribejava.core.model.OAuthConfig;
import com.github.scribejava.core.model.ParameterList;

import java.util.Map;

public class AppleApiForJW extends DefaultApi20 {

    private String baseURL;

    protected AppleApiForJW() {

    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, on first access to this class, without
     * explicit locking.
     */
    private static class InstanceHolder {

        private static final AppleApiForJW INSTANCE = new AppleApiForJW();
    }

    public static AppleApiForJW instance(OAuth2Configuration config) {
        AppleApiForJW.InstanceHolder.INSTANCE.baseURL = config.getBaseURL();
        return AppleApiForJW.InstanceHolder.INSTANCE;
    }

    @Override
    public String getAccessTokenEndpoint() {
        return null;
    }

    @Override
    protected String getAuthorizationBaseUrl() {
        return baseURL;
    }

    @Override
    public String getAuthorizationUrl(OAuthConfig config, Map<String, String> additionalParams) {
        final ParameterList params = new ParameterList(additionalParams);

        params.add("clientId", config.getApiKey());
        return params.appendTo(getAuthorizationBaseUrl());
    }
}
