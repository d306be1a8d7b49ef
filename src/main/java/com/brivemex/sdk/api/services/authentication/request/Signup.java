/*
 * Request body for AuthenticationService.signup, filled through setters before it is sent. Every
 * field except scope starts null; scope is read from the SDK configuration and has no setter.
 * SignupWithSN extends it with provider data.
 */
package com.brivemex.sdk.api.services.authentication.request;

import com.brivemex.sdk.api.JWSdkAPI;

/**
 * Body of a sign-up with e-mail and password.
 */
public class Signup {
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String country;
    private String countryConfig;
    private String language;
    /**
     * Holds the accepted document versions and stays null unless setAgreement is called.
     */
    private AgreementRequest agreement;
    /**
     * Evaluated when the object is constructed, so the SDK configuration must already hold a scope
     * by then. Later configuration changes don't reach an existing instance.
     */
    private String scope = JWSdkAPI.INSTANCE.getConfiguration().getScope().getId();

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryConfig() {
        return countryConfig;
    }

    public void setCountryConfig(String countryConfig) {
        this.countryConfig = countryConfig;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public AgreementRequest getAgreement() {
        return agreement;
    }

    public void setAgreement(AgreementRequest agreement) {
        this.agreement = agreement;
    }

    public String getScope() {
        return scope;
    }
}
