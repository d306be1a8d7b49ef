/*
 * Turns DeviceListViewModel's items into device cards. Each holder inflates the device card layout
 * once. On every bind it attaches a fresh DeviceCardViewModel and sends taps on the tag view to
 * the listener's openDetails.
 */
package com.dorrodor.installer.automationsystems.listview.devices.list

import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.databinding.AutomationSystemDeviceCardBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class DeviceListAdapter(
    viewModel: DeviceListViewModel,
    listener: ListAdapterListener<Device>
) : ListAdapter<Device>(viewModel.items, listener) {

    init {
        // Stable ids let RecyclerView keep rows matched to the same items when the dataset
        // changes.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): DeviceViewHolder {
        return DeviceViewHolder(parent)
    }

    inner class DeviceViewHolder(parent: ViewGroup)
        : ListViewHolder(parent, R.layout.automation_system_device_card) {

        val binding: AutomationSystemDeviceCardBinding = AutomationSystemDeviceCardBinding.bind(itemView)

        override fun bind(item: Device) {
            super.bind(item)
            // A new model on each bind refreshes the values it fixes at construction, the badge
            // and the status label, whenever a row is reused.
            binding.viewModel = DeviceCardViewModel(itemView.context, item)
            binding.viewTag.setOnClickListener {
                listener?.openDetails(item)
            }
        }
    }
}
