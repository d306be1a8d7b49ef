/*
 * Supplies rows for the intervention history list. The base model list adapter takes its data from
 * the list view model and reports to the given listener, and this subclass only creates view
 * holders that inflate the history item layout. Each bind runs the base bind first, then gives the
 * row's data binding a view model built from the row's context and the intervention.
 */
package com.dorrodor.intervention.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.databinding.InterventionsHistoryItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.intervention.viewmodel.InterventionHistoryItemViewModel
import com.dorrodor.intervention.viewmodel.InterventionsHistoryListViewModel

class InterventionsHistoryAdapter(viewModel: InterventionsHistoryListViewModel, listener: ListAdapterListener<Intervention>) : ModelListAdapter<Intervention>(viewModel, listener) {
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): InterventionViewHolder {
        return InterventionViewHolder(parent)
    }

    inner class InterventionViewHolder(parent: ViewGroup) :
        ListAdapter<Intervention>.ListViewHolder(parent, R.layout.interventions_history_item) {
        val binding = InterventionsHistoryItemBinding.bind(itemView)

        override fun bind(item: Intervention) {
            super.bind(item)
            // A new item view model replaces the old one on every bind, so a recycled row shows
            // only the intervention just bound.
            binding.viewModel = InterventionHistoryItemViewModel(itemView.context, item)
        }
    }
}
