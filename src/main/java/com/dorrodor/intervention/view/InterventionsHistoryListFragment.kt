/*
 * Lists an access point's interventions in a child fragment that shares its parent's view model,
 * and opens the details screen for a new or existing intervention. Starting a new one first runs a
 * permission check. If an access point was set, that check is an access-point checker; otherwise
 * it is the generic checkAction. Swipe-to-delete is allowed row by row from each intervention's
 * draft and pending flags. The list header shows the maintainer column only to organization users.
 */
package com.dorrodor.intervention.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.dorrodor.R
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.checkAction
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.intervention.viewmodel.InterventionsHistoryListViewModel
import com.dorrodor.utils.Settings

class InterventionsHistoryListFragment : ModelListFragment<Intervention>() {

    /**
     * Scoped to the parent fragment, so this list and its siblings read the same items;
     * requireParentFragment throws if the fragment is not nested.
     */
    override val viewModel: InterventionsHistoryListViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Set from outside before createNew runs; when it is null, creation goes through checkAction
     * and the details screen opens without an access point.
     */
    var accessPoint: AccessPoint? = null

    override var adapter: ListAdapter<Intervention>? = null
    override fun openEditFragment(position: Int) = Unit
    override var addMenuButton: Boolean = true
    override var rightSwipeModel: RightSwipeAction = RightSwipeAction.DELETE
    override var searchMenuButton: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only draft interventions that are not pending can be swiped away
        swipeToDeleteCallback.isDisabledForPosition = { position -> !enableSwipeDelete(position) }
    }

    override fun createNew() {
        // Copied to a local so the null check smart-casts it and the lambda keeps the value read
        // here, even if the field is reassigned later.
        val accessPoint = this.accessPoint
        val openInterventionDetails = {
            pushFragment(
                InterventionDetailsFragment.getInstance(null, accessPoint),
                R.id.frame_container,
                "InterventionDetailsFragment"
            )
        }

        if (accessPoint != null) {
            // The checker is set up with setCheckIsEnterpriseNotAdminInWhitelist, and it opens an
            // empty details screen only when check completes. Of its listener callbacks, only
            // onError shows anything.
            AccessPointActionExecutorChecker(
                accessPoint,
                object : AccessPointActionExecutorChecker.Listener {
                    override fun onPasswordRequired(
                        checker: AccessPointActionExecutorChecker,
                        accessPoint: AccessPoint,
                        retryCount: Int,
                        onSuccessfulCompletion: (() -> Unit)?
                    ) {
                    }

                    override fun askConfirmation(
                        checker: AccessPointActionExecutorChecker,
                        confirmationMessage: String,
                        proceed: () -> Unit
                    ) {
                    }

                    override fun onError(
                        checker: AccessPointActionExecutorChecker,
                        labelResId: Int,
                        isWarning: Boolean
                    ) {
                        // The checker's label becomes the message, and the title is
                        // generic_warning when isWarning is true, otherwise generic_error.
                        showOkAlertDialog(
                            labelResId,
                            if (isWarning) R.string.generic_warning else R.string.generic_error
                        )
                    }

                    override fun onPairNeeded(checker: AccessPointActionExecutorChecker) = Unit

                    override fun onClickedOnButtonBluetooth(
                        checker: AccessPointActionExecutorChecker,
                        requiredForAction: Boolean
                    ) = Unit

                    override fun showActuationWarning(
                        checker: AccessPointActionExecutorChecker,
                        proceed: () -> Unit
                    ) = Unit
                }
            ).setCheckIsEnterpriseNotAdminInWhitelist()
                .check(null) { openInterventionDetails() }
        } else {
            checkAction {
                openInterventionDetails()
            }
        }
    }

    override fun openDetails(item: Intervention) {
        checkAction {
            // Passes the tapped intervention with its own access point mapped to details form, or
            // null when it has none.
            pushFragment(
                InterventionDetailsFragment.getInstance(
                    item,
                    item.accessPoint?.toAccessPointDetails()
                ),
                R.id.frame_container,
                "InterventionDetailsFragment"
            )
        }
    }

    private fun enableSwipeDelete(position: Int): Boolean {
        // A position outside the current items yields null and disables the swipe instead of
        // throwing.
        val intervention = viewModel.items.getOrNull(position) ?: return false
        // For example, a draft that is not pending can be swiped, while a draft that is pending,
        // or any non-draft, cannot.
        return intervention.isDraft && !intervention.isPending
    }

    override fun getHeaderView(inflater: LayoutInflater): View? {
        val headerView = super.getHeaderView(inflater)
        // A missing user or role counts as not an organization, so the column stays hidden.
        val isOrganization = Settings.get(context).user?.getCurrentRole()?.isOrganization() ?: false
        // Safe calls cover a null header and a header without this view.
        headerView?.findViewById<SCTextView>(R.id.text_view_maintainer)?.isVisible = isOrganization

        return headerView
    }
}
