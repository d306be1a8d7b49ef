/*
 * Runs the installation of a Bluetooth access-automation device as a three-step screen: configure
 * the device, then its access points, then show a report. The fragment builds one InstallViewModel
 * from its arguments the first time its view is made and starts the connection. From then on it
 * reacts to the listener callbacks that view model raises by showing dialogs, pushing the access
 * point configuration fragment or changing step. showStep is the single place that switches step,
 * layouts, listeners and the MQTT-check flag. Network-mode and radio prompts are passed on to
 * InstallUtils, and most async calls show the progress dialog before the call and hide it in the
 * callback.
 */
package com.dorrodor.addaccesspoint.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork
import com.dorrodor.R
import com.dorrodor.addaccesspoint.AddComponentListener
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.addaccesspoint.utils.InstallUtils
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointState
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel
import com.dorrodor.addaccesspoint.viewmodel.InstallViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.getLabelResId
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.InstallFragmentBinding
import com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel
import com.dorrodor.installer.accesspointdetails.view.AccessPointDetailsForInstallerActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.networksetup.view.NetworkInfoFragment
import com.dorrodor.networksetup.view.SaveAndCheckNetworkConfigurationFragment
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.warranty.view.edit_warranty.EditWarrantyActivity

class InstallFragment : SCGenericFragment(),
        InstallViewModel.Listener,
        InstallViewModel.RadioListener,
        AccessPointsViewPagerAdapter.Listener,
        ScanCodeFragment.Listener,
        ConfigureAccessPointFragment.Listener,
        NetworkSetupViewModel.OnSelectWiFiNetworkListener,
        NetworkSetupViewModel.OnNetworkModeChangeListener,
        AddComponentListener
{

    // Current stage of the flow. The title, the menu label, back navigation and which layouts are
    // visible all depend on it.
    enum class Step { DEVICE, ACCESS_POINTS, REPORT }

    // Device and access point steps share the device title; only REPORT uses the report title.
    override val title: String
        get() = getLocalized(if (isConfiguringDevice() || isConfiguringAccessPoints()) R.string.install_title_device else R.string.install_title_report)

    // Set in onCreateView and cleared in onDestroyView. Every later access goes through ?. so that
    // view-model callbacks arriving while no view exists change nothing on screen.
    private var binding: InstallFragmentBinding? = null

    // Assigned once, inside the alreadyInitialized block of onCreateView, and kept across view
    // re-creations of the same fragment instance.
    lateinit var viewModel: InstallViewModel

    // Kept across view re-creation so that onViewCreated can restore the same layout.
    private var step: Step = Step.DEVICE

    // Guards the one-time setup in onCreateView so that re-creating the view does not build a
    // second view model or reconnect.
    private var alreadyInitialized: Boolean = false

    // Lives as long as the fragment; its layoutJustInstalled is attached per view and detached in
    // onDestroyView.
    val accessPointsAdapter = AccessPointsViewPagerAdapter()

    // Ignores any result other than RESULT_OK. On success it finds the access point whose scId
    // equals the "AP_ID" extra and copies the "WARRANTY_END" extra into it. It then rebuilds the
    // report through onAccessPointsLoaded, which also hides the progress dialog and runs
    // checkForClearDevice again.
    private val warrantyResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        viewModel.accessPointsViewModels.find { it.item.scId == activityResult.data?.extras?.getString("AP_ID") }?.also {
            it.item.warrantyEnd = activityResult.data?.extras?.getBoolean("WARRANTY_END")
        }

        onAccessPointsLoaded()
    }

    // Wires the button handlers on every view creation, and only on the first one builds the view
    // model from the arguments and connects.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        setHasOptionsMenu(true)

        val binding = InstallFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.buttonGoToDashboard.setOnClickListener { goBackToHome() }
        binding.viewNetworkSetup.buttonNetworkInfo.setOnClickListener { showNetworkInfo() }
        binding.viewSimManagement.buttonRenewSim.setOnClickListener { renewSim() }

        if (!alreadyInitialized) {

            alreadyInitialized = true

            // Stays visible until a view-model callback or showStep hides it. onViewCreated passes
            // avoidToHideLoader for this reason.
            showProgressDialog()

            val codeContent = arguments?.getString("codeContent")
            // The arguments must carry a Bluetooth device: the !! throws if it is missing, and the
            // cast at construction fails if it is not a JWAccessAutomationBleDevice.
            val service = SCBundleUtils.getBluetoothDevice(arguments)!!
            val replacingDevice = arguments?.getBoolean("replacingDevice") ?: false
            val deviceIdToReplace = arguments?.getString("deviceIdToReplace")
            // Both access point arguments are optional JSON; Gson returns null for a null string,
            // so a missing key yields a null AccessPoint.
            val inProgressAccessPointToContinue = SCBundleUtils.gson.fromJson(arguments?.getString("inProgressAccessPointIdToContinue") , AccessPoint::class.java)
            val nonDorroDorPointToTransform = SCBundleUtils.gson.fromJson(arguments?.getString("nonDorroDorPointToTransform") , AccessPoint::class.java)

            viewModel = InstallViewModel(activity, codeContent, replacingDevice, deviceIdToReplace, inProgressAccessPointToContinue, nonDorroDorPointToTransform, service as JWAccessAutomationBleDevice)

            // Choosing GSM mode only produces a warning dialog with the message the SIM view model
            // supplies.
            viewModel.simManagementViewModel.onSelectGSMMode = { message ->
                showOkAlertDialog(message, 0, R.string.generic_warning)
            }

            // onCreate runs before connect so the view model is set up before
            // prepareForInstallation is called.
            viewModel.onCreate()

            connect()

        }

        // Runs on every view creation, so a re-created view binds to the same view model and keeps
        // its data.
        binding.viewModel = viewModel
        accessPointsAdapter.listener = this
        accessPointsAdapter.layoutJustInstalled = binding.boxJustInstalled.layoutAccessPoints

        // The checks run in order, and the first failing one decides the action: show the
        // permission rationale, request the permissions, report no adapter, ask to enable
        // Bluetooth, report no device. Only when all pass does it try to connect.
        binding.buttonBluetooth.setOnClickListener {

            val adapter = BluetoothUtils.bluetoothAdapter
            val activity = requireActivity()

            if (BluetoothUtils.isRationaleRequired(activity)) BluetoothUtils.showBleRationaleAlert(this)
            else if (BluetoothUtils.isBlePermissionsRequired(context)) multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
            else if (adapter == null) openPopupDeviceNotDetect()
            else if (adapter.isEnabled == false) openPopupEnableBluetooth()
            else if (viewModel.bluetoothDevice == null) openPopupDeviceNotDetect()
            else switchBluetoothConnection()

        }

        // Fills the network-mode spinner at once from the modes already known; later updates
        // arrive through refreshSpinnerNetworkModes.
        refreshSpinnerNetworkModes(viewModel.deviceNetworkSetupViewModel.networkModes)

        return binding.root

    }

    // Restarts at the automation systems list with a cleared task, so this installation screen
    // cannot be reached with Back.
    private fun goBackToHome() {
        val intent = Intent(activity, AutomationSystemsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the layout of the stored step after view re-creation. The loader is kept
        // because the first creation started it while connecting.
        showStep(step, avoidToHideLoader = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Detaches the view-bound layout so the adapter holds no reference to a destroyed view.
        accessPointsAdapter.layoutJustInstalled = null
    }

    private fun isConfiguringDevice(): Boolean = step == Step.DEVICE
    private fun isConfiguringAccessPoints(): Boolean = step == Step.ACCESS_POINTS

    override fun onResume() {
        super.onResume()

        (activity as InstallActivity).setupToolbar()
        (activity as InstallActivity).setTitle(title)

    }

    // Rebuilt on each invalidateOptionsMenu from showStep, so the label follows the current step.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.install, menu)

        val item = menu.findItem(R.id.done)

        // Device step while replacing gives the replace label, device step otherwise gives
        // proceed, and any later step gives confirm.
        val labelResId = if (isConfiguringDevice() && viewModel.replacingDevice) R.string.editDevice_replaceForAccessPoint
        else if (isConfiguringDevice()) R.string.generic_proceed
        else R.string.generic_confirm

        item?.title = getLocalized(labelResId).uppercase()

        item?.setupStyle()

        // Once the view model reports a successful install, the done action is hidden.
        item?.isVisible = !viewModel.successfullyInstalled

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The done action always goes through install(), which validates first.
        return if (item.itemId == R.id.done) {
            install()
            true
        }
        else super.onOptionsItemSelected(item)

    }

    // Closes the Wi-Fi and network-info dialogs, because both work on the live device connection
    // that has just ended.
    override fun onDisconnected() {
        (childFragmentManager.findFragmentByTag("setupWifiNetwork") as? SetupWifiNetworkFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("networkInfo") as? NetworkInfoFragment)?.dismiss()
    }

    // Disconnects and releases the view model only when the fragment itself is destroyed, not when
    // just its view is, since the view model outlives views.
    override fun onDestroy() {
        super.onDestroy()
        viewModel.disconnect()
        accessPointsAdapter.listener = null
        viewModel.onDestroy()
        viewModel.deviceNetworkSetupViewModel.listenerOnSelectWiFiNetwork = this
    }

    // When detached from an activity the error is dropped, because the dialog needs an activity.
    override fun onError(label: String?, labelResId: Int, isWarning:Boolean, fatal: Boolean) {

        val activity = activity ?: return

        // With no label, only the localized resource is shown. With a label, the resource text and
        // a space come first unless it is the generic error. For example, label "Timeout" with a
        // specific resource "Connection failed" gives "Connection failed Timeout", while with the
        // generic resource it gives "Timeout".
        val message = if (label == null) "" + getLocalized(labelResId)
                    else (if (labelResId != R.string.error_generic_message) getLocalized(labelResId) + " " else "") + label

        hideProgressDialog()

        val alert = AlertDialog.Builder(activity)
        alert.setCancelable(false)
        alert.setTitle(getLocalized(if(isWarning) R.string.generic_warning else R.string.generic_error))
        alert.setMessage(message)
        alert.setPositiveButton(getLocalized(R.string.generic_ok)) { d, _ ->
            d.dismiss()
            // A fatal error closes the whole activity once the user taps OK.
            if (fatal) activity.finish()
        }
        alert.show()

    }

    // Starts the device connection and preparation. The outcome comes back through listener
    // callbacks such as onAccessPointsLoaded, onPairNeeded or onError.
    private fun connect() {
        (activity as SCActivity).hideKeyboard()
        showProgressDialog()
        viewModel.prepareForInstallation()
    }

    // Once the access points are known, the report list is refreshed and the device's existing
    // contents are checked.
    override fun onAccessPointsLoaded() {
        accessPointsAdapter.loadForReport(viewModel.accessPointsViewModels)
        hideProgressDialog()
        checkForClearDevice()
    }

    private fun checkForClearDevice() {

        // The view model picks one of four callbacks. The first asks about clearing a device and
        // chooses its message by isBookedDevice. The second offers to create (clear), add (keep)
        // or cancel. The third asks only when replacing a device. The fourth clears without
        // asking. In every branch, clearing shows the progress dialog first, and cancel finishes
        // the activity.
        viewModel.checkForClearDevice(
                { isBookedDevice ->
                    AlertDialog.Builder(requireContext())
                            .setCancelable(false)
                            .setTitle(getLocalized(R.string.generic_warning))
                            .setMessage(getLocalized(if(isBookedDevice) R.string.install_smart_askForClearDevice_question_green else R.string.install_smart_askForClearDevice_question_blue))
                            .setPositiveButton(getLocalized(R.string.install_smart_askForClearDevice_proceed)) { d, _ ->
                                d.dismiss()
                                showProgressDialog()
                                viewModel.clearDevice()
                            }
                            .setNegativeButton(getLocalized(R.string.install_smart_askForClearDevice_cancel)) { d, _ ->
                                d.dismiss()
                                activity?.finish()
                            }
                            .show()

                },
                {
                    AlertDialog.Builder(requireContext())
                            .setCancelable(false)
                            .setTitle(getLocalized(R.string.generic_warning))
                            .setMessage(getLocalized(R.string.install_smart_askForClearDevice_question_yellow))
                            .setPositiveButton(getLocalized(R.string.install_smart_askForClearDevice_create)) { d, _ ->
                                d.dismiss()
                                showProgressDialog()
                                viewModel.clearDevice()
                            }
                            .setNegativeButton(getLocalized(R.string.install_smart_askForClearDevice_add)) { d, _ ->
                                d.dismiss()
                            }
                            .setNeutralButton(getLocalized(R.string.install_smart_askForClearDevice_cancel)) { d, _ ->
                                d.dismiss()
                                activity?.finish()
                            }
                            .show()
                },
                { replacingDevice ->

                    if (replacingDevice){
                        AlertDialog.Builder(requireContext())
                                .setCancelable(false)
                                .setTitle(getLocalized(R.string.generic_warning))
                                .setMessage(getLocalized(R.string.install_smart_askForClearDevice_question_replaceingDevice))
                                .setPositiveButton(getLocalized(R.string.install_smart_askForClearDevice_proceed)) { d, _ ->
                                    d.dismiss()
                                    showProgressDialog()
                                    viewModel.clearDevice()
                                }
                                .setNegativeButton(getLocalized(R.string.install_smart_askForClearDevice_cancel)) { d, _ ->
                                    d.dismiss()
                                    activity?.finish()
                                }
                                .show()
                    }
                    else{
                        showProgressDialog()
                        viewModel.clearDevice()
                    }


                },
                {
                    showProgressDialog()
                    viewModel.clearDevice()
                }
        )

    }

    // A newly scanned code is sent to configureAccessId; the progress dialog waits for that
    // result.
    override fun onQRCodeContentRetrieved(args: Bundle?) {

        val newScanned = args?.getString("codeContent")

        showProgressDialog()

        viewModel.configureAccessId(newScanned)

    }

    override fun onAccessPointSelected(viewModel: AccessPointEditItemViewModel) {

        // Report rows are read-only, so selecting one does nothing.
        if (step == Step.REPORT) return

        // The device form must be complete before any access point can be opened.
        if (!this.viewModel.isDeviceValid()) {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            return
        }

        showProgressDialog()

        // The adapter is expected to hand over ConfigureAccessPointViewModel instances; the cast
        // fails otherwise.
        this.viewModel.onAccessPointSelected(viewModel as ConfigureAccessPointViewModel)

    }

    override fun onAccessPointLoaded(viewModel: ConfigureAccessPointViewModel) {
        // Passes both the access point view model and this fragment's InstallViewModel into the
        // configuration screen, which is tagged by class name so showStep can pop it later.
        pushFragment(ConfigureAccessPointFragment.getInstance(viewModel, this.viewModel), R.id.frame_container, ConfigureAccessPointFragment::class.java.name)

        hideProgressDialog()

    }

    // The flags are passed through unchanged; the view model decides whether to report completion
    // and whether to pop the configuration view.
    override fun onAccessPointConfigurationSaved(
        viewModel: ConfigureAccessPointViewModel,
        notifyInstallationCompleted: Boolean,
        popView: Boolean
    ) {
        showProgressDialog()
        this.viewModel.onAccessPointConfigurationSaved(viewModel, notifyInstallationCompleted, popView)
    }

    // The confirmation lists the replaceable access points. With names ["Gate", "Garage"] it
    // appends the replacing text with "names" set to "Gate, Garage".
    override fun onReplaceDeviceForAccessPoint(viewModel: AccessPointEditItemViewModel) {

        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(getLocalized(R.string.generic_warning))
        var message = getLocalized(R.string.install_smart_replaceDeviceForAccessPoints_question)

        val acepointsReplacingNames = this.viewModel.accessPointsViewModels.filter { it.replaceable }.map { it.item.name }

        // Adds a firmware-downgrade warning or a time-band warning, but only when timer profiles
        // are supported on the starting device.
        if (this.viewModel.areTimerProfilesSupportedForStartingDevice())
            message += "\n\n" + getLocalized(if (this.viewModel.isDeviceReplaceFirmwareDowngrade()) R.string.install_deviceReplace_downgradeWarning else R.string.install_deviceReplace_timebandsWarning)

        alert.setMessage(if (acepointsReplacingNames.isNotEmpty()) message + "\n\n" + getLocalized(R.string.install_smart_replaceDeviceForAccessPoints_replaceing, mapOf("names" to acepointsReplacingNames.joinToString(", "))) else message)
        alert.setPositiveButton(getLocalized(R.string.generic_yes)) { d, _ ->
            d.dismiss()

            showProgressDialog()

            // Validity is checked again after the user confirms, and the loader is hidden before
            // the warning.
            if (!this.viewModel.isDeviceValid()) {
                hideProgressDialog()
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
                return@setPositiveButton
            }

            showProgressDialog()
            this.viewModel.replaceDeviceForAccessPoints()

        }
        alert.setNegativeButton(getLocalized(R.string.generic_no)) { d, _ -> d.dismiss() }

        alert.show()


    }

    // After the success dialog, a device with no network mode goes straight home. Otherwise the
    // install is finalized, which is the path that runs with the MQTT check on.
    override fun onDeviceReplacedForAccessPoints() {
        hideProgressDialog()

        showOkAlertDialog(R.string.install_smart_replaceDeviceForAccessPoint_success, R.string.generic_success, object : SCActivity.DialogCallBack{
            override fun dialogCallBackPositive() {
                if (viewModel.deviceNetworkSetupViewModel.isNoneSelected()) goBackToHome()
                else finalizeDeviceReplace()
            }
            override fun dialogCallBackNegative() {}
        }, showCancelButton = false)
    }

    private fun showNetworkInfo() {

        val viewModel = this.viewModel.deviceNetworkSetupViewModel
        NetworkInfoFragment.getInstance(viewModel).show(childFragmentManager, "networkInfo")

    }

    override fun onSelectWiFiNetwork() {
        InstallUtils.onSelectWiFiNetwork(this, viewModel.deviceNetworkSetupViewModel)
    }

    // Hides the keyboard through both the fragment and its activity, then validates. An
    // already-installed device goes to proceed(). A device not yet installed goes through network
    // setup first (onSaveNetwork → onProceedAfterNetworkConfiguration).
    private fun install() {

        hideKeyboard()
        (activity as SCActivity).hideKeyboard()

        if (!viewModel.isValid()) {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            return
        }

        fun proceed() {

            val acepointsReplacing = viewModel.getAllAccessPointViewModels().filter { it.replaceable }

            // Replacing a device with no replaceable access point needs no access point work, so
            // only the device install with the MQTT check is run.
            if (viewModel.replacingDevice && acepointsReplacing.isEmpty()) finalizeDeviceReplace()
            else {
                showProgressDialog()
                viewModel.installDevice(null)
            }

        }

        viewModel.checkDeviceInstalled { isInstalled ->
            if (isInstalled) proceed()
            else onSaveNetwork()
        }

    }

    // Turns the MQTT check back on, since the DEVICE step switches it off, and then installs the
    // device.
    private fun finalizeDeviceReplace() {
        showProgressDialog()
        viewModel.deviceNetworkSetupViewModel.avoidCheckMqttConnection = false
        viewModel.installDevice(null)
    }

    // Same confirmation as onReplaceDeviceForAccessPoint, plus a warning when no network mode is
    // chosen, and without re-checking validity on Yes.
    private fun replace() {

        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(getLocalized(R.string.generic_warning))
        var message = getLocalized(R.string.install_smart_replaceDeviceForAccessPoints_question)

        if (viewModel.deviceNetworkSetupViewModel.isNoneSelected()) message += "\n\n" + getLocalized(R.string.install_replace_warning_noNetworkModeSelected)

        val acepointsReplacingNames = viewModel.accessPointsViewModels.filter { it.replaceable }.map { it.item.name }

        if (viewModel.areTimerProfilesSupportedForStartingDevice())
            message += "\n\n" + getLocalized(if (viewModel.isDeviceReplaceFirmwareDowngrade()) R.string.install_deviceReplace_downgradeWarning else R.string.install_deviceReplace_timebandsWarning)

        alert.setMessage(if (acepointsReplacingNames.isNotEmpty()) message + "\n\n" + getLocalized(R.string.install_smart_replaceDeviceForAccessPoints_replaceing, mapOf("names" to acepointsReplacingNames.joinToString(", "))) else message)
        alert.setPositiveButton(getLocalized(R.string.generic_yes)) { d, _ ->
            d.dismiss()

            showProgressDialog()
            viewModel.replaceDeviceForAccessPoints()

        }
        alert.setNegativeButton(getLocalized(R.string.generic_no)) { d, _ -> d.dismiss() }

        alert.show()

    }

    // Marks the access point installed; the view model then reports back through its listener.
    override fun onCompleteAccessPoint(viewModel: AccessPointEditItemViewModel) {

        showProgressDialog()
        this.viewModel.setAccessPointInstalled(viewModel as ConfigureAccessPointViewModel)

    }

    // A successful install always leads to the report.
    override fun onSucceededToInstall() {
        showStep(Step.REPORT)
    }

    private fun reloadAdapterForReport() {

        // Comprobar los que ya estaban en linea
        accessPointsAdapter.loadForReport(viewModel.accessPointsViewModels)

        // Comprobar para los que se acaban de instalar si ha habido algún cambio
        viewModel.accessPointsViewModels.filter { it.state == ConfigureAccessPointState.JUST_INSTALLED }.forEach { ap ->
            ap.getAccessPoint {
                // Each just-installed access point is fetched again, and the report is rebuilt
                // only when one comes back online.
                if (ap.item.isOnline) accessPointsAdapter.loadForReport(viewModel.accessPointsViewModels)
            }
        }

    }

    // The loader is hidden because the pairing dialog needs user action before the flow can go on.
    override fun onPairNeeded() {

        hideProgressDialog()

        PairNeededFragment.getInstance(viewModel.bluetoothDevice).show(childFragmentManager, "pairNeeded")

    }

    // Hides the loader and sets saveAPN before any save. No network mode selected: when replacing,
    // it goes on silently; otherwise the user is asked. With a mode selected, the save-and-check
    // dialog opens.
    override fun onSaveNetwork() {

        hideProgressDialog()

        val networkSetupViewModel = viewModel.deviceNetworkSetupViewModel

        networkSetupViewModel.saveAPN = true

        fun showSaveAndCheckNetwork() {
            SaveAndCheckNetworkConfigurationFragment.getInstance(viewModel = networkSetupViewModel, fromInstallFragment = true).show(childFragmentManager, "saveAndCheckNetwork")
        }

        // The calls below resolve to this local function, not to the override. skipNetworkCheck
        // with shouldProceed continues directly; skipNetworkCheck without it stops there; no skip
        // opens the check dialog.
        fun onSaveNetwork(shouldProceed: Boolean, skipNetworkCheck: Boolean) {
            if (skipNetworkCheck) {
                if (shouldProceed) onProceedAfterNetworkConfiguration(canceled = false)
            }
            else showSaveAndCheckNetwork()
        }

        if (viewModel.deviceNetworkSetupViewModel.isNoneSelected()) {

            if (viewModel.replacingDevice) onSaveNetwork(shouldProceed = true, skipNetworkCheck = true)
            else {

                val alert = AlertDialog.Builder(requireContext())
                alert.setTitle(getLocalized(R.string.generic_warning))
                alert.setMessage(getLocalized(R.string.install_warning_noNetworkModeSelected))
                alert.setPositiveButton(getLocalized(R.string.generic_yes)) { d, _ ->
                    d.dismiss()
                    onSaveNetwork(shouldProceed = true, skipNetworkCheck = true)
                }
                alert.setNegativeButton(getLocalized(R.string.generic_no)) { d, _ ->
                    d.dismiss()
                    // Answering No leaves the user on the device step with the loader already
                    // hidden.
                    onSaveNetwork(shouldProceed = false, skipNetworkCheck = true)
                }
                alert.create().show()

            }

        } else onSaveNetwork(shouldProceed = true, skipNetworkCheck = false)

    }

    // Always closes the save-and-check dialog first. A cancel only hides the loader. After that,
    // only the DEVICE step acts: replacing with no replaceable access points goes home, replacing
    // with some installs and then asks via replace(). Otherwise the device is installed if needed
    // and the flow moves to ACCESS_POINTS.
    override fun onProceedAfterNetworkConfiguration(canceled: Boolean) {

        (childFragmentManager.findFragmentByTag("saveAndCheckNetwork") as? SaveAndCheckNetworkConfigurationFragment)?.dismiss()

        if (canceled) {
            hideProgressDialog()
            return
        }

        val replacingDevice = viewModel.replacingDevice
        val acepointsReplacing = viewModel.getAllAccessPointViewModels().filter { it.replaceable }

        if (isConfiguringDevice()) {

            if (replacingDevice) {
                if (acepointsReplacing.isEmpty()) {
                    hideProgressDialog()
                    goBackToHome()
                }
                else {
                    showProgressDialog()
                    viewModel.installDevice { hideProgressDialog(); replace() }
                }
            }
            else {

                showProgressDialog()
                viewModel.checkDeviceInstalled { isInstalled ->
                    if (isInstalled) showStep(Step.ACCESS_POINTS)
                    else {
                        showProgressDialog()
                        viewModel.installDevice { hideProgressDialog(); showStep(Step.ACCESS_POINTS) }
                    }
                }

            }

        }

    }

    // Picks the first ready-to-install access point, or else the first installed one; the lazy
    // delegate queries installed ones only when none is ready. With neither, Yes skips to the
    // report.
    private fun goToConfigureAccessPoint() {

        val readyToInstall = viewModel.getReadyToInstallAccessPointViewModels().firstOrNull()
        val installed by lazy { viewModel.getInstalledAccessPointViewModels().firstOrNull() }
        val accessPointViewModel = readyToInstall ?: installed

        if (accessPointViewModel != null) {

            showProgressDialog()

            viewModel.createSelectedAccessPoint(accessPointViewModel)

        }
        else {

            AlertDialog.Builder(requireContext())
                    .setTitle(getLocalized(R.string.generic_warning))
                    .setMessage(getLocalized(R.string.install_noAutomationAvailable_warning))
                    .setPositiveButton(getLocalized(R.string.generic_yes)) { d, _ ->
                        d.dismiss()
                        onSucceededToInstall()
                    }.setNegativeButton(getLocalized(R.string.generic_no)) { d, _ ->
                        d.dismiss()
                    }.show()

        }

    }

    fun backToDevices() {
        showStep(Step.DEVICE)
    }

    // Entering ACCESS_POINTS first asks whether an XMULTICOM component is missing. If it is, only
    // the add-component dialog opens, limited to that type, and the step does not change. A
    // successful addComponent calls showStep(ACCESS_POINTS) again, which repeats this check.
    private fun showStep(step: Step, avoidToHideLoader: Boolean = false) {

        fun proceed() {

            // Assigned before the layout work so that the menu and title refreshed below read the
            // new step.
            this.step = step

            when (step) {
                Step.DEVICE -> {

                    // Listeners are registered here, on every return to the device step, rather
                    // than once at creation.
                    viewModel.listener = this
                    viewModel.radioListener = this

                    viewModel.deviceNetworkSetupViewModel.listenerOnSelectWiFiNetwork = this
                    viewModel.deviceNetworkSetupViewModel.listenerOnNetworkModeChange = this

                    binding?.layoutDevice?.visibility = View.VISIBLE

                    // Removes any open access point configuration screen together with its back
                    // stack entry.
                    popFragment(ConfigureAccessPointFragment::class.java.name, alsoBackstack = true)

                    binding?.layoutReport?.visibility = View.GONE
                    binding?.buttonBluetooth?.visibility = View.VISIBLE
                    // The device step runs with the MQTT check off; ACCESS_POINTS and
                    // finalizeDeviceReplace turn it back on.
                    viewModel.deviceNetworkSetupViewModel.avoidCheckMqttConnection = true
                }
                Step.ACCESS_POINTS -> {
                    goToConfigureAccessPoint()
                    viewModel.deviceNetworkSetupViewModel.avoidCheckMqttConnection = false
                }
                Step.REPORT -> {
                    binding?.layoutDevice?.visibility = View.GONE

                    popFragment(ConfigureAccessPointFragment::class.java.name, alsoBackstack = true)

                    binding?.layoutReport?.visibility = View.VISIBLE
                    binding?.buttonBluetooth?.visibility = View.GONE
                    // The dashboard button appears only when no access point offers guided or
                    // start programming in the report.
                    binding?.buttonGoToDashboard?.visibility = if (showGoBackToDashboard()) View.VISIBLE else View.GONE
                    reloadAdapterForReport()
                }
            }

            activity?.invalidateOptionsMenu()
            setTitle()

            // Only onViewCreated skips this, so the loader started during the first connection
            // stays up.
            if (!avoidToHideLoader) hideProgressDialog()

        }

        if (step == Step.ACCESS_POINTS) {

            viewModel.needXMulticomComponent { needXMulticomComponent ->

                if (needXMulticomComponent) {
                    hideProgressDialog()
                    AddComponentFragment.getInstance(false, null, listOf(AccessPointComponentDTO.Type.XMULTICOM), false, false, null, this).show(childFragmentManager, "addComponent")
                }
                else proceed()

            }

        }
        else proceed()

    }

    // Connects only when not already connected; when connected it does nothing.
    private fun switchBluetoothConnection() {
        if (!viewModel.isConnected()) connect()
    }

    // Back from the access point step returns to the device step; from any other step it closes
    // the activity.
    override fun runGoBack() {
        if (isConfiguringAccessPoints()) {
            showStep(Step.DEVICE)
            return
        }
        activity?.finish()
    }

    // Going back with a save request runs the same path as the done action.
    override fun saveBeforeGoBack(completion: () -> Unit) {
        install()
    }

    // The network-mode save progress, success and error are all handled by InstallUtils with this
    // fragment as host.
    override fun networkModeSaveStarted() {
        InstallUtils.networkModeSaveStarted(this)
    }

    override fun networkModeSaveSuccess(resettingToNone: Boolean) {
        InstallUtils.networkModeSaveSuccess(this, viewModel.deviceNetworkSetupViewModel, resettingToNone)
    }

    override fun networkModeSaveError() {
        InstallUtils.networkModeSaveError(this)
    }

    // Finds the spinner position of the NONE mode. This works because refreshSpinnerNetworkModes
    // keeps the same order as networkModes.
    override fun networkModeChangedToNone() {

        val spinner = binding?.viewNetworkSetup?.spinnerNetworkMode ?: return
        spinner.setSelection(viewModel.deviceNetworkSetupViewModel.networkModes.indexOfFirst { it.mode == NetworkMode.NONE })

    }

    override fun refreshSpinnerNetworkModes(networkModes: List<JWBLENetwork>) {

        val spinnerNetworkModes = binding?.viewNetworkSetup?.spinnerNetworkMode ?: return

        // Labels are mapped in list order, so spinner positions match networkModes indices.
        val networkModeItems = networkModes.map { JWLocalizer.get(it.mode.getLabelResId(), context) }

        spinnerNetworkModes.setup(networkModeItems, this)

    }

    // The result comes back to warrantyResultLauncher.
    override fun onOpenWarranty(viewModel: AccessPointEditItemViewModel) {

        EditWarrantyActivity.startActivityForResult(activity, warrantyResultLauncher, viewModel.item)

    }

    // Sets avoidToDisconnectWhenDestroying before finishing, so the Bluetooth device can be handed
    // to the installer details activity opened over the automation list.
    override fun onOpenWizard(viewModel: AccessPointEditItemViewModel) {
        val masterViewModel = this.viewModel
        masterViewModel.avoidToDisconnectWhenDestroying = true
        activity?.finish()
        val intent = Intent(activity, AutomationSystemsActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        startActivity(intent)
        AccessPointDetailsForInstallerActivity.startActivity(activity, viewModel.item, masterViewModel.bluetoothDevice, startWizard = false)
    }

    override fun onGoBackToAutomations() {
        goBackToHome()
    }

    // Component checks and additions go to the device component view model of InstallViewModel.
    override fun checkComponent(code: String, onlyProductCode: Boolean, onSuccess: (AccessPointComponentWithRecognizedTypeDTO?) -> Unit, onError: (Throwable) -> Unit) {
        viewModel.deviceComponentViewModel.checkComponent(code, onlyProductCode, onSuccess, onError)
    }

    override fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        return viewModel.deviceComponentViewModel.isComponentSerialNumberAlreadyUsed(serialNumber)
    }

    // A null error means the component was added, so the access point step is retried, which
    // re-runs the XMULTICOM check. The caller's callback runs in both cases.
    override fun addComponent(recognizedComponent: AccessPointComponentWithRecognizedTypeDTO, lastUnrecognizedCode: String?, selectedStep: AccessPointComponentDTO.Type, function: (Throwable?) -> Unit) {
        viewModel.deviceComponentViewModel.addComponent(recognizedComponent, lastUnrecognizedCode, selectedStep) {
            if (it == null) showStep(Step.ACCESS_POINTS)
            function(it)
        }
    }

    // The three handlers are set again before each renew call, and each one hides the loader that
    // is shown just before the call.
    private fun renewSim() {

        viewModel.simManagementViewModel.onRenewThrowableError = { throwable ->
            hideProgressDialog()
            showOkAlertDialog(throwable.getJWErrorMessageLabel(), R.string.simManagement_renew_error, R.string.generic_error)
        }
        viewModel.simManagementViewModel.onRenewLabelError = { labelError ->
            hideProgressDialog()
            showOkAlertDialog(labelError, R.string.generic_error)
        }
        viewModel.simManagementViewModel.onRenewSuccess = {
            hideProgressDialog()
            showOkAlertDialog(R.string.simManagement_renew_success, R.string.generic_success)
        }

        showProgressDialog()
        viewModel.simManagementViewModel.renew(null)

    }

    // Radio prompts and BLE requests are handled by InstallUtils with this fragment as host.
    override fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit) {
        InstallUtils.askUserForRadioChoice(this, proceedWithClearAll, proceedWithWaiting)
    }

    override fun askUserForClearAll(proceedWithClearAll: () -> Unit) {
        InstallUtils.askUserForClearAll(this, proceedWithClearAll)
    }

    override fun requestBLE(commonRequestBLE: CommonRequestBLE) {
        InstallUtils.requestBLE(this, commonRequestBLE)
    }

    override fun onFailedToClearAll(result: RadioActionResult) {
        InstallUtils.onFailedToClearAll(this, result)
    }

    // True only when no access point offers guided or start programming in report mode.
    private fun showGoBackToDashboard(): Boolean {

        return !viewModel.getAllAccessPointViewModels().any { model ->
            model.itemInterface.isGuidedProgrammingAvailable(forReport = true) || model.itemInterface.isStartProgrammingAvailable(forReport = true)
        }

    }

    override fun canGoBack() = true

    override fun replaceComponent(oldComponent: AccessPointComponent, newComponent: AccessPointComponent?) {

    }

}
