/*
 * Drives an end-user installation that starts from a scanned code, in three steps on one screen:
 * the device, the configuration of automations in a pushed child fragment, and a report. The
 * fragment owns the view model and registers itself as its listeners. Each callback from it
 * becomes a dialog, a change of step or a navigation. Most user actions show the progress dialog
 * first and leave hiding it to a later callback. The view model is created once and outlives view
 * recreation, while the binding exists only between onCreateView and onDestroyView.
 */
package com.dorrodor.addaccesspoint.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.dorrodor.R
import com.dorrodor.addaccesspoint.AddComponentListener
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.addaccesspoint.utils.InstallUtils
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointState
import com.dorrodor.addaccesspoint.viewmodel.InstallForEnduserViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.getLabelResId
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.databinding.InstallForEnduserFragmentBinding
import com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel
import com.dorrodor.networksetup.view.NetworkInfoFragment
import com.dorrodor.networksetup.view.SaveAndCheckNetworkConfigurationFragment
import com.dorrodor.networksetup.view.SetupWifiNetworkFragment
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.RadioActionResult
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Installs a device and its automations as an end user, after its QR code was scanned: the device
 * step (connection, network, SIM), then each automation, then a report. An OTK code, or a device
 * already installed by others, leads to pairing instead; the view model decides and this screen
 * asks the user where it offers a choice.
 */
class InstallForEnduserFragment : SCGenericFragment(),
    InstallForEnduserViewModel.Listener,
    InstallForEnduserViewModel.EnduserListener,
    InstallForEnduserViewModel.RadioListener,
    AccessPointsViewPagerAdapter.Listener,
    ScanCodeFragment.Listener,
    ConfigureAccessPointForEnduserFragment.Listener,
    NetworkSetupViewModel.OnSelectWiFiNetworkListener,
    NetworkSetupViewModel.OnNetworkModeChangeListener,
    AddComponentListener {

    // DEVICE, then ACCESS_POINTS, then REPORT; going back leaves ACCESS_POINTS for DEVICE.
    enum class Step { DEVICE, ACCESS_POINTS, REPORT }

    /**
     * The device title serves both DEVICE and ACCESS_POINTS; only REPORT has its own.
     */
    override val title: String
        get() = getLocalized(if (step == Step.REPORT) R.string.install_title_report else R.string.install_title_device)

    /**
     * Null outside the view's lifetime, so every later use goes through safe calls.
     */
    private var binding: InstallForEnduserFragmentBinding? = null

    /**
     * Assigned in the first onCreateView; the lifecycle methods below rely on that having run.
     */
    lateinit var viewModel: InstallForEnduserViewModel

    /**
     * Kept across view recreation, so onViewCreated shows a rebuilt view at the same step.
     */
    private var step: Step = Step.DEVICE

    /**
     * Stays true after the view is destroyed, so a view rebuilt from the back stack reuses the
     * existing view model and does not reconnect.
     */
    private var alreadyInitialized = false

    /**
     * Created once with the fragment; only its layout reference is dropped when the view goes.
     */
    val accessPointsAdapter = AccessPointsViewPagerAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed for the proceed or confirm item built in onCreateOptionsMenu.
        setHasOptionsMenu(true)
        val binding = InstallForEnduserFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.buttonGoToDashboard.setOnClickListener { goBackToHome() }
        binding.viewNetworkSetup.buttonNetworkInfo.setOnClickListener { showNetworkInfo() }
        binding.viewSimManagement.buttonRenewSim.setOnClickListener { renewSim() }

        // The view model is created, and the connection started, once per fragment instance.
        if (!alreadyInitialized) {
            alreadyInitialized = true
            // The dialog is hidden later, by the first view model callback that ends this wait or
            // by onError.
            showProgressDialog()

            val arguments = arguments
            // Missing arguments fall back to an empty code and no replacement; when either JSON
            // string is absent, Gson returns null for that access point.
            viewModel = InstallForEnduserViewModel(
                requireContext(),
                arguments?.getString("codeContent") ?: "",
                arguments?.getBoolean("replacingDevice") ?: false,
                arguments?.getString("deviceIdToReplace"),
                SCBundleUtils.gson.fromJson(arguments?.getString("inProgressAccessPointIdToContinue"), AccessPoint::class.java),
                SCBundleUtils.gson.fromJson(arguments?.getString("nonDorroDorPointToTransform"), AccessPoint::class.java),
                SCBundleUtils.getBluetoothDevice(arguments) as? JWAccessAutomationBleDevice
            )
            // The listeners are wired before onCreate and before the connection starts, so any
            // result they report already reaches this screen.
            viewModel.enduserListener = this
            // GSM mode warnings from the SIM view model become a plain OK alert with no extra
            // message resource.
            viewModel.simManagementViewModel.onSelectGSMMode = { message ->
                showOkAlertDialog(message, 0, R.string.generic_warning)
            }
            viewModel.onCreate()

            // An invalid code ends here, before anything is asked of the device or the cloud.
            if (viewModel.isInvalidOtk || viewModel.isInvalidPsk) {
                // The error is fatal, so closing the alert finishes the activity.
                onError(null, R.string.install_error_invalidPsk, false, true)
            } else {
                connect()
            }
        }

        // Bound on every view creation, because the binding is new while the view model is reused.
        binding.viewModel = viewModel
        binding.viewNetworkSetup.viewModel = viewModel.deviceNetworkSetupViewModel
        accessPointsAdapter.listener = this
        // The adapter gets this layout for the just-installed automations; onDestroyView takes it
        // back.
        accessPointsAdapter.layoutJustInstalled = binding.boxJustInstalled.layoutAccessPoints

        binding.buttonBluetooth.setOnClickListener {
            val adapter = BluetoothUtils.bluetoothAdapter
            val activity = requireActivity()
            // The checks run in order: rationale first, then missing permissions, then an adapter
            // that is absent, off or unusable; a connection starts only when all of them pass and
            // none is open.
            when {
                BluetoothUtils.isRationaleRequired(activity) -> BluetoothUtils.showBleRationaleAlert(this)
                BluetoothUtils.isBlePermissionsRequired(context) -> multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                adapter == null || !adapter.isEnabled || !viewModel.usableWithBluetooth() -> openPopupDeviceNotDetect()
                !viewModel.isConnected -> connect()
            }
        }

        // Filled on every view creation, so a rebuilt view shows the modes the network view model
        // already holds.
        refreshSpinnerNetworkModes(viewModel.deviceNetworkSetupViewModel.networkModes)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // avoidToHideLoader keeps the progress dialog from onCreateView up while the connection
        // runs.
        showStep(step, avoidToHideLoader = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The adapter must not keep the layout of the destroyed view.
        accessPointsAdapter.layoutJustInstalled = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        (activity as? SCActivity)?.setupToolbar()
        setTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Off the device's link, so that the device's replies to a later screen reach this view model no more.
        viewModel.disconnect()
        // Listeners are cleared before the view model's onDestroy, so none of its later callbacks
        // reaches this fragment.
        accessPointsAdapter.listener = null
        viewModel.enduserListener = null
        viewModel.onDestroy()
    }

    private fun goBackToHome() {
        // CLEAR_TOP returns to a dashboard already in the stack instead of adding a new one, and
        // this activity then finishes.
        startActivity(Intent(activity, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity?.finish()
    }

    private fun connect() {
        (activity as? SCActivity)?.hideKeyboard()
        showProgressDialog()
        // The progress dialog stays up until a callback such as onAccessPointsLoaded, onPairNeeded
        // or onError hides it.
        viewModel.prepareForInstallation()
    }

    // region Menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.install, menu)
        menu.findItem(R.id.done)?.apply {
            // The menu is rebuilt whenever showStep invalidates it, so DEVICE shows proceed and
            // ACCESS_POINTS shows confirm.
            title = getLocalized(if (step == Step.DEVICE) R.string.generic_proceed else R.string.generic_confirm).uppercase()
            // Hidden on the report, where nothing is left to confirm.
            isVisible = step != Step.REPORT
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.done) {
            install()
            true
        } else super.onOptionsItemSelected(item)

    // endregion

    // region Steps

    /** The device is installed first when the cloud does not know it yet. */
    private fun install() {
        hideKeyboard()
        // Missing fields stop here with a warning, before anything is asked of the cloud.
        if (!viewModel.isValid()) {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            return
        }
        // Handed to InstallResultCallback together with this fragment; installDevice gets no
        // follow-up action on this path.
        val proceed = {
            showProgressDialog()
            viewModel.installDevice(null)
        }
        viewModel.checkDeviceInstalled(InstallResultCallback(proceed, this))
    }

    fun backToDevices() {
        showStep(Step.DEVICE)
    }

    internal fun showStep(step: Step, avoidToHideLoader: Boolean = false) {
        // Wrapped in a lambda so the ACCESS_POINTS step can wait for the asynchronous XMulticom
        // check.
        val proceed = {
            this.step = step
            when (step) {
                Step.DEVICE -> {
                    // Each time the device step is shown, this fragment registers itself again as
                    // the listener for all four of these.
                    viewModel.listener = this
                    viewModel.radioListener = this
                    viewModel.deviceNetworkSetupViewModel.listenerOnSelectWiFiNetwork = this
                    viewModel.deviceNetworkSetupViewModel.listenerOnNetworkModeChange = this
                    binding?.layoutDevice?.visibility = View.VISIBLE
                    binding?.layoutReport?.visibility = View.GONE
                    binding?.buttonBluetooth?.visibility = View.VISIBLE
                    // The network view model skips its MQTT checks on the device step; the
                    // automations step turns them back on.
                    viewModel.deviceNetworkSetupViewModel.avoidCheckMqttConnection = true
                }
                Step.ACCESS_POINTS -> {
                    // This step shows no layout of its own; the configuration fragment is pushed
                    // once the view model has loaded an automation.
                    goToConfigureAccessPoint()
                    viewModel.deviceNetworkSetupViewModel.avoidCheckMqttConnection = false
                }
                Step.REPORT -> {
                    binding?.layoutDevice?.visibility = View.GONE
                    // Removes the configuration fragment together with its back stack entry, so
                    // back cannot return to it.
                    popFragment(ConfigureAccessPointForEnduserFragment::class.java.name, alsoBackstack = true)
                    binding?.layoutReport?.visibility = View.VISIBLE
                    binding?.buttonBluetooth?.visibility = View.GONE
                    reloadAdapterForReport()
                }
            }
            activity?.invalidateOptionsMenu()
            setTitle()
            if (!avoidToHideLoader) hideProgressDialog()
        }

        // An automation that needs an XMulticom module gets it added before its configuration.
        if (step == Step.ACCESS_POINTS) {
            // When a module is needed, the step is left unchanged and proceed is not called here;
            // a successful addComponent calls showStep(ACCESS_POINTS) again, which repeats this
            // check.
            viewModel.needXMulticomComponent { needed ->
                if (needed) {
                    hideProgressDialog()
                    // Only the XMULTICOM type is offered, and this fragment acts as the
                    // add-component listener.
                    AddComponentFragment.getInstance(false, null, listOf(AccessPointComponentDTO.Type.XMULTICOM), false, false, null, this)
                        .show(childFragmentManager, "addComponent")
                } else proceed()
            }
        } else proceed()
    }

    private fun goToConfigureAccessPoint() {
        // Automations ready to install are taken before automations already installed.
        val accessPointViewModel = viewModel.getReadyToInstallAccessPointViewModels().firstOrNull()
            ?: viewModel.getInstalledAccessPointViewModels().firstOrNull()
        if (accessPointViewModel != null) {
            showProgressDialog()
            viewModel.createSelectedAccessPoint(accessPointViewModel)
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(getLocalized(R.string.generic_warning))
                .setMessage(getLocalized(R.string.install_noAutomationAvailable_warning))
                .setPositiveButton(getLocalized(R.string.generic_yes)) { d, _ ->
                    d.dismiss()
                    // With no automation available, yes goes straight to the report; no stays on
                    // the device step.
                    onSucceededToInstall()
                }
                .setNegativeButton(getLocalized(R.string.generic_no)) { d, _ -> d.dismiss() }
                .show()
        }
    }

    private fun reloadAdapterForReport() {
        accessPointsAdapter.loadForReport(viewModel.accessPointsViewModels)
        // Only the automations just installed are reloaded, each with a
        // ReloadAdapterForReportAction of its own.
        viewModel.accessPointsViewModels.filter { it.state == ConfigureAccessPointState.JUST_INSTALLED }.forEach {
            it.getAccessPoint(ReloadAdapterForReportAction(it, this))
        }
    }

    override fun runGoBack() {
        // Back from the automations returns to the device step; from DEVICE or REPORT it finishes
        // the activity.
        if (step == Step.ACCESS_POINTS) {
            showStep(Step.DEVICE)
            return
        }
        activity?.finish()
    }

    override fun canGoBack() = true

    // endregion

    // region InstallForEnduserViewModel.Listener

    override fun onError(label: String?, labelResId: Int, isWarning: Boolean, fatal: Boolean) {
        val activity = activity ?: return
        // Without a label the resource text is used alone; otherwise the label follows the
        // resource text and a space, except after the generic error, where the label stands alone.
        val message = if (label == null) getLocalized(labelResId)
        else (if (labelResId != R.string.error_generic_message) getLocalized(labelResId) + " " else "") + label
        hideProgressDialog()
        // The alert cannot be cancelled, so a fatal error always goes through OK and finishes the
        // activity.
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(getLocalized(if (isWarning) R.string.generic_warning else R.string.generic_error))
            .setMessage(message)
            .setPositiveButton(getLocalized(R.string.generic_ok)) { d, _ ->
                d.dismiss()
                if (fatal) activity.finish()
            }
            .show()
    }

    override fun onPairNeeded() {
        hideProgressDialog()
        // Pairing continues in a dialog fragment that gets the view model's Bluetooth device.
        PairNeededFragment.getInstance(viewModel.bluetoothDevice).show(childFragmentManager, "pairNeeded")
    }

    override fun onAccessPointsLoaded() {
        // The adapter also loads the report list here, not only on the report step.
        accessPointsAdapter.loadForReport(viewModel.accessPointsViewModels)
        hideProgressDialog()
    }

    override fun onAccessPointLoaded(viewModel: ConfigureAccessPointForEnduserViewModel) {
        // The fragment is tagged with its class name, which lets showStep(REPORT) pop it by that
        // tag.
        pushFragment(ConfigureAccessPointForEnduserFragment.getInstance(viewModel, this.viewModel), R.id.frame_container, ConfigureAccessPointForEnduserFragment::class.java.name)
        hideProgressDialog()
    }

    override fun onSaveNetwork() {
        hideProgressDialog()
        val networkSetupViewModel = viewModel.deviceNetworkSetupViewModel
        // saveAPN is set before either of the two paths below runs.
        networkSetupViewModel.saveAPN = true
        // With no network mode selected, the user must confirm; yes skips the save dialog and goes
        // on as if the network had been configured.
        if (networkSetupViewModel.isNoneSelected()) {
            AlertDialog.Builder(requireContext())
                .setTitle(getLocalized(R.string.generic_warning))
                .setMessage(getLocalized(R.string.install_warning_noNetworkModeSelected))
                .setPositiveButton(getLocalized(R.string.generic_yes)) { d, _ ->
                    d.dismiss()
                    onProceedAfterNetworkConfiguration(canceled = false)
                }
                .setNegativeButton(getLocalized(R.string.generic_no)) { d, _ -> d.dismiss() }
                .show()
        } else {
            // Tagged so that onProceedAfterNetworkConfiguration can dismiss it.
            SaveAndCheckNetworkConfigurationFragment.getInstance(viewModel = networkSetupViewModel, fromInstallFragment = true)
                .show(childFragmentManager, "saveAndCheckNetwork")
        }
    }

    override fun onSucceededToInstall() {
        showStep(Step.REPORT)
    }

    override fun onDeviceReplacedForAccessPoints() {
        hideProgressDialog()
        showOkAlertDialog(R.string.install_smart_replaceDeviceForAccessPoint_success, R.string.generic_success)
        // The report is shown at once, without waiting for the success alert to be closed.
        showStep(Step.REPORT)
    }

    /**
     * Open Wi-Fi and network info dialogs are dismissed when the device disconnects.
     */
    override fun onDisconnected() {
        (childFragmentManager.findFragmentByTag("setupWifiNetwork") as? SetupWifiNetworkFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("networkInfo") as? NetworkInfoFragment)?.dismiss()
    }

    // endregion

    // region EnduserListener

    override fun onNoSuitableActions(viewModel: InstallForEnduserViewModel) {
        // This callback and the next two end the screen, because each error is fatal and finishes
        // the activity after OK.
        onError(null, R.string.install_smart_error_notPermitted, false, true)
    }

    override fun onFailureToCheckAccessIds(viewModel: InstallForEnduserViewModel) {
        onError(null, R.string.install_error_generic, false, true)
    }

    override fun onInstallationNotAllowedForType(viewModel: InstallForEnduserViewModel) {
        onError(null, R.string.install_error_notAllowedForType, false, true)
    }

    /** A successful pairing returns to the automations; every other result ends in its message. */
    override fun onPairResult(viewModel: InstallForEnduserViewModel, result: InstallForEnduserViewModel.EnduserListener.PairSyncResult) {
        hideProgressDialog()
        when (result) {
            InstallForEnduserViewModel.EnduserListener.PairSyncResult.Success ->
                showOkAlertDialog(R.string.pairDevice_success, R.string.generic_success, object : SCActivity.DialogCallBack {
                    // OK leaves for the dashboard; no cancel button is offered.
                    override fun dialogCallBackPositive() = goBackToHome()
                    override fun dialogCallBackNegative() {}
                }, showCancelButton = false)
            is InstallForEnduserViewModel.EnduserListener.PairSyncResult.ThrowableError ->
                onError(result.throwable?.getJWErrorMessageLabel(), R.string.pairDevice_error_pair, false, true)
            is InstallForEnduserViewModel.EnduserListener.PairSyncResult.MessageError ->
                onError(null, result.messageResId, false, true)
            InstallForEnduserViewModel.EnduserListener.PairSyncResult.NoPairedOrPairedWithOtherMobileDevice ->
                onError(null, R.string.pairDevice_error_pairedWithOtherMobile, false, true)
            // Shown as a warning but still fatal, so the activity closes after OK.
            InstallForEnduserViewModel.EnduserListener.PairSyncResult.ClearExistingConfiguration ->
                onError(null, R.string.install_smart_askForClearDevice_question_blue, true, true)
            InstallForEnduserViewModel.EnduserListener.PairSyncResult.AlreadyInstalledAccessPoints ->
                onError(null, R.string.pairDevice_error_alreadyInstalledAccessPoints, true, true)
        }
    }

    /** Only the choices the view model offers (a non-null callback) are shown. */
    override fun onAskProceedType(
        viewModel: InstallForEnduserViewModel,
        accessPointHumanNames: List<String>,
        onPairWithOwner: (() -> Unit)?,
        onPairWithEndUser: (() -> Unit)?,
        onInstall: (() -> Unit)?
    ) {
        hideProgressDialog()
        val names = accessPointHumanNames.joinToString(", ")
        // Example: the names "Gate" and "Garage" are joined as "Gate, Garage" and filled into the
        // names placeholder; an empty list uses the plain question.
        val message = if (names.isEmpty()) getLocalized(R.string.pairDevice_psk_useQuestion)
        else JWLocalizer.get(R.string.pairDevice_psk_useQuestion_automationName, context, mapOf("names" to names))
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getLocalized(R.string.pairNeeded_title))
            .setMessage(message)
            .apply {
                // Each offered choice takes its own button slot, so there are at most three;
                // choosing one shows the progress dialog before its action runs.
                onPairWithOwner?.let { action ->
                    setPositiveButton(getLocalized(R.string.pairDevice_psk_button_makeMeUserManager)) { d, _ -> d.dismiss(); showProgressDialog(); action() }
                }
                onPairWithEndUser?.let { action ->
                    setNeutralButton(getLocalized(R.string.pairDevice_psk_button_pairAgain)) { d, _ -> d.dismiss(); showProgressDialog(); action() }
                }
                onInstall?.let { action ->
                    setNegativeButton(getLocalized(R.string.pairDevice_addAutomationSystem)) { d, _ -> d.dismiss(); showProgressDialog(); action() }
                }
            }
            .show()
    }

    // endregion

    // region Access points

    override fun onQRCodeContentRetrieved(args: Bundle?) {
        showProgressDialog()
        // The scanned code goes to the view model while the progress dialog waits for its answer.
        viewModel.configureAccessId(args?.getString("codeContent"))
    }

    override fun onAccessPointSelected(viewModel: AccessPointEditItemViewModel) {
        // Taps in the report list are ignored.
        if (step == Step.REPORT) return
        showProgressDialog()
        // The cast assumes every automation in this flow is a
        // ConfigureAccessPointForEnduserViewModel.
        this.viewModel.onAccessPointSelected(viewModel as ConfigureAccessPointForEnduserViewModel)
    }

    override fun onAccessPointConfigurationSaved(viewModel: ConfigureAccessPointForEnduserViewModel, notifyInstallationCompleted: Boolean, popView: Boolean) {
        showProgressDialog()
        this.viewModel.onAccessPointConfigurationSaved(viewModel, notifyInstallationCompleted, popView)
    }

    override fun onReplaceDeviceForAccessPoint(viewModel: AccessPointEditItemViewModel) {
        showProgressDialog()
        this.viewModel.replaceDeviceForAccessPoints()
    }

    override fun onCompleteAccessPoint(viewModel: AccessPointEditItemViewModel) {
        showProgressDialog()
        this.viewModel.setAccessPointInstalled(viewModel as ConfigureAccessPointForEnduserViewModel)
    }

    /**
     * This action and the wizard below do nothing on this screen.
     */
    override fun onOpenWarranty(viewModel: AccessPointEditItemViewModel) {}

    override fun onOpenWizard(viewModel: AccessPointEditItemViewModel) {}

    override fun onGoBackToAutomations() = goBackToHome()

    // endregion

    // region Network and SIM

    private fun showNetworkInfo() {
        NetworkInfoFragment.getInstance(viewModel.deviceNetworkSetupViewModel).show(childFragmentManager, "networkInfo")
    }

    override fun onSelectWiFiNetwork() {
        InstallUtils.onSelectWiFiNetwork(this, viewModel.deviceNetworkSetupViewModel)
    }

    /** Once the network is saved, the device is installed if needed and the automations follow. */
    override fun onProceedAfterNetworkConfiguration(canceled: Boolean) {
        (childFragmentManager.findFragmentByTag("saveAndCheckNetwork") as? SaveAndCheckNetworkConfigurationFragment)?.dismiss()
        // Cancelling only hides the progress dialog and stays on the current step.
        if (canceled) {
            hideProgressDialog()
            return
        }
        // Ignored once the automations or the report are showing, so a late save result does not
        // restart the installation.
        if (step != Step.DEVICE) return
        showProgressDialog()
        // An installed device goes straight to the automations; otherwise installDevice runs with
        // an action that carries on afterwards.
        viewModel.checkDeviceInstalled { isInstalled ->
            if (isInstalled) showStep(Step.ACCESS_POINTS)
            else viewModel.installDevice(ProceedAfterNetworkConfigurationAction(this))
        }
    }

    override fun networkModeSaveStarted() = InstallUtils.networkModeSaveStarted(this)

    override fun networkModeSaveSuccess(resettingToNone: Boolean) =
        InstallUtils.networkModeSaveSuccess(this, viewModel.deviceNetworkSetupViewModel, resettingToNone)

    override fun networkModeSaveError() = InstallUtils.networkModeSaveError(this)

    override fun networkModeChangedToNone() {
        val spinner = binding?.viewNetworkSetup?.spinnerNetworkMode ?: return
        // Positions match because refreshSpinnerNetworkModes builds the spinner from this same
        // list in the same order.
        spinner.setSelection(viewModel.deviceNetworkSetupViewModel.networkModes.indexOfFirst { it.mode == NetworkMode.NONE })
    }

    override fun refreshSpinnerNetworkModes(networkModes: List<JWBLENetwork>) {
        val spinner = binding?.viewNetworkSetup?.spinnerNetworkMode ?: return
        // Each mode becomes its localized label, and this fragment is passed to setup along with
        // the labels.
        spinner.setup(networkModes.map { JWLocalizer.get(it.mode.getLabelResId(), context) }, this)
    }

    private fun renewSim() {
        val sim = viewModel.simManagementViewModel
        // All three callbacks are set before renew runs, and each one hides the progress dialog
        // shown below.
        sim.onRenewThrowableError = { throwable ->
            hideProgressDialog()
            showOkAlertDialog(throwable.getJWErrorMessageLabel(), R.string.simManagement_renew_error, R.string.generic_error)
        }
        sim.onRenewLabelError = { labelError ->
            hideProgressDialog()
            showOkAlertDialog(labelError, R.string.generic_error)
        }
        sim.onRenewSuccess = {
            hideProgressDialog()
            showOkAlertDialog(R.string.simManagement_renew_success, R.string.generic_success)
        }
        showProgressDialog()
        sim.renew(null)
    }

    // endregion

    // region Radio and components

    override fun askUserForRadioChoice(proceedWithClearAll: () -> Unit, proceedWithWaiting: () -> Unit) =
        InstallUtils.askUserForRadioChoice(this, proceedWithClearAll, proceedWithWaiting)

    /**
     * This prompt and the two after it are delegated to InstallUtils, with this fragment as host.
     */
    override fun askUserForClearAll(proceedWithClearAll: () -> Unit) = InstallUtils.askUserForClearAll(this, proceedWithClearAll)

    override fun requestBLE(commonRequestBLE: CommonRequestBLE) = InstallUtils.requestBLE(this, commonRequestBLE)

    override fun onFailedToClearAll(result: RadioActionResult) = InstallUtils.onFailedToClearAll(this, result)

    /**
     * Component checks and additions go to the device's component view model.
     */
    override fun checkComponent(code: String, onlyProductCode: Boolean, onSuccess: (AccessPointComponentWithRecognizedTypeDTO?) -> Unit, onError: (Throwable) -> Unit) =
        viewModel.deviceComponentViewModel.checkComponent(code, onlyProductCode, onSuccess, onError)

    override fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean =
        viewModel.deviceComponentViewModel.isComponentSerialNumberAlreadyUsed(serialNumber)

    override fun addComponent(recognizedComponent: AccessPointComponentWithRecognizedTypeDTO, lastUnrecognizedCode: String?, selectedStep: AccessPointComponentDTO.Type, completion: (Throwable?) -> Unit) {
        viewModel.deviceComponentViewModel.addComponent(recognizedComponent, lastUnrecognizedCode, selectedStep) {
            // Only a successful addition moves on to the automations step, which checks again for
            // the XMulticom module.
            if (it == null) showStep(Step.ACCESS_POINTS)
            completion(it)
        }
    }

    /**
     * Does nothing on this screen.
     */
    override fun replaceComponent(oldComponent: AccessPointComponent, newComponent: AccessPointComponent?) {}

    // endregion
}
