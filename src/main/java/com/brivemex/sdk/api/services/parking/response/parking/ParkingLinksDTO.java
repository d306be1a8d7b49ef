/*
 * Read-only link entry with a title, a URL and a mandatory flag.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import java.io.Serializable;

public class ParkingLinksDTO implements Serializable {

    private String title;
    private String url;
    private Boolean isMandatory;


    public ParkingLinksDTO() {
    }

    /**
     * The boxed flag may be null when absent; that case reads as false.
     */
    public boolean isMandatory() {
        return isMandatory != null ? isMandatory : false;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
