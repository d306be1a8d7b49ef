/*
 * Shows the CartViewModel's items through the shared ListAdapter. The view model is kept so that
 * notifyNewItems can reload its list after the items change. Each row binds the SCCartItem
 * directly and sends its three buttons to CartItemAction.
 */
package com.dorrodor.digitalservices.adapter.cart

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCCartItem
import com.dorrodor.databinding.CartItemBinding
import com.dorrodor.digitalservices.actionlistener.cart.CartItemAction
import com.dorrodor.digitalservices.viewmodel.cart.CartViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The cart's rows, as the view model last loaded them: each row's buttons add or take away one
 * unit, or remove the row.
 */
class CartAdapter(
    private val viewModel: CartViewModel,
    listener: Listener?,
    private val itemAction: CartItemAction?
) : ListAdapter<SCCartItem>(viewModel.items.orEmpty(), listener) {

    interface Listener : ListAdapterListener<SCCartItem>

    /**
     * Call this after the view model's items are replaced; a null list shows as empty.
     */
    fun notifyNewItems() {
        setNewItems(viewModel.items.orEmpty())
    }

    /**
     * Returns null for a position outside the data instead of throwing.
     */
    fun getItem(position: Int): SCCartItem? = data.getOrNull(position)

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder =
        CartItemViewHolder(parent)

    inner class CartItemViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.cart_item) {

        private val binding = CartItemBinding.bind(itemView)

        override fun bind(item: SCCartItem) {
            super.bind(item)
            binding.item = item
            // Each press asks for a change of one unit; the boolean is true to add a unit and
            // false to take one away.
            binding.buttonIncrease.setOnClickListener { itemAction?.onUpdateQuantity(item, 1, true) }
            binding.buttonDecrease.setOnClickListener { itemAction?.onUpdateQuantity(item, 1, false) }
            // The position is read when the button is clicked, not when the row is bound, so it
            // reflects moves made since the bind.
            binding.buttonRemove.setOnClickListener { itemAction?.deleteItemFromCart(item, absoluteAdapterPosition) }
        }
    }
}
