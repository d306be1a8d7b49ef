/*
 * Picks the login call from its extras: with a social provider it sends the network's token,
 * otherwise the typed username and password. On success it stores the user, loads the country
 * permissions and hands over to checkMail. checkMail either ends the activity or shows the
 * verification screen. A policy or e-mail error closes the activity with that code as its result;
 * other errors go to onError.
 */
package com.dorrodor.loginsignup.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bririno.socialnetworks.ERSocialUser
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.authentication.request.Login
import com.brivemex.sdk.api.services.authentication.request.LoginWithSN
import com.dorrodor.R
import com.dorrodor.business.model.countryconfig.CountryConfigPermissions
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.SocialUser
import com.dorrodor.common.ActivityForResultRequestCode
import com.dorrodor.utils.handleCall

/**
 * Logs in with an e-mail and password, or with a social network's token, and ends once the
 * user's e-mail address is verified.
 */
class LoginRequestActivity : EmailVerificationLooperActivity() {

    /**
     * Starts this activity for LOGIN_REQUEST and reads back the LoggedInUser or ErrorCode that the
     * base manager parses.
     */
    class Manager(activity: Activity?) :
        LoggedInUserManager(activity, LoginRequestActivity::class.java, ActivityForResultRequestCode.LOGIN_REQUEST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingViewModel.setDescription(getLocalized(R.string.login_signIn))

        /**
         * Present only in the social bundle, so its absence selects the password login.
         */
        val provider = intent.getSerializableExtra(EXTRA_PROVIDER) as SocialUser.Provider?
        val authenticationService = JWServicesFactory.authenticationService
        val call = if (provider == null) {
            authenticationService.login(Login().apply {
                identifier = intent.getStringExtra(EXTRA_USERNAME)
                password = intent.getStringExtra(EXTRA_PASSWORD)
            })
        } else {
            authenticationService.loginWithSN(LoginWithSN().apply {
                this.provider = provider.toJwSNProvider()
                identifier = intent.getStringExtra(EXTRA_IDENTIFIER)
                providerToken = intent.getStringExtra(EXTRA_TOKEN)
                providerTokenSecret = intent.getStringExtra(EXTRA_TOKEN_SECRET)
                email = intent.getStringExtra(EXTRA_EMAIL)
            })
        }
        call.handleCall({ response ->
            val user = response.item.user!!.toUser()
            settings.user = user
            // What the user's country allows (installer app, business model) is kept with the user.
            JWServicesFactory.AccessAutomation.countryConfigService.getCountryConfigPermissions(user.countryConfig ?: "").handleCall({
                // Whether the permission lookup succeeds or fails, checkMail runs next; a failure
                // only leaves the stored permissions as they were.
                settings.userCountryConfigPermissions = CountryConfigPermissions(it.item)
                checkMail(user, false)
            }, { checkMail(user, false) })
        }, { throwable ->
            val errorCode = (throwable as? ResponseException)?.jwErrorCode
            // A social user the cloud doesn't know goes on to the sign-up.
            if (errorCode == ErrorCode.JW_POLICY_NOT_ACCEPTED || errorCode == ErrorCode.JW_EMAIL_NOT_AVAILABLE) {
                // Cancels with the error's name, which the manager maps back to an ErrorCode by
                // name.
                onCloseAfterError(errorCode)
            } else {
                // A failure that is not a ResponseException passes a null code and message.
                onError(errorCode, (throwable as? ResponseException)?.jwErrorMessage)
            }
        })
    }

    /**
     * Only invalid credentials get their own localized text; every other code returns null.
     */
    override fun getErrorMessage(errorCode: ErrorCode?): String? =
        if (errorCode == ErrorCode.JW_INVALID_CREDENTIALS) getLocalized(R.string.error_login_invalidCredentials_message) else null

    override fun onCloseAfterError(errorCode: ErrorCode?) {
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, errorCode?.name))
        finish()
    }

    companion object {
        private const val EXTRA_USERNAME = "username"
        private const val EXTRA_PROVIDER = "provider"
        private const val EXTRA_IDENTIFIER = "identifier"
        private const val EXTRA_TOKEN = "token"
        private const val EXTRA_TOKEN_SECRET = "tokenSecret"
        private const val EXTRA_EMAIL = "email"

        @JvmStatic
        fun getBundle(username: String?, password: String?): Bundle? = Bundle().apply {
            putString(EXTRA_USERNAME, username)
            // Uses the base class's key, which onMailVerified reads into the LoggedInUser. The
            // social bundle sets no password, so that user's password comes back null.
            putString(EXTRA_PASSWORD, password)
        }

        @JvmStatic
        fun getBundle(user: ERSocialUser, social: SocialUser.Provider): Bundle = Bundle().apply {
            putSerializable(EXTRA_PROVIDER, social)
            putString(EXTRA_IDENTIFIER, user.identifier)
            putString(EXTRA_TOKEN, user.token)
            putString(EXTRA_TOKEN_SECRET, user.tokenSecret)
            putString(EXTRA_EMAIL, user.email)
        }
    }
}
