/*
 * Shows one access point's commands to an end user, as tabs of command groups above a RecyclerView
 * list, with pull-to-refresh, a toolbar that turns transparent over the gallery header,
 * notification banners and blocking popups. The view model is built from the fragment arguments,
 * which getInstance must have filled, including the commands filter. onCreateView wires the views,
 * calls onSelected and reloadTabs, and asks for the configuration. onResume starts the spinner and
 * calls viewModel.update(); onUpdated rebuilds the tabs and stops the spinner. The fields groups
 * and selectedGroup are shared between reloadTabs, its tab listener and the adapter, and decide
 * which group's commands are listed.
 */
package com.dorrodor.accesspoint.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommandGroupWithCommands
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.common.view.setupForMarquee
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.databinding.AccessPointDetailsFragmentBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.accesspointdetails.listener.AccessPointOtaBlockerPopupListener
import com.dorrodor.installer.accesspointdetails.listener.DeviceOtaBlockerPopupListener
import com.dorrodor.installer.accesspointdetails.view.AccessPointOtaBlockerPopupFragment
import com.dorrodor.installer.accesspointdetails.view.DeviceOtaBlockerPopupFragment
import com.dorrodor.installer.accesspointdetails.viewmodel.factory.SCAccessPointViewModelFactory
import com.dorrodor.installer.commands.adapter.AccessPointCommandsAdapter
import com.dorrodor.installer.commands.adapter.AccessPointCommandsAdapter.Filter
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import kotlin.math.absoluteValue

class AccessPointDetailsFragment : AccessPointCommonFragment(), AppBarLayout.OnOffsetChangedListener,
    AccessPointDetailsActivity.PlaceFragmentInterface {

    /**
     * Arguments must hold the access point as JSON under its class simple name, and may hold its
     * Bluetooth device (none when it isn't in range). If the JSON is missing the !! throws.
     */
    override val viewModel by viewModels<AccessPointCommandsViewModel> {
        // If the arguments hold a Bluetooth device of a different type, the nullable cast throws
        // ClassCastException; a missing device passes null to the factory.
        SCAccessPointViewModelFactory(
            SCBundleUtils.gson.fromJson(arguments?.getString(AccessPoint::class.java.simpleName), AccessPoint::class.java)!!,
            SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?, activity?.applicationContext
        )
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding-returning override below
     * yields null outside the view's lifetime.
     */
    private var binding: AccessPointDetailsFragmentBinding? = null
    /**
     * Reads the name that getInstance stores under "commandsFilter"; a missing value fails on !!,
     * and an unknown name makes valueOf throw IllegalArgumentException.
     */
    private val filter: Filter by lazy { Filter.valueOf(requireArguments().getString("commandsFilter")!!) }
    /**
     * Created on first access and held by the fragment rather than the view, so a recreated view
     * gets the same adapter with its loaded group.
     */
    private val adapter: AccessPointCommandsAdapter by lazy { AccessPointCommandsAdapter(viewModel, filter) }
    /**
     * Last list of visible groups the tabs were built from; it starts empty, so an empty first
     * load is treated as unchanged and builds no tabs.
     */
    private var groups: List<AccessPointCommandGroupWithCommands> = listOf()
    /**
     * Group whose commands the adapter lists; null until groups are loaded, or when none are
     * visible.
     */
    private var selectedGroup: AccessPointCommandGroupWithCommands? = null

    override val resumeTrackerAction get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_ENDUSER_PAGE_OPENED

    override val pauseTrackerAction get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_ENDUSER_PAGE_CLOSED

    override fun viewNotReachableWarning() = binding?.textViewMessageNotReachable

    override fun bindingAccessPointNotPaired() = binding?.layoutAccessPointNotPaired

    override fun bindingDeviceFirmwareUpdate() = binding?.layoutDeviceFirmwareUpdateAvailable

    override fun bindingAccessPointFirmwareDownload() = binding?.layoutAccessPointFirmwareDownloadAccessPoint

    override fun bindingDeviceFirmwareDownload() = binding?.layoutAccessPointFirmwareDownloadDevice

    override fun bindingAccessPointInMaintenance() = binding?.layoutAccessPointInMaintenance

    private fun bindingAccessPointFirmwareUpdateEndUser() = binding?.layoutAccessPointFirmwareUpdateAvailable

    override fun bindingDeviceSimExpiration() = binding?.layoutNotificationDeviceEsimExpiration

    override fun bindingCleanDeviceNotification() = binding?.layoutAccessPointCleanDevice

    override fun bindingPendingObjectsNotification() = binding?.layoutAccessPointHasPendingObjects

    override val title get() = viewModel.accessPoint.name

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)

        // The local val shadows the nullable field, so it can be used without null checks for the
        // rest of this method.
        val binding = AccessPointDetailsFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration())
        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
        // Pull-to-refresh only asks for an update; the spinner is stopped later in onUpdated.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.update() }

        binding.layoutAccessPointBoardReplacementNeeded.buttonReplaceBoard.setOnClickListener {
            // Replacing the board goes through the edit flow only for editable access points;
            // others get a warning.
            if (viewModel.isEditable) {
                edit(true)
            } else {
                showOkAlertDialog(
                    R.string.accessPoint_details_error_notPermitted,
                    R.string.generic_warning
                )
            }
        }
        binding.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
            // showOkAlertDialog is passed for both failure callbacks, so either failure case ends
            // in an alert.
            InstallActivity.tryStartForDeviceReplace(
                activity,
                viewModel.accessPoint.device?.scId,
                viewModel.accessPoint,
                this::showOkAlertDialog,
                this::showOkAlertDialog
            )
        }

        // When a touch ends or is cancelled, pull-to-refresh is enabled only while the app bar is
        // less than half collapsed, so the gesture cannot start while the header is scrolled away.
        // It is skipped during a refresh so a running spinner is not disabled.
        binding.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_CANCEL
                || event.action == MotionEvent.ACTION_UP
            ) {
                this.binding?.let {
                    if (!it.swipeRefreshLayout.isRefreshing) {
                        it.swipeRefreshLayout.isEnabled =
                            collapsingPercentage(it.appBarLayout) < 0.5f
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
            // normally.
            false
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // Routes app bar scrolling to onOffsetChanged, which switches the toolbar style.
        binding.appBarLayout.addOnOffsetChangedListener(this)
        binding.viewModel = viewModel
        // Applies the toolbar style, marks the view model resumed and asks it to recover its
        // connection before the first tab load.
        onSelected()

        if (viewModel.accessPoint.isSmart) {
            viewModel.maintenanceHandler.reloadAllParameters(true)
        }

        reloadTabs()

        // Applies the data-binding values now, so the view is complete when returned.
        binding.executePendingBindings()

        // When a configuration arrives, the menu is rebuilt so onCreateOptionsMenu can re-check
        // its items; a null configuration leaves the menu as it is.
        viewModel.loadConfiguration { configuration, exception ->
            if (configuration != null) {
                activity?.invalidateOptionsMenu()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no destroyed views.
        binding = null
    }

    override fun runGoBack() {
        // In installer mode the base class handles going back; otherwise the activity closes when
        // this fragment has no back stack entry to pop.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            super.runGoBack()
        } else {
            if (parentFragmentManager.backStackEntryCount == 0) {
                activity?.finish()
            } else {
                popLastFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingAccessPointFirmwareUpdateEndUser()?.root?.let {
            // The firmware-update banner opens the authorisation dialog as a child fragment.
            it.setOnClickListenerWithCheckAction(this) {
                val fragment =
                    AuthorizeAccessPointFirmwareUpdateDialogFragment.newInstance(viewModel.accessPoint)
                fragment.show(
                    childFragmentManager,
                    "AuthorizeAccessPointFirmwareUpdateDialogFragment"
                )
            }
        }

        // The banner marquees are set up on phones only.
        if (!AvailableFeaturesChecker.isTablet()) {
            // Init textViewMessage marquee in the notifications bindings
            bindingDeviceFirmwareUpdate()?.textViewMessage?.let { it.setupForMarquee() }
            bindingAccessPointFirmwareDownload()?.textViewMessage?.let { it.setupForMarquee() }
            bindingDeviceFirmwareDownload()?.textViewMessage?.let { it.setupForMarquee() }
            bindingAccessPointFirmwareUpdateEndUser()?.textViewMessage?.let { it.setupForMarquee() }
            bindingAccessPointInMaintenance()?.textViewMessage?.let { it.setupForMarquee() }
            bindingDeviceSimExpiration()?.textViewMessage?.let { it.setupForMarquee() }
            bindingCleanDeviceNotification()?.textViewMessage?.let { it.setupForMarquee() }
        }
    }

    /**
     * Gives how collapsed the app bar is, from 0 (expanded) to 1 (fully collapsed): height minus
     * bottom is how far it has scrolled up. Example: height 600, bottom 300, totalScrollRange 400
     * gives 300 / 400 = 0.75, so the touch listener disables refresh. With a range of 0 the float
     * division gives Infinity or NaN, and both fail the < 0.5 check.
     */
    private fun collapsingPercentage(appBarLayout: AppBarLayout): Float {
        return appBarLayout.height.minus(appBarLayout.bottom).absoluteValue.toFloat()
            .div(appBarLayout.totalScrollRange)
    }

    override fun onResume() {
        super.onResume()
        // The spinner is shown before each update on resume and stopped in onUpdated.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.update()
        // The checks run in order; the first that matches shows its warning or popup and returns,
        // which also skips the SIM renewal below.
        when {
            // The obsolete-device warning is shown only to the access point's manager.
            isDeviceObsolete() && viewModel.accessPoint.iAmTheManager() -> {
                showOkAlertDialog(
                    R.string.common_label_obsoleteDevice_warning,
                    R.string.generic_warning
                )
                return
            }
            isDeviceBlockedForMandatoryUpdate() -> {
                showDeviceBlockedForMandatoryUpdate()
                return
            }
            isAccessPointBlockedForMandatoryUpdate() -> {
                showAccessPointBlockedForMandatoryUpdate()
                return
            }
        }
        // The flag is used once: it is removed before settings open, so returning from settings
        // does not open them again.
        if (arguments?.getBoolean("renewSim") == true) {
            arguments?.remove("renewSim")
            openDeviceSettings(true)
        }
    }

    /**
     * Comparing with == true turns a missing device or a null flag into false.
     */
    private fun isDeviceBlockedForMandatoryUpdate() =
        viewModel.accessPoint.device?.isDeviceBlocked == true

    private fun isAccessPointBlockedForMandatoryUpdate() =
        viewModel.accessPoint.isApBlocked == true

    private fun isDeviceObsolete() =
        viewModel.accessPoint.device?.isObsolete() == true

    private fun updateToolbarMode() {
        setToolbarStyle(toolbarTransparentMode)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val previous = toolbarTransparentMode
        // Offset at which the gallery header is hidden behind the status bar and action bar.
        // Example: gallery 800, status bar 60, action bar 140 gives 600, so an offset of -450
        // keeps the toolbar transparent and -650 makes it opaque. With no binding the limit is
        // negative, so the toolbar is never transparent.
        val toolbarMaxOffset =
            (binding?.galleryPreviewFragment?.measuredHeight ?: 0) - SCUtils.getStatusBarHeight(
                activity
            ) - SCUtils.getActionBarHeight(activity)
        toolbarTransparentMode = verticalOffset.absoluteValue < toolbarMaxOffset
        // The style is reapplied only when the mode flips, not on every scroll step.
        if (toolbarTransparentMode != previous) {
            updateToolbarMode()
        }
    }

    // region PlaceFragmentInterface
    override fun onSelected() {
        updateToolbarMode()
        viewModel.resumed = true
        viewModel.recoverConnection()
    }

    override fun isFragmentAdded() = isAdded
    // endregion

    override fun onUpdated() {
        // After each update, the title, the firmware banner's access point and the tabs are
        // refreshed, and the refresh spinner stops.
        super.onUpdated()
        setTitle()
        bindingAccessPointFirmwareUpdateEndUser()?.accessPoint = viewModel.accessPoint
        reloadTabs()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun openDeviceSettings(renewSim: Boolean) {
        // Does nothing when the access point has no device; renewSim tells the settings screen
        // whether to start SIM renewal.
        viewModel.accessPoint.device?.let {
            EditItemActivity.startActivity(
                activity,
                it,
                false,
                bundleOf("renewSim" to renewSim)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // findItem may return null, so items missing from the inflated menu are skipped.
        menu.findItem(R.id.notifications)?.isVisible = true
        menu.findItem(R.id.notifications_history)?.isVisible = true
        menu.findItem(R.id.history)?.isVisible = false
        menu.findItem(R.id.edit)?.isVisible = true
        // Settings appear only when there is a device and the user may set it up.
        menu.findItem(R.id.settings)?.isVisible =
            viewModel.accessPoint.device != null && viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.SETUP_DEVICE)
        menu.findItem(R.id.info)?.isVisible = true
        menu.findItem(R.id.commands)?.apply {
            title = getLocalized(R.string.accessPoint_details_advancedCommands)
            // The advanced commands item keeps a localized title but is always hidden here.
            isVisible = false
        }
        menu.findItem(R.id.setup_parameters)?.apply {
            title = getLocalized(R.string.accessPoint_details_setupParameters_enduser)
            isVisible =
                viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.SEND_ADVANCED_COMMANDS)
        }
        menu.findItem(R.id.timer_profiles)?.apply {
            title = getLocalized(R.string.common_label_TIMEBAND_TIMER_PROFILES)
            isVisible = viewModel.isTimerProfilesMenuItemVisible(viewModel.accessPoint)
        }
        menu.findItem(R.id.radio_transmitters)?.apply {
            title =
                getLocalized(R.string.common_label_accessPoint_details_rightMenu_radioTransmitters)
            isVisible = viewModel.isRadioTransmittersMenuItemVisible(viewModel.accessPoint)
        }
        menu.findItem(R.id.pending_objects)?.apply {
            title = getLocalized(R.string.common_label_PENDING_OBJECTS_menu)
            // Pending objects use the same visibility check as timer profiles.
            isVisible = viewModel.isTimerProfilesMenuItemVisible(viewModel.accessPoint)
        }
        menu.findItem(R.id.access_point_firmware_updates)?.apply {
            title = getLocalized(R.string.common_label_accessPoint_firmwares)
            isVisible =
                AvailableFeaturesChecker.isEndUserMode() && viewModel.accessPoint.iAmTheManager() &&
                        viewModel.accessPoint.isInstallationAllowed()
        }
    }

    override fun onPairNeeded() {
        hideProgressDialog()
        val dialog = PairNeededFragment.getInstance(
            viewModel.bluetoothDevice,
            viewModel.accessPoint
        )
        // The pairing dialog is given a CheckNegotiatorDismissListener for this fragment.
        dialog.listener = CheckNegotiatorDismissListener(this)
        dialog.show(childFragmentManager, "pairNeeded")
    }

    private fun reloadTabs() {
        // The tabs need a view, so calls outside the view's lifetime do nothing.
        if (binding == null) return
        val tabs = binding!!.tabs

        // Clearing first keeps repeated calls from stacking duplicate listeners.
        tabs.clearOnTabSelectedListeners()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The group is read from the tab's tag; the position lookup only covers tabs
                // without a tag.
                selectedGroup = tab.tag as? AccessPointCommandGroupWithCommands ?: groups[tab.position]
                adapter.reloadEndUserGroup(selectedGroup)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        WLFonts.Type.regular.typeface.also { typeface ->
            tabs.applyFont(typeface, true)
        }

        tabs.visibility = View.VISIBLE
        binding!!.viewTabsSeparator.visibility = View.VISIBLE

        adapter.loadEndUserVisibleGroups { newGroups ->
            // Rebuild the tabs only when the set of visible groups has changed
            val oldScIds = groups.map { it.group?.scId }.mapNotNull { it }
            val newScIds = newGroups.map { it.group?.scId }.filterNotNull()
            // Both containsAll checks compare the sets of scIds, ignoring order, duplicates and
            // groups without an scId. Example: old [A, B] and new [B, A] match, so the tabs stay
            // as they are.
            if (oldScIds.containsAll(newScIds) && newScIds.containsAll(oldScIds)) return@loadEndUserVisibleGroups
            groups = newGroups
            val currentGroup = selectedGroup?.group
            // The selection is kept if its group is still visible; otherwise the first group is
            // selected, or none when the list is empty.
            if (currentGroup == null || !newScIds.contains(currentGroup.scId)) {
                selectedGroup = groups.firstOrNull() //Reset state
            }

            // Removing the tabs does not clear selectedGroup, which was settled just above.
            tabs.removeAllTabs()
            groups.forEachIndexed { index, group ->
                if (group.commands.isNotEmpty()) {
                    /**
                     * Add tab only if group contains commands
                     */
                    val tab = tabs.newTab()
                    // A group without a description gets an empty string as the key to localize.
                    tab.text = getLocalized(group.group?.description.orEmpty())
                    tab.tag = group
                    // Only the tab for the selected group is added as selected, which fires
                    // onTabSelected and reloads the adapter for that group.
                    tabs.addTab(tab, group === selectedGroup || (currentGroup?.scId != null && group.group?.scId == currentGroup.scId))
                }
            }
        }
        // Shows the current selection right away, which is null on the first call, while the group
        // load above delivers its result.
        adapter.reloadEndUserGroup(selectedGroup)
    }

    override fun disconnectAfterDestroy(): Boolean {
        return true
    }

    /**
     * Adds horizontal space on both sides, full space above the first item, half space above the
     * others, and full space below the last. Example: with a 32 px margin, the first item gets 32
     * px on top, later ones 16 px, and the last also gets 32 px below.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = space
            outRect.right = space
            val position = parent.getChildAdapterPosition(view)
            when (position) {
                0 -> outRect.top = space
                else -> outRect.top = space / 2
            }
            if (position == adapter.itemCount - 1) {
                outRect.bottom = space
            }
        }
    }

    companion object {
        /**
         * Writes the filter name into the caller's bundle and uses that same bundle as the
         * arguments, so the caller's bundle is changed as well.
         */
        fun getInstance(
            args: Bundle, commandsFilter: Filter
        ): AccessPointDetailsFragment {
            return AccessPointDetailsFragment().apply {
                args.putString("commandsFilter", commandsFilter.name)
                arguments = args
            }
        }
    }

    internal fun showDeviceBlockedForMandatoryUpdate() {
        // The tag check stops repeated onResume calls from stacking copies of the popup.
        if (childFragmentManager.findFragmentByTag(DeviceOtaBlockerPopupFragment::class.simpleName) != null) return
        val fragment = DeviceOtaBlockerPopupFragment.newInstance(
            viewModel.accessPoint,
            object : DeviceOtaBlockerPopupListener {
                override fun didTapOnButtonBack() {
                    // From MyAccessPointDetailsActivity, going back opens the dashboard before the
                    // activity finishes; from other activities it only finishes.
                    if (activity is MyAccessPointDetailsActivity) {
                        startActivity(Intent(activity, DashboardActivity::class.java))
                    }
                    activity?.finish()
                }

                override fun didTapOnButtonSettings() {
                    openDeviceSettings()
                }

                override fun didTapOnButtonContinue() {
                    // Continue runs a new update.
                    viewModel.update()
                }

                override fun didTapOnPairNeeded() {
                    onPairNeeded()
                }
            },
            viewModel,
        )
        fragment.show(
            childFragmentManager,
            DeviceOtaBlockerPopupFragment::class.simpleName
        )
    }

    private fun showAccessPointBlockedForMandatoryUpdate() {
        // Same actions as the device popup, plus Update, which opens the list of available
        // firmwares for the access point.
        val listener = object : AccessPointOtaBlockerPopupListener {
            override fun didTapOnButtonBack() {
                if (activity is MyAccessPointDetailsActivity) {
                    startActivity(Intent(activity, DashboardActivity::class.java))
                }
                activity?.finish()
            }

            override fun didTapOnButtonSettings() {
                openDeviceSettings()
            }

            override fun didTapOnButtonContinue() {
                viewModel.update()
            }

            override fun didTapOnPairNeeded() {
                onPairNeeded()
            }

            override fun didTapOnButtonUpdate() {
                openAccessPointAvailableFirmwares()
            }
        }
        val findFragmentByTag =
            childFragmentManager.findFragmentByTag(AccessPointOtaBlockerPopupFragment::class.simpleName)
        // The popup is shown only when no popup with this tag is present, so a repeated resume
        // does not add a copy.
        if (findFragmentByTag == null) {
            val fragment = AccessPointOtaBlockerPopupFragment.newInstance(
                viewModel.accessPoint,
                listener,
                viewModel
            )

            fragment.show(
                childFragmentManager,
                AccessPointOtaBlockerPopupFragment::class.simpleName
            )
        }
    }
}
