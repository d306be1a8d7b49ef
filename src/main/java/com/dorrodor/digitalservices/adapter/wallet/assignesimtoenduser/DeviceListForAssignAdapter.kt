/*
 * Shows the view model's DisplayedDevice items through the shared ListAdapter. No row tap listener
 * is given, so the assign button is the only action. Each row binds a new
 * DeviceItemForEnduserViewModel, and its button reports the bound item to
 * AssignEsimToEndUserListener.onDeviceSelected.
 */
package com.dorrodor.digitalservices.adapter.wallet.assignesimtoenduser

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.databinding.DeviceForAssignViewBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignesimtoenduser.AssignEsimToEndUserListener
import com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

/**
 * Device rows to pick the device whose eSIM is assigned: the assign button reports the device.
 */
class DeviceListForAssignAdapter(
    viewModel: EsimDeviceListViewModel,
    private val buttonListener: AssignEsimToEndUserListener?
) : ListAdapter<EsimDeviceListViewModel.DisplayedDevice>(viewModel.items, null) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(parent)

    inner class DeviceViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.device_for_assign_view) {

        private val binding = DeviceForAssignViewBinding.bind(itemView)

        override fun bind(item: EsimDeviceListViewModel.DisplayedDevice) {
            super.bind(item)
            binding.viewModel = DeviceItemForEnduserViewModel(item)
            // The click listener is set again on every bind, so a recycled row reports the device
            // it now shows. Nothing happens when buttonListener is null.
            binding.buttonAssign.setOnClickListener {
                buttonListener?.onDeviceSelected(item)
            }
        }
    }
}
