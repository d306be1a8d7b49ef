/*
 * Lists access point components as selectable cards and reports which ones are selected. The
 * selection lives in nonGroupClosedSelectedItem, keyed by scId. Each bind reads it to set the
 * check mark and background, and getComponentsSelected reads it to return the first selected key
 * with the matching components. Views do not watch the map, so a change appears only after the
 * affected rows are bound again.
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

class WarrantyNonGroupClosedComponentsAdapter(val components: MutableList<AccessPointComponent>, listener: ListAdapterListener<AccessPointComponent>): ListAdapter<AccessPointComponent>(components, listener) {

    init {
        // Set in init because RecyclerView throws if stable ids change after an observer is
        // registered.
        this.setHasStableIds(true)
    }

    /**
     * Only key presence is read here, and insertion order matters because getComponentsSelected
     * takes the earliest key.
     */
    val nonGroupClosedSelectedItem: LinkedHashMap<String, Boolean> = LinkedHashMap()

    inner class ComponentViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.warranty_component_card_item) {

        val binding = WarrantyComponentCardItemBinding.bind(itemView)

        override fun bind(item: AccessPointComponent) {
            super.bind(item)
            binding.item = item
            binding.type.text = item.type?.getLabel(itemView.context, false)
            binding.faacWarrantyView.text = item.faacWarranty?.toDateTime()?.getLocalizedDate(itemView.context) ?: JWLocalizer.get(R.string.common_label_warranty_expiration_not_calculable, itemView.context)
            // The checked state and background are both set on every bind because a recycled card
            // keeps whatever the previous item left.
            binding.selectButton.isChecked = nonGroupClosedSelectedItem.containsKey(item.scId)
            // GONE removes the selector and its space for items whose warranty is closed.
            binding.selectButton.visibility = if (item.warrantyClosed) View.GONE else View.VISIBLE
            binding.root.setBackgroundResource(if (nonGroupClosedSelectedItem.containsKey(item.scId)) R.drawable.statistic_item_background_selected else R.drawable.statistic_item_background)
        }
    }

    // First selected key paired with all components whose scId is selected, or null when nothing is selected
    fun getComponentsSelected(): Pair<String, List<AccessPointComponent>>? {
        return if (nonGroupClosedSelectedItem.isNotEmpty()) {
            // The map is not empty here, so index 0 exists; with keys inserted "A" then "B", this
            // yields "A".
            val faacWarranty = nonGroupClosedSelectedItem.keys.toList()[0]
            // Keeps the adapter's list order, not the selection order: components with scId B then
            // A come back as [B, A].
            val components = components.filter { nonGroupClosedSelectedItem.containsKey(it.scId) }
            Pair(faacWarranty, components)
        }
        else null
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        return ComponentViewHolder(parent)
    }
}
