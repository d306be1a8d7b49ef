/*
 * Runs the login screen by placing child fragments in a left and right container according to
 * orientation, and routing back presses and the reset-to-start flow through those children. Login
 * and email verification run as separate activities through two managers, whose results come back
 * through onActivityResult. A successful login either finishes at once or first sends the user
 * through a terms agreement screen, whose completion arrives as a local broadcast and resumes the
 * same finalizing step. Cookie consent changes are forwarded to the select fragment while the
 * fragment is between resume and stop.
 */
package com.dorrodor.loginsignup.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brivemex.common.utils.JWBiometricManager
import com.brivemex.sdk.api.common.ErrorCode
import com.dorrodor.R
import com.dorrodor.business.CookieConsentManager
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.SocialUser
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.SCLoadingActivity
import com.dorrodor.databinding.LoginFragmentBinding
import com.dorrodor.firstsetup.view.FirstSetupFragment
import com.dorrodor.splashscreen.view.SplashScreenActivityLayout
import com.dorrodor.termsAgreement.view.TermsConditionAgreementActivity
import com.dorrodor.termsAgreement.view.TermsConditionAgreementFragment
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.WebexManager
import com.dorrodor.utils.lazy.resettableLazy
import com.dorrodor.utils.lazy.resettableManager
import timber.log.Timber

class LoginFragment : SCGenericFragment(), CookieConsentManager.CookieConsentManagerListener {

    override val resumeTrackerAction get() = TrackerAction.LOGIN_PAGE_OPENED
    override val pauseTrackerAction get() = TrackerAction.LOGIN_PAGE_CLOSED

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! uses are valid only
     * inside onCreateView.
     */
    private var binding: LoginFragmentBinding? = null

    /**
     * Controls the four child fragments below; calling reset makes each one be rebuilt on its next
     * access, as pushLoginSelectFragment relies on.
     */
    val lazyMgr = resettableManager()

    private val forgotPasswordFragment by resettableLazy(lazyMgr) { ForgotPasswordFragment() }
    private val loginFormFragment by resettableLazy(lazyMgr) { LoginFormFragment() }
    val firstSetupFragment by resettableLazy(lazyMgr) { FirstSetupFragment() }
    private val loginSelectFragment by resettableLazy(lazyMgr) { LoginSelectFragment() }

    private val standardLoginManager by lazy {
        LoginRequestActivity.Manager(this.activity)
    }

    private val verifyEmailManager by lazy {
        SocialSignUpRequestActivity.Manager(this.activity)
    }

    /**
     * Kept from the last successful login so that finalizeLoginProcedure can still read it when it
     * runs later from the agreement broadcast.
     */
    private var loggedInUser: EmailVerificationLooperActivity.LoggedInUser? = null

    /**
     * Set by onExecuteLogin and cleared in finalizeLoginProcedure. When it is true, the step that
     * offers to store credentials is skipped.
     */
    private var biometricLogin = false

    /**
     * Fires after the agreements are updated and continues the login that paused in the standard
     * manager's onSuccess.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            finalizeLoginProcedure()
        }
    }

    override val title: String get() = getLocalized(R.string.login_signIn)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginFragmentBinding.inflate(inflater, container, false)

        setupStandardLoginManager()

        // Intercept direct open from email link
        activity?.intent?.let {
            // Verification is only started when the activity was opened with this extra and the
            // stored user is known to be unverified. A null user makes the comparison false, so
            // nothing starts.
            if (it.getBooleanExtra("key_from_email_verification", false)
                    && settings.user?.isEmailVerified() == false) {
                setupVerifyEmailManager()
                verifyEmailManager.startForResult(this, SocialSignUpRequestActivity.getEmailVerificationBundle(true))
            }
        }

        // Portrait shows a single pane, with the select screen in the right container. Landscape
        // shows select on the left and the form on the right. A detached fragment has no
        // configuration, so isPortrait is false and it falls through to the landscape layout.
        if (isPortrait()) {
            pushChild(R.id.right_container, loginSelectFragment)
        } else {
            pushChild(R.id.left_container, loginSelectFragment)
            pushChild(R.id.right_container, loginFormFragment)
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
                binding!!.root.context,
                broadcastReceiver,
                IntentFilter("successfully_updated_agreements"),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )

        CookieConsentManager.shared.askConsent(binding!!.root.context)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The listener is active only between onResume and onStop, so consent changes outside that
        // window do not reach loginSelectFragment.
        CookieConsentManager.shared.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        CookieConsentManager.shared.removeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver not registered
            // with that context. That exception is logged so that destroy does not crash.
            activity?.unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    private fun isPortrait() = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

    private fun setupVerifyEmailManager() {
        verifyEmailManager.setListener(object : SCLoadingActivity.SCLoadingActivityListener<EmailVerificationLooperActivity.LoggedInUser, ErrorCode> {
            override fun onSuccess(loggedInUser: EmailVerificationLooperActivity.LoggedInUser) {
            }

            override fun onFailed(error: ErrorCode) {
            }
        })
    }

    private fun setupStandardLoginManager() {
        standardLoginManager.setListener(object : SCLoadingActivity.SCLoadingActivityListener<EmailVerificationLooperActivity.LoggedInUser, ErrorCode> {
            override fun onSuccess(loggedInUser: EmailVerificationLooperActivity.LoggedInUser) {
                this@LoginFragment.loggedInUser = loggedInUser

                val user = loggedInUser.user

                // A role or agreement that is missing counts as unsigned and leads to the
                // agreement flow.
                val isTosSigned = user.getCurrentRole()?.agreement?.isValid ?: false

                if (isTosSigned) {
                    finalizeLoginProcedure()
                    return
                }

                when (AvailableFeaturesChecker.isInstallerMode()) {
                    true -> {
                        val fragmentManager = activity?.supportFragmentManager ?: return
                        // The tag check avoids stacking a second agreement dialog if onSuccess is
                        // delivered again while one is still shown.
                        if (fragmentManager.findFragmentByTag("TermsConditionAgreementFragment") == null) {
                            TermsConditionAgreementFragment.newInstance(false, true, true)
                                    .show(fragmentManager, "TermsConditionAgreementFragment")
                        }
                    }
                    false -> activity?.let {
                        TermsConditionAgreementActivity.start(it as SCActivity, false, true, true)
                    }
                }
            }

            override fun onFailed(error: ErrorCode) {
                // Only these two codes lead to first setup, marked as coming from social login.
                // Any other failure is left for the login activity to report.
                if (error == ErrorCode.JW_POLICY_NOT_ACCEPTED || error == ErrorCode.JW_EMAIL_NOT_AVAILABLE) {

                    firstSetupFragment.arguments = Bundle().apply {
                        putBoolean("fromSocialLogin", true)
                    }

                    pushFirstSetupFragment()


                }
            }
        })
    }

    private fun finalizeLoginProcedure() {
        // Shared end step: sets up WebexManager, then sets up user and organization and finishes
        // the hosting activity through the callback.
        val proceed = {
            activity?.let {
                WebexManager.instance?.setup(it)
            }

            SplashScreenActivityLayout.setupUserAndOrganization(activity, true, false, {
                activity?.finish()
            })
        }

        if (biometricLogin) {
            biometricLogin = false
            proceed()
            return
        }

        // With no stored login, for example a broadcast without a preceding success, nothing
        // proceeds.
        val loggedInUser = loggedInUser ?: return
        val password = loggedInUser.password
        if (password == null) {
            proceed()
            return
        }

        // A password-based login is offered for biometric storage first. proceed runs only from
        // that callback.
        val credentials = JWBiometricManager.Credentials(loggedInUser.user.username, password)
        JWBiometricManager.setupForStoreCredentials(this, credentials) {
            proceed()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Each manager returns true when the request code is its own, so at most one of them
        // consumes the result.
        if (standardLoginManager.onActivityResult(requestCode, resultCode, data)) return

        if (verifyEmailManager.onActivityResult(requestCode, resultCode, data)) return

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun pushForgotFragment() {
        pushChild(R.id.right_container, forgotPasswordFragment)
    }

    fun pushLoginFormFragment() {
        pushChild(R.id.right_container, loginFormFragment)
    }

    fun pushFirstSetupFragment() {
        pushChild(R.id.right_container, firstSetupFragment)
    }

    fun pushLoginSelectFragment() {

        // Runs before lazyMgr.reset, so it acts on the instance that exists before the reset, or
        // creates one if none exists yet.
        firstSetupFragment.setCurrentStep(0)

        // clear all children fragments of this fragment
        val length = childFragmentManager.backStackEntryCount
        for (i in 0..length) childFragmentManager.popBackStack()

        // recreate the child fragments on next access
        lazyMgr.reset()

        // Unlike onCreateView, portrait here stacks the form on top of select in the same
        // container, so the form is shown first.
        if (isPortrait()) {
            pushChild(R.id.right_container, loginSelectFragment)
            pushChild(R.id.right_container, loginFormFragment)
        } else {
            pushChild(R.id.left_container, loginSelectFragment)
            pushChild(R.id.right_container, loginFormFragment)
        }
    }

    /**
     * The flag and the social user must be set before startForResult, because the result path
     * reads them.
     */
    fun onExecuteLogin(user: SocialUser?, bundle: Bundle, biometricLogin: Boolean = false) {
        this.biometricLogin = biometricLogin
        settings.socialUser = user
        standardLoginManager.startForResult(this, bundle)
    }

    fun onBackPressedManaged(): Boolean {
        if (!isAdded) return false

        val fragment = findChild(R.id.right_container) as SCGenericFragment?
        if (fragment is LoginFormFragment && !isPortrait() || fragment is LoginSelectFragment) return false

        // First setup handles its own internal steps first. Only if it declines does the back
        // stack get popped.
        if (fragment is FirstSetupFragment) if (fragment.onBackPressed()) return true

        // A count above 1 keeps the first child entry, so back never empties the pane.
        if (childFragmentManager.backStackEntryCount > 1) {
            try {
                childFragmentManager.popBackStack()
                return true
            }
            catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }

        return false
    }

    override fun onConsentChanged(cookieConsentManager: CookieConsentManager) {
        // Lets the select screen recompute which social options are visible after the consent
        // state changes.
        loginSelectFragment.reloadSocialVisibilities()
    }
}
