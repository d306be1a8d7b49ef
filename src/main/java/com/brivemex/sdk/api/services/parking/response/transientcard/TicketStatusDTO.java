/*
 * Holds the full state of one ticket: amounts owed and paid, the plate, a state value, a
 * validation result, and dates from creation through scheduled and actual entry, exit and payment.
 * Most dates are Strings, each paired with an int named after it plus Gmt. The type does no
 * parsing or checking itself, so every value is returned exactly as stored.
 */
package com.brivemex.sdk.api.services.parking.response.transientcard;

public class TicketStatusDTO
{

    private CostDTO amount;

    /**
     * The getter returns this array itself, not a copy, so writes through it change the object.
     */
    private byte[] binaryData;

    private String creationDate;

    /**
     * Like every int field here, a missing value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int creationDateGmt;

    private String entryDate;

    private int entryDateGmt;

    private String exitDate;

    private int exitDateGmt;

    /**
     * Unlike the other dates, these two update dates have no Gmt partner field.
     */
    private String lastJMSUpdateDate;

    private String lastMobileUpdateDate;

    private CostDTO paid;

    private String paymentDate;

    private int paymentDateGmt;

    private String plate;

    private String scheduledEntryDate;

    private int scheduledEntryDateGmt;

    private String scheduledExitDate;

    private int scheduledExitDateGmt;

    private StateDTO status;

    /**
     * A primitive int, so 0 is returned both when no minutes remain and when the value was never
     * set.
     */
    private int timeToExitInMinutes;

    private CostDTO toPay;

    private ValidationResultDTO validationResult;

    public CostDTO getAmount()
    {
        return amount;
    }

    public byte[] getBinaryData()
    {
        return binaryData;
    }

    public String getCreationDate()
    {
        return creationDate;
    }

    public int getCreationDateGmt()
    {
        return creationDateGmt;
    }

    public String getEntryDate()
    {
        return entryDate;
    }

    public int getEntryDateGmt()
    {
        return entryDateGmt;
    }

    public String getExitDate()
    {
        return exitDate;
    }

    public int getExitDateGmt()
    {
        return exitDateGmt;
    }

    public String getLastJMSUpdateDate()
    {
        return lastJMSUpdateDate;
    }

    public String getLastMobileUpdateDate()
    {
        return lastMobileUpdateDate;
    }

    public CostDTO getPaid()
    {
        return paid;
    }

    public String getPaymentDate()
    {
        return paymentDate;
    }

    public int getPaymentDateGmt()
    {
        return paymentDateGmt;
    }

    public String getPlate()
    {
        return plate;
    }

    public String getScheduledEntryDate()
    {
        return scheduledEntryDate;
    }

    public int getScheduledEntryDateGmt()
    {
        return scheduledEntryDateGmt;
    }

    public String getScheduledExitDate()
    {
        return scheduledExitDate;
    }

    public int getScheduledExitDateGmt()
    {
        return scheduledExitDateGmt;
    }

    public StateDTO getStatus()
    {
        return status;
    }

    public int getTimeToExitInMinutes()
    {
        return timeToExitInMinutes;
    }

    public CostDTO getToPay()
    {
        return toPay;
    }

    public ValidationResultDTO getValidationResult()
    {
        return validationResult;
    }

}
