/*
 * Holds a stored payment card as Gson reads it from JSON. Gson fills the private fields by
 * reflection, so the class exposes only getters, and the nested Brand enum turns the brand string
 * into a constant.
 */
package com.brivemex.sdk.api.services.parking.response.payment;

import com.google.gson.annotations.SerializedName;

public class CreditCardDTO {

    private String provider;
    private Brand brand;
    private String expireYear;
    private String expireMonth;
    private String span;
    private String id;
    private String nickname;
    /**
     * Boxed, so getDefault returns null rather than false when the key is missing.
     */
    private Boolean isDefault;
    private String lastUsage;

    public Brand getBrand() {
        return brand;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public String getExpireYear() {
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

    public String getProvider() {
        return provider;
    }

    public String getSpan() {
        return span;
    }

    /**
     * Each constant accepts its upper-case JSON name or the lower-case alternate. Any other
     * spelling, such as mixed case, matches no constant.
     */
    public enum Brand {
        @SerializedName(value = "VISA", alternate = "visa")VISA,
        @SerializedName(value = "MASTERCARD", alternate = "mastercard") MC,
        @SerializedName(value = "DISCOVER", alternate = "discover") DISCOVER,
        @SerializedName(value = "AMEX", alternate = "amex") AMEX,
        @SerializedName(value = "UNIONPAY", alternate = "unionpay") UNIONPAY
    }

}
