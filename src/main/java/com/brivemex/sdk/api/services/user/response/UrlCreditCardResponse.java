/*
 * Names ResponseItem of PaymentPageUrlDTO as a concrete class; adds no members.
 */
package com.brivemex.sdk.api.services.user.response;

import com.brivemex.sdk.api.common.ResponseItem;

public class UrlCreditCardResponse extends ResponseItem<PaymentPageUrlDTO> {
}
