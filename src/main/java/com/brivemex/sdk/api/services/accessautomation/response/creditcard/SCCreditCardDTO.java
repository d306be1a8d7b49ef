/*
 * Read-only card record mapped from JSON by Gson, with card brand and payment provider turned into
 * enums. Each enum constant accepts both the upper-case and lower-case spelling of its JSON name
 * and is written back in upper case. There are no setters; the getters return the fields, and any
 * of them may be null when its key is absent from the JSON.
 */
package com.brivemex.sdk.api.services.accessautomation.response.creditcard;

import com.google.gson.annotations.SerializedName;

public class SCCreditCardDTO {
    public enum Brand {

        @SerializedName(value = "VISA", alternate = "visa") VISA,
        /**
         * MC is read from "MASTERCARD" or "mastercard", not from "MC"; a spelling such as
         * "Mastercard" matches no constant and Gson leaves brand null.
         */
        @SerializedName(value = "MASTERCARD", alternate = "mastercard") MC,
        @SerializedName(value = "DISCOVER", alternate = "discover") DISCOVER,
        @SerializedName(value = "AMEX", alternate = "amex") AMEX,
        @SerializedName(value = "UNIONPAY", alternate = "unionpay") UNIONPAY;

    }

    public enum PaymentProvider {
        @SerializedName(value = "OPENEDGE", alternate = "openedge") OPENEDGE,
        @SerializedName(value = "PAYPAL", alternate = "paypal") PAYPAL,
        @SerializedName(value = "NEXI", alternate = "nexi") NEXI,
        @SerializedName(value = "STRIPE", alternate = "stripe") STRIPE,
        @SerializedName(value = "BLUEMEDIA", alternate = "bluemedia") BLUEMEDIA,
        @SerializedName(value = "NMI", alternate = "nmi") NMI,
        @SerializedName(value = "CYBERSOURCE", alternate = "cybersource") CYBERSOURCE,
        @SerializedName(value = "ADVAM", alternate = "advam") ADVAM,
        @SerializedName(value = "WALLET", alternate = "wallet") WALLET
    }
    private String id;
    private Brand brand;
    private String nickname;
    private String span;
    private PaymentProvider provider;
    private Integer expireMonth;
    private Integer expireYear;
    private Boolean isDefault;

    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    private String lastUsage;

    public Brand getBrand() {
        return brand;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    /**
     * Returns the Integer as a Number, so callers need intValue() and must check for null first.
     */
    public Number getExpireMonth() {
        return expireMonth;
    }

    public Number getExpireYear() {
        return expireYear;
    }

    public String getId() {
        return id;
    }

    public String getLastUsage() {
        return lastUsage;
    }

    public String getNickname() {
        return nickname;
    }

    public PaymentProvider getProvider() {
        return provider;
    }

    public String getSpan() {
        return span;
    }
}
