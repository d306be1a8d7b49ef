package com.brivemex.sdk.api.services.parking.response.payment;

/**
 * The page where a purchase is paid, and the paid object's id.
 */
public class PaymentUrlDTO {
    private String paymentUrl;
    private String objectId;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getObjectId() {
        return objectId;
    }
}
