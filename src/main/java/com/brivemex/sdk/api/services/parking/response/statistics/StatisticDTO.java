/*
 * Groups one statistic of a caller-chosen type T over four spans: week, month, year and overall
 * total, each read through its own getter.
 */
package com.brivemex.sdk.api.services.parking.response.statistics;

public class StatisticDTO<T>
{

    private T month;

    private T total;

    private T week;

    private T year;

    public T getMonth()
    {
        return month;
    }

    public T getTotal()
    {
        return total;
    }

    public T getWeek()
    {
        return week;
    }

    public T getYear()
    {
        return year;
    }

}
