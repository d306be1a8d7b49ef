/*
 * Holds one ticket detail line. It carries the total amount, the part paid and the part still to
 * pay as CostDTO values, plus the date, plate, state, operator and validation result.
 */
package com.brivemex.sdk.api.services.parking.response.transientcard;

public class TicketDetailDTO
{

    private CostDTO amount;

    private String date;

    /**
     * A primitive int, so it reads 0 both when set to 0 and when never set. The date beside it is
     * a plain String that the caller must parse.
     */
    private int gmt;

    private CostDTO paid;

    private String plate;

    private TicketDetailStateDTO status;

    private CostDTO toPay;

    private OperatorInfoDTO user;

    private ValidationResultDTO validationResult;

    public CostDTO getAmount()
    {
        return amount;
    }

    public String getDate()
    {
        return date;
    }

    public int getGmt()
    {
        return gmt;
    }

    public CostDTO getPaid()
    {
        return paid;
    }

    public String getPlate()
    {
        return plate;
    }

    public TicketDetailStateDTO getStatus()
    {
        return status;
    }

    public CostDTO getToPay()
    {
        return toPay;
    }

    public OperatorInfoDTO getUser()
    {
        return user;
    }

    public ValidationResultDTO getValidationResult()
    {
        return validationResult;
    }

}
