/*
 * Read-only holder for one bundle: it has getters but no setters, and each getter returns its
 * field unchanged.
 */
package com.brivemex.sdk.api.services.parking.response.events;

import java.io.Serializable;

public class BundleDTO implements Serializable {

    /**
     * Dates are kept as strings, each start and end paired with a separate int offset; nothing
     * here parses or combines them.
     */
    private String endDate;
    private int endDateOffset;
    private String extendedEndDate;
    private String id;
    private String startDate;
    private int startDateOffset;
    private String title;
    /**
     * Primitive, so it reads 0 when never assigned.
     */
    private int unitPrice;

    public BundleDTO() {
    }

    public String getEndDate() {
        return endDate;
    }

    public int getEndDateOffset() {
        return endDateOffset;
    }

    public String getExtendedEndDate() {
        return extendedEndDate;
    }

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStartDateOffset() {
        return startDateOffset;
    }

    public String getTitle() {
        return title;
    }

    public int getUnitPrice() {
        return unitPrice;
    }
}
