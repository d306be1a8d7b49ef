package com.dorrodor.digitalservices.actionlistener.cart

import com.dorrodor.business.model.digitalservice.SCCartItem

/**
 * The actions on a cart row: change its quantity by some units, or take it out of the cart.
 */
interface CartItemAction {
    fun onUpdateQuantity(item: SCCartItem, unitToUpdate: Int, isIncrease: Boolean)
    fun deleteItemFromCart(item: SCCartItem, adapterPosition: Int?)
}
