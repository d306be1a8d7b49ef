/*
 * Carries what MobilePaymentActivity needs to open a payment: a type and the page URL, plus an
 * object id when built from a PaymentUrlDTO.
 */
package com.dorrodor.mobilepayment;

import com.brivemex.sdk.api.services.parking.response.payment.PaymentUrlDTO;
import com.brivemex.sdk.api.services.user.response.PaymentPageUrlDTO;

public class OpenWith {

    private final Type type;

    private String paymentUrl;

    private String objectId;

    public OpenWith(Type type, PaymentUrlDTO paymentUrlDTO) {
        this.type = type;
        this.paymentUrl = paymentUrlDTO.getPaymentUrl();
        this.objectId = paymentUrlDTO.getObjectId();
    }

    /**
     * This constructor and the plain-URL one leave objectId null, and it then travels as a null
     * extra.
     */
    public OpenWith(Type type, PaymentPageUrlDTO paymentPageUrlDTO) {
        this.type = type;
        this.paymentUrl = paymentPageUrlDTO.getPaymentPageUrl();
    }

    public OpenWith(Type type, String paymentUrl) {
        this.type = type;
        this.paymentUrl = paymentUrl;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        CART_ITEM,
        CREDIT_CARD
    }
}
