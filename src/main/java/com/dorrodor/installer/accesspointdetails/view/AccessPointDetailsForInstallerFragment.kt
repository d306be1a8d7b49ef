/*
 * Shows an installer the details of one access point: a static map with its marker, collapsible
 * sections, notification banners, document and attachment lists, a shortcuts panel, a support
 * speed dial and a right-hand drawer menu built on the hosting activity. The access point and an
 * optional Bluetooth device arrive as fragment arguments and reach the view model through a
 * factory. In onResume the fragment registers itself as the view model's installer listener. It
 * then reacts to onUpdated and onStatusUpdated by rebuilding the drawer, stopping the refresh
 * spinner and redrawing the map. A refresh from a swipe, a resume or a dismissed popup reloads the
 * view model and both document lists, and the MapView gets each lifecycle call passed on while the
 * binding still exists.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.checkAction
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.MarkerGenerator
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.setupForMarquee
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.AccessPointDetailsInstallerFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointCleanDeviceBinding
import com.dorrodor.databinding.NotificationAccessPointFirmwareUpdateAvailableBinding
import com.dorrodor.databinding.NotificationAccessPointGenericBinding
import com.dorrodor.databinding.NotificationAccessPointHasPendingObjectsBinding
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.databinding.NotificationDeviceEsimExpirationBinding
import com.dorrodor.databinding.NotificationDeviceFirmwareUpdateAvailableBinding
import com.dorrodor.databinding.NotificationFirmwareDownloadBinding
import com.dorrodor.document.view.list.DocumentsListFragment
import com.dorrodor.installer.accesspointdetails.listener.AccessPointOtaBlockerPopupListener
import com.dorrodor.installer.accesspointdetails.listener.DeviceOtaBlockerPopupListener
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.factory.SCAccessPointViewModelFactory
import com.dorrodor.intervention.view.InterventionDetailsFragment
import com.dorrodor.menu.view.SCMenuRightActivity
import com.dorrodor.traking.TrackerAction
import com.dorrodor.users.view.PairUserFragment
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.warranty.view.edit_warranty.EditWarrantyActivity
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Installer-facing details screen for one access point, and the receiver of the view model's
 * installer callbacks once onResume sets it as the view model's installerListener.
 */
class AccessPointDetailsForInstallerFragment :
    AccessPointCommonFragment(), AccessPointDetailsForInstallerViewModel.Listener {

    companion object {
        /**
         * Builds the fragment with the caller's bundle, which must hold the "AccessPoint" JSON the
         * view model factory reads, plus optional "startWizard" and "renewSim" flags that onResume
         * reads once.
         */
        fun getInstance(args: Bundle): AccessPointDetailsForInstallerFragment {
            val fragment = AccessPointDetailsForInstallerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created lazily on first access. The "AccessPoint" argument is parsed with the shared Gson
     * instance, and the !! throws if the argument is missing or parses to null. The Bluetooth
     * device is optional and is cast to the access-automation device type, so it may be null.
     */
    override val viewModel: AccessPointDetailsForInstallerViewModel by viewModels {
        SCAccessPointViewModelFactory(
            SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!,
            SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?,
            activity
        )
    }

    /**
     * Both document lists are lazy, so each child fragment is built once per fragment instance and
     * reused by every refresh. The key is the access point's scId, or an empty string when it has
     * none.
     */
    private val documentsFragment by lazy {
        DocumentsListFragment.newAccessPointInstance(
            viewModel.accessPoint.scId ?: "",
            false
        )
    }

    /**
     * Same factory as documentsFragment but with the flag set to true; this one goes into the
     * attachment_list container.
     */
    private val attachmentFragment by lazy {
        DocumentsListFragment.newAccessPointInstance(
            viewModel.accessPoint.scId ?: "",
            true
        )
    }

    /**
     * Holds the inflated layout between onCreateView and onDestroyView. After that it is null, and
     * every binding-provider override below then returns null.
     */
    internal var binding: AccessPointDetailsInstallerFragmentBinding? = null
    private var map: GoogleMap? = null
    /**
     * Last marker drawn on the map; updateMap compares against it to skip redrawing an unchanged
     * marker, and onResume nulls it to force a fresh draw.
     */
    private var lastMarkerOptions: MarkerOptions? = null
    /**
     * Flipped by toggleShortcuts itself, so the value set before a toggle is the opposite of the
     * state the panel ends in.
     */
    internal var isShortcutsExpanded = true
    override val resumeTrackerAction: TrackerAction get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_PAGE_OPENED
    override val pauseTrackerAction: TrackerAction get() = TrackerAction.AUTOMATION_SYSTEM_DETAILS_INSTALLER_PAGE_CLOSED

    /**
     * These overrides let the common base fragment reach the notification banners inside this
     * layout; they return null whenever no view exists.
     */
    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? = binding?.textViewMessageNotReachable
    override fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? = binding?.layoutAccessPointNotPaired
    override fun bindingDeviceFirmwareUpdate(): NotificationDeviceFirmwareUpdateAvailableBinding? = binding?.layoutDeviceFirmwareUpdateAvailable
    override fun bindingAccessPointFirmwareUpdate(): NotificationAccessPointFirmwareUpdateAvailableBinding? = binding?.layoutAccessPointFirmwareUpdateAvailable
    override fun bindingAccessPointInMaintenance(): NotificationAccessPointInMaintenanceBinding? = binding?.layoutAccessPointInMaintenance
    override fun bindingAccessPointFirmwareDownload(): NotificationFirmwareDownloadBinding? = binding?.layoutAccessPointFirmwareDownloadAccessPoint
    override fun bindingDeviceFirmwareDownload(): NotificationFirmwareDownloadBinding? = binding?.layoutAccessPointFirmwareDownloadDevice
    override fun bindingLastActiveNotification(): NotificationAccessPointGenericBinding? = binding?.layoutAccessPointLastActiveNotification
    override fun bindingDeviceSimExpiration(): NotificationDeviceEsimExpirationBinding? = binding?.layoutNotificationDeviceEsimExpiration
    override fun bindingCleanDeviceNotification(): NotificationAccessPointCleanDeviceBinding? = binding?.layoutAccessPointCleanDevice
    override fun bindingPendingObjectsNotification(): NotificationAccessPointHasPendingObjectsBinding? = binding?.layoutAccessPointHasPendingObjects

    /**
     * Joins the configuration description and the typology label, for example "Gate" and "Sliding"
     * give "Gate - Sliding"; without a typology label only the description is shown.
     */
    override val title: String
        get() {
            val description = viewModel.configurationDescription
            return viewModel.typologyLabel?.let { "$description - $it" }
                ?: description
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The drawer is rebuilt only when a configuration actually loads; a null result leaves the
        // menu as it was.
        viewModel.loadConfiguration { configuration, _ -> if (configuration != null) setupMenu() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        // Wires every view once per inflation; the inflated binding is stored in the field before
        // the menu and view-model setup at the end of this method.
        binding = AccessPointDetailsInstallerFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.layoutAccessPointNotPairedWithEndUser.root.setOnClickListenerWithCheckAction(this) { pairUser() }

            binding.textViewNavigate.setAllCaps(true)
            binding.textViewCall.setAllCaps(true)
            // The email line is underlined while the navigate and call labels are forced to upper
            // case.
            binding.textViewEmail.underline()

            binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
            // The swipe gesture shows the spinner on its own, so this only triggers the reloads;
            // onUpdated hides the spinner again.
            binding.swipeRefreshLayout.setOnRefreshListener {
                viewModel.update()
                documentsFragment.updateListView()
                attachmentFragment.updateListView()
            }

            // Map
            binding.mapView.onCreate(savedInstanceState)
            // The map arrives asynchronously. Gestures are turned off so it acts as a static
            // preview, and the marker is drawn as soon as the map is ready.
            binding.mapView.getMapAsync {
                map = it

                // Disable map interaction
                map?.uiSettings?.setAllGesturesEnabled(false)

                updateMap()
            }
            // All three accordion sections start collapsed; see initAccordion.
            initAccordion(binding.textViewAccordion0, binding.viewAccordion0)
            initAccordion(binding.textViewAccordion1, binding.viewAccordion1)
            initAccordion(binding.textViewAccordion2, binding.viewAccordion2)

            binding.buttonDevice.setOnClickListener { openDevice() }
            binding.buttonSite.setOnClickListener { openSiteSettings() }

            // Both banners use a button with the same id but call edit with opposite flags. Users
            // without edit rights get the not-permitted warning instead.
            binding.layoutAccessPointBoardReplacementNeeded.buttonReplaceBoard.setOnClickListener {
                if (viewModel.isEditable) {
                    edit(true)
                } else {
                    showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
                }
            }
            binding.layoutAccessPointMissingComponentPictures.buttonReplaceBoard.setOnClickListener {
                if (viewModel.isEditable) {
                    edit(false)
                } else {
                    showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
                }
            }
            binding.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
                // The two lambdas adapt this fragment's dialog helpers, the full form with
                // callback and button labels and the short message-and-title form, so
                // InstallActivity can show its own warnings here.
                InstallActivity.tryStartForDeviceReplace(
                    activity,
                    viewModel.accessPoint.device?.scId,
                    viewModel.accessPoint,
                    { messageResId, titleResId, callBack, positiveResId, negativeResId, cancelable ->
                        showOkAlertDialog(messageResId, titleResId, callBack, positiveResId, negativeResId, cancelable)
                    },
                    { messageResId, titleResId ->
                        showOkAlertDialog(messageResId, titleResId)
                    }
                )
            }

            binding.shortcuts.buttonToggleShortcuts.setOnClickListener { toggleShortcuts() }

            // Semi-transparent white overlay colour taken from resources.
            binding.overlay.setBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite70))

            // Support speed dial
            val context = binding.root.context
            // Three support actions for video, audio and chat, styled the same way and told apart
            // by their item ids. openSupport receives the id of the tapped action.
            binding.supportSpeedDial.addAllActionItems(
                arrayListOf(
                    SpeedDialActionItem.Builder(R.id.support_video, R.drawable.ic_mn_video_call)
                        .setFabImageTintColor(ContextCompat.getColor(context, R.color.scWhite))
                        .setLabelColor(ContextCompat.getColor(context, R.color.scPrimaryDarkest))
                        .setLabelBackgroundColor(SCUtils.getColorFromResID(context, R.color.scWhite))
                        .setLabel(getLocalized(R.string.support_floaty_video))
                        .create(),
                    SpeedDialActionItem.Builder(R.id.support_audio, R.drawable.ic_mn_audio_call)
                        .setFabImageTintColor(ContextCompat.getColor(context, R.color.scWhite))
                        .setLabelColor(ContextCompat.getColor(context, R.color.scPrimaryDarkest))
                        .setLabelBackgroundColor(SCUtils.getColorFromResID(context, R.color.scWhite))
                        .setLabel(getLocalized(R.string.support_floaty_audio))
                        .create(),
                    SpeedDialActionItem.Builder(R.id.support_chat, R.drawable.ic_mn_chat)
                        .setFabImageTintColor(ContextCompat.getColor(context, R.color.scWhite))
                        .setLabelColor(ContextCompat.getColor(context, R.color.scPrimaryDarkest))
                        .setLabelBackgroundColor(SCUtils.getColorFromResID(context, R.color.scWhite))
                        .setLabel(getLocalized(R.string.support_floaty_chat))
                        .create()
                )
            )
            // Opening support goes through the shared action check. Returning false lets the speed
            // dial close after an action is picked.
            binding.supportSpeedDial.setOnActionSelectedListener { actionItem ->
                checkAction { openSupport(actionItem.id) }
                false
            }
        }

        // Built once the binding exists and runs before the first resume.
        setupMenu()
        viewModel.preload()
        if (viewModel.accessPoint.isSmart) {
            // Smart access points reload all their parameters when the view is created; non-smart
            // ones skip this.
            viewModel.maintenanceHandler.reloadAllParameters(true)
        }
        binding?.viewModel = viewModel

        // Setting true and then toggling fast flips the flag to false, so the shortcuts panel
        // starts hidden with no transition.
        isShortcutsExpanded = true
        toggleShortcuts(true)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child document lists are attached only after the view exists, because their
        // containers live in this layout.
        pushChild(R.id.documents_list, documentsFragment)
        pushChild(R.id.attachment_list, attachmentFragment)

        // Firmware download messages can be longer than the banner, so they scroll as a marquee.
        bindingAccessPointFirmwareDownload()?.textViewMessage?.setupForMarquee()
        bindingDeviceFirmwareDownload()?.textViewMessage?.setupForMarquee()
    }

    /**
     * Tapping the header expands a collapsed section with a down arrow, or collapses an open one
     * with a right arrow. The closing collapse(false) shuts the section without animation when it
     * is set up.
     */
    private fun initAccordion(button: TextView, expandableLayout: ExpandableLayout) {
        button.setOnClickListener {
            val iconRes: Int
            if (!expandableLayout.isExpanded) {
                expandableLayout.expand()
                iconRes = R.drawable.ic_arrow_down

            } else {
                expandableLayout.collapse()
                iconRes = R.drawable.ic_arrow_right
            }
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, SCUtils.getDrawable(activity, iconRes), null)
        }

        expandableLayout.collapse(false)
    }

    private fun updateMap() {
        // Does nothing until getMapAsync has delivered the map; the map callback calls this again
        // once it is ready.
        val map = this.map ?: return

        val latLng = viewModel.accessPoint.latLng
        // An access point without coordinates clears the map and forgets the last marker, so a
        // later position is drawn fresh.
        if (latLng == null) {
            map.clear()
            lastMarkerOptions = null
            return
        }

        val latLngAP = viewModel.accessPoint.latLng!!

        // Marker
        val customMarker = CustomMarker<AccessPoint>().apply {
            position = latLngAP
            type = viewModel.accessPoint
        }
        val markerOptions = MarkerOptions()
            .position(latLngAP)
            .icon(MarkerGenerator.getBitmapDescriptor(customMarker, false))
        // The map is redrawn and the camera recentred at zoom 12 only when position or icon
        // changed. A repeated status update with the same marker leaves the camera where it is.
        if (markerOptions.position != lastMarkerOptions?.position || markerOptions.icon != lastMarkerOptions?.icon) {
            map.clear()

            // CameraPosition
            map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLngAP).zoom(12f).build()))

            // Marker
            map.addMarker(markerOptions)
        }

        lastMarkerOptions = markerOptions
    }

    /**
     * Per the Maps SDK, a MapView must receive the host's lifecycle and state calls, so each of
     * these overrides passes its call on while the binding exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()

        // The fragment only becomes the installer listener while resumed, so view-model callbacks
        // reach it from here on.
        viewModel.installerListener = this

        // Nulling the last marker makes the next updateMap redraw and recentre even if nothing
        // moved.
        lastMarkerOptions = null
        binding?.mapView?.onResume()
        update()

        setupMenu()

        // At most one prompt is shown per resume, in priority order: obsolete device unless the
        // access point was removed, blocked device, blocked access point, then the one-shot wizard
        // or SIM renewal flags.
        if (isDeviceObsolete && viewModel.accessPoint.isRemoved.not()){
            showOkAlertDialog(R.string.common_label_obsoleteDevice_warning, R.string.generic_warning)
        } else if (isDeviceBlockedForMandatoryUpdate()) {
            showDeviceBlockedForMandatoryUpdate()
        } else if (isAccessPointBlockedForMandatoryUpdate()) {
            showAccessPointBlockedForMandatoryUpdate()
        } else if (arguments != null && requireArguments().getBoolean("startWizard")) {
            // The flag is removed before acting so the wizard starts only once, not on every later
            // resume.
            requireArguments().remove("startWizard")
            showProgressDialog()
            // Parameters are reloaded behind a progress dialog. Access points with a wizard start
            // it; the rest open setup parameters with the flag set to true.
            viewModel.maintenanceHandler.reload(true) {
                hideProgressDialog()
                if (viewModel.accessPoint.hasWizard) {
                    startWizard()
                } else {
                    openSetupParameters(true)
                }
            }
        } else if (arguments != null && requireArguments().getBoolean("renewSim")) {
            // Removed like startWizard so device settings open only once for this argument.
            arguments?.remove("renewSim")
            openDeviceSettings(true)
        }
    }

    private fun isDeviceBlockedForMandatoryUpdate(): Boolean {
        // Null-safe comparisons: a missing device or a null flag both count as not blocked.
        return viewModel.accessPoint.device?.isDeviceBlocked == true
    }

    private fun isAccessPointBlockedForMandatoryUpdate(): Boolean {
        return viewModel.accessPoint.isApBlocked == true
    }

    private val isDeviceObsolete: Boolean
        get() = viewModel.accessPoint.device?.isObsolete() == true

    /**
     * Shows the spinner right away, because this path is not started by a swipe, then reloads the
     * view model and both document lists. onUpdated clears the spinner.
     */
    fun update() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.update()
        documentsFragment.updateListView()
        attachmentFragment.updateListView()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        // The drawer is rebuilt when the fragment stops as well as when it resumes; setupMenu
        // reads the view model's resumed flag to decide whether the drawer can open.
        setupMenu()
        binding?.mapView?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
        // Only the view model's own maintenance listener is cleared, so a listener that another
        // screen has installed stays in place.
        if (viewModel.maintenanceHandler.listener == viewModel.maintenanceHandlerListener) {
            viewModel.maintenanceHandler.listener = null
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onStatusUpdated() {
        super.onStatusUpdated()
        // A status change can change the marker icon; updateMap redraws only if it differs.
        updateMap()
    }

    override fun onUpdated() {
        super.onUpdated()
        setupMenu()
        // Rebinds the end-user pairing banner with the current view model, then ends any refresh
        // spinner and progress dialog left by update or onPairNeeded.
        binding?.layoutAccessPointNotPairedWithEndUser?.viewModel = viewModel
        binding?.swipeRefreshLayout?.isRefreshing = false
        hideProgressDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Notifications are shown only for smart access points the user can edit. The parameter
        // and command shortcuts need only a smart access point.
        menu.findItem(R.id.notifications)?.let { item ->
            item.isVisible = viewModel.accessPoint.isSmart && viewModel.isEditable
        }

        menu.findItem(R.id.setup_parameters_shortcut)?.let { item ->
            item.setupIcon(context, R.drawable.ic_mn_parameters)
            item.isVisible = viewModel.accessPoint.isSmart
        }
        menu.findItem(R.id.commands_shortcut)?.let { item ->
            item.setupIcon(context, R.drawable.ic_mn_commands)
            item.isVisible = viewModel.accessPoint.isSmart
        }

        // The right-drawer toggle is shown only when the host is an SCMenuRightActivity whose
        // drawer adapter exists and is not empty.
        menu.findItem(R.id.openDrawerRight)?.let { item ->
            val activity = activity as? SCMenuRightActivity
            item.isVisible = activity != null && activity.expandableListAdapter != null && !activity.expandableListAdapter!!.isEmpty
        }
    }

    override fun onPairNeeded() {
        hideProgressDialog()
        // Opens the pairing dialog for the stored Bluetooth device; dismissing it refreshes the
        // screen so a new pairing is picked up.
        PairNeededFragment.getInstance(viewModel.bluetoothDevice, viewModel.accessPoint).also {
            it.listener = object : SCDialogFragment.Listener {
                override fun onDismissed() {
                    update()
                }
            }
            it.show(childFragmentManager, "pairNeeded")
        }
    }

    /**
     * Rebuilds the whole drawer from an empty list on every call. The host must be an
     * AccessPointDetailsForInstallerActivity, because the hard cast throws for any other host.
     */
    private fun setupMenu() {
        val activity = activity as AccessPointDetailsForInstallerActivity
        activity.setup(activity)
        activity.clearList()

        // Smart access points whose user can edit get a history group with three child entries,
        // all opened without the shared action check. Setup parameters and commands are shown to
        // any user of a smart access point.
        if (viewModel.accessPoint.isSmart) {
            if (viewModel.isEditable) {
                activity.addGroupToMenuWithChild(null, R.string.accessPoint_details_rightMenu_history, activity)

                setupMenuItem(R.string.accessPoint_details_history, true, false) {
                    openHistory()
                }

                setupMenuItem(R.string.accessPoint_details_rightMenu_maintenanceReport, true, false) {
                    openHistoryMaintenanceReports()
                }

                setupMenuItem(R.string.accessPoint_details_rightMenu_notificationsHistory, true, false) {
                    openNotifications(false)
                }
            }

            setupMenuItem(R.string.accessPoint_details_setupParameters) {
                openSetupParameters()
            }

            setupMenuItem(R.string.common_label_COMMANDS_AND_MONITORING) {
                openCommands()
            }

            if (viewModel.isEditable) {
                // Entries that make no sense once the access point is removed are skipped for
                // REMOVED installations. Pending objects share the timer-profiles condition, so
                // both appear or neither does.
                if (viewModel.accessPoint.installationStatus != AccessPointInstallationStatusDTO.InstallationStatus.REMOVED) {
                    val timerProfilesVisible = viewModel.isTimerProfilesMenuItemVisible(viewModel.accessPoint)
                    if (timerProfilesVisible) {
                        setupMenuItem(R.string.common_label_TIMEBAND_TIMER_PROFILES) {
                            openTimerProfiles()
                        }
                    }

                    if (viewModel.isRadioTransmittersMenuItemVisible(viewModel.accessPoint)) {
                        setupMenuItem(R.string.common_label_accessPoint_details_rightMenu_radioTransmitters) { openRTX() }
                    }

                    if (timerProfilesVisible) {
                        setupMenuItem(R.string.common_label_PENDING_OBJECTS_menu) { openPendingObjects() }
                    }

                    // Users open without the shared action check.
                    setupMenuItem(R.string.common_label_USERS, checkUserWillBeDeleted = false) {
                        openUsers()
                    }
                }

                setupMenuItem(R.string.accessPoint_details_edit) {
                    edit()
                }

                // The advanced group header is added here, and the firmware, password, device
                // settings, maintenance services and delete entries are added as children after
                // it.
                activity.addGroupToMenuWithChild(null, R.string.accessPoint_details_rightMenu_advanced, activity)

                setupMenuItem(R.string.common_label_accessPoint_firmwares, true) {
                    openAccessPointAvailableFirmwares()
                }
            }

            if (viewModel.isEditable) {
                setupMenuItem(R.string.generic_password, true){
                    openSetupPassword()
                }

                if (viewModel.accessPoint.device != null) {
                    setupMenuItem(R.string.accessPoint_details_deviceSettings, true) {
                        openDeviceSettings()
                    }
                }

                setupMenuItem(R.string.accessPoint_details_maintenanceServices, true, false) {
                    openInterventionsHistory()
                }

                // Only a smart access point already marked removed offers deletion.
                if (viewModel.accessPoint.isRemoved) {
                    setupMenuItem(R.string.generic_delete, true) {
                        deleteSmartRemovedAccessPoint()
                    }
                }
            }
        } else if (viewModel.isEditable) {
            setupMenuItem(R.string.accessPoint_details_maintenanceServices, checkUserWillBeDeleted = false) {
                openInterventionsHistory()
            }
            setupMenuItem(R.string.accessPoint_details_edit) {
                edit()
            }

            if (!viewModel.accessPoint.isDisabled) {
                setupMenuItem(R.string.generic_delete) {
                    disableNonDorroDorPoint()
                }
            }
        }

        activity.createMenuWithData(activity)
        // The drawer can open only when it has entries and the view model reports itself resumed.
        activity.isDrawerOpenable(activity.expandableListAdapter != null && !activity.expandableListAdapter!!.isEmpty && viewModel.resumed)
    }

    /**
     * Adds one drawer entry, as a child of the current group or as a top-level item. Every click
     * rebuilds the drawer before running the action; the action goes through checkAction unless
     * checkUserWillBeDeleted is false. Unlike setupMenu, it returns silently when the host is
     * another activity.
     */
    private fun setupMenuItem(stringId: Int, asChild: Boolean = false, checkUserWillBeDeleted: Boolean = true, onItemSelected: () -> Unit) {
        val activity = (activity as? AccessPointDetailsForInstallerActivity) ?: return

        if (asChild) {
            activity.addChildForGroup(null, stringId, activity) {
                setupMenu()
                if (checkUserWillBeDeleted) {
                    checkAction { onItemSelected() }
                } else {
                    onItemSelected()
                }
            }
        } else {
            activity.addMenuItem(null, stringId, activity) {
                setupMenu()
                if (checkUserWillBeDeleted) {
                    checkAction { onItemSelected() }
                } else {
                    onItemSelected()
                }
            }
        }
    }

    override fun onShortcutClickedForReportMaintenanceService() {
        if (viewModel.isEditable) {
            // Only editable access points pass, and then only after the enterprise whitelist check
            // succeeds. The intervention form is pushed into the main frame container.
            AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                .setCheckIsEnterpriseNotAdminInWhitelist()
                .check(viewModel) {
                    pushFragment(InterventionDetailsFragment.getInstance(accessPoint = viewModel.accessPoint), R.id.frame_container)
                }
        } else {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        }
    }

    override fun onShortcutClickedForMaintenance() {
        // The branch follows the maintenance state. Entering or leaving maintenance needs the full
        // set of reachability, Bluetooth, board, device and programming-permission checks. When
        // another user holds maintenance, only the board-replacement and missing-device checks run
        // before the user is told.
        checkAction {
            if (!viewModel.isInMaintenance) {
                AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)
                    .setCheckUuidm()
                    .setCheckReachable()
                    .setCheckConnectedWithBluetooth()
                    .setCheckBoardReplacementNeeded()
                    .setCheckBoardIsOperative()
                    .setCheckDeviceIsMissing()
                    .setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
                    .check(viewModel) { startMaintenance() }
            } else if (viewModel.isInMaintenanceByMe) {
                AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener).setCheckUuidm().setCheckReachable().setCheckConnectedWithBluetooth().setCheckBoardReplacementNeeded().setCheckBoardIsOperative().setCheckDeviceIsMissing().setCheckPermissionForAction(AccessPointPermissionsManager.Action.PROGRAMMING_MODE)
                    .check(viewModel) { stopMaintenance() }
            } else {
                AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener).setCheckBoardReplacementNeeded().setCheckDeviceIsMissing()
                    .check(viewModel) { showInMaintenanceByOtherUser() }
            }
        }
    }

    override fun onShortcutClickedForNextEvent(event: EventDTO?) {
        checkAction { openEvent(event) }
    }

    override fun onShortcutClickedForWarranty() {
        // Opens warranty editing with no permission or action check here.
        EditWarrantyActivity.startActivity(activity, viewModel.accessPoint)
    }

    override fun onShortcutClickedForNonSmartToSmart() {
        if (viewModel.isEditable) {
            checkAction {
                // The dialog text joins both localized messages with a blank line between them.
                // Only the positive button starts the conversion; negative does nothing.
                showOkAlertDialog(
                    "${JWLocalizer.get(R.string.accessPoint_nonSmartToSmart_dialog_message1, context)}\n\n${JWLocalizer.get(R.string.accessPoint_nonSmartToSmart_dialog_message2, context)}",
                    R.string.accessPoint_nonSmartToSmart_dialog_message1,
                    R.string.accessPoint_nonSmartToSmart_dialog_title,
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            startNonSmartToSmart()
                        }

                        override fun dialogCallBackNegative() {}
                    },
                    true
                )
            }
        } else {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
        }
    }

    private fun toggleShortcuts(fast: Boolean = false) {
        // The change is posted to the panel's message queue so it runs after pending layout.
        // Non-fast calls animate it with a delayed transition on the root; for example, with the
        // flag true, a call hides the panel and leaves the flag false.
        val binding = binding ?: return
        // Expands or collapses the shortcuts panel, without transition when fast
        val startAnimator = {
            isShortcutsExpanded = !isShortcutsExpanded
            if (!fast) {
                (binding.root as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
            }
            binding.shortcuts.layoutShortcuts.visibility = if (isShortcutsExpanded) View.VISIBLE else View.GONE
        }
        binding.shortcuts.layoutShortcuts.post { startAnimator() }
    }

    override fun openPopupDeviceNotDetect(requiredForAction: Boolean) {
        (activity as? SCActivity)?.showOkAlertDialog(
            R.string.popupDeviceNotDetect_message_askForDeviceReplacement,
            R.string.popupDeviceNotDetect_title,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    // Permission is checked before connectivity, so a user without SETUP_DEVICE
                    // rights sees the not-permitted warning even when offline. Device replacement
                    // starts only when both checks pass.
                    if (!viewModel.permissionsManager.can(AccessPointPermissionsManager.Action.SETUP_DEVICE)) {
                        showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
                        return
                    }
                    if (!SCUtils.isNetworkAvailable()) {
                        showOkAlertDialog(R.string.accessPoint_details_error_mobileOffline_onlineRequired, R.string.generic_warning)
                        return
                    }
                    InstallActivity.startForDeviceReplace(activity, viewModel.device?.scId)
                }

                override fun dialogCallBackNegative() {}
            },
            R.string.generic_proceed,
            R.string.generic_cancel,
            true
        )
    }

    override fun showPairUserFragment(fragment: PairUserFragment) {
        // The dismissal listener is set before delegating so closing the pair-user dialog
        // refreshes the screen.
        fragment.listener = object : SCDialogFragment.Listener {
            override fun onDismissed() {
                update()
            }
        }
        super.showPairUserFragment(fragment)
    }

    private fun showDeviceBlockedForMandatoryUpdate() {
        // onResume can call this on every resume, so an existing popup with the same tag stops a
        // second one from stacking.
        if (childFragmentManager.findFragmentByTag(DeviceOtaBlockerPopupFragment::class.simpleName) != null) return
        // Back closes the whole activity, settings opens device settings, continue refreshes and
        // pair-needed runs the pairing flow.
        DeviceOtaBlockerPopupFragment.newInstance(viewModel.accessPoint, object : DeviceOtaBlockerPopupListener {
            override fun didTapOnButtonBack() {
                activity?.finish()
            }

            override fun didTapOnButtonSettings() {
                openDeviceSettings()
            }

            override fun didTapOnButtonContinue() {
                update()
            }

            override fun didTapOnPairNeeded() {
                onPairNeeded()
            }
        }, viewModel).show(childFragmentManager, DeviceOtaBlockerPopupFragment::class.simpleName)
    }

    private fun showAccessPointBlockedForMandatoryUpdate() {
        // Same buttons as the device popup, plus an update button that opens the access point's
        // firmware list. This popup is not checked for an existing tag before it is shown.
        AccessPointOtaBlockerPopupFragment.newInstance(viewModel.accessPoint, object : AccessPointOtaBlockerPopupListener {
            override fun didTapOnButtonBack() {
                activity?.finish()
            }

            override fun didTapOnButtonSettings() {
                openDeviceSettings()
            }

            override fun didTapOnButtonContinue() {
                update()
            }

            override fun didTapOnPairNeeded() {
                onPairNeeded()
            }

            override fun didTapOnButtonUpdate() {
                openAccessPointAvailableFirmwares()
            }
        }, viewModel).show(childFragmentManager, AccessPointOtaBlockerPopupFragment::class.simpleName)
    }
}
