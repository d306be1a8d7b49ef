/*
 * Hosts the organizations screen: it owns the list view model and reuses or creates the child list
 * fragment, which takes that same view model from this parent. The list fragment is also the
 * adapter's listener and, from onResume until onStop, the view model's listener.
 */
package com.dorrodor.organization

import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

class OrganizationsFragment : ModelMainFragment<Organization>() {
    override val title: String
        get() = JWLocalizer.get(R.string.common_label_ORGANIZATIONS, context)
    override val isFilterEnabled: Boolean
        get() = false
    override val listViewModel: OrganizationListViewModel by viewModels()
    override val adapter: OrganizationAdapter by lazy {
        OrganizationAdapter(listViewModel, listFragment)
    }
    override val viewModel: OrganizationViewModel by lazy { OrganizationViewModel() }
    override val listFragment: OrganizationListFragment by lazy {
        // A fragment already held under this tag is reused rather than adding a second one.
        childFragmentManager.findFragmentByTag("listFragment") as? OrganizationListFragment
            ?: OrganizationListFragment()
    }
    override var hasMenu: Boolean = false
    override fun onResume() {
        super.onResume()
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener stops the view model from calling back into a stopped fragment.
        listViewModel.listener = null
    }

}
