/*
 * Holds the average, maximum and sum of a time statistic as boxed Doubles, so each may be null and
 * must be checked before unboxing.
 */
package com.brivemex.sdk.api.services.parking.response.statistics;

public class StatisticsTimeDTO
{

    private Double avg;

    private Double max;

    private Double sum;

    public Double getAvg()
    {
        return avg;
    }

    public Double getMax()
    {
        return max;
    }

    public Double getSum()
    {
        return sum;
    }

}
