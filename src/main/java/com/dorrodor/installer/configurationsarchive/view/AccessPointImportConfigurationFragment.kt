/*
 * Shows a dialog for importing a file under a chosen name onto a selected access point, with the
 * upload itself done by the view model. getInstance must be used to create it, since it is the
 * only place the view model is set. The content view binds that view model, prefills the name
 * field and sets up an access point picker. Save only proceeds once an access point is picked. It
 * then shows progress until the upload completes, and on success it closes and refreshes the
 * enclosing archive list.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointImportConfigurationFragmentBinding
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointImportConfigurationViewModel
import com.dorrodor.search.accesspoint.AccessPointSearchDialogFragment
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.File

class AccessPointImportConfigurationFragment: SCDialogFragment() {
    /**
     * Nullable so it can be cleared in onDestroyView, which stops the fragment holding the old
     * view hierarchy.
     */
    private var binding: AccessPointImportConfigurationFragmentBinding? = null
    private lateinit var viewModel: AccessPointImportConfigurationViewModel

    override val title: String get() =
        getLocalized(R.string.accessPoint_configurationsArchives_import_title)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            dismiss()
            return null
        }
        binding = AccessPointImportConfigurationFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@AccessPointImportConfigurationFragment.viewModel

            editTextName.setTextValue(this@AccessPointImportConfigurationFragment.viewModel.selectedName)

            autoCompleteAccessPoint.setup(AccessPointSearchDialogFragment(true), false, childFragmentManager)
            // Starts with no access point, so Save shows the missing-fields warning until the user
            // picks one.
            autoCompleteAccessPoint.setSelected(null, false)
        }
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, context)) {
            dismiss()
        }
        addButton(JWLocalizer.get(R.string.generic_save, context)) {
            if(viewModel.selectedAccessPoint == null) {
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            } else {
                upload()
            }
        }

        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun upload() {
        showProgressDialog()
        viewModel.upload { error ->
            hideProgressDialog()
            if(error != null) {
                showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
            } else {
                // The parent list is refreshed only when this dialog sits in an
                // AccessPointConfigurationsArchiveListFragment; under any other parent, success
                // just closes the dialog.
                dismiss()

                val parent: AccessPointConfigurationsArchiveListFragment? = parentFragment as? AccessPointConfigurationsArchiveListFragment
                parent?.updateListView(true)
            }
        }
    }

    companion object {
        fun getInstance(file: File, fileName: String): AccessPointImportConfigurationFragment {
            val fragment = AccessPointImportConfigurationFragment()
            fragment.viewModel = AccessPointImportConfigurationViewModel(file, fileName)
            return fragment
        }
    }
}
