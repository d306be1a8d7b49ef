/*
 * Shows the installer's home dashboard: a small map of automation systems, two trend charts,
 * counters that open filtered lists, and two floating speed-dial menus. onCreateView sets up the
 * views and creates a HomeForInstallerViewModel with this fragment as its listener. onResume and
 * pull-to-refresh start the loads, and the view model reports back through the Listener callbacks,
 * which update the charts, the refresh spinner and the stored user. Most navigation first checks
 * the host activity's left-menu block, so nothing opens while the menu is blocked. This fragment
 * reports that block only while the view model is updating the user.
 */
package com.dorrodor.installer.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.AddAccessPointDialog
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.CookieConsentManager
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.SCSearchSuggestion
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.currentRole
import com.dorrodor.business.model.statistics.InstallationTrend
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.calendar.view.CalendarActivity
import com.dorrodor.calendar.view.EventDetailsFragment
import com.dorrodor.calendar.view.ScheduleEventFragment
import com.dorrodor.common.view.CustomMarker
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCClusterRender
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.checkForInvalidAgreements
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.databinding.HomeInstallerFragmentBinding
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesActivity
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listmodel.client.ClientsActivity
import com.dorrodor.installer.automationsystems.mapview.MapFragment
import com.dorrodor.installer.automationsystems.mapview.listeners.MapItemListener
import com.dorrodor.installer.home.viewmodel.HomeForInstallerViewModel
import com.dorrodor.intervention.view.AllInterventionsHistoryActivity
import com.dorrodor.loginsignup.view.AccountDataActivity
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.menu.view.SCMenuLeftActivityUIBlockListener
import com.dorrodor.support.call.SupportCallActivity
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AppConfigurationChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.SCUtils

class HomeForInstallerFragment : SCGenericFragment(), HomeForInstallerViewModel.Listener, SCMenuLeftActivityUIBlockListener {

    companion object {
        /**
         * Plain factory: takes no arguments and puts nothing in the fragment's arguments bundle.
         */
        fun getInstance(): HomeForInstallerFragment {
            return HomeForInstallerFragment()
        }
    }

    /**
     * Created once per fragment instance, so it outlives view recreation. Each onCreateView
     * configures it again and pushes it into map_container.
     */
    private val mapFragment = MapFragment.instanceAutomationSystem()
    /**
     * Non-null only between onCreateView and onDestroyView. The callbacks use safe calls so that a
     * late view-model result does nothing once the view is gone.
     */
    private var binding: HomeInstallerFragmentBinding? = null
    private var viewModel: HomeForInstallerViewModel? = null

    override val resumeTrackerAction get() = TrackerAction.HOME_PAGE_OPENED

    override val pauseTrackerAction get() = TrackerAction.HOME_PAGE_CLOSED

    public override val title get() = getLocalized(R.string.menu_item_dashboard)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val binding = HomeInstallerFragmentBinding.inflate(inflater, container, false)

        this.binding = binding

        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())

        // The embedded map is a read-only preview with no search, no centre button and locked
        // gestures. Taps on it are routed to custom handlers that open the full map screen.
        mapFragment.searchViewVisibile = false
        mapFragment.centerLocationFabVisibile = false
        mapFragment.customClickMarker = true
        mapFragment.customClusterClick = true
        mapFragment.lockGestureOnMapView = true

        mapFragment.mapClickListener = GoogleMap.OnMapClickListener {
            goToAutomationsMap()
        }
        mapFragment.customClickMarkerImpl = object : MapItemListener {
            override fun onZoomIn(clusterManager: Cluster<CustomMarker<*>>) {
                goToAutomationsMap()
            }

            // A tap on a single marker loads that access point by scId, behind a progress dialog,
            // and picks a screen from its installation status.
            override fun onOpenPreview(scId: String, marker: Marker?) {
                if (isLeftMenuBlocked) return
                showProgressDialog()
                // A null result means the load failed, and a generic error alert is shown. The
                // progress dialog is hidden first in every case.
                viewModel?.getAccessPoint(scId = scId) { accessPoint ->
                    hideProgressDialog()
                    if (accessPoint != null) {
                        val installationStatus = accessPoint.installationStatus
                        // In-progress smart points resume the install flow. In-progress non-smart
                        // points open the item editor. Any other status, except NOT_OWNED, opens
                        // the details screen.
                        if (installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS) {
                            if (accessPoint.isSmart) {
                                InstallActivity.startForContinuingInProgressAccessPoint(activity, accessPoint)
                            } else {
                                EditItemActivity.startActivity(activity, accessPoint, false)
                            }
                        } else if (installationStatus != AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED) {
                            // access points not owned by the user open nothing
                            AccessPointDetailsActivity.startActivity(activity!!, accessPoint, null)
                        }
                    } else {
                        showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                    }
                }
            }

            override fun onOpenPreviews(list: List<String>) {
                goToAutomationsMap()
            }

            // Returns null, so this listener supplies no custom cluster renderer.
            override fun onGetClusterRender(context: Context?, googleMap: GoogleMap?, clusterManager: ClusterManager<CustomMarker<*>>): SCClusterRender<CustomMarker<*>>? {
                return null
            }

            // Empty because search is hidden and item updates need no reaction on the dashboard.
            override fun onItemsUpdated() {
            }

            override fun onSearchResults(list: List<SCSearchSuggestion>) {
            }
        }
        pushChild(R.id.map_container, mapFragment, false)
        // The layout shows its own spinner on a swipe, so this handler does not set isRefreshing
        // as update() does. It reloads the user's public key, then runs the same three loads.
        binding.swipeRefreshLayout.setOnRefreshListener {
            SCSecKeysManager.loadUserPublicKey(null)
            viewModel?.update()
            viewModel?.getInstallationTrendsStatistics()
            viewModel?.getServicesTrendsByMonth()
        }

        // Either overlay may be null. Each one that is present gets the translucent white
        // background.
        for (backView in listOf(binding.overlay, binding.overlay2)) {
            backView?.setBackgroundColor(SCUtils.getColorFromResID(backView.context, R.color.scWhite70))
        }

        val speedDial = binding.speedDial
        // The main dial holds two actions, "add access point" and "add event". Their ids are
        // matched in the action-selected listener below.
        speedDial.addAllActionItems(arrayListOf(

            SpeedDialActionItem.Builder(R.id.add_device, R.drawable.ic_sm_add_device)
                .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                .setLabelColor(SCUtils.getColorFromResID(binding.root.context, R.color.scPrimaryDarkest))
                .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                .setLabel(getLocalized(R.string.addAccessPoint_dialog_title))
                .create(),

            SpeedDialActionItem.Builder(R.id.add_event_item, R.drawable.ic_add_event)
                .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                .setLabel(getLocalized(R.string.event_add))
                .create()
        ))

        val supportSpeedDial = binding.supportSpeedDial
        supportSpeedDial.addAllActionItems(arrayListOf(
            SpeedDialActionItem.Builder(R.id.support_video, R.drawable.ic_mn_video_call)
                .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                .setLabel(getLocalized(R.string.support_floaty_video))
                .create(),
            SpeedDialActionItem.Builder(R.id.support_audio, R.drawable.ic_mn_audio_call)
                .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                .setLabel(getLocalized(R.string.support_floaty_audio))
                .create(),
            SpeedDialActionItem.Builder(R.id.support_chat, R.drawable.ic_mn_chat)
                .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                .setLabel(getLocalized(R.string.support_floaty_chat))
                .create()
        ))


        // The two dials share screen space. Opening one makes the other INVISIBLE, which keeps its
        // layout slot, and closing it shows the other again.
        binding.speedDial.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                // Returns false, so this listener takes no part in the main button's tap.
                return false
            }

            override fun onToggleChanged(isOpen: Boolean) {
                if (isOpen) {
                    // This goes through the fragment's binding field, not the local one, so after
                    // onDestroyView the change is skipped.
                    this@HomeForInstallerFragment.binding?.supportSpeedDial?.visibility = View.INVISIBLE
                } else {
                    this@HomeForInstallerFragment.binding?.supportSpeedDial?.visibility = View.VISIBLE
                }
            }
        })

        binding.supportSpeedDial.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                return false
            }

            override fun onToggleChanged(isOpen: Boolean) {
                this@HomeForInstallerFragment.binding?.speedDial?.visibility = if (isOpen) View.INVISIBLE else View.VISIBLE
            }
        })


        // While the left menu is blocked, the tap is ignored and true is returned. Otherwise the
        // action runs inside checkAction and false is returned.
        binding.speedDial.setOnActionSelectedListener { actionItem ->
            if (isLeftMenuBlocked) return@setOnActionSelectedListener true
            checkAction {
                when (actionItem.id) {
                    R.id.add_device -> {
                        AddAccessPointDialog().show(activity)
                    }

                    R.id.add_event_item -> {
                        openAddEvent()
                    }
                }
            }
            false
        }

        // Same pattern as the main dial: each support action opens its own video, call or chat
        // screen with the fragment's context.
        binding.supportSpeedDial.setOnActionSelectedListener { actionItem ->
            if (isLeftMenuBlocked) return@setOnActionSelectedListener true
            checkAction {
                when (actionItem.id) {
                    R.id.support_video -> {
                        SupportVideoActivity.startActivity(context)
                    }

                    R.id.support_audio -> {
                        SupportCallActivity.startActivity(context)
                    }

                    R.id.support_chat -> {
                        SupportChatActivity.startActivity(context)
                    }
                }
            }
            false
        }
        binding.buttonEnterpriseRenew.setOnClickListener {
            startActivity(
                Intent(activity, ActiveServicesActivity::class.java)
            )
        }
        // Destroys any view model from an earlier view before replacing it. After view recreation,
        // only the new view model has this fragment as its listener.
        viewModel?.onDestroy()
        viewModel = HomeForInstallerViewModel(binding.root.context)
        binding.viewModel = viewModel
        viewModel?.listener = this

        // Asks for cookie consent each time the view is created, using the view's context.
        CookieConsentManager.shared.askConsent(binding.root.context)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not kept alive. The map
        // fragment and the view model stay until onDestroy.
        binding = null
    }

    /**
     * Shows the spinner and starts the three loads. The spinner is turned off only in
     * onAccessPointCountsUpdated, so it stays on until the counts arrive.
     */
    private fun update() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel?.update()
        viewModel?.getInstallationTrendsStatistics()
        viewModel?.getServicesTrendsByMonth()
    }

    override fun onAccessPointCountsUpdated() {
        // The flag change is posted to the UI thread, which allows this callback to arrive on
        // another thread.
        runOnUiThread { binding?.swipeRefreshLayout?.isRefreshing = false }
        mapFragment.updateUserLocation()
    }

    override fun updateGraphInstallationTrends(installationTrends: List<InstallationTrend>) {
        // Passes the trend list to the chart's own view model. If the view or that chart's view
        // model is missing, nothing happens.
        binding?.graphInstallationTrends?.viewModel?.createMap(installationTrends)
    }

    override fun updateServicesTrendsByMonth(installationTrends: List<InstallationTrend>) {
        binding?.graphServiceByMonth?.viewModel?.createMap(installationTrends)
    }

    override fun onUserUpdated(user: User) {
        // Marks the user as configured before storing it in settings. Then the options menu and
        // the left menu are rebuilt from the new user.
        settings.user = user.also { it.configured = true }
        activity?.invalidateOptionsMenu()
        hideProgressDialog()
        // This local name hides the fragment's activity property, so the lines below use
        // this.activity to reach the plain activity.
        val activity = (activity as? SCMenuLeftActivity)
        activity?.loadMenuItems()
        // If the fragment is detached, it stops before the version check. The branches run in
        // order: a pending update triggers a reload. An expired enterprise offers the role picker
        // without forcing it. A complete profile checks agreements. Anything else opens account
        // data. Example: a user with no country falls through to AccountDataActivity.
        AppConfigurationChecker.checkNewVersion(activity = this.activity ?: return) { hasUpdate ->
            if (hasUpdate) {
                update()
            } else if (PurchasedFeatures.isUIBlockedForExpiredEnteprise()) {
                changeRole(forceShow = false)
            } else if (user.country != null && user.currentRole?.agreement?.isValid == true && user.isVatVerified && !user.isDataToConfirm) {
                (this.activity as SCActivity).checkForInvalidAgreements()
            } else {
                AccountDataActivity.start(context, false, false, false)
            }
        }
    }

    override fun openCalendar() {
        if (isLeftMenuBlocked) return
        startActivity(Intent(activity, CalendarActivity::class.java))
    }

    override fun openEventDetails(eventDTO: EventDTO) {
        if (isLeftMenuBlocked) return
        // When the details dialog is dismissed, the dashboard refreshes, because the event may
        // have changed.
        val fragment = EventDetailsFragment.getInstance(event = eventDTO)
        fragment.listener = object : SCDialogFragment.Listener {
            override fun onDismissed() {
                update()
            }
        }
        fragment.show(parentFragmentManager, "eventDetails")
    }

    override fun openSmartCustomers() {
        if (isLeftMenuBlocked) return
        // The user in settings decides whether the clients list is visible. If not, the tap does
        // nothing.
        if (ClientsActivity.isClientsVisible(settings.user)) {
            startActivity(Intent(activity, ClientsActivity::class.java))
        }
    }

    override fun openOnlineAccessPoints() {
        openAccessPoints(AutomationSystemsActivity.Companion.ActiveStatusFilter.ONLINE)
    }

    override fun openOfflineAccessPoints() {
        openAccessPoints(AutomationSystemsActivity.Companion.ActiveStatusFilter.OFFLINE)
    }

    override fun openInErrorAccessPoints() {
        openAccessPoints(AutomationSystemsActivity.Companion.ActiveStatusFilter.IN_ERROR)
    }

    /**
     * NON_SMART filter. openAllAccessPoints below uses the SMART filter, not an unfiltered list.
     */
    override fun openNonDorroDorPoints() {
        openAccessPoints(AutomationSystemsActivity.Companion.ActiveStatusFilter.NON_SMART)
    }

    override fun openAllAccessPoints() {
        openAccessPoints(AutomationSystemsActivity.Companion.ActiveStatusFilter.SMART)
    }

    /**
     * The shared entry for the status counters. It respects the left-menu block and starts the
     * systems list with one status filter.
     */
    private fun openAccessPoints(activeStatusFilter: AutomationSystemsActivity.Companion.ActiveStatusFilter) {
        if (isLeftMenuBlocked) return
        AutomationSystemsActivity.start(requireActivity(), activeStatusFilter)
    }

    override fun openInterventions() {
        if (isLeftMenuBlocked) return
        startActivity(Intent(activity, AllInterventionsHistoryActivity::class.java))
    }

    /**
     * Opens an empty schedule-event dialog, because the event is null. When it closes, the
     * dashboard refreshes.
     */
    override fun openAddEvent() {
        if (isLeftMenuBlocked) return
        ScheduleEventFragment.getInstance(null).also { fragment ->
            fragment.listener = object : SCDialogFragment.Listener {
                override fun onDismissed() {
                    update()
                }
            }
        }.show(parentFragmentManager, "scheduleEvent")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.home_installer, menu)
        val user = settings.user
        // Only installer and installerAdmin roles count. A user with no roles, or with no user in
        // settings, gives an empty list.
        val rolesForInstaller =
            user?.roles?.filter { it.role == UserRole.Role.installer || it.role == UserRole.Role.installerAdmin }
                ?: listOf()
        // If the menu has no roles item or the item has no action view, the method stops and the
        // role label stays unset.
        val rolesItem = menu.findItem(R.id.roles) ?: return
        val actionView = rolesItem.actionView ?: return

        val viewRole = actionView.findViewById<SCTextViewNoLineSpacing>(R.id.view_roles)

        // The label shows the description of the installer role whose scId equals the user's
        // roleConfigurationId. If no role matches, the label gets null text.
        viewRole?.text = rolesForInstaller.firstOrNull { user?.roleConfigurationId != null && it.scId == user.roleConfigurationId }?.getLocalizedDescription(requireContext())

        viewRole?.setOnClickListener {
            if (isLeftMenuBlocked) return@setOnClickListener
            changeRole(forceShow = true)
        }
        rolesItem.isVisible = true
    }

    /**
     * Builds the organisation and role picker with fixed arguments. It is shown only if
     * canShowSelectOrganizationAndRoleFragment allows it for the current user and forceShow. The
     * menu tap passes true, the expired-enterprise path passes false.
     */
    private fun changeRole(forceShow: Boolean) {
        val fargment = SelectOrganizationAndRoleFragment.getInstance(false, true)
        // After a choice, the public key is reloaded before the refresh, matching the
        // pull-to-refresh order.
        fargment.onContinueListener = { _, _ ->
            SCSecKeysManager.loadUserPublicKey(null)
            update()
        }
        if (fargment.canShowSelectOrganizationAndRoleFragment(settings.user, forceShow)) {
            fargment.show(parentFragmentManager, "selectOrganizationAndRole")
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model gets the context while resumed and loses it in onPause. Its context is
        // null while the fragment is paused.
        viewModel?.context = context
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
        mapFragment.updateUserLocation()
        viewModel?.reloadLabelsOnResume()
        // Each resume reloads labels and starts a full refresh with the spinner shown.
        update()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.context = null
        // Unregisters the connectivity monitor that onResume registered, keeping the two calls
        // paired.
        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model only when the fragment itself is destroyed, not when its view
        // is.
        viewModel?.onDestroy()
    }

    override fun isLeftMenuBlocked(activity: SCMenuLeftActivity): Boolean {
        // Reports a block only while the view model is updating the user. With no view model, it
        // returns false.
        return viewModel?.isUpdatingUser == true
    }

    /**
     * Opens the full automation systems screen with no status filter and true as the third
     * argument. The map preview's click, cluster zoom and multi-marker handlers all come here.
     */
    fun goToAutomationsMap() {
        if (isLeftMenuBlocked) return
        AutomationSystemsActivity.start(requireActivity(), null, true)
    }

    /**
     * Reads the host activity's block flag. If the host is not an SCMenuLeftActivity, the value is
     * false and nothing is blocked.
     */
    private val isLeftMenuBlocked: Boolean
        get() = (activity as? SCMenuLeftActivity)?. isLeftMenuBlocked == true


}
