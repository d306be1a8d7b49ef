/*
 * Cart screen view model that loads the shopping cart from the business model service, keeps its
 * items, currency and total, and reports results to a Listener. doCallGetCart fetches the cart and
 * creates one when the service reports CART_NOT_FOUND. Loaded carts go through onCartResponse and
 * failures through onCartError; both refresh the bound total and call listener.onCartItemsLoaded.
 * Delete, quantity update and payment URL calls show the progress dialog first, then hide it in
 * their own callbacks or through a later cart reload. With a null listener the state still
 * updates, but nothing is shown.
 */
package com.dorrodor.digitalservices.viewmodel.cart

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.digitalservice.request.AddItemToCartRequest
import com.brivemex.sdk.api.services.digitalservice.response.SCCartDTO
import com.brivemex.sdk.api.services.parking.response.payment.PaymentUrlResponse
import com.dorrodor.BR
import com.dorrodor.business.mappers.digitalservice.toSCCart
import com.dorrodor.business.model.digitalservice.SCCartItem
import com.dorrodor.common.viewmodel.SCViewModelWithoutContext
import com.dorrodor.digitalservices.actionlistener.common.BusinessServiceCommonCardActionListener
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.mobilepayment.OpenWith
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class CartViewModel @JvmOverloads constructor(
    var context: Context?,
    private val listener: Listener?,
) : SCViewModelWithoutContext<BusinessServiceCommonCardActionListener>(null) {
    private val cartService: BusinessModelServiceDao =
        JWServicesFactory.AccessAutomation.businessModelService

    private var baseCurrency: String? = null
    private var totalPrice: Double = 0.0
    /**
     * Falls back to "0" when the mapped cart has no id; doCallGetPaymentUrl sends this value as
     * the cart id.
     */
    var idCart: String = "0"
    var items: List<SCCartItem>? = emptyList()
    var isEndReached: Boolean = true

    /**
     * Shows no progress dialog itself, but a loaded cart or a failure hides it, so callers may
     * show it before calling.
     */
    fun doCallGetCart() {
        cartService.getTotalPriceCart().handleCall(
            onSuccess = { scRespItem ->
                onCartResponse(scRespItem.item!!)
            },
            onError = {
                when ((it as? ResponseException)?.jwErrorCode) {
                    // No cart yet: create one and load it
                    ErrorCode.CART_NOT_FOUND ->
                        cartService.createCart().handleCall(
                            onSuccess = { scRespItem -> onCartResponse(scRespItem.item!!) },
                            onError = { error -> onCartError(error) },
                        )

                    // Only this case passes the throwable and the finalize flag to the listener;
                    // any other error reaches onCartItemsLoaded with a null throwable.
                    ErrorCode.FINALIZE_CART_ERROR -> onCartError(it, true)
                    else -> onCartError()
                }
            },
        )
    }

    /**
     * Maps the DTO and replaces currency, id, total and items; a null grand total becomes 0.0.
     * Pass hideLoader = false to keep the dialog up while a follow-up request runs.
     */
    private fun onCartResponse(
        cart: SCCartDTO,
        hideLoader: Boolean = true,
    ) {
        val mappedCart = cart.toSCCart()

        baseCurrency = mappedCart.quoteCurrencyCode
        this.idCart = mappedCart.scId ?: "0"

        totalPrice = mappedCart.baseGrandTotal?.toDouble() ?: 0.0

        // Copies the cart's currency onto every item, so each item is tagged with the cart's
        // currency.
        mappedCart.items.forEach { it.quoteCurrencyCode = mappedCart.quoteCurrencyCode }
        this.items = mappedCart.items
        if (hideLoader) listener?.hideProgressDialog()
        notifyPropertyChanged(BR.totalPriceFormatted)
        listener?.onCartItemsLoaded()
    }

    /**
     * Resets the model to an empty cart with a zero total, so the UI never keeps stale items after
     * a failed call.
     */
    internal fun onCartError(
        throwable: Throwable? = null,
        hasFinalizeCartError: Boolean = false,
    ) {
        totalPrice = 0.0
        this.items = emptyList()
        notifyPropertyChanged(BR.totalPriceFormatted)
        listener?.hideProgressDialog()
        listener?.onCartItemsLoaded(throwable, hasFinalizeCartError)
    }

    @get:Bindable
    @get:JvmName("getIsRecycleViewVisible")
    val isRecycleViewVisible: Boolean
        get() = items?.isNotEmpty() ?: false

    /**
     * The footer follows the list, so it shows only when the cart has at least one item.
     */
    @get:Bindable
    val showFooter: Boolean
        get() = isRecycleViewVisible

    @get:Bindable
    val isTaxWarningVisible: Boolean
        get() = !AvailableFeaturesChecker.isInstallerMode()

    /**
     * Formats in italics with baseCurrency, which stays null until the first cart response
     * arrives.
     */
    @get:Bindable
    val totalPriceFormatted: SpannableStringBuilder
        get() {
            return BusinessUtils.formatPrice(
                totalPrice,
                baseCurrency,
                options = BusinessUtils.FormattingOptions(italic = true),
            )
        }

    fun doCallDeleteItemFromCart(scCartItem: SCCartItem) {
        listener?.showProgressDialog()
        // A null itemId is sent as 0L.
        cartService.removeItemFromCart(scCartItem.itemId ?: 0L).handleCall(
            onSuccess = {
                val listItems = this.items ?: emptyList()
                if (listItems.size == 1 && (listItems.first().sku == scCartItem.sku && listItems.first().itemId == scCartItem.itemId)) {
                    // The removed item was the only one, matched on both sku and itemId, so the
                    // cart is cleared locally instead of being reloaded. Otherwise doCallGetCart
                    // reloads the cart and hides the dialog. onDeleteItemResult(true) fires before
                    // that reload finishes.
                    items = emptyList()
                    totalPrice = 0.0
                    notifyPropertyChanged(BR.totalPriceFormatted)
                    listener?.hideProgressDialog()
                } else {
                    doCallGetCart()
                }
                listener?.onDeleteItemResult(true)
            },
            onError = {
                listener?.onDeleteItemResult(false, it.getJWErrorMessageLabel())
                listener?.hideProgressDialog()
            },
        )
    }

    fun doCallUpdateQuantity(
        scCartItem: SCCartItem,
        unitToUpdate: Int,
        isIncrease: Boolean,
    ) {
        listener?.showProgressDialog()
        // Example: quantity 3, unitToUpdate 1, isIncrease false gives 2. A null quantity gives 0
        // in either direction.
        val updatedQuantity =
            if (isIncrease) {
                (scCartItem.quantity?.plus(unitToUpdate)) ?: 0
            } else {
                (scCartItem.quantity?.minus(unitToUpdate)) ?: 0
            }

        // On success the returned cart is applied without hiding the dialog, then the cart is
        // fetched again. That second load hides the dialog. A failure clears the cart through
        // onCartError.
        cartService
            .updateCart(AddItemToCartRequest(updatedQuantity), scCartItem.itemId ?: 0L)
            .handleCall(
                onSuccess = {
                    onCartResponse(it.item!!, false)
                    doCallGetCart()
                },
                onError = { onCartError(it) },
            )
    }

    /**
     * Requests a payment URL for the current idCart, so a cart must have been loaded first or the
     * fallback "0" is sent.
     */
    fun doCallGetPaymentUrl() {
        listener?.showProgressDialog()
        cartService.getPaymentUrl(
            false,
            idCart,
            OpenWith.Type.CART_ITEM.toString(),
        ).handleCall(
            onSuccess = {
                listener?.hideProgressDialog()
                listener?.onPaymentUrl(it, null)
            },
            onError = {
                listener?.hideProgressDialog()
                listener?.onPaymentUrl(null, it)
            },
        )
    }

    val onCheckoutButtonCLick =
        View.OnClickListener {
            listener?.onCheckoutButtonClick()
        }

    /**
     * Receives every result of this model; showProgressDialog and hideProgressDialog calls are
     * expected to come in pairs around each request.
     */
    interface Listener {
        fun onCartItemsLoaded(
            throwable: Throwable? = null,
            hasFinalizeCartError: Boolean = false,
        )

        fun onPaymentUrl(
            paymentUrlResponse: PaymentUrlResponse?,
            throwable: Throwable?,
        )

        fun onDeleteItemResult(
            isDeletedSuccessfully: Boolean,
            messageStringError: String? = null,
        )

        fun onCheckoutButtonClick()

        fun hideProgressDialog()

        fun showProgressDialog()
    }
}
