package com.dorrodor.digitalservices.actionlistener.addtocart

import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * The add-to-cart dialog, as its view model tells it of the loading and of the result of adding
 * the chosen variants to the cart.
 */
interface AddToCartDialogActionListener : ViewModelActionListener {
    fun showProgressDialog()
    fun hideProgressDialog()
    fun onItemAddedToCart(success: Boolean, errorMessage: String?, someItemNotAdded: Boolean)
}
