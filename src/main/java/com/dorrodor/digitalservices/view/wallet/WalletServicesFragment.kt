/*
 * Drives the business wallet screen. A refresh loads the user profile, then the wallet, fills the
 * list only when no error came back, and then calls doCallGetCart. onGetCartComplete then
 * refreshes each card fragment found by its service type tag, hides the progress, rebuilds the
 * menu and stops the swipe spinner. Card buttons are routed by product type and the role status
 * passed in: they open an assignment or creation screen, show an assign dialog, or add the product
 * to the cart. Both button handlers ignore taps while the swipe spinner is showing.
 */
package com.dorrodor.digitalservices.view.wallet

import android.view.Menu
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessActionListener
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonFragment
import com.dorrodor.digitalservices.view.pendingassignment.PendingAssignmentFragment
import com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser.AssignAccessRightEnduserFragment
import com.dorrodor.digitalservices.view.wallet.assignesimtoenduser.SelectDeviceForEsimAssignFragment
import com.dorrodor.digitalservices.view.wallet.assignprioritytech.AssignPriorityTechFragment
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.WalletServicesViewModel
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.utils.AvailableFeaturesChecker

/**
 * Registers itself as the BusinessActionListener, so the card callbacks below arrive here with the
 * tapped product and the caller's role status.
 */
class WalletServicesFragment : BusinessServiceCommonFragment(), BusinessActionListener {

    override val title: String?
        get() = JWLocalizer.get(R.string.common_label_BUSINESS_WALLET_TITLE, context)

    /**
     * Fixed to true for this screen, so anything that reads fromWallet always sees the wallet
     * case.
     */
    override val fromWallet: Boolean
        get() = true

    /**
     * Built directly with the fragment rather than obtained from a provider, so a recreated
     * fragment starts with a new, empty view model.
     */
    override val viewModel: WalletServicesViewModel =
        WalletServicesViewModel()

    override fun performOnRefresh() {
        // The spinner is switched on before the fetch chain starts and is switched off only in
        // onGetCartComplete; the button handlers use it as a busy flag.
        binding?.swipeRefreshLayout?.isRefreshing = true
        // The wallet is requested only inside the profile callback, so it always loads after the
        // profile.
        getUserProfile { getWallet() }
    }

    private fun getWallet() {
        // When an error comes back the list keeps its previous content, but the cart call below
        // still runs on both outcomes.
        viewModel.getWallet { items, error ->
            if (error == null) {
                populateList(items)
            }
            doCallGetCart()
        }
    }

    override fun onGetCartComplete() {
        // Each item's type value is used as a fragment tag; items with no type, or a null value,
        // are skipped.
        viewModel.items.mapNotNull { it.type?.value }
            .mapNotNull {
                // childFragmentManager throws IllegalStateException when the fragment is not
                // attached; that case yields null and is dropped, so a late callback doesn't
                // crash.
                try {
                    childFragmentManager.findFragmentByTag(it)
                } catch (e: IllegalStateException) {
                    null
                }
            }
            .filterIsInstance<BusinessServiceCommonCardFragment>()
            .forEach {
                updateCommonCardFragment(it)
            }
        hideProgressDialog()
        // Forces onPrepareOptionsMenu to run again, so the history item reflects the role and
        // permissions loaded by this refresh.
        activity?.invalidateOptionsMenu()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onReadMorePressed(viewModel: BusinessServiceCommonCardViewModel) {
        showDescriptionAlert(viewModel)
    }

    override fun onFirstCounterPressed(businessItemCommon: SCProductCommon) {

    }

    override fun onFirstButtonPressed(
        viewModel: BusinessServiceFooterWithButtonCardViewModel,
        scProductCommon: SCProductCommon,
        scProductItem: SCProductItem,
        userRoleStatus: UserRoleStatus?
    ) {
        // Ignores taps while a refresh is running, so no action starts against a list that is
        // being replaced.
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            return
        }

        when (scProductCommon.type) {
            SCServiceType.PRIORITY_TECH_SUPPORT,
            SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                // Only organization admins and organization installers can assign priority
                // support; other roles get no response.
                if (userRoleStatus is UserRoleStatus.OrganizationAdmin ||
                    userRoleStatus is UserRoleStatus.OrganizationInstaller
                ) {
                    enterpriseAssignPriorityTechToInstaller(scProductCommon)
                }
            }
            SCServiceType.ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.InstallerBasic) {
                    // With qtyNew 3 the paid flow opens directly. With 0, or any value below 1, a
                    // trial alert is shown first, and only its confirm callback opens creation
                    // with forTrial set to true.
                    val quantity = scProductCommon.qtyNew
                    // Only the first variant is used; an empty variant list gives a null variant
                    // and a null sku.
                    val variant = scProductCommon.variant.firstOrNull()
                    val sku = variant?.sku

                    if (quantity > 0) {
                        installerCreateEnterprise(forTrial = false, sku = sku)
                    } else {
                        showTrialAlert(scProductCommon, variant, isOnlyBuy = true) { _, _ ->
                            installerCreateEnterprise(forTrial = true, sku = sku)
                        }
                    }
                }
            }
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.OrganizationInstaller ||
                    userRoleStatus is UserRoleStatus.OrganizationAdmin ||
                    userRoleStatus is UserRoleStatus.InstallerBasic
                ) {
                    // qtyNew is passed as the upper bound, so the dialog cannot assign more units
                    // than the wallet reports as new.
                    installerAssignItemToUser(
                        defaultItem = scProductCommon,
                        quantityMax = scProductCommon.qtyNew
                    )
                } else if (userRoleStatus is UserRoleStatus.EndUser) {
                    // The end user eSIM path opens device selection without passing the product.
                    enduserAssignEsimToEnduser(scProductCommon)
                }
            }
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.OrganizationInstaller ||
                    userRoleStatus is UserRoleStatus.OrganizationAdmin ||
                    userRoleStatus is UserRoleStatus.InstallerBasic
                ) {
                    installerAssignItemToUser(
                        defaultItem = scProductCommon,
                        quantityMax = scProductCommon.qtyNew
                    )
                } else if (userRoleStatus is UserRoleStatus.EndUser) {
                    enduserAssignAccessRightToEnduser(scProductCommon)
                }
            }
            else -> {}
        }
    }

    override fun onSecondButtonPressed(
        viewModel: BusinessServiceFooterWithButtonCardViewModel,
        scProductCommon: SCProductCommon,
        scProductItem: SCProductItem,
        userRoleStatus: UserRoleStatus?
    ) {
        // Same busy guard as the first button.
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            return
        }

        when (scProductCommon.type) {
            SCServiceType.PRIORITY_TECH_SUPPORT,
            SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.OrganizationAdmin ||
                    userRoleStatus is UserRoleStatus.OrganizationInstaller
                ) {
                    // The second button adds the product to the cart. Installer-side roles use the
                    // installer cart path, and end users use the end user one.
                    didTapOnAddToCartForInstaller(scProductCommon)
                }
            }
            SCServiceType.ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.InstallerBasic) {
                    didTapOnAddToCartForInstaller(scProductCommon)
                }
            }
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.OrganizationInstaller ||
                    userRoleStatus is UserRoleStatus.OrganizationAdmin ||
                    userRoleStatus is UserRoleStatus.InstallerBasic
                ) {
                    didTapOnAddToCartForInstaller(scProductCommon)
                } else if (userRoleStatus is UserRoleStatus.EndUser) {
                    didTapOnAddToCartForEndUser(scProductCommon)
                }
            }
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                if (userRoleStatus is UserRoleStatus.OrganizationInstaller ||
                    userRoleStatus is UserRoleStatus.OrganizationAdmin ||
                    userRoleStatus is UserRoleStatus.InstallerBasic
                ) {
                    didTapOnAddToCartForInstaller(scProductCommon)
                } else if (userRoleStatus is UserRoleStatus.EndUser) {
                    didTapOnAddToCartForEndUser(scProductCommon)
                }
            }
            else -> {}
        }
    }

    override fun onRecurringChanged(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?,
        isOn: Boolean,
        onCancel: () -> Unit
    ) {
        // Every branch is empty, so toggling recurring has no effect on any type and onCancel is
        // never called.
        when (businessItemCommon.type) {
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
            }
            else -> {}
        }
    }

    override fun onAddToCartPressed(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?
    ) {
        // Uses the installer cart path whatever the role status.
        didTapOnAddToCartForInstaller(businessItemCommon)
    }

    override fun onRenewPressed(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?,
        canRenew: Boolean
    ) {
        // Renew has no handling for any type, whatever the value of canRenew.
        when (businessItemCommon.type) {
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE,
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {

            }
            else -> {}
        }
    }

    override fun onSecondCounterPressed(businessItemCommon: SCProductCommon) {
        when (businessItemCommon.type) {
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                viewModel.let {
                    // eSIM pending assignments open for any role that has use rights.
                    if (it.userRoleStatus.permissions.hasUseRights) {
                        val fragment = PendingAssignmentFragment.getInstance(businessItemCommon.type)
                        pushFragment(fragment, R.id.frame_container)
                    }
                }
            }
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                viewModel.let {
                    // Access right pending assignments additionally need installer mode, so a user
                    // with use rights outside installer mode gets nothing.
                    if (AvailableFeaturesChecker.isInstallerMode() &&
                        it.userRoleStatus.permissions.hasUseRights
                    ) {
                        val fragment = PendingAssignmentFragment.getInstance(businessItemCommon.type)
                        pushFragment(fragment, R.id.frame_container)
                    }
                }
            }
            else -> {}
        }
    }

    private fun enterpriseAssignPriorityTechToInstaller(businessItemCommon: SCProductCommon) {
        // The priority support screen is pushed only if checkAction invokes the second lambda.
        // checkOrganizationIsExpired is set on its options first.
        checkAction(
            this,
            { it.checkOrganizationIsExpired = true },
            {
                val fragment = AssignPriorityTechFragment.getInstance(businessItemCommon, null)
                pushFragment(fragment, R.id.frame_container)
            }
        )
    }

    private fun enduserAssignAccessRightToEnduser(businessItemCommon: SCProductCommon) {
        // Both extra arguments are null, so the screen starts with only the product.
        pushFragment(
            AssignAccessRightEnduserFragment.getInstance(businessItemCommon, null, null),
            R.id.frame_container
        )
    }

    private fun enduserAssignEsimToEnduser(businessItemCommon: SCProductCommon) {
        pushFragment(
            SelectDeviceForEsimAssignFragment.getInstance(),
            R.id.frame_container
        )
    }

    private fun installerAssignItemToUser(defaultItem: SCProductCommon, quantityMax: Int) {
        // The dialog is capped at quantityMax units, and dismissing it triggers a full refresh so
        // the wallet counts are reloaded.
        InstallerAssignItemToEndUserDialogFragment.getInstance(defaultItem, quantityMax).also {
            it.listener = object : SCDialogFragment.Listener {
                override fun onDismissed() {
                    performOnRefresh()
                }
            }
            // Shown on the child manager under the tag "assign".
            it.show(childFragmentManager, "assign")
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The base menu is prepared first; this method only ever turns the history item on.
        super.onPrepareOptionsMenu(menu)

        // With use rights, history is shown at once. Without them, it is shown only when a stored
        // user exists and its current role has isOrganizationOwner equal to true. A null user, a
        // null role, or a null or false flag leaves the menu unchanged.
        if (!viewModel.userRoleStatus.permissions.hasUseRights) {
            val user = settings.user ?: return
            val role = user.getCurrentRole()
            if (role == null || role.isOrganizationOwner != true) {
               return
            }
        }

        val historyItem = menu.findItem(R.id.history)
        historyItem?.isVisible = true
        historyItem?.setOnMenuItemClickListener {
            WalletHistoryActivity.startActivity(activity)
            // Returning true marks the click as consumed.
            return@setOnMenuItemClickListener true
        }
    }

    private fun installerCreateEnterprise(forTrial: Boolean, sku: String?) {
        // Creation settings travel as a bundle under the keys "forTrial" and "sku"; sku may be
        // null when the product had no variant.
        val data = bundleOf(
            "forTrial" to forTrial,
            "sku" to sku
        )
        // A new, empty Organization is handed to the edit screen, which receives the bundle
        // alongside it.
        EditItemActivity.startActivity(activity, Organization(), bundle = data)
    }

    companion object {

        /**
         * Takes no arguments, so the screen needs no input state.
         */
        fun getInstance(): WalletServicesFragment {
            return WalletServicesFragment()
        }
    }
}
