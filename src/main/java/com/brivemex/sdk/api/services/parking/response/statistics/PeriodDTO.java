/*
 * Generic getter-only pair of a period string and a value of type T.
 */
package com.brivemex.sdk.api.services.parking.response.statistics;

import java.io.Serializable;

/**
 * One period's value of a statistic.
 */
public class PeriodDTO<T> implements Serializable {
    private String period;
    private T value;

    public String getPeriod() {
        return period;
    }

    public T getValue() {
        return value;
    }
}
