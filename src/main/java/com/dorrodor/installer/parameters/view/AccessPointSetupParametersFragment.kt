/*
 * Shows an access point's setup parameters in three levels: a group list in a collapsible side
 * menu, a second-level child fragment for groups that have subgroups, and a floor child fragment
 * for groups that have none. The screen view model owns the group adapter and the parameter state.
 * The fragment installs callbacks on it for first load, group selection, force send, custom
 * values, numeric edits and help, and those callbacks open dialogs or switch which frame is
 * visible. Send, start-maintenance and commands actions each pass through an
 * AccessPointActionExecutorChecker chain, and the action itself runs in the chain's completion
 * block. Maintenance events from the base class feed one reusable parameters report dialog, which
 * is held in a field until it is dismissed.
 */
package com.dorrodor.installer.parameters.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.AccessPointSetupParametersFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView
import com.dorrodor.installer.accesspointdetails.viewmodel.factory.SCAccessPointViewModelFactory
import com.dorrodor.installer.configurationsarchive.view.AccessPointCreateConfigurationFragment
import com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class AccessPointSetupParametersFragment : AccessPointCommonFragment() {
    companion object {
        /**
         * Writes the startMaintenance flag into the caller's own Bundle and then uses that Bundle
         * as the arguments. onResume reads the flag and removes it, so a requested maintenance
         * start happens once.
         */
        fun getInstance(args: Bundle, startMaintenance: Boolean = false): AccessPointSetupParametersFragment {
            return AccessPointSetupParametersFragment().apply {
                args.putSerializable("startMaintenance", startMaintenance)
                this.arguments = args
            }
        }
    }

    /**
     * Runs when viewModel is first accessed. The "AccessPoint" argument must hold AccessPoint
     * JSON, or the !! throws. The Bluetooth device may be absent and is passed on as null.
     */
    override val viewModel: AccessPointSetupParametersViewModel by viewModels {
        val accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!
        val bluetoothDevice = SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?
        SCAccessPointViewModelFactory(accessPoint, bluetoothDevice, this@AccessPointSetupParametersFragment.activity)
    }

    override val resumeTrackerAction: TrackerAction
        get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_PARAMETERS_PAGE_OPENED
    override val pauseTrackerAction: TrackerAction
        get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_PARAMETERS_PAGE_CLOSED
    /**
     * This and the next two overrides give the base class nested views from the current binding,
     * and they return null once the view is destroyed.
     */
    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? {
        return binding?.textViewMessageNotReachable
    }
    override fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? {
        return binding?.layoutAccessPointNotPaired
    }

    override fun bindingAccessPointInMaintenance(): NotificationAccessPointInMaintenanceBinding? {
        return binding?.layoutAccessPointInMaintenance
    }

    override val title: String get() {
        return getLocalized(R.string.accessPoint_details_setupParameters)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why callbacks that may fire
     * later read it with ?.
     */
    private var binding: AccessPointSetupParametersFragmentBinding? = null
    /**
     * True while the wide expanded info layout is shown. toggleMenu flips it after swapping the
     * layouts.
     */
    private var isMenuExpanded = true

    /**
     * The lazy child fragments are created once per fragment instance and reused when the view is
     * recreated. The floor fragment receives the screen view model.
     */
    private val fragmentLevel2 by lazy { AccessPointSetupParametersLevel2Fragment.getInstance() }
    private val fragmentLevelFloor by lazy {
        AccessPointSetupParametersLevelFloorFragment.getInstance(viewModel)
    }
    /**
     * The single report dialog currently in use. Its dismiss listener sets this back to null, so
     * the next report builds a fresh one.
     */
    private var sendParametersReport: AccessPointInMaintenanceSendParametersReportFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val binding = AccessPointSetupParametersFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.layoutInfoExpanded.layoutConnectionButtons.root.background = null
        binding.layoutInfoExpanded.layoutConnectionButtons.buttonBluetooth.setOnClickListener {
            onClickedOnButtonBluetooth(false)
        }
        binding.layoutInfoNotExpanded.imageBluetooth.setOnClickListener {
            onClickedOnButtonBluetooth(false)
        }
        // In end-user mode the side menu is hidden entirely.
        if (AvailableFeaturesChecker.isEndUserMode) {
            binding.viewMenu.visibility = View.GONE
        }
        binding.recyclerViewLevel1.setHasFixedSize(true)
        binding.recyclerViewLevel1.layoutManager = object : LinearLayoutManager(context) {}
        (binding.recyclerViewLevel1.itemAnimator as? SimpleItemAnimator).apply {
            this?.supportsChangeAnimations = false
        }

        // Both child fragments are added up front and start invisible. loadGroup only switches
        // visibility and never replaces fragments.
        pushChild(R.id.frame_layout_level_2, fragmentLevel2)
        pushChild(R.id.frame_layout_level_floor, fragmentLevelFloor)
        binding.frameLayoutLevel2.visibility = View.INVISIBLE
        binding.frameLayoutLevelFloor.visibility = View.INVISIBLE
        binding.viewQuickStart.root.visibility = View.INVISIBLE
        binding.layoutInfoNotExpanded.buttonToggleMenuExpand.setOnClickListener {
            toggleMenu()
        }
        binding.layoutInfoExpanded.buttonToggleMenuCollapse.setOnClickListener {
            toggleMenu()
        }
        // The group adapter is attached only in installer mode, so in any other mode the level-1
        // list stays empty while the first group still loads.
        viewModel.onFirstLoad = {
            if (AvailableFeaturesChecker.isInstallerMode) {
                this.binding?.recyclerViewLevel1?.adapter = viewModel.adapterLevel1
            }
            loadGroup(it)
        }
        // Quick start covers the level frames. Selecting a group hides it again before loading
        // that group.
        viewModel.adapterLevel1.onQuickStartSelected = {
            this.binding?.viewQuickStart?.root?.visibility = View.VISIBLE
        }
        viewModel.adapterLevel1.onGroupSelected = {
            this.binding?.viewQuickStart?.root?.visibility = View.INVISIBLE
            loadGroup(it)
        }
        viewModel.onForceSend = {
            forceSend(it)
        }
        viewModel.onManageSCCustomValue = {
            manageSCCustomValue(it)
        }
        viewModel.onEditNumParameter = {
            openEditNumDialog(it)
        }
        // The labelled return leaves the callback when there is no localized description. The help
        // dialog appears only when both the title and the text are non-blank.
        viewModel.onHelpClicked = setOnHelpClicked@{
            context?.let { context ->
                val title = it.getParameterLocalizedDescription(context) ?: return@setOnHelpClicked
                val text = it.getParameterLocalizedHelpText(context)
                if (title.isNotBlank() && text.isNotBlank()) {
                    showHelpAlertDialog(text, title)
                }
            }
        }
        binding.viewChanges.setOnClickListener {
            onShowEditedParametersReport()
        }
        // When editable, the last pushed fragment is popped before edit(true) starts the board
        // replacement flow. Otherwise a not-permitted warning is shown.
        binding.layoutAccessPointBoardReplacementNeeded.buttonReplaceBoard.setOnClickListener {
            if (viewModel.isEditable) {
                popLastFragment()
                edit(true)
            } else {
                showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
            }
        }
        binding.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
            // The device scId may be null here. showOkAlertDialog is passed for both of the
            // callbacks.
            InstallActivity.tryStartForDeviceReplace(
                activity, viewModel.accessPoint.device?.scId,
                viewModel.accessPoint,
                this::showOkAlertDialog,
                this::showOkAlertDialog,
            )
        }
        binding.viewQuickStart.buttonWizard.visibility =
            if (viewModel.accessPoint.hasWizard) View.VISIBLE
            else View.GONE
        binding.viewQuickStart.buttonWizard.setOnClickListener {
            startWizard()
        }
        binding.viewQuickStart.buttonConfigurationsArchive.visibility = View.VISIBLE
        binding.viewQuickStart.buttonConfigurationsArchive.setOnClickListener {
            startSetupConfiguration()
        }
        // The field outlives the view, so it is reset first. That way the performClick below
        // always runs toggleMenu from the expanded state and collapses the menu on smartphones.
        isMenuExpanded = true
        if (AvailableFeaturesChecker.isInstallerForSmartphone) {
            binding.layoutInfoExpanded.buttonToggleMenuCollapse.performClick()

            // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            binding.viewQuickStart.guidedProgrammingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scTextSize20).toFloat())
            binding.viewQuickStart.setupConfigurationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scTextSize20).toFloat())
        }
        // Sending requires passing the enterprise-whitelist, uuidm, reachability,
        // board-replacement and missing-device checks before the maintenance handler checks and
        // sends the parameters.
        binding.buttonSend.setOnClickListenerWithCheckAction(this) {
            AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                    .setCheckIsEnterpriseNotAdminInWhitelist()
                    .setCheckUuidm()
                    .setCheckReachable()
                    .setCheckBoardReplacementNeeded()
                    .setCheckDeviceIsMissing()
                    .check(viewModel) {
                        viewModel.maintenanceHandler.checkAndSendParameters()
                    }
        }

        binding.viewModel = viewModel

        onUpdated()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // remove button continue from parameter viewer
        (bindingAccessPointInMaintenance()?.root as? ViewGroup)?.removeView(bindingAccessPointInMaintenance()?.buttonContinueMaintenance)
        // clear the notification's click listener
        bindingAccessPointInMaintenance()?.root?.setOnClickListener(null)
        // show save layout
        bindingAccessPointInMaintenance()?.layoutSave?.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Any later binding access through ?. becomes a no-op.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model keeps a lambda that returns this fragment. It is set again on every
        // resume and cleared here so the reference is not kept after destruction.
        viewModel.getParentFragment = null
    }

    /**
     * The parameter shadows the property: viewModel is the card, and this.viewModel is the screen.
     * The dialog cannot be cancelled, so the user must choose. If there is no context the builder
     * is null and nothing is shown.
     */
    private fun forceSend(viewModel: AccessPointSetupParameterCardViewModel) {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setCancelable(false)
        builder?.setTitle(viewModel.title)
        builder?.setMessage(getLocalized(R.string.accessPoint_details_setupParameters_forceSend))
        builder?.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
            dialog.dismiss()
            AccessPointActionExecutorChecker(this.viewModel.accessPoint, actionExecutorCheckerListener)
                    .setCheckIsEnterpriseNotAdminInWhitelist()
                    .setCheckUuidm()
                    .setCheckReachable()
                    .setCheckBoardReplacementNeeded()
                    .setCheckDeviceIsMissing()
                    .check(this.viewModel) {
                        // Setting the flag before sending marks the next send as a forced one.
                        this.viewModel.invalidateForForceSend = true
                        this.viewModel.maintenanceHandler.checkAndSendParameters()
                    }
        }
        builder?.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
            dialog.dismiss()
            // Declining restores the card's value, then rechecks parameter visibility and details,
            // and hides the progress dialog when that finishes.
            showProgressDialog()
            viewModel.resetValue()
            this.viewModel.checkVisibilityAndDetails { hideProgressDialog() }
        }
        builder?.create()?.show()
    }

    private fun manageSCCustomValue(viewModel: AccessPointSetupParameterCardViewModel) {
        // This dialog and the numeric edit dialog are hosted in the child fragment manager under
        // fixed tags.
        val dialog = ManageCustomValueFragment.newInstance(viewModel)
        dialog.show(childFragmentManager, "ManageCustomValueFragment")
    }

    private fun openEditNumDialog(viewModel: AccessPointNumParameterCardViewModel) {
        val dialog = EditNumParameterDialogFragment.newInstance(viewModel)
        dialog.show(childFragmentManager, "EditNumParameterDialogFragment")
    }

    /**
     * In installer mode, a group with no subgroups (a null group included) goes to the floor
     * fragment and the floor adapter is set up for it. For example, a group with 2 subgroups shows
     * the level-2 frame and hides the floor. In other modes the floor is always used, with a null
     * adapter group.
     */
    private fun loadGroup(group: AccessPointParameterGroupWithParameters?) {
        if (AvailableFeaturesChecker.isInstallerMode) {
            if (group?.subGroups.isNullOrEmpty())  {
                binding?.frameLayoutLevel2?.visibility = View.INVISIBLE
                fragmentLevelFloor.loadGroup(group)
                viewModel.setupCurrentAdapterLevelFloor(group)
                binding?.frameLayoutLevelFloor?.visibility = View.VISIBLE
            } else {
                binding?.frameLayoutLevelFloor?.visibility = View.INVISIBLE
                fragmentLevel2.loadGroup(group)
                binding?.frameLayoutLevel2?.visibility = View.VISIBLE
            }
        } else {
            binding?.frameLayoutLevel2?.visibility = View.INVISIBLE
            fragmentLevelFloor.loadGroup(group)
            viewModel.setupCurrentAdapterLevelFloor(null)
            binding?.frameLayoutLevelFloor?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The progress dialog spans the reload. If maintenance was requested, it is shown again
        // for the start.
        showProgressDialog()
        viewModel.reloadParameters {
            hideProgressDialog()
            if (arguments?.getBoolean("startMaintenance") == true) {
                // Removing the flag before starting means later resumes only reload and update.
                arguments?.remove("startMaintenance")
                showProgressDialog()
                viewModel.startImmediately {
                    hideProgressDialog()
                }
            } else {
                update()
            }
        }
        // Set on every resume, and cleared in onDestroy.
        viewModel.getParentFragment = { this }
    }

    private fun update() {
        // Also used by the synchronize menu item.
        viewModel.update()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setup_parameters, menu)
        // Start is offered only in installer mode, and only when the device is present, no board
        // replacement is needed, and maintenance is neither running nor pending.
        menu.findItem(R.id.start)?.let {
            it.isVisible = AvailableFeaturesChecker.isInstallerMode
                    && !viewModel.isDeviceMissing
                    && !viewModel.isBoardReplacementNeeded
                    && !viewModel.isInMaintenanceButPending
                    && !viewModel.isInMaintenance
            (it.actionView?.findViewById(R.id.button_start) as? SCTextViewNoLineSpacing).apply {
                this?.setOnClickListener {
                    // Starting also requires a Bluetooth connection and the PROGRAMMING_MODE
                    // permission, beyond the usual checks.
                    AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                            .setCheckUuidm()
                            .setCheckReachable()
                            .setCheckConnectedWithBluetooth()
                            .setCheckBoardReplacementNeeded()
                            .setCheckDeviceIsMissing()
                            .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
                            .check(viewModel) {
                                viewModel.maintenanceHandler.start()
                            }
                }
            }

        }
        menu.findItem(R.id.add)?.let {
            it.isVisible = AvailableFeaturesChecker.isInstallerMode
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.title = null
            it.setupIcon(context, R.drawable.ic_add)
        }
        menu.findItem(R.id.history_maintenace_report)?.let {
            it.isVisible = AvailableFeaturesChecker.isInstallerMode
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setupIcon(context, R.drawable.ic_history)
        }
        // The notifications, commands and synchronize settings come after the base call, so they
        // apply on top of whatever the base class does to the menu.
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.notifications)?.let {
            // Notifications are visible only while the access point is editable.
            it.isVisible = viewModel.isEditable
        }
        menu.findItem(R.id.commands)?.let {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setupIcon(context, R.drawable.ic_mn_commands)
            it.isVisible = AvailableFeaturesChecker.isInstallerMode
        }
        menu.findItem(R.id.synchronize)?.let {
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.title = null
            it.setupIcon(context, R.drawable.ic_sync)
            it.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only add, history and synchronize are handled here. Every other item goes to the base
        // class.
        return when (item.itemId) {
            R.id.add -> {
                createConfiguration()
                true
            }
            R.id.history_maintenace_report -> {
                openHistoryMaintenanceReports()
                true
            }
            R.id.synchronize -> {
                update()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Commands are checked only for board replacement and a missing device. The last pushed
     * fragment is popped before the base class opens them.
     */
    override fun openCommands() {
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                .setCheckBoardReplacementNeeded()
                .setCheckDeviceIsMissing()
                .check(viewModel) {
                    popLastFragment()
                    super.openCommands()
                }
    }

    private fun showParametersReport(parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>, mode: AccessPointInMaintenanceSendParametersReportFragment.PopupMode) {
        // Locks on the fragment. Nothing is shown while a wizard or configurations archive
        // fragment exists.
        synchronized(this) {
            if (wizardFragment != null) return
            if (configurationsArchiveFragment != null) return

            // The report is created once and then reused. Its dismissal clears the field, so the
            // next report creates a new one.
            if (sendParametersReport == null) {
                sendParametersReport = AccessPointInMaintenanceSendParametersReportFragment.getInstance(viewModel, parametersToSync, mode).apply {
                    listener = object : SCDialogFragment.Listener {
                        override fun onDismissed() {
                            sendParametersReport = null
                        }
                    }
                }
            }

            // The report is added only if it isn't already added and no in-maintenance waiting
            // fragment is added. commitAllowingStateLoss lets the add go through even after state
            // is saved. load runs either way, so a report that isn't shown yet still holds the
            // latest rows for a later call to add.
            sendParametersReport?.let { fragment ->
                if (!fragment.isAdded) {
                    if (inMaintenanceWaitingFragment?.isAdded != true) {
                        childFragmentManager.beginTransaction()
                            .add(fragment, "sendParametersReport")
                            .commitAllowingStateLoss()
                    }
                }
                fragment.load(parametersToSync, mode)
            }
        }
    }

    private fun onShowEditedParametersReport() {
        // Builds one row per edited card, sorted by title. Each row holds the stored value and the
        // card's new value, plus the old and new scEditableValue. For example, 3 cards with 2
        // edited give 2 rows. Nothing opens when no card is edited.
        val parametersToSync = viewModel.parameterViewModels.values
            .filter { it.isEdited }
            .sortedBy { it.title }
            .map { AccessPointMaintenanceHandler.ParameterToSync(it.parameter, null, it.parameter.value, it.value, null, it.detail, it.parameter.scEditableValue, it.scEditableValue, null) }
        if (parametersToSync.isNotEmpty()) {
            showParametersReport(parametersToSync, AccessPointInMaintenanceSendParametersReportFragment.PopupMode.EDITING)
        }
    }

    override fun proceedWithSaveFromMaintenanceNotificationAfterChecks() {
        // The base call is wrapped in a lambda so it can also run from the dialog callback.
        val superCall = { super.proceedWithSaveFromMaintenanceNotificationAfterChecks() }
        when {
            // When saving and sending happen together, the save goes ahead directly. Otherwise, if
            // any parameter is edited (say 2), a warning is shown first and the save continues
            // from its callback.
            viewModel.isSaveAndSendTogether() -> {
                superCall()
            }
            viewModel.getEditedParametersCount() > 0 -> {
                showOkAlertDialog(
                    R.string.accessPoint_maintenance_save_warningEditedParameters,
                    R.string.generic_warning,
                    SCActivity.DialogCallBack { superCall() },
                    true
                )
            }
            else -> {
                superCall()
            }
        }
    }

    /**
     * Lets the base class see the report that is currently open, or null.
     */
    override val fragmentSendParametersReport: Fragment?
        get() = sendParametersReport

    override fun onShowSendParametersReport(parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>, finished: Boolean) {
        super.onShowSendParametersReport(parametersToSync, finished)
        // finished chooses FINISHED mode, and anything else shows LOADING.
        showParametersReport(parametersToSync, if (finished) { AccessPointInMaintenanceSendParametersReportFragment.PopupMode.FINISHED } else { AccessPointInMaintenanceSendParametersReportFragment.PopupMode.LOADING})
    }

    override fun onMaintenanceStateChanged(status: AccessPointMaintenanceHandler.State, messageLabelResId: Int?) {
        super.onMaintenanceStateChanged(status, messageLabelResId)
        // Refreshes the bound saveAndSendTogether property on every state change. RUNNING
        // refreshes editability. IN_ERROR dismisses the report, and its listener then clears the
        // field.
        viewModel.notifyPropertyChanged(BR.saveAndSendTogether)
        when (status) {
            AccessPointMaintenanceHandler.State.RUNNING -> viewModel.notifyEditable()
            AccessPointMaintenanceHandler.State.IN_ERROR -> sendParametersReport?.dismiss()
            else -> {}
        }
    }

    /**
     * For example, when expanded, the width switches to the collapsed dimension, the expanded
     * layout is hidden, the compact one is shown, and the flag becomes false. Reassigning
     * layoutParams makes the new width apply.
     */
    private fun toggleMenu() {
        val binding = binding ?: return
        val layoutParams = binding.viewMenu.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(
            if (isMenuExpanded) R.dimen.setup_parameters_not_expanded
            else R.dimen.setup_parameters_expanded
        )
        binding.viewMenu.layoutParams = layoutParams
        (if (isMenuExpanded) binding.layoutInfoExpanded
        else binding.layoutInfoNotExpanded).root.visibility = View.GONE
        (if (isMenuExpanded) binding.layoutInfoNotExpanded
        else binding.layoutInfoExpanded).root.visibility = View.VISIBLE
        isMenuExpanded = !isMenuExpanded
    }

    private fun createConfiguration() {
        // The dialog is hosted in the child fragment manager under the tag "create".
        AccessPointCreateConfigurationFragment.getInstance(viewModel.accessPoint)
            .show(childFragmentManager, "create")
    }

    /**
     * While a wizard or configurations archive fragment is open, the disconnect is left to the
     * base class alone. Otherwise the report is dismissed and pending changes are reset. If
     * maintenance is active, the disconnect is handled like an IN_ERROR state change.
     */
    override fun onDisconnected() {
        super.onDisconnected()
        if (wizardFragment != null) return
        if (configurationsArchiveFragment != null) return
        sendParametersReport?.dismiss()
        viewModel.resetChangesAndParametersToSync()
        if (viewModel.isInMaintenance) {
            onMaintenanceStateChanged(AccessPointMaintenanceHandler.State.IN_ERROR, null)
        }
    }

    /**
     * Returns false, unlike the base class's choice for this hook.
     */
    override fun disconnectAfterDestroy(): Boolean {
        return false
    }
}
