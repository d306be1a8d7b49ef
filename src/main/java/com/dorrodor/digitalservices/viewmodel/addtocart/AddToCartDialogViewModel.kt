/*
 * Backs the add-to-cart dialog for one product. It turns the product's variants into editable
 * SCProductVariantImpl rows, exposes bindable state for the layout and sends the chosen variants
 * to the cart service. update builds the rows locally from item.variant with no network call, and
 * onLoad stores them, which pushes them to the adapter through the items setter. reload, loadMore
 * and update share isLoading so only one load runs at a time, and onLoad clears it. Adding to cart
 * is a recursive chain that walks items by index, where each service callback starts the next
 * step, and it ends with a single onItemAddedToCart call.
 */
package com.dorrodor.digitalservices.viewmodel.addtocart

import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.digitalservice.request.AddItemToCartRequest
import com.dorrodor.SCApplication
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductVariantImpl
import com.dorrodor.business.model.digitalservice.SCWallet
import com.dorrodor.business.model.digitalservice.SCWalletProduct
import com.dorrodor.common.viewmodel.SCViewModelWithoutContext
import com.dorrodor.common.viewmodel.ViewModelActionListener
import com.dorrodor.digitalservices.actionlistener.addtocart.AddToCartDialogActionListener
import com.dorrodor.digitalservices.adapter.addtocart.AddToCartDialogAdapter
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class AddToCartDialogViewModel(private val listener: AddToCartDialogActionListener?,
                               val item: SCProductCommon,
                               private val fromWallet: Boolean) : SCViewModelWithoutContext<ViewModelActionListener>(listener) {
    var adapter: AddToCartDialogAdapter? = null
    var isEndReached = false
    private val cartService = JWServicesFactory.AccessAutomation.businessModelService
    var isLoading = false
    /**
     * Assigning this list replaces the adapter's rows and notifies bindings; onLoad appends with
     * +=, so each append also goes through this setter.
     */
    var items: List<SCProductVariantImpl> = emptyList()
        set(value) {
            field = value
            adapter?.setNewItems(value)
            notifyChange()
        }

    @get:Bindable
    val emptyCollectionVisibility: Int
        get() = if (items.isEmpty()) View.VISIBLE else View.GONE

    val isSingleOptionPurchase get() = item.variant.size == 1

    val isAddToCartButtonEnabled: Boolean
        get() =
            if (isSingleOptionPurchase) true
            else items.any {
                it.quantity > 0
            }

    /**
     * Page last stored by onLoad; loadMore asks for the page after it.
     */
    private var currentPage = 1

    fun loadMore(showLoader: Boolean, completion: () -> Unit) {
        adapter?.setLoadingMore()
        update(showLoader, completion, currentPage + 1)
    }

    fun reload(showLoader: Boolean, completion: () -> Unit) {
        if (isLoading) {
            return
        }
        update(showLoader, completion, 1)
    }

    /**
     * Returns at once while another load is running, and completion is not called in that case.
     */
    fun update(showLoader: Boolean, completion: () -> Unit, pageNo: Int) {
        if (isLoading) {
            return
        }
        isLoading = true
        if (showLoader) {
            listener?.showProgressDialog()
        }

        val variants = item.variant.map {
            SCProductVariantImpl().apply {
                hasOptions = it.hasOptions
                description = it.description
                name = it.name
                currency = it.currency
                price = it.price
                sku = it.sku
                simplySalesLot = it.simplySalesLot
                subscriptionFrequency = it.subscriptionFrequency
                // Single-option rows start at 1 and others at 0, so on multi-variant products the
                // user must pick a quantity before adding.
                quantity = if (isSingleOptionPurchase) 1 else 0
            }
        }
        onLoad(pageNo, variants)
        completion()
    }

    @get:Bindable
    @get:JvmName("getIsAnWalletItem")
    val isAnWalletItem get() = item is SCWallet || item is SCWalletProduct

    @get:Bindable
    @get:JvmName("getIsSingleVariantAndIsEndUser")
    val isSingleVariantAndIsEndUser
        get() = items.size == 1 && !AvailableFeaturesChecker.isInstallerMode()

    @get:Bindable
    val priceLabelTextView: SpannableStringBuilder
        get() = if (item.variant.size == 1) {
            // Only single-variant products show a price here; a missing price falls back to 0.0
            // and a missing currency to empty text.
            val variantInTheList = item.variant.firstOrNull()
            BusinessUtils.formatPrice(variantInTheList?.price ?: 0.0, variantInTheList?.currency.orEmpty(), variantInTheList?.subscriptionFrequency, BusinessUtils.FormattingOptions(showColors = true))
        } else {
            SpannableStringBuilder("")
        }

    @get:Bindable
    val description: String
        get() = item.type?.let {
            JWLocalizer.get(
                    it.descriptionResId,
                    SCApplication.getStaticInstance().applicationContext
            )
        }.orEmpty()

    private fun onLoad(page: Int, newItems: List<SCProductVariantImpl>) {
        // Page 1 clears the list before appending. isEndReached is set after every load because
        // the whole variant list is built in one step.
        if (page == 1) {
            items = emptyList()
        }
        currentPage = page
        isEndReached = true
        items += newItems

        notifyChange()

        isLoading = false
        listener?.hideProgressDialog()
    }

    fun addProductVariantToCart() {
        // Shows the progress dialog once, then starts the chain at index 0 with no error and
        // nothing added; the dialog is hidden only at the end of the chain or when cart creation
        // fails.
        listener?.showProgressDialog()
        addProductVariantToCart(0, null, false, false, false)
    }

    // Adds the variants one after another: every variant for wallet items, only the first one otherwise.
    private fun addProductVariantToCart(index: Int, errorMessage: String?, errorItem: Boolean, addedItem: Boolean, success: Boolean) {

        // Wallet items stop after the last index, while other items stop after index 0, so only
        // one request is sent for them. Example: a wallet item with rows of quantity 2, 0, 1 and
        // fromWallet true sends index 0, skips index 1, sends index 2, and at index 3 reports
        // success true.
        if (index == items.size && isAnWalletItem || !isAnWalletItem && index == 1 && items.isNotEmpty()) {
            listener?.hideProgressDialog()
            listener?.onItemAddedToCart(success, errorMessage, errorItem)
            return
        }
        items[index].run {
            // Zero-quantity rows are skipped only when fromWallet is set; otherwise the request
            // goes out with quantity 0.
            if (quantity == 0 && fromWallet) {
                addProductVariantToCart(index + 1, errorMessage, errorItem, addedItem, success)
                return
            }
            cartService.addItemToCart(AddItemToCartRequest(quantity, item.type?.value.orEmpty(), sku))
                    .handleCall({
                        // The success flags stay true for the rest of the chain, so the result
                        // reports success if any variant was added, even when others failed.
                        addProductVariantToCart(index + 1, errorMessage, errorItem, true, true)
                    }, {
                        val jwException = (it as? ResponseException)
                        if (jwException?.jwErrorCode == ErrorCode.CART_NOT_FOUND) {
                            // No cart yet: create one, then retry the same variant
                            cartService.createCart().handleCall({
                                // Retries the same index, but the error message is reset to null,
                                // so a message from an earlier variant is dropped.
                                addProductVariantToCart(index, null, errorItem, addedItem, success)
                            }, {
                                listener?.hideProgressDialog()
                                listener?.onItemAddedToCart(false, it.getJWErrorMessageLabel(), true)
                            })
                        } else {
                            // Other errors do not stop the chain: the message and errorItem are
                            // carried forward to the next variant, and a later error overwrites
                            // the message.
                            addProductVariantToCart(index + 1, it.getJWErrorMessageLabel(), true, addedItem, success)
                        }
                    })
        }
    }
}
