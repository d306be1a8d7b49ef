/*
 * Shows access point components as cards with a type label, a warranty expiration date and a
 * button. ListAdapter creates the rows through onCreateSpecificViewHolder and fills them with
 * ComponentViewHolder.bind. The canEdit flag is fixed for the adapter's life, and together with
 * each item's warrantyClosed flag it decides whether the button shows.
 */
package com.dorrodor.warranty.view.warranty_component.list_view.adapters

import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.getLabel
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.databinding.WarrantyGroupComponentCardItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class WarrantyComponentsAdapter(components: MutableList<AccessPointComponent>, listener: ListAdapterListener<AccessPointComponent>, val canEdit: Boolean): ListAdapter<AccessPointComponent>(components, listener) {

    init {
        // RecyclerView will not accept a change to stable ids once an observer is registered, so
        // this is set during construction.
        this.setHasStableIds(true)
    }

    inner class ComponentViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.warranty_group_component_card_item) {

        val binding = WarrantyGroupComponentCardItemBinding.bind(itemView)

        override fun bind(item: AccessPointComponent) {
            binding.item = item
            binding.type.text = item.type?.getLabel(itemView.context, false)
            // Falls back to the localized "not calculable" label when faacWarranty is null or
            // toDateTime gives null.
            binding.faacWarrantyView.text = item.faacWarranty?.toDateTime()?.getLocalizedDate(itemView.context) ?: JWLocalizer.get(R.string.common_label_warranty_expiration_not_calculable, itemView.context)
            binding.removeButton.setOnClickListener {
                // Tapping the button passes the bound item to the listener's openDetails, and
                // nothing happens when the listener is null.
                listener?.openDetails(item)
            }
            // INVISIBLE hides the button but keeps its space, so cards keep one layout; the button
            // shows only when canEdit is true and the item's warranty is still open.
            if (canEdit) binding.removeButton.visibility = if (item.warrantyClosed) View.INVISIBLE else View.VISIBLE
            else binding.removeButton.visibility = View.INVISIBLE
        }
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        return ComponentViewHolder(parent)
    }
}
