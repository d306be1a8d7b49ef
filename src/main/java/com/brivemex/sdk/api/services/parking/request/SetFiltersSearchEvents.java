/*
 * Mutable filter object for an event search, filled through void setters with no validation or
 * chaining. Its nested Radius and BookingDates hold a from-to range and a pair of timestamps and
 * are replaced as whole objects.
 */
package com.brivemex.sdk.api.services.parking.request;

import java.io.Serializable;

public class SetFiltersSearchEvents implements Serializable {

    private String distanceType;
    /**
     * Primitive doubles, so an unset position reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String search;
    /**
     * Both nested objects start as fresh instances with every value zero, so an untouched filter
     * carries a 0 to 0 radius and 0 dates; setRadius or setBookingDates can replace them,
     * including with null.
     */
    private Radius radius = new Radius();
    private BookingDates bookingDates = new BookingDates();

    public void setBookingDates(BookingDates bookingDates) {
        this.bookingDates = bookingDates;
    }

    public void setDistanceType(String distanceType) {
        this.distanceType = distanceType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(Radius radius) {
        this.radius = radius;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public static class Radius implements Serializable {
        private int from;
        private int to;

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }
    }

    public static class BookingDates implements Serializable {
        private long entryDate;
        private long exitDate;

        public void setEntryDate(long entryDate) {
            this.entryDate = entryDate;
        }

        public void setExitDate(long exitDate) {
            this.exitDate = exitDate;
        }
    }
}
