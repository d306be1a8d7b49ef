/*
 * Holds the on-street details of a card: bay number, licence plate and a reference id.
 */
package com.brivemex.sdk.api.services.parking.response.transientcard;

public class OnStreetDataDTO
{


    private String bayNumber;
    /**
     * A boxed Long, so it is null when no reference was given.
     */
    private Long janusVirtualCardIdReference;
    private String licencePlate;

    public String getBayNumber()
    {
        return bayNumber;
    }

    public Long getJanusVirtualCardIdReference()
    {
        return janusVirtualCardIdReference;
    }

    public String getLicencePlate()
    {
        return licencePlate;
    }
}
