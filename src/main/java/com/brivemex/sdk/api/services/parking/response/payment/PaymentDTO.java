/*
 * Models one payment record: its id, the chosen method, its current status, the service it paid
 * for, the purchased item's details, and a list of PaymentHistoryItemDTO entries. Gson fills every
 * field by reflection, and the getters return the stored values, which are null where the JSON
 * lacked a key. The nested enums map lower-case or differently named JSON strings onto constants.
 * SeasonalRcurringPaymentSettingsDTO reuses PaymentMethodDTO.
 */
package com.brivemex.sdk.api.services.parking.response.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDTO {

    /**
     * Returned as stored, so it is null, not empty, when the JSON has no history array.
     */
    private List<PaymentHistoryItemDTO> history;
    private ItemDetails itemDetails;
    private PaymentDetailsDTO paymentDetails;
    private String paymentId;
    private PaymentMethodDTO paymentMethod;
    private Service service;
    private StatusDTO status;

    public List<PaymentHistoryItemDTO> getHistory() {
        return history;
    }

    public ItemDetails getItemDetails() {
        return itemDetails;
    }

    public PaymentDetailsDTO getPaymentDetails() {
        return paymentDetails;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public PaymentMethodDTO getPaymentMethod() {
        return paymentMethod;
    }

    public Service getService() {
        return service;
    }

    public StatusDTO getStatus() {
        return status;
    }

    public class ItemDetails {

        private String itemId;
        private String organizationAddress;
        private String organizationName;
        private String parkingAddress;
        private String parkingName;

        public String getItemId() {
            return itemId;
        }

        public String getOrganizationAddress() {
            return organizationAddress;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getParkingAddress() {
            return parkingAddress;
        }

        public String getParkingName() {
            return parkingName;
        }
    }

    public enum PaymentMethodDTO {
        @SerializedName("payPal") PAYPAL,
        @SerializedName("creditCard") CREDIT_CARD
    }

    /**
     * Two JSON names differ from their constants: "void" maps to VOIDED and "authorize" maps to
     * AUTHORIZED.
     */
    public enum StatusDTO {
        @SerializedName("created") CREATED,
        @SerializedName("canceled") CANCELED,
        @SerializedName("executed") EXECUTED,
        @SerializedName("refunded") REFUNDED,
        @SerializedName("failed") FAILED,
        @SerializedName("captured") CAPTURED,
        @SerializedName("void") VOIDED,
        @SerializedName("authorize") AUTHORIZED
    }

    /**
     * Several constants are renamed from their JSON names; for example, "SUBSCRIPTION" becomes
     * SEASONAL and "TRANSIENT_CARD" becomes TRANSIENT.
     */
    public enum Service {
        @SerializedName("NEW_BOOKING") NEW_BOOKING,
        @SerializedName("BOOKING") BOOKING,
        @SerializedName("TRANSIENT_CARD") TRANSIENT,
        @SerializedName("NEW_SUBSCRIPTION") NEW_SEASONAL,
        @SerializedName("SUBSCRIPTION") SEASONAL,
        @SerializedName("MULTIPLE_ITEMS") MULTIPLE_ITEMS,
        @SerializedName("NEW_ON_STREET_TICKET") NEW_ON_STREET_TICKET,
        @SerializedName("ON_STREET_TICKET") ON_STREET_TICKET
    }
}
