/*
 * Holds one wallet history entry in which only id is required, and the dates are kept as unparsed
 * strings.
 */
package com.dorrodor.business.model.digitalservice

data class WalletHistoryItem(
    val id: String,
    val date: String?,
    val message: String?,
    val quantity: Int?,
    val user: String?,
    val oldStatus: String?,
    val destination: WalletHistoryItemDetails?,
    val source: WalletHistoryItemDetails?,
    val automationName: String?,
    val expiringDate: String?
) {
    /**
     * One type serves both source and destination, each with an optional name and accessId.
     */
    data class WalletHistoryItemDetails(
        val name: String?,
        val accessId: String?
    )
}
