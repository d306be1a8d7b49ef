/*
 * Creates the card view holders for the client list. Each holder binds a Client to a
 * ClientCardViewModel and shows a localized type label, which it looks up among the filters view
 * model's loaded type options.
 */
package com.dorrodor.installer.automationsystems.listmodel.client

import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.databinding.ClientCardItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class ClientsAdapter(
    val filtersViewModel: ClientsFiltersViewModel,
    viewModel: ClientsViewModel,
    listener: ListAdapterListener<Client>
) : ModelListAdapter<Client>(viewModel, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ClientsViewHolder {
        return ClientsViewHolder(parent)
    }

    inner class ClientsViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.client_card_item) {

        val binding = ClientCardItemBinding.bind(itemView)

        override fun bind(item: Client) {
            super.bind(item)

            binding.viewModel = ClientCardViewModel(item)
            // Before the types load, or when no option value equals item.type, a null label
            // reaches JWLocalizer. ClientsFragment calls notifyDataSetChanged once types arrive so
            // that rows rebind. With duplicate values, find takes the first match.
            binding.textViewType.text = JWLocalizer.get(filtersViewModel.types.find { it.value == item.type }?.label, itemView.context)
        }
    }
}
