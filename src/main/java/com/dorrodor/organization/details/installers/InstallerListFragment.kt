/*
 * Shows the installers of an organization in a swipeable list backed by InstallerListViewModel,
 * which is owned by the parent fragment and so shares its state with it. On view creation, on
 * resume and after an invite or settings change, the current user is fetched again and stored in
 * Settings and the view model, and only then is the list refreshed. Inviting, opening installer
 * settings and deleting each pass through checkAction, with the organization-expiry check set for
 * inviting and settings. After each list update the add button and the per-row swipe rules are
 * worked out again from the current user's role.
 */
package com.dorrodor.organization.details.installers

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isInstaller
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.business.model.user.User
import com.dorrodor.accesspoint.view.DesyncInstallerOrganizationDialogFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.organization.details.installers.add_installer.AddInstallerFragment
import com.dorrodor.organization.details.installers.organization_installer_settings.OrganizationInstallerSettingsFragment
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

class InstallerListFragment : ModelListFragment<User>(), InstallerAdapter.InstallerAdapterListener,
    OrganizationInstallerSettingsFragment.Listener {
    override var adapter: ListAdapter<User>? = null

    override var addMenuButton: Boolean = false
    override var searchMenuButton: Boolean = false

    /**
     * Scoped to requireParentFragment(), so the list state is shared with the parent; this
     * fragment must be hosted inside a parent fragment or the lookup throws.
     */
    override val viewModel: InstallerListViewModel by viewModels({ requireParentFragment() })

    companion object {

        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance() = InstallerListFragment()
    }

    /**
     * True only when a stored user exists, has a current role, and that role is an organization
     * installer who is not an admin; any null along the chain gives false.
     */
    private val isReadOnly: Boolean
        get() = Settings.get(context).user
            ?.let { it.getCurrentRole() }
            ?.let { it.isOrganizationInstallerNotAdmin() } == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The adapter is assigned before delegating to the base implementation, with this fragment
        // passed for both listener arguments.
        adapter = InstallerAdapter(this.viewModel, this, this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * An organization without a name gives an empty title.
     */
    override val title get() = viewModel.organization.name.orEmpty()

    /**
     * Tapping a row opens nothing; per-installer settings go through openInstallerSettings.
     */
    override fun openDetails(item: User) {}

    override fun createNew() {
        checkAction({
            it.checkOrganizationIsExpired = true
        }) {
            // A missing scId is passed as an empty string; the callback forces a fresh user and
            // list reload once the invite dialog reports back.
            AddInstallerFragment
                .newInstance(viewModel.organization.scId ?: "", true) { getUserAndUpdateListView(forced = true) }
                .show(this@InstallerListFragment.childFragmentManager, "AddInstallerFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the FAB for a non-admin organization installer, who cannot invite.
        viewModel.forceHideFabButton = this.isReadOnly
        val padding = resources.getDimensionPixelSize(R.dimen.margin)
        binding?.recyclerView?.let { it.setPadding(padding, padding, padding, padding) }
        // onResume also forces a reload, so the first display triggers two refreshes.
        this.getUserAndUpdateListView(forced = true)
        viewModel.labelAddButton = R.string.common_label_INVITE_INSTALLER
        // The empty-state add button and the main FAB both route to createNew, so both get the
        // same expiry check.
        viewModel.listenerAddButton = object : PaginatedListViewModel.AddButtonClick {
            override fun addBtnClickEvent() {
                createNew()
            }
        }
        binding?.speedDial?.mainFab?.setOnClickListener {
            createNew()
        }
    }

    override fun rightSwipe(adapterPosition: Int, viewModelPosition: Int) {
        if (rightSwipeModel == RightSwipeAction.DELETE) {

            // The position is stored before the confirmation dialog appears, while the swiped row
            // is still known.
            viewModel.currentPosition = viewModelPosition
            checkAction {
                val deleteMsg = getLocalized(viewModel.deleteItemMessage)
                AlertDialog.Builder(requireActivity())
                    .setCancelable(false)
                    .setTitle(getLocalized(R.string.generic_warning))
                    .setMessage(deleteMsg)
                    .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
                        dialog.dismiss()
                        showProgressDialog()
                        // The item is read by viewModelPosition when OK is pressed, not when the
                        // swipe happened.
                        val installerToCheck = viewModel.items[viewModelPosition].userId
                        // The desync list is loaded before deleting; if loading fails, nothing is
                        // deleted and the adapter is refreshed so the swiped row is redrawn.
                        DesyncInstallerOrganizationViewModel.preload(installerToCheck) { list, e ->
                            if (e == null) {
                                viewModel.deleteItem(viewModelPosition) { success, error ->
                                    adapter?.notifyDataSetChanged()
                                    if (success) {
                                        // Shows the list loaded before deletion; both dialog
                                        // actions just dismiss it.
                                        DesyncInstallerOrganizationDialogFragment.newInstance(true, list).apply {
                                            setup({ it.dismiss() }, { it.dismiss() }, true)
                                            show(this@InstallerListFragment.childFragmentManager, javaClass.name)
                                        }
                                    } else {
                                        showOkAlertDialog(
                                            error?.getJWErrorMessageLabel(),
                                            R.string.error_generic_message,
                                            R.string.generic_error
                                        )
                                    }
                                    hideProgressDialog()
                                }
                            } else {
                                adapter?.notifyDataSetChanged()
                                hideProgressDialog()
                                showOkAlertDialog(
                                    e.getJWErrorMessageLabel(),
                                    R.string.error_generic_message,
                                    R.string.generic_error
                                )
                            }
                        }
                    }
                    .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }

        } else {
            // Swipe actions other than DELETE fall back to the base behaviour.
            super.rightSwipe(adapterPosition, viewModelPosition)
        }
    }

    override fun invoke(items: List<User>) {
        super.invoke(items)
        // The add button is visible only while the list is empty.
        reloadUI()
        // Returns true when swiping the row at the given position must be disabled
        swipeToDeleteCallback.isDisabledForPosition = { position ->
            if (position >= 0) {
                // A silent check with no action; if it fails, for instance on an expired
                // organization, swiping is disabled on every row.
                if (checkAction({ check ->
                        check.silent = true
                        check.checkOrganizationIsExpired = true
                    }, null)) {
                    val user = viewModel.items.getOrNull(position)
                    val myUser = viewModel.myUser
                    if(user != null && myUser != null) {
                        // The swiped user's role in the same organization as the current user's
                        // current role, or null if they share none.
                        val selectedRole = user.roles.firstOrNull {
                            it.organizationId == myUser.getCurrentRole()?.organizationId
                        }
                        val myRole = myUser.getCurrentRole()
                        when {
                            // An organization owner can swipe every row except their own; for
                            // example, the owner's own row compares equal to settings.user and is
                            // disabled.
                            myRole?.isOrganizationOwner == true -> viewModel.items[position] == settings.user
                            // An installer cannot swipe an installer admin of the same
                            // organization.
                            myRole?.isInstaller() == true && selectedRole?.isInstallerAdmin() == true -> true
                            else -> checkIfSelectedUserIsMyUser(user)
                        }
                    } else {
                        // With no row user or no current user, swiping is blocked only when the
                        // row user equals the stored user; a null row user is compared as null.
                        checkIfSelectedUserIsMyUser(user)
                    }
                } else {
                    true
                }
            } else {
                // Negative positions, such as a row without an adapter position, are always
                // disabled.
                true
            }
        }
    }

    private fun checkIfSelectedUserIsMyUser(selectedUser: User?): Boolean {
        // Relies on User equality against the user stored in settings.
        return selectedUser == settings.user
    }

    private fun reloadUI() {
        if (viewModel.isEmpty()) {
            viewModel.addButtonVisibility = View.VISIBLE
        } else {
            viewModel.addButtonVisibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        getUserAndUpdateListView(forced = true)
    }

    private fun getUserAndUpdateListView(forced: Boolean) {
        // If the fetch returns null, the previously stored user is kept, but the list is still
        // refreshed.
        viewModel.updateUser {
            if (it != null) {
                Settings.get(context).user = it
                viewModel.myUser = it
            }
            updateListView(forced)
        }
    }

    override fun openInstallerSettings(user: User) {
        checkAction({
            it.checkOrganizationIsExpired = true
        }) {
            // With no stored user the action ends silently; with no current organization id no
            // dialog is shown.
            val myAccount = Settings.get(context).user ?: return@checkAction
            myAccount.getCurrentRole()?.organizationId?.let { orgId ->
                OrganizationInstallerSettingsFragment.newInstance(orgId, user, myAccount).show(
                    childFragmentManager,
                    OrganizationInstallerSettingsFragment::class.simpleName
                )
            }
        }
    }

    /**
     * Called back from the installer settings dialog so that changes show up in the list.
     */
    override fun reloadInstallers() {
        getUserAndUpdateListView(forced = true)
    }
}
