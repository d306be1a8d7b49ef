package com.brivemex.sdk.api.services.authentication.request;

/**
 * The social networks a user can sign in with.
 */
public enum SNProvider {
    FACEBOOK,
    TWITTER,
    LINKEDIN,
    GOOGLE,
    APPLE
}
