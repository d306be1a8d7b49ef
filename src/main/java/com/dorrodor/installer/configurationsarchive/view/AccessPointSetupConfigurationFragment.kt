/*
 * Runs a dialog in which an installer picks an archived configuration and applies it to one access
 * point over BLE, in four steps: a filter form (or a "latest" shortcut), a result list, the chosen
 * configuration's details, and the configuring phase. Each step toggles the visibility of
 * layoutForm, frameLayoutList and frameLayoutDetails and gives the shared Back and Next buttons a
 * new text and click listener. While configuring, the host reports progress through
 * updateMaintenanceStatus, updateSendParametersReport and onPasswordRequired. All three return
 * early unless viewModel.configuring is true, so reports that arrive while the user is browsing
 * change nothing on screen.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.common.view.AccessPointPasswordFragment
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.AccessPointConfigurationsArchiveFragmentBinding
import com.dorrodor.installer.configurationsarchive.adapter.AccessPointConfigurationsArchiveListAdapter
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointSetupConfigurationViewModel
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceSendParametersReportFragment
import com.dorrodor.installer.parameters.view.AccessPointInMaintenanceWaitingFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessPointSetupConfigurationFragment: SCDialogFragment() {

    companion object {

        /**
         * The arguments must hold the access point as JSON under "AccessPoint" and a Bluetooth
         * device that SCBundleUtils can read; both are read only when viewModel is first used.
         */
        fun getInstance(args: Bundle): AccessPointSetupConfigurationFragment {
            val fragment = AccessPointSetupConfigurationFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override val title: String
        get() = getLocalized(R.string.accessPoint_configurationsArchives_import_title)

    /**
     * Built on first access rather than with viewModels(). A missing "AccessPoint" string makes
     * Gson return null, so the !! throws. A device that is not a JWAccessAutomationBleDevice makes
     * the cast throw.
     */
    private val viewModel: AccessPointSetupConfigurationViewModel by lazy {
        AccessPointSetupConfigurationViewModel(
            SCBundleUtils.gson.fromJson(
                arguments?.getString(
                    "AccessPoint"
                ), AccessPoint::class.java
            )!!,
            SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice,
            activity?.applicationContext
        )
    }
    /**
     * Set back to null in onDestroyView; every later access uses ?. so callbacks that arrive after
     * the view is gone do nothing.
     */
    private var binding: AccessPointConfigurationsArchiveFragmentBinding? = null
    /**
     * The step methods share these three buttons and overwrite their visibility, text and listener
     * each time, so a step's buttons depend only on the last step shown.
     */
    private var buttonBack: FlatButton? = null
    private var buttonNext: FlatButton? = null
    private var buttonCancel: FlatButton? = null
    private var passwordRetryCount: Int = 1
    /**
     * Cleared by the password success callback in onPasswordRequired.
     */
    private var onPasswordSuccessfulCompletion: (() -> Unit)? = null

    /**
     * Embedded in frame_container_in_maintenance and fed every status in updateMaintenanceStatus;
     * its own state is what manageError receives on IN_ERROR.
     */
    private val inMaintenanceWaitingFragment: AccessPointInMaintenanceWaitingFragment by lazy {
        AccessPointInMaintenanceWaitingFragment.getInstance(
            viewModel.accessPoint,
            false
        ).apply {
            onSetTitleDelegate = { }
        }
    }
    /**
     * Created eagerly because the adapter and listViewModel.listener both take this same instance.
     */
    private val listFragment = InnerAccessPointConfigurationsArchiveListFragment()
    private val listViewModel: AccessPointConfigurationsArchiveViewModel by viewModels()
    private val listAdapter: AccessPointConfigurationsArchiveListAdapter by lazy {
        AccessPointConfigurationsArchiveListAdapter(
            listViewModel,
            listFragment,
            true
        )
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        binding = AccessPointConfigurationsArchiveFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@AccessPointSetupConfigurationFragment.viewModel
            listViewModel = this@AccessPointSetupConfigurationFragment.listViewModel
            autoCompleteSite.setup(
                InnerSiteSearchDialogFragment(),
                false,
                childFragmentManager
            )
            // Each filter starts with no selection, so a fresh dialog searches without a preset
            // site, access point or client.
            autoCompleteSite.setSelected(null, false)
            autoCompleteAccessPoint.setup(
                InnerAccessPointSearchDialogFragment(),
                false,
                childFragmentManager
            )
            autoCompleteAccessPoint.setSelected(null, false)
            autoCompleteClient.setup(
                InnerClientSearchDialogFragment(),
                false,
                childFragmentManager
            )
            autoCompleteClient.setSelected(null, false)
            // Back and Next start hidden; loadForm, called right after inflation, decides what
            // they show.
            buttonBack = addButton(JWLocalizer.get(R.string.common_label_back, context))?.apply {
                visibility = View.GONE
            }
            buttonNext = addButton(JWLocalizer.get(R.string.generic_next, context))?.apply {
                visibility = View.GONE
            }
            // Cancel dismisses in every step; onDismiss then closes the view model.
            buttonCancel =
                addNegativeButton(JWLocalizer.get(R.string.wizard_cancel, context)) { dismiss() }
            childFragmentManager.beginTransaction()
                .replace(R.id.frame_container_in_maintenance, inMaintenanceWaitingFragment)
                .commit()

            childFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_list, listFragment)
                .commit()

            // The list is given the access point's board type and firmware.
            this@AccessPointSetupConfigurationFragment.listViewModel.selectedAccessPointBoardType =
                this@AccessPointSetupConfigurationFragment.viewModel.accessPoint.boardType
            this@AccessPointSetupConfigurationFragment.listViewModel.selectedAccessPointFirmware =
                this@AccessPointSetupConfigurationFragment.viewModel.accessPoint.firmware
            // Adding and the FAB are hidden here because this list is only used to pick a
            // configuration.
            this@AccessPointSetupConfigurationFragment.listViewModel.addButtonVisibility =
                View.GONE
            this@AccessPointSetupConfigurationFragment.listViewModel.fabButtonVisibility =
                View.GONE
            this@AccessPointSetupConfigurationFragment.listViewModel.forceHideFabButton = true
            this@AccessPointSetupConfigurationFragment.listViewModel.noItemsDetails =
                R.string.accessPoint_configurationsArchives_noItems_details_setup
            this@AccessPointSetupConfigurationFragment.listViewModel.headerLayout =
                R.layout.access_point_configurations_archive_header_compact

            this@AccessPointSetupConfigurationFragment.listFragment.adapter = (
                listAdapter
            )

            // The shortcut goes straight to details, skipping the list; the Back handler set in
            // selectConfiguration returns to the form in this case.
            buttonLatest.setOnClickListener {
                this@AccessPointSetupConfigurationFragment.viewModel.latestConfiguration?.let { configuration ->
                    selectConfiguration(configuration)
                }
            }
        }
        // loadForm runs before the latest lookup finishes, so the form is usable at once;
        // layoutLatest becomes visible only if a latest configuration was found.
        loadForm()
        viewModel.loadLatestConfiguration(completion = {
            if (viewModel.latestConfiguration != null) {
                binding?.layoutLatest?.visibility = View.VISIBLE
            }
        })
        // binding was assigned a few lines above, so the !! cannot fail here.
        return binding!!.root
    }

    /**
     * 0.95 only on a non-tablet running the smartphone installer, otherwise 0.8.
     */
    override val screenSizeRationW: Float =
        if (!AvailableFeaturesChecker.isTablet()
                    && AvailableFeaturesChecker.isInstallerForSmartphone()
        ) 0.95F else 0.8F

    /**
     * The height condition is the negation of the width one, so the same device class gets 0.95
     * for both and every other gets 0.8 wide and 0.9 tall.
     */
    override val screenSizeRationH: Float =
        if (AvailableFeaturesChecker.isTablet()
                    || !AvailableFeaturesChecker.isInstallerForSmartphone()
        ) 0.9F else 0.95F

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The list view model holds the context and listener only between onResume and onStop.
     */
    override fun onResume() {
        super.onResume()
        viewModel.update()
        viewModel.recoverConnection()
        listViewModel.context = context
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.context = null
        listViewModel.listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDestroy(false)
    }

    /**
     * Step one: Next is labelled Search and opens the result list.
     */
    private fun loadForm() {
        viewModel.configuring = false
        binding?.layoutForm?.visibility = View.VISIBLE
        binding?.frameLayoutList?.visibility = View.GONE
        binding?.frameLayoutDetails?.visibility = View.GONE
        binding?.textViewFilterHint?.visibility = View.VISIBLE
        buttonCancel?.visibility = View.VISIBLE
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.VISIBLE
        buttonNext?.text = JWLocalizer.get(R.string.generic_search, context)
        buttonNext?.setOnClickListener { loadConfigurations() }
    }

    /**
     * Step two: updateListView(true) runs each time the list is shown, and Back returns to the
     * form.
     */
    private fun loadConfigurations() {
        viewModel.configuring = false
        listFragment.updateListView(true)
        binding?.layoutForm?.visibility = View.GONE
        binding?.frameLayoutList?.visibility = View.VISIBLE
        binding?.frameLayoutDetails?.visibility = View.GONE
        binding?.textViewFilterHint?.visibility = View.GONE
        buttonBack?.visibility = View.VISIBLE
        buttonBack?.text = JWLocalizer.get(R.string.common_label_back, context)
        buttonBack?.setOnClickListener { loadForm() }
        buttonNext?.visibility = View.GONE
    }

    /**
     * Step three: a progress dialog covers the details load, and either callback hides it. On
     * failure the current step stays on screen under an error alert.
     */
    internal fun selectConfiguration(configuration: AccessPointConfiguration) {
        showProgressDialog()
        AccessPointConfigurationDetailsFragment.loadAndGetInstance(
            {
                hideProgressDialog()
                viewModel.configuring = false
                viewModel.selectConfiguration(configuration)
                pushChild(R.id.frame_layout_details, it)
                binding?.layoutForm?.visibility = View.GONE
                binding?.frameLayoutList?.visibility = View.GONE
                binding?.frameLayoutDetails?.visibility = View.VISIBLE
                buttonBack?.visibility = View.VISIBLE
                buttonBack?.text = JWLocalizer.get(R.string.common_label_back, context)
                // Compared with ==, so a list item equal to the latest configuration also returns
                // to the form instead of the list.
                buttonBack?.setOnClickListener {
                    if (configuration == viewModel.latestConfiguration) {
                        loadForm()
                    } else {
                        loadConfigurations()
                    }
                }
                buttonNext?.visibility = View.VISIBLE
                buttonNext?.text = JWLocalizer.get(R.string.generic_next, context)
                buttonNext?.setOnClickListener { configure() }
            },
            {
                hideProgressDialog()
                showOkAlertDialog(
                    it.getJWErrorMessageLabel(),
                    R.string.error_generic_message,
                    R.string.generic_error
                )
            },
            accessPointConfiguration = configuration,
            showModePopup = false
        )
    }

    /**
     * Step four: every browsing view and Back/Next are hidden, and further screen changes come
     * only through the host's status callbacks.
     */
    private fun configure() {
        binding?.layoutManageError?.visibility = View.GONE
        binding?.layoutForm?.visibility = View.GONE
        binding?.frameLayoutList?.visibility = View.GONE
        binding?.frameLayoutDetails?.visibility = View.GONE
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.GONE
        viewModel.configure()
    }

    /**
     * Next dismisses the dialog and, only when the parent is an AccessPointCommonFragment, starts
     * its wizard; with any other parent it just dismisses.
     */
    private fun loadSuccess() {
        binding?.layoutSuccess?.visibility = View.VISIBLE
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.VISIBLE
        buttonNext?.text = JWLocalizer.get(R.string.wizard_setup, context)
        buttonNext?.setOnClickListener {
            dismiss()
            (parentFragment as? AccessPointCommonFragment)?.startWizard(true)
        }
    }

    /**
     * Back and Next are hidden while the maintenance is not held by this user or is pending;
     * otherwise they are left as they were.
     */
    fun updateMaintenanceStatus(
        status: AccessPointMaintenanceHandler.State, messageLabelResId: Int?
    ) {
        if (!viewModel.configuring) return
        if (!viewModel.isInMaintenanceByMe || viewModel.isInMaintenanceButPending) {
            buttonBack?.visibility = View.GONE
            buttonNext?.visibility = View.GONE
        }
        binding?.frameContainerInMaintenance?.apply {
            visibility = when (status) {
                AccessPointMaintenanceHandler.State.WAITING_TO_START,
                AccessPointMaintenanceHandler.State.WAITING_TO_RESUME,
                AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS,
                AccessPointMaintenanceHandler.State.WAITING_TO_STOP,
                AccessPointMaintenanceHandler.State.BLOCKED,
                AccessPointMaintenanceHandler.State.STARTED
                -> View.VISIBLE
                // The error view is built from the waiting fragment's current state, not from
                // IN_ERROR, and it is set up before this container is hidden.
                AccessPointMaintenanceHandler.State.IN_ERROR -> {
                    manageError(inMaintenanceWaitingFragment.state, messageLabelResId)
                    View.GONE
                }
                AccessPointMaintenanceHandler.State.RUNNING -> View.GONE
            }
        }
        // The waiting fragment is updated for every status, including IN_ERROR and RUNNING.
        inMaintenanceWaitingFragment.setup(status, messageLabelResId)

        // Once maintenance has started and is held by this user, the handler is reset and
        // configure is called again, so configuring resumes inside the maintenance session.
        if (status == AccessPointMaintenanceHandler.State.STARTED) {
            if (viewModel.isInMaintenanceByMe) {
                viewModel.maintenanceHandler.reset(viewModel.maintenanceHandler.accessPoint)
                viewModel.configure()
            }

        } else if (status == AccessPointMaintenanceHandler.State.RUNNING) {
            // RUNNING counts as success only while a save is in progress; otherwise it just hides
            // the container.
            if (viewModel.savingConfiguration) {
                viewModel.onSuccessfulyConfigured()
                loadSuccess()
            }
        }
    }

    /**
     * Example: two parameters, one changed automatically and one with a wrong checksum, in
     * FINISHED mode. They are not all automatic, so the method goes on. The checksum matches the
     * any test, so the error view opens with WAITING_TO_SAVE_PARAMETERS instead of saving.
     */
    fun updateSendParametersReport(
        parametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>,
        mode: AccessPointInMaintenanceSendParametersReportFragment.PopupMode
    ) {
        if (!viewModel.configuring) return
        if (parametersToSync.isEmpty()) return

        // A report in which every parameter was changed automatically is ignored, as is an empty
        // one.
        if (parametersToSync.all { parameterToSync -> parameterToSync.isChangedAutomatically() })
            return

        // The report is cleared once it has been handled.
        if (mode === AccessPointInMaintenanceSendParametersReportFragment.PopupMode.FINISHED) {
            binding?.frameContainerLoader?.visibility = View.GONE
            viewModel.maintenanceHandler.clearSendParametersReport()
            if (parametersToSync.any { parameterToSync -> parameterToSync.isNotUpdatedCorrectly() || parameterToSync.wrongCheksum })
                manageError(AccessPointMaintenanceHandler.State.WAITING_TO_SAVE_PARAMETERS)
            else
                viewModel.saveConfiguration()
        } else {
            // Any mode other than FINISHED counts as still sending, so the loader shows and
            // navigation is hidden.
            binding?.frameContainerLoader?.visibility = View.VISIBLE
            buttonBack?.visibility = View.GONE
            buttonNext?.visibility = View.GONE
        }
    }

    fun onPasswordRequired(
        retryCount: Int,
        onSuccessfulCompletion: (() -> Unit)?
    ) {
        if (!viewModel.configuring) return
        passwordRetryCount = retryCount
        onPasswordSuccessfulCompletion = onSuccessfulCompletion
        // Declared lateinit so the success lambda can refer to the fragment that is only created
        // below with that same lambda.
        lateinit var fragment: AccessPointPasswordFragment
        // On success the stored callback is dropped before the caller's callback runs, then the
        // password fragment is removed.
        val onMainSuccessfulCompletion = {
            onPasswordSuccessfulCompletion = null
            onSuccessfulCompletion?.invoke()
            removeChild(fragment)
        }
        fragment = AccessPointPasswordFragment.newInstance(
            viewModel.accessPoint,
            true,
            onMainSuccessfulCompletion,
            retryCount,
            false
        ).apply {
            onSetTitleDelegate = { }
        }
        pushChild(R.id.frame_container_password, fragment)
        binding?.frameContainerPassword?.visibility = View.VISIBLE
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.VISIBLE
        // The warning flag lives on AccessPointActionExecutorChecker, not on this dialog. Once the
        // warning has been seen, later password prompts go straight to OK/Cancel.
        if (AccessPointActionExecutorChecker.wasActuationWarningSaw) {
            buttonCancel?.text = getLocalized(R.string.wizard_cancel)
            buttonNext?.text = getLocalized(R.string.generic_ok)
            buttonNext?.setOnClickListener {
                fragment.execute()
            }
        } else {
            buttonCancel?.text =
                getLocalized(R.string.accessPoint_details_actuationWarning_cancel)
            buttonNext?.text = getLocalized(R.string.accessPoint_details_actuationWarning_continue)
            // Continue marks the warning as seen, switches the fragment to password entry, and
            // rebinds Next so the second tap runs the password action.
            buttonNext?.setOnClickListener {
                AccessPointActionExecutorChecker.wasActuationWarningSaw = true
                fragment.setupForPassword()
                buttonCancel?.text = getLocalized(R.string.wizard_cancel)
                buttonNext?.text = getLocalized(R.string.generic_ok)
                buttonNext?.setOnClickListener {
                    fragment.execute()
                }
            }
        }
    }

    /**
     * Called with a null status, as can happen with the waiting fragment's state, it does nothing.
     */
    private fun manageError(
        status: AccessPointMaintenanceHandler.State?,
        messageLabelResId: Int? = null
    ) {
        if (!viewModel.configuring) return
        if (status == null) return
        binding?.layoutManageError?.visibility = View.VISIBLE
        buttonBack?.visibility = View.GONE
        buttonNext?.visibility = View.VISIBLE
        // Without a message resource, the generic setup error text is shown.
        binding?.textViewWarningMenageError?.text = getLocalized(
            messageLabelResId
                ?: R.string.accessPoint_configurationsArchives_setup_error
        )

        buttonNext?.text = getLocalized(R.string.generic_retry)
        // Retry hides the error view and starts configuring again from configure.
        buttonNext?.setOnClickListener {
            binding?.layoutManageError?.visibility = View.GONE
            configure()
        }
    }

}
