/*
 * Shows the device list inside DevicesFragment. DeviceListViewModel is scoped to that parent, so
 * the model outlives this fragment's view. The adapter is created before the inherited view setup
 * runs. Taps push a details fragment into the parent's child container, and Bluetooth updates
 * reload the adapter with the model's current items.
 */
package com.dorrodor.installer.automationsystems.listview.devices.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.installer.automationsystems.listview.devices.DevicesFragment
import com.dorrodor.installer.automationsystems.listview.devices.details.DeviceDetailsFragment

class DeviceListFragment : SwipeListFragment<Device>(), BluetoothListener {

    override val viewModel: DeviceListViewModel by viewModels({ requireParentFragment() })

    override var adapter: ListAdapter<Device>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before calling super so the adapter already exists when the inherited view
        // setup runs; this fragment acts as the tap listener.
        adapter = DeviceListAdapter(viewModel, this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun openDetails(item: Device) {
        (parentFragment as DevicesFragment).pushChild(
            R.id.child_container,
            DeviceDetailsFragment.instance(item)
        )
    }

    override fun onBluetoothItemsUpdated() {
        // The update is posted to the UI thread because the callback may arrive on another thread;
        // when the fragment is detached, activity is null and the refresh is skipped.
        activity?.runOnUiThread {
            adapter?.setNewItems(viewModel.items)
        }
    }
}
