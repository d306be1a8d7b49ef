/*
 * Shows the OrderHistoryViewModel's orders through ModelListAdapter, one card for each
 * OrderHistoryItem. Each bind refills the card's container with one sub-row per product and sends
 * the documents button to OrderHistoryAdapterListener.
 */
package com.dorrodor.digitalservices.view.orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.OrderHistoryItem
import com.dorrodor.databinding.OrderHistoryCardItemBinding
import com.dorrodor.databinding.OrderHistoryCardSubitemBinding
import com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The orders of the user, newest first; each order's documents button opens its invoices or
 * receipts.
 */
class OrderHistoryAdapter(
    viewModel: OrderHistoryViewModel,
    listener: ListAdapterListener<OrderHistoryItem>?,
    private val orderListener: OrderHistoryAdapterListener?
) : ModelListAdapter<OrderHistoryItem>(viewModel, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        OrderViewHolder(parent)

    inner class OrderViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.order_history_card_item) {

        private val binding = OrderHistoryCardItemBinding.bind(itemView)

        override fun bind(item: OrderHistoryItem) {
            super.bind(item)
            binding.item = item
            // One row for each product of the order, priced in the order's currency.
            binding.containerItems.removeAllViews()
            // Clearing the container first matters because cards are recycled; without it a card
            // would append rows to those of another order.
            item.items.forEach { product ->
                product.quoteCurrencyCode = product.quoteCurrencyCode ?: item.payment?.baseCurrencyCode
                // Inflated with attachToParent set to true, so each sub-row is added to the
                // container at once.
                OrderHistoryCardSubitemBinding.inflate(LayoutInflater.from(itemView.context), binding.containerItems, true).item = product
            }
            binding.buttonDocuments.setOnClickListener { orderListener?.showRelatedDocuments(item) }
        }
    }
}
