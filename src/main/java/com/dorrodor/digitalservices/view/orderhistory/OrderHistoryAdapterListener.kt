package com.dorrodor.digitalservices.view.orderhistory

import com.dorrodor.business.model.digitalservice.OrderHistoryItem

/**
 * An order's button that shows its documents (invoices or receipts).
 */
interface OrderHistoryAdapterListener {
    fun showRelatedDocuments(item: OrderHistoryItem)
}
