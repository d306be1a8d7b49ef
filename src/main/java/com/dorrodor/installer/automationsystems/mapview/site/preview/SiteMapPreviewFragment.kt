/*
 * Shows the map preview card for one site. instance sets both the view model and the details
 * fragment. Asking for more details pushes that fragment into the current list fragment's child
 * container and then switches the activity's view.
 */
package com.dorrodor.installer.automationsystems.mapview.site.preview

import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.sites.details.SiteDetailsFragment
import com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewFragment

class SiteMapPreviewFragment: MapPreviewFragment<Site>() {

    /**
     * Assigned only in instance. A fragment built another way would throw when showMoreDetails
     * reads it.
     */
    private lateinit var detailsFragment: SiteDetailsFragment

    override fun showMoreDetails(){
        // Nothing is pushed when there is no current list fragment, but the view is still switched
        // if the host is an AutomationSystemsActivity.
        currentListFragment?.pushChild(R.id.child_container, detailsFragment)

        (activity as? AutomationSystemsActivity)?.switchViewPerformClick()
    }

    companion object {
        fun instance(item: Site): SiteMapPreviewFragment {
            return SiteMapPreviewFragment().apply {
                viewModel = SiteMapPreviewViewModel(item)
                detailsFragment = SiteDetailsFragment.instance(item)
            }
        }
    }
}
