/*
 * Shows an end user's access rights as one flat list and handles the renew and delete actions for
 * each row. The adapter reports row actions to this fragment. The host screen passes the substatus
 * filter through onSubstatusChanged. Both actions work through the shared
 * AccessRightsUserViewViewModel and refresh the child list fragment afterwards. Listeners follow
 * the lifecycle: both are set in onResume, the view model listener is cleared in onStop, and the
 * adapter listener is cleared in onDestroy.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.digitalservices.adapter.activeservices.AccessRightsUserViewAdapter
import com.dorrodor.digitalservices.adapter.activeservices.AccessRightsUserViewAdapterListener
import com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser.AssignAccessRightEnduserFragment
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessRightsUserViewViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessRightsUserViewFragment : ModelMainFragment<UserViewAccessRight>(),
    AccessRightsUserViewAdapterListener,
    AccessRightsSubstatusListener {

    companion object {
        fun getInstance(): AccessRightsUserViewFragment = AccessRightsUserViewFragment()
    }

    override val title: String?
        get() = JWLocalizer.get(R.string.common_label_BUSINESS_ACTIVE_SERVICES_TITLE, context)

    /**
     * An anonymous, empty filters view model; the substatus filter used by this screen is stored
     * on listViewModel.
     */
    override val viewModel: ModelFiltersViewModel<UserViewAccessRight> =
        object : ModelFiltersViewModel<UserViewAccessRight>() {}

    /**
     * Reuses a child already registered under the "listFragment" tag and creates a new list
     * fragment only when none is found.
     */
    override val listFragment by lazy {
        childFragmentManager.findFragmentByTag("listFragment") as? AccessRightsUserViewListFragment
            ?: AccessRightsUserViewListFragment()
    }

    /**
     * Scoped to this fragment; the child list fragment gets this same instance through
     * requireParentFragment().
     */
    override val listViewModel by viewModels<AccessRightsUserViewViewModel>()

    override val adapter by lazy {
        AccessRightsUserViewAdapter(viewModel = listViewModel)
    }

    override fun onResume() {
        super.onResume()
        adapter.accessRightListener = this
        // The view model reports to the list fragment only while this fragment is resumed; onStop
        // clears the listener, so no callbacks reach a stopped screen.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter.accessRightListener = null
    }

    override fun onRenew(item: UserViewAccessRight) {
        // Renewing needs both the whitelisted entry and its id; if either is null, the tap does
        // nothing.
        val whitelistUuidm = item.whitelistedUuidm ?: return
        val whitelistedUuidmId = whitelistUuidm.id ?: return

        //Go to assign fragment with access point
        val fragment = AssignAccessRightEnduserFragment.getInstance(
            businessItemCommon = SCProductCommon().apply {
                // Falls back to ACCESS_RIGHT when the product item or its type is null.
                type = item.productItem?.type ?: SCServiceType.ACCESS_RIGHT
            },
            isRenew = true,
            mobileToAssign =
                AssignAccessRightEnduserFragment.MobileToAssign(
                    accessPointName = item.accessPoint?.name,
                    whitelistId = whitelistedUuidmId,
                    uuidm = whitelistUuidm.uuidm,
                    mobileName = whitelistUuidm.mobileName,
                    previousService = item.productItem
                )
        )
        // Pushed into frame_container, using the class name as the back stack tag.
        pushFragment(
            fragment,
            R.id.frame_container,
            fragment.javaClass.name
        )
    }

    override fun onDelete(item: UserViewAccessRight) {
        // No dialog is shown when the fragment is not attached to an activity.
        val context = activity ?: return

        val alertDialogBuilder = AlertDialog.Builder(context)
        // Not cancelable, so the user must answer yes or no.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setTitle(JWLocalizer.get(R.string.generic_warning, context))

        alertDialogBuilder.setMessage(
            JWLocalizer.get(
                R.string.common_label_confirm_action_message_REMOVE_ACCESS_RIGHT,
                context
            )
        )

        alertDialogBuilder.setNegativeButton(JWLocalizer.get(R.string.generic_no, context)) { dialog, _ ->
            dialog.dismiss()
        }

        alertDialogBuilder.setPositiveButton(JWLocalizer.get(R.string.generic_yes, context)) { _, _ ->
            showProgressDialog()
            listViewModel.deleteItem(item) { success, error ->
                if (success) {
                    listFragment.updateListView(true)
                } else {
                    // Uses the label carried by the error; when the error or its label is missing,
                    // the generic error message is shown.
                    showOkAlertDialog(error?.getJWErrorMessageLabel(),
                        R.string.error_generic_message,
                        R.string.generic_error)
                }
                hideProgressDialog()
            }
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
        // The filter is always stored, so a later reload applies it; reloading now happens only
        // when the host passes reload = true, which it does while the flat view is selected.
        listViewModel.substatusFilter = substatus
        if (reload) {
            listFragment.updateListView(true)
        }
    }
}
