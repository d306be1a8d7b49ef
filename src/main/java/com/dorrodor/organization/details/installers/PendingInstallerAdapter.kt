/*
 * Adapter for the pending-installer list that inflates installer_pending_card for each row. It
 * binds each Organization by giving the row's data binding a freshly built
 * InstallerPendingCardViewModel. Loading and deleting are left to the ModelListViewModel passed
 * in.
 */
package com.dorrodor.organization.details.installers

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.databinding.InstallerPendingCardBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class PendingInstallerAdapter (viewModel: ModelListViewModel<Organization>, listener: ListAdapterListener<Organization>)
    : ModelListAdapter<Organization>(viewModel, listener) {
    init {
        // Tells RecyclerView that item ids stay fixed across data changes, so rows can be matched
        // and reused by id.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): GroupComponentViewHolder = GroupComponentViewHolder(parent)

    inner class GroupComponentViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.installer_pending_card){
        val binding: InstallerPendingCardBinding = InstallerPendingCardBinding.bind(itemView)

        override fun bind(item: Organization) {
            super.bind(item)
            // A new card model is made on every bind, so a recycled holder shows the current
            // item's status and not the previous one's.
            binding.viewModel = InstallerPendingCardViewModel(item)
        }
    }
}
