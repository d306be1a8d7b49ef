/*
 * Asks the user to confirm removing an installer or organization, then runs the removal through
 * UserDetailViewModel. getInstance injects the view model and a success callback. The content view
 * picks one of three messages and adds a proceed button and, in popup mode only, a close button.
 * On a returned id, this dialog closes and SuccessRemoveInstallerDialogFragment opens with the
 * same callback; on null, an error alert appears.
 */
package com.dorrodor.users.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.RemoveInstallerDialogBinding
import com.dorrodor.users.viewmodel.UserDetailViewModel
import com.dorrodor.users.viewmodel.UsersListViewModel

class RemoveInstallerDialogFragment : SCDialogFragment() {

    /**
     * This callback is never invoked here; it is passed on to the success dialog.
     */
    lateinit var listenerSuccess : (installerId: String) -> Unit

    companion object {
        /**
         * Only this factory sets viewModel and listenerSuccess, so any other construction leaves
         * them unset and the dialog closes on creation.
         */
        fun getInstance(detailViewModel : UserDetailViewModel, listenerSuccess : (installerId: String) -> Unit) : RemoveInstallerDialogFragment {
            return RemoveInstallerDialogFragment().apply {
                this.viewModel = detailViewModel
                this.listenerSuccess = listenerSuccess
            }
        }
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.userDetails_removeInstaller, activity)
    }

    /**
     * Nullable so onDestroyView can drop it and avoid holding views once they are destroyed.
     */
    private var binding : RemoveInstallerDialogBinding? = null
    private lateinit var viewModel : UserDetailViewModel

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {

        val binding = RemoveInstallerDialogBinding.inflate(inflater, container, false).also { this.binding = it }

        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized || !::listenerSuccess.isInitialized) {
            dismiss()
            return binding.root
        }

        // The message is chosen in order: opened from inside an organization, then an organization
        // whitelist item (a null name becomes empty), otherwise the installer's full name.
        binding.confirmRemoveInstallerText.text =
            if (viewModel.isOpenUserDetailsFromIntoOrganization())
                JWLocalizer.get(R.string.userDetails_removeInstallerFromOrganization_popup_requestMessage, context, mapOf("fullName" to viewModel.getFullName(requireContext())))
            else if (viewModel.whitelistItem is UsersListViewModel.OrganizationWhitelistItem)
                JWLocalizer.get(
                    R.string.userDetails_removeOrganization_popup_requestMessage,
                    context,
                    mapOf("organizationName" to ((viewModel.whitelistItem as UsersListViewModel.OrganizationWhitelistItem).organization.name ?: "")))
            else
                JWLocalizer.get(R.string.userDetails_removeInstaller_popup_requestMessage, context, mapOf("fullName" to viewModel.getFullName(requireContext())))

        if (getMode() == Mode.POPUP) {
            addNegativeButton(getLocalized(R.string.generic_close)) { dismiss() }
        }
        addButton(getLocalized(R.string.userDetails_removeInstaller_popup_button_proceed)) { confirmDeleteInstaller() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun confirmDeleteInstaller() {
        showProgressDialog()
        // The progress dialog covers the asynchronous removal and is hidden in the callback
        // whatever the outcome.
        viewModel.deleteInstaller { installerDeletedId ->
            hideProgressDialog()
            // A non-null id means success; on null, this dialog stays open under the error alert
            // so the user can try again.
            installerDeletedId?.let {
                dismiss()
                // The success dialog goes through parentFragmentManager because this fragment has
                // just been dismissed.
                SuccessRemoveInstallerDialogFragment.getInstance(installerDeletedId, listenerSuccess).show(parentFragmentManager, "successRemoveInstaller")
            } ?: showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
        }
    }
}
