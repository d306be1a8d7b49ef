/*
 * Shows access point components as cards that can be ticked, with the selection kept as scId keys
 * in groupOpenSelectedItems. The map drives the check mark and background of each row in bind. It
 * also drives getComponentsSelected, which pairs the earliest selected key with every matching
 * component. Since views do not observe the map, edits to it show only once rows are bound again.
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
import com.dorrodor.databinding.WarrantyComponentCardItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class WarrantyNonGroupOpenComponentsAdapter(val components: MutableList<AccessPointComponent>, listener: ListAdapterListener<AccessPointComponent>): ListAdapter<AccessPointComponent>(components, listener) {

    init {
        // Called in init because RecyclerView refuses a change to stable ids after an observer is
        // attached.
        this.setHasStableIds(true)
    }

    /**
     * A LinkedHashMap, so keys.toList()[0] is the first key inserted; this class reads only its
     * keys, never the Boolean values.
     */
    val groupOpenSelectedItems: LinkedHashMap<String, Boolean> = LinkedHashMap()

    inner class ComponentViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.warranty_component_card_item) {

        val binding = WarrantyComponentCardItemBinding.bind(itemView)

        override fun bind(item: AccessPointComponent) {
            super.bind(item)
            binding.item = item
            binding.type.text = item.type?.getLabel(itemView.context, false)
            binding.faacWarrantyView.text = item.faacWarranty?.toDateTime()?.getLocalizedDate(itemView.context) ?: JWLocalizer.get(R.string.common_label_warranty_expiration_not_calculable, itemView.context)
            // Reset on each bind, since a recycled card would otherwise keep the previous item's
            // tick.
            binding.selectButton.isChecked = groupOpenSelectedItems.containsKey(item.scId)
            // Items with a closed warranty cannot be ticked here, because the selector is removed
            // and takes no space.
            binding.selectButton.visibility = if (item.warrantyClosed) View.GONE else View.VISIBLE
            binding.root.setBackgroundResource(if (groupOpenSelectedItems.containsKey(item.scId)) R.drawable.statistic_item_background_selected else R.drawable.statistic_item_background)
        }
    }

    // First selected key paired with all components whose scId is selected, or null when nothing is selected
    fun getComponentsSelected(): Pair<String, List<AccessPointComponent>>? {
        return if (groupOpenSelectedItems.isNotEmpty()) {
            // An empty map returns null below, so this index always exists; the first inserted
            // scId becomes the key of the pair.
            val faacWarranty = groupOpenSelectedItems.keys.toList()[0]
            // Filtering the whole list means a key with no matching component adds nothing, and
            // every component sharing a selected scId comes back.
            val components = components.filter { groupOpenSelectedItems.containsKey(it.scId) }

            Pair(faacWarranty, components)
        }
        else null
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        return ComponentViewHolder(parent)
    }
}
