/*
 * Builds the account-deletion screen: a message chosen by installer mode and the user's linked
 * roles, a tappable link that opens password editing, the user's avatar and a continue button.
 * Pressing continue first runs checkCanDelete, which stops the flow when a role carries an
 * organization id. Otherwise a confirmation dialog asks for the password, and its OK button is
 * enabled only while the password field reports itself valid. Confirming calls
 * DeleteAccountViewModel.deleteUser with the password and two callbacks: success clears local
 * state and returns to login, failure shows an error dialog. The code reads the shared
 * settings.user object throughout and dereferences it with !!, so it expects a user to be loaded.
 */
package com.dorrodor.settings.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.brivemex.common.synchronizer.JWSynchronizer
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.SocialNetworkEngine
import com.dorrodor.R
import com.dorrodor.business.model.getProfilePicture
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.RaisedButton
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.settings.viewmodel.DeleteAccountViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class DeleteAccountFragment : SCGenericFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.delete_account_fragment, container, false)
        // One view model is created per inflated view and captured by the dialog's OK handler
        // below.
        val model = DeleteAccountViewModel()
        // In installer mode the installer text is shown, with a second line added when the user
        // also has end-user roles. Otherwise the end-user text is shown, with a line added when
        // installer roles exist. Without the extra role, an empty string is appended.
        view.findViewById<TextView>(R.id.labelDelete)!!.setText(
            if (AvailableFeaturesChecker.isInstallerMode()) {
                JWLocalizer.get(com.dorrodor.R.string.common_label_DELELE_ACCOUNT_message_installer, context) +
                        if (settings.user!!.hasEnduserRoles()) {
                            "\n" + JWLocalizer.get(com.dorrodor.R.string.common_label_DELELE_ACCOUNT_message_installer_enduserLinked, context)
                        } else {
                            ""
                        }
            } else {
                JWLocalizer.get(com.dorrodor.R.string.common_label_DELELE_ACCOUNT_message_enduser, context) +
                        if (settings.user!!.hasInstallerRoles()) {
                            "\n" + JWLocalizer.get(com.dorrodor.R.string.common_label_DELELE_ACCOUNT_message_enduser_installerLinked, context)
                        } else {
                            ""
                        }
            }

        )

        val labelSetPassword = view.findViewById<TextView>(R.id.labelChangePw)!!
        val changePassword = JWLocalizer.get(com.dorrodor.R.string.common_label_settings_delete_account_error_setPassword_link, context)
        // The link text is substituted into the label under the "goHere" key, which is why it can
        // be searched for in the result below.
        val labelError = JWLocalizer.get(com.dorrodor.R.string.common_label_settings_delete_account_error_setPassword, context, mapOf("goHere" to changePassword))

        val ssb = labelError as CharSequence
        // indexOf returns -1 when the link text does not occur in the label.
        val spanStart: Int = ssb.indexOf(changePassword)
        // Example: if the link text starts at index 20 and is 9 characters long, the span covers
        // indices 20 up to 29, with the end excluded.
        val spanFinish: Int = spanStart + changePassword.length
        val span = SpannableStringBuilder()
        span.append(ssb)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity, EditUserActivity::class.java)
                // A user who already has a password gets the change-password form, and a user
                // without one gets the form for setting a new password.
                if (settings.user!!.hasPassword()) {
                    intent.putExtra("extra_form_type", EditUserFragment.EditForm.PASSWORD)

                } else {
                    intent.putExtra("extra_form_type", EditUserFragment.EditForm.NEW_PASSWORD)
                }

                startActivity(intent)
            }

        }, spanStart, spanFinish, 0)

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        labelSetPassword.movementMethod = LinkMovementMethod.getInstance()
        labelSetPassword.setText(span, TextView.BufferType.SPANNABLE)

        settings.user!!.getProfilePicture(requireActivity(), view.findViewById<AppCompatImageView>(R.id.avatar_image)!!)

        view.findViewById<RaisedButton>(R.id.button_continue)!!.setOnClickListener {
            // The role check runs before any dialog is built, so a blocked user sees only its
            // warning.
            if (!checkCanDelete()) return@setOnClickListener
            val builder = AlertDialog.Builder(
                activity as SCActivity
            )
            builder.setTitle(
                JWLocalizer.get(
                    com.dorrodor.R.string.generic_warning,
                    activity
                )
            )
            builder.setMessage(
                JWLocalizer.get(
                    com.dorrodor.R.string.common_settings_DELETE_ACCOUNT_MESSAGE,
                    activity
                )
            )
            val layout = LinearLayout(activity)
            // Inflated with a null parent because it is added to the dialog's own LinearLayout
            // below.
            val password =
                inflater.inflate(R.layout.header_with_edit_text, null) as HeaderAndEditTextView
            password.setHeaderLabel(com.dorrodor.R.string.generic_password)
            password.setPasswordTransformationMethod()
            password.showSeparator()
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The side margins inset the password field from the dialog edges.
            layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.margin_big)
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.margin_big)
            password.layoutParams = layoutParams
            password.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.margin_double),
                0,
                resources.getDimensionPixelSize(R.dimen.margin_double)
            )
            layout.addView(password)
            builder.setView(layout)
            builder.setPositiveButton(
                JWLocalizer.get(
                    com.dorrodor.R.string.generic_ok,
                    activity
                )
            ) { _, _ ->

                showProgressDialog()
                // The password is read when OK is pressed, not when the dialog is opened.
                model.deleteUser(password.getValue(), {
                    hideProgressDialog()
                    // Local settings, the synchronizer and the social network sessions are all
                    // cleared before the broadcast and navigation, so the login screen starts from
                    // a logged-out state.
                    settings.softReset(activity)
                    JWSynchronizer.clear()
                    SocialNetworkEngine.logoutAll()
                    activity?.sendBroadcast(Intent("invalidAuthentication"))
                    // The current activity is finished, and then LoginActivity is started from
                    // this fragment.
                    activity?.finish()
                    val intent = Intent(activity, LoginActivity::class.java)
                    startActivity(intent)
                }, {
                    hideProgressDialog()
                    // The server label is kept only while the network is available and a label
                    // could be extracted. When offline, the network-unavailable text is shown;
                    // when online with no label, the generic deletion error is shown.
                    var errorMessage = it?.getJWErrorMessageLabel()
                    if (!SCUtils.isNetworkAvailable() || errorMessage == null) {
                        errorMessage =
                            if (SCUtils.isNetworkAvailable()) getLocalized(
                                com.dorrodor.R.string.account_delete_error_message
                            ) else
                                getLocalized(com.dorrodor.R.string.generic_networkUnavailable)
                    }
                    showOkAlertDialog(errorMessage, getLocalized(R.string.generic_error))

                })
            }
            builder.setNegativeButton(
                JWLocalizer.get(
                    com.dorrodor.R.string.generic_cancel,
                    activity
                )
            ) { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
            // Dialog buttons exist only after show(), so this lookup has to follow dialog.show().
            val okButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // OK starts disabled, so nothing can be submitted until the validation listener first
            // reports true.
            okButton.isEnabled = false
            password.validationListener = object : HeaderAndEditTextView.ValidationListener {
                override fun onValidationChanged(isValid: Boolean) {
                    // the OK button is only enabled while the entered password is valid
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = isValid
                }
            }

        }
        return view
    }

    /**
     * The localized title is built again on each read of this property.
     */
    override val title: String get() {
        return getLocalized(com.dorrodor.R.string.account_delete)
    }

    /**
     * @return true if is allowed to delete the account, false otherwise
     */
    private fun checkCanDelete(): Boolean {
        //check if he is a registered installer
        settings.user?.roles?.let { roles ->
            if (roles.isNotEmpty()) {
                roles.forEach { role ->
                    if (role.organizationId != null) {
                        //cannot delete it
                        showOkAlertDialog(
                            com.dorrodor.R.string.common_label_DELELE_ACCOUNT_message_installer_cannotDelete,
                            com.dorrodor.R.string.generic_warning,
                        )
                        return false
                    }
                }
            }
        }
        return true

    }
}
