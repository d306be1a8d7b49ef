/*
 * Abstract base screen for business services that shows a set of product cards, a pull-to-refresh
 * layout and a cart toolbar button with an item-count badge. On resume it first fills the card
 * slots from the view model's cached items, then starts a refresh through the subclass's
 * performOnRefresh. It then fetches the cart total and invalidates the menu, so
 * onPrepareOptionsMenu redraws the badge. An add-to-cart tap runs through a finalize-cart-error
 * check, then for end users a variant/installer decision, then a purchase-permission check, and
 * finally opens AddToCartDialog, whose dismissal triggers another refresh. Subclasses supply the
 * view model, performOnRefresh and onGetCartComplete.
 */
package com.dorrodor.digitalservices.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductVariant
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.databinding.BusinessServicesCommonFragmentBinding
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.view.addtocart.AddToCartDialog
import com.dorrodor.digitalservices.view.cart.CartActivity
import com.dorrodor.digitalservices.view.footer.BusinessServiceFooterCardFragment
import com.dorrodor.digitalservices.view.footer.BusinessServiceFooterOnlyButtonFragment
import com.dorrodor.digitalservices.view.remotemonitoring.BusinessServiceCommonCardImpl
import com.dorrodor.digitalservices.view.wallet.askinstallerforbuy.AskInstallerForBuyFragment
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonViewModel
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

abstract class BusinessServiceCommonFragment : SCGenericFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through safe calls
     * and does nothing once the view is gone.
     */
    protected var binding: BusinessServicesCommonFragmentBinding? = null

    /**
     * Stays null unless a subclass overrides it; populateList and updateCommonCardFragment then
     * return early, and the badge count reads as 0.
     */
    open val viewModel: BusinessServiceCommonViewModel? = null
    /**
     * Chooses FROM_WALLET or FROM_ACTIVE for every card and is passed on to AddToCartDialog.
     */
    open val fromWallet: Boolean = false
    /**
     * Gates the cart menu item and the total-items call; when false, doCallGetCart goes straight
     * to onGetCartComplete.
     */
    open var hasCart: Boolean = true

    //region View life cycle

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        (activity as? SCMenuLeftActivity)?.restoreDrawerMenuButton()
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu run and the cart item appears.
        setHasOptionsMenu(true)
        val binding = BusinessServicesCommonFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
        binding.swipeRefreshLayout.setOnRefreshListener { performOnRefresh() }
        // Stored only after it is fully configured, so other methods never see a half-set binding.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Cached items are shown first, so cards appear before the refresh finishes.
        populateList(viewModel?.items.orEmpty())
        // Setting isRefreshing from code does not fire the refresh listener, so performOnRefresh
        // is called directly on the next line.
        binding?.swipeRefreshLayout?.isRefreshing = true
        performOnRefresh()
        // Invalidating makes onPrepareOptionsMenu read the new totalItemCount and redraw the
        // badge.
        doCallGetTotalItems { activity?.invalidateOptionsMenu() }
        // Paired with the unregister in onPause, so the monitor is active only while the screen is
        // resumed.
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
    }

    override fun onPause() {
        super.onPause()
        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
    }

    //endregion


    //region Business logic

    protected fun populateList(scProduct: List<SCProductCommon>) {
        val safviewModel = viewModel ?: return

        val containerFramesChildren = binding?.containerFrames?.children
        // The slots are the existing children of containerFrames, so the number of cards is capped
        // by the layout. For example, with 3 frames and 2 products the third frame is hidden, and
        // with 3 frames and 5 products the last two products are not shown.
        val viewsId = containerFramesChildren.orEmpty().toList()
        val userRoleStatus = safviewModel.userRoleStatus
        for ((index, viewId) in viewsId.withIndex()) {
            val businessItemCommon = scProduct.getOrNull(index)
            if (businessItemCommon == null) {
                viewId.visibility = View.GONE
            } else {
                val fragment = BusinessServiceCommonCardImpl.getInstance(
                        if (fromWallet) BusinessServiceCommonCardFragment.KindOfCard.FROM_WALLET
                        else BusinessServiceCommonCardFragment.KindOfCard.FROM_ACTIVE,
                        businessItemCommon,
                        userRoleStatus
                )
                // Each card fragment is placed into its slot's view id, tagged with the product
                // type value.
                pushChild(viewId.id, fragment, tag = businessItemCommon.type?.value)

                viewId.visibility = View.VISIBLE
            }
        }
        // In installer mode every visible card gets the same share of the container
        if (AvailableFeaturesChecker.isInstallerMode()) {
            // For example, 2 visible slots give a weightSum of 2, so each card takes half the
            // width. Outside installer mode the sum is fixed at 1.
            val totalVisiblePages = viewsId.count { it.visibility == View.VISIBLE }
            binding?.containerFrames?.weightSum = totalVisiblePages.toFloat()
        } else {
            binding?.containerFrames?.weightSum = 1f
        }
    }

    /**
     * Looks up the footer child in the card's own child fragment manager, using the card kind's
     * name as the tag. It hands the view model's current cart to whichever of the two footer types
     * it finds; any other fragment is left untouched.
     */
    protected fun updateCommonCardFragment(businessServiceCommonCardFragment: BusinessServiceCommonCardFragment) {
        val safviewModel = viewModel ?: return
        val childFm = businessServiceCommonCardFragment.childFragmentManager
        val kindOfCard = businessServiceCommonCardFragment.kindOfCard
        val kindOfCardString = kindOfCard?.name

        val foundedFragment = childFm.findFragmentByTag(kindOfCardString) ?: return

        if (foundedFragment is BusinessServiceFooterOnlyButtonFragment) {
            foundedFragment.setNewCart(safviewModel.scCart)
        } else if (foundedFragment is BusinessServiceFooterCardFragment) {
            foundedFragment.setNewCart(safviewModel.scCart)
        }
    }

    //endregion


    fun getUserProfile(callback: (Boolean) -> Unit) {
        // The user is stored in settings only when the update returns one, and the callback
        // reports whether it did.
        viewModel?.updateUser { user ->
            if (user != null) settings.setUser(user)
            callback(user != null)
        }
    }


    //region OptionsMenu

    override fun onCreateOptionsMenu(
            menu: Menu,
            inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.common_menu_business_model_services, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val cartItem = menu.findItem(R.id.cart_item)
        val searchItem = menu.findItem(R.id.search)
        // The search item from the shared menu is always hidden on these screens.
        searchItem?.isVisible = false
        if (hasCart) {
            cartItem?.isVisible = true
            // A custom action view does not route clicks to onOptionsItemSelected by itself, so
            // the button below forwards them.
            cartItem?.setActionView(R.layout.cart_notification_button)
            val button = cartItem?.actionView?.findViewById<ImageButton>(R.id.button)
            val drawable = SCUtils.getDrawable(activity, R.drawable.ic_mn_digital_services)
            drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    SCColor.scDarker.get(),
                    BlendModeCompat.SRC_IN
            )
            button?.setImageDrawable(drawable)
            val badge = cartItem?.actionView?.findViewById<SCTextViewNoLineSpacing>(R.id.text_view_badge)
            button?.setOnClickListener {
                // The button can only be non-null when cartItem was found, since it is looked up
                // through cartItem's action view.
                onOptionsItemSelected(cartItem!!)
            }
            badge?.visibility = View.INVISIBLE
            // For example, a count of 3 shows "3". A count of 0, or a missing view model, hides
            // the badge while keeping its layout space.
            val totalItemCount = viewModel?.totalItemCount ?: 0
            if (totalItemCount > 0) {
                badge?.visibility = View.VISIBLE
                badge?.text = totalItemCount.toString()
            } else {
                badge?.visibility = View.INVISIBLE
            }
        } else {
            cartItem?.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cart_item) {
            didTapOnOpenCart()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region Action

    protected fun didTapOnAddToCartForInstaller(businessItemCommon: SCProductCommon) {
        // An earlier finalize-cart error blocks every add before any permission check runs.
        if (viewModel?.hasFinalizeCartError == true) {
            showFinalizeCartErrorAlert()
            return
        }
        // The installer path skips the variant/installer decision that the end-user path makes.
        val safActivity = activity as SCActivity
        BusinessUtils.checkUserPurchasePermissions(
                safActivity,
                settings, {
            performOpenAddDialog(businessItemCommon)
        })
    }

    protected fun didTapOnAddToCartForEndUser(businessItemCommon: SCProductCommon) {
        if (viewModel?.hasFinalizeCartError == true) {
            showFinalizeCartErrorAlert()
            return
        }

        // Either buys after the permission check or opens the ask-installer sheet, depending on
        // the product's variants and whether installer mode is allowed.
        checkBuyAvailableForCountry(
                businessItemCommon, {
            val safActivity = activity as SCActivity
            BusinessUtils.checkUserPurchasePermissions(
                    safActivity,
                    settings, {
                performOpenAddDialog(businessItemCommon)
            })
        }, {
            showAskInstallerForBuyFragment(businessItemCommon)
        })

    }

    protected fun showDescriptionAlert(viewModel: BusinessServiceCommonCardViewModel) {
        showOkAlertDialog(viewModel.description, viewModel.title)
    }

    protected fun showTrialAlert(
            scProductCommon: SCProductCommon?,
            variant: SCProductVariant?,
            isOnlyBuy: Boolean,
            onProceed: (SCProductCommon?, SCProductVariant?) -> Unit
    ) {

        // Does nothing when the host is not an SCActivity.
        val safActivity = activity as? SCActivity ?: return

        // A missing trial period becomes an empty string in the message.
        val trialSubscriptionPeriod = variant?.subscriptionTrialPeriod?.toString().orEmpty()
        // The two strings take different placeholder keys, trialSubscriptionPeriod and
        // trialDuration, so each map must match its string.
        val message = if (isOnlyBuy) {
            getLocalized(R.string.common_label_TRIAL_message_onlyBuy, mapOf("trialSubscriptionPeriod" to trialSubscriptionPeriod))
        } else {
            getLocalized(R.string.common_label_TRIAL_message_buyOrRenew, mapOf("trialDuration" to trialSubscriptionPeriod))
        }
        safActivity
                .showOkAlertDialog(
                        message,
                        getLocalized(R.string.generic_warning),
                        object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                // onProceed runs only on "yes"; "no" just closes the dialog.
                                onProceed(scProductCommon, variant)
                            }

                            override fun dialogCallBackNegative() {
                            }
                        },
                        getLocalized(R.string.generic_yes),
                        getLocalized(R.string.generic_no),
                        true
                )
    }

    private fun showFinalizeCartErrorAlert() {
        showOkAlertDialog(R.string.common_label_BUSINESS_finalizeCartError, R.string.generic_warning)
    }

    //endregion


    private fun doCallGetTotalItems(completion: (total: Int) -> Unit) {
        // When hasCart is false, no call is made and the completion never runs.
        if (hasCart) {
            viewModel?.doCallGetTotalItems(completion)
        }
    }

    private fun didTapOnOpenCart() {
        val safActivity = activity as SCActivity
        // Opening the cart goes through the same purchase-permission check as adding to it.
        BusinessUtils.checkUserPurchasePermissions(
                safActivity,
                settings, {
            CartActivity.startActivity(activity)
        })

    }


    //region Installer ASD

    private fun showAskInstallerForBuyFragment(businessItemCommon: SCProductCommon) {
        AskInstallerForBuyFragment.getInstance(businessItemCommon)
                .show(childFragmentManager, "askInstaller")
    }

    //endregion


    private fun checkBuyAvailableForCountry(
            businessItemCommon: SCProductCommon,
            onBuy: () -> Unit,
            onAsk: () -> Unit
    ) {
        // A variant counts only if it is a non-empty collection; null or any non-collection value
        // means no variants.
        val hasVariants = (businessItemCommon.variant as? Collection<*>)?.isNotEmpty() == true
        val installerAppAllowed = AvailableFeaturesChecker.isInstallerAppAllowed()
        // Decision table: no variants and installer not allowed means nothing happens; no variants
        // means ask; installer not allowed means buy; only when both are true does the user choose
        // in a dialog.
        if(hasVariants.not() && installerAppAllowed.not()){
            // Nothing for now!!
            return
        }
        else if(hasVariants.not()){
            onAsk()
            return
        }
        else if(installerAppAllowed.not()){
            onBuy()
            return
        }

        val context = activity?.let { it } ?: return
        val alertDialogBuilder = AlertDialog.Builder(context)
        // Not cancelable, so the user must press ask, buy or cancel; cancel only dismisses the
        // dialog.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(JWLocalizer.get(R.string.generic_warning, context))
        alertDialogBuilder.setMessage(JWLocalizer.get(R.string.common_label_BUSINESS_askInstallerOrBuy_message, context))
        alertDialogBuilder.setNegativeButton(JWLocalizer.get(R.string.common_label_BUSINESS_askInstallerOrBuy_ask, context)) { dialog, which ->
            dialog.dismiss()
            onAsk()
        }
        alertDialogBuilder.setPositiveButton(JWLocalizer.get(R.string.common_label_BUSINESS_askInstallerOrBuy_buy, context)) { dialog, which ->
            dialog.dismiss()
            onBuy()

        }
        alertDialogBuilder.setNeutralButton(JWLocalizer.get(R.string.generic_cancel, context)) { dialog, which ->
            dialog.dismiss()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()

    }


    //region Abstract

    abstract fun onGetCartComplete()


    abstract fun performOnRefresh()

    //endregion

    //region Helper

    fun doCallGetCart() {
        // Without a cart, or without purchase rights, the subclass is told the load is complete
        // straight away, so its completion logic still runs.
        if (hasCart.not()) {
            onGetCartComplete()
            return
        }
        if (isPurchaseEnabled()) {
            viewModel?.doCallGetCart { onGetCartComplete() }
        } else {
            onGetCartComplete()
        }

    }

    private fun isPurchaseEnabled(): Boolean {
        // A null user or a null flag counts as not enabled.
        return settings.user?.purchaseEnabled == User.PurchaseEnabled.ENABLED
    }

    fun performOpenAddDialog(businessItemCommon: SCProductCommon) {
        // Tagged with the dialog's class name in the child fragment manager.
        AddToCartDialog.getInstance(businessItemCommon, fromWallet).apply {
            listener = object : SCDialogFragment.Listener {
                override fun onDismissed() {
                    // Refreshes on every dismissal, whether or not anything was added.
                    performOnRefresh()
                }
            }
        }.show(childFragmentManager, AddToCartDialog::class.java.name)
    }

    protected fun notYetImplemented() {
        showOkAlertDialog(
                R.string.generic_featureNotImplemented,
                R.string.generic_warning
        )
    }

    fun onItemAddedToCart(){
        // Reloads the cart, then the total, and redraws the menu so the badge shows the new count.
        doCallGetCart()
        doCallGetTotalItems {
            activity?.invalidateOptionsMenu()
        }
    }

    //endregion

}
