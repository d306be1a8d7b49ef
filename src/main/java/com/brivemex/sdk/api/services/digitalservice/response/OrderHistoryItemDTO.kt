/*
 * Describes one past order: its cart items, document strings, card payment and cart id.
 */
package com.brivemex.sdk.api.services.digitalservice.response

data class OrderHistoryItemDTO(
	val items: List<SCCartItemDTO>?,
	val documents: List<String?>,
	val payment: CardPaymentDTO?,
	val cartId: String?
) {
	/**
	 * Every payment field, including amount and date, is kept as a nullable string.
	 */
	data class CardPaymentDTO(
		val cardBrand: String?,
		val cardSpan: String?,
		val paymentId: String?,
		val paymentCode: String?,
		val paymentAmount: String?,
		val paymentDate: String?,
		val baseCurrencyCode: String?
	)
}
