/*
 * Shows the terms-and-conditions agreement screen. The companion start method packs the caller's
 * three flags and up to five optional strings into an Intent, and onCreate reads them back and
 * passes them to a TermsConditionAgreementFragment pushed into frame_container. The fragment
 * reference is kept so that back handling can read its fromInvalidRole and call its back(). The
 * toolbar home button is routed through onBackPressed, so both back paths make the same decision.
 */
package com.dorrodor.termsAgreement.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

class TermsConditionAgreementActivity: SCActivity() {

    /**
     * Null until onCreate assigns it; while null, the invalid-role check in onBackPressed is not
     * true, so the default back runs.
     */
    private var agreementFragment: TermsConditionAgreementFragment? = null

    /**
     * Read on first use and kept. It is false when the extra is absent.
     */
    private val fromLogin: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_LOGIN, false)
    }

    override fun hasParentActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
                R.layout.terms_condition_agreement_activity
        )
        // Missing boolean extras read as false, and missing string extras come back null and reach
        // the fragment as null.
        val fromSignUp = intent.getBooleanExtra(EXTRA_SIGN_UP, false)
        val fromInvalidRole = intent.getBooleanExtra(EXTRA_FROM_INVALID_ROLE, false)

        val firstName = intent.getStringExtra(EXTRA_FIRST_NAME)
        val lastName = intent.getStringExtra(EXTRA_LAST_NAME)
        val email = intent.getStringExtra(EXTRA_EMAIL)
        val password = intent.getStringExtra(EXTRA_PASSWORD)
        val countryConfig = intent.getStringExtra(EXTRA_COUNTRY_CONFIG)


        agreementFragment = TermsConditionAgreementFragment.newInstance(
                fromSignUp,
                fromInvalidRole,
                fromLogin,
                firstName,
                lastName,
                email,
                password,
                countryConfig
        )
        agreementFragment?.let { fragment ->
            pushFragment(fragment, R.id.frame_container)
        }
    }

    /**
     * Sends the home arrow through onBackPressed so it follows the same invalid-role rule as the
     * system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The custom step runs first; only when backTermsConditionAgreement() returns false does this
     * choose between the fragment's back() and the default back.
     */
    override fun onBackPressed() {
        if (!backTermsConditionAgreement()) {
            /**
             * If comes from invalid role (at a start or a log-in) send it back
             */
            if (agreementFragment?.fromInvalidRole == true) {
                agreementFragment?.back()
            } else {
                super.onBackPressed()
            }
        }
    }

    companion object {

        private const val EXTRA_SIGN_UP = "extraSignUp"
        private const val EXTRA_FROM_INVALID_ROLE = "fromInvalidRole"
        private const val EXTRA_FROM_LOGIN = "fromLogin"
        private const val EXTRA_FIRST_NAME = "first_name"
        private const val EXTRA_LAST_NAME = "last_name"
        private const val EXTRA_EMAIL = "email"
        private const val EXTRA_PASSWORD = "password"
        private const val EXTRA_COUNTRY_CONFIG = "countryConfig"

        @JvmOverloads
        fun start(
            context: SCActivity,
            fromSignUp: Boolean,
            fromInvalidRole: Boolean,
            fromLogin: Boolean,
            firstName: String? = null,
            lastName: String? = null,
            email: String? = null,
            psw: String? = null,
            countryConfig: String? = null
        ) {
            // The extra keys must match the ones onCreate reads; fromLogin is read lazily there
            // through the same EXTRA_FROM_LOGIN key.
            Intent(context, TermsConditionAgreementActivity::class.java).also {
                it.putExtra(EXTRA_SIGN_UP, fromSignUp)
                it.putExtra(EXTRA_FROM_INVALID_ROLE, fromInvalidRole)
                it.putExtra(EXTRA_FROM_LOGIN,fromLogin)
                it.putExtra(EXTRA_FIRST_NAME, firstName)
                it.putExtra(EXTRA_LAST_NAME, lastName)
                it.putExtra(EXTRA_EMAIL, email)
                it.putExtra(EXTRA_PASSWORD, psw)
                it.putExtra(EXTRA_COUNTRY_CONFIG, countryConfig)
                context.startActivity(it)
            }

        }
    }
}
