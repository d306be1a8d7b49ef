/*
 * Shows the whitelisted users of one access point, optionally scoped to an organization, and hosts
 * the actions that change that list. The view model is built lazily from the fragment arguments:
 * access point JSON, Bluetooth device and organization. onCreateView inflates the binding, places
 * a UsersMainFragment list in the frame, and registers a back-stack listener and a broadcast
 * receiver. Both of these, along with onResume, call viewModel.update and refresh the list. Menu
 * items and notification banners lead to pairing, adding installers or cleaning, and each is gated
 * by installer mode, role, permission and pairing checks before a dialog or fragment opens.
 */
package com.dorrodor.users.view

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dorrodor.R
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.setOnClickListenerWithCheckAction
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.UsersFragmentBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.users.viewmodel.UsersListViewModel
import com.dorrodor.users.viewmodel.UsersViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils
import timber.log.Timber

class UsersFragment : AccessPointCommonFragment(), AccessPointDetailsActivity.PlaceFragmentInterface, ListAdapterListener<UsersListViewModel.WhitelistItem> {

    /**
     * The "AccessPoint" argument is a JSON string parsed with Gson, and the !! makes a missing or
     * unparsable access point throw on first use. The organization is optional and becomes null if
     * absent or of another type.
     */
    override val viewModel: UsersViewModel by lazy {
        UsersViewModel(SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!, SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?, arguments?.getSerializable(ORGANIZATION) as? Organization, activity?.applicationContext)
    }

    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? {
        return binding?.textViewMessageNotReachable
    }

    override val title: String?
        get() {
            // Appends the organization name when one is present; for example, access point "Gate"
            // in organization "North" gives "Gate - North".
            var title =viewModel.accessPoint.name
            if (viewModel.organization != null)
                title += " - "+viewModel.organization?.name
            return title
        }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why later callbacks such as
     * viewNotReachableWarning and onUpdated use safe calls.
     */
    private var binding: UsersFragmentBinding? = null

    /**
     * Fires whenever the activity's back stack changes, for example when a pushed user detail is
     * popped. It reconnects to the device and forces the list to reload.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        viewModel.recoverConnection()
        usersMainFragment.listFragment.updateListView(true)
    }

    /* Refreshes the users list whenever a whitelist update is broadcast */
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            startSilentUpdate()
            usersMainFragment.listFragment.updateListView(true)
        }
    }

    /**
     * Lazy, so the same list fragment instance is reused if the view is recreated; it is keyed by
     * the access point and optional organization scIds.
     */
    val usersMainFragment: UsersMainFragment
            by lazy {
                UsersMainFragment.getInstance(
                        viewModel.accessPoint.scId,
                        viewModel.organization?.scId)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Evaluated once at creation, so the options menu is only requested when at least one of
        // the three actions could appear.
        setHasOptionsMenu(isPairUserVisible() || isPairInstallerVisible() || isCleanVisible())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UsersFragmentBinding.inflate(inflater, container, false)

        // Outside installer mode, the top padding equals the status bar height plus the action bar
        // height, so the content starts below both bars.
        if (!AvailableFeaturesChecker.isInstallerMode()) {
            val padding = SCUtils.getStatusBarHeight(container?.context) + SCUtils.getActionBarHeight(container?.context)
            binding!!.root.setPadding(0, padding, 0, 0)
        }

        // Both notification banners go through the checkAction wrapper before pairing an end user
        // or adding an installer.
        binding!!.notificationNotPairedWithEndUser.root.setOnClickListenerWithCheckAction(this) {
            pairUser()
        }
        binding!!.notificationNotPairedWithInstaller.root.setOnClickListenerWithCheckAction(this) {
            addInstallerFromEndUser()
        }
        pushChild(R.id.frame_layout_list, usersMainFragment)
        // Removed again in onDestroyView, which prevents a destroyed view from receiving
        // back-stack callbacks.
        activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
        binding!!.viewModel = viewModel
        // Not exported, so only broadcasts with ACTION_UPDATE_WHITELIST sent from within this app
        // reach the receiver.
        ContextCompat.registerReceiver(binding!!.root.context, broadcastReceiver, IntentFilter(ACTION_UPDATE_WHITELIST), ContextCompat.RECEIVER_NOT_EXPORTED)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        binding = null

    }

    override fun onResume() {
        super.onResume()
        startSilentUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver it does not hold,
            // so that case is only logged.
            activity?.unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
    }

    override fun onSelected() {
        setToolbarStyle(false)
        viewModel.resumed = true
        viewModel.recoverConnection()
    }

    override fun isFragmentAdded(): Boolean {
        return isAdded
    }

    fun startSilentUpdate() {
        viewModel.update()
    }

    override fun onUpdated() {
        super.onUpdated()
        binding?.notificationNotPairedWithEndUser?.viewModel = viewModel
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already present before inflating, so repeated menu creation does not
        // duplicate entries.
        menu.clear()

        val pairUserVisible = isPairUserVisible()
        val pairInstallerVisible = isPairInstallerVisible()

        inflater.inflate(R.menu.users, menu)

        if (viewModel.isOrganization) {
            menu.findItem(R.id.connect)?.isVisible = false
        }

        menu.findItem(R.id.pair_user)?.apply {
            this.setupIcon(SCUtils.getDrawable(context, R.drawable.ic_group_add))
            this.title = getLocalized(R.string.pairUser_title)
            this.isVisible = pairUserVisible
            // If both pair actions are visible, or clean is visible, the item moves to the
            // overflow; otherwise it shows as an icon. For example, an installer admin in an
            // organization without clean sees only pair installer, shown as an icon.
            this.setShowAsAction(if (isPairInstallerVisible() && isPairUserVisible() || isCleanVisible()) MenuItem.SHOW_AS_ACTION_NEVER else MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        menu.findItem(R.id.pair_installer)?.apply {
            this.setupIcon(SCUtils.getDrawable(context, R.drawable.ic_group_add))
            this.title = getLocalized(R.string.pairUser_pairInstaller_title)
            this.isVisible = pairInstallerVisible
            this.setShowAsAction(if (isPairInstallerVisible() && isPairUserVisible() || isCleanVisible()) MenuItem.SHOW_AS_ACTION_NEVER else MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        menu.findItem(R.id.clean)?.apply {
            this.title = getLocalized(R.string.common_label_users_clean)
            this.isVisible = isCleanVisible()
        }

        // Reset is always hidden on this screen.
        menu.findItem(R.id.reset)?.apply {
            this.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pair_user -> {
                pairUser()
                return true
            }
            R.id.pair_installer -> {
                addInstallerForOrganization()
                return true
            }
            R.id.clean -> {
                clean()
                return true
            }
        }
        // Items not handled here, including connect, fall through to the parent fragment.
        return super.onOptionsItemSelected(item)
    }

    private fun isCleanVisible(): Boolean {
        // Requires a device scId, and then either installer mode or ownership of the access point.
        return viewModel.accessPoint.device?.scId != null && (
                AvailableFeaturesChecker.isInstallerMode() || viewModel.accessPoint.iAmTheOwner())
    }

    private fun isPairUserVisible(): Boolean {
        // In installer mode, pairing a user is offered when the access point is not in an
        // organization and either has no end user paired or the current user is its manager.
        // Outside installer mode, it requires ownership instead.
        return if (AvailableFeaturesChecker.isInstallerMode()) !viewModel.isOrganization && (!viewModel.accessPoint.isPairedWithEndUser(false) || viewModel.accessPoint.iAmTheManager()) else !viewModel.isOrganization && viewModel.accessPoint.iAmTheOwner()
    }

    private fun isPairInstallerVisible(): Boolean {
        return showOrHidePairInstaller()
    }

    private fun showOrHidePairInstaller(): Boolean {
        /* Pair installer can be visible only if we're on Installer Mode, and
        * we're on an organization
        * and user's current role is installer admin */
        return if (AvailableFeaturesChecker.isInstallerMode() && viewModel.isOrganization) {
            val user = settings.user
            // A missing user or role gives false rather than null.
            user?.getCurrentRole()?.isInstallerAdmin() == true
        } else
            false
    }

    fun removeUser(position: Int) {
        // Without myUuidm, the row at position is refreshed and pairing is requested before any
        // removal is attempted.
        if (viewModel.accessPoint.myUuidm == null) {
            usersMainFragment.adapter.notifyItemChanged(position)
            onPairNeeded()
            return
        }
        // An out-of-range position returns silently.
        val item = usersMainFragment.listViewModel.items.getOrNull(position) ?: return
        checkAction {
            val alertDialog = AlertDialog.Builder(activity)
            // The dialog is not cancelable, so one of its two buttons always decides; cancel also
            // refreshes the row at position.
            alertDialog.setCancelable(false)
            alertDialog.setTitle(getLocalized(R.string.generic_warning))
            alertDialog.setMessage(getLocalized(R.string.users_removeUser))

            alertDialog.setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                dialog.dismiss()
                showProgressDialog()
                // The first callback receives an error or null; on success the list reloads. The
                // second receives a changed access point id. The synchronizer then resolves the
                // new access point, and the details activity is restarted with it, or the app
                // restarts from home if none is found.
                viewModel.removeUser(activity, item, {
                    hideProgressDialog()
                    if (it != null) {
                        onError(it, false)
                    } else {
                        usersMainFragment.listFragment.updateListView(true)
                    }
                }, {
                    showProgressDialog()
                    AccessPointStatusSynchronizer.onAccessPointIdChanged(viewModel.accessPoint.scId!!, it) { updatedAccessPoint ->
                        hideProgressDialog()
                        if (updatedAccessPoint != null) {
                            activity?.finish()
                            AccessPointDetailsActivity.startActivity(activity, updatedAccessPoint, null, true)
                        } else {
                            restartFromHome()
                        }
                    }
                })
            }

            alertDialog.setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                usersMainFragment.adapter.notifyItemChanged(position)
                dialog.dismiss()
            }
            alertDialog.create().show()
        }
    }

    override fun openDetails(item: UsersListViewModel.WhitelistItem) {

        /* If item is pending, don't open its details */
        if (item.isPending())
            return

        /* If item is an item that is not SC, don't open its details */
        if (item.isNonSCItem)
            return

        /* we can open detail only for ourselves or for others if we have permission */
        if (!item.isMe) {
            if (AvailableFeaturesChecker.isInstallerMode()) {
                /* if item is an installer, show it regardless of permission */
                if (item.isInstaller) {
                    openUserDetail(item)
                    return
                }
            }

            /* Without permission to view users, the detail can't be opened */
            if (!viewModel.permissionsManager.canViewUsers()) {
                onError(R.string.noPermissionForThisAction_message_userDetails, true)
                return
            }
        }
        openUserDetail(item)
    }

    private fun openUserDetail(whitelistItem: UsersListViewModel.WhitelistItem) {
        val accessPoint = viewModel.accessPoint
        // Writes the current access point JSON back under the same "AccessPoint" key that the view
        // model is read from.
        val args = arguments ?: Bundle()
        args.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))

        val scUserId = (whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser?.scUserId

        // A timer profile is looked up only for single whitelist items that carry an scUserId; all
        // other items get null.
        val profile = if (scUserId != null) usersMainFragment.listViewModel.getTimerProfileByUserId(scUserId) else null

        val fragment = UserDetailFragment.getInstance(whitelistItem, profile, arguments)
        pushFragment(fragment, R.id.frame_container)
    }

    /**
     * The checks run in this order: view permission, then pairing, then the device access point
     * check, and only then the add-installer dialog opens.
     */
    private fun addInstallerFromEndUser() {
        if (!viewModel.permissionsManager.canViewUsers()) {
            onError(R.string.noPermissionForThisAction_message_whitelist, true)
            return
        }
        if (viewModel.accessPoint.myUuidm == null) {
            onPairNeeded()
            return
        }

        checkDeviceAccessPoints {
            AddInstallerFragment.getInstance(viewModel.accessPoint).show(childFragmentManager, "addInstaller")
        }
    }

    private fun addInstallerForOrganization() {
        // The organization expiry check runs first, and a false result stops here.
        if (!checkAction({ it.checkOrganizationIsExpired = true }))
            return

        val user = settings.user ?: return
        // Adding an installer needs a role tied to an organization; without one, an error asks for
        // an organization to be created.
        if (user.getCurrentRole()?.organizationId == null) {
            onError(R.string.noPermissionForThisAction_message_organizationCreationNeeded, true)
            return
        }
        // The view-users permission is only checked outside installer mode.
        if (!AvailableFeaturesChecker.isInstallerMode()) {
            if (!viewModel.permissionsManager.canViewUsers()) {
                onError(R.string.noPermissionForThisAction_message_whitelist, true)
                return
            }
        }

        checkDeviceAccessPoints {
            showPairUserFragment(PairInstallerFromInstallerAdminFragment.getInstance(this.requireArguments()))
        }

    }

    override fun disconnectAfterDestroy(): Boolean {
        // The connection is dropped on destroy only outside installer mode.
        return !AvailableFeaturesChecker.isInstallerMode()
    }

    override fun runGoBack() {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            super.runGoBack()
            return
        }

        // With an empty back stack the activity closes; otherwise only the top fragment is popped.
        if (parentFragmentManager.backStackEntryCount == 0)
            activity?.finish()
        else
            popLastFragment()
    }

    private fun clean() {
        // The clean dialog opens only after the checker confirms myUuidm and reachability, both
        // direct and through the cloud.
        AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener).setCheckUuidm().setCheckReachable().setCheckReachableThroughCloud().check(
                viewModel, {
            CleanDeviceWhitelistFragment.getInstance(viewModel.accessPoint).show(childFragmentManager, "clean")
        })
    }

    companion object {

        private const val ORGANIZATION = "organization"

        const val ACTION_UPDATE_WHITELIST = "update_whitelist"

        /**
         * Copies the parent arguments so the access point and Bluetooth device keys pass through
         * unchanged, then adds the organization under its own key.
         */
        fun getInstance(organization: Organization? = null, parentArguments: Bundle?): UsersFragment {
            val fragment = UsersFragment()
            val bundle = Bundle()
            bundle.putAll(parentArguments)
            bundle.putSerializable(ORGANIZATION, organization)
            fragment.arguments = bundle
            return fragment
        }
    }

}
