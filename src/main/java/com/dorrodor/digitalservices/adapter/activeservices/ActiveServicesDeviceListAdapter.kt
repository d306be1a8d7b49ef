/*
 * Shows the devices in EsimDeviceListViewModel.items as a list with stable IDs. Each row binds a
 * DeviceItemForEnduserViewModel built from the displayed device. The renew button passes the
 * device to the listener given in the constructor. Four access point slots each open the details
 * screen for the access point captured when the row was bound.
 */
package com.dorrodor.digitalservices.adapter.activeservices

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.databinding.DeviceForEnduserViewBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignesimtoenduser.AssignEsimToEndUserListener
import com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

class ActiveServicesDeviceListAdapter(
    viewModel: EsimDeviceListViewModel,
    private val buttonListener: AssignEsimToEndUserListener?
) : ListAdapter<EsimDeviceListViewModel.DisplayedDevice>(viewModel.items, null) {

    /**
     * Declares item IDs stable, so RecyclerView can keep views matched to items when the data
     * changes.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(parent)

    inner class DeviceViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.device_for_enduser_view) {

        private val binding = DeviceForEnduserViewBinding.bind(itemView)

        override fun bind(item: EsimDeviceListViewModel.DisplayedDevice) {
            super.bind(item)

            // This is built on each bind, and the access points below are read from it once, at
            // bind time.
            val itemViewModel = DeviceItemForEnduserViewModel(item)
            binding.viewModel = itemViewModel

            binding.buttonRenew.setOnClickListener {
                buttonListener?.onDeviceSelected(item)
            }

            // Pairs each slot's root view with its access point. A slot whose view model is
            // missing gets null.
            val accessPointList = listOf(
                binding.firstAccessPoint.root to itemViewModel.firstAccessPointViewModel?.accessPoint,
                binding.secondAccessPoint.root to itemViewModel.secondAccessPointViewModel?.accessPoint,
                binding.thirdAccessPoint.root to itemViewModel.thirdAccessPointViewModel?.accessPoint,
                binding.fourthAccessPoint.root to itemViewModel.fourthAccessPointViewModel?.accessPoint
            )

            // Every slot gets a listener, even one with no access point. This replaces any
            // listener left from a recycled row. For a device with two access points, taps on the
            // third and fourth slots reach the null check below and return without doing anything.
            accessPointList.forEach { (view, accessPoint) ->
                view.setOnClickListener {
                    accessPoint ?: return@setOnClickListener
                    AccessPointDetailsActivity.startActivity(
                        itemView.context, accessPoint, null
                    )
                }
            }
        }
    }
}
