/*
 * Shows the priority technicians assigned to one product and handles the row actions the adapter
 * reports: renewing, switching recurring payment on or off, and removing an assignment. The
 * product arrives as a fragment argument and feeds both the view model factory and the adapter.
 * The list itself lives in a child list fragment, which is the view model's listener only between
 * onResume and onStop. Each action that calls the backend shows a progress dialog, and after a
 * successful recurring update or any removal attempt it asks the list fragment to update.
 */
package com.dorrodor.digitalservices.view.activeservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.view.SCActivity
import com.dorrodor.digitalservices.adapter.activeservices.AssignedPriorityTechAdapter
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.view.wallet.assignprioritytech.AssignPriorityTechFragment
import com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.getJWErrorMessageLabel

class AssignedPriorityTechFragment :
    ModelMainFragment<SCProductItem>(),
    AssignedPriorityTechAdapter.Listener {

    companion object
    {
        private const val BUSINESS_ITEM_COMMON = "businessItemCommon"

        // Create the fragment through this method, because businessItemCommon reads the product
        // back from the arguments bundle set here.
        fun getInstance(businessItemCommon: SCProductCommon) : AssignedPriorityTechFragment = AssignedPriorityTechFragment().apply {
            arguments = bundleOf(BUSINESS_ITEM_COMMON to businessItemCommon)
        }
    }

    /**
     * Read lazily because the arguments only exist once the fragment is created; requireArguments
     * throws if the fragment was not built through getInstance.
     */
    private val businessItemCommon by lazy {
        requireArguments().get(BUSINESS_ITEM_COMMON) as SCProductCommon
    }
    override var hasMenu: Boolean = false
    override val isFilterEnabled: Boolean = false

    override val viewModel: ModelFiltersViewModel<SCProductItem> =
        object : ModelFiltersViewModel<SCProductItem>() {}

    override val listFragment: AssignedPriorityTechListFragment by lazy {
        // After recreation the child fragment manager may already hold the list fragment under
        // this tag, so that instance is reused instead of adding a second one.
        childFragmentManager.findFragmentByTag("listFragment") as? AssignedPriorityTechListFragment
            ?: AssignedPriorityTechListFragment()
    }

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGNED_PRIORITY_TECH_TITLE, context)

    /**
     * The factory receives the product, so the view model is built for this product and scoped to
     * this parent fragment.
     */
    override val listViewModel: AssignedPriorityTechViewModel by viewModels { AssignedPriorityTechViewModel.Companion.Factory(businessItemCommon) }

    override val adapter: AssignedPriorityTechAdapter by lazy {
        AssignedPriorityTechAdapter(listViewModel, businessItemCommon,this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The view model reports to the list fragment only while this fragment is resumed; onStop
        // clears the reference so no callbacks reach a stopped screen.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override fun onRenew(item: SCProductItem) {
        // Opens the assignment screen for the same product and the user of the tapped row, shown
        // in frame_container.
        val assignFragment = AssignPriorityTechFragment.getInstance(listViewModel.item, item.userId)
        pushFragment(assignFragment, R.id.frame_container)
    }

    override fun onRecurringChanged(
        item: SCProductItem,
        isOn: Boolean,
        onCancel: () -> Unit
    ) {
        // The flow is a permission check, then a confirm dialog worded for activation or removal,
        // then the backend update. onCancel runs on every path where the change does not take
        // effect: permission refused, dialog declined, or a failed update.
        val scActivity = activity as SCActivity
        BusinessUtils.checkUserPurchasePermissions(
            scActivity,
            settings,
            {
                showOkAlertDialog(
                    if(isOn){
                        R.string.common_label_BUSINESS_message_activateRecurringPayment
                    }else{
                        R.string.common_label_BUSINESS_message_removeRecurringPayment
                    },
                    R.string.generic_warning,
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            showProgressDialog()
                            BusinessUtils.updateRecurring(item.id, isOn) { success, e ->
                                if(success){
                                    // On success onCancel is not called, and the list is asked to
                                    // update instead.
                                    listFragment.updateListView(true)
                                }else {
                                    showOkAlertDialog(
                                        e?.getJWErrorMessageLabel(),
                                        R.string.error_generic_message,
                                        R.string.generic_error
                                    )
                                    onCancel()
                                }
                                // Placed after both branches so the progress dialog is dismissed
                                // whether the update succeeded or failed.
                                hideProgressDialog()
                            }
                        }

                        override fun dialogCallBackNegative() {
                            onCancel()
                        }
                    },
                    true
                )

            },
            {
                onCancel()
            }
        )
    }

    override fun onRemoveInstaller(item: SCProductItem) {
        showOkAlertDialog(
            R.string.common_label_BUSINESS_ASSIGNED_PRIORITY_TECH_remove_message,
            R.string.generic_warning,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    showProgressDialog()
                    // A null exception means the removal worked; in either case the progress
                    // dialog is hidden and the list is asked to update, so the rows are reloaded
                    // even after an error.
                    listViewModel.removeAssignmentFromPriorityTech(item) { ex ->
                        ex?.run {
                            showOkAlertDialog(
                                getJWErrorMessageLabel(),
                                R.string.error_generic_message,
                                R.string.generic_error
                            )
                        }
                        hideProgressDialog()
                        listFragment.updateListView(true)
                    }

                }

                // Declining only closes the dialog, because nothing has been changed yet.
                override fun dialogCallBackNegative() {

                }
            },
            true
        )
    }
}
