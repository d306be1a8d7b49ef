/*
 * Shows a dialog where the user picks one of their roles from a spinner and saves it through
 * ImportDataOrganizationViewModel. On opening it fills the spinner and shows a progress dialog. It
 * loads the user and fills the spinner again once the roles arrive. Save first checks canSave. On
 * success it dismisses the dialog and runs the onSave callback; on failure it shows the error's
 * message or a generic one.
 */
package com.dorrodor.settings.view.import_data_organization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.ImportDataOrganizationFragmentBinding
import com.dorrodor.utils.Settings

class ImportDataOrganizationFragment: SCDialogFragment() {

    private var binding: ImportDataOrganizationFragmentBinding? = null
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = ImportDataOrganizationFragmentBinding.inflate(inflater)
        binding!!.viewModel = viewModel
        // Fills the spinner with whatever roles the view model holds before loading; the call in
        // the loadUser callback replaces them.
        setupSpinner()

        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
            dismiss()
        }

        addButton(JWLocalizer.get(R.string.generic_save, activity)) {
            if (viewModel.canSave()) {
                showProgressDialog()
                viewModel.save { success, error ->
                    hideProgressDialog()
                    if (success) {
                        dismiss()
                        onSave()
                    } else {
                        // Errors without a message, or a null error, fall back to the generic
                        // text.
                        val msg = error?.message ?: getLocalized(R.string.error_generic_message)
                        showOkAlertDialog(msg, getLocalized(R.string.generic_error))
                    }
                }
            } else {
                // Nothing is sent and the dialog stays open when required fields are missing.
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            }
        }

        showProgressDialog()
        // Refresh the spinner once the user's roles are loaded
        viewModel.loadUser {
            setupSpinner()
            hideProgressDialog()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val title: String get() = getLocalized(R.string.common_label_IMPORT_DATA)

    private fun setupSpinner() {
        val roles = viewModel.roles
        // The safe call skips the update if the view was already destroyed when loadUser
        // completes.
        binding?.spinnerOrganizations?.setup(roles.map { it.getLocalizedDescription(requireContext()) }, this)
    }



    override val screenSizeRationH: Float = 0.6f

    /**
     * Created on first access, which happens in getContentView while the fragment has a context.
     */
    private val viewModel by lazy {
        ImportDataOrganizationViewModel( Settings.get(context))
    }

    /**
     * No-op by default; it runs only after a successful save, right after dismiss.
     */
    var onSave: () -> Unit = {}

    companion object {
        fun newInstance(onSave: () -> Unit) = ImportDataOrganizationFragment().apply { this.onSave = onSave }
    }
}
