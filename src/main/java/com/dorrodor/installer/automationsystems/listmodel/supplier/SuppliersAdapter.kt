/*
 * Shows supplier cards in the model list: SuppliersFragment creates this adapter, and the inner
 * view holder binds each Supplier to a card layout through SuppliersCardViewModel. The type label
 * is looked up in the shared filters view model's types array. That array starts empty and is
 * filled later, so labels only resolve once the fragment calls notifyDataSetChanged after the
 * types arrive.
 */
package com.dorrodor.installer.automationsystems.listmodel.supplier

import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.databinding.SupplierCardItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class SuppliersAdapter(
    val filtersViewModel: SuppliersFiltersViewModel,
    viewModel: SuppliersViewModel,
    listener: ListAdapterListener<Supplier>)
    : ModelListAdapter<Supplier>(viewModel, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): SuppliersViewHolder = SuppliersViewHolder(parent)

    inner class SuppliersViewHolder(parent: ViewGroup) :
        ListAdapter<Supplier>.ListViewHolder(parent, R.layout.supplier_card_item) {

        val binding: SupplierCardItemBinding = SupplierCardItemBinding.bind(itemView)

        override fun bind(item: Supplier) {
            super.bind(item)
            binding.viewModel = SuppliersCardViewModel(item)
            binding.textViewType.run {
                // firstOrNull gives null when no option's value equals the supplier's typology,
                // for example before types have loaded, so the label passed to the localizer is
                // null in that case.
                text = JWLocalizer.get(filtersViewModel.types.firstOrNull { it.value == item.typology }?.label,itemView.context)
            }
        }
    }
}
