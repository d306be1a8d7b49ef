package com.dorrodor.loginsignup.view

import android.app.Activity
import android.os.Bundle
import com.dorrodor.common.ActivityForResultRequestCode

/**
 * Ends once the address of the user who is logged in is verified. Opened from the e-mail's link,
 * it reads the profile first, since the stored one still says "not verified".
 */
class SocialSignUpRequestActivity : EmailVerificationLooperActivity() {

    class Manager(activity: Activity?) :
        LoggedInUserManager(activity, SocialSignUpRequestActivity::class.java, ActivityForResultRequestCode.EMAIL_VERIFICATION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = settings.user
        if (intent.getBooleanExtra(EXTRA_EMAIL_VERIFICATION, false) || user == null) {
            reloadUser(false)
        } else {
            checkMail(user, false)
        }
    }

    companion object {
        private const val EXTRA_EMAIL_VERIFICATION = "emailVerification"

        @JvmStatic
        fun getEmailVerificationBundle(emailVerification: Boolean): Bundle = Bundle().apply {
            putBoolean(EXTRA_EMAIL_VERIFICATION, emailVerification)
        }
    }
}
