/*
 * Runs the pairing of an automation device to an access point. onCreate builds a
 * PairDeviceViewModel from intent extras and shows ScanCodeFragment. When that fragment reports a
 * scanned code, the view model validates it, a Bluetooth device is located, and either
 * SelectDeviceFragment or PairDeviceFragment is pushed into frame_container. The Bluetooth device
 * travels between steps inside the intent extras bundle, which is copied into saved state and
 * restored so it survives recreation. On destroy, an unpaired device is unregistered from
 * NegotiatorsPool.
 */
package com.dorrodor.addaccesspoint.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.PairDeviceViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.databinding.PairDeviceActivityBinding
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class PairDeviceActivity : SCActivity(), ScanCodeFragment.Listener {

    companion object {

        /**
         * Does nothing when activity is null. Otherwise it puts the Bluetooth device into bundle
         * and launches this activity with those extras plus mode. An SCActivity caller runs the
         * launch through checkAction; any other caller launches directly.
         */
        fun start(
            activity: Activity?,
            bundle: Bundle? = null,
            bluetoothDevice: JWBleDevice? = null,
            mode: ScanCodeFragment.Mode?
        ) {
            if (activity == null) return
            // The launch is held in a lambda so the same code can run either inside checkAction or
            // immediately.
            val actions = {
                val args = SCBundleUtils.putBluetoothDevice(bluetoothDevice, bundle)
                activity.startActivity(Intent(activity, PairDeviceActivity::class.java).apply {
                    putExtras(args)
                    // onCreate reads this back with getSerializable("mode"), so the key must stay
                    // the same; a null mode is stored as null and reaches ScanCodeFragment as
                    // null.
                    putExtra("mode", mode)
                })
            }
            if (activity is SCActivity) activity.checkAction { actions.invoke() }
            else actions.invoke()
        }
    }

    private lateinit var binding: PairDeviceActivityBinding

    lateinit var viewModel: PairDeviceViewModel

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getLocalized(R.string.pairDevice_addAutomationSystem))

        // binding must be assigned before either showError overload runs, because both write
        // through it.
        binding = PairDeviceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //retrieve constructor params from bundle
        viewModel = PairDeviceViewModel(
            userEmail = settings.user?.email,
            accessPointToPair = SCBundleUtils.gson.fromJson(
                intent.extras?.getString("AccessPoint"),
                AccessPoint::class.java
            ),
            deviceSerialNumberFromOtk = intent.extras?.getString(SelectDeviceFragment.EXTRA_SERIAL_NUMBER)
        ).apply {
            //get existing Bluetooth device, if any
            bluetoothDevice =
                SCBundleUtils.getBluetoothDevice(bundle = intent.extras) as? JWAccessAutomationBleDevice
        }

        binding.apply {
            //Cancel
            buttonCancel.setOnClickListener { finish() }
        }

        //Load ScanCodeFragment
        pushFragment(
            ScanCodeFragment.getInstance(
                bundle = intent.extras,
                mode = (intent.extras?.getSerializable("mode") as? ScanCodeFragment.Mode)
            ), R.id.frame_container
        )
    }

    /**
     * Shows progress, then asks checkQR to validate the code content. On proceed, progress is
     * hidden and a device is looked up. When the code is connectable and no device is found,
     * SelectDeviceFragment is shown. When connectable with a device, it passes the connectability
     * check and checkSerialNumber before PairDeviceFragment. When not connectable,
     * PairDeviceFragment is shown directly. Errors go to showError, which also hides progress.
     */
    override fun onQRCodeContentRetrieved(args: Bundle?) {
        showProgressDialog()
        val codeContent = args?.getString("codeContent", null)
        // Lookup order is: the bundle first, then NegotiatorsPool by apiDeviceInfo, then
        // NegotiatorsPool by serial number. A device found in the pool is written back into
        // bundle, so fragments that later receive args can read it.
        fun findBluetoothDevice(bundle: Bundle?): JWBleDevice? {
            //Look for bluetooth info in arguments
            var device = SCBundleUtils.getBluetoothDevice(bundle)
            //Alternatively, try to find in negotiators
            if (device == null) {
                val apiDeviceInfo = viewModel.apiDeviceInfo
                device = apiDeviceInfo?.let {
                    NegotiatorsPool.getBluetoothDevice(it).also { btDevice ->
                        SCBundleUtils.putBluetoothDevice(btDevice, bundle)
                    }
                }
                if (device == null) {
                    //Alternatively, try to find a device from collected serialNumbers
                    val serialNumber =
                        viewModel.deviceSerialNumberFromPsk ?: viewModel.deviceSerialNumberFromOtk
                    device = serialNumber?.let {
                        NegotiatorsPool.getBluetoothDevice(
                            backendDevice = Device(serialNumber = it)
                        ).also { btDevice ->
                            SCBundleUtils.putBluetoothDevice(btDevice, bundle)
                        }
                    }
                }
            }
            return device
        }
        viewModel.checkQR(
            codeContent,
            onProceed = { connectable ->
                hideProgressDialog()
                val bluetoothDevice = findBluetoothDevice(args)
                when {
                    connectable && bluetoothDevice == null -> {
                        //No Bluetooth device found
                        pushFragment(
                            SelectDeviceFragment().apply {
                                // args carries the code content and any device stored by
                                // findBluetoothDevice into the next fragment.
                                arguments = args
                            },
                            R.id.frame_container
                        )
                    }
                    connectable && bluetoothDevice != null -> {
                        // When showBleNotConnectable returns true, it has already handled the
                        // device (finish = true is passed), so the serial number check and the
                        // fragment push are skipped.
                        if (showBleNotConnectable(bluetoothDevice, finish = true)) {
                            return@checkQR
                        }
                        viewModel.checkSerialNumber(bluetoothDevice = bluetoothDevice,
                            onProceed = {
                                pushFragment(
                                    PairDeviceFragment.getInstance(viewModel).apply {
                                        arguments = args
                                    },
                                    R.id.frame_container
                                )
                            },
                            onError = { labelResId, params ->
                                showError(labelResId, params)
                            }
                        )
                    }
                    else -> pushFragment(
                        PairDeviceFragment.getInstance(viewModel).apply {
                            arguments = args
                        },
                        R.id.frame_container
                    )
                }
            },
            onError = { labelResId, params ->
                showError(labelResId, params)
            }
        )
    }

    override fun avoidSnackbarForConnectionStatusEvents() = true

    /**
     * Hides the progress dialog itself, so callbacks can report errors without closing it first.
     */
    fun showError(@StringRes labelResId: Int, params: Map<String, String>? = null) {
        hideProgressDialog()
        binding.apply {
            textViewError.text = getLocalized(labelResId, params)
            layoutError.visibility = View.VISIBLE
        }
    }

    fun showError(error: Throwable?) {
        hideProgressDialog()
        binding.apply {
            // Falls back to the generic pairing error text when error is null or yields no label.
            textViewError.text = error?.getJWErrorMessageLabel() ?: run {
                getLocalized(R.string.pairDevice_error_pair)
            }
            layoutError.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The extras hold the device stored by SCBundleUtils. Copying them into saved state, and
        // back into the intent in onRestoreInstanceState, lets getBluetoothDevice(intent.extras)
        // still find it after recreation.
        outState.putAll(intent.extras) //To retain BT device
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        intent.putExtras(savedInstanceState) //To retain BT device
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        JWSdkBleAccessAutomation.getInstance().triggerConnectionStatus()
    }

    override fun onDestroy() {
        // If pairing did not succeed, the device is unregistered with dispose = true. After a
        // successful pairing its registration is left in place.
        if (!viewModel.successfullyPaired) {
            NegotiatorsPool.unregister(viewModel.bluetoothDevice, null, dispose = true)
        }
        super.onDestroy()
    }
}
