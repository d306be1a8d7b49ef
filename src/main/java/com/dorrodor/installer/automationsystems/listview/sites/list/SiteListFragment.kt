/*
 * Lists sites in the swipeable list screen and opens a site's details. The view model is scoped to
 * the parent fragment when there is one, so it is shared with that parent. The adapter is built
 * from the view model's items before the base class creates the view. Inside SitesFragment,
 * details are pushed into the parent's child container; elsewhere they go into the frame
 * container, with false as the second instance argument.
 */
package com.dorrodor.installer.automationsystems.listview.sites.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.installer.automationsystems.listview.sites.SitesFragment
import com.dorrodor.installer.automationsystems.listview.sites.details.SiteDetailsFragment

class SiteListFragment : SwipeListFragment<Site>() {

    override var adapter: ListAdapter<Site>? = null

    companion object {
        fun instance() = SiteListFragment()
    }

    override val viewModel: SiteListViewModel by viewModels({ parentFragment ?: this })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new adapter is created each time the view is created, before the base onCreateView
        // runs.
        adapter = SiteListAdapter(viewModel.items, this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun openDetails(item: Site) {
        if (parentFragment is SitesFragment) {
            (parentFragment as SitesFragment).pushChild(R.id.child_container, SiteDetailsFragment.instance(item))
        } else {
            pushFragment(SiteDetailsFragment.instance(item, false), R.id.frame_container)
        }
    }

    /**
     * On each resume, if the host is an AutomationSystemsActivity, it updates the visibility of
     * its floating action button.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AutomationSystemsActivity)?.showHideFabButton()
    }
}
