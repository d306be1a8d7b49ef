/*
 * Adapts RTX automations into rows for the shared model-list adapter, which receives the view
 * model and listener. Every row holder it creates inflates rtx_item, and each bind gives the row's
 * data binding a fresh RTXAutomationsItemViewModel built from the item.
 */
package com.dorrodor.radiotransmitters.adapter

import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.databinding.RtxItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.radiotransmitters.model.RTXAutomation
import com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsItemViewModel
import com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel

class RTXAutomationsAdapter(
    viewModel: RTXAutomationsViewModel,
    listener: ListAdapterListener<RTXAutomation>
) : ModelListAdapter<RTXAutomation>(
    viewModel, listener
) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): RTXViewHolder {
        return RTXViewHolder(parent)
    }

    /**
     * Declared inner because its base ListViewHolder is an inner class of the list adapter and
     * needs the enclosing adapter instance.
     */
    inner class RTXViewHolder(parent: ViewGroup):
        ListAdapter<RTXAutomation>.ListViewHolder(parent, R.layout.rtx_item) {
        val binding = RtxItemBinding.bind(itemView)

        override fun bind(item: RTXAutomation) {
            // The base holder's bind runs first, and then the row's own view model is set. A new
            // item view model is created on every bind, so none is reused across recycled rows.
            super.bind(item)
            binding.viewModel = RTXAutomationsItemViewModel(item)
        }
    }
}
