/*
 * Fluent builder that collects a social login's token, optional secret, email, identifier and
 * names, then creates an ERSocialUser. Setters may be called in any order and return the builder
 * for chaining; only the token is required.
 */
package com.bririno.socialnetworks;

public class ERSocialUserBuilder {

    private String token;

    private String tokenSecret = null;

    private String email = null;

    private String identifier = null;

    private String firstName;

    private String lastName;

    /**
     * Fails fast with IllegalStateException when no token was set. Token, secret and email go to
     * the constructor, while names and identifier are applied afterwards through setters, so any
     * optional field left unset reaches the user as null.
     */
    public ERSocialUser createERSocialUser() {
        if (token == null) {
            throw new IllegalStateException("The token cannot be null");
        }
        final ERSocialUser user = new ERSocialUser(this.token, this.tokenSecret, this.email);
        user.setFirstName(this.firstName);
        user.setLastName(this.lastName);
        user.setIdentifier(this.identifier);
        return user;
    }

    public ERSocialUserBuilder setEmail(final String email) {
        this.email = email;
        return this;
    }

    public ERSocialUserBuilder setFirstName(final String firstName) {
        this.firstName = firstName;
        return this;
    }

    public ERSocialUserBuilder setIdentifier(final String identifier) {
        this.identifier = identifier;
        return this;
    }

    public ERSocialUserBuilder setLastName(final String lastName) {
        this.lastName = lastName;
        return this;
    }


    public ERSocialUserBuilder setToken(final String token) {
        this.token = token;
        return this;
    }

    public ERSocialUserBuilder setTokenSecret(final String tokenSecret) {
        this.tokenSecret = tokenSecret;
        return this;
    }

}
