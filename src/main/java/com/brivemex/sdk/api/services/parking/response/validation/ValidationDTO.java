/*
 * Represents a single validation record: the discount applied, the ticket it targets, the media
 * type, a note, the status and a timestamp, plus a time-zone offset that is read from a
 * differently named key.
 */
package com.brivemex.sdk.api.services.parking.response.validation;

import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.parking.MediaTypeMerchant;

public class ValidationDTO {

	private DiscountDTO discount;
	/**
	 * Gson reads the payload key managementSystemGmt into gmt, and as an int it defaults to 0 when
	 * absent.
	 */
	@SerializedName("managementSystemGmt")
	private int gmt;
	private String id;
	private MediaTypeMerchant mediaType;
	private String note;
	private Status status;
	private String ticketIdentifier;
	private long timestamp;

	public DiscountDTO getDiscount() {
		return discount;
	}

	public int getGmt() {
		return gmt;
	}

	public String getId() {
		return id;
	}

	public MediaTypeMerchant getMediaType() {
		return mediaType;
	}

	public String getNote() {
		return note;
	}

	public Status getStatus() {
		return status;
	}

	public String getTicketIdentifier() {
		return ticketIdentifier;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * There are no SerializedName annotations, so payload strings must equal these constant names
	 * exactly.
	 */
	public enum Status {
		VALIDATED,
		USED,
		PAYED,
		CREATED,
		VOID
	}

}
