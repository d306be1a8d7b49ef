/*
 * Describes the recurring payment setup of a seasonal contract: whether it is enabled, the next
 * scheduled payment date, the payment method with its card details or the other method's details,
 * and a status for the setup.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.parking.response.payment.CreditCardDTO;
import com.brivemex.sdk.api.services.parking.response.payment.PayPalDetailsDTO;
import com.brivemex.sdk.api.services.parking.response.payment.PaymentDTO;

public class SeasonalRcurringPaymentSettingsDTO {

    private CreditCardDTO cardDetails;
    /**
     * Primitive, so a missing key reads as disabled.
     */
    private boolean enabled;
    private String nextScheduledPaymentDate;
    private PayPalDetailsDTO payPalDetails;
    private PaymentDTO.PaymentMethodDTO paymentMethod;
    private StatusDTO status;

    public CreditCardDTO getCardDetails() {
        return cardDetails;
    }

    public String getNextScheduledPaymentDate() {
        return nextScheduledPaymentDate;
    }

    public PayPalDetailsDTO getPayPalDetails() {
        return payPalDetails;
    }

    public PaymentDTO.PaymentMethodDTO getPaymentMethod() {
        return paymentMethod;
    }

    public StatusDTO getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Uses upper-case JSON names, unlike the lower-case PaymentDTO.StatusDTO, so the two enums
     * cannot be swapped.
     */
    public enum StatusDTO {
        @SerializedName("ACTIVE") ACTIVE,
        @SerializedName("PENDING") PENDING,
        @SerializedName("ERROR") ERROR
    }
}
