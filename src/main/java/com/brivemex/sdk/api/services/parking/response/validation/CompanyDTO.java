/*
 * Carries the description of a parking company or site as read from a response: its identity,
 * address, currency, capacity, rating and a set of feature flags. There are no setters or
 * constructor, so values are only read through the getters.
 */
package com.brivemex.sdk.api.services.parking.response.validation;

public class CompanyDTO {

	private String address;
	private Boolean bookingAllowed;
	/**
	 * Primitive int, so a missing value reads as 0 rather than null, unlike the Boolean flags,
	 * which stay null when absent.
	 */
	private int capacity;
	private String currencyCode;
	private Boolean digitalTicketingEnabled;
	private String id;
	private String installationCode;
	/**
	 * Its getter is named getFavourite, without the is prefix of the field.
	 */
	private Boolean isFavourite;
	private String name;
	private Boolean occupancyAllowed;
	private Boolean qrCodePrefixNeeded;
	private String qualifier;
	/**
	 * Wrapper type, so it may be null when no average is present, while ratingCount, a primitive,
	 * defaults to 0.
	 */
	private Double ratingAverage;
	private int ratingCount;
	private Boolean reviewEnabled;
	private String status;
	private Boolean subscriptionAllowed;
	private Boolean transientAllowed;
	private String type;

	public String getAddress() {
		return address;
	}

	public Boolean getBookingAllowed() {
		return bookingAllowed;
	}

	public int getCapacity() {
		return capacity;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public Boolean getDigitalTicketingEnabled() {
		return digitalTicketingEnabled;
	}

	public Boolean getFavourite() {
		return isFavourite;
	}

	public String getId() {
		return id;
	}

	public String getInstallationCode() {
		return installationCode;
	}

	public String getName() {
		return name;
	}

	public Boolean getOccupancyAllowed() {
		return occupancyAllowed;
	}

	public Boolean getQrCodePrefixNeeded() {
		return qrCodePrefixNeeded;
	}

	public String getQualifier() {
		return qualifier;
	}

	public Double getRatingAverage() {
		return ratingAverage;
	}

	public int getRatingCount() {
		return ratingCount;
	}

	public Boolean getReviewEnabled() {
		return reviewEnabled;
	}

	public String getStatus() {
		return status;
	}

	public Boolean getSubscriptionAllowed() {
		return subscriptionAllowed;
	}

	public Boolean getTransientAllowed() {
		return transientAllowed;
	}

	public String getType() {
		return type;
	}

}
