/*
 * Holds the average, maximum and sum of a money statistic, each as a CostDTO. Any of them is null
 * if it was never set.
 */
package com.brivemex.sdk.api.services.parking.response.statistics;

import com.brivemex.sdk.api.services.parking.response.transientcard.CostDTO;

public class StatisticsMoneyDTO
{

    private CostDTO avg;

    private CostDTO max;

    private CostDTO sum;

    public CostDTO getAvg()
    {
        return avg;
    }

    public CostDTO getMax()
    {
        return max;
    }

    public CostDTO getSum()
    {
        return sum;
    }

}
