/*
 * Names ResponsePaginatedItems of PaymentHistoryItemDTO as a concrete class; adds no members.
 */
package com.brivemex.sdk.api.services.parking.response.payment;

import com.brivemex.sdk.api.common.ResponsePaginatedItems;

public class PaymentResponse extends ResponsePaginatedItems<PaymentHistoryItemDTO> {
}
