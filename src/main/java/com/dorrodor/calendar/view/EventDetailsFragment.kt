/*
 * Shows a calendar event in a dialog with every input disabled, and routes user actions through
 * EventDetailsViewModel, which calls back into this fragment through its Listener interface.
 * getInstance stores the event, an open-details flag and an access point id in the arguments, and
 * the event and view model are read lazily from them. Delete starts the view model's deletion. On
 * success it may first offer to remove whitelisted installers, then closes the dialog and tells a
 * parent CalendarFragment to drop the event. Edit closes this dialog and opens
 * ScheduleEventFragment, handing on the same listener.
 */
package com.dorrodor.calendar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.checkAction
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getLabelResId
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.calendar.viewmodel.EventDetailsViewModel
import com.dorrodor.common.adapter.SCArrayWithColorAdapterItem
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.EventDetailsFragmentBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.intervention.view.InterventionDetailsFragment
import com.dorrodor.utils.Settings

class EventDetailsFragment : SCDialogFragment(), EventDetailsViewModel.Listener {

    companion object {

        /**
         * The keys written here are the ones read back by event, getContentView and the edit
         * button, so a renamed key breaks those reads.
         */
        fun getInstance(
            event: EventDTO,
            allowOpenDetails: Boolean = true,
            scAccessPointId: String? = null
        ): EventDetailsFragment {
            val fragment = EventDetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("event", event)
                putSerializable("allowOpenDetails", allowOpenDetails)
                putSerializable("accessPointId", scAccessPointId)
            }
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are read on first use rather than at construction. A fragment built
     * without an event makes requireArguments or the cast throw.
     */
    val event: EventDTO by lazy {
        requireArguments().getSerializable("event") as EventDTO
    }

    /**
     * Built once, on first use inside getContentView, from the event and the stored user. Every
     * later access returns this same instance, which is the one that holds this fragment as
     * listener.
     */
    val viewModel: EventDetailsViewModel by lazy {
        EventDetailsViewModel(event, Settings.get(context).user)
    }

    override val title: String get() = getLocalized(R.string.event_details_title)

    /**
     * Non-null only between getContentView and onDestroyView. It is cleared there so the destroyed
     * view hierarchy is not kept alive.
     */
    private var binding: EventDetailsFragmentBinding? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back presses and outside taps cannot close the dialog, so only its buttons and the
        // listener callbacks dismiss it.
        isCancelable = false

        binding = EventDetailsFragmentBinding.inflate(inflater, container, false)
        binding?.apply {
            viewTitle.isEnabled = false
            viewAddress.isEnabled = false
            spinnerType.setupWithColors(EventDTO.EventType.values().map {
                SCArrayWithColorAdapterItem(it.getLabelResId(), null, it.getColorResId())
            }, this@EventDetailsFragment)
            spinnerType.isEnabled = false
            // The spinner items come from EventType.values() in declaration order, so the type's
            // index in that same array is its position. For example, the third constant selects
            // position 2.
            spinnerType.setSelection(EventDTO.EventType.values().indexOf(this@EventDetailsFragment.viewModel.type))

            viewDateFrom.isEnabled = false
            viewDateTo.isEnabled = false
            enableNotificationView.isEnabled = false
            enableEmailNotificationView.isEnabled = false
            notificationTimers.isEnabled = false

            // Labels are mapped in the order of involvedInstallersValues, so spinner positions
            // match that list one to one.
            spinnerInvolvedInstallers.setup(this@EventDetailsFragment.viewModel.involvedInstallersValues.map {
                when (it) {
                    EventDTO.InvolvedInstallers.CURRENT -> JWLocalizer.get(R.string.common_label_CURRENT_INSTALLER, context)
                    EventDTO.InvolvedInstallers.OTHER_INSTALLERS -> JWLocalizer.get(R.string.common_label_OTHER_INSTALLERS, context)
                    EventDTO.InvolvedInstallers.ALL_INSTALLERS -> JWLocalizer.get(R.string.common_label_ALL_INSTALLERS_IN_ORGANIZATION, context)
                }
            }, this@EventDetailsFragment)
            spinnerInvolvedInstallers.isEnabled = false
            maintainers.isEnabled = false
            maintainers.showImageIndicator(R.drawable.ic_navigate_next)

            // When the caller passed allowOpenDetails = false, the access point is treated as
            // absent, which hides the details button.
            val accessPoint = if (!requireArguments().getBoolean("allowOpenDetails", true)) null
            else this@EventDetailsFragment.viewModel.event.accessPoint

            // The button stays visible only when amIReadOnly is explicitly false. Both null and
            // true hide it.
            if (accessPoint == null || accessPoint.amIReadOnly != false) {
                buttonAccessPointDetails.visibility = View.GONE
            }

            // The listener is attached before the view model is handed to the binding, so actions
            // started from the layout already have it set.
            this@EventDetailsFragment.viewModel.listener = this@EventDetailsFragment
            this.viewModel = this@EventDetailsFragment.viewModel
        }

        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }

        val user = settings.user

        // Only the event's creator or an installer admin may delete or edit it
        if (viewModel.event.creator == user?.userId
            || (user?.getCurrentRole()?.isInstallerAdmin() == true)) {

            // The organization-expiry check is requested unless only the current installer is
            // involved. The block shows progress and starts deletion, and the result comes back
            // through onSuccessfullyDeleted or onFailToDelete.
            addButton(getLocalized(R.string.generic_delete), listener = {
                checkAction({ it.checkOrganizationIsExpired = viewModel.involvedInstallers != EventDTO.InvolvedInstallers.CURRENT }) {
                    (activity as SCActivity).showProgressDialog()
                    viewModel.delete()
                }
            })

            addButton(getLocalized(R.string.generic_edit), listener = {
                checkAction({ it.checkOrganizationIsExpired = viewModel.involvedInstallers != EventDTO.InvolvedInstallers.CURRENT }) {
                    // This dialog is dismissed before the schedule dialog is shown. The new dialog
                    // gets this fragment's listener, together with the access point id originally
                    // passed to getInstance.
                    dismiss()
                    ScheduleEventFragment.getInstance(
                        event,
                        null,
                        arguments?.getString("accessPointId"),
                    ).apply {
                        listener = this@EventDetailsFragment.listener
                    }.show(parentFragmentManager, "scheduleEvent")
                }
            })
        }

        // binding was assigned above in this same call, so the non-null assertion holds.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A null access point does nothing and leaves the dialog open. Otherwise the installation
     * status picks the screen: NOT_OWNED opens none, IN_PROGRESS resumes installation for smart
     * points and opens the item editor for the rest, and any other status opens the details
     * activity. The dialog is dismissed in every non-null case.
     */
    override fun openAccessPointDetails(event: EventDTO) {
        event.accessPoint?.let {
            when (it.installationStatus) {
                AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> {}
                AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS -> {
                    if (it.isSmart) {
                        InstallActivity.startForContinuingInProgressAccessPoint(activity, it.toAccessPoint())
                    } else {
                        EditItemActivity.startActivity(activity, it, false)
                    }
                }
                else -> {
                    AccessPointDetailsActivity.startActivity(requireActivity(), it.toAccessPoint(), null)
                }
            }

            dismiss()
        }
    }

    override fun manageMaintenance(accessPoint: AccessPoint) {
        // The intervention screen is pushed into frame_container before this dialog closes.
        pushFragment(InterventionDetailsFragment.getInstance(accessPoint = accessPoint), R.id.frame_container)
        dismiss()
    }

    override fun onFailToDelete() {
        // Clears the progress dialog shown by the delete button. After the error alert the dialog
        // stays open, so the user can retry.
        hideProgressDialog()
        showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
    }

    /**
     * This step only runs after a completed deletion. Without an error it finishes exactly like a
     * plain success; with one, confirming the alert still closes the dialog and updates the
     * parent.
     */
    override fun onWhitelistInstallersRemovedForEventDeletion(error: Throwable?) {
        hideProgressDialog()
        if (error == null) {
            onSuccessfullyFinished()
        } else {
            showOkAlertDialog(R.string.common_calendar_eventUpdated_remove_installer_whitelist_error,
                R.string.generic_error,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        dismissAndUpdateParent()
                    }

                    override fun dialogCallBackNegative() {}
                },
                false)
        }
    }

    override fun onSuccessfullyDeleted() {
        hideProgressDialog()

        // The whitelist prompt appears only when all three hold: the user is an installer admin,
        // the access point is smart, and the event has maintainers. Confirming removes the
        // installers and reports through onWhitelistInstallersRemovedForEventDeletion, while
        // declining finishes at once.
        if (viewModel.isUserInstallerAdmin() && viewModel.event.accessPoint?.isSmart == true && viewModel.event.maintainers.isNotEmpty()) {
            showOkAlertDialog(R.string.common_calendar_eventUpdated_remove_installer_whitelist_modal,
                R.string.generic_warning,
                object: SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        showProgressDialog()
                        viewModel.removeWhitelistInstallersForEventDeletion()
                    }

                    override fun dialogCallBackNegative() {
                        onSuccessfullyFinished()
                    }
                },
                true)
        } else {
            onSuccessfullyFinished()
        }
    }

    private fun onSuccessfullyFinished() {
        dismissAndUpdateParent()
    }

    /**
     * The dialog is dismissed first. The parent's list is updated only when the parent really is a
     * CalendarFragment; any other parent is left unchanged.
     */
    private fun dismissAndUpdateParent() {
        dismiss()
        (parentFragment as? CalendarFragment)?.delete(event)
    }
}
