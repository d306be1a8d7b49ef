/*
 * Shows sites as cards in the shared list. ListAdapter holds the items and the listener, and this
 * subclass only supplies the site card view holder. Each bind runs the base bind first, then sets
 * a new SiteCardViewModel on the card's binding.
 */
package com.dorrodor.installer.automationsystems.listview.sites.list

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.databinding.AutomationSystemSiteCardBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class SiteListAdapter(
    items: List<Site>,
    listener: ListAdapterListener<Site>
) : ListAdapter<Site>(items, listener) {

    init {
        // Stable ids let RecyclerView keep row identity across data changes, using the ids the
        // base adapter reports.
        setHasStableIds(true)
    }
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int)
        : SiteViewHolder = SiteViewHolder(parent)

    inner class SiteViewHolder(
        parent: ViewGroup
    ) : ListViewHolder(parent, R.layout.automation_system_site_card) {

        val binding = AutomationSystemSiteCardBinding.bind(itemView)
        override fun bind(item: Site) {
            super.bind(item)
            binding.viewModel = SiteCardViewModel(item)
        }
    }
}
