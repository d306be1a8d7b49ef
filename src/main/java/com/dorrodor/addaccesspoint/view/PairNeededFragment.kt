/*
 * Runs a non-cancelable dialog that leads the user through a fixed series of pairing steps for an
 * access point, then hands off to a QR-code scan in PSK or OTK mode. The arguments bundle carries
 * the Bluetooth device and the access point as JSON. next() reads the access point again on each
 * call to pick the following step, and applyStep() rebuilds the message, details and buttons for
 * that step. The cancel and close paths unregister the device from NegotiatorsPool and clear
 * isDismissingToProceedFlow, while the scan path sets it. When Bluetooth must be turned on first,
 * connectionRequest remembers the requested mode so the enable-result callback can resume it.
 */
package com.dorrodor.addaccesspoint.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.PairNeededFragmentBinding
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils

class PairNeededFragment : SCDialogFragment() {

    /**
     * Tablets get fixed fractions of the screen for width and height, and other devices keep the
     * base class values.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isTablet()) 0.8f else super.screenSizeRationW
    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isTablet()) 0.9f else super.screenSizeRationH

    private var binding: PairNeededFragmentBinding? = null

    /**
     * applyStep(Step.INTRO) in getContentView sets this before any button exists, so next() never
     * reads it uninitialized.
     */
    private lateinit var step: Step

    /**
     * Set to PSK or OTK only just before asking the system to enable Bluetooth, and reset to NONE
     * whatever the result.
     */
    private var connectionRequest: ConnectionRequest = ConnectionRequest.NONE

    /**
     * True only when the dismiss leads on to the scan flow, and false when the user cancels or
     * closes. Only this class writes it.
     */
    var isDismissingToProceedFlow: Boolean = false
        private set


    companion object {

        val alertMessageResId = R.string.accessPoint_details_notPaired_notReachable

        /**
         * The access point is stored as a JSON string under the "AccessPoint" key, and next()
         * reads it back with getString and Gson.
         */
        fun getInstance(bluetoothDevice: JWBleDevice?, accessPoint: AccessPoint? = null): PairNeededFragment {
            return PairNeededFragment().apply {
                val bundle = SCBundleUtils.putBluetoothDevice(bluetoothDevice)
                accessPoint?.run {
                    (bundle ?: Bundle()).putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
                }
                arguments = bundle
            }
        }

        /**
         * True if a pooled negotiator exists whose device is connectable or already connected, or
         * if the network is up and the access point is online. For example, with no pool entry,
         * the network available and isOnline false, the result is false.
         */
        fun canShowPairNeededFragment(accessPoint: AccessPoint): Boolean {
            val isAccessAutomationDeviceConnected = NegotiatorsPool.getItem(accessPoint)?.let { item ->
                item.bluetoothDevice.isConnectable() || item.negotiator.isConnected()
            } ?: false
            val isAccessAutomationBackendConnected = SCUtils.isNetworkAvailable() && accessPoint.isOnline

            return (isAccessAutomationDeviceConnected || isAccessAutomationBackendConnected)
        }
    }

    override val title: String
        get() = JWLocalizer.get(R.string.pairNeeded_title, activity)

    /**
     * RESULT_OK resumes the scan in the saved mode, and a NONE or OTK request both give OTK mode.
     * Any other result disconnects and dismisses as if cancelled.
     */
    override val onRequestBluetoothResult: ActivityResultCallback<ActivityResult> = ActivityResultCallback { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            val isPsk = connectionRequest == ConnectionRequest.PSK

            isDismissingToProceedFlow = true

            scanQR(isPsk)

        } else {
            tryToDisconnect()

            isDismissingToProceedFlow = false
            dismiss()
        }
        connectionRequest = ConnectionRequest.NONE
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back presses and outside taps can't dismiss the dialog, so it ends only through the
        // paths that set isDismissingToProceedFlow and disconnect.
        isCancelable = false

        binding = PairNeededFragmentBinding.inflate(inflater, container, false)

        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
            tryToDisconnect()

            isDismissingToProceedFlow = false
            dismiss()
            if(activity is InstallActivity) activity?.finish()
        }

        applyStep(Step.INTRO)

        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, applyStep's binding?. calls silently skip the text updates.
        binding = null
    }

    private fun tryToDisconnect() {
        val bluetoothDevice = SCBundleUtils.getBluetoothDevice(arguments)

        // Only access-automation devices are unregistered, and a null or other device type does
        // nothing.
        if (bluetoothDevice != null && bluetoothDevice is JWAccessAutomationBleDevice) {
            NegotiatorsPool.unregister(bluetoothDevice, null, true)
        }
    }

    private fun next() {

        // Parsed again on every call. A missing key gives a null string, so the access point is
        // null and every null-safe check below takes its fallback branch.
        val accessPoint: AccessPoint? = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)

        // The two modes differ only in the step after a SYNC step. Installers go to OTK when the
        // point is already paired with an end user and to PSK otherwise. End users go to PSK only
        // when they are the owner and to OTK otherwise.
        if(AvailableFeaturesChecker.isInstallerMode()) {
            when (step) {
                Step.INTRO -> {
                    if (accessPoint?.myUuidm != null) {
                        applyStep(Step.SYNC_NOT_IN_WL_DEVICE)
                    } else {
                        applyStep(Step.SYNC_NOT_IN_WL_BACKEND)
                    }
                }
                Step.SYNC_NOT_IN_WL_BACKEND,
                Step.SYNC_NOT_IN_WL_DEVICE -> {
                    if (accessPoint != null && accessPoint.isPairedWithEndUser(false)) {
                        applyStep(Step.OTK)
                    } else {
                        applyStep(Step.PSK)
                    }
                }
                // From PSK or OTK the flow goes to an ASK step. ASK steps match the else branch
                // and add no button that calls next(), so they end the sequence.
                Step.PSK,
                Step.OTK -> {
                    if (accessPoint?.myUuidm != null) {
                        applyStep(Step.ASK_NOT_IN_WL_DEVICE)
                    } else {
                        applyStep(Step.ASK_NOT_IN_WL_BACKEND)
                    }
                }
                else -> {}
            }
        } else {
            when (step) {
                Step.INTRO -> {
                    if (accessPoint?.myUuidm != null) {
                        applyStep(Step.SYNC_NOT_IN_WL_DEVICE)
                    } else {
                        applyStep(Step.SYNC_NOT_IN_WL_BACKEND)
                    }
                }
                Step.SYNC_NOT_IN_WL_BACKEND,
                Step.SYNC_NOT_IN_WL_DEVICE -> {
                    if (accessPoint != null && accessPoint.iAmTheOwner()) {
                        applyStep(Step.PSK)
                    } else {
                        applyStep(Step.OTK)
                    }
                }
                Step.PSK,
                Step.OTK -> {
                    if (accessPoint?.myUuidm != null) {
                        applyStep(Step.ASK_NOT_IN_WL_DEVICE)
                    } else {
                        applyStep(Step.ASK_NOT_IN_WL_BACKEND)
                    }
                }
                else -> {}
            }
        }

    }

    private fun applyStep(step: Step) {
        this.step = step

        // Clears the previous step's buttons so they don't pile up when the step changes.
        removeAllButton()

        // Message field
        if(AvailableFeaturesChecker.isInstallerMode()){
            // First check the ENTERPRISE specific message
            val messageKey = "pairNeeded.message.installer.${step}.enterprise"
            // The enterprise variant is looked up only for organization roles, and other roles get
            // "" to force the generic fallback. The code treats a result equal to the key as a
            // missing string. For example, step PSK gives the key
            // "pairNeeded.message.installer.PSK.enterprise".
            var message = if(settings.user?.let { it.getCurrentRole() }?.isOrganization() == true) JWLocalizer.get(messageKey, activity) else ""

            if(message.isBlank() || message == messageKey) {
                // Not ENTERPRISE specific message: take the generic one
                val messageKey = "pairNeeded.message.installer.${step}"
                message = JWLocalizer.get(messageKey, activity)
                // A missing generic string becomes "", which hides the view below.
                if (message == messageKey) message = ""
                binding?.textViewMessage?.text = message
                binding?.textViewMessage?.visibility = if (message.isBlank()) View.GONE else View.VISIBLE
            } else {
                // ENTERPRISE specific message
                binding?.textViewMessage?.text = message
                binding?.textViewMessage?.visibility = if (message.isBlank()) View.GONE else View.VISIBLE
            }

            // Details
            // First check the ENTERPRISE specific details
            val detailsKey = "pairNeeded.details.installer.${step}.enterprise"
            // Same enterprise-then-generic fallback as the message, using the details keys.
            var details = if(settings.user?.let { it.getCurrentRole() }?.isOrganization() == true) JWLocalizer.get(detailsKey, activity) else ""

            if(details.isBlank() || details == detailsKey) {
                // Not ENTERPRISE specific details: take the generic one
                val detailsKey = "pairNeeded.details.installer.${step}"
                details = JWLocalizer.get(detailsKey, activity)
                if (details == detailsKey) details = ""
                binding?.textViewDetails?.text = details
                binding?.textViewDetails?.visibility = if (details.isNotBlank()) View.VISIBLE else View.GONE
            } else {
                // ENTERPRISE specific details
                binding?.textViewDetails?.text = details
                binding?.textViewDetails?.visibility = if (details.isNotBlank()) View.VISIBLE else View.GONE
            }


        } else {

            // Message
            val messageKey = "pairNeeded.message.enduser.${step}"
            // End users have no enterprise variant, so there is a single lookup with the same
            // missing-key check.
            var message = JWLocalizer.get(messageKey, activity)
            if(message == messageKey) message = ""
            binding?.textViewMessage?.text = message
            binding?.textViewMessage?.visibility = if (message.isNotBlank()) View.VISIBLE else View.GONE

            // Details
            val detailsKey = "pairNeeded.details.enduser.${step}"
            var details  = JWLocalizer.get(detailsKey, activity)
            if(details == detailsKey) details = ""
            binding?.textViewDetails?.text = details
            binding?.textViewDetails?.visibility = if (details.isNotBlank()) View.VISIBLE else View.GONE

        }

        // Close button
        addNegativeButton(JWLocalizer.get(R.string.generic_close, activity)) {
            close()
        }

        val bluetoothAdapter = BluetoothUtils.bluetoothAdapter

        when (step) {
            Step.INTRO -> {
                addButton(JWLocalizer.get(R.string.generic_proceed, activity)) {
                    next()
                }
            }
            Step.SYNC_NOT_IN_WL_DEVICE,
            Step.SYNC_NOT_IN_WL_BACKEND -> {
                // SYNC steps offer only "No", which moves on to the PSK or OTK step.
                addButton(JWLocalizer.get(R.string.generic_no, activity)) {
                    next()
                }
            }
            Step.PSK -> {
                addButton(JWLocalizer.get(R.string.generic_proceed, activity)) {
                    // Checks run in order: permission rationale, then missing permissions, then
                    // the adapter state. With no adapter there is nothing to enable, so the scan
                    // starts directly. A disabled adapter records PSK and waits for
                    // onRequestBluetoothResult.
                    if (BluetoothUtils.isRationaleRequired(requireActivity()))
                        BluetoothUtils.showBleRationaleAlert(this@PairNeededFragment)
                    else if (BluetoothUtils.isBlePermissionsRequired(context))
                        multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                    else if (bluetoothAdapter == null)
                        scanQR(true)
                    else if (bluetoothAdapter.isEnabled)
                        scanQR(true)
                    else {
                        connectionRequest = ConnectionRequest.PSK
                        BluetoothUtils.requestEnableBluetooth(requestBluetoothLauncher)
                    }
                }
            }
            Step.OTK -> {
                // On the OTK step, "No" skips the scan and moves to the ASK step.
                addButton(JWLocalizer.get(R.string.generic_no, activity)) {
                    next()
                }
                addButton(JWLocalizer.get(R.string.generic_proceed, activity)) {
                    // Same check order as the PSK button, but the scan and any pending Bluetooth
                    // request use OTK.
                    if (BluetoothUtils.isRationaleRequired(requireActivity()))
                        BluetoothUtils.showBleRationaleAlert(this@PairNeededFragment)
                    else if (BluetoothUtils.isBlePermissionsRequired(context))
                        multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                    else if (bluetoothAdapter == null)
                        scanQR(false)
                    else if (bluetoothAdapter.isEnabled)
                        scanQR(false)
                    else {
                        connectionRequest = ConnectionRequest.OTK
                        BluetoothUtils.requestEnableBluetooth(requestBluetoothLauncher)
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * Sets the flag before dismiss() so its state is already final when the dialog goes away. In
     * InstallActivity, the last fragment is replaced in frame_container by a ScanCodeFragment
     * built from the same arguments. Otherwise PairDeviceActivity is started with the chosen mode.
     */
    private fun scanQR(isPsk: Boolean) {
        isDismissingToProceedFlow = true

        dismiss()

        if(activity is InstallActivity) {
            popLastFragment()

            val scanCodeFragment = ScanCodeFragment.getInstance(
                arguments,
                if (isPsk) ScanCodeFragment.Mode.PSK else ScanCodeFragment.Mode.OTK
            )
            pushFragment(scanCodeFragment, R.id.frame_container)
        } else {
            PairDeviceActivity.start(
                activity, arguments, null, if (isPsk) ScanCodeFragment.Mode.PSK else ScanCodeFragment.Mode.OTK
            )
        }
    }

    /**
     * Same steps as the cancel button: disconnect, clear the flag, dismiss, and finish
     * InstallActivity if it is the host.
     */
    private fun close() {
        tryToDisconnect()

        isDismissingToProceedFlow = false
        dismiss()
        if(activity is InstallActivity) activity?.finish()
    }

    enum class ConnectionRequest {
        NONE,
        PSK,
        OTK
    }

    /**
     * Each constant's name becomes part of the localization keys built in applyStep, so renaming
     * one changes which strings load.
     */
    private enum class Step {
        INTRO,
        SYNC_NOT_IN_WL_DEVICE,
        SYNC_NOT_IN_WL_BACKEND,
        PSK,
        OTK,
        ASK_NOT_IN_WL_DEVICE,
        ASK_NOT_IN_WL_BACKEND,
    }
}
