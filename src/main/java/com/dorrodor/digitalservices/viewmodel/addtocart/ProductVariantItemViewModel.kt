/*
 * Backs one variant row of the add-to-cart list, showing its name, price and quantity. Its plus
 * and minus buttons change item.quantity directly, within minQuantity to 99, then report the
 * change through onUpdateQuantity and refresh every binding.
 */
package com.dorrodor.digitalservices.viewmodel.addtocart

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.dorrodor.business.model.digitalservice.SCProductVariantImpl
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.common.viewmodel.SCViewModelWithoutContext
import com.dorrodor.common.viewmodel.ViewModelActionListener
import com.dorrodor.digitalservices.actionlistener.addtocart.ProductVariantItemActionListener
import com.dorrodor.digitalservices.business.BusinessUtils

class ProductVariantItemViewModel(val item: SCProductVariantImpl,
                                  private val productType: SCServiceType?,
                                  private val isSingleOptionPurchase: Boolean,
                                  val listener: ProductVariantItemActionListener?) : SCViewModelWithoutContext<ViewModelActionListener>(listener) {

    val increaseQuantityOnClick = View.OnClickListener {
        // Acts only while the view reports a pressed state. The quantity is read back from its
        // string form, and the count stops at 99.
        if (it.isPressed && quantity.toInt() < 99) {
            item.quantity++
            listener?.onUpdateQuantity(item)
            notifyChange()
        }
    }

    val decreaseQuantityOnClick = View.OnClickListener {
        // Example: a single-option row at quantity 1 ignores this click, and canShowDecreaseButton
        // already hides the button.
        if (it.isPressed && quantity.toInt() > minQuantity) {
            item.quantity--
            listener?.onUpdateQuantity(item)
            notifyChange()
        }
    }

    fun getName(context: Context) = BusinessUtils.getProductName(context, item, productType)

    @get:Bindable
    val quantity get() = item.quantity.toString()

    @get:Bindable
    val price
        get() = BusinessUtils.formatPrice(item.price, item.currency, "", BusinessUtils.FormattingOptions(showSupLabel = true))

    @get:Bindable
    val canShowDecreaseButton get() = quantity.toInt() > minQuantity

    private val minQuantity
        get() =
            if (isSingleOptionPurchase) 1
            else 0

    @get:Bindable
    val isNameVisible get() = !isSingleOptionPurchase
}
