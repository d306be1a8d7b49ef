/*
 * Shows a popup that lists the variants of one digital-service product, so the user can pick
 * quantities and add them to the cart. The product and a wallet flag come in as JSON strings in
 * the fragment arguments, set by getInstance. getContentView turns them into an
 * AddToCartDialogViewModel and wires a paged RecyclerView to the lazily built adapter. Quantity
 * changes and load callbacks flow back through onUpdateQuantity and finishUpdate, which keep the
 * add-to-cart button and the list current. When the dialog is hosted by AddToCartDialogActivity, a
 * menu item mirrors the button, and a successful add finishes that activity instead of dismissing.
 */
package com.dorrodor.digitalservices.view.addtocart

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductVariantImpl
import com.dorrodor.business.model.digitalservice.SCWalletProduct
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.AddToCartDialogBinding
import com.dorrodor.digitalservices.actionlistener.addtocart.AddToCartDialogActionListener
import com.dorrodor.digitalservices.actionlistener.addtocart.ProductVariantItemActionListener
import com.dorrodor.digitalservices.adapter.addtocart.AddToCartDialogAdapter
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesFragment
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonFragment
import com.dorrodor.digitalservices.view.wallet.WalletServicesFragment
import com.dorrodor.digitalservices.viewmodel.addtocart.AddToCartDialogViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class AddToCartDialog(
    ): SCDialogFragment(), AddToCartDialogActionListener, ProductVariantItemActionListener {

    /**
     * Set in getContentView and cleared in onDestroyView, so the fragment does not keep views
     * alive after they are destroyed.
     */
    private var binding: AddToCartDialogBinding? = null

    var viewModel: AddToCartDialogViewModel? = null

    private var addToCartButton: FlatButton? = null

    /**
     * Tablets use 80% of the screen width; other devices use the full width.
     */
    override val screenSizeRationW: Float = if(AvailableFeaturesChecker.isTablet()) 0.8f else 1.0f
    override val screenSizeRationH: Float = if(AvailableFeaturesChecker.isInstallerMode()) 0.9f else .7f

    private var fromWallet: Boolean = false

    override fun getMode(): Mode = Mode.POPUP

    var gridSize = if( AvailableFeaturesChecker.isTablet() ) 2 else 1

    /**
     * Re-parses the arguments on every read. A missing flag parses to null and selects the
     * common-product branch, and a missing product falls back to an empty instance whose title
     * resource id defaults to 0.
     */
    override val title: String get() {
        val fromWallet: Boolean? = SCBundleUtils.gson.fromJson(getArguments()?.getString(FROM_WALLET),
            Boolean::class.javaObjectType)

        return if(fromWallet != null && fromWallet){
            val serviceProduct = SCBundleUtils.gson.fromJson(getArguments()?.getString("SCWalletProduct"),
                SCWalletProduct::class.java) ?: SCWalletProduct()
            JWLocalizer.get(R.string.itemPurchase_title, getActivity(), mapOf(
                "item" to JWLocalizer.get(serviceProduct.type?.titleResId?:0,
                    getActivity())))

        }else{
            val serviceProduct = SCBundleUtils.gson.fromJson(getArguments()?.getString("SCProductCommon"),
                SCProductCommon::class.java) ?: SCProductCommon()
            JWLocalizer.get(R.string.itemPurchase_title, getActivity(), mapOf(
                "item" to JWLocalizer.get(serviceProduct.type?.titleResId?:0,
                    getActivity())))
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back and outside taps cannot close the dialog, so it closes only through the cancel
        // button or a successful add.
        isCancelable = false

        val binding = AddToCartDialogBinding.inflate(inflater, container, false)
        this.binding = binding

        val fromWallet: Boolean = SCBundleUtils.gson.fromJson(getArguments()?.getString(FROM_WALLET),
            Boolean::class.javaObjectType) ?: false

        this.fromWallet = fromWallet

        val viewModel = if(fromWallet) {
            val serviceProduct = SCBundleUtils.gson.fromJson(getArguments()?.getString("SCWalletProduct"),
                SCWalletProduct::class.java) ?: SCWalletProduct()

            AddToCartDialogViewModel(this,serviceProduct, fromWallet)

        }else{
            val serviceProduct = SCBundleUtils.gson.fromJson(getArguments()?.getString("SCProductCommon"),
                SCProductCommon::class.java) ?: SCProductCommon()

            AddToCartDialogViewModel(this,serviceProduct, fromWallet)
        }

        this.viewModel = viewModel

        // This is the first access of the lazy adapter, so it must stay after the view model is
        // assigned. Otherwise the adapter would capture a null view model for good.
        viewModel.adapter = adapter

        binding.viewModel = viewModel

        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, getActivity())) { dismiss() }

        addToCartButton = addButton(JWLocalizer.get(R.string.common_label_BUSINESS_ADD_TO_CART, getActivity())) {
            this.viewModel?.addProductVariantToCart()
        }

        // Sets the button's initial enabled state right after it is created, before any quantity
        // change arrives.
        detectIfAddToCartBtnCanEnable()

        val adapter = adapter

        val recyclerView = binding.recyclerView

        recyclerView.setHasFixedSize(false)
        // Without an item animator, the full notifyDataSetChanged refreshes redraw rows without
        // change animations.
        recyclerView.itemAnimator = null

        val layoutManager = LinearLayoutManager(getActivity())

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with 20 items loaded, a last visible position of 18 gives 20 <= 20 and
                // triggers loading, while 17 gives 20 <= 19 and does not. The isLoading and
                // isEndReached checks prevent overlapping requests and requests past the last
                // page.
                val proportionTriggeringFutureLoad = 2

                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem=layoutManager.findLastVisibleItemPosition()

                this@AddToCartDialog.viewModel?.let { vm->
                    if(!vm.isLoading
                        && totalItemCount <= lastVisibleItem + proportionTriggeringFutureLoad
                        && !vm.isEndReached){
                        vm.loadMore(false){
                            finishUpdate()
                        }
                    }
                }
            }
        })

        recyclerView.addItemDecoration(SpacesItemDecoration())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference once the view hierarchy is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reload the items when none are loaded yet
        val viewModel = viewModel ?: return

        // Loads only when the list is still empty, so resuming after data is present keeps the
        // current list and quantities.
        if(viewModel.items.isEmpty()){
            viewModel.reload(showLoader = true) {
                finishUpdate()
            }
        }
    }

    // AddToCartDialogActionListener

    override fun onItemAddedToCart(
        success: Boolean,
        errorMessage: String?,
        someItemNotAdded: Boolean
    ) {
        // Results are ignored when the host is not an SCActivity, because alerts and fragment
        // lookup need it.
        val scActivity = getActivity() as? SCActivity ?: return

        if(success) {
            // When hosted by the standalone activity, closing that activity replaces the dismiss
            // below.
            if(scActivity is AddToCartDialogActivity){
                scActivity.finish()
                return
            }

            // Each open services fragment, found by its class-name tag, is told to refresh. Both
            // can be notified in the same call.
            val activeServicesFragment = scActivity.supportFragmentManager.findFragmentByTag(
                    ActiveServicesFragment::class.java.name)

            if(activeServicesFragment != null){
                (activeServicesFragment as? BusinessServiceCommonFragment)?.onItemAddedToCart()
            }

            val walletServicesFragment = scActivity.supportFragmentManager.findFragmentByTag(
                WalletServicesFragment::class.java.name)

            if(walletServicesFragment != null){
                (walletServicesFragment as? BusinessServiceCommonFragment)?.onItemAddedToCart()
            }

            dismiss()

        }else {

            // A message from the failed add takes priority; the generic add-item error is shown
            // only when none is given.
            errorMessage?.let {
                scActivity.showOkAlertDialog(
                        it,
                        JWLocalizer.get(R.string.generic_error,scActivity))
                return
            }

            scActivity.showOkAlertDialog(
                JWLocalizer.get(R.string.businessModel_cart_error_addItem,scActivity),
                JWLocalizer.get(R.string.generic_error,scActivity))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add_to_cart_dialog, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Keeps the menu item's style and enabled state in step with the add-to-cart button. With no
     * button yet, the item is disabled.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {

        val addToCartMenuItem = menu.findItem(R.id.addToCart)

        addToCartMenuItem?.title = getLocalized(R.string.common_label_BUSINESS_ADD_TO_CART).uppercase()

        // Style and enable the menu item like the add-to-cart button
        addToCartMenuItem?.setupStyle(addToCartButton?.isEnabled ?: false)
        addToCartMenuItem?.setEnabled(addToCartButton?.isEnabled ?: false)

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // Runs the same add action as the dialog button and consumes the event.
            R.id.addToCart -> {
                viewModel?.addProductVariantToCart()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The options menu exists only in the activity host; as a popup, the dialog uses its own
        // buttons.
        if (getActivity() is AddToCartDialogActivity)
            setHasOptionsMenu(true)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // ProductVariantItemActionListener

    override fun onUpdateQuantity(item: SCProductVariantImpl) {
        // Any quantity change can make the selection valid or invalid, so the button state is
        // recomputed each time.
        detectIfAddToCartBtnCanEnable()
    }

    // Private methods

    private fun detectIfAddToCartBtnCanEnable(){

        val vm = viewModel

        if(vm != null ){
            addToCartButton?.isEnabled = vm.isAddToCartButtonEnabled
        }else {
            addToCartButton?.isEnabled = false
        }

        // Invalidating the menu makes onPrepareOptionsMenu run again, so the menu item picks up
        // the new button state.
        if ( getActivity() is AddToCartDialogActivity ) getActivity()?.invalidateOptionsMenu()
    }

    /**
     * With space S, every row gets S on the left and right and S/2 below. The first row also gets
     * S on top and the last row gets S below. With a single row, only the first-row rule applies,
     * so its bottom stays S/2.
     */
    private inner class SpacesItemDecoration: RecyclerView.ItemDecoration() {
        /**
         * Reads resources when the decoration is constructed, which happens in getContentView
         * while the fragment is attached.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.apply {
                bottom = space / 2
                left = space
                right = space
            }

            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = space
            }else{
                parent.adapter?.let { adapter->
                    if(parent.getChildAdapterPosition(view) + 1 == adapter.itemCount){
                        outRect.bottom = space
                    }
                }
            }
        }
    }



    // Adapter

    val adapter by lazy {

        // Built once on first access, using the view model and its flags as they are at that
        // moment. The listener object relies entirely on the interface's default members.
        AddToCartDialogAdapter(
            viewModel,
            viewModel?.item?.type,
            viewModel?.isSingleOptionPurchase == true,
            this@AddToCartDialog,
            object : ListAdapterListener<SCProductVariantImpl> {}
        )
    }

    // Finish update data

    internal fun finishUpdate(){
        // Redraws the whole list and refreshes data-bound fields. For a single-variant end-user
        // view model, it also recalculates the dialog size for the new content.
        adapter.notifyDataSetChanged()
        viewModel?.notifyChange()

        if(viewModel?.isSingleVariantAndIsEndUser == true){
            calculateDimension()
        }
    }

    companion object {

        /**
         * Argument key whose value is the flag encoded as a JSON string and decoded again with the
         * same gson instance.
         */
        const val FROM_WALLET = "fromWallet"
        /**
         * When fromWallet is true, the item must be an SCWalletProduct, or the cast throws
         * ClassCastException. Each branch stores the product under the key that title and
         * getContentView read for that mode.
         */
        fun getInstance(item: SCProductCommon, fromWallet : Boolean = false): AddToCartDialog =
            AddToCartDialog().apply {
                if(fromWallet){
                    arguments = Bundle().apply {
                        putSerializable("SCWalletProduct", SCBundleUtils.gson.toJson(item as SCWalletProduct))
                    }
                }else{
                    arguments = Bundle().apply {
                        putSerializable("SCProductCommon", SCBundleUtils.gson.toJson(item))
                    }
                }
                (this.arguments ?: Bundle()).putSerializable(FROM_WALLET, SCBundleUtils.gson.toJson(fromWallet))
            }

    }
}
