/*
 * Binds each firmware history card to the list, filling in its description and version and sending
 * Install taps to performInstall. The view model and list listener go to ModelListAdapter, and
 * every view holder comes from onCreateSpecificViewHolder.
 */
package com.dorrodor.edititem.device.firmware

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.DeviceFirmware
import com.dorrodor.databinding.AccessPointAvailableFirmwareHistoryCardViewBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class DeviceAvailableFirmwaresHistoryAdapter(viewModel: DeviceAvailableFirmwaresViewModel,
                                             listener: ListAdapterListener<DeviceFirmware>, val performInstall: (DeviceFirmware) -> Unit) :
        ModelListAdapter<DeviceFirmware>(viewModel, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): InterventionViewHolder =
            InterventionViewHolder(parent)

    inner class InterventionViewHolder(parent: ViewGroup)
        : ListViewHolder(parent, R.layout.access_point_available_firmware_history_card_view) {

        // Bound to the itemView that ListViewHolder builds from the card layout named above.
        val binding = AccessPointAvailableFirmwareHistoryCardViewBinding.bind(itemView)

        override fun bind(item: DeviceFirmware) {
            super.bind(item)

            binding.description = item.description
            binding.version = item.version
            // The click listener is set again on every bind, so a recycled card always installs
            // the firmware it is showing now.
            binding.buttonInstall.setOnClickListener {
                performInstall(item)
            }
        }
    }

}
