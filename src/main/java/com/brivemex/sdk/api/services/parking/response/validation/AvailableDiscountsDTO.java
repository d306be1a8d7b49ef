/*
 * Holds a response payload that pairs an array of discounts with a transient card, and exposes
 * both only through getters.
 */
package com.brivemex.sdk.api.services.parking.response.validation;

import com.brivemex.sdk.api.services.parking.response.transientcard.TransientCardDTO;

public class AvailableDiscountsDTO {

	private DiscountDTO[] discounts;
	private TransientCardDTO transientCard;

	public DiscountDTO[] getDiscounts() {
		return discounts;
	}

	public TransientCardDTO getTransientCard() {
		return transientCard;
	}

}
