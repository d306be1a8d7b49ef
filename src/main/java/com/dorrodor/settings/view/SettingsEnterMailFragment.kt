/*
 * Builds in code a form for adding a secondary e-mail address: a message, a label, an e-mail field
 * and a continue button. Each text change is copied into the view model, and the button makes the
 * view model call back onNextPressed with the typed address. The address is then checked and sent
 * to the user service; on success it is merged into the stored user and the fragment is popped.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.settings.listener.EnterMailActionListener
import com.dorrodor.settings.viewmodel.SettingsEnterMailViewModel
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

/**
 * Adds an e-mail address to the account; the cloud sends it a verification e-mail.
 */
class SettingsEnterMailFragment : SCGenericFragment(), EnterMailActionListener {

    /**
     * Lazy so that it is created only after the fragment is attached, which requireActivity needs.
     */
    private val viewModel by lazy { SettingsEnterMailViewModel(requireActivity(), this) }

    override val title: String get() = getLocalized(R.string.user_settings_emails_addSecondary)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels; for example, at a density of 2.0 the padding is 32 px.
        val padding = resources.displayMetrics.density.times(16).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = viewModel.getEmailMessage() })
            addView(TextView(context).apply { text = getLocalized(R.string.user_settings_emails_addSecondary_address) })
            addView(EditText(context).apply {
                id = R.id.edit_text
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                doAfterTextChanged { viewModel.email = it?.toString() }
            })
            addView(Button(context).apply {
                id = R.id.save
                text = viewModel.getNextButtonText()
                setOnClickListener { viewModel.onNextPressed() }
            })
        }
    }

    override fun onNextPressed(email: String?) {
        // A null or badly formed address shows a warning and sends nothing.
        if (email == null || !SCUtils.isEmailValid(email)) {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            return
        }
        hideKeyboard()
        showProgressDialog()
        JWServicesFactory.userService.addSecondaryEmail(email).handleCall({ response ->
            hideProgressDialog()
            // Only the other-emails list of the stored user is replaced, and only when the
            // response carries one; with no stored user the stored value stays null.
            settings.user = settings.user?.apply { response.item?.otherEmails?.let { otherEmails = it } }
            popLastFragment()
        }, {
            hideProgressDialog()
            // The SDK's error label is used when there is one, otherwise the generic error
            // message.
            showOkAlertDialog(it.getJWErrorMessageLabel() ?: getLocalized(R.string.error_generic_message), getLocalized(R.string.generic_error))
        })
    }
}
