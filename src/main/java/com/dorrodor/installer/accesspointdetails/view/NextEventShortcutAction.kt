/*
 * Shortcut action that shows the event details dialog for an existing next event, or a scheduling
 * dialog for a new INTERVENT event. Either way, it targets the access point's scId. When either
 * dialog is dismissed, the fragment's swipe-refresh spinner turns on and the view model reloads.
 */
package com.dorrodor.installer.accesspointdetails.view

import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.business.GenericActionExecutorChecker
import com.dorrodor.calendar.view.EventDetailsFragment
import com.dorrodor.calendar.view.ScheduleEventFragment
import com.dorrodor.common.view.SCDialogFragment

internal class NextEventShortcutAction(private val event: EventDTO?, private val fragment: AccessPointDetailsForInstallerFragment) : (GenericActionExecutorChecker) -> Unit {
    override fun invoke(checker: GenericActionExecutorChecker) {
        // A null event means nothing is scheduled, so the else branch offers to create one.
        if (event != null) {
            val dialogFragment = EventDetailsFragment.getInstance(event, false, fragment.viewModel.accessPoint.scId)
            // The spinner is set before update() so the reload shows as in progress. binding is
            // null-checked because the fragment's view may already be gone.
            dialogFragment.listener = object : SCDialogFragment.Listener {
                override fun onDismissed() {
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = true
                    fragment.viewModel.update()
                }
            }
            dialogFragment.show(fragment.parentFragmentManager, "eventDetails")
        } else {
            // The first argument is null, so the dialog starts with no existing event.
            val dialogFragment = ScheduleEventFragment.getInstance(null, EventDTO.EventType.INTERVENT, fragment.viewModel.accessPoint.scId)
            dialogFragment.listener = object : SCDialogFragment.Listener {
                override fun onDismissed() {
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = true
                    fragment.viewModel.update()
                }
            }
            dialogFragment.show(fragment.parentFragmentManager, "scheduleEvent")
        }
    }
}
