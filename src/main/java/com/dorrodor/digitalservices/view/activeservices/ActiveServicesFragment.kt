/*
 * Shows the user's active digital services as cards and turns each card's button taps into a
 * trial, cart, renewal, recurring-payment or priority-tech action. A refresh runs in a fixed
 * order: the swipe spinner turns on, the user profile is fetched, then the active services, then
 * doCallGetCart. onGetCartComplete ends the cycle by updating each card fragment found by its
 * service-type tag and clearing the spinner and progress dialog. The spinner's isRefreshing flag
 * also acts as a guard, because both footer-button handlers ignore taps while it is set. Actions
 * that change server state, such as starting a trial or toggling recurring payment, finish by
 * calling performOnRefresh to reload everything.
 */
package com.dorrodor.digitalservices.view.activeservices

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.common.view.SCActivity
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessActionListener
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonFragment
import com.dorrodor.digitalservices.view.wallet.assignprioritytech.AssignPriorityTechFragment
import com.dorrodor.digitalservices.viewmodel.activeservices.ActiveServicesViewModel
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

class ActiveServicesFragment :
    BusinessServiceCommonFragment(),
    BusinessActionListener {

    /**
     * Holds the items from the last successful fetch, and onGetCartComplete reads them back
     * through viewModel.items to find the cards to update.
     */
    override val viewModel = ActiveServicesViewModel()

    /**
     * Resolved on every read with the fragment's current context rather than stored once.
     */
    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_BUSINESS_ACTIVE_SERVICES_TITLE, context)
    }

    // Refresh
    override fun performOnRefresh() {
        // Set before any request so the tap guards in the button handlers are active for the whole
        // reload; onGetCartComplete clears it.
        binding?.swipeRefreshLayout?.isRefreshing = true
        // The success flag is ignored, so the services are fetched even when the profile request
        // failed.
        getUserProfile { success ->
            getActiveServices()
        }
    }

    private fun getActiveServices() {
        // On error the list keeps its previous content, but doCallGetCart still runs so the
        // refresh reaches its cart step.
        viewModel.getActiveServices { items, throwable ->
            if (throwable == null) {
                populateList(items)
            }

            doCallGetCart()
        }
    }

    override fun onGetCartComplete() {
        val scActiveServiceProducts = viewModel.items
        // Each card fragment is tagged with its service type's value, so an item with no type has
        // no card to update here. Two items of the same type give the same tag twice, and that
        // card is then updated twice.
        val tags: List<String> = scActiveServiceProducts.mapNotNull {
            it.type?.value
        }
        val commonFragments: List<BusinessServiceCommonCardFragment> = tags.mapNotNull {
            try {
                childFragmentManager.findFragmentByTag(it) as? BusinessServiceCommonCardFragment
            } catch (e: IllegalStateException) {
                // The lookup can fail in the fragment manager's current state; skip this tag.
                null
            }

        }

        commonFragments.forEach { commonFragment ->
            updateCommonCardFragment(commonFragment)
        }

        // Also closes a progress dialog opened by the trial or recurring flows, since a successful
        // one of those ends in a refresh.
        hideProgressDialog()
        activity?.invalidateOptionsMenu()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    // BusinessActionListener
    override fun onReadMorePressed(viewModel: BusinessServiceCommonCardViewModel) {
        showDescriptionAlert(viewModel)
    }

    override fun onFirstButtonPressed(viewModel: BusinessServiceFooterWithButtonCardViewModel,
                                      scProductCommon: SCProductCommon,
                                      scProductItem: SCProductItem, userRoleStatus: UserRoleStatus?) {
        // Taps are dropped while a refresh is running, because the items behind the cards are
        // being reloaded.
        if (binding?.swipeRefreshLayout?.isRefreshing == true)
            return

        // Dispatch example: PRIORITY_TECH_SUPPORT with InstallerBasic shows the trial alert, with
        // OrganizationAdmin opens the details screen, and with a null or other role does nothing.
        // The eSIM and access-right types go to the cart whatever the role.
        when (scProductCommon.type) {
            SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                // Priority Tech Support
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> showTrialAlert(scProductCommon) // try
                    is UserRoleStatus.OrganizationAdmin -> didTapOnPriorityTechDetails(scProductCommon) // info
                    is UserRoleStatus.OrganizationInstaller -> notYetImplemented()
                    else -> return
                }
            }
            SCServiceType.MONITORING -> {
                // Monitoring
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> showTrialAlert(scProductCommon) // try
                    else -> return
                }
            }
            SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
            SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                didTapOnAddToCartForInstaller(scProductCommon)
            }
            else -> {
                return
            }
        }
    }

    override fun onSecondButtonPressed(viewModel: BusinessServiceFooterWithButtonCardViewModel,
                                       scProductCommon: SCProductCommon,
                                       scProductItem: SCProductItem, userRoleStatus: UserRoleStatus?) {
        if (binding?.swipeRefreshLayout?.isRefreshing == true)
            return

        // The second button acts only for an InstallerBasic on the priority tech or monitoring
        // types, adding the product to the cart; every other case is a no-op.
        when (scProductCommon.type) {
            SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE,
            SCServiceType.MONITORING -> {
                // Priority Tech Support, Monitoring
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> didTapOnAddToCartForInstaller(scProductCommon)
                    else -> return
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * Counters have no meaning in this list, so both counter callbacks are left empty.
     */
    override fun onFirstCounterPressed(businessItemCommon: SCProductCommon) {
        // Nothing to do on this screen
    }

    override fun onSecondCounterPressed(businessItemCommon: SCProductCommon) {
        // Nothing to do on this screen
    }

    override fun onRecurringChanged(viewModel: BusinessServiceFooterCardViewModel,
                                    businessItemCommon: SCProductCommon,
                                    userRoleStatus: UserRoleStatus?,
                                    isOn: Boolean,
                                    onCancel: () -> Unit) {
        // Every path that does not end in a refresh calls onCancel: the second lambda, the
        // negative dialog button and a failed update. Only a successful update skips it.
        BusinessUtils.checkUserPurchasePermissions(activity as SCActivity,
                Settings.get(context),
                {
                    // The message depends on the new switch state, asking either to activate or to
                    // remove recurring payment.
                    showOkAlertDialog(
                            if (isOn) R.string.common_label_BUSINESS_message_activateRecurringPayment
                            else R.string.common_label_BUSINESS_message_removeRecurringPayment,
                            R.string.generic_warning,
                            object : SCActivity.DialogCallBack {
                                override fun dialogCallBackPositive() {
                                    showProgressDialog()

                                    // Only the first product item's id is sent, and a product with
                                    // no items sends a null id.
                                    val item = businessItemCommon.items.firstOrNull()
                                    BusinessUtils.updateRecurring(item?.id, isOn) { success, throwable ->
                                        if (success) {
                                            performOnRefresh()
                                        } else {
                                            // Shows the server's error label when there is one and
                                            // falls back to the generic error message otherwise.
                                            showOkAlertDialog(
                                                    throwable?.let { it.getJWErrorMessageLabel() },
                                                    R.string.error_generic_message,
                                                    R.string.generic_error)
                                            onCancel()
                                        }

                                        // Runs on both outcomes; after a success performOnRefresh
                                        // has already started, and onGetCartComplete hides the
                                        // dialog again at the end of it.
                                        hideProgressDialog()
                                    }
                                }

                                override fun dialogCallBackNegative() {
                                    onCancel()
                                }
                            }, true)
                },
                {
                    onCancel()
                }
        )
    }

    override fun onAddToCartPressed(viewModel: BusinessServiceFooterCardViewModel,
                                    businessItemCommon: SCProductCommon,
                                    userRoleStatus: UserRoleStatus?) {
        // Adds to the cart without looking at the role or service type.
        didTapOnAddToCartForInstaller(businessItemCommon)
    }

    override fun onRenewPressed(viewModel: BusinessServiceFooterCardViewModel,
                                businessItemCommon: SCProductCommon,
                                userRoleStatus: UserRoleStatus?,
                                canRenew: Boolean) {
        // The service cannot be renewed at the moment.
        if (!canRenew) {
            // canRenew being false stops here with a warning that the renewal is already in the
            // cart.
            showOkAlertDialog(R.string.common_label_BUSINESS_RENEW_alreadyAddedToCart, R.string.generic_warning)
            return
        }

        when (businessItemCommon.type) {
            SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> didTapOnAddToCartForInstaller(businessItemCommon)
                    else -> {
                        // Any role other than InstallerBasic, null included, opens the assignment
                        // screen, passing the role's userId, which is null when there is no role.
                        val assignPriorityTechFragment = AssignPriorityTechFragment.getInstance(
                                businessItemCommon,
                                userRoleStatus?.userId
                        )
                        pushFragment(assignPriorityTechFragment, R.id.frame_container)
                    }
                }
            }
            SCServiceType.MONITORING -> {
                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> didTapOnAddToCartForInstaller(businessItemCommon)
                    else -> return
                }
            }
            SCServiceType.ENTERPRISE -> {
                // Read from the stored user's current role; it counts as not owner when there is
                // no user or role.
                val isOwner = Settings.get(context).user?.getCurrentRole()?.isOrganizationOwner ?: false

                when (userRoleStatus) {
                    is UserRoleStatus.InstallerBasic -> didTapOnAddToCartForInstaller(businessItemCommon)
                    else -> {
                        // Example: a non-basic user who is not the owner and has hasBuyRights
                        // false or null gets no action and no message.
                        if (isOwner) {
                            didTapOnAddToCartForInstaller(businessItemCommon)
                        } else {
                            if (userRoleStatus?.permissions?.hasBuyRights == true) {
                                didTapOnAddToCartForInstaller(businessItemCommon)
                            }
                        }
                    }
                }
            }
            else -> {
                return
            }
        }
    }

    // Priority Tech Buttons
    private fun didTapOnPriorityTechDetails(businessItemCommon: SCProductCommon) {
        // The push is handed to checkAction as its action, with organization expiry checking
        // switched on in the parameters block.
        checkAction(this, { parameters ->
            parameters.checkOrganizationIsExpired = true
        }, {
            val assignedPriorityTechFragment = AssignedPriorityTechFragment.getInstance(businessItemCommon)
            pushFragment(assignedPriorityTechFragment, R.id.frame_container)
        })
    }

    override val fromWallet: Boolean
        get() = false

    private fun showTrialAlert(businessItemCommon: SCProductCommon) {
        // The first variant is passed as the preselected one, or null when the product has no
        // variants.
        showTrialAlert(businessItemCommon,
                businessItemCommon.variant.firstOrNull(),
                true, { _, variant ->
            showProgressDialog()

            // A started trial reloads the whole list, so the progress dialog is closed by the
            // refresh; a failure closes it here and shows the error.
            viewModel.startTrial(businessItemCommon.type, variant) { success, throwable ->
                if (success) {
                    performOnRefresh()
                } else {
                    hideProgressDialog()
                    showOkAlertDialog(
                            throwable?.let { it.getJWErrorMessageLabel() },
                            R.string.error_generic_message,
                            R.string.generic_error)
                }
            }
        })
    }

    companion object {
        /**
         * Plain factory with no arguments or bundle; all state comes from the fetches done on
         * refresh.
         */
        fun getInstance(): ActiveServicesFragment {
            return ActiveServicesFragment()
        }
    }
}
