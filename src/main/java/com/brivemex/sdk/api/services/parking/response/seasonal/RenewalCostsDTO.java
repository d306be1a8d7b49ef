/*
 * Describes one renewal or recharge cost of a seasonal contract: an amount, how many units of
 * which kind it covers, and what the cost is for.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import java.io.Serializable;

/**
 * Java serialization of an instance with a non-null amount also requires AmountDTO to be
 * Serializable.
 */
public class RenewalCostsDTO implements Serializable {

    private AmountDTO amount;
    private String[] extraDetails;
    private SingleValueType singleValueType;
    private TargetType targetType;
    private Integer units;

    public AmountDTO getAmount() {
        return amount;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it alter this object.
     */
    public String[] getExtraDetails() {
        return extraDetails;
    }

    public SingleValueType getSingleValueType() {
        return singleValueType;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    public Integer getUnits() {
        return units;
    }

    public void setAmount(AmountDTO amount) {
        this.amount = amount;
    }

    public enum SingleValueType {
        POINT, ENTRY, HOUR, DAY, MONTH, MONEY
    }

    public enum TargetType {
        ENABLING, RENEW, EXCESS, RECHARGE, RENEW_AND_EXCESS, PAYMENT_NOT_ENABLE
    }
}
