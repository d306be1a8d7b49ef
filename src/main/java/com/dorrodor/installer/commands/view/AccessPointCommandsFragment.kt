/*
 * Shows an installer's commands and monitoring screen for one access point: a RecyclerView of
 * commands next to a side menu that can be expanded or collapsed, and a ViewPager of monitoring
 * graphs that appears once the monitor view model has loaded. onCreateView wires the views, starts
 * loading the monitor and requests a status update. The load callbacks fill viewModelMonitor and
 * set isMonitoringSupported, and each rebuild of the options menu reads both to decide how the
 * start/stop monitoring button behaves. Starting monitoring goes through a permission check, an
 * optional purchased-feature check and then a cloud live switch, after which monitor status
 * updates reach the command view model. Monitor samples can be exported to a CSV document the user
 * picks, by way of a temporary file in the cache directory.
 */
package com.dorrodor.installer.commands.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.websoket.response.Data
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.CloudLiveException
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.AccessPointCommandsFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointGenericBinding
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView
import com.dorrodor.installer.commands.adapter.AccessPointCommandsAdapter
import com.dorrodor.installer.commands.adapter.AccessPointMonitorPagerAdapter
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Subclass of AccessPointCommonFragment that supplies the notification bindings, tracker actions
 * and title the base class asks for. It also overrides the base class's update, command and menu
 * hooks to add the monitoring parts.
 */
class AccessPointCommandsFragment : AccessPointCommonFragment() {

    /**
     * Spaces the command rows. It reads isMenuExpanded and adapter from the enclosing fragment on
     * every layout pass, so after a toggle the new offsets apply on the next layout.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Read once, when the decoration is built in onCreateView; at that point the fragment is
         * attached and its resources are available.
         */
        private val space: Int = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Side margins apply only to the expanded menu; collapsed rows span the full width.
            outRect.left = if (isMenuExpanded) space else 0
            outRect.right = if (isMenuExpanded) space else 0
            val position = parent.getChildAdapterPosition(view)
            // Example: with a spacing of 32 px, the first row gets 32 px above it and each later
            // row gets 16 px. Only the last row gets a bottom offset, so neighbouring rows end up
            // 16 px apart.
            if (position == 0) {
                outRect.top = space
            } else {
                outRect.top = space / 2
            }
            // Without an adapter the last row cannot be identified, so only the top and side
            // offsets are set.
            val adapter = this@AccessPointCommandsFragment.adapter ?: return
            // Only the last row gets bottom space, which matches the top space of the first row.
            if (position == adapter.itemCount - 1) {
                outRect.bottom = space
            }
        }
    }

    companion object {
        /**
         * The bundle must hold the access point as JSON under the key "AccessPoint"; the lazy
         * viewModel parses it on first use.
         */
        fun getInstance(args: Bundle): AccessPointCommandsFragment {
            val fragment = AccessPointCommandsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Later readers use safe calls because
     * callbacks can arrive after the view is gone.
     */
    internal var binding: AccessPointCommandsFragmentBinding? = null

    /**
     * Hands the base fragment the views it drives for the not-reachable, not-paired, maintenance
     * and last-active notices. Each of these is null while no view exists.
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

    override fun bindingLastActiveNotification(): NotificationAccessPointGenericBinding? {
        return binding?.layoutAccessPointLastActiveNotification
    }

    override val title: String
        get() = getLocalized(R.string.common_label_COMMANDS_AND_MONITORING)

    /**
     * Created in onCreateView and null before that; SpacesItemDecoration and reloadAdapter both
     * tolerate the null.
     */
    private var adapter: AccessPointCommandsAdapter? = null

    /**
     * Built on first access from the fragment arguments. The !! throws if the access point JSON is
     * missing, since Gson returns null for null input. The Bluetooth device may be null.
     */
    override val viewModel: AccessPointCommandsViewModel by lazy {
        AccessPointCommandsViewModel(
            SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!,
            SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?,
            activity?.applicationContext
        )
    }

    /**
     * Starts as true and flips on each toggleMenu call. It selects the adapter filter, the row
     * margins and which header layout is shown.
     */
    private var isMenuExpanded = true

    override val resumeTrackerAction: TrackerAction get() {
        return TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_COMMANDS_PAGE_OPENED
    }

    override val pauseTrackerAction: TrackerAction get() {
        return TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_COMMANDS_PAGE_CLOSED
    }

    /**
     * Set only by the success callback of AccessPointMonitorViewModelCommon.load. It is null until
     * then, so every use goes through a safe call.
     */
    private var viewModelMonitor: AccessPointMonitorViewModelCommon<*>? = null

    /**
     * Has three states: null while the monitor is loading, true after the success callback and
     * false after the failure callback. onCreateOptionsMenu picks the start button's behavior from
     * it.
     */
    private var isMonitoringSupported: Boolean? = null

    /**
     * Passed to the monitor loader as its graph-reload callback; it does nothing until the monitor
     * exists.
     */
    private fun reloadGraph(typeOfGraph: AccessPointMonitorViewModel.TypeOfGraph) {
        viewModelMonitor?.reloadGraph(typeOfGraph)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so that onCreateOptionsMenu is called for this fragment and the monitoring and
        // sync items appear.
        setHasOptionsMenu(true)

        binding = AccessPointCommandsFragmentBinding.inflate(inflater, container, false).also {
            // Assigned already inside also because toggleMenu and
            // refreshMonitoringUnstableBannerVisibility, which run further down in this block,
            // read the property. Without this they would see null until the outer assignment
            // completes.
            binding = it
            it.layoutInfoExpandedHeader.layoutConnectionButtons.root.background = null
            it.layoutInfoExpandedHeader.layoutConnectionButtons.buttonBluetooth.setOnClickListener { onClickedOnButtonBluetooth(false) }

            // The RecyclerView's own size does not depend on its content, so changes to the
            // adapter contents do not resize it.
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.addItemDecoration(SpacesItemDecoration())
            // Predictive animations and change animations are both turned off, so rows refresh in
            // place when reloadAdapter runs.
            it.recyclerView.layoutManager = object : LinearLayoutManager(context) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            (it.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            it.layoutInfoNotExpanded.buttonToggleMenuExpand.setOnClickListener { toggleMenu() }
            it.layoutInfoNotExpanded.imageBluetooth.setOnClickListener{ onClickedOnButtonBluetooth(false) }
            it.layoutInfoExpandedHeader.buttonToggleMenuCollapse.setOnClickListener { toggleMenu() }
            // Board replacement leads back to the edit flow only for editable access points; for
            // any other access point a not-permitted dialog is shown.
            it.layoutAccessPointBoardReplacementNeeded.buttonReplaceBoard.setOnClickListener {
                if (viewModel.isEditable) {
                    popLastFragment()
                    edit(true)
                } else showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
            }
            // Starts the install flow in device-replace mode. Both result callbacks are this
            // fragment's showOkAlertDialog.
            it.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
                InstallActivity.tryStartForDeviceReplace(
                    activity,
                    viewModel.accessPoint.device?.scId,
                    viewModel.accessPoint,
                    this@AccessPointCommandsFragment::showOkAlertDialog,
                    this@AccessPointCommandsFragment::showOkAlertDialog
                )
            }
            // viewModelMonitor is still null at this point, so the banner is hidden; later calls
            // from the monitor callbacks update it.
            refreshMonitoringUnstableBannerVisibility()
            // On smartphone installers this click collapses the menu, turning isMenuExpanded from
            // true to false before the adapter is built.
            if (AvailableFeaturesChecker.isInstallerForSmartphone) {
                it.layoutInfoExpandedHeader.buttonToggleMenuCollapse.performClick()
            }
            // The adapter is created after the possible collapse, and reloadAdapter then applies
            // the filter that matches isMenuExpanded.
            adapter = AccessPointCommandsAdapter(viewModel)
            it.viewModel = viewModel
            it.recyclerView.adapter = adapter
            reloadAdapter()
            it.tabs.setupWithViewPager(it.viewPager)
            it.tabs.applyFont(WLFonts.Type.regular.typeface, true)

            // Hidden again by the monitor success callback or by onUpdated.
            showProgressDialog()

            // The five lambdas are, in order: export request, graph reload, banner refresh,
            // success with the loaded monitor, and failure.
            AccessPointMonitorViewModelCommon.load(
                context,
                viewModel.accessPoint,
                { exportToCsvFile() },
                { reloadGraph(it) },
                { refreshMonitoringUnstableBannerVisibility() },
                { monitorData ->
                    viewModelMonitor = monitorData
                    isMonitoringSupported = true
                    // Makes onCreateOptionsMenu run again, so the start button reflects the
                    // monitoring support that is now known.
                    activity?.invalidateOptionsMenu()
                    it.setMonitorViewModel(monitorData)
                    // The pager adapter is also kept in monitorPagerAdapter, so onDestroy can
                    // reach it after the binding has been cleared.
                    it.viewPager.adapter = AccessPointMonitorPagerAdapter(
                        context,
                        monitorData,
                        childFragmentManager
                    ).also { pagerAdapter -> monitorPagerAdapter = pagerAdapter }
                    it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // Only page selection is forwarded to the monitor; scroll events are
                        // ignored.
                        override fun onPageSelected(position: Int) {
                            monitorData.onPageSelected(position)
                        }
                    })
                    hideProgressDialog()
                },
                {
                    // The menu is rebuilt, and the start item then takes its upgrade-only form.
                    isMonitoringSupported = false
                    activity?.invalidateOptionsMenu()
                }
            )


            // Registers the status listener only if viewModelMonitor is already set at this
            // moment; otherwise the safe call skips it.
            setupListenerAccessPointStatusSynchronizer()
            // Two more toggles on smartphone installers. Together with the earlier click the menu
            // is toggled three times, so it ends collapsed.
            if (AvailableFeaturesChecker.isInstallerForSmartphone) {
                it.layoutInfoExpandedHeader.buttonToggleMenuCollapse.performClick()
                it.layoutInfoExpandedHeader.buttonToggleMenuCollapse.performClick()
            }
            // Requests a fresh status. onStartUpdating and onUpdated handle the progress dialog
            // around the request.
            update()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets later callbacks detect the missing view through their safe
        // calls.
        binding = null
    }

    /**
     * Shared by onCreateView and the synchronize menu item. The dialog shown here is hidden by
     * onUpdated.
     */
    private fun update() {
        showProgressDialog()
        viewModel.update()
    }

    /**
     * Set to true only after a successful switch into live mode from the start button. Until then,
     * status updates from the monitor are ignored.
     */
    internal var isStartedPressed = false

    /** Kept for onDestroy, which runs after onDestroyView has cleared the binding. */
    private var monitorPagerAdapter: AccessPointMonitorPagerAdapter? = null

    /**
     * Forwards monitor start notifications. Once the user has started monitoring, the pager
     * reloads its pages and the command view model receives the new status.
     */
    internal fun setupListenerAccessPointStatusSynchronizer() {
        viewModelMonitor?.onStart {
            if (isStartedPressed) {
                (binding?.viewPager?.adapter as? AccessPointMonitorPagerAdapter)?.reload()
                viewModel.onAccessPointStatusUpdated(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.setup_parameters, menu)

        // Fallback used when no monitor is usable. The item keeps the installer visibility rules
        // and its label follows the live state, but a click only shows the
        // update-to-get-monitoring dialog.
        val setupMonitoringMenuItemAsUnavailable = {
            visibleItem: MenuItem ->
            val cloudLiveHandler = CloudLiveHandlerPool.get(viewModel.accessPoint)
            visibleItem.isVisible = AvailableFeaturesChecker.isInstallerMode && !viewModel.isDeviceMissing && !viewModel.isBoardReplacementNeeded
            visibleItem.actionView?.findViewById<SCTextViewNoLineSpacing?>(R.id.button_start)
                ?.also {
                    it.text = getLocalized(if (cloudLiveHandler.advanced) R.string.common_label_monitor_stop else R.string.common_label_monitor_start)
                    it.setOnClickListener{
                        showOkAlertDialog(
                            R.string.common_label_monitoring_UPDATE_TO_GET_MONITORING_body,
                            R.string.common_label_monitoring_UPDATE_TO_GET_MONITORING_title)
                    }
                }
        }

        // The label menuItem lets code inside viewModelMonitor?.run reach the menu item's action
        // view through this@menuItem.
        menu.findItem(R.id.start)?.run menuItem@{
            when {
                // With a loaded monitor, the item also needs isMonitorAvailable to be shown. The
                // elvis fallback below runs only when viewModelMonitor is null, because otherwise
                // the run block returns Unit.
                isMonitoringSupported == true -> {
                    viewModelMonitor?.run {
                        val cloudLiveHandler = CloudLiveHandlerPool.get(viewModel.accessPoint)
                        isVisible = AvailableFeaturesChecker.isInstallerMode &&
                                !viewModel.isDeviceMissing &&
                                !viewModel.isBoardReplacementNeeded &&
                                this.isMonitorAvailable
                        val buttonStart = this@menuItem.actionView?.findViewById<SCTextViewNoLineSpacing?>(R.id.button_start)
                        if (buttonStart != null) {
                            // The label reads stop while the cloud live handler is advanced and
                            // start otherwise, so the same button toggles live monitoring.
                            buttonStart.text = getLocalized(if (cloudLiveHandler.advanced) R.string.common_label_monitor_stop else R.string.common_label_monitor_start)
                            buttonStart.setOnClickListener {
                                val canStartMonitoring = { _: AccessPointActionExecutorChecker.CheckerData -> true }
                                val actionExecutorChecker = AccessPointActionExecutorChecker(
                                    viewModel.accessPoint,
                                    actionExecutorCheckerListener
                                )
                                // A failed permission check ends the click at this point.
                                val isPassedPermissionCheck = actionExecutorChecker
                                    .setCheckPermissionForAction(AccessPointPermissionsManager.Action.START_MONITORING)
                                    .check(viewModel, CanStartMonitoringCallback)
                                if (!isPassedPermissionCheck) {
                                    return@setOnClickListener
                                }

                                // Deferred so that it can run either at once or after the
                                // purchased-feature check.
                                val proceedMonitoring = {

                                    cloudLiveHandler.switch(
                                        {
                                            // advanced is read after the switch has completed.
                                            // When it is true, status forwarding is enabled and
                                            // the monitor resumes.
                                            if (cloudLiveHandler.advanced) {
                                                isStartedPressed = true
                                                resumeMonitor()
                                                // An extra time-update command is sent only on API
                                                // 26 and lower.
                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) viewModel.commandUpdateTime()
                                                refreshMonitoringUnstableBannerVisibility()
                                            } else {
                                                refreshMonitoringUnstableBannerVisibility()
                                            }
                                            // Both outcomes end with notifyChange, so views bound
                                            // to the view model re-read it.
                                            viewModel.notifyChange()
                                        },
                                        {
                                            // A CloudLiveException carries a notification that is
                                            // shown as a monitor-start command result. Any other
                                            // error is treated as a Bluetooth command failure.
                                            if (it is CloudLiveException) {
                                                onCommandResult(it.notification, AccessPointCommand.CMD_MONITOR_START)
                                            } else {
                                                onCommandErrorBluetooth()
                                            }
                                            refreshMonitoringUnstableBannerVisibility()
                                            viewModel.notifyChange()
                                        }
                                    )
                                }
                                // When the business model applies, monitoring starts only if the
                                // MONITORING service reports exactly true. A false or null result
                                // shows the upgrade dialog instead.
                                if (AvailableFeaturesChecker.isBusinessModelAvailable) {
                                    PurchasedFeatures.isFeatureEnabled(
                                        SCServiceType.MONITORING,
                                        { isEnabled, _ ->
                                            if (isEnabled == true) {
                                                proceedMonitoring.invoke()
                                            } else {
                                                showOkAlertDialog(
                                                    R.string.common_label_monitoring_UPDATE_TO_GET_MONITORING_body,
                                                    R.string.common_label_monitoring_UPDATE_TO_GET_MONITORING_title)
                                            }
                                        }
                                    )
                                } else {
                                    proceedMonitoring.invoke()
                                }
                            }
                        } else isVisible = false
                    } ?: setupMonitoringMenuItemAsUnavailable(this)
                }
                // A known lack of support shows the upgrade-only item. While support is still
                // unknown, the item stays hidden.
                isMonitoringSupported == false -> setupMonitoringMenuItemAsUnavailable(this)
                isMonitoringSupported == null -> isVisible = false
            }
        }
        menu.findItem(R.id.add)?.isVisible = false
        menu.findItem(R.id.history_maintenace_report)?.isVisible = false
        // The parent menu setup runs before the lines below, so the visibility and icons set after
        // it are applied last.
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.notifications)?.isVisible = viewModel.isEditable
        menu.findItem(R.id.setup_parameters)?.run {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            this.setupIcon(context, R.drawable.ic_mn_parameters)
            isVisible = true
        }
        menu.findItem(R.id.synchronize)?.run {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The sync item shows only its icon and is always displayed in the action bar.
            title = null
            this.setupIcon(context, R.drawable.ic_sync)
            isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The sync icon triggers the same status refresh as opening the screen, and the click
            // is consumed.
            R.id.synchronize -> {
                update()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openSetupParameters(startMaintenance: Boolean) {
        // This fragment is popped before the base class opens the setup parameters screen.
        popLastFragment()
        super.openSetupParameters(startMaintenance)
    }

    override fun onStartUpdating() {
        super.onStartUpdating()
        showProgressDialog()
    }

    override fun onUpdated() {
        super.onUpdated()
        // After a status update, the rows are refreshed with the current filter and the menu is
        // rebuilt, because its visibility depends on the device and board state.
        reloadAdapter()
        activity?.invalidateOptionsMenu()
        hideProgressDialog()
    }

    /**
     * Order matters: the width and visibility are chosen from the old isMenuExpanded, then the
     * flag flips and the adapter and pager are reloaded. Example: from the expanded state, the
     * menu shrinks to setup_parameters_not_expanded, the compact header shows and the adapter
     * filter becomes null.
     */
    private fun toggleMenu() {
        val currentBinding = binding
        // Setting layoutParams again, rather than only mutating the existing object, makes the
        // view request a new layout.
        currentBinding?.viewMenu?.layoutParams = currentBinding?.viewMenu?.layoutParams?.also {
            it.width = if (isMenuExpanded) resources.getDimensionPixelSize(R.dimen.setup_parameters_not_expanded)
                else resources.getDimensionPixelSize(R.dimen.commands_expanded)
        }
        (if (isMenuExpanded) currentBinding?.layoutInfoExpanded else currentBinding?.layoutInfoNotExpanded?.root)?.visibility = View.GONE
        (if (isMenuExpanded) currentBinding?.layoutInfoNotExpanded?.root else currentBinding?.layoutInfoExpanded)?.visibility = View.VISIBLE
        isMenuExpanded = !isMenuExpanded
        adapter?.expanded = isMenuExpanded
        (binding?.viewPager?.adapter as? AccessPointMonitorPagerAdapter)?.reloadCurrentPage()
        reloadAdapter()
    }

    /**
     * The expanded menu shows every command with Filter.ALL; the collapsed menu passes null to the
     * adapter.
     */
    private fun reloadAdapter() {
        adapter?.reloadForInstaller(if (isMenuExpanded) AccessPointCommandsAdapter.Filter.ALL else null)
    }

    /**
     * Runs through runOnUiThread and reads the binding there, so if the view was destroyed before
     * the block runs, the update is skipped. The banner is shown only when a monitor exists and
     * reports an unstable connection.
     */
    internal fun refreshMonitoringUnstableBannerVisibility() {
        runOnUiThread {
            val binding = binding ?: return@runOnUiThread
            val showUnstable = viewModelMonitor?.isMonitoringConnectionUnstable() == true
            binding.layoutAccessPointUnstableConnection.root.visibility =
                if (showUnstable) View.VISIBLE else View.GONE
        }
    }

    /**
     * Cleanup happens here rather than in onDestroyView. The pager adapter comes from the saved
     * field because the binding is already null by now.
     */
    override fun onDestroy() {
        super.onDestroy()

        monitorPagerAdapter?.onDestroy()
        viewModelMonitor?.onStop()
        // Clearing the context drops the monitor's reference to the context it was given.
        viewModelMonitor?.context = null
        val cloudLiveHandler = CloudLiveHandlerPool.get(viewModel.accessPoint)
        // switch is called only while advanced is set, which is the state in which the start
        // button reads stop, so closing the screen flips the handler out of that state.
        if (cloudLiveHandler.advanced) cloudLiveHandler.switch()
    }

    override fun disconnectAfterDestroy(): Boolean {
        return false
    }


    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. exportToCsvFile launches it with a create-document intent.
     */
    private val saveFileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (activity as SCActivity?)?.showProgressDialog()
            val data = result.data
            // The result data contains a URI for the document or directory that the user selected.
            val uri = data?.data
            if (uri != null) {
                // With a null suffix the temp file gets the default ".tmp" extension after the
                // date-based prefix. It is deleted once the export ends.
                val tempFile = File.createTempFile(Date().toString() + "tmp.csv", null, activity?.cacheDir)
                // The samples are written to the temporary file first and then copied into the
                // document the user chose.
                val writer = FileWriter(tempFile)
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                var failedToExport = false
                try {
                    viewModelMonitor?.exportSamples(writer)
                } catch (e: Exception) {
                    failedToExport = true
                    Timber.tag("MonitorSample").e("error during the write of a temporary file: %s", e.message)
                    (activity as SCActivity?)?.hideProgressDialog()
                    (activity as SCActivity?)?.showOkAlertDialog(JWLocalizer.get(R.string.export_monitorSample_error, activity), JWLocalizer.get(R.string.generic_error, activity))
                } finally {
                    try {
                        writer.flush()
                        // A return inside finally ends the launcher callback after the error
                        // dialog from the catch block. The writer is flushed and then closed by
                        // the inner finally, and nothing is copied.
                        if (failedToExport) return@registerForActivityResult

                        // The temporary file is complete
                        inputStream = FileInputStream(tempFile)
                        // openOutputStream may return null. In that case the !! in the loop
                        // throws, and the catch below turns this into the error dialog.
                        outputStream = activity?.contentResolver?.openOutputStream(uri)
                        val buffer = ByteArray(1024)
                        var length: Int
                        // Copies in chunks of 1024 bytes until read returns -1. For example, a
                        // 2500-byte file takes writes of 1024, 1024 and 452 bytes.
                        while (inputStream.read(buffer).also { length = it } != -1) {
                            outputStream!!.write(buffer, 0, length)
                        }
                        inputStream.close()
                        outputStream?.flush()
                        // The finally block closes each stream again inside runCatching, so a
                        // second close cannot throw out of it.
                        writer.close()
                        outputStream?.close()
                        tempFile.delete()

                        (activity as SCActivity?)?.hideProgressDialog()
                        (activity as SCActivity?)?.showOkAlertDialog(JWLocalizer.get(R.string.export_monitorSample_success, activity), JWLocalizer.get(R.string.generic_success, activity))
                    } catch (e: Exception) {
                        Timber.tag("MonitorSample").e("cannot write sample into the file: %s", e.message)
                        (activity as SCActivity?)?.hideProgressDialog()
                        (activity as SCActivity?)?.showOkAlertDialog(JWLocalizer.get(R.string.export_monitorSample_error, activity), JWLocalizer.get(R.string.generic_error, activity))
                    } finally {
                        // Runs on every path through the inner try, including the early return, so
                        // the streams are closed and the temporary file is removed.
                        runCatching { writer.close() }
                        runCatching { inputStream?.close() }
                        runCatching { outputStream?.close() }
                        tempFile.delete()
                    }
                }
            } else {
                // A RESULT_OK that carries no URI is reported the same way as a failed export.
                Timber.tag("MonitorSample").e("cannot write sample into the file because the data is null")
                (activity as SCActivity?)?.hideProgressDialog()
                (activity as SCActivity?)?.showOkAlertDialog(JWLocalizer.get(R.string.export_monitorSample_error, activity), JWLocalizer.get(R.string.generic_error, activity))
            }
        } else {
            // Cancelling the picker also shows the export error dialog, after hiding the progress
            // dialog in case one is shown.
            Timber.tag("MonitorSample").e("cannot write sample into the file because the user cancel the operation")
            (activity as SCActivity?)?.hideProgressDialog()
            (activity as SCActivity?)?.showOkAlertDialog(JWLocalizer.get(R.string.export_monitorSample_error, activity), JWLocalizer.get(R.string.generic_error, activity))
        }
    }

    /**
     * Called through the monitor loader's export callback. With no samples it only shows a
     * no-result dialog; otherwise it opens the system picker to create a CSV file, and the result
     * goes to saveFileResultLauncher.
     */
    private fun exportToCsvFile() {
        val monitorData = (viewModelMonitor ?: return) // The monitor is not started yet
        if (monitorData.monitorSamplesToExport.isEmpty()) {
            (activity as SCActivity?)?.showOkAlertDialog(JWLocalizer.get(R.string.export_monitorSample_noResultToExport, activity), JWLocalizer.get(R.string.generic_error, activity)) // Export not possible : no data
        } else {
            // Builds the timestamp in the suggested file name, which takes the form
            // Monitor-<access point name>-yyyyMMdd-HHmmss.csv using the current local time.
            val format = SimpleDateFormat("yyyyMMdd-HHmmss")
            // To handle only the document of a specific type (here CSV), use ACTION_CREATE_DOCUMENT
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                // Filter to only show results that can be "opened", such as a
                // file (as opposed to a list of contacts or timezones)
                addCategory(Intent.CATEGORY_OPENABLE)
                // Create a file with the requested MIME type.
                type = "text/csv"
                putExtra(Intent.EXTRA_TITLE, "Monitor-${viewModel.accessPoint.name}-${format.format(Date())}.csv")
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            saveFileResultLauncher.launch(intent)
        }
    }

    /**
     * While live monitoring is on, a successful command only closes the progress dialog. Every
     * other result, and any result outside live mode, goes to the base handling.
     */
    override fun onCommandResult(result: Data.Notification, message: AccessPointCommand) {
        if (result == Data.Notification.COMMAND_OK && CloudLiveHandlerPool.get(viewModel.accessPoint).advanced) {
            hideProgressDialog()
        } else super.onCommandResult(result, message)
    }

    /**
     * A busy device stops the monitor, and notifyChange then makes the bound views re-read the
     * view model.
     */
    override fun onDeviceBusy() {
        super.onDeviceBusy()
        viewModelMonitor?.onStop()
        viewModel.notifyChange()
    }
}
