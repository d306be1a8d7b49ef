/*
 * Carries the average, maximum and sum of a value of type T, together with the per-period entries
 * as PeriodDTO items of the same type.
 */
package com.brivemex.sdk.api.services.parking.response.statistics;

import java.util.List;

public class StatisticsByPeriodDTO<T>
{

    private T avg;

    private T max;

    private T sum;

    private List<PeriodDTO<T>> values;

    public T getAvg()
    {
        return avg;
    }

    public T getMax()
    {
        return max;
    }

    public T getSum()
    {
        return sum;
    }

    public List<PeriodDTO<T>> getValues()
    {
        return values;
    }

}
