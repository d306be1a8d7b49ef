package com.dorrodor.digitalservices.actionlistener.addtocart

import com.dorrodor.business.model.digitalservice.SCProductVariantImpl
import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * Told when the quantity of a product variant is changed in the add-to-cart dialog.
 */
interface ProductVariantItemActionListener : ViewModelActionListener {
    fun onUpdateQuantity(item: SCProductVariantImpl)
}
