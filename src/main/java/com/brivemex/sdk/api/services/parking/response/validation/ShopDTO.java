/*
 * Represents a shop as an id and a name, together with the company it belongs to.
 */
package com.brivemex.sdk.api.services.parking.response.validation;

public class ShopDTO {

	private CompanyDTO company;
	private String id;
	private String name;

	public CompanyDTO getCompany() {
		return company;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
