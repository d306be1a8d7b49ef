/*
 * Names ResponseItems of SCCreditCardDTO, from the access-automation package, as a concrete class;
 * adds no members.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItems;
import com.brivemex.sdk.api.services.accessautomation.response.creditcard.SCCreditCardDTO;

public class CreditCardsResponse extends ResponseItems<SCCreditCardDTO> {
}
