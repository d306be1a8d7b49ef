/*
 * Dialog that asks for a name and archives a timer profile with its time bands and special days.
 * newInstance packs every input into the arguments bundle; the view model is built lazily from
 * that bundle plus the timeband service. Editing the name updates the view model and re-checks
 * whether Save is enabled. Save checks the archive-validity flag, then calls archive
 * asynchronously behind a progress dialog. On success it closes and posts ARCHIVE_TIMEBAND with
 * DONE set to true; otherwise it shows an error alert.
 */
package com.dorrodor.timeband.archive_timeband

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.databinding.DialogArchiveTimerProfileBinding
import com.dorrodor.timeband.archive_timeband.viewmodel.ArchiveTimerProfileDialogViewModel
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Fragment for rendering archive Timer Profiles Form items.
 */
class ArchiveTimerProfileDialogFragment : SCDialogFragment() {

    override val title: String get() = JWLocalizer.get(R.string.common_label_TIMEBAND_archivePopup_title, activity)

    /**
     * Both view references live only between getContentView and onDestroyView, which clears them.
     */
    private var binding: DialogArchiveTimerProfileBinding? = null
    private var saveButton: FlatButton? = null

    /**
     * Built on first access, which is the name lookup in getContentView, so arguments must already
     * be set. A missing or wrongly typed name becomes an empty string, and missing lists become
     * empty lists.
     */
    private val viewModel: ArchiveTimerProfileDialogViewModel by viewModels {
        ArchiveTimerProfileDialogViewModel.Factory(
            requireArguments().getSerializable(NAME) as? String ?: "",
            requireArguments().getSerializable(TIMEBANDS) as? List<TimeBand> ?: emptyList(),
            requireArguments().getSerializable(SPECIALDAYS) as? List<SpecialDay> ?: emptyList(),
            JWServicesFactory.AccessAutomation.timebandService,
            this
        )
    }

    override val screenSizeRationH: Float get() {
        // Returns 0.8 in installer mode and 0.5 otherwise.
        return if (AvailableFeaturesChecker.isInstallerMode()) 0.8f else 0.5f
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)
        val binding = DialogArchiveTimerProfileBinding.inflate(inflater, container, false).also { this.binding = it }

        // The initial text comes from the view model, which took it from the NAME argument.
        binding.nameField.setTextValue(viewModel.nameValue)
        binding.nameField.binding.editText.inputType = InputType.TYPE_CLASS_TEXT

        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dismiss() }

        saveButton = addButton(JWLocalizer.get(R.string.generic_save, activity), color = SCColor.scRed) {
            // Archiving is only allowed when the profile was flagged as valid for archive
            if (requireArguments().getSerializable(IS_VALID_FOR_ARCHIVE) as Boolean) {
                // The progress dialog is shown before the asynchronous call and hidden in its
                // callback, whatever the outcome.
                showProgressDialog()
                viewModel.archive { success, error ->
                    hideProgressDialog()
                    if (success) {
                        dismiss()
                        // Listeners registered for ARCHIVE_TIMEBAND get DONE = true only after a
                        // successful archive.
                        setFragmentResult(ARCHIVE_TIMEBAND, bundleOf(DONE to true))
                    } else {
                        // Uses the label from the returned error when one exists; otherwise it
                        // falls back to the generic error message.
                        showOkAlertDialog(
                            error?.getJWErrorMessageLabel(),
                            R.string.error_generic_message,
                            R.string.generic_error
                        )
                    }
                }
            } else {
                // Invalid profiles never reach the view model; only this alert is shown.
                showOkAlertDialog(
                    R.string.common_label_TIMEBAND_automationArchive_isNotValid_error,
                    R.string.generic_error
                )
            }
        }

        binding.nameField.listener = (object : HeaderView.HeaderListener {
            override fun onValueChanged(value: String) {
                viewModel.onNameChanged(value)
                // Save stays enabled only while the view model reports the form as valid after
                // each edit.
                saveButton?.isEnabled = viewModel.isFormValid()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener fires only on changes, so the initial enabled state is set here once the
        // view exists.
        saveButton?.isEnabled = viewModel.isFormValid()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        saveButton = null
    }

    companion object {
        /**
         * These keys are shared by newInstance, the view model factory and listeners for the
         * fragment result.
         */
        val ARCHIVE_TIMEBAND = "archive_timeband"
        val NAME = "name"
        val TIMEBANDS = "timebands"
        val SPECIALDAYS = "specialdays"
        val DONE = "done"
        val IS_VALID_FOR_ARCHIVE = "isValidForArchive"

        /**
         * A null name is stored as-is and becomes an empty string when the view model is built.
         */
        fun newInstance(
            name: String?,
            timeBands: List<TimeBand>,
            specialDays: List<SpecialDay>,
            isValidForArchive: Boolean
        ): ArchiveTimerProfileDialogFragment {
            return ArchiveTimerProfileDialogFragment().apply {
                arguments = bundleOf(
                    NAME to name,
                    TIMEBANDS to timeBands,
                    SPECIALDAYS to specialDays,
                    IS_VALID_FOR_ARCHIVE to isValidForArchive
                )
            }
        }
    }
}
