/*
 * Carries a failure reason string and a status flag that reads false when the key is absent.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

public class PaymentErrorDTO {

    private String reason;
    private boolean status;

    public String getReason() {
        return reason;
    }

    public boolean isStatus() {
        return status;
    }
}
