package com.dorrodor.digitalservices.view.orderhistory

/**
 * Told when one of an order's documents is to be downloaded.
 */
interface OrderHistoryDocumentsAdapterListener {
    fun downloadDocument(id: String, position: Int)
}
