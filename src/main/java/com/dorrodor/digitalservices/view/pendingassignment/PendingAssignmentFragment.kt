/*
 * Shows the pending assignments for one service type, which is read back from the fragment
 * arguments on every access. It builds a list view model scoped to itself from that type, plus an
 * adapter over that view model, and hosts a child list fragment. The child list fragment shares
 * the same view model instance. The view model's listener points at the child only between
 * onResume and onStop, so updates reach the list only while it is on screen. Lists passed to
 * invoke are forwarded straight to the child.
 */
package com.dorrodor.digitalservices.view.pendingassignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCAssignment
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.digitalservices.adapter.pendingassignment.PendingAssignmentAdapter
import com.dorrodor.digitalservices.viewmodel.pendingassignment.PendingAssignmentListListener
import com.dorrodor.digitalservices.viewmodel.pendingassignment.PendingAssignmentListViewModel
import com.dorrodor.digitalservices.viewmodel.pendingassignment.PendingAssignmentViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.menu.view.SCMenuLeftActivity

class PendingAssignmentFragment : ModelMainFragment<SCAssignment>(), PendingAssignmentListListener {

    companion object {
        private const val SERVICE_TYPE = "serviceType"

        /**
         * Stores the service type in the arguments bundle so it is still there when the system
         * recreates the fragment; a null type later gives a null title.
         */
        fun getInstance(serviceType: SCServiceType?): PendingAssignmentFragment {
            val fragment = PendingAssignmentFragment()
            val bundle = bundleOf(SERVICE_TYPE to serviceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewModel = PendingAssignmentViewModel()
    /**
     * Looks up a child already attached under the "listFragment" tag first, so a restored child is
     * reused rather than a second one being created.
     */
    override val listFragment: PendingAssignmentListFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? PendingAssignmentListFragment)
                ?: PendingAssignmentListFragment()
    }
    /**
     * Scoped to this fragment and built from the argument service type; the child obtains this
     * same instance through requireParentFragment.
     */
    override val listViewModel: PendingAssignmentListViewModel by viewModels(
            ownerProducer = { this },
        factoryProducer = { PendingAssignmentListViewModel.Companion.Factory(serviceType) })
    override val adapter by lazy { PendingAssignmentAdapter(listViewModel) }

    /**
     * For example, ESIM_RENEWAL and ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE both give the eSIM
     * label, while any other type or a missing one gives null.
     */
    override val title: String? get() {
        return when (serviceType) {
            SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                JWLocalizer.get(R.string.common_label_BUSINESS_pendingItems_ESIM, context)
            }
            SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                JWLocalizer.get(R.string.common_label_BUSINESS_pendingItems_ACCESS_RIGHT, context)
            }
            else -> null
        }
    }

    override var hasMenu = false

    override val isFilterEnabled: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onStop, so the view model only calls the child while this
        // fragment is resumed.
        listViewModel.listener = listFragment
    }


    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    /**
     * Receives a list as the PendingAssignmentListListener and hands it unchanged to the child
     * list fragment.
     */
    override fun invoke(list: List<SCAssignment>) {
        listFragment(list)
    }

    /**
     * Yields null when the argument is absent or is not an SCServiceType.
     */
    private val serviceType: SCServiceType?
        get() = arguments?.get(SERVICE_TYPE) as? SCServiceType
}
