/*
 * A mutable bean that a sign-up carries as its agreement field, filled one document at a time
 * through its setters. All five fields are Strings left null until set, and nothing checks them or
 * relates them to each other. It implements Serializable and holds only Strings, so an instance
 * goes through Java serialization as it stands.
 */
package com.brivemex.sdk.api.services.authentication.request;

import java.io.Serializable;

/**
 * The versions of the legal documents the user accepts.
 */
public class AgreementRequest implements Serializable {
    private String termsAndConditions;
    private String privacyPolicyPP;
    private String necessaryDataPP;
    private String usefulDataPP;
    private String commercialDataPP;

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getPrivacyPolicyPP() {
        return privacyPolicyPP;
    }

    public void setPrivacyPolicyPP(String privacyPolicyPP) {
        this.privacyPolicyPP = privacyPolicyPP;
    }

    public String getNecessaryDataPP() {
        return necessaryDataPP;
    }

    public void setNecessaryDataPP(String necessaryDataPP) {
        this.necessaryDataPP = necessaryDataPP;
    }

    public String getUsefulDataPP() {
        return usefulDataPP;
    }

    public void setUsefulDataPP(String usefulDataPP) {
        this.usefulDataPP = usefulDataPP;
    }

    public String getCommercialDataPP() {
        return commercialDataPP;
    }

    public void setCommercialDataPP(String commercialDataPP) {
        this.commercialDataPP = commercialDataPP;
    }
}
