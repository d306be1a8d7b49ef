/*
 * Supplies the rows of the organization list: each row inflates organization_card_item and hands
 * its Organization to the layout through data binding, while the view model and listener are
 * passed on to ModelListAdapter.
 */
package com.dorrodor.organization

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.databinding.OrganizationCardItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class OrganizationAdapter constructor(
    viewModel: OrganizationListViewModel,
    listener: ListAdapterListener<Organization>
) :
    ModelListAdapter<Organization>(viewModel, listener) {
    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WarrantyViewHolder {
        // viewType is ignored, so every row gets the same card layout.
        return WarrantyViewHolder(parent)
    }

    inner class WarrantyViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.organization_card_item) {
        val binding: OrganizationCardItemBinding =
            OrganizationCardItemBinding.bind(itemView)

        override fun bind(item: Organization) {
            // The base bind runs first, then the item is set on the binding variable that the card
            // layout reads.
            super.bind(item)
            binding.item = item
        }
    }
}
