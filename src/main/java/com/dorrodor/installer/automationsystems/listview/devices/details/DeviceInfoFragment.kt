/*
 * Shows a Device's details in a data-bound layout. The view model comes from the hosting activity
 * when it is an AccessPointInfoActivity, and from the parent fragment otherwise. While resumed,
 * the fragment forwards default-network changes to the view model and subscribes to firmware
 * download updates for the item, pushing each one into the included firmware-update layout. On
 * resume it also reloads the notifier with the first stored access point for the device's scId.
 */
package com.dorrodor.installer.automationsystems.listview.devices.details

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.getSystemService
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.dorrodor.accesspoint.view.AccessPointInfoActivity
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.AutomationSystemDeviceInfoBinding
import com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.details.InfoFragment

class DeviceInfoFragment : InfoFragment<Device>() {

    companion object {

        fun instance() = DeviceInfoFragment()
    }
    private val parentFragmentViewModel: DeviceInfoViewModel by viewModels(
        ownerProducer = ::requireParentFragment
    )

    private val activityViewModel: DeviceInfoViewModel by activityViewModels()

    private var binding: AutomationSystemDeviceInfoBinding? = null
    /**
     * The host is checked on every read, so the returned view model follows whatever activity the
     * fragment is in at that moment.
     */
    private val viewModel: DeviceInfoViewModel
        get() = if (activity is AccessPointInfoActivity) activityViewModel else parentFragmentViewModel

    private val bindingDeviceFirmwareUpdate: NotificationDeviceFirmwareUpdateAvailableBinding?
        get() = binding?.layoutDeviceFirmwareUpdateAvailable

    /**
     * The same object must reach unregisterNetworkCallback in onPause, so it is kept as a field
     * rather than created per registration.
     */
    private val netWorkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            viewModel.notifyNetworkChanged()
        }

        override fun onLost(network: Network) {
            viewModel.notifyNetworkChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AutomationSystemDeviceInfoBinding.inflate(inflater, container, false)

        binding?.viewModel = viewModel

        // The last argument is true for any host other than AutomationSystemsActivity.
        binding?.layoutDeviceFirmwareUpdateAvailable?.root?.setOnClickListenerWithCheckAction(this) {
            EditItemActivity.startActivity(this.activity, viewModel.item, this.activity !is AutomationSystemsActivity)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, a late firmware update hits the null-safe call in
        // bindingDeviceFirmwareUpdate and does nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        registerConnectivityNetworkMonitor()
        FirmwareDownloadUpdateNotifier.registerForDevice(viewModel.item) { accessPointFirmwareDownloadUpdateData -> bindingDeviceFirmwareUpdate?.setData(accessPointFirmwareDownloadUpdateData) }
        // Only a device with a scId can be matched; if no access point is stored for it,
        // firstOrNull gives null and no reload happens.
        if (viewModel.item.scId != null) {
            DataBase.accessPointDao.getAllByDeviceId(viewModel.item.scId!!).firstOrNull()?.let { accessPoint ->
                FirmwareDownloadUpdateNotifier.reload(accessPoint.toAccessPoint())
            }
        }
    }

    override fun onPause() {
        super.onPause()

        unRegisterConnectivityNetworkMonitor()
        // Under other hosts the firmware registration made in onResume is left in place.
        if (activity is AutomationSystemsActivity) FirmwareDownloadUpdateNotifier.unregister()
    }

    private fun registerConnectivityNetworkMonitor() {
        // Without an attached context, no callback is registered.
        context?.let {
            it.getSystemService<ConnectivityManager>()?.registerDefaultNetworkCallback(netWorkCallback)
        }
    }

    private fun unRegisterConnectivityNetworkMonitor() {
        context?.let {
            it.getSystemService<ConnectivityManager>()?.unregisterNetworkCallback(netWorkCallback)
        }
    }
}
