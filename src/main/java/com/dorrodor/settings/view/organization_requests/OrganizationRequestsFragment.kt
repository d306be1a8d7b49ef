/*
 * Shows one list of organization requests read from a view model shared with the parent pager,
 * with an empty-state holder and a per-row action that resends an email. getInstance sets
 * viewModel and isOutcoming before the fragment is attached. A fragment rebuilt by the system
 * takes viewModel from its parent in onCreate instead. onCreateView builds the list around the
 * lazy adapter, and notifyLoadEnd is called after each load to refresh the empty holder and the
 * rows. viewModel must be set before the adapter is first touched, because the adapter is built
 * from it.
 */
package com.dorrodor.settings.view.organization_requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationRequest
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.showEmptyHolder
import com.dorrodor.databinding.OrganizationRequestsFragmentBinding
import com.dorrodor.settings.view.DividerItemDecoration
import com.dorrodor.settings.viewmodel.organization_requests.OrganizationsRequestsViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

class OrganizationRequestsFragment : SCGenericFragment(), OrganizationRequestsAdapter.Listener {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: OrganizationRequestsFragmentBinding? = null
    /**
     * Set by getInstance; a fragment rebuilt by the system takes the one of its parent
     * OrganizationRequestsPagerFragment in onCreate.
     */
    lateinit var viewModel: OrganizationsRequestsViewModel
    /**
     * Picks which of the view model's lists getRequests returns; the same flag goes to the
     * adapter, so both read the same list.
     */
    private var isOutcoming: Boolean = false

    /**
     * Built on first access and kept for the fragment's life, so the same adapter is attached
     * again each time the view is recreated.
     */
    val adapter: OrganizationRequestsAdapter by lazy {
        OrganizationRequestsAdapter(viewModel, this, isOutcoming)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: the view model is the parent pager's.
        if (!::viewModel.isInitialized) viewModel = (requireParentFragment() as OrganizationRequestsPagerFragment).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = OrganizationRequestsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.recyclerView.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        binding.run {
            // VISIBLE when the list is empty at view creation, GONE otherwise; notifyLoadEnd
            // checks again after each load.
            emptyCollection.showEmptyHolder(if (viewModel.getRequests(isOutcoming).isEmpty()) View.VISIBLE else View.GONE, null)
            EmptyCollectionView.setCompactMode(emptyCollection, useEmptyCollectionViewCompactMode())
        }

        binding.run {
            recyclerView.addItemDecoration(DividerItemDecoration(context, null, true, true))
        }

        binding.run {
            recyclerView.setAdapter(adapter)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so they are not held after destruction; later calls see null.
        binding = null
    }

    /**
     * Called by the parent pager after each load.
     */
    fun notifyLoadEnd() {
        binding?. run {
            // With no view, the empty holder is skipped.
            emptyCollection?.showEmptyHolder(if (viewModel.getRequests(isOutcoming).isEmpty()) View.VISIBLE else View.GONE, null)

        }
        // Runs even without a view, since the adapter outlives it.
        adapter.setNewItems(viewModel, this, isOutcoming)
    }

    /************************************************************************************************
     * OVERRIDDEN METHODS
     ***********************************************************************************************/
    override val title: String get() {
        return getLocalized(R.string.common_label_INSTALLER_ENTERPRISE_REQUESTS)
    }

    companion object {
        fun getInstance(viewModel: OrganizationsRequestsViewModel, isOutcoming: Boolean): OrganizationRequestsFragment {
            return OrganizationRequestsFragment().apply {
                this.viewModel = viewModel
                this.isOutcoming = isOutcoming
            }
        }
    }

    override fun didTapOnActionButton(request: OrganizationRequest) {
        showProgressDialog()
        // The progress dialog stays up until the callback, whether or not the resend succeeds.
        viewModel.resendEmail(request) { success, throwable ->
            hideProgressDialog()
            if (!success) {
                // Uses the throwable's label when there is one, else the generic message, under a
                // generic error title.
                showOkAlertDialog(throwable?.getJWErrorMessageLabel()
                        ?: getLocalized(R.string.error_generic_message), getLocalized(R.string.generic_error))
            }
        }
    }
}
