/*
 * Holds the title, image URL and identifier of an event linked to a card.
 */
package com.brivemex.sdk.api.services.parking.response.transientcard;

import com.google.gson.annotations.SerializedName;

public class EventDataDTO
{

    private String imageUrl;

    /**
     * The identifier arrives under the JSON key "event", not under the field's own name.
     */
    @SerializedName("event")
    private String jwEventId;

    private String title;

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getJwEventId()
    {
        return jwEventId;
    }

    public String getTitle()
    {
        return title;
    }

}
