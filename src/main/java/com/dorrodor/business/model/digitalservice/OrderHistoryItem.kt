/*
 * Immutable record of one past order, pairing its purchased cart items and document strings with
 * an optional card payment.
 */
package com.dorrodor.business.model.digitalservice

import org.joda.time.DateTime

data class OrderHistoryItem(
    val items: List<SCCartItem>,
    val documents: List<String>,
    val payment: CardPayment?,
    val cartId: String?
) {
    /**
     * Every payment field is nullable, including the date.
     */
    data class CardPayment(
        val cardBrand: String?,
        val cardSpan: String?,
        val paymentId: String?,
        val paymentCode: String?,
        val paymentAmount: String?,
        val paymentDate: DateTime?,
        val baseCurrencyCode: String?
    )
}
