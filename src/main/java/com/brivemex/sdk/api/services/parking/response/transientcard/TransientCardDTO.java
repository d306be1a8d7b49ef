/*
 * Describes a ticket, booking or on-street session as the client receives it. It holds its kind,
 * the media used, the car park and area, payment and booking data, the ticket status and detail
 * lines, and the owning user. Two getters shield callers from nulls: licence plates come back as
 * an empty list and LPR management as false when unset. All other object and Boolean fields are
 * returned as stored and can be null.
 */
package com.brivemex.sdk.api.services.parking.response.transientcard;

import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.authentication.response.UserDTO;
import com.brivemex.sdk.api.services.parking.response.parking.AreaDTO;
import com.brivemex.sdk.api.services.parking.response.parking.ParkingDTO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TransientCardDTO
{

    public enum Type
    {
        TRANSIENT_CARD(),
        BOOKING(),
        ON_STREET();
    }

    public enum MediaType
    {
        BLE_PASS(),
        BARCODE(),
        MAGNETIC(),
        JUNGLE_PASS(),
        LICENSE_PLATE(),
        QRCODE(),
        TELEPASS_ID();
    }

    private List<String> licensePlates;
    private boolean deleted;

    /**
     * When no list is stored, this returns a new empty ArrayList on every call. Items added to
     * that list are therefore not kept in this object.
     */
    public List<String> getLicensePlates()
    {
        if (licensePlates != null)
        {
            return licensePlates;
        }

        return new ArrayList<>();
    }

    /**
     * Turns the nullable Boolean into a primitive: null gives false, otherwise the stored value is
     * returned.
     */
    public boolean isHasLprManagement()
    {
        if(hasLprManagement!=null)
        {
            return hasLprManagement;
        }

        return false;
    }

    private Boolean hasLprManagement;
    private Map<String, Object> additionalBookingData;
    private AreaDTO area;
    /**
     * These boxed Booleans can be null, and getCanBeExtended and getHistoryUpdateSuccessful return
     * them unchanged. Unboxing them directly in a condition can therefore throw
     * NullPointerException.
     */
    private Boolean canBeExtended;
    private ParkingDTO company;
    private EventDataDTO eventData;
    private Boolean historyUpdateSuccessful;
    private String identifier;

    /**
     * Filled from the JSON key "id" and read through getJWTicketId.
     */
    @SerializedName("id")
    private String jwTicketId;
    private JPBoxBookingInfoDTO jpBoxBookingInfo;
    private MediaType mediaType;
    private OnStreetDataDTO onStreetData;
    private PaymentInfoDTO paymentInfo;
    private int places;
    private String qrReference;
    private String reference;
    private boolean restorable;
    /**
     * Starts as an empty LinkedList, so an object that never receives detail lines still returns a
     * list rather than null.
     */
    private List<TicketDetailDTO> ticketDetails = new LinkedList<>();
    private TicketStatusDTO ticketStatus;
    private Type type;
    private boolean payWithJP;
    private UserDTO user;


    public Map<String, Object> getAdditionalBookingData()
    {
        return additionalBookingData;
    }

    public AreaDTO getArea()
    {
        return area;
    }

    public Boolean getCanBeExtended()
    {
        return canBeExtended;
    }

    public ParkingDTO getCompany()
    {
        return company;
    }

    public boolean getDeleted()
    {
        return deleted;
    }

    public EventDataDTO getEventData()
    {
        return eventData;
    }

    public Boolean getHistoryUpdateSuccessful()
    {
        return historyUpdateSuccessful;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getJWTicketId()
    {
        return jwTicketId;
    }

    public JPBoxBookingInfoDTO getJpBoxBookingInfo()
    {
        return jpBoxBookingInfo;
    }

    public MediaType getMediaType()
    {
        return mediaType;
    }

    public OnStreetDataDTO getOnStreetData()
    {
        return onStreetData;
    }

    public PaymentInfoDTO getPaymentInfo()
    {
        return paymentInfo;
    }

    public int getPlaces()
    {
        return places;
    }

    public String getQrReference()
    {
        return qrReference;
    }

    public String getReference()
    {
        return reference;
    }

    public boolean getRestorable()
    {
        return restorable;
    }

    public List<TicketDetailDTO> getTicketDetails()
    {
        return ticketDetails;
    }

    public TicketStatusDTO getTicketStatus()
    {
        return ticketStatus;
    }

    public Type getType()
    {
        return type;
    }

    public UserDTO getUser()
    {
        return user;
    }

    public boolean isPayWithJP() {
        return payWithJP;
    }

}
