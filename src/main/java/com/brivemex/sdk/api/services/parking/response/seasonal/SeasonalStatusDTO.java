/*
 * Carries the current state of a seasonal contract: validity dates with their Gmt ints, a balance,
 * the presence area, and binary data for each card. Gson fills the raw fields.
 * getBinaryDataPerCardIdentifier is the one outer getter that builds new data: on each call it
 * decodes the stored dash-separated number strings into byte arrays. Balance and
 * PresenceAreaIdentifier hold nested JSON objects.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import java.util.HashMap;
import java.util.Map;

public class SeasonalStatusDTO {

    private Map<String, String> binaryDataPerCardIdentifier;
    private Balance balance;
    private Integer numberOfDaysBalance;
    private PresenceAreaIdentifier presenceAreaIdentifier;
    private boolean presenceElseWhere;
    private Integer reloadValue;
    private String validFrom;
    private int validFromGmt;
    private String validTo;
    private int validToGmt;
    private String vvcExpiryDate;
    private int vvcExpiryDateGmt;

    /**
     * Returns null, not an empty map, when no data was sent. It builds a new map on every call, so
     * edits to the result do not reach the stored strings.
     */
    public Map<String, byte[]> getBinaryDataPerCardIdentifier() {
        if (binaryDataPerCardIdentifier == null) {
            return null;
        }
        Map<String, byte[]> binaryDataPerCardIdentifierParsed = new HashMap<>();
        for(String key : binaryDataPerCardIdentifier.keySet()) {
            String bytesString = binaryDataPerCardIdentifier.get(key);

            // A null value is skipped, so its key is missing from the result rather than mapped to
            // an empty array.
            if (bytesString == null) {
                continue;
            }

            // split drops trailing empty parts, so "1-2-" yields two entries, not three.
            String[] bytesStringArray = bytesString.split("-");

            byte[] bytesArray = new byte[bytesStringArray.length];

            for (int i=0;i<bytesStringArray.length; i++) {
                try {
                    // The cast keeps only the low eight bits, so "255" becomes -1 and "256"
                    // becomes 0; for example, "1-255-256" decodes to {1, -1, 0}.
                    bytesArray[i] = (byte) Integer.parseInt(bytesStringArray[i]);
                } catch (NumberFormatException e) {
                    // An unparseable part becomes 0 instead of failing the whole decode, which
                    // keeps the array length equal to the number of parts.
                    bytesArray[i] = 0;
                }
            }

            binaryDataPerCardIdentifierParsed.put(key, bytesArray);
        }

        return binaryDataPerCardIdentifierParsed;
    }

    public Balance getBalance() {
        return balance;
    }

    public Integer getNumberOfDaysBalance() {
        return numberOfDaysBalance;
    }

    public PresenceAreaIdentifier getPresenceAreaIdentifier() {
        return presenceAreaIdentifier;
    }

    public Integer getReloadValue() {
        return reloadValue;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public int getValidFromGmt() {
        return validFromGmt;
    }

    public String getValidTo() {
        return validTo;
    }

    public int getValidToGmt() {
        return validToGmt;
    }

    public String getVvcExpiryDate() {
        return vvcExpiryDate;
    }

    public int getVvcExpiryDateGmt() {
        return vvcExpiryDateGmt;
    }

    public boolean isPresenceElseWhere() {
        return presenceElseWhere;
    }

    public class Balance {

        private Boolean displayAccountBalance;
        private String currencyCode;
        private Double value;

        /**
         * Returns false when the flag is absent.
         */
        public boolean getDisplayAccountBalance() {
            if (displayAccountBalance == null) {
                return false;
            } else {
                return displayAccountBalance;
            }
        }

        public String getCurrency() {
            return currencyCode;
        }

        public Double getValue() {
            return value;
        }
    }

    public class PresenceAreaIdentifier {

        private String areaName;
        private String areaShortName;
        private Long  janusAreaId;
        private String parkingInstallationCode;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaShortName() {
            return areaShortName;
        }

        public Long getJanusAreaId() {
            return janusAreaId;
        }

        public String getParkingInstallationCode() {
            return parkingInstallationCode;
        }
    }

}
