/*
 * Holds one payment page URL string, readable only through its getter.
 */
package com.brivemex.sdk.api.services.user.response;

public class PaymentPageUrlDTO {
    private String paymentPageUrl;

    public String getPaymentPageUrl() {
        return paymentPageUrl;
    }
}
