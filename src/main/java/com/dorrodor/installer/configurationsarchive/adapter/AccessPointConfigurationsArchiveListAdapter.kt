/*
 * Plugs saved configurations into the shared ModelListAdapter, which owns the list and the
 * listener, and supplies only the card views. The compact flag is fixed at construction. It picks
 * both the layout that is inflated and the binding class used in bind(), so the two choices must
 * stay in step.
 */
package com.dorrodor.installer.configurationsarchive.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.databinding.AccessPointConfigurationsArchiveCardItemBinding
import com.dorrodor.databinding.AccessPointConfigurationsArchiveCardItemCompactBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationCardViewModel
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel

/**
 * The saved configurations, one card each; the compact card is the one shown while choosing a
 * configuration to apply.
 */
class AccessPointConfigurationsArchiveListAdapter(
    viewModel: AccessPointConfigurationsArchiveViewModel,
    listener: ListAdapterListener<AccessPointConfiguration>,
    private val compact: Boolean = false
) : ModelListAdapter<AccessPointConfiguration>(viewModel, listener) {

    /**
     * Every view type gets the same holder. The layout depends on compact, not on viewType.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ConfigurationViewHolder = ConfigurationViewHolder(parent)

    /**
     * Declared inner so that the holder can read compact.
     */
    inner class ConfigurationViewHolder(parent: ViewGroup) : ListViewHolder(
        parent,
        if (compact) R.layout.access_point_configurations_archive_card_item_compact else R.layout.access_point_configurations_archive_card_item
    ) {
        override fun bind(_item: AccessPointConfiguration) {
            // The base holder's bind runs before the card's view model is attached.
            super.bind(_item)
            // A new card view model is made on every bind, so a recycled row never keeps the
            // previous item's model.
            val cardViewModel = AccessPointConfigurationCardViewModel(_item)
            if (compact) {
                // Binding the item view with the other layout's binding class would fail, which is
                // why one flag chooses both the layout and the binding.
                AccessPointConfigurationsArchiveCardItemCompactBinding.bind(itemView).viewModel = cardViewModel
            } else {
                AccessPointConfigurationsArchiveCardItemBinding.bind(itemView).viewModel = cardViewModel
            }
        }
    }
}
