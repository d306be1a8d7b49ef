/*
 * Plain holder of a social sign-in result: the token and token secret are fixed by the
 * constructor, while email, identifier and names can be set or replaced later through setters.
 * Being Serializable, it can be passed or stored as a whole.
 */
package com.bririno.socialnetworks;

import java.io.Serializable;

/**
 * A user as a social network hands it over after sign-in: the network's token and what it tells
 * about the user.
 */
public class ERSocialUser implements Serializable {

    private final String token;

    private final String tokenSecret;

    /**
     * Set by the constructor but, unlike the two tokens, replaceable afterwards.
     */
    private String email;

    private String identifier;

    private String firstName;

    private String lastName;

    /**
     * Identifier, first name and last name stay null until their setters are called.
     */
    public ERSocialUser(final String token, final String tokenSecret, final String email) {
        this.token = token;
        this.tokenSecret = tokenSecret;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }
}
