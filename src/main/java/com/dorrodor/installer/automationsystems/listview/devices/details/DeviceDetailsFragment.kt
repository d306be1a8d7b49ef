/*
 * Shows one device's details above the list of its access points, built on the shared details
 * screen. The device comes from the arguments set by instance and feeds DeviceInfoViewModel, while
 * a fragment-scoped AccessPointListViewModel backs the list. onCreateView configures the add
 * button before the base view is built, onResume attaches the list fragment and context as
 * listeners and recomputes visibility, and onDestroy detaches them. When the device has no access
 * points, the tag and a continue-installation button are shown, and the button starts installation
 * for the device's Bluetooth counterpart.
 */
package com.dorrodor.installer.automationsystems.listview.devices.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListFragmentParentOwned
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.details.DetailsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel

class DeviceDetailsFragment : DetailsFragment<Device>() {

    override val viewModel: DeviceInfoViewModel by viewModels {
        // requireArguments throws if the fragment was created without arguments, so instance must
        // be used to put the device under DEVICE.
        DeviceInfoViewModel.Companion.Factory(requireArguments().getSerializable(DEVICE) as Device)
    }

    private val apListViewModel: AccessPointListViewModel by viewModels {
        getFactory()
    }

    override var listFragment = AccessPointListFragmentParentOwned().apply {
        gridSize = 1
    }

    override var infoFragment: DeviceInfoFragment = DeviceInfoFragment.instance()

    /**
     * The fragment itself is the info view model's listener (set in onResume), so each call
     * refreshes the tag and button visibility before the base handling runs.
     */
    override fun invoke() {
        reloadUI()
        super.invoke()
    }

    // Creates the view model backing the access point list
    fun getFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AccessPointListViewModel() as T
    }

    override val listViewModel: PaginatedListViewModel<*>
        get() = apListViewModel

    override fun addBtnClickEvent() {
        // Needs the pool to hold a JWBleDevice for this device; any other result, including null,
        // makes the cast throw.
        InstallActivity.start(activity, bluetoothDevice = NegotiatorsPool.getBluetoothDevice(viewModel.item) as JWBleDevice)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before super.onCreateView builds the view, with this fragment as the add button's
        // click target.
        listViewModel.labelAddButton = R.string.device_details_continueInstallation
        listViewModel.listenerAddButton = this
        listViewModel.noItemsDetails = 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.place_details, menu)
        menu.findItem(R.id.edit_device)?.apply {
            title = getLocalized(R.string.generic_edit)
            isVisible = true
        }
        // The shared place_details menu also carries add and delete entries, which this screen
        // hides.
        menu.findItem(R.id.add_access_point)?.apply { isVisible = false }
        menu.findItem(R.id.delete_device)?.apply { isVisible = false }

        (activity as? SCActivity)?.mainToolbar?.apply {
            setupOverflowIconStyle(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when {
            item.itemId == R.id.edit_device -> {
                val device = viewModel.item
                // The last argument is true whenever the host activity is not an
                // AutomationSystemsActivity.
                EditItemActivity.startActivity(activity, device, activity !is AutomationSystemsActivity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        apListViewModel.context = context
        apListViewModel.listener = listFragment
        apListViewModel.blueToothListener = listFragment
        apListViewModel.connectionListener = listFragment.connectionListener
        reloadUI()
        viewModel.listener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaced by a no-op lambda so the view model stops calling back into this destroyed
        // fragment.
        viewModel.listener = {  }
        apListViewModel.context = null
        apListViewModel.listener = null
        apListViewModel.blueToothListener = null
        apListViewModel.connectionListener = null
    }

    private fun reloadUI() {
        // Example: a device with zero access points shows both the tag and the add button; one or
        // more access points hide both.
        if (viewModel.accessPoints.isEmpty()) {
            viewModel.tagVisibility = View.VISIBLE
            listViewModel.addButtonVisibility = View.VISIBLE
        } else {
            viewModel.tagVisibility = View.GONE
            listViewModel.addButtonVisibility = View.GONE
        }
    }

    companion object {
        private const val DEVICE = "device"

        fun instance(device: Device, isBlueToolbarVisible: Boolean = true) =
            DeviceDetailsFragment().apply {
                arguments = bundleOf(DEVICE to device)
                isLocationBarVisible = isBlueToolbarVisible
            }
    }
}
