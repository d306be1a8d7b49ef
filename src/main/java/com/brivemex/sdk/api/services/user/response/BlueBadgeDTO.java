/*
 * Holds a user's badge data as received: the active flag, expiration date, number and picture URL.
 * The date is kept as a string, and active is a Boolean that can be null.
 */
package com.brivemex.sdk.api.services.user.response;

import java.io.Serializable;

public class BlueBadgeDTO implements Serializable {
    private Boolean active;
    private String expirationDate;
    private String number;
    private String pictureUrl;

    public Boolean getActive() {
        return active;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getNumber() {
        return number;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
