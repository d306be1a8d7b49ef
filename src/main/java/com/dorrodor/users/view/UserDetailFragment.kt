/*
 * Shows one whitelist entry of an access point and lets the current user change it: the permission
 * levels for end users and installers, the assigned timer profile, owner transfer,
 * installer-manager role changes, removals, sync and a device whitelist reset. A
 * UserDetailViewModel is built lazily from the fragment arguments and the settings user, with the
 * fragment as its listener. onCreateView binds the widgets and routes each click to a private
 * action method. Most actions run guards first (organization expiry, pairing through myUuidm, the
 * device access point confirmation), then call the view model with a callback that hides the
 * progress dialog and shows the outcome. Several successful changes broadcast an
 * "update_whitelist" intent.
 */
package com.dorrodor.users.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.accesspoint.view.MyAccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.GenericActionExecutorChecker
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.checkDeviceAccessPoints
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.databinding.UserDetailsFragmentBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.UserTimerProfile
import com.dorrodor.users.adapter.getProfilePicture
import com.dorrodor.users.timer_profiles.AccessPointTimerProfileSearchDialogFragment
import com.dorrodor.users.viewmodel.UserDetailViewModel
import com.dorrodor.users.viewmodel.UsersListViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Also serves as the view model's listener and as a place fragment of AccessPointDetailsActivity,
 * so the view model and the host activity both call back into it.
 */
class UserDetailFragment : SCGenericFragment(), UserDetailViewModel.Listener, AccessPointDetailsActivity.PlaceFragmentInterface {
    companion object {

        const val KEY_WHITELIST_ITEM = "whitelistItem"
        const val KEY_ORGANIZATION = "organization"
        const val TIMER_PROFILE = "timerProfile"

        /**
         * All parent arguments are copied first and the three keys are written after, so they
         * override any entries of the same name. For example, a parent bundle holding an access
         * point and an organization keeps both, and gains the whitelist item and the timer
         * profile. Null values are stored as null entries.
         */
        fun getInstance(whitelistItem: UsersListViewModel.WhitelistItem?, timerProfile: UserTimerProfile?, parentArguments: Bundle?): UserDetailFragment {
            val fragment = UserDetailFragment()
            val bundle = Bundle()
            parentArguments?.let { bundle.putAll(it) }
            bundle.putSerializable(KEY_WHITELIST_ITEM, whitelistItem)
            bundle.putSerializable(KEY_ORGANIZATION, parentArguments?.getSerializable(KEY_ORGANIZATION))
            bundle.putSerializable(TIMER_PROFILE, timerProfile)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first access, so arguments must already be set or requireArguments throws. The
     * context is passed as a lambda, so the view model reads the current context each time it
     * calls it, and that context may be null once the fragment is detached.
     */
    private val viewModel: UserDetailViewModel by lazy {
        val parentArguments = requireArguments()
        val user = settings.user
        UserDetailViewModel(parentArguments, user, { context }, this)
    }

    /**
     * Reading the title is enough to create the view model.
     */
    override val title: String? get() {
        return viewModel.accessPoint.name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null when the entry is absent or has another type. The view model's
        // selection is set here, before onCreateView reads it to pick the timer profile title and
        // visibility.
        val timerProfile = requireArguments().getSerializable(TIMER_PROFILE)
        viewModel.selectedTimerProfile = timerProfile as? UserTimerProfile
    }

    /**
     * Assigned in onCreateView. The action methods that read it are reachable only from listeners
     * set up in that same method.
     */
    private lateinit var genericActionExecutorChecker: GenericActionExecutorChecker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this, onCreateOptionsMenu is not called and the reset item never appears.
        setHasOptionsMenu(true)

        // Used by the installer-manager, owner and installer-removal actions, so they stop early
        // when the organization is expired.
        genericActionExecutorChecker = GenericActionExecutorChecker().setCheckOrganizationIsExpired(true)

        val binding = UserDetailsFragmentBinding.inflate(inflater, container, false)
        // Kept in a nullable field so that late callbacks in savePermissions can see that the view
        // is gone.
        this.binding = binding

        binding.viewModel = viewModel
        
        with(binding.permissionsSeekBarEndUser) {
            setup()
            // The bar is titled "for end user" only when the installer bar is shown too, so the
            // two bars can be told apart. Otherwise it gets the plain permissions title.
            titleLabelResId = if (viewModel.isInstallerPermissionsVisible()) R.string.userDetails_permissions_forEndUser else R.string.userDetails_permissions

            level1LabelResId = R.string.permission_endUser_basic
            level2LabelResId = R.string.permission_endUser_medium
            level3LabelResId = R.string.permission_endUser_full

            level1DescriptionLabelResId = R.string.permission_endUser_basic_description
            level2DescriptionLabelResId = R.string.permission_endUser_medium_description
            level3DescriptionLabelResId = R.string.permission_endUser_fully_description

            // The listener is attached before progress is set. If setting progress reports the
            // same level back, savePermissions sees no change and returns without saving.
            onLevelChangedListener = {
                savePermissions(it, forInstaller = false)
            }

            progress = viewModel.getPermissionsLevelForEndUser()

            setVisibility(if (viewModel.isEndUserPermissionsVisible()) View.VISIBLE else View.GONE)
        }

        with(binding.permissionsSeekBarInstaller) {
            setup()
            // Mirrors the end-user bar: the title is qualified only when both bars are visible.
            titleLabelResId = if (viewModel.isEndUserPermissionsVisible()) R.string.userDetails_permissions_forInstaller else R.string.userDetails_permissions

            level1LabelResId = R.string.permission_installer_basic
            level2LabelResId = R.string.permission_installer_medium
            level3LabelResId = R.string.permission_installer_service

            level1DescriptionLabelResId = R.string.permission_installer_basic_description
            level2DescriptionLabelResId = R.string.permission_installer_medium_description
            level3DescriptionLabelResId = R.string.permission_installer_service_description

            onLevelChangedListener = {
                savePermissions(it, forInstaller = true)
            }

            progress = viewModel.getPermissionsLevelForInstaller()

            setVisibility(if (viewModel.isInstallerPermissionsVisible()) View.VISIBLE else View.GONE)
        }
        
        // Installer mode drops the padding. In the other mode the container is pushed below the
        // status bar, but only when its layout params are RelativeLayout params. Otherwise the
        // cast yields null and nothing changes.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            binding.layoutContainer.setPadding(0, 0, 0, 0)
        } else {
            val layoutParams = binding.layoutContainer.layoutParams
            val relativeLayoutParams = layoutParams as? RelativeLayout.LayoutParams
            relativeLayoutParams?.topMargin = SCUtils.getStatusBarHeight(container?.context)
        }

        // These texts are looked up by key at runtime, not taken from string resources.
        binding.textChangeOwner.text = getLocalized("user-permissions.USE_AS_OWNER_MESSAGE")
        binding.buttonChangeOwner.text = getLocalized("user-permissions.USE_AS_OWNER")
        
        binding.textViewDeleteManager.text = getLocalized("user-permissions.DEMOTE_INSTALLER")
        binding.buttonDeleteInstallerManager.text = getLocalized("user-permissions.DEMOTE_INSTALLER_PROCEED")
        
        binding.buttonOrganizationInstallers.hideSeparator()
        binding.buttonOrganizationInstallers.setOnClickListener {
            openOrganizationInstallers()
        }

        // Null for entries that are not single users, such as organization entries, which hides
        // the timer profile section.
        val singleWhitelistItem = viewModel.whitelistItem as? UsersListViewModel.SingleWhitelistItem

        // A missing device or a null flag both count as not supported.
        val deviceSupportsTimerProfiles = viewModel.accessPoint.device?.areTimerProfilesSupported == true

        // Timer profiles are shown only for end users other than the managing user themselves
        val isMeManager = singleWhitelistItem?.isMe == true && viewModel.accessPoint.iAmTheManager()
        val isTimeProfileVisible = singleWhitelistItem != null && !singleWhitelistItem.isInstaller && deviceSupportsTimerProfiles && !isMeManager

        val canManage = viewModel.accessPoint.iAmTheManager()
        
        if (isTimeProfileVisible) {
            binding.titleTimerProfiles.visibility = View.VISIBLE
            binding.buttonTimerProfiles.visibility = View.VISIBLE
            // Only the manager may change the profile; others see it read-only.
            binding.buttonTimerProfiles.setEditable(canManage)
        } else {
            binding.titleTimerProfiles.visibility = View.GONE
            binding.buttonTimerProfiles.visibility = View.GONE
        }

        // Set up even when the section is hidden, so the picker is always configured.
        binding.buttonTimerProfiles.setup(AccessPointTimerProfileSearchDialogFragment.getInstance(viewModel.accessPoint, false), false, childFragmentManager)

        // Picks the header from whether a profile is selected at the time of the call. The assign
        // and remove callbacks below set the header directly.
        fun updateTimerProfileTitle() {
            binding.titleTimerProfiles.text = JWLocalizer.get(if (viewModel.selectedTimerProfile != null) R.string.common_label_TIMEBAND_users_timerProfileHeaderSelected else R.string.common_label_TIMEBAND_users_timerProfileHeaderUnselected, context)
        }

        updateTimerProfileTitle()

        // Details can only be opened for a selected profile.
        binding.buttonTimerProfilesViewDetails.visibility = if (viewModel.selectedTimerProfile != null && isTimeProfileVisible) View.VISIBLE else View.GONE

        // A non-manager with no profile assigned has nothing to pick or view. The picker is
        // hidden, and a read-only notice with a separator is shown instead.
        if (viewModel.selectedTimerProfile == null && isTimeProfileVisible && !canManage) {
            binding.buttonTimerProfiles.visibility = View.GONE

            binding.titleTimerProfiles.text = JWLocalizer.get(R.string.common_label_TIMEBAND_users_timerProfileUnselectedReadonly, context)
            binding.separatorTimerProfiles.visibility = View.VISIBLE
        }

        // Fetches the current profile through the view model rather than using the selected one.
        // It then opens the editor read-only, passing the access point and no Bluetooth device.
        binding.buttonTimerProfilesViewDetails.setOnClickListener {
            showProgressDialog()
            viewModel.getTimerProfile { newTimerProfile, error ->
                hideProgressDialog()

                if (newTimerProfile != null) {
                    val bundle = bundleOf(
                        "accessPoint" to viewModel.accessPoint,
                        "bluetoothDevice" to null,
                        "readOnly" to true
                    )
                    EditItemActivity.startActivity(activity, newTimerProfile, false, bundle)
                } else {
                    // Reached when no profile came back. The error may be null here, so the dialog
                    // falls back to the generic message.
                    showOkAlertDialog(error?.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                }
            }
        }

        // A null item means the user cleared the selection, which asks for confirmation before
        // removing the profile. A non-null item is assigned at once.
        binding.buttonTimerProfiles.onItemSelectedListener = (object : HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(item: SCGenericModel?) {
                if (item == null) {
                    showOkAlertDialog(R.string.common_label_TIMEBAND_users_confirmRemoveTimerProfile, R.string.generic_warning, object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            showProgressDialog()
                            viewModel.removeTimerProfile { error ->
                                hideProgressDialog()
                                if (error != null) {
                                    showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                                    // Puts the picker back on the profile the view model still
                                    // holds, so the UI does not show a removal that failed.
                                    binding.buttonTimerProfiles.setSelected(viewModel.selectedTimerProfile, false)
                                } else {
                                    binding.titleTimerProfiles.text = JWLocalizer.get(R.string.common_label_TIMEBAND_users_timerProfileHeaderUnselected, context)
                                    binding.buttonTimerProfilesViewDetails.visibility = View.GONE
                                }
                            }
                        }

                        override fun dialogCallBackNegative() {
                            // Cancelling also restores the previous selection, because the picker
                            // has already been cleared.
                            binding.buttonTimerProfiles.setSelected(viewModel.selectedTimerProfile, false)
                        }
                    }, showCancelButton = true)
                } else {
                    // Items that are not access point timer profiles are ignored without any
                    // message.
                    val timerProfile = item as? AccessPointTimerProfile ?: return

                    showProgressDialog()

                    viewModel.assignTimerProfile(timerProfile) { error ->
                        hideProgressDialog()
                        if (error != null) {
                            // After a failed assignment, the picker is set back to the current profile.
                            binding.buttonTimerProfiles.setSelected(viewModel.selectedTimerProfile, false)

                            showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                        } else {
                            binding.titleTimerProfiles.text = JWLocalizer.get(R.string.common_label_TIMEBAND_users_timerProfileHeaderSelected, context)
                            binding.buttonTimerProfilesViewDetails.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        binding.buttonSync.setOnClickListener { synchronize() }

        // The organization delete buttons below reuse these same handlers.
        binding.buttonDelete.setOnClickListener { deleteInstaller() }
        binding.buttonChangeOwner.setOnClickListener { makeUserNewOwner() }

        binding.buttonBecomeInstallerManager.setOnClickListener { becomeInstallerManager() }
        binding.buttonForfeitInstallerManager.setOnClickListener { forfeitInstallerManager() }
        binding.buttonDeleteInstallerManager.setOnClickListener { deleteInstallerManager() }

        binding.buttonDeleteOrganization.setOnClickListener { deleteInstaller() }
        binding.buttonDeleteOrganizationManager.setOnClickListener { deleteInstallerManager() }

        binding.buttonDeleteMe.setOnClickListener { deleteMe() }
        binding.buttonDeleteEu.setOnClickListener { removeUser() }

        binding.buttonManageDevices.setOnClickListener {
            // Uses the shown user's whitelist entry, falls back to my own entry on the access
            // point, and does nothing if neither exists.
            val whitelistedUser = (viewModel.whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser ?: viewModel.accessPoint.myWhitelistedUser ?: return@setOnClickListener
            UserWhiteListActivity.startActivity(context, whitelistedUser, viewModel.accessPoint)
        }

        // The avatar is drawn for any whitelist item kind, with fixed grey and light colors.
        getProfilePicture(viewModel.whitelistItem, binding.root.context, binding.avatarImage, SCColor.scGrey.get(), SCColor.scLight.get())

        return binding.root
    }

    /**
     * Guards run in this order: organization check, then pairing, then device access point
     * confirmation. Only after all three is the request sent. A success means the request is
     * pending, not that the role was granted.
     */
    private fun becomeInstallerManager() {
        if (!genericActionExecutorChecker.check(activity)) return

        if (viewModel.accessPoint.myUuidm == null) {
            onPairNeeded()
        } else {
            checkDeviceAccessPoints({
                showProgressDialog()

                viewModel.askToBecomeInstallerManager { error ->
                    if (error == null) {
                        showOkAlertDialog(R.string.common_label_INSTALLER_MANAGER_REQUEST_PENDING, R.string.generic_success)
                    } else {
                        showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    }

                    hideProgressDialog()
                }
            })
        }
    }

    /**
     * Same guard order as becomeInstallerManager. On success the whitelist is refreshed by
     * broadcast, and the screen is left once the dialog is confirmed.
     */
    private fun forfeitInstallerManager() {
        if (!genericActionExecutorChecker.check(activity)) return

        if (viewModel.accessPoint.myUuidm == null) {
            onPairNeeded()
        } else {
            checkDeviceAccessPoints({
                showProgressDialog()

                viewModel.forfeitInstallerManagerRole { error ->
                    if (error == null) {
                        // Lets other screens listening for this action reload the whitelist.
                        activity?.sendBroadcast(Intent("update_whitelist"))

                        showOkAlertDialog(R.string.userDetails_forfeitInstallerManager_success, R.string.generic_success, object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                if (AvailableFeaturesChecker.isInstallerMode()) {
                                    // In installer mode this leaves up to two levels. With 0
                                    // entries the activity finishes, with 1 entry one fragment is
                                    // popped, and with 3 entries two are popped.
                                    when (parentFragmentManager.backStackEntryCount) {
                                        0 -> activity?.finish()

                                        1 -> {
                                            popLastFragment()
                                        }

                                        else -> {
                                            popLastFragment()
                                            popLastFragment()
                                        }
                                    }
                                } else {
                                    if (parentFragmentManager.backStackEntryCount == 0) {
                                        activity?.finish()
                                    } else {
                                        popLastFragment()
                                    }
                                }
                            }

                            // Never reached, because the dialog has no cancel button.
                            override fun dialogCallBackNegative() {
                            }

                        }, showCancelButton = false)
                    } else {
                        showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    }

                    // The result dialog is already queued when the progress dialog is hidden.
                    hideProgressDialog()
                }
            })
        }
    }

    /**
     * Same flow as forfeitInstallerManager, but after success it always leaves one level, or
     * finishes the activity when the back stack is empty.
     */
    private fun deleteInstallerManager() {
        if (!genericActionExecutorChecker.check(activity)) return

        if (viewModel.accessPoint.myUuidm == null) {
            onPairNeeded()
        } else {
            checkDeviceAccessPoints({
                showProgressDialog()

                viewModel.removeInstallerManagerRole { error ->
                    if (error == null) {
                        activity?.sendBroadcast(Intent("update_whitelist"))

                        showOkAlertDialog(R.string.userDetails_removeInstallerManager_success, R.string.generic_success, object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                if (parentFragmentManager.backStackEntryCount == 0) {
                                    activity?.finish()
                                } else {
                                    popLastFragment()
                                }
                            }

                            override fun dialogCallBackNegative() {
                            }

                        }, showCancelButton = false)
                    } else {
                        showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    }

                    hideProgressDialog()
                }
            })
        }
    }

    /**
     * Asks for confirmation only. There is no organization or pairing check before removing
     * myself.
     */
    private fun deleteMe() {
        showOkAlertDialog(R.string.common_userDetails_removeMyself_confirm, R.string.generic_warning, object : SCActivity.DialogCallBack {
            override fun dialogCallBackPositive() {
                showProgressDialog()

                viewModel.removeMyself { error ->
                    hideProgressDialog()

                    if (error != null) {
                        onError(error, false)
                    } else {
                        showOkAlertDialog(R.string.common_userDetails_removeMyself_success, R.string.generic_success, object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                // When hosted by my access point details, the dashboard becomes
                                // the home screen and the left menu is reloaded before the
                                // activity finishes. Other hosts just finish.
                                if (activity is MyAccessPointDetailsActivity) {
                                    startActivity(Intent(activity, DashboardActivity::class.java))
                                    SCApplication.getStaticInstance().homeActivity = DashboardActivity::class.java
                                    AccessPointStatusSynchronizer.reloadLeftMenu()
                                }
                                activity?.finish()
                            }

                            override fun dialogCallBackNegative() {
                            }
                        }, false)
                    }
                }
            }

            override fun dialogCallBackNegative() {
            }
        }, showCancelButton = true)
    }

    /**
     * Does nothing when the host is not an SCActivity. In that case neither proceed nor abort
     * runs, so the action is silently dropped.
     */
    private fun checkDeviceAccessPoints(proceed: () -> Unit, abort: (() -> Unit)? = null) {
        (activity as? SCActivity)?.checkDeviceAccessPoints(viewModel.accessPoint.device, proceed = proceed, abort = abort)
    }

    private fun savePermissions(level: Int, forInstaller: Boolean) {
        // Compares against the view model's stored level. Moving the bar back to where it was
        // saves nothing.
        val oldLevel = if (forInstaller) viewModel.getPermissionsLevelForInstaller() else viewModel.getPermissionsLevelForEndUser()
        if (level == oldLevel) return

        // On failure the bar snaps back to the old level. Example: an installer moved from level 1
        // to 3 whose save fails sees the bar at 1 again. The whitelist broadcast is sent whether
        // or not the save worked.
        val save = {
            showProgressDialog()

            viewModel.savePermissions(level, forInstaller) { result ->
                if (!result) {
                    (if (forInstaller) binding?.permissionsSeekBarInstaller else binding?.permissionsSeekBarEndUser)?.progress = oldLevel
                }

                activity?.sendBroadcast(Intent("update_whitelist"))

                hideProgressDialog()
            }
        }

        // Confirmation over the device access points is asked only for an end-user manager entry
        // or an installer. Aborting it also restores the bar.
        if (viewModel.whitelistItem.isEndUserManager || viewModel.isInstaller) {
            checkDeviceAccessPoints(save, { (if (forInstaller) binding?.permissionsSeekBarInstaller else binding?.permissionsSeekBarEndUser)?.progress = oldLevel })
        } else {
            save()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: UserDetailsFragmentBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Turns access point checker events into UI for the reset and sync actions.
     */
    private val actionExecutorCheckerListener = object : AccessPointActionExecutorChecker.Listener {
        override fun onError(checker: AccessPointActionExecutorChecker, messageResId: Int, warning: Boolean) {
            onError(messageResId, warning)
        }

        override fun onClickedOnButtonBluetooth(checker: AccessPointActionExecutorChecker, retry: Boolean) {
            // Cases are tried in order: permission rationale, missing Bluetooth permissions, no
            // adapter, adapter disabled. If none applies, the device was simply not found.
            val bluetoothAdapter = BluetoothUtils.bluetoothAdapter
            when {
                BluetoothUtils.isRationaleRequired(requireActivity()) -> BluetoothUtils.showBleRationaleAlert(this@UserDetailFragment)
                BluetoothUtils.isBlePermissionsRequired(context) -> multiplePermissionLauncher.launch(BluetoothUtils.getBluetoothPermissionsArray())
                bluetoothAdapter == null -> openPopupDeviceNotDetect(retry)
                !bluetoothAdapter.isEnabled -> openPopupEnableBluetooth()
                else -> openPopupDeviceNotDetect(retry)
            }
        }

        override fun onPairNeeded(checker: AccessPointActionExecutorChecker) {
            this@UserDetailFragment.onPairNeeded()
        }

        // This and the next two callbacks do nothing, so their success callbacks are not invoked
        // from here.
        override fun onPasswordRequired(checker: AccessPointActionExecutorChecker, accessPoint: AccessPoint, retry: Int, successListener: (() -> Unit)?) {
        }

        override fun askConfirmation(checker: AccessPointActionExecutorChecker, contentMessage: String, successListener: () -> Unit) {
        }

        override fun showActuationWarning(checker: AccessPointActionExecutorChecker, proceed: () -> Unit) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides items of the inherited menu. findItem returns null when they are absent, which the
        // safe calls skip.
        menu.findItem(R.id.connect)?.isVisible = false
        menu.findItem(R.id.pair_installer)?.isVisible = false
        menu.findItem(R.id.pair_user)?.isVisible = false
        menu.findItem(R.id.clean)?.isVisible = false

        inflater.inflate(R.menu.user_details, menu)

        val whitelistItem = viewModel.whitelistItem

        menu.findItem(R.id.reset)?.apply {
            title = getLocalized(R.string.common_label_user_reset)
            // Reset is offered only when the device has an scId, the entry is not an organization
            // and the entry is not me.
            isVisible =
                viewModel.accessPoint.device?.scId != null
                        && (whitelistItem !is UsersListViewModel.OrganizationWhitelistItem)
                        && !whitelistItem.isMe
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.reset) {
            reset()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The checker verifies pairing and reachability. Then the device access point confirmation
     * runs, and only for a single-user entry is the reset dialog shown.
     */
    private fun reset() {
        val actionExecutorChecker = AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)

        val proceed = { _: AccessPointActionExecutorChecker ->
            checkDeviceAccessPoints({
                val whitelistItem = viewModel.whitelistItem as? UsersListViewModel.SingleWhitelistItem ?: return@checkDeviceAccessPoints
                ResetDeviceWhitelistFragment.getInstance(viewModel.accessPoint, whitelistItem).show(childFragmentManager, "reset")
            })

            Unit
        }

        // Checks are chained on the checker before check runs, and proceed is called only if every
        // check passes.
        actionExecutorChecker.setCheckUuidm().setCheckReachable().check(viewModel, proceed)
    }

    /**
     * The view model's synchronize takes no callback. The progress dialog shown here is hidden by
     * onShowMessage or onPairNeeded, which both hide it.
     */
    private fun synchronize() {
        val actionExecutorChecker = AccessPointActionExecutorChecker(viewModel.accessPoint, actionExecutorCheckerListener)

        val proceed = { _: AccessPointActionExecutorChecker ->

            val sync = {
                showProgressDialog()
                viewModel.synchronize()
            }

            if (viewModel.whitelistItem.isEndUserManager || viewModel.isInstaller) {
                checkDeviceAccessPoints(sync)
            } else {
                sync()
            }

            Unit
        }


        // Same checks as reset, configured in the opposite order.
        actionExecutorChecker.setCheckReachable().setCheckUuidm().check(viewModel, proceed)
    }

    /**
     * Uses the forced confirmation with owner-specific texts, one for a single access point and
     * one for several.
     */
    private fun makeUserNewOwner() {
        if (!genericActionExecutorChecker.check(activity)) return

        (activity as? SCActivity)?.checkDeviceAccessPoints(viewModel.accessPoint.device,
            labelSingle = "common.user-permissions.USE_AS_OWNER_CONFIRM_MESSAGE"
            , labelMultiple = "common.user-permissions.USE_AS_OWNER_CONFIRM_MESSAGE.multipleAccessPoints"
            , forced = true, proceed = {
                showProgressDialog()
                viewModel.makeUserNewOwner { result, error ->
                    if (result) {
                        // On success the screen is popped right after the success dialog is shown,
                        // without waiting for a tap.
                        activity?.sendBroadcast(Intent("update_whitelist"))
                        showOkAlertDialog(R.string.userDetails_changeOwner_success, R.string.generic_success)
                        popLastFragment()
                    } else {
                        showOkAlertDialog(error?.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    }
                    hideProgressDialog()
                }
            })
    }

    /**
     * View model callback. The progress dialog is hidden first so the message is not covered.
     */
    override fun onShowMessage(message: Int, title: Int) {
        hideProgressDialog()
        showOkAlertDialog(message, title)
    }

    /**
     * Shared by the direct pairing checks and the checker listener. It hides any progress dialog
     * before offering to pair.
     */
    override fun onPairNeeded() {
        hideProgressDialog()
        PairNeededFragment.getInstance(null, viewModel.accessPoint).show(childFragmentManager, "pairNeeded")
    }

    /**
     * Called by the host activity when this page becomes current.
     */
    override fun onSelected() {
        setToolbarStyle(transparent = false)
    }

    override fun isFragmentAdded(): Boolean {
        return isAdded
    }

    /**
     * Only organization entries open a nested users list, and it receives this fragment's
     * arguments.
     */
    private fun openOrganizationInstallers() {
        val organization = (viewModel.whitelistItem as? UsersListViewModel.OrganizationWhitelistItem)?.organization ?: return

        pushFragment(UsersFragment.getInstance(organization, arguments), R.id.frame_container)
    }

    /**
     * Outside installer mode this leaves one level, or finishes the activity when nothing is
     * stacked.
     */
    override fun runGoBack() {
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

    /**
     * After the organization check and device confirmation, the removal dialog reports a new id on
     * success. Opened from an organization, the screen just goes back. Otherwise the access point
     * is re-resolved under the new id; scId must be non-null here, or !! throws.
     */
    private fun deleteInstaller() {
        if (!genericActionExecutorChecker.check(activity)) return

        checkDeviceAccessPoints({
            RemoveInstallerDialogFragment.getInstance(viewModel, listenerSuccess = { newId ->
                if (viewModel.isOpenUserDetailsFromIntoOrganization()) {
                    runGoBack()
                } else {
                    showProgressDialog()
                    AccessPointStatusSynchronizer.onAccessPointIdChanged(viewModel.accessPoint.scId!!, newId) { newAccessPoint ->
                        hideProgressDialog()
                        if (newAccessPoint != null) {
                            // The activity is still referenced right after finish(), so it can
                            // launch the details of the renamed access point.
                            activity?.finish()
                            AccessPointDetailsActivity.startActivity(activity, newAccessPoint, null, true)
                        } else {
                            restartFromHome()
                        }
                    }
                }

            }).show(childFragmentManager, "deleteInstaller")
        })
    }

    private fun removeUser() {
        // Removing a user needs a paired device. On success the screen is popped through the host
        // SCActivity, if it is still attached.
        if (viewModel.accessPoint.myUuidm == null) {
            onPairNeeded()
        } else {
            val whitelistItem = viewModel.whitelistItem
            checkAction {
                // Not cancelable, so the dialog closes only through OK or Cancel. The whitelist
                // item is captured before the dialog opens.
                AlertDialog.Builder(activity).apply {
                    setCancelable(false)
                    setTitle(getLocalized(R.string.generic_warning))
                    setMessage(getLocalized(R.string.users_removeUser))
                    setPositiveButton(getLocalized(R.string.generic_ok)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        showProgressDialog()
                        viewModel.removeUser(whitelistItem) { error ->
                            hideProgressDialog()
                            if (error != null) {
                                onError(error, false)
                            } else {
                                (activity as? SCActivity)?.popLastFragment()
                            }
                        }
                    }
                    setNegativeButton(getLocalized(R.string.generic_cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                }.create().show()
            }
        }
    }

    /**
     * Hides the progress dialog first, then shows the message titled as a warning or as an error.
     */
    fun onError(labelResId: Int, isWarning: Boolean) {
        hideProgressDialog()
        showOkAlertDialog(labelResId, if (isWarning) R.string.generic_warning else R.string.generic_error)
    }
}
