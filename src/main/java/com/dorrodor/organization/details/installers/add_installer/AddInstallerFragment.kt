/*
 * Shows a dialog for inviting an installer to an organization. It displays a warning with a
 * tappable authorized-countries phrase, a search field for choosing an installer, and Cancel and
 * OK buttons. newInstance creates the view model from the organization id, and that view model is
 * bound to the layout. OK checks viewModel.isValid and then calls addUser; on success the dialog
 * closes and a confirmation alert runs onCompleted. The binding exists only between getContentView
 * and onDestroyView, and the lateinit fields must be set through newInstance before the view is
 * built.
 */
package com.dorrodor.organization.details.installers.add_installer

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.databinding.AddInstallerFragmentBinding
import com.dorrodor.organization.authorizedcountries.AuthorizedCountriesDialogFragment
import com.dorrodor.search.installer.InstallerSearchDialogFragment
import com.dorrodor.search.installer.InstallerSearchResultsViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

class AddInstallerFragment : SCDialogFragment() {

    companion object {
        /**
         * Sets the callback, view model and privacy flag directly on the new instance.
         * withPrivacyRestriction defaults to false and is passed into the installer search mode.
         */
        fun newInstance(
                organizationId: String,
                withPrivacyRestriction: Boolean = false,
                onCompleted: () -> Unit
        ): AddInstallerFragment =
                AddInstallerFragment()
                        .apply {
                            this.onCompleted = onCompleted
                            this.viewModel = AddInstallerViewModel(organizationId)
                            this.withPrivacyRestriction = withPrivacyRestriction
                        }
    }

    /**
     * Nullable so it can be released in onDestroyView; it is non-null only while the content view
     * exists.
     */
    private var binding: AddInstallerFragmentBinding? = null
    private lateinit var viewModel: AddInstallerViewModel
    /**
     * Called only from the success alert's callback, after this dialog has already been dismissed.
     */
    lateinit var onCompleted: () -> Unit
    private var withPrivacyRestriction = false

    override val title: String get() = JWLocalizer.get(R.string.common_label_INVITE_INSTALLER, activity)

    override fun getContentView(
            inflater: LayoutInflater,
            container: ViewGroup
    ): View {
        setHasOptionsMenu(true)
        binding = AddInstallerFragmentBinding.inflate(
                inflater,
                container,
                false
        )
        binding?.viewModel = viewModel
        binding?.let { binding ->
            // Display the warning
            val authorizedCountriesText = JWLocalizer.get(R.string.common_label_AUTHORIZED_COUNTRIES_link, context)
            val warningMessage = JWLocalizer.get(
                    R.string.common_label_ADD_INSTALLER_message,
                    context,
                    mapOf("authorizedCountries" to authorizedCountriesText)
            )

            // The !! assertions throw if either localized string is null. The span covers the
            // first occurrence of the link text: if it starts at index 20 and is 21 characters
            // long, the clickable range is 20 to 41.
            val messageSpan = warningMessage!!.indexOf(authorizedCountriesText!!)
            val spannableMessage = SpannableStringBuilder()
            spannableMessage.append(warningMessage)
            // A flag value of 0 applies no extra span inclusion flags.
            spannableMessage.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openAuthorizedCountriesDialog()
                    }
                },
                messageSpan, messageSpan + authorizedCountriesText.length,
                0
            )
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding.textViewWarning.movementMethod = LinkMovementMethod.getInstance()
            binding.textViewWarning.setText(spannableMessage, TextView.BufferType.SPANNABLE)

            // Setup the lookup search field
            binding.searchUserField.setup(
                    InstallerSearchDialogFragment(
                            InstallerSearchResultsViewModel.Mode.SearchInstallers(withPrivacyRestriction),
                            viewModel.organizationId
                    ),
                    false,
                    childFragmentManager
            )

            // Setup the dialog buttons
            addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
                dismiss()
            }

            addButton(JWLocalizer.get(R.string.generic_ok, activity)) {
                // Validation runs before the progress dialog, so invalid input never starts a
                // request and shows the fill-in warning instead.
                if (viewModel.isValid) {
                    showProgressDialog()
                    // success is nullable, and only an explicit true counts as success. A null or
                    // false result shows the error's label, or the generic message when that label
                    // is absent.
                    viewModel.addUser { success, error ->
                        hideProgressDialog()
                        if (success == true) {
                            dismiss()
                            showOkAlertDialog(
                                    getLocalized(R.string.organization_requestSent) + "\n" + getLocalized(R.string.organization_syncOrganization_message),
                                    getLocalized(R.string.generic_success),
                                    SCActivity.DialogCallBack { onCompleted() }
                            )
                        } else {
                            showOkAlertDialog(
                                    error?.getJWErrorMessageLabel(),
                                    R.string.error_generic_message,
                                    R.string.generic_error
                            )
                        }
                    }
                } else {
                    showOkAlertDialog(
                            R.string.generic_message_fillInMissingFields,
                            R.string.generic_warning
                    )
                }
            }
        }

        // binding was assigned earlier in this method, so the assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
    }

    private fun openAuthorizedCountriesDialog() {
        // Shown on childFragmentManager so the countries dialog is managed under this dialog
        // rather than under the host activity.
        AuthorizedCountriesDialogFragment.newInstance(AuthorizedCountriesDialogFragment.Companion.From.ORGANIZATION_ADD_INSTALLER)
                .show(childFragmentManager, "AuthorizedCountriesDialogFragment")
    }
}
