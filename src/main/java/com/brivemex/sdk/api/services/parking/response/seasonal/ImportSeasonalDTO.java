/*
 * Carries the result of importing seasonal contracts: which contracts were newly imported and
 * which were already imported, the email and parking involved, a payment link, and a status with
 * an optional message. Gson fills it from JSON. The two nested enums translate the status and
 * message strings into constants.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImportSeasonalDTO {

    private List<String> alreadyImportedContracts;
    private String contractPayThroughJWPaymentUrl;
    private String email;
    private List<String> importedContracts;
    /**
     * The JSON key is "parking", so renaming the field does not change what Gson reads.
     */
    @SerializedName("parking")
    private String jwParkingId;
    private SeasonalMessage message;
    private SeasonalStatus status;

    public List<String> getAlreadyImportedContracts() {
        return alreadyImportedContracts;
    }

    public String getContractPayThroughJWPaymentUrl() {
        return contractPayThroughJWPaymentUrl;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getImportedContracts() {
        return importedContracts;
    }

    public String getJwParkingId() {
        return jwParkingId;
    }

    public SeasonalMessage getMessage() {
        return message;
    }

    public SeasonalStatus getStatus() {
        return status;
    }

    /**
     * The JSON strings "error" and "ok" pick the constant. statusName is set from the constructor
     * argument, and Gson does not match against it.
     */
    public enum SeasonalStatus {

        @SerializedName("error") ERROR("error"),
        @SerializedName("ok") OK("ok");

        private final String statusName;

        SeasonalStatus(String status) {
            statusName = status;
        }

    }

    public enum SeasonalMessage {

        /**
         * Each constant accepts either a hyphenated lower-case name or an upper-case underscore
         * name; for example, "server-error" and "SERVER_ERROR" both give SERVER_ERROR.
         */
        @SerializedName(value = "parking-not-reachable", alternate = "PARKING_NOT_REACHABLE") PARKING_NOT_REACHABLE("parking_not_reachable"),
        @SerializedName(value = "server-error", alternate = "SERVER_ERROR")SERVER_ERROR("server_error"),
        @SerializedName(value = "verify-email", alternate = "VERIFY_EMAIL")VERIFY_EMAIL("verify_email"),
        @SerializedName(value = "imported-by-another-user", alternate = "IMPORTED_BY_ANOTHER_USER")IMPORTED_BY_ANOTHER_USER("imported_by_another_user"),
        @SerializedName(value = "command-not-supported", alternate = "COMMAND_NOT_SUPPORTED") COMMAND_NOT_SUPPORTED("command_not_supported"),
        @SerializedName(value = "not-available", alternate = "NOT_AVAILABLE")NOT_AVAILABLE("not_available"),
        @SerializedName(value = "error-on-converting-contract", alternate = "ERROR_ON_CONVERTING_CONTRACT")ERROR_ON_CONVERTING_CONTRACT("error_on_converting_contract"),
        @SerializedName(value = "email-already-used", alternate = "EMAIL_ALREADY_USED")EMAIL_ALREADY_USED("email_already_used");

        /**
         * Holds a lower-case underscore form such as "server_error", which differs from both JSON
         * spellings above.
         */
        private final String statusName;

        SeasonalMessage(String status) {
            statusName = status;
        }

    }

}
