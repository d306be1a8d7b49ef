/*
 * Getter-only card record with an id and a MediaType, the nested enum of license plate, card and
 * app media.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import java.io.Serializable;

/**
 * A card that carries a seasonal subscription.
 */
public class SeasonalCardDTO implements Serializable {

    private String id;
    private MediaType mediaType;

    public String getId() {
        return id;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public enum MediaType {
        LICENSE_PLATE,
        CARD,
        APP
    }
}
