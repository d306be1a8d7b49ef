/*
 * Shows the list of sites inside the shared items screen. It supplies a counters view model, a
 * child list fragment and a site list view model to the `ItemsFragment` base. It turns the filter
 * off and hides the add button before the base class builds the view. The list view model's
 * listeners point at the child list while the fragment is resumed and are cleared in `onDestroy`.
 */
package com.dorrodor.installer.automationsystems.listview.sites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrodor.business.model.installer.Site
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.ItemsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteListFragment
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteListViewModel

class SitesFragment : ItemsFragment<Site>() {

    /**
     * The factory ignores `modelClass` and always returns a `SiteListViewModel`, so it is only
     * valid for the `siteListViewModel` delegate below.
     */
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SiteListViewModel() as T
    }
    override val viewModel: SiteCountersViewModel by lazy {
        SiteCountersViewModel()
    }
    /**
     * Reuses the child already registered under the tag `listFragment`, so a recreated fragment
     * does not get a second list; a new `SiteListFragment` is made only when none is found.
     */
    override val listFragment: SiteListFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? SiteListFragment
            ?: SiteListFragment())
    }
    override val isFilterEnabled: Boolean = false

    // List view model
    private val siteListViewModel: SiteListViewModel by viewModels { factory }

    override val listViewModel: PaginatedListViewModel<Site> get() = siteListViewModel

    override fun openNewItemDialog() {
        EditItemActivity.startActivity(activity, Site(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is set and published before `super.onViewCreated`, so the base class's view
        // setup already sees the add button as hidden.
        listViewModel.forceHideFabButton = true
        listViewModel.notifyChange()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached on every resume and set to null in `onDestroy`, so the view model
        // stops referencing the child list once this fragment is gone.
        siteListViewModel.listener = listFragment
        siteListViewModel.connectionListener = listFragment.connectionListener
        // The add button visibility is only refreshed when the host is an
        // `AutomationSystemsActivity`; any other host skips this step.
        if (activity is AutomationSystemsActivity) {
            (activity as AutomationSystemsActivity).showHideFabButton()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        siteListViewModel.listener = null
        siteListViewModel.connectionListener = null
    }
}
