/*
 * Holds one history entry: its creation date and timestamp, the parking it refers to, the plate
 * and media type used, and its ticket state.
 */
package com.brivemex.sdk.api.services.parking.response.transientcard;

import com.brivemex.sdk.api.services.parking.response.parking.ParkingDTO;

public class MyJunglePassHistoryItemDTO
{

    private String creationDate;

    /**
     * A primitive int has no null state, so a missing value reads as 0, the same as a genuine 0.
     */
    private int managementSystemGmt;

    private TransientCardDTO.MediaType mediaType;

    private ParkingDTO parking;

    private String plate;

    private TicketDetailStateDTO status;

    private String timestamp;

    public String getCreationDate()
    {
        return creationDate;
    }

    public int getManagementSystemGmt()
    {
        return managementSystemGmt;
    }

    public TransientCardDTO.MediaType getMediaType()
    {
        return mediaType;
    }

    public ParkingDTO getParking()
    {
        return parking;
    }

    public String getPlate()
    {
        return plate;
    }

    public TicketDetailStateDTO getStatus()
    {
        return status;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

}
