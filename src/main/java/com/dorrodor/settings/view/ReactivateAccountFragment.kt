/*
 * Lets the signed-in user reactivate their account after confirming their password. The view shows
 * the user's profile picture and a continue button; tapping it builds an alert dialog around a
 * password field, and the dialog's OK button stays disabled until the field's validation listener
 * sees non-empty text. OK passes the entered text to reactivateAccount, which shows a progress
 * dialog and hands the password to the view model with success and error callbacks. On success a
 * confirmation dialog finishes the activity when dismissed; on error a message is chosen from the
 * error's label, the network state or a generic fallback.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.getProfilePicture
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.RaisedButton
import com.dorrodor.settings.viewmodel.ReactivateAccountViewModel
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class ReactivateAccountFragment : SCGenericFragment() {

    private val viewModel = ReactivateAccountViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.reactivate_account_fragment, container, false)

        // Avatar
        val imageAvatar = root.findViewById<AppCompatImageView>(R.id.avatar_image)!!
        // settings.user!! throws if no user is set; otherwise the user's picture is loaded into
        // the avatar view.
        settings.user!!.getProfilePicture(requireContext(), imageAvatar)

        // Button Continue
        val buttonContinue = root.findViewById<RaisedButton>(R.id.button_continue)!!
        val fragment = this
        buttonContinue.setOnClickListener {
            // If the fragment is no longer attached to an activity when tapped, the click does
            // nothing.
            val activity = activity ?: return@setOnClickListener
            // The cast requires the host to be an SCActivity; any other host throws a
            // ClassCastException here.
            val alertDialogBuilder = AlertDialog.Builder(activity as SCActivity)
            alertDialogBuilder.setTitle(JWLocalizer.get(R.string.generic_warning, activity))
            alertDialogBuilder.setMessage(
                JWLocalizer.get(
                    R.string.account_reactivate_warning_description,
                    activity
                )
            )

            // The password view is wrapped in a LinearLayout so that the LinearLayout.LayoutParams
            // margins set below apply inside the dialog.
            val layoutInputPasswordDialog = LinearLayout(activity)
            // Inflated without a parent, so its layout parameters come only from those assigned
            // below.
            val headerAndEditTextView = inflater.inflate(
                R.layout.header_with_edit_text,
                null,
            ) as HeaderAndEditTextView

            headerAndEditTextView.setHeaderLabel(R.string.generic_password)
            headerAndEditTextView.setPasswordTransformationMethod()
            headerAndEditTextView.showSeparator()

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                marginStart = fragment.resources
                    .getDimensionPixelSize(R.dimen.margin_big)
                marginEnd = fragment.resources
                    .getDimensionPixelSize(R.dimen.margin_big)
            }

            headerAndEditTextView.layoutParams = layoutParams

            headerAndEditTextView.setPadding(
                0,
                fragment.resources.getDimensionPixelSize(R.dimen.margin_double),
                0,
                fragment.resources.getDimensionPixelSize(R.dimen.margin_double)
            )

            layoutInputPasswordDialog.addView(headerAndEditTextView)

            alertDialogBuilder.setView(layoutInputPasswordDialog)

            alertDialogBuilder.setPositiveButton(
                JWLocalizer.get(
                    R.string.generic_ok,
                    activity
                )
            ) { _, _ ->
                reactivateAccount(password = headerAndEditTextView.getValue())
            }

            alertDialogBuilder.setNegativeButton(
                JWLocalizer.get(
                    R.string.generic_cancel,
                    activity
                )
            ) { dialog, _ ->
                dialog.dismiss()
            }

            // The positive button can only be looked up after show(), which is why it is disabled
            // here rather than on the builder; it starts disabled because the field starts empty.
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.isEnabled = false

            // Enables the OK button only while a password is entered
            headerAndEditTextView.validationListener = object : HeaderAndEditTextView.ValidationListener {

                override fun onShowValidationRules() {
                }

                // Besides returning the result, this toggles the OK button: typing "a" enables it,
                // clearing back to "" disables it again.
                override fun isValid(value: String): Boolean {
                    val valid = value.isNotEmpty()
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = valid
                    return valid
                }
            }
        }

        return root
    }

    override val title: String get() {
        return getLocalized(R.string.account_reactivate)
    }

    /**
     * The progress dialog shown here is hidden at the start of both the success and the error
     * callback.
     */
    private fun reactivateAccount(password: String) {
        showProgressDialog()
        viewModel.reactivateAccount(
            password = password,
            onSuccess = {
                hideProgressDialog()
                (activity as SCActivity).showOkAlertDialog(
                    JWLocalizer.get(R.string.account_reactivate_success_message, activity),
                    JWLocalizer.get(R.string.generic_success, activity),
                    SCActivity.DialogCallBack {
                        // Runs only when the user dismisses the success dialog.
                        activity?.finish()
                    },
                    false
                )
            },
            onError = {
                hideProgressDialog()
                var errorMessage = if (it != null) it.getJWErrorMessageLabel() else null
                if (!SCUtils.isNetworkAvailable() || errorMessage == null) {
                    // Offline always shows the network message, even when the error has a label;
                    // online with no label shows the generic reactivation error; online with a
                    // label keeps that label.
                    errorMessage = if (SCUtils.isNetworkAvailable()) {
                        getLocalized(R.string.account_reactivate_error_message)
                    } else {
                        getLocalized(R.string.generic_networkUnavailable)
                    }
                }

                showOkAlertDialog(
                    errorMessage,
                    getLocalized(R.string.generic_error)
                )


            })
    }

}
