/*
 * Runs a multi-step guided setup wizard for an access point inside a dialog. It builds its view
 * model from the fragment arguments and turns the view model's callbacks into UI updates. The same
 * footer buttons are reused across several modes: step navigation, cancel confirmation, error
 * handling, password entry and the parameter report. Each mode rewrites the buttons' text,
 * listeners and visibility, and onStepLoaded puts the step mode back. The network callback and
 * websocket listener are registered in onCreate and removed in onDestroy, while the view model is
 * released in onDismiss.
 */
package com.dorrodor.installer.wizard.view

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.AccessPointPasswordFragment
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.AccessPointWizardFragmentBinding
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceSendParametersReportFragment
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceWaitingFragment
import com.dorrodor.installer.parameters.view.EditNumParameterDialogFragment
import com.dorrodor.installer.parameters.view.ManageCustomValueFragment
import com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class AccessPointWizardFragment : SCDialogFragment() {

    /**
     * Built on first access, so getInstance must set detailsViewModelListener before anything
     * touches viewModel. The !! throws if the arguments hold no access point JSON, and the cast
     * throws if the bundled Bluetooth device is not a JWAccessAutomationBleDevice.
     */
    private val viewModel: AccessPointWizardViewModel by lazy {
        AccessPointWizardViewModel(
            SCBundleUtils.gson.fromJson(
                arguments?.getString(ACCESS_POINT_KEY),
                AccessPoint::class.java
            )!!, SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice, activity?.applicationContext
        ).apply {
            listener = detailsViewModelListener
            onlySetup = arguments?.getBoolean(ONLY_SETUP) ?: false
            onWizardLoaded = this@AccessPointWizardFragment::onWizardLoaded
            onStepLoaded = this@AccessPointWizardFragment::onStepLoaded
            onDismiss = this@AccessPointWizardFragment::dismiss
            // A forced abort is treated as a fatal error, so Exit only dismisses and does not try
            // to stop maintenance.
            onForceAbort = {
                manageError(AccessPointMaintenanceHandler.State.IN_ERROR, fatal = true)
            }
            // The error message resource arrives as it and is shown as fatal.
            onConnectionError = {
                runOnUiThread {
                    manageError(AccessPointMaintenanceHandler.State.IN_ERROR, it, true)
                }
            }
            // Only shows the Retry button, whose click calls viewModel.retry(). Each onStepLoaded
            // hides it again.
            onShowRetry = { buttonRetry?.visibility = View.VISIBLE }
            onEditNumParameter = {
                EditNumParameterDialogFragment
                    .newInstance(it)
                    .show(childFragmentManager, EditNumParameterDialogFragment::class.java.simpleName)
            }
            // Help is shown only when both the localized description and the help text are
            // non-blank, so the later !! operators cannot meet null.
            onHelpClicked = {
                context?.let { context ->
                    val title = it.getParameterLocalizedDescription(context)
                    val message = it.getParameterLocalizedHelpText(context)
                    if (title.isNullOrBlank().not() && message.isNullOrBlank().not()) {
                        showHelpAlertDialog(message!!, title!!)
                    }
                }
            }
            onManageSCCustomValue = {
                ManageCustomValueFragment.newInstance(it)
                    .show(childFragmentManager, ManageCustomValueFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Lazy, so the same instance is the one put into frame_container_in_maintenance and the one
     * whose state and setup are used in updateMaintenanceStatus.
     */
    private val inMaintenanceWaitingFragment: AccessPointInMaintenanceWaitingFragment by lazy {
        AccessPointInMaintenanceWaitingFragment.getInstance(viewModel.accessPoint, false).apply {
            onSetTitleDelegate = {}
        }
    }

    /**
     * Non-null only between getContentView and onDestroyView, which is why every access to it uses
     * ?.
     */
    private var binding: AccessPointWizardFragmentBinding? = null
    private var buttonFinish: FlatButton? = null
    private var buttonNext: FlatButton? = null
    private var buttonBack: FlatButton? = null
    private var buttonCancel: FlatButton? = null
    /**
     * Internal rather than private, unlike the other buttons.
     */
    internal var buttonRetry: FlatButton? = null
    private var detailsViewModelListener: AccessPointDetailsViewModel.Listener? = null

    /**
     * The dialog covers 90% on tablets or non-smartphone installer builds and 95% otherwise. The
     * height below uses the same rule.
     */
    override val screenSizeRationW = if (AvailableFeaturesChecker.isTablet || !AvailableFeaturesChecker.isInstallerForSmartphone) 0.9f else 0.95f
    override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet || !AvailableFeaturesChecker.isInstallerForSmartphone) 0.9f else 0.95f
    override val title: String
        get() {
            // The generic quick-start title is used while an overlay (error, cancel prompt,
            // password, waiting or report) is showing. Otherwise the current step's title is used,
            // or an empty string when there is none.
            return if (useGenericTitle) {
                getLocalized(R.string.common_label_quickStart_guidedProgramming)
            } else {
                viewModel.stepTitle ?: ""
            }
        }

    /**
     * Pending password callback, kept so that answering No to the cancel prompt can reopen the
     * password prompt. It is cleared once the password succeeds.
     */
    private var onPasswordSuccessfulCompletion: (() -> (Unit))? = null
    /**
     * Each assignment calls setTitle() so that the title getter is read again.
     */
    private var useGenericTitle = true
        set(value) {
            field = value
            setTitle()
        }
    /**
     * Remembered together with onPasswordSuccessfulCompletion so the reopened prompt keeps the
     * same retry count.
     */
    private var passwordRetryCount = 1

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val binding = AccessPointWizardFragmentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.viewModel = viewModel
        binding.recyclerView.adapter = viewModel.adapterStep
        // Buttons start hidden where needed, and their real listeners and texts are reassigned
        // later by onStepLoaded and the overlay modes.
        buttonRetry = addButton(JWLocalizer.get(R.string.wizard_retry, context)) {
            viewModel.retry()
        }?.apply { visibility = View.GONE }
        // Its listener is empty here. onStepLoaded binds it to goToPreviousStep.
        buttonBack = addButton(JWLocalizer.get(R.string.common_label_back, context)) {
        }?.apply { visibility = View.GONE }
        buttonNext = addButton(JWLocalizer.get(R.string.generic_next, context)) {
            viewModel.goToNextStep()
        }
        buttonFinish = addButton(JWLocalizer.get(R.string.generic_close, context)) {
            // Maintenance is stopped only if this device holds it, then the dialog closes.
            if (viewModel.maintenanceHandler.isInMaintenanceByMe) {
                viewModel.maintenanceHandler.stop(true)
            }
            dismiss()
        }?.apply { visibility = View.GONE }
        buttonCancel = addNegativeButton(JWLocalizer.get(R.string.wizard_cancel, context)) {
            askToCancel()
        }
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.frame_container_in_maintenance,
                inMaintenanceWaitingFragment
            )
            .commit()
        // Paired with resumed = false in onDismiss.
        viewModel.resumed = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registrations here are undone in onDestroy with the same callback and listener
        // objects.
        val connectivityManager = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
        connectivityManager?.registerDefaultNetworkCallback(viewModel.networkCallback)
        JWWebSocket.registerListener(viewModel.webSocketListener)
    }

    override fun onResume() {
        super.onResume()
        // When the device is offline and no wizard has loaded yet, the online-required error is
        // shown. manageError may have just shown Retry or Restart on Next, but hiding Next
        // afterwards leaves only Exit. Otherwise the adapter gets a way to reach this fragment,
        // and the view model refreshes and reconnects.
        if (SCUtils.isNetworkAvailable().not() && viewModel.wizard == null) {
            manageError(AccessPointMaintenanceHandler.State.IN_ERROR, R.string.accessPoint_details_error_mobileOffline_onlineRequired)
            buttonNext?.visibility = View.GONE
        } else {
            // Reassigned on every resume and cleared in onDestroy.
            viewModel.adapterStep.getParentFragment = { this }
            viewModel.update()
            viewModel.recoverConnection()
        }
    }

    private fun onWizardLoaded() {
        // Tells the step indicator how many pages the loaded wizard has.
        binding?.viewStepByStep?.stepsCount = viewModel.pagesCount
    }

    /**
     * Restores the normal step mode after any overlay: it rebuilds the grid and rebinds every
     * footer button for the current step.
     */
    private fun onStepLoaded() {
        useGenericTitle = false
        // With no current step, the grid uses two columns.
        val colspan = viewModel.currentStep?.colspan ?: 2
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = object : GridLayoutManager(context, colspan) {}.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Any other adapter type gives every cell one column.
                        val adapter = binding?.recyclerView?.adapter as? AccessPointSetupParametersLevelFloorAdapter ?: return 1
                        return when (adapter.getItemViewType(position)) {
                            AccessPointSetupParametersLevelFloorAdapter.ViewType.BUTTON.ordinal,
                            AccessPointSetupParametersLevelFloorAdapter.ViewType.IMAGE.ordinal -> 1
                            else -> {
                                val viewModel = adapter.itemsViewModel.getOrNull(position)
                                if (viewModel?.isExpanded == true) colspan else colspan / 2
                            }
                        }
                    }
                }
            }
        }
        // Loader and final steps use a light background, and the other steps a darker grey.
        if (viewModel.isLoaderStep || viewModel.isFinalStep) {
            binding?.recyclerView?.setBackgroundColor(SCColor.scLight.get())
        } else {
            binding?.recyclerView?.setBackgroundColor(SCColor.scGreyDarker.get())
        }

        binding?.viewStepByStep?.apply {
            // Each history entry's page is shifted down by one before being handed to the
            // indicator, so page 3 becomes 2.
            history = viewModel.history.map { it.page - 1 }
        }
        // Texts and listeners are set again because askToCancel, manageError and
        // onPasswordRequired overwrite them.
        buttonCancel?.text = getLocalized(R.string.wizard_cancel)
        buttonCancel?.setOnClickListener {
            askToCancel()
        }
        buttonBack?.text = getLocalized(R.string.common_label_back)
        buttonBack?.setOnClickListener {
            viewModel.goToPreviousStep()
        }
        buttonNext?.text = getLocalized(R.string.generic_next)
        buttonNext?.setOnClickListener {
            viewModel.goToNextStep()
        }
        buttonRetry?.visibility = View.GONE

        // Visibility follows what the view model says the current step allows. Close is shown only
        // on the final step.
        buttonCancel?.visibility = if (viewModel.hasCancel()) View.VISIBLE else View.GONE
        buttonBack?.visibility = if (viewModel.hasBack()) View.VISIBLE else View.GONE
        buttonNext?.visibility = if (viewModel.hasNext()) View.VISIBLE else View.GONE

        buttonFinish?.visibility = if (viewModel.isFinalStep) View.VISIBLE else View.GONE
        binding?.recyclerView?.scrollTo(0, 0)
    }

    /**
     * On the final step the dialog just closes and maintenance is left as is. Otherwise Cancel and
     * Next are turned into No and Yes for a confirmation panel.
     */
    private fun askToCancel() {
        when {
            viewModel.isFinalStep -> {
                dismiss()
            }
            else -> {
                useGenericTitle = true
                binding?.layoutAskToCancel?.visibility = View.VISIBLE

                buttonBack?.visibility = View.GONE
                buttonNext?.visibility = View.VISIBLE
                buttonFinish?.visibility = View.GONE

                buttonCancel?.visibility = View.VISIBLE
                buttonCancel?.text = getLocalized(R.string.generic_no)
                // No hides the panel and restores the step buttons. If a password prompt was
                // pending, it is pushed again with the stored retry count.
                buttonCancel?.setOnClickListener {
                    binding?.layoutAskToCancel?.visibility = View.GONE
                    onStepLoaded()
                    onPasswordSuccessfulCompletion?.let { onPasswordRequired(passwordRetryCount, it) }
                }
                buttonNext?.text = getLocalized(R.string.generic_yes)
                buttonNext?.setOnClickListener {
                    // Yes stops maintenance if this device holds it and closes the dialog.
                    silentlyStopAndDismiss()
                }
            }
        }
    }

    /**
     * Shows the error panel and turns Cancel into Exit. A null status does nothing.
     */
    internal fun manageError(
        status: AccessPointMaintenanceHandler.State?,
        messageLabelResId: Int? = null,
        fatal: Boolean = false
    ) {
        if (status == null) return
        useGenericTitle = true
        val maintenanceHandler = viewModel.maintenanceHandler
        binding?.layoutManageError?.visibility = View.VISIBLE
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.GONE
        buttonFinish?.visibility = View.GONE
        buttonCancel?.visibility = View.VISIBLE
        buttonCancel?.text = getLocalized(R.string.wizard_exit)
        // Fatal errors close without stopping maintenance. Non-fatal ones stop it first when this
        // device holds it.
        buttonCancel?.setOnClickListener {
            if (fatal) {
                dismiss()
            } else {
                silentlyStopAndDismiss()
            }
        }
        // While this device still holds maintenance, non-fatal errors offer Retry, which restarts
        // the view model and hides the panel. Fatal errors offer only Exit.
        if (maintenanceHandler.isInMaintenanceByMe) {
            binding?.textViewWarningMenageError?.text =
                getLocalized(messageLabelResId ?: R.string.wizard_impedito)
            when {
                fatal -> {}
                else -> {
                    buttonNext?.text = getLocalized(R.string.wizard_retry)
                    buttonNext?.setOnClickListener {
                        viewModel.start()
                        binding?.layoutManageError?.visibility = View.GONE
                    }
                    buttonNext?.visibility = View.VISIBLE
                }
            }
        } else {
            // Without maintenance, Restart is offered unless the message is the wrong-password
            // one. Restart restarts the view model and asks for the password with retry count 1,
            // and a successful entry starts maintenance.
            binding?.textViewWarningMenageError?.text =
                getLocalized(messageLabelResId ?: R.string.wizard_abort)
            when {
                messageLabelResId != null && messageLabelResId == R.string.accessPoint_details_setupPassword_wrongPassword -> {}
                else -> {
                    buttonNext?.text = getLocalized(R.string.wizard_restart)
                    buttonNext?.setOnClickListener {
                        viewModel.start()
                        onPasswordRequired(1) {
                            maintenanceHandler.start()
                        }
                        binding?.layoutManageError?.visibility = View.GONE
                    }
                    buttonNext?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Called with each maintenance state change. It switches between the waiting panel, the error
     * panel and the step view, then forwards the state to the waiting fragment and the view model.
     */
    fun updateMaintenanceStatus(
        status: AccessPointMaintenanceHandler.State,
        messageLabelResId: Int?
    ) {
        // Step navigation is hidden whenever this device does not hold maintenance or still waits
        // for it.
        if (!viewModel.isInMaintenanceByMe || viewModel.isInMaintenanceButPending) {
            buttonBack?.visibility = View.GONE
            buttonNext?.visibility = View.GONE
            buttonFinish?.visibility = View.GONE
        }
        binding?.frameContainerInMaintenance?.let {
            when (status) {
                AccessPointMaintenanceHandler.State.STARTED,
                AccessPointMaintenanceHandler.State.BLOCKED,
                AccessPointMaintenanceHandler.State.WAITING_TO_STOP,
                AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS,
                AccessPointMaintenanceHandler.State.WAITING_TO_RESUME,
                AccessPointMaintenanceHandler.State.WAITING_TO_START -> {
                    useGenericTitle = true
                    it.visibility = View.VISIBLE
                }
                // The waiting fragment's state is read before setup below updates it. If that
                // state is null, manageError returns without showing anything.
                AccessPointMaintenanceHandler.State.IN_ERROR -> {
                    manageError(inMaintenanceWaitingFragment.state, messageLabelResId, false)
                    it.visibility = View.GONE
                }
                AccessPointMaintenanceHandler.State.RUNNING -> {
                    // RUNNING resumes the step only when neither the parameter report nor the
                    // error panel is open. Otherwise the method returns at once, skipping setup
                    // and onMaintenanceStatusUpdated.
                    val sendParametersReportNotVisible = binding?.frameContainerSendParametersReport?.visibility != View.VISIBLE
                    val errorMenageNotVisible = binding?.layoutManageError?.visibility != View.VISIBLE
                    if (sendParametersReportNotVisible && errorMenageNotVisible) {
                        useGenericTitle = false
                        onStepLoaded()
                    } else {
                        return
                    }
                    it.visibility = View.GONE
                }
            }
        }
        inMaintenanceWaitingFragment.setup(status, messageLabelResId)
        viewModel.onMaintenanceStatusUpdated(status)
    }

    fun updateSendParametersReport(
        parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>,
        mode: AccessPointInMaintenanceSendParametersReportFragment.PopupMode
    ) {
        // Only react when at least one parameter was not changed automatically
        if (parametersToSync.isNotEmpty()) {
            // An empty list, or one where every parameter was changed automatically, changes
            // nothing.
            if (parametersToSync.all { it.isChangedAutomatically() }.not()) {
                // When the report finishes, it is hidden and cleared. The wizard moves on only if
                // no parameter failed to update and none has a wrong checksum. Otherwise a
                // non-fatal error is shown.
                if (mode == AccessPointInMaintenanceSendParametersReportFragment.PopupMode.FINISHED) {
                    useGenericTitle = false
                    binding?.frameContainerSendParametersReport?.visibility = View.GONE
                    viewModel.maintenanceHandler.clearSendParametersReport()
                    val allParametersUpdated = parametersToSync.none { it.isNotUpdatedCorrectly() || it.wrongCheksum }
                    if (allParametersUpdated) {
                        viewModel.goToNextStepAfterSendingParameters()
                    } else {
                        manageError(AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS)
                    }
                } else {
                    // Any other mode shows the report panel and hides step navigation.
                    useGenericTitle = true
                    binding?.frameContainerSendParametersReport?.visibility = View.VISIBLE
                    buttonBack?.visibility = View.GONE
                    buttonNext?.visibility = View.GONE
                    buttonFinish?.visibility = View.GONE
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detaches the listener and passes false to the view model's onDestroy when the dialog
        // goes away.
        super.onDismiss(dialog)
        viewModel.resumed = false
        viewModel.listener = null
        viewModel.onDestroy(false)
    }

    /**
     * Pushes a password child fragment and rebinds the footer so that Next submits it. The retry
     * count and callback are stored first so the cancel prompt can reopen it.
     */
    fun onPasswordRequired(
        retryCount: Int,
        onSuccessfulCompletion: (() -> Unit)?
    ) {
        passwordRetryCount = retryCount
        onPasswordSuccessfulCompletion = onSuccessfulCompletion
        useGenericTitle = true
        // lateinit lets the completion lambda refer to the fragment created after it.
        lateinit var fragmentPassword: AccessPointPasswordFragment
        // Clearing the stored callback first means a later No on the cancel prompt will not ask
        // for the password again. The password fragment is removed after the caller's action runs.
        val onMainSuccessfulCompletion: () -> Unit = {
            onPasswordSuccessfulCompletion = null
            onSuccessfulCompletion?.invoke()
            removeChild(fragmentPassword)
        }
        fragmentPassword = AccessPointPasswordFragment.newInstance(
            viewModel.accessPoint,
            true,
            onMainSuccessfulCompletion,
            retryCount,
            false
        ).apply {
            onSetTitleDelegate = {}
        }
        pushChild(
            R.id.frame_container_password,
            fragmentPassword
        )
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.VISIBLE
        buttonFinish?.visibility = View.GONE
        buttonCancel?.visibility = View.VISIBLE
        // The actuation warning flag is read and set through AccessPointActionExecutorChecker
        // itself, so once it is acknowledged, later prompts go straight to OK and Cancel.
        if (AccessPointActionExecutorChecker.wasActuationWarningSaw) {
            buttonCancel?.text = getLocalized(R.string.wizard_cancel)
            buttonNext?.text = getLocalized(R.string.generic_ok)
            buttonNext?.setOnClickListener {
                fragmentPassword.execute()
            }
        } else {
            buttonCancel?.text = getLocalized(R.string.accessPoint_details_actuationWarning_cancel)
            buttonNext?.text = getLocalized(R.string.accessPoint_details_actuationWarning_continue)
            // The first Next only acknowledges the warning and switches the child to password
            // entry. It then rebinds Next so the following press submits the password.
            buttonNext?.setOnClickListener {
                AccessPointActionExecutorChecker.wasActuationWarningSaw = true
                fragmentPassword.setupForPassword()
                buttonCancel?.text = getLocalized(R.string.wizard_cancel)
                buttonNext?.text = getLocalized(R.string.generic_ok)
                buttonNext?.setOnClickListener {
                    fragmentPassword.execute()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registrations in onCreate and drops the adapter's reference to this
        // fragment.
        val connectivityManager = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
        connectivityManager?.unregisterNetworkCallback(viewModel.networkCallback)
        JWWebSocket.unregisterListener(viewModel.webSocketListener)
        viewModel.adapterStep.getParentFragment = null
    }

    /**
     * Used by the exits that release maintenance: it stops maintenance only when this device holds
     * it, then closes.
     */
    private fun silentlyStopAndDismiss() {
        val maintenanceHandler = viewModel.maintenanceHandler
        if (maintenanceHandler.isInMaintenanceByMe) {
            maintenanceHandler.stop(true)
        }
        dismiss()
    }

    companion object {
        private const val ACCESS_POINT_KEY = "AccessPoint"
        private const val ONLY_SETUP = "onlySetup"

        /**
         * Copies the caller's arguments, which must already contain the access point JSON and the
         * Bluetooth device, and adds the onlySetup flag. The listener is kept only as a field, not
         * in the arguments.
         */
        fun getInstance(
            args: Bundle,
            listener: AccessPointDetailsViewModel.Listener?,
            onlySetup: Boolean = false
        ): AccessPointWizardFragment {
            return AccessPointWizardFragment().apply {
                arguments = Bundle().apply {
                    putAll(args)
                    putBoolean(ONLY_SETUP, onlySetup)
                }
                detailsViewModelListener = listener
            }
        }
    }
}
