/*
 * Shows a list of Organization rows from PendingInstallerListViewModel, lets owners and installer
 * admins delete pending rows by swiping right, and opens AddInstallerFragment to invite a new
 * installer. onCreateView builds the adapter, and onViewCreated routes the add button and main FAB
 * to createNew. Each load delivers items to invoke, which sets which rows can be swiped and shows
 * the add button only when the list is empty. A successful invite or delete, and every onResume,
 * reloads the list with updateListView(true).
 */
package com.dorrodor.organization.details.installers

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.currentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.organization.details.installers.add_installer.AddInstallerFragment
import com.dorrodor.utils.getJWErrorMessageLabel

class PendingUsersListFragment : ModelListFragment<Organization>() {

    companion object {
        fun newInstance() = PendingUsersListFragment()
    }

    override var searchMenuButton: Boolean = false

    override var addMenuButton: Boolean = false
    override val viewModel: PendingInstallerListViewModel by viewModels()

    override var adapter: ListAdapter<Organization>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter takes both the view model and this fragment, and it is assigned before
        // super.onCreateView runs.
        adapter = PendingInstallerAdapter(viewModel, this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun openDetails(item: Organization) {
        // Do not show any action for the user. For this reason, this method is empty.
    }

    override val title: String? get() {
        // A null organization name gives an empty title.
        return viewModel.organization.name ?: ""
    }

    override fun createNew() {
        // The invite dialog opens only when checkAction proceeds, and the organization-expired
        // check is turned on first. A null scId is passed to the dialog as an empty organization
        // id.
        checkAction(
                configure = {
                    it.setCheckOrganizationIsExpired(true)
                },
                onProceed = {
                    // The success alert is always shown by the dialog before onCompleted runs.
                    AddInstallerFragment.newInstance(organizationId = viewModel.organization.scId
                            ?: "") {
                        // Reloads the list once the invite dialog reports completion.
                        updateListView(true)
                    }.show(childFragmentManager, "AddInstallerFragment")
                }
        )
    }

    override fun rightSwipe(adapterPosition: Int, viewModelPosition: Int) {
        // The row is looked up by its view model index, not by its adapter position.
        val item = viewModel.items[viewModelPosition]
        val entityInvitedPendingUser = item.status == Organization.Status.PENDING
        // Any other swipe mode, or a row that is not PENDING, does nothing here.
        if (rightSwipeModel == RightSwipeAction.DELETE && entityInvitedPendingUser) {
            // Stores the position in the view model before the confirmation dialog opens.
            viewModel.currentPosition = viewModelPosition
            checkAction(
                    configure = {
                        it.setCheckOrganizationIsExpired(true)
                    }
            ) {
                val message = getLocalized(viewModel.deleteItemMessage)
                val dialog = AlertDialog.Builder(requireActivity())
                    .setCancelable(false)
                    .setTitle(getLocalized(R.string.generic_warning))
                    .setMessage(message)
                    .setPositiveButton(getLocalized(R.string.generic_ok)) { dlg, _ ->
                        dlg.dismiss()
                        showProgressDialog()
                        // The callback always refreshes the adapter and hides the progress dialog.
                        // On success it reloads the list. On failure it shows the label built from
                        // reason, or the generic error message when reason is null.
                        viewModel.deleteItem(viewModelPosition) { success, reason ->
                            adapter?.notifyDataSetChanged()
                            if (success) updateListView(true) else {
                                showOkAlertDialog(
                                    reason?.let { it.getJWErrorMessageLabel() },
                                    R.string.error_generic_message,
                                    R.string.generic_error
                                )
                            }
                            hideProgressDialog()
                        }
                    }
                    .setNegativeButton(getLocalized(R.string.generic_cancel)) { dlg, _ ->
                        dlg.dismiss()
                    }
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The FAB is kept hidden here, and the add button label and listener on the view model are
        // set next.
        viewModel.forceHideFabButton = true
        val margin = resources.getDimensionPixelSize(R.dimen.margin)
        binding?.recyclerView?.setPadding(margin, margin, margin, margin)
        updateListView(true)

        viewModel.labelAddButton = R.string.common_label_INVITE_INSTALLER
        viewModel.listenerAddButton = object : PaginatedListViewModel.AddButtonClick {
            override fun addBtnClickEvent() {
                this@PendingUsersListFragment.createNew()
            }
        }

        // A click on the main FAB also starts the invite flow.
        binding?.speedDial?.mainFab?.setOnClickListener {
            createNew()
        }
    }

    override fun invoke(items: List<Organization>) {
        super.invoke(items)
        // The predicate is set again on every load, so it checks the current user and the current
        // items each time.
        swipeToDeleteCallback.isDisabledForPosition = disabled@{
            // A negative position, such as one for a row no longer attached, counts as disabled.
            if (it < 0) return@disabled true
            val currentUser = settings.user
            val isOwner = currentUser?.currentRole?.isOrganizationOwner ?: false
            val isAdmin = currentUser?.currentRole?.isInstallerAdmin() ?: false
            val currentUserIsAdmin = isOwner || isAdmin
            val entityInvitedPendingUser =
                    viewModel.items[it].status == Organization.Status.PENDING
            // Returns true (swipe disabled) for a row that is not pending, or when the user is
            // neither owner nor installer admin. Only pending rows stay swipeable, and only for
            // owners and installer admins.
            return@disabled !entityInvitedPendingUser || !currentUserIsAdmin
        }
        reloadUI()
    }

    private fun reloadUI() {
        // For example, no items makes the add button VISIBLE, and one or more items sets it to
        // GONE.
        if (viewModel.isEmpty()) {
            viewModel.addButtonVisibility = View.VISIBLE
        } else {
            viewModel.addButtonVisibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so changes made while the fragment was in the background show
        // up.
        updateListView(true)
    }

}
