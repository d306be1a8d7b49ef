/*
 * Presents the email and password login form inside a parent LoginFragment and hands every login
 * attempt, typed or biometric, up to that parent as a request bundle. Field values live in
 * LoginFormViewModel, which the data-bound layout is given and which onResume copies back into the
 * views. The binding exists only between onCreateView and onDestroyView. Sign-up and
 * forgot-password presses are likewise passed to the parent.
 */
package com.dorrodor.loginsignup.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.brivemex.common.utils.JWBiometricManager
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.databinding.LoginFormFragmentBinding
import com.dorrodor.loginsignup.viewmodel.LoginFormViewModel

class LoginFormFragment : SCGenericFragment(), LoginFormFragmentActionListener {

    private val viewModel: LoginFormViewModel by lazy { LoginFormViewModel(this) }
    private var binding: LoginFormFragmentBinding? = null
    /**
     * Resolved on each access; when the fragment is not hosted by a LoginFragment this is null and
     * the delegating calls below do nothing.
     */
    private val loginFragment: LoginFragment? get() = (parentFragment as? LoginFragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginFormFragmentBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.loginFormEmail.setInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        )
        binding!!.loginFormPassword.setImeOption(EditorInfo.IME_ACTION_DONE)
        binding!!.loginFormPassword.setPasswordTransformationMethod()
        binding!!.loginFormPassword.validationListener = object :
            HeaderAndEditTextView.ValidationListener {
            // An empty value counts as valid, so an untouched field shows no error and the
            // password rules apply only once something is typed.
            override fun isValid(value: String): Boolean =
                value.isEmpty() || viewModel.isPasswordValid(value)

            override fun onShowValidationRules() {
                showOkAlertDialog(
                    R.string.signUp_setupPassword_criteria,
                    R.string.generic_warning,
                )
            }
        }
        binding!!.buttonSignUp.underline()
        // Credentials recovered through the fingerprint button go into the same request bundle as
        // a typed login, but are sent with true as the third argument, which the typed path leaves
        // at its default.
        JWBiometricManager.setupForRetrieveCredentials(
            this,
            binding!!.buttonFingerprint,
        ) { credentials ->
            val bundle = LoginRequestActivity.getBundle(
                credentials.username,
                credentials.password,
            )
            loginFragment?.onExecuteLogin(
                null,
                bundle!!,
                true,
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view hierarchy; onResume therefore reads it with safe calls.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.loginFormEmail?.apply {
            // Re-applies the values kept in the view model, so the fields show them again after
            // the view is recreated.
            setTextValue(viewModel.email)
        }
        binding?.loginFormPassword?.apply {
            setTextValue(viewModel.password)
        }
    }

    override fun onSignUpPressed() {
        // Clears any social-login user before opening the setup flow, so that flow does not see a
        // social user left over from earlier.
        settings.socialUser = null
        loginFragment?.pushFirstSetupFragment()
    }

    override fun onLoginPressed() {
        // When the view model reports missing input, only a warning dialog appears and no request
        // is sent to the parent.
        if (viewModel.isLoginAllowed().not()) {
            showOkAlertDialog(
                R.string.generic_message_fillInMissingFields,
                R.string.generic_warning,
            )
        } else {
            val bundle = LoginRequestActivity.getBundle(
                viewModel.email,
                viewModel.password,
            )
            loginFragment?.onExecuteLogin(
                null,
                bundle!!,
            )
        }
    }

    override fun onForgotPasswordPressed() {
        loginFragment?.pushForgotFragment()
    }
}
