/*
 * Shows the services that can be given priority tech support and assigns one of them to an
 * installer. The product and an optional installer id come in through the arguments set by
 * getInstance. With an installer id, a tapped service is assigned to that installer and the screen
 * then goes back. Without one, an installer search dialog picks the target and the list is then
 * reloaded. The list view model reports to the list fragment, and it calls back into this fragment
 * for the add button while the fragment is registered between onResume and onDestroy.
 */
package com.dorrodor.digitalservices.view.wallet.assignprioritytech

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.currentRole
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.common.view.SCActivity
import com.dorrodor.digitalservices.adapter.wallet.AssignPriorityTechFromInstallerAdapter
import com.dorrodor.digitalservices.view.wallet.BaseAssignListFragment
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.business.model.user.User
import com.dorrodor.search.common.SearchDialogListener
import com.dorrodor.search.installer.InstallerSearchDialogFragment
import com.dorrodor.search.installer.InstallerSearchResultsViewModel
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

class AssignPriorityTechFragment : ModelMainFragment<BaseAssignViewModel.AssignableService>(), AssignPriorityTechFromInstallerAdapter.Listener, PaginatedListViewModel.AddButtonClick {

    companion object {
        private const val BUSINESS_ITEM_COMMON = "businessItemCommon"
        private const val INSTALLER_ID = "installerId"
        /**
         * A null installerId is stored as well, and it later selects the search-dialog path
         * instead of direct assignment.
         */
        fun getInstance(businessItemCommon: SCProductCommon, installerId: String?) : AssignPriorityTechFragment {
            return AssignPriorityTechFragment().apply {
                arguments = bundleOf(
                    BUSINESS_ITEM_COMMON to businessItemCommon,
                    INSTALLER_ID to installerId,
                )
            }
        }
    }
    /**
     * This is read lazily on first use, so the arguments must already be set by then; a missing or
     * wrongly typed value makes the cast throw.
     */
    private val businessItemCommon by lazy {  requireArguments().get(BUSINESS_ITEM_COMMON) as SCProductCommon }
    private val installerId by lazy { requireArguments().get(INSTALLER_ID) as String? }

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN_PRIORITY_TECH_TITLE, context)

    override val viewModel: ModelFiltersViewModel<BaseAssignViewModel.AssignableService> = object : ModelFiltersViewModel<BaseAssignViewModel.AssignableService>() {}
    override val listFragment: BaseAssignListFragment by lazy {
        // A child already registered under the tag "listFragment" is reused, so a second list
        // fragment is not created; otherwise a new one is built for ASSIGN_PRIORITY_TECH.
        childFragmentManager.findFragmentByTag("listFragment") as? BaseAssignListFragment ?:
        BaseAssignListFragment.newInstance(viewModelType = BaseAssignListFragment.ViewModelType.ASSIGN_PRIORITY_TECH)
    }

    /**
     * isInstallerPreselected is true exactly when an installerId was passed, and the adapter gets
     * the same flag.
     */
    override val listViewModel: AssignPriorityTechViewModel by lazy { AssignPriorityTechViewModel(businessItemCommon, isInstallerPreselected = installerId != null, listener = listFragment) }

    /**
     * The adapter gets this fragment as its Listener, which is how item actions reach
     * assignToInstaller.
     */
    override val adapter: ModelListAdapter<BaseAssignViewModel.AssignableService> by lazy { AssignPriorityTechFromInstallerAdapter(listViewModel, businessItemCommon, this, isInstallerPreselected = installerId != null) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The view model keeps this fragment as its add-button listener so that addBtnClickEvent
        // runs here.
        listViewModel.listenerAddButton = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is dropped so the view model no longer points at a destroyed fragment.
        listViewModel.listenerAddButton = null
    }

    override fun assignToInstaller(item: BaseAssignViewModel.AssignableService) {
        // A local copy of the lazy value lets the null check smart-cast it to String.
        val installerId = installerId
        // If we are in the same installer call the endpoint
        if (installerId != null) {
            assignPriorityTechSupport(item, installerId, true)
        }
        // If we are in the service provider we have to search the installers
        else {
            val user = Settings.get(context).user
            // The organization comes from the stored user's current role and is null when no user
            // is stored.
            val organizationId = user?.currentRole?.organizationId
            InstallerSearchDialogFragment(InstallerSearchResultsViewModel.Mode.SearchAssignablePriorityTechInstallers, organizationId).let { fragment ->
                fragment.searchListener = object : SearchDialogListener<User> {
                    override fun onItemSelected(selectedItem: User) {
                        fragment.dismiss()
                        // A selected user without a userId makes this return after the dismiss, so
                        // nothing is assigned.
                        assignPriorityTechSupport(item, selectedItem.userId ?: return, false)
                    }
                }

                fragment.show(parentFragmentManager, InstallerSearchDialogFragment::class.java.name)
            }
        }
    }

    private fun assignPriorityTechSupport(item: BaseAssignViewModel.AssignableService, installerId: String, withInstallerPreselected: Boolean) {
        // A confirmation comes first; only the positive button sends the request, and the message
        // differs between assigning to oneself and assigning to a chosen installer.
        showOkAlertDialog(
            if (withInstallerPreselected) R.string.common_label_BUSINESS_ASSIGN_PRIORITY_TECH_assignToMe_message
            else R.string.common_label_BUSINESS_ASSIGN_PRIORITY_TECH_assign_message,
            R.string.generic_warning, object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    showProgressDialog()
                    // The callback gets a non-null error on failure. The error alert is shown, but
                    // the steps after it still run either way.
                    listViewModel.assignPriorityTech(item, installerId) { e ->
                        if (e != null) {
                            showOkAlertDialog(e.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                        }
                        hideProgressDialog()
                        // When the installer was preselected the screen is left; otherwise the
                        // list is force-reloaded so it reflects the new assignment.
                        if (withInstallerPreselected) {
                            runGoBack()
                        } else {
                            listFragment.updateListView(forced = true)
                        }
                    }
                }
                // Declining sends no request and leaves the list as it was.
                override fun dialogCallBackNegative() { }
        }, true)
    }

    override fun addBtnClickEvent() {
        // The wallet screen is opened and the current activity is finished, so Back does not
        // return here.
        startActivity(Intent(activity,WalletServicesActivity::class.java))
        activity?.finish()
    }
}
