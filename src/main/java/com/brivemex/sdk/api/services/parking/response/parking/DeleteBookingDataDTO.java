/*
 * Read-only rules for deleting a booking: an allowed flag, a time in minutes, a penalty refund
 * value and an automatic refund flag.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import java.io.Serializable;

public class DeleteBookingDataDTO implements Serializable {

    private boolean isDeleteAllowed;
    private int timeToDeleteInMinute;
    private int penaltyRefund;
    private boolean automaticRefund;

    public DeleteBookingDataDTO() {
    }

    public int getPenaltyRefund() {
        return penaltyRefund;
    }

    public int getTimeToDeleteInMinute() {
        return timeToDeleteInMinute;
    }

    public boolean isAutomaticRefund() {
        return automaticRefund;
    }

    /**
     * Backed by the field isDeleteAllowed; primitive, so false when never set.
     */
    public boolean isDeleteAllowed() {
        return isDeleteAllowed;
    }
}
