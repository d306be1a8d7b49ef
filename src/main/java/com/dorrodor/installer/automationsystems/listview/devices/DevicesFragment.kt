/*
 * Shows the device list inside the shared items screen, with filtering turned off and the floating
 * add button forced hidden. The device list view model is scoped to this fragment through the
 * factory, and the child list fragment is reused when the child fragment manager already holds one
 * tagged "listFragment". Each resume wires the list fragment in as the view model's item,
 * Bluetooth and connection listener and asks the activity to refresh its button; onDestroy clears
 * all three.
 */
package com.dorrodor.installer.automationsystems.listview.devices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrodor.addaccesspoint.view.AddAccessPointDialog
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.ItemsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.installer.automationsystems.listview.devices.list.DeviceListFragment
import com.dorrodor.installer.automationsystems.listview.devices.list.DeviceListViewModel

class DevicesFragment : ItemsFragment<Device>() {

    public override val isFilterEnabled = false

    // Creates the view model backing the device list
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DeviceListViewModel() as T
    }

    override val viewModel by lazy {
        DeviceCountersViewModel()
    }

    override val listFragment: DeviceListFragment by lazy {
        // Looking up the tag first reuses a list fragment the child manager already holds instead
        // of creating a second one.
        childFragmentManager.findFragmentByTag("listFragment") as? DeviceListFragment ?: DeviceListFragment()
    }

    private val deviceListViewModel: DeviceListViewModel by viewModels {
        factory
    }

    override val listViewModel: PaginatedListViewModel<Device>
        get() = deviceListViewModel

    override fun openNewItemDialog() {
        (AddAccessPointDialog()).show(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done after super.onViewCreated, then notifyChange makes observers re-read the flag.
        listViewModel.forceHideFabButton = true
        listViewModel.notifyChange()
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached on every resume.
        deviceListViewModel.listener = listFragment
        deviceListViewModel.blueToothListener = listFragment
        deviceListViewModel.connectionListener = listFragment.connectionListener
        (activity as? AutomationSystemsActivity)?.showHideFabButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment instance, so clearing these stops it from
        // keeping the old list fragment referenced.
        deviceListViewModel.listener = null
        deviceListViewModel.blueToothListener = null
        deviceListViewModel.connectionListener = null
    }
}
