/*
 * Lists Bluetooth devices and lets the user pick one to add. SelectDeviceViewModel backs the list
 * adapter. The fragment also listens to the BLE SDK singleton for on/off status and device-list
 * updates, registering in onCreate and unregistering in onDestroy. A picked device is either
 * returned at once with an already scanned code to the activity, or placed in the arguments of a
 * new ScanCodeFragment. A serial number passed in the arguments selects the matching device
 * automatically once it appears in the device list.
 */
package com.dorrodor.addaccesspoint.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.R
import com.dorrodor.addaccesspoint.adapter.SelectDeviceAdapter
import com.dorrodor.addaccesspoint.viewmodel.SelectDeviceViewModel
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.databinding.SelectDeviceFragmentBinding
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils

class SelectDeviceFragment : SCGenericFragment(), SelectDeviceViewModel.Listener, SelectDeviceAdapter.Listener, JWSdkBleImpl.BluetoothConnectionStatusChangedListener {

    override val title: String
        get() = getLocalized(R.string.selectDevice_title)
    /**
     * This first instance is replaced in onCreate, which also sets this fragment as its listener.
     */
    private var viewModel: SelectDeviceViewModel = SelectDeviceViewModel()
    private var adapter: SelectDeviceAdapter? = null
    private var binding: SelectDeviceFragmentBinding? = null

    companion object {
        val EXTRA_SERIAL_NUMBER = "serialNumber"
    }

    /**
     * Serial number to select automatically. It is set back to null on the first match, so that
     * device is added only once.
     */
    private var preselectedSerialNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preselectedSerialNumber = arguments?.getString(EXTRA_SERIAL_NUMBER)

        viewModel = SelectDeviceViewModel()
        viewModel.listener = this
        viewModel.onCreate()

        // The listener stays registered until onDestroy, so callbacks can arrive while no view
        // exists. The binding?. calls in the callbacks cope with that.
        JWSdkBleAccessAutomation.getInstance().registerListener(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectDeviceFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@SelectDeviceFragment.viewModel
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(SpacesItemDecoration())
            // The adapter reports a picked row back through addDevice on this fragment.
            adapter = SelectDeviceAdapter(this@SelectDeviceFragment.viewModel, this@SelectDeviceFragment)
            recyclerView.adapter = adapter
            EmptyCollectionView.setCompactMode(emptyCollection, useEmptyCollectionViewCompactMode())
            // A tap hands off to BluetoothUtils.openBluetoothSettings. The switch's checked state
            // is set in onConnectionStatusChanged.
            switchBluetooth.setOnClickListener {
                BluetoothUtils.openBluetoothSettings(activity)
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Runs on every resume, so the switch and label can be refreshed for the current state.
        JWSdkBleAccessAutomation.getInstance().triggerConnectionStatus()
        (activity as? SCActivity)?.run {
            setupToolbar()
            setTitle(this@SelectDeviceFragment.title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
        adapter?.onDestroy()
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
    }

    /**
     * Gives each list item left and right offsets of margin_double. Top and bottom stay zero.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
        }
    }

    private fun add(bluetoothDevice: JWBleDevice?) {
        bluetoothDevice?.run {
            // If the check returns true, nothing is added.
            if (context.showBleNotConnectable(this, finish = false)) {
                return
            }
            val args = arguments

            // If args contains content, this fragment was called to import
            // device from QRCode
            val qrContent = args?.get(ScanCodeFragment.EXTRA_CODE_CONTENT)
            // When a code was scanned before this screen, the device is added to the existing
            // arguments and both go straight to the activity's ScanCodeFragment.Listener.
            if (qrContent != null) {
                val bundle = SCBundleUtils.putBluetoothDevice(this, args)
                (activity as? ScanCodeFragment.Listener)?.onQRCodeContentRetrieved(bundle)
                return
            }

            // Otherwise the device goes into a new bundle that becomes ScanCodeFragment's
            // arguments. The mode received here is passed on, and ScanCodeFragment treats a
            // missing one as PSK_OR_OTK.
            val bundle = SCBundleUtils.putBluetoothDevice(this)
            val mode = args?.getSerializable(ScanCodeFragment.EXTRA_MODE)
            val frag = ScanCodeFragment.getInstance(bundle, mode as? ScanCodeFragment.Mode)
            pushFragment(frag, R.id.frame_container)
        }
    }

    /**
     * Any status other than ON is shown as off.
     */
    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus) {
        if (status == JWSdkBleImpl.ConnectionStatus.ON) {
            // Turn on
            binding?.switchBluetooth?.isChecked = true
            binding?.textViewBluetooth?.setLocalizedText(R.string.selectDevice_turnBluetoothOn)
        }
        else {
            // Turn off
            binding?.switchBluetooth?.isChecked = false
            binding?.textViewBluetooth?.setLocalizedText(R.string.selectDevice_turnBluetoothOff)
        }
    }

    /**
     * Synchronized on the fragment, so two updates arriving together can't both match and add the
     * preselected device. Devices with a blank installation code never match. Example: with
     * preselected X and the list [A (blank code), B (code X)], B is added, and later updates skip
     * the search.
     */
    override fun onBluetoothDevicesUpdated() = synchronized(this) {
        notifyDevicesUpdated()
        if (preselectedSerialNumber != null) {
            DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).buildList()
                .filterIsInstance<JWAccessAutomationBleDevice>()
                .firstOrNull { it.installationCode.isNullOrBlank().not() && it.installationCode.equals(preselectedSerialNumber) }?.let {
                    preselectedSerialNumber = null
                    add(it)
                }

        }
    }

    private fun notifyDevicesUpdated() {
        // The adapter is refreshed through runOnUiThread, because its views must be changed on the
        // UI thread.
        runOnUiThread {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Picks from the list take the same path as the automatic selection in
     * onBluetoothDevicesUpdated.
     */
    override fun addDevice(bluetoothDevice: JWBleDevice?) {
        add(bluetoothDevice)
    }
}
