/*
 * Shows the cart as a paginated list with pull-to-refresh and sends user actions to CartViewModel,
 * which reports results back through its Listener callbacks. Every resume and every
 * pull-to-refresh forces a reload from the start of the pagination, while scrolling asks for more
 * only until the view model reports the end. A swipe or delete request opens a confirmation
 * dialog, and the list is rebound after cancelling or after any delete result. Checkout fetches a
 * payment URL and opens the mobile payment screen. A successful payment result reloads purchased
 * features and then leaves the screen.
 */
package com.dorrodor.digitalservices.view.cart

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.parking.response.payment.PaymentUrlResponse
import com.dorrodor.R
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.model.digitalservice.SCCartItem
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.RaisedButton
import com.dorrodor.common.view.components.SwipeToDeleteCallback
import com.dorrodor.databinding.CartFragmentBinding
import com.dorrodor.digitalservices.actionlistener.cart.CartItemAction
import com.dorrodor.digitalservices.adapter.cart.CartAdapter
import com.dorrodor.digitalservices.viewmodel.cart.CartViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.EndlessRecyclerOnScrollListener
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.mobilepayment.MobilePaymentActivity
import com.dorrodor.mobilepayment.OpenWith
import com.dorrodor.settings.view.DividerItemDecoration
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class CartFragment : SCGenericFragment(), CartAdapter.Listener, CartViewModel.Listener, CartItemAction {
    /**
     * Set only between onCreateView and onDestroyView; callbacks arriving outside that window use
     * safe calls, so they leave the views untouched.
     */
    private var binding: CartFragmentBinding? = null

    /**
     * Built on first use with this fragment as the listener that receives cart, payment and delete
     * results.
     */
    private val viewModel: CartViewModel by lazy {
        CartViewModel(context, this)
    }
    private val adapter by lazy { CartAdapter(viewModel, this, this) }

    /**
     * Page counting lives in this listener; updateListView resets it on forced loads and reads its
     * page to choose which loading indicator to show.
     */
    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(page: Int) {
            if (!viewModel.isEndReached) {
                updateListView()
            }
        }
    }

    // region Companion

    companion object {
        fun instance(): CartFragment = CartFragment()
    }

    // endregion

    // region Overrides
    override val title: String? get() = JWLocalizer.get(R.string.orderDetails_title, activity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is bound into the layout so data-bound views read their state from it.
        binding = CartFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@CartFragment.viewModel
            swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
            swipeRefreshLayout.setOnRefreshListener {
                updateListView(true)
            }
            recyclerView.setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, null, true, true))
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.adapter = adapter

            // The lazy helper is first read here, after construction, so swipeHandler, which is
            // declared below it, is already initialized.
            itemTouchHelper.attachToRecyclerView(recyclerView)
            // A real drawable is always passed here, so initCheckoutButton always replaces the
            // background.
            initCheckoutButton(this.cartFragmentFooterInclude.buttonCheckout, R.drawable.raised_btn_google)
        }
        return binding?.root
    }

    private fun initCheckoutButton(buttonCheckout: RaisedButton, res: Int) {
        // Passing -1 keeps the button's existing background, and only the text colour is changed.
        if (res != -1) {
            buttonCheckout.setBackgroundResource(res)
        }
        buttonCheckout.setTextColor(SCUtils.getColorFromResID(activity, R.color.scPrimaryDarkest))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        setBackIconToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy; later callbacks then
        // see null.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter belongs to the fragment rather than to a single view, so it is cleaned up
        // here and not in onDestroyView.
        adapter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume forces a reload from the first page.
        updateListView(true)
    }

    // endregion

    // region Listener - CartViewModel.Listener

    override fun onCartItemsLoaded(throwable: Throwable?, hasFinalizeCartError: Boolean) {
        // The spinner stops on both success and failure.
        binding?.swipeRefreshLayout?.isRefreshing = false
        if (throwable == null) {
            notifyViewModelAndAdapter()
        } else {
            // On failure the message depends on whether finalizing the cart failed, and confirming
            // the dialog leaves the screen.
            showOkAlertDialog(if (hasFinalizeCartError) R.string.common_label_BUSINESS_finalizeCartError else R.string.businessModel_cart_error_total,
                R.string.generic_warning,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        runGoBack()
                    }

                    override fun dialogCallBackNegative() {
                    }
                })
        }
    }

    private fun notifyViewModelAndAdapter() {
        viewModel.notifyChange()
        adapter.notifyNewItems()
    }

    override fun openDetails(item: SCCartItem) {
    }

    fun updateListView(forced: Boolean = false) {
        // A non-forced request is dropped while the refresh spinner shows, so the spinner also
        // works as a busy flag; forced requests always go through.
        if (binding?.swipeRefreshLayout?.isRefreshing == true && !forced) {
            return
        }

        if (forced) {
            scrollListener.reset()
        }

        // The first page uses the pull-to-refresh spinner, and later pages show the adapter's
        // loading-more indicator instead.
        if (scrollListener.page == 1) {
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            adapter.setLoadingMore()
        }
        viewModel.doCallGetCart()
    }

    // endregion

    // region Listener - CartAdapter.Listener / CartItemAction
    override fun onCheckoutButtonClick() {
        viewModel.doCallGetPaymentUrl()
    }

    override fun onPaymentUrl(paymentUrl: PaymentUrlResponse?, throwable: Throwable?) {
        // Without a URL, an error dialog shows the throwable's label when there is one; otherwise
        // the returned item is handed to the payment screen, and its result arrives in
        // paymentResultLauncher.
        if (paymentUrl != null) {
            MobilePaymentActivity.startForResult(
                this,
                OpenWith(OpenWith.Type.CART_ITEM, paymentUrl.item),
                CartActivity::class.java,
                paymentResultLauncher)
        } else {
            showOkAlertDialog(if (throwable != null) throwable.getJWErrorMessageLabel() else null, R.string.businessModel_mobilePayment_error, R.string.generic_error)
        }
    }

    override fun onUpdateQuantity(item: SCCartItem, unitToUpdate: Int, isIncrease: Boolean) {
        viewModel.doCallUpdateQuantity(item, unitToUpdate, isIncrease)
    }

    override fun deleteItemFromCart(item: SCCartItem, adapterPosition: Int?) {
        // The host is cast to SCActivity. The dialog cannot be cancelled, so the user must choose
        // Yes or No, and No must run to restore a swiped-away row.
        val builder = AlertDialog.Builder(activity as SCActivity)
            .apply {
                setCancelable(false)
                setTitle(JWLocalizer.get(R.string.generic_warning, activity))
                setMessage(
                    JWLocalizer.get(
                        R.string.common_label_orderDetails_REMOVE_PRODUCT_MESSAGE,
                        activity))
                // Yes only issues the delete; the list is rebound later in onDeleteItemResult.
                setPositiveButton(JWLocalizer.get(R.string.generic_yes, activity)) { _, _ ->
                    viewModel.doCallDeleteItemFromCart(item)
                }
                setNegativeButton(JWLocalizer.get(R.string.generic_no, activity)) { dialogInterface, _ ->
                    restoreView()
                    dialogInterface.dismiss()
                }
            }

        builder.create().show()
    }

    /**
     * Forces a full rebind: the items are copied, cleared and notified so the list empties, then
     * the copy is put back and notified again, which brings back a row left swiped out. A null
     * list comes back as an empty list.
     */
    private fun restoreView() {
        adapter.notifyNewItems()
        val list = viewModel.items?.toList()
        viewModel.items = null
        notifyViewModelAndAdapter()
        viewModel.items = list?.toList() ?: listOf()
        notifyViewModelAndAdapter()
    }
    // endregion

    // region Listener - CartViewModel.Listener
    override fun onDeleteItemResult(success: Boolean, messageError: String?) {
        // Rebinds on both outcomes, so a swiped row reappears if the delete failed and the list
        // shows the current items if it succeeded.
        restoreView()

        if (!success) {
            showOkAlertDialog(messageError, R.string.error_generic_message, R.string.generic_error)
        }
    }

    // endregion

    // region DeleteItemSwipeHandler
     val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(swipeHandler) }

    /**
     * After each swipe, enabled or disabled, the helper is detached and reattached to the current
     * RecyclerView to reset its touch state for the swiped row.
     */
    private val swipeHandler = object : SwipeToDeleteCallback() {
        override fun handleSwipe(viewHolder: RecyclerView.ViewHolder) {
            // getItem can return null for a position, and then only the helper reset happens.
            val item = adapter.getItem(viewHolder.absoluteAdapterPosition)
            if (item != null) {
                deleteItemFromCart(item, viewHolder.absoluteAdapterPosition)
            }
            itemTouchHelper.attachToRecyclerView(null)
            itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
        }

        override fun handleDisabledSwipe(viewHolder: RecyclerView.ViewHolder) {
            itemTouchHelper.attachToRecyclerView(null)
            itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
        }
    }
        .apply {
            // The lambda ignores the position and depends only on installer mode.
            isDisabledForPosition = { AvailableFeaturesChecker.isInstallerMode() }
        }

    // endregion

    // region activityResultLaunchers
        private fun onPaymentCompleted() {
        // The progress dialog stays up while purchased features reload, and the screen goes back
        // before the dialog is hidden.
        showProgressDialog()
        PurchasedFeatures.loadFeatures { _,  _ ->
            runGoBack()
            hideProgressDialog()
        }
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created; any result code other than RESULT_OK
     * is ignored.
     */
    private val paymentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onPaymentCompleted()
        }
    }
    // endregion
}
