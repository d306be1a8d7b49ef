/*
 * Describes one operation in a payment's history: when it happened, its outcome, its kind and
 * further details, all read from JSON by Gson.
 */
package com.brivemex.sdk.api.services.parking.response.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryItemDTO {

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    private String operationDate;
    private OperationDetailsDTO operationDetails;
    private OperationStatus operationStatus;
    private OperationType operationType;

    public String getOperationDate() {
        return operationDate;
    }

    public OperationDetailsDTO getOperationDetails() {
        return operationDetails;
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public enum OperationStatus {
        @SerializedName("error") ERROR,
        @SerializedName("success") SUCCESS
    }

    /**
     * The JSON uses verb forms while two constants use the past tense, so "capture" yields
     * CAPTURED and "void" yields VOIDED.
     */
    public enum OperationType {
        @SerializedName("create") CREATE,
        @SerializedName("cancel") CANCEL,
        @SerializedName("execute") EXECUTE,
        @SerializedName("refund") REFUND,
        @SerializedName("capture") CAPTURED,
        @SerializedName("void") VOIDED,
        @SerializedName("authorize") AUTHORIZED
    }
}
