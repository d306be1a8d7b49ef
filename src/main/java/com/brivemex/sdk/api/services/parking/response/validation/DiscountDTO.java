/*
 * Describes one discount that can be applied: its kind, amount or percentage, remaining
 * availability and a surcharge flag. It is Serializable, so all of its fields, including the
 * nested enum, are kept when it is serialized.
 */
package com.brivemex.sdk.api.services.parking.response.validation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountDTO implements Serializable {
	
	private Integer amountAvailable;
	private String description;
	private Long identifier;
	/**
	 * Gson reads the payload key id into jwId, so identifier and jwId hold two separate values.
	 */
	@SerializedName("id")
	private String jwId;
	private Double percentageCharge;
	private Type type;
	private String value;
	private boolean surcharge;

	public Integer getAmountAvailable() {
		return amountAvailable;
	}

	public String getDescription() {
		return description;
	}

	public Long getIdentifier() {
		return identifier;
	}

	public String getJWId() {
		return jwId;
	}

	public Double getPercentageCharge() {
		return percentageCharge;
	}

	public Type getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public boolean isSurcharge() {
		return surcharge;
	}

	/**
	 * Gson matches the lowercase payload strings to these constants, and a string that matches
	 * none leaves type null.
	 */
	public enum Type {
		@SerializedName("percentage")
		PERCENTAGE,
		@SerializedName("value")
		VALUE,
		@SerializedName("tariff")
		TARIFF,
		@SerializedName("time")
		TIME
	}
}
