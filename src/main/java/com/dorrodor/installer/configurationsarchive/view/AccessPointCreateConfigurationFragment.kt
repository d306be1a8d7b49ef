/*
 * Shows a dialog that creates a configuration for one access point through
 * AccessPointCreateConfigurationViewModel. getInstance builds the view model from the access
 * point's scId. Save shows a progress dialog, calls create, and then either shows the error or
 * closes the dialog.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointCreateConfigurationFragmentBinding
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointCreateConfigurationViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessPointCreateConfigurationFragment : SCDialogFragment() {

    override val title: String
        get() = R.string.accessPoint_configurationsArchives_create_title.getLocalized()

    /**
     * This is assigned only in getInstance. An instance rebuilt without it closes itself.
     */
    private lateinit var viewModel: AccessPointCreateConfigurationViewModel

    private var binding: AccessPointCreateConfigurationFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) dismiss()
    }

    /**
     * Called only after onCreate has checked that the view model exists. Cancel just closes, and
     * Save starts upload.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointCreateConfigurationFragmentBinding.inflate(inflater, container, false)

        binding?.viewModel = viewModel
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, context)) { dismiss() }
        addButton(JWLocalizer.get(R.string.generic_save, context)) { upload() }

        // Not null here, because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog holds no views after its view is destroyed.
        binding = null
    }

    private fun upload() {
        showProgressDialog()
        // The progress dialog is hidden before either outcome. A null error means success and
        // closes the dialog, and any other error keeps it open for another try.
        viewModel.create { error ->
            hideProgressDialog()
            if (error != null) {
                showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
            } else {
                dismiss()
            }
        }
    }

    companion object {
        fun getInstance(accessPoint: AccessPoint): AccessPointCreateConfigurationFragment =
            AccessPointCreateConfigurationFragment().apply {
                // Requires a non-null scId on the access point; a null one throws here, before any
                // dialog exists.
                viewModel = AccessPointCreateConfigurationViewModel(accessPoint.scId!!)
            }
    }
}
