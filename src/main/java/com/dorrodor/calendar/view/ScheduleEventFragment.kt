/*
 * Builds and drives a non-cancelable dialog for creating or editing a calendar event, binding each
 * form widget to a ScheduleEventViewModel. getContentView reads the fragment arguments, creates
 * the view model, then wires the type spinner, access point and address pickers, date buttons,
 * installer spinner, maintainer picker, notification timers and the schedule button. Changing the
 * type runs onTypeSelected, which rebuilds the installer options and shows or hides location
 * fields for that type's group. Scheduling results come back through the view model's Listener
 * callbacks, which hide the progress dialog, reload a parent CalendarFragment at the event's begin
 * date and dismiss.
 */
package com.dorrodor.calendar.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO.EventType
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO.InvolvedInstallers
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.checkAction
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.getLabelResId
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.User
import com.dorrodor.calendar.viewmodel.ScheduleEventViewModel
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.common.adapter.SCArrayWithColorAdapterItem
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.DialogSelection
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.databinding.EventScheduleFragmentBinding
import com.dorrodor.search.accesspoint.AccessPointSearchDialogFragment
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ScheduleEventFragment : SCDialogFragment(), ScheduleEventViewModel.Listener,
    SearchMultipleInstallersFragment.OnInstallersSelectedListener {
    /**
     * Computed on each access, so the title is localized each time it is read.
     */
    override val title: String? get() {
        return getLocalized(R.string.event_schedule_title)
    }

    /**
     * Nullable because onDestroyView clears it, which is why later methods reach views through
     * binding?.
     */
    private var binding: EventScheduleFragmentBinding? = null
    lateinit var viewModel: ScheduleEventViewModel


    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the cancel button or a schedule result.
        isCancelable = false
        val binding = EventScheduleFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        val event = arguments?.getSerializable("event") as? EventDTO
        val accessPointId = arguments?.getString("accessPointId")
        val selectedEventType =
            arguments?.getString("selectedEventType")?.let { EventDTO.EventType.valueOf(it) }
        JWWebSocket.restart()
        // A start time of 0 becomes null, matching getInstance, which stores 0L when no start time
        // is given.
        val fixedStartTimeInMillis = arguments?.getLong("startTimeInMillis")?.takeIf { it != 0L }

        // The trailing lambda refers to viewModel, so it must run only after this assignment has
        // finished; it re-creates the address search dialog seeded with the view model's current
        // address.
        viewModel = ScheduleEventViewModel(
            event,
            selectedEventType,
            accessPointId,
            fixedStartTimeInMillis,
            Settings.get(context).user, activity
        )
        {
            this@ScheduleEventFragment.binding?.autoCompleteAddress?.setup(
                AddressSearchDialogFragment.getInstance(viewModel.address),
                false,
                childFragmentManager
            )
        }
        binding.autoCompleteAddress.getParentFragment = { this }
        binding.viewModel = viewModel
        binding.viewModel?.listener = this
        binding.spinnerType.setupWithColors(
            viewModel.types.map { eventType ->
                SCArrayWithColorAdapterItem(
                    eventType.getLabelResId(),
                    null,
                    eventType.getColorResId()
                )
            },
            this@ScheduleEventFragment
        )
        // The old type is read before setType so onTypeSelected can tell whether the choice moved
        // to another group of types.
        binding.spinnerType.listener = (object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, view: View?, position: Int) {
                val previousType = viewModel.type
                viewModel.setType(position)
                onTypeSelected(accessPointId, previousType, true)
            }
        })
        binding.spinnerType.setEditable(viewModel.isTypeEditable())

        binding.autoCompleteAccessPoint.setup(
            AccessPointSearchDialogFragment(),
            false,
            childFragmentManager
        )
        binding.autoCompleteAccessPoint.setEditable(viewModel.isAccessPointEditable(accessPointId))
        binding.autoCompleteAddress.setup(
            AddressSearchDialogFragment(),
            false,
            childFragmentManager
        )
        binding.autoCompleteAddress.validationListener = (
            object : HeaderAndAutoCompleted.ValidationListener {
                override fun isValid(item: SCGenericModel?): Boolean = item != null
                override fun onShowValidationRules() {}
            }
        )
        // Initial layout pass with fromUI false; previousType equals the current type, so neither
        // grouped branch resets maintainers here.
        onTypeSelected(accessPointId, viewModel.type, false)
        binding.autoCompleteAddress.setSelected(viewModel.address, false)
        binding.editTextTitle.listener = (object : HeaderView.HeaderListener {
            override fun onValueChanged(newValue: String) {
                viewModel.onTitleChanged(newValue)
            }
        })
        // running is true here, so the notification flags from the view model are kept rather than
        // taken from the checkbox.
        updateDates(true)
        binding.buttonDateFrom.setOnClickListener { showDateTimePicker(true) }
        binding.buttonDateTo.setOnClickListener { showDateTimePicker(false) }
        // The flag matches what onTypeSelected passes: true for types with an access point or in
        // neither list, false only for types without an access point.
        setupSpinnerInstaller(viewModel.type !in viewModel.typesWithoutAccessPoint, false)

        binding.spinnerInvolvedInstallers.listener = (object :
            HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, view: View?, position: Int) {
                viewModel.setInvolvedInstallers(position)
            }
        })
        // The spinner is enabled only when the view model allows it and the checkAction check
        // passes; silent and checkOrganizationIsExpired are set on the check first.
        binding.spinnerInvolvedInstallers.setEnabled(
            viewModel.isInvolvedInstallerEnabled() && checkAction {
                it.silent = true
                it.checkOrganizationIsExpired = true
            }
        )
        // Opens the installer picker with the current maintainer ids and the creator; the chosen
        // users come back through onItemsSelected.
        binding.maintainers.setOnClickListener {
            SearchMultipleInstallersFragment.getInstance(
                viewModel.getMaintainers(false, false).mapNotNull { it.userId },
                listOfNotNull(viewModel.creator),
                viewModel.isAllowedOneMaintainer(),
                this
            ).show(
                parentFragmentManager,
                getLocalized(R.string.common_label_INSTALLERS)
            )
        }
        binding.maintainers.showImageIndicator(R.drawable.ic_navigate_next)

        addNegativeButton(
            getLocalized(R.string.generic_cancel)
        )
        { dismiss() }
        addButton(
            getLocalized(R.string.event_schedule_schedule)
        )
        {
            // Nothing happens unless the host activity is an SCActivity, since the alert and
            // progress dialogs come from it.
            val activity = activity as? SCActivity ?: return@addButton
            if (!viewModel.isValid()) {
                activity.showOkAlertDialog(
                    R.string.generic_message_fillInMissingFields,
                    R.string.generic_warning
                )
                return@addButton
            }
            // The progress dialog is hidden again by onFailToSchedule or by the success and error
            // close paths.
            activity.showProgressDialog()
            viewModel.schedule()
        }
        binding.notificationTimers.showImageIndicator(R.drawable.ic_navigate_next)
        binding.notificationTimers.setOnClickListener {
            // Each toggled timer goes straight to updateRemainders, so the view model holds the
            // selection while the dialog is still open.
            DialogSelection.new(
                R.string.calendar_timers,
                viewModel.availableTimers,
                { item, selected ->
                    viewModel.updateRemainders(item, selected)
                }).show(
                parentFragmentManager, getLocalized(R.string.calendar_timers)
            )
        }
        // Runs after updateDates, so an event's own notification setting overrides the default
        // left by the initial date pass.
        event?.withNotification?.let { viewModel.withNotifications = it }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onShowMessage(message: Int, title: Int) {
        (activity as SCActivity?)?.showOkAlertDialog(message, title)
    }


    /**
     * The running flag picks the option list. When true, only CURRENT and OTHER_INSTALLERS get
     * labels and any other value is dropped by mapNotNull. When false, all three values get
     * labels, including ALL_INSTALLERS.
     */
    private fun setupSpinnerInstaller(running: Boolean, fromUI: Boolean) {
        // The selection is read before the spinner is rebuilt, because setup replaces its items;
        // it is applied again at the end.
        val installersItems = viewModel.involvedInstallers

        if (running) {
            binding?.spinnerInvolvedInstallers?.setup(
                viewModel.involvedInstallersValues.mapNotNull {
                    when (it) {
                        InvolvedInstallers.CURRENT -> JWLocalizer.get(
                            R.string.common_label_CURRENT_INSTALLER,
                            context
                        )

                        InvolvedInstallers.OTHER_INSTALLERS -> JWLocalizer.get(
                            R.string.common_label_OTHER_INSTALLERS,
                            context
                        )

                        else -> {
                            null
                        }
                    }
                }, this
            )
        } else {
            binding?.spinnerInvolvedInstallers?.setup(
                viewModel.involvedInstallersValues.map {
                    when (it) {
                        InvolvedInstallers.CURRENT -> JWLocalizer.get(
                            R.string.common_label_CURRENT_INSTALLER,
                            context
                        )

                        InvolvedInstallers.OTHER_INSTALLERS -> JWLocalizer.get(
                            R.string.common_label_OTHER_INSTALLERS,
                            context
                        )

                        InvolvedInstallers.ALL_INSTALLERS -> JWLocalizer.get(
                            R.string.common_label_ALL_INSTALLERS_IN_ORGANIZATION,
                            context
                        )
                    }
                }, this
            )
        }
        viewModel.setInvolvedInstallersValue(installersItems, fromUI)
    }


    /**
     * Types fall into three groups: types with an access point, types without one, and any other
     * type. The first two groups reset maintainers only when the previous type was outside the
     * same group. The last group resets maintainers every time and hides both location fields.
     */
    private fun onTypeSelected(accessPointId: String?, previousType: EventType?, fromUI: Boolean) {
        when (viewModel.type) {
            in viewModel.typesWithAccessPoint -> {
                viewModel.invalidateInvolvedInstallers(true)
                setupSpinnerInstaller(true, fromUI)
                if (previousType !in viewModel.typesWithAccessPoint) {
                    resetMaintainers()
                }
                // With an access point, the address is shown read-only and is not mandatory, while
                // the access point becomes mandatory.
                binding?.autoCompleteAddress?.setMandatory(false)
                binding?.autoCompleteAddress?.setEditable(false)
                binding?.autoCompleteAddress?.setVisibility(View.VISIBLE)
                binding?.autoCompleteAccessPoint?.setMandatory(true)
                binding?.autoCompleteAccessPoint?.setEditable(viewModel.isAccessPointEditable(accessPointId))
                binding?.autoCompleteAccessPoint?.setSelected(viewModel.accessPoint, false)
                onAccessPointSelected(viewModel.accessPoint)
                binding?.autoCompleteAccessPoint?.setVisibility(View.VISIBLE)
                binding?.autoCompleteAddress?.setSelected(viewModel.address, false)
            }

            in viewModel.typesWithoutAccessPoint -> {
                viewModel.invalidateInvolvedInstallers(false)
                setupSpinnerInstaller(false, fromUI)
                if (previousType !in viewModel.typesWithoutAccessPoint) {
                    resetMaintainers()
                }
                // Without an access point, the address becomes a mandatory, editable field and the
                // access point field is hidden.
                binding?.autoCompleteAddress?.setMandatory(true)
                binding?.autoCompleteAddress?.setEditable(true)
                binding?.autoCompleteAddress?.setSelected(viewModel.address, false)
                binding?.autoCompleteAddress?.setVisibility(View.VISIBLE)
                binding?.autoCompleteAccessPoint?.setVisibility(View.GONE)
            }

            else -> {
                viewModel.invalidateInvolvedInstallers(true)
                setupSpinnerInstaller(true, fromUI)
                resetMaintainers()
                binding?.autoCompleteAddress?.setVisibility(View.GONE)
                binding?.autoCompleteAccessPoint?.setVisibility(View.GONE)
            }
        }
    }

    private fun resetMaintainers() {
        viewModel.resetMaintainers(false)
    }

    /**
     * Also called by onTypeSelected, so any access point selection is mirrored into the address
     * picker.
     */
    override fun onAccessPointSelected(item: AccessPoint?) {
        binding?.autoCompleteAddress?.setSelected(item)
    }

    private fun showDateTimePicker(isFrom: Boolean) {
        val date = if (isFrom) {
            viewModel.beginDateTimestamp
        } else {
            viewModel.endDateTimestamp
        }
        // Sets the JVM-wide default locale to the app locale before the pickers are built, so they
        // show in the app's language.
        Locale.setDefault(Settings.get(SCApplication.getStaticInstance().applicationContext).getAppLocale())
        // The date and time pickers open one after the other, and the view model gets the new
        // value only after both are confirmed. Joda months start at 1 while the date picker's
        // start at 0, so March goes in as 2 and comes back as 2 + 1 = 3. The time picker uses
        // 24-hour mode, and the result is built in the default time zone.
        DatePickerDialog(
            requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                TimePickerDialog(
                    activity,
                    { _, hours, minutes ->
                        val newDate = DateTime(
                            year, monthOfYear + 1, dayOfMonth, hours, minutes,
                            DateTimeZone.getDefault()
                        )
                        viewModel.setDate(isFrom, newDate)
                        updateDates()
                    }, date.hourOfDay, date.minuteOfHour, true
                ).show()
            }, date.year, date.monthOfYear - 1, date.dayOfMonth
        ).show()
    }

    /**
     * Every date change clears the selected reminder timers, because those timers depend on the
     * dates.
     */
    private fun updateDates(running: Boolean = false) {
        binding?.buttonDateFrom?.setTextValue(
            viewModel.beginDateTimestamp.getLocalizedDateTime(requireActivity())
        )
        binding?.buttonDateTo?.setTextValue(
            viewModel.endDateTimestamp.getLocalizedDateTime(requireActivity())
        )
        viewModel.resetSelectedTimers()
        // The notification toggle shows only when both the begin and end times are more than ten
        // minutes away. At 12:00, a 12:15 begin gives 12:05, which is after now, so the toggle is
        // visible. A 12:08 begin gives 11:58, so the toggle is hidden and both flags are cleared.
        if (viewModel.beginDateTimestamp.minusMinutes(10).isAfterNow
            && viewModel.endDateTimestamp.minusMinutes(10).isAfterNow
        ) {
            binding?.enableNotificationView?.setVisibility(View.VISIBLE)
            // After a picker change, the email and push flags follow the checkbox. The initial
            // call passes running true and leaves the flags as they were.
            if (!running) {
                if (binding?.enableNotificationView?.isChecked == true) {
                    viewModel.withEmailNotifications = true
                    viewModel.withNotifications = true
                } else {
                    viewModel.withEmailNotifications = false
                    viewModel.withNotifications = false
                }
            }
        } else {
            binding?.enableNotificationView?.setVisibility(View.GONE)
            viewModel.withEmailNotifications = false
            viewModel.withNotifications = false
        }
    }

    override fun onFailToSchedule(e: Throwable?) {
        hideProgressDialog()
        // When the error maps to a known message label, that label is shown; otherwise the generic
        // error text is shown.
        if (e != null) {
            showOkAlertDialog(
                e.getJWErrorMessageLabel()
                    ?: getLocalized(R.string.error_generic_message),
                getLocalized(R.string.generic_error)
            )
        } else {
            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
        }
    }

    override fun onFailSyncSomeUserMaintainers() {
        // Switches to the UI thread, so this callback may be invoked from another thread.
        activity?.runOnUiThread {
            performCloseDialogAfterError()
        }
    }

    override fun onSuccessfullyScheduled() {
        performCloseDialogAfterSuccess()
    }

    private fun performCloseDialogAfterSuccess() {
        (parentFragment as? CalendarFragment)?.reload(viewModel.beginDateTimestamp)
        hideProgressDialog()
        dismiss()
    }

    private fun performCloseDialogAfterError() {
        activity?.runOnUiThread {
            (parentFragment as? CalendarFragment)?.reload(viewModel.beginDateTimestamp)
            hideProgressDialog()
            dismiss()
            // The calendar is reloaded and the dialog closed even on this error, and an alert then
            // explains the problem with pairing users to the organization.
            showOkAlertDialog(
                R.string.scheduleEvent_pairUsersToOrganization,
                R.string.generic_error
            )
        }
    }

    override fun onItemsSelected(
        fragment: SearchMultipleInstallersFragment,
        installers: List<User>
    ) {
        // The creator is left out, since it is passed to the picker on its own rather than as a
        // maintainer.
        viewModel.setNewMaintainers(installers.filter { it.userId != viewModel.creator })
    }

    companion object {
        /**
         * Stores the arguments that getContentView reads back. The event type goes in by name and
         * is read back with valueOf. A null start time goes in as 0L.
         */
        fun getInstance(
            event: EventDTO?,
            selectedEventType: EventType? = null,
            accessPointId: String? = null,
            startTimeInMillis: Long? = null
        ): ScheduleEventFragment {
            val fragment = ScheduleEventFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("event", event)
                putString("accessPointId", accessPointId)
                putString("selectedEventType", selectedEventType?.name)
                putLong("startTimeInMillis", startTimeInMillis ?: 0L)
            }
            return fragment
        }
    }

}
