/*
 * Shows a dialog for accepting the agreements and sends the acceptance down one of two paths,
 * chosen by the launch arguments. In sign-up, the view model is told to prepare, and its
 * continueSignup callback starts email verification with the stored user fields. In editing, a
 * progress dialog is shown, the view model edits the agreement, and its updateTermsSuccess or
 * errorUpdateTerms callback leads to saving the consent data or to an error alert. The view model
 * receives this fragment as its listener, so these callbacks, and the openTermsCondition and
 * openPrivacyPolicy requests, arrive here. Activity results are offered first to the logout
 * manager, then to the email verification manager.
 */
package com.dorrodor.termsAgreement.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.synchronizer.JWSynchronizer
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.SocialNetworkEngine
import com.brivemex.sdk.api.common.ErrorCode
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCLoadingActivity
import com.dorrodor.databinding.TermsConditionAgreementsBinding
import com.dorrodor.firstsetup.view.EmailVerificationActivity
import com.dorrodor.firstsetup.view.FirstSetupFragment
import com.dorrodor.firstsetup.view.LegalFragmentsProvider
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.loginsignup.view.LoginFragment
import com.dorrodor.settings.view.LogoutRequestActivity
import com.dorrodor.termsAgreement.listener.Listener
import com.dorrodor.termsAgreement.viewmodel.TermsConditionAgreementViewModel
import com.dorrodor.utils.AvailableFeaturesChecker.isInstallerForSmartphone
import com.dorrodor.utils.AvailableFeaturesChecker.isInstallerMode
import com.dorrodor.utils.AvailableFeaturesChecker.isTablet
import com.dorrodor.utils.WebexManager
import com.dorrodor.utils.getJWErrorMessageLabel
import timber.log.Timber

/**
 * Dialog fragment that also serves as the view model's Listener, turning its callbacks into
 * navigation, alerts and activity launches.
 */
class TermsConditionAgreementFragment : SCDialogFragment(), Listener {

    companion object {
        const val TAG = "TermsConditionAgreementFragment"
        const val ACTION_SUCCESSFULLY_UPDATED_AGREEMENTS = "successfully_updated_agreements"
        private const val EXTRA_SIGN_UP = "extraSignUp"
        private const val EXTRA_FROM_INVALID_ROLE = "fromInvalidRole"
        private const val EXTRA_FROM_LOGIN = "fromLogin"

        private const val EXTRA_FIRST_NAME = "first_name"
        private const val EXTRA_LAST_NAME = "last_name"
        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_PASSWORD = "password"
        private const val EXTRA_COUNTRY_CONFIG = "countryConfig"

        @JvmOverloads
        fun newInstance(extraSignUp: Boolean,
                        fromInvalidRole: Boolean,
                        fromLogin: Boolean,
                        firstName: String? = null,
                        lastName: String? = null,
                        email: String? = null,
                        psw: String? = null,
                        countryConfig: String? = null): TermsConditionAgreementFragment {
            val f = TermsConditionAgreementFragment()
            val b = Bundle()
            b.putBoolean(EXTRA_SIGN_UP, extraSignUp)
            b.putBoolean(EXTRA_FROM_INVALID_ROLE, fromInvalidRole)
            b.putBoolean(EXTRA_FROM_LOGIN, fromLogin)
            b.putString(EXTRA_FIRST_NAME, firstName)
            b.putString(EXTRA_LAST_NAME, lastName)
            b.putString(EXTRA_EMAIL, email)
            b.putString(EXTRA_PASSWORD, psw)
            b.putString(EXTRA_COUNTRY_CONFIG, countryConfig)
            f.arguments = b
            return f
        }

    }

    /********************** VARIABLES **********************/

    private var binding: TermsConditionAgreementsBinding? = null
    /**
     * Null until getContentView runs; a new instance is built each time the view is created.
     */
    internal var viewModel: TermsConditionAgreementViewModel? = null

    /**
     * Assigned only in getContentView when fromSignUp is true. Otherwise it stays null, and
     * continueSignup and the email branch of onActivityResult do nothing.
     */
    private var managerEmailVerification: EmailVerificationActivity.Manager? = null

    /**
     * Missing arguments or a missing key both give false; lazy reads the Bundle once, on first
     * access.
     */
    private val fromSignUp by lazy { arguments?.getBoolean(EXTRA_SIGN_UP, false) ?: false }
    val fromInvalidRole by lazy { arguments?.getBoolean(EXTRA_FROM_INVALID_ROLE, false) ?: false }
    private val fromLogin by lazy { arguments?.getBoolean(EXTRA_FROM_LOGIN, false) ?: false }

    /**
     * True while a legal document is pushed into the legal frame in non-installer mode; hideLegal
     * resets it.
     */
    var legalDocShow = false

    /**
     * Built on first access, which at the latest happens in onActivityResult; the activity is
     * captured at that moment.
     */
    private val logoutManager: LogoutRequestActivity.Manager by lazy {
        LogoutRequestActivity.Manager(activity).apply {
            listener = object : SCLoadingActivity.SCLoadingActivityListener<Void, ErrorCode> {
                override fun onSuccess(result: Void?) {
                    // On logout success, the local state is reset before the broadcast, finish and
                    // relaunch of LoginActivity. with(activity ?: return) skips those three steps
                    // when the fragment is detached.
                    settings.softReset(activity)
                    JWSynchronizer.clear()
                    SocialNetworkEngine.logoutAll()
                    WebexManager.stopAll()
                    with(activity ?: return) {
                        sendBroadcast(Intent("invalidAuthentication"))
                        finish()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                }

                override fun onFailed(result: ErrorCode?) {
                    Timber.d("onFailed: ")
                }
            }
        }
    }

    /********************** OVERRIDE FROM SCDialogFragment **********************/

    override val title get() = JWLocalizer.get(R.string.common_label_AGREEMENT, activity)

    /**
     * Height ratio: 0.95 only on a non-tablet in installer-for-smartphone mode; a tablet always
     * gets 0.9 because the inner if yields false.
     */
    override val screenSizeRationH: Float =
        if (if (isTablet) false else isInstallerForSmartphone) {
            0.95f
        } else {
            0.9f
        }

    /**
     * Width ratio: tablet 0.8; otherwise 0.95 for installer-for-smartphone and 0.9 for everything
     * else.
     */
    override val screenSizeRationW: Float =
        if (isTablet) {
            0.8f
        } else {
            if (isInstallerForSmartphone) 0.95f else 0.9f
        }

    /**
     * Installer mode uses the popup layout with dialog buttons; every other case uses the normal
     * layout with the binding's own accept button.
     */
    override fun getMode(): Mode =
        if (isInstallerMode) Mode.POPUP else Mode.NORMAL

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Non-cancelable, so the dialog can only close through back(), dismiss or the flows below.
        isCancelable = false

        binding = TermsConditionAgreementsBinding.inflate(inflater, container, false)
            .apply {
                // The also block explicitly stores the same instance in the fragment's field,
                // since inside apply an unqualified name can resolve to a binding member.
                viewModel = TermsConditionAgreementViewModel(
                    settings = settings,
                    listener = this@TermsConditionAgreementFragment,
                    fromSignUp = fromSignUp,
                    fromInvalidRole = fromInvalidRole,
                    mode = getMode()
                ).also {
                    this@TermsConditionAgreementFragment.viewModel = it
                }
                if (fromSignUp) {
                    // During sign-up the in-layout title shows only in normal mode; popup mode
                    // hides it.
                    textViewTitleAgreement.visibility = if (getMode() == Mode.NORMAL) View.VISIBLE else View.GONE
                    managerEmailVerification = EmailVerificationActivity.Manager(activity).apply {
                        listener = object : SCLoadingActivity.SCLoadingActivityListener<User, ErrorCode> {
                            // Verification succeeded: close this dialog, clear the privacy-policy
                            // flag and show the login selection. Outside installer mode the
                            // LoginFragment is looked up among sibling fragments; in installer
                            // mode it is the grandparent fragment.
                            override fun onSuccess(result: User) {
                                dismiss()
                                (activity as? LoginActivity)?.showingPP = false
                                if (!isInstallerMode) {
                                    parentFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.let { loginFrag ->
                                        loginFrag.pushLoginSelectFragment()
                                    }
                                } else {
                                    (parentFragment?.let { fm -> fm.parentFragment as? LoginFragment })?.pushLoginSelectFragment()
                                }
                            }

                            override fun onFailed(result: ErrorCode?) {
                                // Only the two "already exists" codes produce an alert; any other
                                // failure code leaves the dialog as it is.
                                if (result == ErrorCode.JW_USER_ALREADY_EXISTS || result == ErrorCode.JW_USERNAME_ALREADY_USED) {
                                    (activity as? LoginActivity)?.showingPP = false
                                    AlertDialog.Builder(activity).apply {
                                        setMessage(JWLocalizer.get(R.string.user_settings_error_usernameAlreadyUsed, activity))
                                        setCancelable(false)
                                        // "Go to login" finds the LoginFragment the same way as
                                        // onSuccess, then closes both dialogs.
                                        setPositiveButton(JWLocalizer.get(R.string.generic_goToLogin, activity)) { dialog, _ ->
                                            if (!isInstallerMode) {
                                                parentFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.let { loginFrag ->
                                                    loginFrag.pushLoginSelectFragment()
                                                }
                                            } else {
                                                (parentFragment?.let { fm -> fm.parentFragment as? LoginFragment })?.pushLoginSelectFragment()
                                            }
                                            dialog.dismiss()
                                            this@TermsConditionAgreementFragment.dismiss()
                                        }
                                        // "OK" backs out of first setup, through the
                                        // LoginFragment's firstSetupFragment or through a
                                        // FirstSetupFragment parent in installer mode.
                                        setNegativeButton(JWLocalizer.get(R.string.generic_ok, activity)) { dialog, _ ->
                                            if (!isInstallerMode) {
                                                parentFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.let { loginFrag ->
                                                    loginFrag.firstSetupFragment?.onBackPressed()
                                                }
                                            } else {
                                                (parentFragment as? FirstSetupFragment)?.onBackPressed()
                                            }
                                            dialog.dismiss()
                                            this@TermsConditionAgreementFragment.dismiss()
                                        }
                                        // Any other way the alert closes also closes this
                                        // fragment, so it is never left open behind the alert.
                                        setOnDismissListener { this@TermsConditionAgreementFragment.dismiss() }
                                    }.create().show()
                                }
                            }

                        }
                    }
                }

                acceptBtn.setOnClickListener {
                    processAgreement()
                }
            }

        // Popup mode adds dialog buttons. The accept handler checks isContinueButtonEnable again
        // before processing, and close goes through back() so the invalid-role logout rule
        // applies.
        if (getMode() == Mode.POPUP) {
            val positiveButton = addButton(getLocalized(R.string.generic_accept)) {
                if (viewModel?.isContinueButtonEnable() == true) processAgreement()
            }
            addNegativeButton(getLocalized(R.string.generic_close)) {
                back()
            }

            // Sets the initial enabled state, then keeps it in step with the checkboxes through
            // agreementChecksChanged, which onDestroy clears.
            positiveButton?.isEnabled = viewModel?.isContinueButtonEnable() ?: false
            viewModel?.agreementChecksChanged = {
                positiveButton?.isEnabled = viewModel?.isContinueButtonEnable() ?: false
            }
        }

        // binding was assigned above in this call, so the assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, binding is null and the binding?. calls in hideLegal and the
        // open methods do nothing.
        binding = null
    }

    /********************** PRIVATE METHODS **********************/

    private fun processAgreement() {
        // The sign-up path shows no progress dialog. The edit path shows one, which
        // errorUpdateTerms or the saveGartetroData callback hides.
        if (fromSignUp) {
            // Sign-up: the view model prepares the data and then calls continueSignup on this
            // listener.
            viewModel?.prepareForSignup()
        } else {
            // The progress dialog stays up until errorUpdateTerms or the saveGartetroData callback
            // hides it.
            showProgressDialog()
            viewModel?.editAgreement()
        }
    }

    /********************** OVERRIDDEN METHODS **********************/

    override fun errorUpdateTerms() {
        // Hides the progress dialog opened in processAgreement before the error alert is shown.
        hideProgressDialog()
        (activity as SCActivity).showOkAlertDialog(JWLocalizer.get(R.string.termsAgreement_updateError, activity), JWLocalizer.get(R.string.generic_error, activity))
    }

    override fun updateTermsSuccess() {
        // The edit succeeded; the progress dialog stays visible while the consent data is saved.
        saveGartetroConsent()
    }

    fun back() {
        // Only an invalid role (at a start or a log-in) forces a logout when closing; every other
        // case just dismisses.
        if (fromInvalidRole) {
            // Warns that the agreements are not valid; only the positive button starts the logout,
            // and the negative one leaves the dialog open.
            showOkAlertDialog(R.string.termsAgreement_changeRole_agreementsNotValid, R.string.generic_warning, object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    logoutManager.startForResult(this@TermsConditionAgreementFragment, null)
                }

                override fun dialogCallBackNegative() {}
            }, true)
        } else {
            dismiss()
        }
    }

    fun hideLegal() {
        legalDocShow = false
        // Hides the legal frame but does not pop the fragment pushed into it.
        binding?.frameLegalContainer?.visibility = View.GONE
    }

    fun isLegalDocShow(): Boolean = legalDocShow

    override fun openTermsCondition() {
        // Installer mode shows terms as a separate dialog and leaves legalDocShow false; otherwise
        // the document is pushed into the embedded frame and the flag is set.
        if (isInstallerMode) {
            LegalFragmentsProvider.getTermsOfServiceDialog(parentFragmentManager, isInstallerMode)
        } else {
            legalDocShow = true
            binding?.frameLegalContainer?.visibility = View.VISIBLE
            pushChild(R.id.frame_legal_container, LegalFragmentsProvider.getTermsOfServiceFragment(), false)
        }
    }

    override fun openPrivacyPolicy() {
        if (isInstallerMode) {
            LegalFragmentsProvider.getPrivacyPolicyDialog(parentFragmentManager, isInstallerMode)
        } else {
            binding?.frameLegalContainer?.visibility = View.VISIBLE
            legalDocShow = true
            (activity as? LoginActivity)?.showingPP = true
            pushChild(R.id.frame_legal_container, LegalFragmentsProvider.getPrivacyPolicyFragment(), false)
        }
    }

    override fun continueSignup() {
        // Without a view model there is no agreement to send; without the manager (not in sign-up)
        // the call is skipped. Missing or null fields are passed as "".
        viewModel ?: return
        managerEmailVerification?.startForResult(
            this@TermsConditionAgreementFragment, EmailVerificationActivity.getIntent(
                arguments?.getString(EXTRA_FIRST_NAME, "") ?: "",
                arguments?.getString(EXTRA_LAST_NAME, "") ?: "",
                arguments?.getString(EXTRA_EMAIL, "") ?: "",
                arguments?.getString(EXTRA_PASSWORD, "") ?: "",
                viewModel!!.agreement,
                arguments?.getString(EXTRA_COUNTRY_CONFIG, "") ?: ""
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Each manager returns true when it owns the request code. The logout manager is asked
            // first, which also creates it lazily, and unclaimed results go to super.
            logoutManager.onActivityResult(requestCode, resultCode, data) -> return
            managerEmailVerification?.onActivityResult(requestCode, resultCode, data) == true -> return
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Asks for the options menu before the base onCreate runs.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback that captures the popup's positive button, so the view model no
        // longer refers to it.
        viewModel?.agreementChecksChanged = null
    }

    private fun saveGartetroConsent() {
        // The callback closes the progress dialog from processAgreement. On success with an
        // invalid role, the dialog closes right away; otherwise a success alert closes it on the
        // positive button.
        viewModel?.saveGartetroData { success, error ->
            hideProgressDialog()
            if (success) {
                if (fromInvalidRole) {
                    // Popup mode closes only this dialog; normal mode finishes the hosting
                    // activity. Either way, the broadcast then tells receivers the agreements were
                    // updated.
                    if (getMode() == Mode.POPUP) dismiss()
                    else activity?.finish()
                    activity?.sendBroadcast(Intent(ACTION_SUCCESSFULLY_UPDATED_AGREEMENTS))
                } else {
                    (activity as SCActivity).showOkAlertDialog(JWLocalizer.get(R.string.termsAgreement_updateSuccess, activity), JWLocalizer.get(R.string.generic_success, activity), object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            if (getMode() == Mode.POPUP) dismiss()
                            else activity?.finish()
                            activity?.sendBroadcast(Intent(ACTION_SUCCESSFULLY_UPDATED_AGREEMENTS))
                        }

                        override fun dialogCallBackNegative() {}
                    }, false)
                }

            } else {
                // Failure shows the error's own label, with a generic message and the generic
                // error title as the fallbacks passed alongside.
                showOkAlertDialog(error?.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
            }
        }
    }

}
