/*
 * Shows a dialog for assigning the product passed in its arguments to a user identified by an
 * email field, using InstallerAssignItemToEndUserViewModel. getInstance stores the product and a
 * maximum quantity in the arguments; lazy properties read them back and build the view model on
 * first use. getContentView inflates the binding, adds Cancel and Confirm buttons, and builds a
 * warning whose authorized-countries phrase is a link that opens
 * AuthorizedCountriesDialogFragment. Confirm runs assign, which validates, shows progress, then
 * dismisses on success or shows an error. The binding is non-null only between getContentView and
 * onDestroyView.
 */
package com.dorrodor.digitalservices.view.wallet

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.databinding.BusinessModelInstallerAssignItemToEnduserFragmentBinding
import com.dorrodor.digitalservices.viewmodel.wallet.InstallerAssignItemToEndUserViewModel
import com.dorrodor.organization.authorizedcountries.AuthorizedCountriesDialogFragment
import com.dorrodor.utils.getJWErrorMessageLabel

class InstallerAssignItemToEndUserDialogFragment : SCDialogFragment() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the !! accesses hold only while the
     * view exists.
     */
    private var binding: BusinessModelInstallerAssignItemToEnduserFragmentBinding? = null

    /**
     * Read lazily from the bundle written by getInstance; requireArguments throws
     * IllegalStateException if no arguments were set.
     */
    private val businessItemCommon by lazy {
        requireArguments().getSerializable(BUSINESS_ITEM_COMMON) as SCProductCommon
    }

    private val maxQuantity by lazy {
        // Stored with putSerializable as a boxed Int, hence the cast back.
        requireArguments().getSerializable(MAX_QUANTITY) as Int
    }

    /**
     * Built once on first access, normally from getContentView, so it captures the argument values
     * a single time and lives as long as the fragment.
     */
    private val viewModel by lazy {
        InstallerAssignItemToEndUserViewModel(businessItemCommon, maxQuantity)
    }

    companion object {
        private const val BUSINESS_ITEM_COMMON = "businessItemCommon"
        private const val MAX_QUANTITY = "maxQuantity"

        /**
         * Values go into the arguments Bundle rather than fields, because the framework recreates
         * fragments through the no-argument constructor and restores only the arguments.
         */
        fun getInstance(
            businessItemCommon: SCProductCommon,
            quantityMax: Int
        ): InstallerAssignItemToEndUserDialogFragment {
            val fragment = InstallerAssignItemToEndUserDialogFragment()
            val args = Bundle()
            args.putSerializable(BUSINESS_ITEM_COMMON, businessItemCommon)
            args.putSerializable(MAX_QUANTITY, quantityMax)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both access-right types share one title and both eSIM-renewal types share another; any other
     * type gives a null title.
     */
    override val title: String? get() {
        return when (businessItemCommon.type) {
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                getLocalized(R.string.common_label_BUSINESS_installerAssignToEndUser_title_ACCESS_RIGHT)
            }
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                getLocalized(R.string.common_label_BUSINESS_installerAssignToEndUser_title_ESIM)
            }
            else -> null
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {

        binding = BusinessModelInstallerAssignItemToEnduserFragmentBinding
            .inflate(inflater, container, false)

        binding!!.viewModel = viewModel

        binding!!.editTextEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        HeaderAndEditTextView.setValidationListener(
            binding!!.editTextEmail,
            EditTextEmailValidationListener()
        )

        // Cancel only dismisses and never touches the view model.
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, context)) {
            dismiss()
        }

        // Confirm does not dismiss by itself; assign decides whether the dialog closes.
        addButton(
            JWLocalizer.get(R.string.generic_confirm, context)
        ) {
            assign()
        }

        // The same localized link text is both substituted into the message and searched for
        // afterwards, so the two steps must use this one string.
        val authorizedCountriesString = JWLocalizer.get(
            R.string.common_label_AUTHORIZED_COUNTRIES_link,
            context
        )

        // Types outside the four listed fall back to the eSIM message, whereas title and
        // openAuthorizedCountriesDialog give null for them.
        val messageStringId : Int = when (businessItemCommon.type) {
            SCServiceType.ACCESS_RIGHT,
            SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                R.string.common_label_BUSINESS_installerAssignToEndUser_message_ACCESS_RIGHT_authorizedCountries
            }
            SCServiceType.ESIM_RENEWAL,
            SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                R.string.common_label_BUSINESS_installerAssignToEndUser_message_ESIM_authorizedCountries
            }
            else ->
                R.string.common_label_BUSINESS_installerAssignToEndUser_message_ESIM_authorizedCountries
        }

        // The link text is passed as the value for the authorizedCountries key of the message.
        val assignItemToEndUserWarning = JWLocalizer.get(
            messageStringId,
            context,
            mapOf("authorizedCountries" to authorizedCountriesString)
        )

        // First occurrence of the link text, e.g. message "Use in Countries" with link "Countries"
        // gives index 7, so the span covers 7 to 16.
        val indexOfAuthorizedCountriesString =
            assignItemToEndUserWarning.indexOf(authorizedCountriesString)

        val spannableString = SpannableStringBuilder()
        spannableString.append(assignItemToEndUserWarning)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAuthorizedCountriesDialog()
            }
        }, indexOfAuthorizedCountriesString, indexOfAuthorizedCountriesString + authorizedCountriesString.length, 0)

        with(binding!!) {
            with(textViewWarning) {
                // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
                // link text is not clickable.
                movementMethod = LinkMovementMethod.getInstance()
                // SPANNABLE buffer type keeps the clickable span attached to the displayed text.
                setText(
                    spannableString,
                    TextView.BufferType.SPANNABLE
                )
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after the view is
        // destroyed.
        binding = null
    }

    private fun assign() {
        // On missing fields the warning is shown and nothing else runs, so no progress dialog is
        // left to hide.
        if (!viewModel.canAssign()) {
            showOkAlertDialog(
                R.string.generic_message_fillInMissingFields,
                R.string.generic_warning
            )
            return
        }

        showProgressDialog()

        // The callback hides progress first for both outcomes; a null error means success and
        // closes the dialog, otherwise an alert shows the error's label with the generic error
        // message.
        viewModel.assign { e ->
            hideProgressDialog()

            if (e == null) {
                dismiss()
            } else {
                showOkAlertDialog(
                    e.getJWErrorMessageLabel(),
                    R.string.error_generic_message,
                    R.string.generic_error
                )
            }
        }
    }

    /**
     * Reached from the warning link; for types without a matching From value it returns before
     * showing anything.
     */
    private fun openAuthorizedCountriesDialog() {

        // Only access rights and eSIMs have authorized countries to show.
        val from = when (businessItemCommon.type) {
                    SCServiceType.ACCESS_RIGHT,
                    SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> {
                        AuthorizedCountriesDialogFragment.Companion.From.ASSIGN_ACCESS_RIGHT
                    }
                    SCServiceType.ESIM_RENEWAL,
                    SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> {
                        AuthorizedCountriesDialogFragment.Companion.From.ASSIGN_ESIM
                    }
                    else -> null
                } ?: return
        // Shown through childFragmentManager so it is nested under this dialog fragment.
        AuthorizedCountriesDialogFragment
            .newInstance(from)
            .show(childFragmentManager, "AuthorizedCountriesDialogFragment")
    }

}
