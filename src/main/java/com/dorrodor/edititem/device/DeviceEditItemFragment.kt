/*
 * Edits one access-point device: it rebuilds a DeviceEditItemViewModel from the "Device" JSON
 * argument, wires the screen's buttons to that view model and implements its BLE and network-setup
 * listener interfaces. Most actions run the same path: a click handler checks permission,
 * connectivity or the BLE link, shows a progress dialog and calls the view model, and a listener
 * callback later hides the dialog and reports the result. The view binding exists only between
 * onCreateView and onDestroyView, so late callbacks reach views through binding?. A one-shot
 * "renewSim" argument is removed when used, so a SIM renewal starts once: either at once or after
 * the first BLE connect or disconnect callback.
 */
package com.dorrodor.edititem.device

import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.getLabelResId
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.EditItemDeviceFragmentBinding
import com.dorrodor.edititem.EditItemFragment
import com.dorrodor.edititem.device.firmware.DeviceAvailableFirmwaresHisotryFragment
import com.dorrodor.networksetup.view.NetworkInfoFragment
import com.dorrodor.networksetup.view.SaveAndCheckNetworkConfigurationFragment
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class DeviceEditItemFragment : EditItemFragment<Device>(),
        DeviceEditItemViewModel.BleListener,
        NetworkSetupViewModel.OnSelectWiFiNetworkListener,
        NetworkSetupViewModel.OnNetworkModeChangeListener,
        View.OnClickListener {

    /**
     * Holds the generated binding; set in onCreateView and cleared in onDestroyView so the
     * fragment keeps no views once they are destroyed.
     */
    private var binding: EditItemDeviceFragmentBinding? = null

    override val pauseTrackerAction: TrackerAction
        get() = TrackerAction.EDIT_DEVICE_PAGE_CLOSED

    override val resumeTrackerAction: TrackerAction
        get() = TrackerAction.EDIT_DEVICE_PAGE_OPENED

    /**
     * Built lazily on first access by parsing the "Device" argument with the shared Gson instance;
     * if parsing yields null, the !! throws, so the argument must be present before anything
     * touches viewModel.
     */
    override val viewModel: DeviceEditItemViewModel by lazy {
        val device = SCBundleUtils.gson.fromJson(
                arguments?.getString("Device"),
                Device::class.java
        )!!
        DeviceEditItemViewModel(context, device)
    }

    override val editTitleLabelResId: Int get() =
            if (AvailableFeaturesChecker.isInstallerMode()) R.string.device_edit
            else R.string.accessPoint_settings_title

    /**
     * Read from the arguments on every access, so removing the key elsewhere is what makes the
     * renewal run only once.
     */
    private val renewSim: Boolean
        get() = requireArguments().getBoolean("renewSim", false)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true)

        binding = EditItemDeviceFragmentBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        // Registered before connect() runs further down, so connection callbacks such as
        // onConnected already reach this fragment.
        viewModel.bleListener = this

        binding!!.buttonResetBroker.setOnClickListener(this)
        binding!!.buttonResetApn.setOnClickListener(this)
        binding!!.buttonUpdateFirmware.setOnClickListener(this)
        binding!!.buttonSaveNetwork.setOnClickListener(this)
        binding!!.buttonHistoryFirmware.setOnClickListener(this)
        binding!!.viewNetworkSetup.buttonNetworkInfo.setOnClickListener(this)
        binding!!.buttonReplace.setOnClickListener(this)
        binding!!.viewSimManagement.buttonRenewSim.setOnClickListener(this)

        viewModel.onCreate(binding!!.root.context)
        // SIM management reports a problem with choosing GSM through this callback, and the
        // fragment shows it as a warning dialog.
        viewModel.simManagementViewModel?.onSelectGSMMode = { errorMsg -> showOkAlertDialog(errorMsg, 0, R.string.generic_warning) }

        viewModel.deviceNetworkSetupViewModel?.listenerOnNetworkModeChange = this
        binding!!.viewNetworkSetup.viewModel = viewModel.deviceNetworkSetupViewModel
        // Fills the mode spinner at once when the network view model already has its modes; later
        // changes arrive through refreshSpinnerNetworkModes.
        viewModel.deviceNetworkSetupViewModel?.networkModes?.let { refreshSpinnerNetworkModes(it) }

        if (AvailableFeaturesChecker.isInstallerMode()) {
            binding!!.buttonBluetooth.visibility = View.VISIBLE
            // Checks run in order: permission rationale, missing runtime permissions, no adapter,
            // adapter off, no device found, then toggling the connection if allowed; otherwise the
            // not-paired message is shown.
            binding!!.buttonBluetooth.setOnClickListener {
                val adapter: BluetoothAdapter? = BluetoothUtils.bluetoothAdapter
                if (BluetoothUtils.isRationaleRequired(requireActivity())) BluetoothUtils.showBleRationaleAlert(this)
                else if (BluetoothUtils.isBlePermissionsRequired(context)) multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                else if (adapter == null) openPopupDeviceNotDetect()
                else if (!adapter.isEnabled) openPopupEnableBluetooth()
                else if (viewModel.bluetoothDevice == null) openPopupDeviceNotDetect()
                else if (viewModel.isBleConnectionAllowed()) switchBluetoothConnection()
                else showOkAlertDialog(viewModel.getNotPairedLabel(requireContext()), getLocalized(R.string.generic_warning))
            }
        }

        viewModel.checkBluetoothDevice()

        // Tracks whether a BLE connection was started here, because a pending SIM renewal must
        // then wait for onConnected or onDisconnected instead of starting now.
        var fwCheckWithLoaderAlreadyTriggered = false
        if (viewModel.usableWithBluetooth() && !viewModel.isConnected) {
            connect()
            fwCheckWithLoaderAlreadyTriggered = true
        }

        // If we need to make a request after bluetooth connection established
        // override onConnected method in order to trigger
        var renewSimAlreadyTriggered = false
        // The key is removed before renewSim() so the connection callbacks cannot start a second
        // renewal.
        if (!fwCheckWithLoaderAlreadyTriggered && renewSim) {
            arguments?.remove("renewSim")
            renewSim()
            renewSimAlreadyTriggered = true
        }

        // Always silent here; the loader is skipped only when a renewal was just started, because
        // renewSim already shows its own progress dialog. Cases: connect started gives a loader;
        // no connect with "renewSim" set gives none; neither gives a loader.
        checkForFirmwareUpdate(true, !renewSimAlreadyTriggered)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_reset_broker -> resetBroker()
            R.id.button_reset_apn -> resetAPN()
            R.id.button_update_firmware -> updateFirmware()
            R.id.button_history_firmware -> {
                if (!SCUtils.isNetworkAvailable()) {
                    showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                    return
                }
                // Parses the Device again from the arguments for the history dialog; picking a
                // firmware there runs the same update path as the Update button, with that
                // version.
                val device = SCBundleUtils.gson.fromJson(arguments?.getString("Device"), Device::class.java)!!
                DeviceAvailableFirmwaresHisotryFragment
                        .getInstance(device) { availableFirmware -> updateFirmware(availableFirmware.version) }
                        .show(childFragmentManager, "historyFirmwareDevice")
            }
            R.id.button_save_network -> saveNetwork()
            R.id.button_network_info -> showNetworkInfo()
            R.id.button_replace -> replace()
            R.id.button_renew_sim -> renewSim()
        }
    }

    /**
     * Shows and hides the loader around the view model's check; the result dialog appears only
     * when silent is false.
     */
    private fun checkForFirmwareUpdate(silent: Boolean = false, withLoader: Boolean) {
        if (withLoader) showProgressDialog()
        viewModel.checkForFirmwareUpdate {
            if (withLoader) hideProgressDialog()
            if (!silent) {
                showOkAlertDialog(viewModel.getFirmwareUpdateMessage(), getLocalized(R.string.generic_warning))
            }
        }
    }

    private fun connect() {
        viewModel.connect()
    }

    private fun disconnect() {
        viewModel.disconnect(true)
    }

    override fun onStatusUpdated() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * Hides the parent's "done" item and adds the device menu; in installer mode the connect item
     * is hidden, because the Bluetooth button inside the layout takes its place.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val item = menu.findItem(R.id.done)
        item?.isVisible = false
        inflater.inflate(R.menu.device_details, menu)
        val menuConnect = menu.findItem(R.id.connect)
        if (AvailableFeaturesChecker.isInstallerMode()) {
            menuConnect.isVisible = false
        } else {
            menuConnect?.title = JWLocalizer.get(viewModel.getConnectButtonText(), activity)
            menuConnect?.setupIcon(viewModel.getConnectButtonDrawable(), viewModel.usableWithBluetooth(), false)
            // Left enabled while BLE permissions are still missing so that a tap can request them
            // in onOptionsItemSelected.
            menuConnect?.isEnabled = BluetoothUtils.isBlePermissionsRequired(context) || viewModel.usableWithBluetooth()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.connect) {
            // Below Android 12 (API 31) Bluetooth needs no runtime permission request, so the item
            // only toggles the connection.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (viewModel.isConnected) disconnect()
                else connect()
            } else {
                if (BluetoothUtils.isRationaleRequired(requireActivity())) BluetoothUtils.showBleRationaleAlert(this)
                else if (BluetoothUtils.isBlePermissionsRequired(context)) multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                else if (viewModel.isConnected) disconnect()
                else connect()
            }
            // The connect item is consumed here; every other item goes to the parent's handling.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes true, which asks the view model to disconnect, unless the arguments carry
        // "avoidDisconnection" = true; a missing key counts as false.
        viewModel.onDestroy(!(arguments?.getBoolean("avoidDisconnection") ?: false))
    }

    override fun onConnected() {
        activity?.invalidateOptionsMenu()
        // Runs a renewal that was postponed in onCreateView while the connection was being set up.
        if (renewSim) {
            arguments?.remove("renewSim")
            renewSim()
        }
    }

    override fun onDisconnected(silentDisconnection: Boolean) {
        activity?.invalidateOptionsMenu()
        // Closes the Wi-Fi setup and network info dialogs, which were shown for the device that
        // has just dropped its BLE link.
        val fs = childFragmentManager.findFragmentByTag("setupWifiNetwork") as? SetupWifiNetworkFragment
        fs?.dismiss()
        val fn = childFragmentManager.findFragmentByTag(
                "networkInfo"
        ) as? NetworkInfoFragment
        fn?.dismiss()
        if (!silentDisconnection) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setTitle(getLocalized(R.string.generic_error))
            builder.setMessage(getLocalized(R.string.install_error_disconnected))
            builder.setNegativeButton(getLocalized(R.string.generic_ok)) { dialog, _ -> dialog.dismiss() }
            // The alert is shown only while the activity exists and is not finishing, because a
            // dialog cannot attach to a window that is going away.
            if (activity != null && activity?.isFinishing == false) {
                builder.show()
            }
        }
        // A postponed renewal also starts after a disconnect, so a failed connection attempt still
        // lets it run once.
        if (renewSim) {
            arguments?.remove("renewSim")
            renewSim()
        }
    }

    private fun showNetworkInfo() {
        // Does nothing when the view model has no network setup view model.
        val viewModelNetwork = viewModel.deviceNetworkSetupViewModel ?: return
        NetworkInfoFragment.getInstance(viewModelNetwork).show(childFragmentManager, "networkInfo")
    }

    override fun onSelectWiFiNetwork() {
        val viewModelNetwork = viewModel.deviceNetworkSetupViewModel ?: return
        SetupWifiNetworkFragment
                .getInstance(viewModelNetwork)
                .show(childFragmentManager, "setupWifiNetwork")
    }

    /**
     * Validation runs only when a network view model exists; the permission check comes next, and
     * only then is the dialog opened.
     */
    private fun saveNetwork() {
        val dnsvm = viewModel.deviceNetworkSetupViewModel
        if (dnsvm != null && !dnsvm.isSetupValid()) {
            showOkAlertDialog(
                    R.string.generic_message_fillInMissingFields,
                    R.string.generic_warning
            )
            return
        }
        if (!viewModel.canSetupDevice()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_notPermitted,
                    R.string.generic_warning
            )
            return
        }
        val viewModelNetwork = viewModel.deviceNetworkSetupViewModel ?: return
        // Set before the save-and-check dialog opens, since that dialog receives this same view
        // model instance.
        viewModelNetwork.saveAPN = true
        SaveAndCheckNetworkConfigurationFragment.getInstance(viewModelNetwork).show(childFragmentManager, "saveAndCheckNetwork")
    }

    override fun onProceedAfterNetworkConfiguration(canceled: Boolean) {
        val fn = (
                childFragmentManager
                        .findFragmentByTag("saveAndCheckNetwork")
                        ) as? SaveAndCheckNetworkConfigurationFragment
        fn?.dismiss()
    }

    /**
     * Closes the progress dialog opened in resetBroker; a successful reset goes on into the
     * save-network flow, with its validation and permission checks.
     */
    override fun onBrokerReset(success: Boolean) {
        hideProgressDialog()
        if (!success) {
            showOkAlertDialog(
                    R.string.error_generic_message,
                    R.string.generic_error
            )
        } else {
            saveNetwork()
        }
    }

    override fun onAPNReset(success: Boolean) {
        hideProgressDialog()
        if (!success) {
            showOkAlertDialog(
                    R.string.error_generic_message,
                    R.string.generic_error
            )
        }
    }

    /**
     * The cast requires bluetoothDevice to be a non-null JWBleDevice at this point; the pairing
     * dialog is built for that device.
     */
    override fun onPairNeeded() {
        hideProgressDialog()
        PairNeededFragment.getInstance(viewModel.bluetoothDevice as JWBleDevice).show(childFragmentManager, "pairNeeded")
    }

    /**
     * Needs setup permission and an online phone; the BLE link is closed before the install flow
     * opens in replace mode for this device's scId.
     */
    private fun replace() {
        if (!viewModel.canSetupDevice()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_notPermitted,
                    R.string.generic_warning
            )
            return
        }
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                    R.string.generic_warning
            )
            return
        }
        disconnect()
        InstallActivity.startForDeviceReplace(activity, viewModel.item.scId)
    }

    /**
     * Back navigation is blocked while the network setup has unsaved edits; comparing with != true
     * counts a missing checker as "not edited".
     */
    override fun canGoBack(): Boolean = super.canGoBack() && viewModel.deviceNetworkSetupViewModel?.didEditChecker?.hasEdited() != true

    override fun showSaveInBeforeGoBacPopup(): Boolean = false

    override fun onSuccessfullySaved() {
    }

    private fun switchBluetoothConnection() {
        if (viewModel.isConnected) disconnect()
        else connect()
    }

    /**
     * version is null from the Update button and a chosen version from the history dialog; both
     * need an online phone and the EXECUTE_OTA permission.
     */
    private fun updateFirmware(version: String? = null) {
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
            return
        }
        if (!viewModel.permissionsManagers.can(AccessPointPermissionsManager.Action.EXECUTE_OTA)) {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
            return
        }
        showProgressDialog()
        // The callback receives an error value, or null on success, and closes the progress dialog
        // in both cases.
        viewModel.updateFirmware(version) { e ->
            hideProgressDialog()
            if (e != null) {
                showOkAlertDialog(e, R.string.generic_error)
            } else {
                showOkAlertDialog(R.string.editDevice_updateFirmware_success, R.string.generic_success)
            }
        }
    }

    /**
     * Needs setup permission, an online phone and an active BLE connection; the result comes back
     * through onBrokerReset, which closes the progress dialog.
     */
    private fun resetBroker() {
        if (!viewModel.canSetupDevice()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_notPermitted,
                    R.string.generic_warning
            )
            return
        }
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                    R.string.generic_warning
            )
            return
        }
        if (!viewModel.isConnected) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_bluetoothConnectionNeeded,
                    R.string.generic_warning
            )
            return
        }
        showProgressDialog()
        viewModel.resetBroker()
    }

    /**
     * Same checks as resetBroker; the outcome is delivered to onAPNReset.
     */
    private fun resetAPN() {
        if (!viewModel.canSetupDevice()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_notPermitted,
                    R.string.generic_warning
            )
            return
        }
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                    R.string.generic_warning
            )
            return
        }
        if (!viewModel.isConnected) {
            showOkAlertDialog(
                    R.string.accessPoint_details_error_bluetoothConnectionNeeded,
                    R.string.generic_warning
            )
            return
        }
        showProgressDialog()
        viewModel.resetAPN()
    }

    /**
     * The progress dialog opened here is closed by networkModeSaveSuccess or networkModeSaveError.
     */
    override fun networkModeSaveStarted() {
        showProgressDialog()
    }

    override fun networkModeSaveSuccess(resettingToNone: Boolean) {
        hideProgressDialog()

        // When the mode was reset to NONE, no confirmation dialog is shown.
        if (resettingToNone) return
        // Picks the confirmation text from the mode now selected; NONE and a null mode share one
        // label.
        val label = when (viewModel.deviceNetworkSetupViewModel?.selectedNetworkMode) {
            NetworkMode.ETHERNET -> R.string.setupNetwork_mode_setup_ethernet
            NetworkMode.GSM -> R.string.setupNetwork_mode_setup_gsm
            NetworkMode.WIFI -> R.string.setupNetwork_mode_setup_wifi
            NetworkMode.NONE, null -> R.string.setupNetwork_mode_setup_none
        }
        showOkAlertDialog(label, R.string.generic_warning)
    }

    override fun networkModeSaveError() {
        hideProgressDialog()
        showOkAlertDialog(R.string.setupNetwork_mode_error, R.string.generic_warning)
    }

    override fun networkModeChangedToNone() {
        viewModel.deviceNetworkSetupViewModel?.networkModes?.let { networkModes ->
            val index = networkModes.indexOfFirst { it.mode == NetworkMode.NONE }
            binding?.viewNetworkSetup?.spinnerNetworkMode?.setSelection(index)
        }
    }

    override fun refreshSpinnerNetworkModes(networkModes: List<JWBLENetwork>) {
        val spinnerNetworkMode: HeaderAndSpinnerView? = binding?.viewNetworkSetup?.spinnerNetworkMode
        // Each label is the localized name of its mode, kept in list order so that spinner
        // positions match networkModes indexes.
        spinnerNetworkMode?.setup(
                networkModes.map { JWLocalizer.get(it.mode.getLabelResId(), context) }, this
        )
    }

    /**
     * If the host is an SCActivity, its current OK dialog is dismissed first, so the busy error is
     * shown by itself.
     */
    override fun onOTABusy() {
        (activity as? SCActivity)?.dismissOkAlertDialog()
        showOkAlertDialog(R.string.accessPoint_otaBusy, R.string.generic_error)
    }

    private fun renewSim() {
        // All three result callbacks are set before renew() starts, and each closes the progress
        // dialog opened just below.
        viewModel.simManagementViewModel?.onRenewThrowableError = { t ->
            hideProgressDialog()
            showOkAlertDialog(t.getJWErrorMessageLabel(), R.string.simManagement_renew_error, R.string.generic_error)
        }
        viewModel.simManagementViewModel?.onRenewLabelError = { labelResId ->
            hideProgressDialog()
            showOkAlertDialog(labelResId, R.string.generic_error)
        }
        viewModel.simManagementViewModel?.onRenewSuccess = {
            hideProgressDialog()
            showOkAlertDialog(R.string.simManagement_renew_success, R.string.generic_success)
        }
        showProgressDialog()
        // Hands the SIM view model the negotiator from the device view model's current negotiator
        // wrapper before starting the renewal with the device's permissions.
        viewModel.simManagementViewModel?.negotiator = viewModel.negotiator?.negotiator
        viewModel.simManagementViewModel?.renew(viewModel.permissionsManagers)
    }
}
